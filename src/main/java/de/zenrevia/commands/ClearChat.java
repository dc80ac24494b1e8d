/*
 * Handles the clearchat command: for a sender with system.clearchat it broadcasts 250 blank lines
 * to push old chat out of view, then announces the clear with the sender's name in %Player%.
 */
package de.zenrevia.commands;

import de.zenrevia.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ClearChat implements CommandExecutor
{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{

		if (cs.hasPermission("system.clearchat"))
		{

			for (int i = 0; i < 250; i++)
			{

				Bukkit.broadcastMessage(" ");

			}

			Bukkit.broadcastMessage(Messages.clearchatmsg.replaceAll("%Player%", cs.getName()));

		} else
		{

			cs.sendMessage(Messages.nopermission);

		}

		return true;
	}
}
