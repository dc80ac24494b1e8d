/*
 * Drives the plugin's commands by typing console lines and checks both the text each sender
 * receives and the YAML files under plugins/ServerSystem. All tests share one server started by
 * ServerTest, so players, warps and files carry over from test to test. Options changed through
 * option() are restored after each test. Edits made directly to the spawn configuration or to
 * files on disk fall outside that restore.
 */
package de.zenrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.zenrevia.utils.FileManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class CommandsTest extends ServerTest {

	/**
	 * Printed lines are the sender's name in brackets, then the message. These constants either
	 * hold only the message, to be matched after such a prefix, or already include [CONSOLE].
	 */
	private static final String NO_PERMISSION = "§8[§6System§8] §cYou don't have permission.";
	private static final String MUST_BE_A_PLAYER = "[CONSOLE] §8[§6System§8] §cYou must be a player.";
	private static final String USE_HELP = "§8[§6System§8] §aUse §6/system help§a for more Informations.";

	@Test
	public void enableWritesTheFilesAndDisablePrintsItsBanner() throws Exception {
		// enableOutput holds everything printed while the server started, captured once by
		// ServerTest.
		assertTrue(enableOutput.contains("§aSystem activated"));
		assertTrue(enableOutput.contains("§aBy [ExampleAuthor]"));
		assertTrue(enableOutput.contains("§6Version§8: §a1.0"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/ServerSystem/config.yml"));
		// The 42 comes from the config.yml that ServerTest writes before start-up, so this shows
		// that writing the defaults kept an existing value.
		assertEquals(42, config.getInt("Server.MaxPlayers"));
		assertEquals("Survival", config.getString("PlayerOptions.GameMode"));
		assertEquals("&8[&6System&8] ", YamlConfiguration.loadConfiguration(new File("plugins/ServerSystem/messages.yml")).getString("Prefix"));
		assertTrue(new File("plugins/ServerSystem/spawn.yml").isFile());

		assertTrue(type("stop").contains("§cSystem disabled"));
	}

	@Test
	public void setSpawnStoresThePlayersPlace() throws Exception {
		// join grants the listed permission, and move takes x, y, z, yaw and pitch in that order.
		// So 10.5 70 -3 45.7 12.5 should come back as x 10.5, z -3 and yaw 45.7.
		String out = type("join Builder system.setspawn", "move Builder 10.5 70 -3 45.7 12.5", "chat Builder /setspawn");
		assertTrue(out.contains("[Builder] §8[§6System§8] §aThe Spawn has been successful created."));
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(new File("plugins/ServerSystem/spawn.yml"));
		assertEquals("world", spawn.getString("world"));
		assertEquals(10.5, spawn.getDouble("x"), 0);
		assertEquals(-3, spawn.getDouble("z"), 0);
		// Yaw is stored from a float, so 45.7 reads back as the nearest float rather than the
		// exact double, hence the tolerance.
		assertEquals(45.7, spawn.getDouble("yaw"), 0.0001);
		assertTrue(spawn.getBoolean("isSpawnSet"));
	}

	@Test
	public void setSpawnNeedsAPlayerWithPermission() throws Exception {
		// A marker value: if either refused /setspawn had written its place, x would no longer be
		// 1.0.
		FileManager.getSpawnFileConfiguration().set("x", 1.0);
		// A line without a player runs as the console, which holds every permission but is still
		// refused because it is not a player.
		String out = type("/setspawn", "join Guest", "move Guest 99 70 99 0 0", "chat Guest /setspawn");
		assertTrue(out.contains(MUST_BE_A_PLAYER));
		assertTrue(out.contains("[Guest] " + NO_PERMISSION));
		assertEquals(1.0, FileManager.getSpawnFileConfiguration().getDouble("x"), 0);
	}

	@Test
	public void spawnTeleportsToTheSpawnKeepingItsFacing() throws Exception {
		// The last move takes Walker away, so the look after /spawn proves that a teleport
		// happened.
		type("join Walker system.setspawn", "move Walker 1 65 2 45.7 -12.5", "chat Walker /setspawn", "move Walker 50 80 50 0 0");
		String out = type("chat Walker /spawn", "look Walker");
		assertTrue(out.contains("[Walker] §8[§6System§8] §aYou have been teleported to Spawn!"));
		assertTrue(out.contains("Walker at world 1.0 65.0 2.0 yaw 45.7 pitch -12.5"));
	}

	@Test
	public void spawnWithoutSpawnOrMessage() throws Exception {
		type("join Walker2 system.setspawn", "move Walker2 1 65 2 0 0", "chat Walker2 /setspawn", "move Walker2 50 80 50 0 0");
		option("Messages.TeleportToSpawn", false);
		// The trailing /spawn comes from the console and must be refused.
		String out = type("chat Walker2 /spawn", "look Walker2", "/spawn");
		assertFalse(out.contains("teleported"));
		assertTrue(out.contains("Walker2 at world 1.0 65.0 2.0"));
		assertTrue(out.contains(MUST_BE_A_PLAYER));

		// isSpawnSet is flipped in memory and set back before the asserts, so a failing assert
		// cannot leave it off for later tests.
		FileManager.getSpawnFileConfiguration().set("isSpawnSet", false);
		out = type("move Walker2 50 80 50 0 0", "chat Walker2 /spawn", "look Walker2");
		FileManager.getSpawnFileConfiguration().set("isSpawnSet", true);
		assertTrue(out.contains("[Walker2] §8[§6System§8] §cThe Spawn has not been set yet."));
		// Walker is still at the place of the move, which shows that no teleport took place.
		assertTrue(out.contains("Walker2 at world 50.0 80.0 50.0"));
	}

	@Test
	public void systemHelpReloadAndVersion() throws Exception {
		String out = type("/system help");
		assertTrue(out.contains("§3/setspawn §8> §aSet the Serverspawn."));
		assertTrue(out.contains("§3/clearchat §8> §aClear the Chat from all Online players."));
		assertTrue(type("/system version").contains("§aThe current version of the System is§8: §61.0"));

		File file = new File("plugins/ServerSystem/config.yml");
		// config.yml is edited on disk rather than through option(), because reload must read the
		// file. It is then put back to 42 and reloaded again before the asserts.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Server.MaxPlayers", 77);
		config.save(file);
		// The ping after the reload reports 77, which proves the file's value was applied.
		out = type("/system reload", "ping");
		config.set("Server.MaxPlayers", 42);
		config.save(file);
		type("/system reload");
		assertTrue(out.contains("[CONSOLE] §8[§6System§8] §aThe System has been reloaded."));
		assertTrue(out.contains("max players: 77"));

		// A file that does not parse is not reported as reloaded.
		File spawn = new File("plugins/ServerSystem/spawn.yml");
		byte[] saved = Files.readAllBytes(spawn.toPath());
		// Invalid YAML makes the reload fail. The saved bytes are written back and reloaded before
		// the assert, so later tests see the good file.
		Files.write(spawn.toPath(), "world: [unclosed\n".getBytes(StandardCharsets.UTF_8));
		out = type("/system reload");
		Files.write(spawn.toPath(), saved);
		type("/system reload");
		assertFalse(out.contains("The System has been reloaded."));
	}

	@Test
	public void systemWithoutAKnownWordOrPermission() throws Exception {
		String out = type("/system");
		assertTrue(out.contains("§aServerSystem by §6ExampleAuthor§a , Version§8:§a 1.0"));
		assertTrue(out.contains(USE_HELP));
		assertTrue(type("/system nothing").contains(USE_HELP));
		out = type("join Nobody", "chat Nobody /system help", "chat Nobody /system reload", "chat Nobody /system version");
		// Splitting with limit -1 and subtracting one counts the occurrences; one refusal for each
		// of the three subcommands gives 3.
		assertEquals(3, out.split(Pattern.quote(NO_PERMISSION), -1).length - 1);
	}

	@Test
	public void broadcastToEveryone() throws Exception {
		String out = type("join Listener", "/broadcast Hello &6all");
		// The broadcast turns & codes into colours and ends with a space after the last word.
		assertTrue(out.contains("[Listener] §8[§6System§8] §aHello §6all "));
		assertTrue(out.contains("[CONSOLE] §8[§6System§8] §aHello §6all "));
		out = type("/broadcast", "join Shouter", "chat Shouter /broadcast hi");
		assertTrue(out.contains("[CONSOLE] §8[§6System§8] §cUse: /broadcast §8<§cMessage§8>"));
		assertTrue(out.contains("[Shouter] " + NO_PERMISSION));
	}

	@Test
	public void clearChatSendsBlankLinesThenTheNotice() throws Exception {
		String out = type("join Reader", "join Cleaner system.clearchat", "chat Cleaner /clearchat");
		// Reader receives 250 lines that hold a single space, counted as the bracketed name, two
		// spaces and a newline.
		assertEquals(250, out.split("\\[Reader\\]  \n", -1).length - 1);
		assertTrue(out.contains("[Reader] §8[§6System§8] §aThe Chat was cleaned by §6Cleaner§a."));
		assertTrue(type("join Dirty", "chat Dirty /clearchat").contains("[Dirty] " + NO_PERMISSION));
	}
}
