/*
 * Handles the broadcast command. A sender with system.broadcast gets every argument joined into
 * one line and sent to all players through the configured broadcast format; any other sender gets
 * the no-permission message.
 */
package de.zenrevia.commands;

import de.zenrevia.utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Broadcast implements CommandExecutor
{


	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{

		if (cs.hasPermission("system.broadcast"))
		{

			if (args.length >= 1)
			{

				String msg = "";
				for (int i = 0; i < args.length; i++)
				{

					msg += args[i] + " ";

				}

				// %Message% is filled in first, so any & typed in the message also becomes §.
				Bukkit.broadcastMessage(Messages.broadcastformat.replace("%Message%", msg).replaceAll("&", "§"));

			} else
			{

				cs.sendMessage(Messages.prefix + "§cUse: /broadcast §8<§cMessage§8>");

			}

		} else
		{

			cs.sendMessage(Messages.nopermission);

		}

		return true;
	}
}
