package de.zenrevia;

import de.zenrevia.utils.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.BeforeClass;

import standin.Console;

/**
 * Starts the stand-in server once for all tests, as the README's start command does, and types
 * lines into its console. The working directory is target/, where plugins/ starts afresh.
 */
public abstract class ServerTest {

	protected static String enableOutput;
	private static final Map<String, Object> changedOptions = new HashMap<>();

	@BeforeClass
	public static void startServer() throws Exception {
		if (Bukkit.plugin == null) {
			delete(new File("plugins"));
			// A value already in config.yml must be kept when the defaults are written.
			new File("plugins/ServerSystem").mkdirs();
			Files.write(new File("plugins/ServerSystem/config.yml").toPath(), "Server:\n  MaxPlayers: 42\n".getBytes(StandardCharsets.UTF_8));
			PrintStream console = System.out;
			ByteArrayOutputStream out = capture();
			try {
				Console.start();
			} finally {
				System.setOut(console);
			}
			enableOutput = out.toString("UTF-8");
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	private static ByteArrayOutputStream capture() throws UnsupportedEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		return out;
	}

	/** Types the lines into the console and returns all that it printed. */
	protected static String type(String... lines) throws UnsupportedEncodingException {
		PrintStream console = System.out;
		ByteArrayOutputStream out = capture();
		try {
			for (String line : lines) {
				Console.run(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	/** Sets a config.yml option until the test ends. */
	protected static void option(String path, Object value) {
		if (!changedOptions.containsKey(path)) {
			changedOptions.put(path, FileManager.getConfigFileConfiguration().get(path));
		}
		FileManager.getConfigFileConfiguration().set(path, value);
	}

	@After
	public void restoreOptions() {
		for (Map.Entry<String, Object> option : changedOptions.entrySet()) {
			FileManager.getConfigFileConfiguration().set(option.getKey(), option.getValue());
		}
		changedOptions.clear();
	}
}
