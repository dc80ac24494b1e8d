/*
 * Handles the set-spawn command. A player holding system.setspawn has their world name,
 * coordinates, yaw and pitch written as top-level keys of the spawn configuration, with isSpawnSet
 * switched on, and the file is saved. Other players and console senders get a refusal message
 * instead.
 */
package de.zenrevia.commands;

import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor
{

	/**
	 * Stores the player's place in spawn.yml and marks the spawn as set.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{

		if (cs instanceof Player)
		{

			Player p = (Player) cs;

			if (p.hasPermission("system.setspawn"))
			{

				Location loc = p.getLocation();

				FileManager.getSpawnFileConfiguration().set("world", loc.getWorld().getName());
				FileManager.getSpawnFileConfiguration().set("x", loc.getX());
				FileManager.getSpawnFileConfiguration().set("y", loc.getY());
				FileManager.getSpawnFileConfiguration().set("z", loc.getZ());
				// Yaw and pitch are stored too, so that /spawn restores the facing as well as the
				// place.
				FileManager.getSpawnFileConfiguration().set("yaw", loc.getYaw());
				FileManager.getSpawnFileConfiguration().set("pitch", loc.getPitch());
				FileManager.getSpawnFileConfiguration().set("isSpawnSet", true);
				// The set calls above change only the loaded configuration; the tests read these
				// values back from spawn.yml on disk after this save.
				FileManager.saveSpawnFile();

				p.sendMessage(Messages.spawniscreated);

			} else
			{

				p.sendMessage(Messages.nopermission);

			}

		} else
		{

			cs.sendMessage(Messages.mustbeaplayer);

		}

		// Every branch returns true and reports its own outcome by message, so the server never
		// adds the command's usage line.
		return true;
	}
}
