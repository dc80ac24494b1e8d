/*
 * Checks the plugin's listeners by typing console lines. It covers join setup, join, quit and
 * death messages, the unknown-command text, chat format, the ping reply, nametag refresh, and
 * which events are cancelled under each option. Assertions read the printed output or the player
 * objects in Bukkit.players. Options are changed through option(), so they reset when each test
 * ends.
 */
package de.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ListenersTest extends ServerTest {

	@Test
	public void joinSetsUpThePlayer() throws Exception {
		// A spawn is set first, so that the join can be checked to place the player there.
		type("join Setter system.setspawn", "move Setter 3 65 4 90 0", "chat Setter /setspawn");
		// Food blocking is off only for this visit, so the hunger step really lowers food before
		// the rejoin.
		option("PlayerOptions.BlockFoodChange", false);
		// This visit leaves Joiner damaged and hungry, with an item and an effect. Bukkit.players
		// keeps that state across the quit, so the second join must reset it.
		type("join Joiner", "damage Joiner", "hunger Joiner", "give Joiner dirt", "effect Joiner speed", "quit Joiner");
		option("PlayerOptions.ClearInventoryOnJoin", true);
		option("PlayerOptions.GameMode", "Creative");
		String out = type("join Joiner", "look Joiner");
		assertTrue(out.contains("[Joiner] §8[§6System§8]  §aWelcome §6Joiner§a to my Server."));
		assertTrue(out.contains("[CONSOLE] §8[§6System§8]  §6Joiner §ajoined the game."));
		// The console must not get the welcome, so the welcome reaches only the joiner while the
		// joined line is public.
		assertFalse(out.contains("[CONSOLE] §8[§6System§8]  §aWelcome"));
		// The place and facing come from the spawn set above, and the game mode comes from the
		// changed option.
		assertTrue(out.contains("Joiner at world 3.0 65.0 4.0 yaw 90.0 pitch 0.0, CREATIVE, health 20.0/20.0, food 20"));
		assertTrue(out.contains("display name §aJoiner, tab-list name §aJoiner"));
		assertTrue(out.contains("tab header §aWelcome to my Server §6Joiner, tab footer §cWe have fun!"));
		assertTrue(out.contains("items 0, effects []"));
	}

	@Test
	public void joinWithItsOptionsOff() throws Exception {
		option("PlayerOptions.MaxHealth", 3000.0);
		option("Messages.JoinMessage", false);
		option("Messages.PlayerJoinMessage", false);
		option("Options.SendTabStyle", false);
		String out = type("join Quiet", "look Quiet");
		// 3000 is above the 2000 the message names, so the player is warned and keeps a health of
		// 20.
		assertTrue(out.contains("[Quiet] §8[§6System§8] §cThe configuration is not valid, the live is more then 2000"));
		assertFalse(out.contains("joined the game"));
		assertFalse(out.contains("Welcome"));
		assertTrue(out.contains("health 20.0/20.0"));
		// With the tab style off, the header and footer stay empty.
		assertTrue(out.contains("tab header , tab footer \n"));
	}

	@Test
	public void quitMessageOrNone() throws Exception {
		assertTrue(type("join Leaver", "quit Leaver").contains("[CONSOLE] §8[§6System§8]  §6Leaver §cleft the game."));
		option("Messages.QuitMessage", false);
		assertFalse(type("join Leaver", "quit Leaver").contains("left the game"));
	}

	@Test
	public void deathMessageAndAutoRespawn() throws Exception {
		// tick 1 advances the single tick that the auto-respawn task waits for.
		String out = type("join Dier", "die Dier", "tick 1", "look Dier");
		assertTrue(out.contains("[CONSOLE] §8[§6System§8]  §6Dier §cdeath!"));
		assertTrue(out.contains("Dier respawned"));
		assertTrue(out.contains("health 20.0/20.0"));

		option("Messages.DeathMessage", false);
		option("PlayerOptions.AutoRespawn", false);
		out = type("join Dier2", "die Dier2", "tick 1", "look Dier2");
		assertFalse(out.contains("death"));
		assertFalse(out.contains("died"));
		// Without auto respawn the player stays dead at 0 health.
		assertTrue(out.contains("health 0.0/20.0"));
	}

	@Test
	public void unknownCommandGetsItsOwnText() throws Exception {
		// /spawn is known and must pass untouched, while /nothing gets the plugin's text naming
		// the first word with its slash.
		String out = type("join Typo", "chat Typo /nothing here", "chat Typo /spawn");
		assertTrue(out.contains("[Typo] §8[§6System§8] §cThis command is not known. §8(§c/nothing§8)"));
		assertFalse(out.contains("Unknown command"));
		assertFalse(out.contains("not known. §8(§c/spawn"));
		option("Messages.UnkownCommand", false);
		out = type("chat Typo /nothing");
		// With the option off, the server's own unknown-command reply comes through.
		assertTrue(out.contains("[Typo] Unknown command."));
		assertFalse(out.contains("not known"));
	}

	@Test
	public void chatFormatByRankShowsTheTextLiterally() throws Exception {
		// The text holds %, $ and a backslash, which would act as format or replacement characters
		// if inserted unescaped. The expected line shows them literally, with only &4 turned into
		// a colour.
		String out = type("join Boss system.admin system.builder", "chat Boss 100% $1 \\o/ &4");
		assertTrue(out.contains("[CONSOLE] §cAdmin §8| §cBoss §8>> §7100% $1 \\o/ §4"));
		assertTrue(type("join Plain", "chat Plain hi").contains("[CONSOLE] §aPlayer §8| §aPlain §8>> §7hi"));
		option("Options.EnableChatSystem", false);
		// With the chat system off, the chat line keeps its plain format.
		assertTrue(type("chat Plain hi").contains("[CONSOLE] <§aPlain> hi"));
	}

	@Test
	public void pingShowsMotdAndMaxPlayers() throws Exception {
		assertTrue(type("ping").contains("motd: §aThis ist the Motd line 1\n§cThis ist the Motd line 2\nmax players: 42"));
		option("Options.EnableMotd", false);
		option("Options.EnableMaxPlayer", false);
		// With both options off, the ping shows the server's own motd and a limit of 20.
		assertTrue(type("ping").contains("motd: A Minecraft Server\nmax players: 20"));
	}

	@Test
	public void nametagsAreSetOnJoinAndRefreshed() throws Exception {
		type("join Owner system.owner", "join Member");
		assertEquals("§4Owner §8| §4Owner", Bukkit.players.get("Owner").getPlayerListName());
		// Reading the teams from Member's scoreboard shows that one player's scoreboard also holds
		// the other players' teams.
		assertTrue(Bukkit.players.get("Member").getScoreboard().getTeam("0_Owner").getEntries().contains("Owner"));
		assertTrue(Bukkit.players.get("Member").getScoreboard().getTeam("9_Spieler").getEntries().contains("Member"));

		option("Nametag.Player", "&e");
		// Sixty ticks let the refresh pick up the new Nametag.Player colour.
		assertTrue(type("tick 60", "look Member").contains("display name §eMember, tab-list name §eMember"));
		assertEquals("§e", Bukkit.players.get("Member").getScoreboard().getTeam("9_Spieler").getPrefix());

		option("Options.EnableNametags", false);
		option("Nametag.Player", "&b");
		// With nametags off, the refresh leaves the earlier colour in place instead of applying
		// &b.
		assertTrue(type("tick 60", "look Member").contains("display name §eMember"));
	}

	@Test
	public void blockedEventsByDefault() throws Exception {
		// form and weather are world events with no player involved.
		String out = type("join Griefer", "place Griefer", "break Griefer", "interact Griefer", "bed Griefer", "hunger Griefer",
				"damage Griefer", "form", "weather");
		assertTrue(out.contains("place cancelled: true, can build: false"));
		assertTrue(out.contains("break cancelled: true"));
		assertTrue(out.contains("interact cancelled: false"));
		assertTrue(out.contains("bed cancelled: true"));
		assertTrue(out.contains("hunger cancelled: true"));
		assertTrue(out.contains("damage cancelled: false"));
		assertTrue(out.contains("form cancelled: true"));
		assertTrue(out.contains("weather cancelled: false"));
		// Each permission lifts its own block.
		out = type("join Mason system.build system.blockdestroy", "place Mason", "break Mason");
		assertTrue(out.contains("place cancelled: false"));
		assertTrue(out.contains("break cancelled: false"));
	}

	@Test
	public void blockedEventsWithTheirOptionsFlipped() throws Exception {
		option("Options.BlockInteractIfNotHasPermissions", true);
		option("Options.BlockDamage", true);
		option("Options.BlockWeatherChange", true);
		option("Options.BlockBuildIfNotHasPermissions", false);
		option("Options.BlockEnterBed", false);
		// Damage from an entity, from a block and with no cause makes three events, and all three
		// must be cancelled.
		String out = type("join Clumsy", "interact Clumsy", "damage Clumsy entity", "damage Clumsy block", "damage Clumsy", "weather", "place Clumsy", "bed Clumsy");
		assertTrue(out.contains("interact cancelled: true"));
		assertEquals(3, out.split("damage cancelled: true", -1).length - 1);
		assertTrue(out.contains("weather cancelled: true"));
		assertTrue(out.contains("place cancelled: false"));
		assertTrue(out.contains("bed cancelled: false"));
		// system.interact lets a player interact even while interaction is blocked.
		assertTrue(type("join Handy system.interact", "interact Handy").contains("interact cancelled: false"));
	}
}
