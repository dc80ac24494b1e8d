/*
 * Handles the system command with the help, reload and version subcommands, each behind its own
 * permission, and shows the plugin version with the arguments hint for any other argument count.
 * Help and version text is read on each call from the messages configuration that FileManager
 * holds. Reload reads that configuration back from its file, along with the spawn and main
 * configurations. Because the class is named System, an unqualified System in this package means
 * this class, not java.lang.System.
 */
package de.zenrevia.commands;

import de.zenrevia.main.Main;
import de.zenrevia.utils.FileManager;
import de.zenrevia.utils.Messages;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class System implements CommandExecutor
{


	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args)
	{

		// Only exactly one argument selects a subcommand; no arguments or several fall through to
		// the version line at the bottom.
		if (args.length == 1)
		{

			if (args[0].equalsIgnoreCase("help"))
			{

				// Permissions are checked per subcommand, so a sender may hold system.version
				// without system.help.
				if (cs.hasPermission("system.help"))
				{

					cs.sendMessage(Messages.prefix + "§8§m----------------- " + Messages.prefix + "§8§m-------------------");
					cs.sendMessage(Messages.prefix + "§6§lCommands:");

					// Each description replaces %Prefix% before & codes are translated, so codes
					// in both the prefix and the text are converted; the key has to exist in the
					// messages file for replaceAll to have a string.
					cs.sendMessage(Messages.prefix + "§3/system help §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SystemHelpDescription").replaceAll("%Prefix%", Messages.prefix)));
					cs.sendMessage(Messages.prefix + "§3/system reload §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SystemReloadDescription").replaceAll("%Prefix%", Messages.prefix)));
					cs.sendMessage(Messages.prefix + "§3/system version §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SystemVersionDescription").replaceAll("%Prefix%", Messages.prefix)));

					cs.sendMessage(Messages.prefix + "§3/setspawn §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SetSpawnDescription").replaceAll("%Prefix%", Messages.prefix)));
					cs.sendMessage(Messages.prefix + "§3/spawn §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SpawnDescription").replaceAll("%Prefix%", Messages.prefix)));
					cs.sendMessage(Messages.prefix + "§3/broadcast §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("BroadcastDescription").replaceAll("%Prefix%", Messages.prefix)));
					cs.sendMessage(Messages.prefix + "§3/clearchat §8> " + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("ClearChatDescription").replaceAll("%Prefix%", Messages.prefix)));

					cs.sendMessage(Messages.prefix + "§8§m--------------------------------------------");

				} else
				{

					cs.sendMessage(Messages.nopermission);

				}

			} else if (args[0].equalsIgnoreCase("reload"))
			{

				if (cs.hasPermission("system.reload"))
				{

					// The three files load in this order, and a failure stops the loads after it.
					// Exceptions are only printed, and the reload message is sent only after all
					// three loads have succeeded.
					try
					{

						FileManager.getMessagesFileConfiguration().load(FileManager.getMessagesFile());
						FileManager.getSpawnFileConfiguration().load(FileManager.getSpawnFile());
						FileManager.getConfigFileConfiguration().load(FileManager.getConfigFile());
						cs.sendMessage(Messages.systemreload.replaceAll("%Player%", cs.getName()));

					} catch (FileNotFoundException e)
					{

						e.printStackTrace();
					} catch (IOException e)
					{

						e.printStackTrace();
					} catch (InvalidConfigurationException e)
					{
						e.printStackTrace();
					}

				} else
				{

					cs.sendMessage(Messages.nopermission);
				}

			} else if (args[0].equalsIgnoreCase("version"))
			{

				if (cs.hasPermission("system.version"))
				{

					// The version number comes from the plugin's description file, so editing the
					// messages file changes only the text in front of it.
					cs.sendMessage(Messages.prefix + ChatColor.translateAlternateColorCodes('&', FileManager.getMessagesFileConfiguration().getString("SystemVersion").replaceAll("%Prefix%", Messages.prefix)) + "§6" + Main.getInstance().getDescription().getVersion());

				} else
				{

					cs.sendMessage(Messages.nopermission);
				}

			} else
			{

				// A single argument that matches no subcommand gets only the arguments hint,
				// without the version line.
				cs.sendMessage(Messages.arguments);
			}

		} else
		{

			cs.sendMessage(Messages.prefix + "§aServerSystem by §6ExampleAuthor§a , Version§8:§a " + Main.getInstance().getDescription().getVersion());
			cs.sendMessage(Messages.arguments);

		}

		return true;

	}


}
