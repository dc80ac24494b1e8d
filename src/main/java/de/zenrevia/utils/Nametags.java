/*
 * Gives online players a rank prefix on their display name, their player-list name and a
 * scoreboard team. The rank comes from the first permission node they hold, and the prefix text
 * comes from the Nametag section of the config. setNametag builds a fresh scoreboard for one
 * viewer. refreshNametag edits the viewer's current scoreboard in place and calls setNametag only
 * when that board is null. Both walk every online player, not just the viewer, so one call
 * relabels everyone's display name. startScheduler repeats refreshNametag for all online players
 * on a timer while Data reports nametags as enabled.
 */
package de.zenrevia.utils;

import de.zenrevia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Has only static methods and keeps no state of its own, so all team data lives on the scoreboards
 * handed to players.
 */
public class Nametags
{

	/**
	 * Builds a board for target alone, and target loses whatever its previous board held once this
	 * one replaces it. The display and list names of all online players are still overwritten.
	 */
	public static void setNametag(Player target)
	{
		// A board from getNewScoreboard starts empty, so this lookup always misses and obj1 is
		// registered with the dummy criterion. Nothing in this method scores or displays it.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.getObjective("obj1");
		if (obj == null)
		{
			obj = board.registerNewObjective("obj1", "dummy");
		}
		// The config uses & as its colour marker, which becomes the § form the client renders; for
		// example, &cAdmin becomes §cAdmin. Each key must resolve to a string, since replaceAll on
		// a null result throws before any team exists.
		String owner = FileManager.getConfigFileConfiguration().getString("Nametag.Owner").replaceAll("&", "§");
		String admin = FileManager.getConfigFileConfiguration().getString("Nametag.Admin").replaceAll("&", "§");
		String dev = FileManager.getConfigFileConfiguration().getString("Nametag.Developer").replaceAll("&", "§");
		String mod = FileManager.getConfigFileConfiguration().getString("Nametag.Presenter").replaceAll("&", "§");
		String supp = FileManager.getConfigFileConfiguration().getString("Nametag.Supporter").replaceAll("&", "§");
		String builder = FileManager.getConfigFileConfiguration().getString("Nametag.Builder").replaceAll("&", "§");
		String yt = FileManager.getConfigFileConfiguration().getString("Nametag.YouTuber").replaceAll("&", "§");
		String premi = FileManager.getConfigFileConfiguration().getString("Nametag.Donator").replaceAll("&", "§");
		String player = FileManager.getConfigFileConfiguration().getString("Nametag.Player").replaceAll("&", "§");
		// Team names start with a digit so they sort in rank order by name. Each team is looked up
		// and created only if absent. Its prefix is then set every time, so config edits apply.
		Team Owner = board.getTeam("0_Owner");
		if (Owner == null)
		{
			Owner = board.registerNewTeam("0_Owner");
		}
		Owner.setPrefix(owner);
		Team Admin = board.getTeam("1_Admin");
		if (Admin == null)
		{
			Admin = board.registerNewTeam("1_Admin");
		}
		Admin.setPrefix(admin);
		Team Developer = board.getTeam("2_Developer");
		if (Developer == null)
		{
			Developer = board.registerNewTeam("2_Developer");
		}
		Developer.setPrefix(dev);
		Team Supporter = board.getTeam("3_Supporter");
		if (Supporter == null)
		{
			Supporter = board.registerNewTeam("3_Supporter");
		}
		Supporter.setPrefix(supp);
		Team Moderator = board.getTeam("4_Moderator");
		if (Moderator == null)
		{
			Moderator = board.registerNewTeam("4_Moderator");
		}
		Moderator.setPrefix(mod);
		Team Builder = board.getTeam("5_Builder");
		if (Builder == null)
		{
			Builder = board.registerNewTeam("5_Builder");
		}
		Builder.setPrefix(builder);
		Team YouTuber = board.getTeam("7_YouTuber");
		if (YouTuber == null)
		{
			YouTuber = board.registerNewTeam("7_YouTuber");
		}
		YouTuber.setPrefix(yt);
		Team Premium = board.getTeam("8_Premium");
		if (Premium == null)
		{
			Premium = board.registerNewTeam("8_Premium");
		}
		Premium.setPrefix(premi);
		Team Spieler = board.getTeam("9_Spieler");
		if (Spieler == null)
		{
			Spieler = board.registerNewTeam("9_Spieler");
		}
		Spieler.setPrefix(player);
		// Checks run top to bottom and the first granted node wins, so a player with both
		// system.owner and system.admin joins only Owner. system.presenter is tested before
		// system.supporter, though its team number is higher. Anyone with none of these nodes
		// falls to Spieler with the Player prefix.
		for (Player all : Bukkit.getOnlinePlayers())
		{
			if (all.hasPermission("system.owner"))
			{
				// The prefix sits directly before the name, so a prefix of §cAdmin | and the name
				// Steve give §cAdmin | Steve in chat and the tab list.
				all.setDisplayName(owner + all.getName());
				all.setPlayerListName(owner + all.getName());
				Owner.addPlayer(all);
			}
			else if (all.hasPermission("system.admin"))
			{
				all.setDisplayName(admin + all.getName());
				all.setPlayerListName(admin + all.getName());
				Admin.addPlayer(all);
			}
			else if (all.hasPermission("system.developer"))
			{
				all.setDisplayName(dev + all.getName());
				all.setPlayerListName(dev + all.getName());
				Developer.addPlayer(all);
			}
			else if (all.hasPermission("system.presenter"))
			{
				all.setDisplayName(mod + all.getName());
				all.setPlayerListName(mod + all.getName());
				Moderator.addPlayer(all);
			}
			else if (all.hasPermission("system.supporter"))
			{
				all.setDisplayName(supp + all.getName());
				all.setPlayerListName(supp + all.getName());
				Supporter.addPlayer(all);
			}
			else if (all.hasPermission("system.builder"))
			{
				all.setDisplayName(builder + all.getName());
				all.setPlayerListName(builder + all.getName());
				Builder.addPlayer(all);
			}
			else if (all.hasPermission("system.youtuber"))
			{
				all.setDisplayName(yt + all.getName());
				all.setPlayerListName(yt + all.getName());
				YouTuber.addPlayer(all);
			}
			else if (all.hasPermission("system.donator"))
			{
				all.setDisplayName(premi + all.getName());
				all.setPlayerListName(premi + all.getName());
				Premium.addPlayer(all);
			}
			else
			{
				all.setDisplayName(player + all.getName());
				all.setPlayerListName(player + all.getName());
				Spieler.addPlayer(all);
			}
		}
		// The board is assigned last, so target receives it with every team already filled.
		target.setScoreboard(board);
	}

