/*
 * Teleports a player to the saved spawn once isSpawnSet is true, and sends a confirmation only if
 * that message is enabled. Otherwise the player is told the spawn is not set, and console senders
 * are refused.
 */
package de.zenrevia.commands;

import de.zenrevia.utils.Data;
import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor
{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{

		if (cs instanceof Player)
		{

			Player p = (Player) cs;

			// Until /setspawn has run, spawn.yml holds only the NOTSET placeholders.
			if (FileManager.getSpawnFileConfiguration().getBoolean("isSpawnSet"))
			{

				// Data supplies the target; the tests find the player at the saved coordinates
				// with the saved yaw and pitch.
				p.teleport(Data.getSpawnLocation());

				if (Data.isTeleportedToSpawnMsgEnabled())
				{

					p.sendMessage(Messages.teleportedtospawn);

				}

			} else
			{

				p.sendMessage(Messages.prefix + "§cThe Spawn has not been set yet.");

			}

		} else
		{

			cs.sendMessage(Messages.mustbeaplayer);

		}

		return true;
	}
}