	/**
	 * Unlike setNametag, this keeps target's board and only updates or adds the nine teams, so
	 * other objectives and teams on it stay.
	 */
	public static void refreshNametag(Player target)
	{
		// With no board to edit, the full build runs instead, and its result becomes target's
		// board.
		if (target.getScoreboard() == null)
		{
			setNametag(target);
			return;
		}
		// The board is edited in place; if several players share one board, a single call updates
		// it for all of them.
		Scoreboard board = target.getScoreboard();
		// Prefixes are reread from the config on every refresh, so while the scheduler runs, a
		// config change shows within one period.
		String owner = FileManager.getConfigFileConfiguration().getString("Nametag.Owner").replaceAll("&", "§");
		String admin = FileManager.getConfigFileConfiguration().getString("Nametag.Admin").replaceAll("&", "§");
		String dev = FileManager.getConfigFileConfiguration().getString("Nametag.Developer").replaceAll("&", "§");
		String mod = FileManager.getConfigFileConfiguration().getString("Nametag.Presenter").replaceAll("&", "§");
		String supp = FileManager.getConfigFileConfiguration().getString("Nametag.Supporter").replaceAll("&", "§");
		String builder = FileManager.getConfigFileConfiguration().getString("Nametag.Builder").replaceAll("&", "§");
		String yt = FileManager.getConfigFileConfiguration().getString("Nametag.YouTuber").replaceAll("&", "§");
		String premi = FileManager.getConfigFileConfiguration().getString("Nametag.Donator").replaceAll("&", "§");
		String player = FileManager.getConfigFileConfiguration().getString("Nametag.Player").replaceAll("&", "§");
		Team Owner = board.getTeam("0_Owner");
		if (Owner == null)
		{
			Owner = board.registerNewTeam("0_Owner");
		}
		Owner.setPrefix(owner);
		Team Admin = board.getTeam("1_Admin");
		if (Admin == null)
		{
			Admin = board.registerNewTeam("1_Admin");
		}
		Admin.setPrefix(admin);
		Team Developer = board.getTeam("2_Developer");
		if (Developer == null)
		{
			Developer = board.registerNewTeam("2_Developer");
		}
		Developer.setPrefix(dev);
		Team Supporter = board.getTeam("3_Supporter");
		if (Supporter == null)
		{
			Supporter = board.registerNewTeam("3_Supporter");
		}
		Supporter.setPrefix(supp);
		Team Moderator = board.getTeam("4_Moderator");
		if (Moderator == null)
		{
			Moderator = board.registerNewTeam("4_Moderator");
		}
		Moderator.setPrefix(mod);
		Team Builder = board.getTeam("5_Builder");
		if (Builder == null)
		{
			Builder = board.registerNewTeam("5_Builder");
		}
		Builder.setPrefix(builder);
		Team YouTuber = board.getTeam("7_YouTuber");
		if (YouTuber == null)
		{
			YouTuber = board.registerNewTeam("7_YouTuber");
		}
		YouTuber.setPrefix(yt);
		Team Premium = board.getTeam("8_Premium");
		if (Premium == null)
		{
			Premium = board.registerNewTeam("8_Premium");
		}
		Premium.setPrefix(premi);
		Team Spieler = board.getTeam("9_Spieler");
		if (Spieler == null)
		{
			Spieler = board.registerNewTeam("9_Spieler");
		}
		Spieler.setPrefix(player);
		// Every refresh walks all online players. Refreshing each of N players therefore costs
		// about N squared permission checks and name updates per run.
		for (Player all : Bukkit.getOnlinePlayers())
		{
			if (all.hasPermission("system.owner"))
			{
				all.setDisplayName(owner + all.getName());
				all.setPlayerListName(owner + all.getName());
				Owner.addPlayer(all);
			}
			else if (all.hasPermission("system.admin"))
			{
				all.setDisplayName(admin + all.getName());
				all.setPlayerListName(admin + all.getName());
				Admin.addPlayer(all);
			}
			else if (all.hasPermission("system.developer"))
			{
				all.setDisplayName(dev + all.getName());
				all.setPlayerListName(dev + all.getName());
				Developer.addPlayer(all);
			}
			else if (all.hasPermission("system.presenter"))
			{
				all.setDisplayName(mod + all.getName());
				all.setPlayerListName(mod + all.getName());
				Moderator.addPlayer(all);
			}
			else if (all.hasPermission("system.supporter"))
			{
				all.setDisplayName(supp + all.getName());
				all.setPlayerListName(supp + all.getName());
				Supporter.addPlayer(all);
			}
			else if (all.hasPermission("system.builder"))
			{
				all.setDisplayName(builder + all.getName());
				all.setPlayerListName(builder + all.getName());
				Builder.addPlayer(all);
			}
			else if (all.hasPermission("system.youtuber"))
			{
				all.setDisplayName(yt + all.getName());
				all.setPlayerListName(yt + all.getName());
				YouTuber.addPlayer(all);
			}
			else if (all.hasPermission("system.donator"))
			{
				all.setDisplayName(premi + all.getName());
				all.setPlayerListName(premi + all.getName());
				Premium.addPlayer(all);
			}
			else
			{
				all.setDisplayName(player + all.getName());
				all.setPlayerListName(player + all.getName());
				Spieler.addPlayer(all);
			}
		}
		// target already holds this board, so this only assigns it again.
		target.setScoreboard(board);
	}
	
	  /**
	   * Each call schedules one more independent timer. The task is neither stored nor cancelled
	   * here.
	   */
	  public static void startScheduler()
	  {
		// runTaskTimer runs on the server's main thread, first after 20 ticks and then every 60
		// ticks. At the normal 20 ticks per second, that is one and three seconds.
		new BukkitRunnable()
		{
		  public void run()
		  {
			// The flag is read on every run, so turning it off pauses updates without stopping the
			// timer. Turning it back on resumes them at the next run.
			if(Data.isNametagsEnabled())
			{
				for (Player all : Bukkit.getOnlinePlayers())
			    {
		          Nametags.refreshNametag(all);
			    }
			    return;
			}
		  }
		}.runTaskTimer(Main.getInstance(), 20L, 60L);
	  }
	
}
