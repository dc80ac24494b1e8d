// Stand-in for the server's console program (not a real server): loads the plugin from the
// plugin.yml on the classpath, enables it, then reads one line a time from standard input until
// end of input or "stop", and disables it. Every message that a player or the console gets is
// printed as "[name] message"; the verbs are listed in README.md.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFormEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Console {

	private static final String USAGE = "Lines: /command (as the console) | join NAME [permission...] | quit NAME | chat NAME text or /command"
			+ " | move NAME x y z yaw pitch [world] | die NAME | place|break|interact|bed|hunger NAME | damage NAME [entity|block]"
			+ " | form | weather | ping | give NAME item | effect NAME type | tick N | look NAME | stop";

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
			run(line == null ? "stop" : line);
		} while (line != null && !line.trim().equals("stop"));
	}

	public static void start() throws ReflectiveOperationException {
		Bukkit.plugin = org.bukkit.plugin.java.JavaPlugin.load();
		Bukkit.plugin.onEnable();
	}

	public static void stop() {
		Bukkit.plugin.onDisable();
	}

	private static Event call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	/** Sends the message that the listeners left on a join, quit or death event to everyone; null sends none. */
	private static void announce(String message) {
		if (message != null) {
			Bukkit.broadcastMessage(message);
		}
	}

	/** Carries out one typed line. */
	public static void run(String line) {
		line = line.trim();
		String[] w = line.split(" +");
		try {
			if (line.isEmpty()) {
				return;
			} else if (line.equals("stop")) {
				stop();
			} else if (line.startsWith("/")) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
			} else if (w[0].equals("join")) {
				join(w[1], Arrays.copyOfRange(w, 2, w.length));
			} else if (w[0].equals("form")) {
				System.out.println("form cancelled: " + call(new BlockFormEvent()).isCancelled());
			} else if (w[0].equals("weather")) {
				System.out.println("weather cancelled: " + call(new WeatherChangeEvent()).isCancelled());
			} else if (w[0].equals("ping")) {
				ServerListPingEvent ping = (ServerListPingEvent) call(new ServerListPingEvent());
				System.out.println("motd: " + ping.getMotd() + "\nmax players: " + ping.getMaxPlayers());
			} else if (w[0].equals("tick")) {
				BukkitRunnable.tick(Long.parseLong(w[1]));
			} else {
				player(w, line);
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			System.out.println(USAGE);
		}
	}

	private static void join(String name, String[] permissions) {
		Player p = Bukkit.players.get(name);
		if (p == null) {
			p = new Player(name);
			Bukkit.players.put(name, p);
		} else if (Bukkit.online.contains(p)) {
			System.out.println(name + " is online already");
			return;
		}
		if (permissions.length > 0) {
			p.permissions.clear();
			p.permissions.addAll(Arrays.asList(permissions));
		}
		Bukkit.online.add(p);
		announce(((PlayerJoinEvent) call(new PlayerJoinEvent(p, name + " joined the game"))).getJoinMessage());
	}

	/** The verbs that name an online player. */
	private static void player(String[] w, String line) {
		Player p = Bukkit.players.get(w[1]);
		if (p == null || !Bukkit.online.contains(p)) {
			System.out.println(w[1] + " is not online");
			return;
		}
		String rest = line.substring(line.indexOf(w[1]) + w[1].length()).trim();
		switch (w[0]) {
			case "quit":
				// A real server fires PlayerQuitEvent while the player is still online; here the
				// player is taken out of the online set first.
				Bukkit.online.remove(p);
				announce(((PlayerQuitEvent) call(new PlayerQuitEvent(p, p.getName() + " left the game"))).getQuitMessage());
				break;
			case "chat":
				if (rest.startsWith("/")) {
					if (!call(new PlayerCommandPreprocessEvent(p, rest)).isCancelled()) {
						Bukkit.dispatchCommand(p, rest.substring(1));
					}
				} else {
					// A real server fires this event off the main thread for a player's chat; here
					// it runs on the console's thread.
					AsyncPlayerChatEvent chat = (AsyncPlayerChatEvent) call(new AsyncPlayerChatEvent(p, rest));
					if (!chat.isCancelled()) {
						Bukkit.broadcastMessage(String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
					}
				}
				break;
			case "move":
				World world = w.length > 7 ? Bukkit.getWorld(w[7]) : Bukkit.world;
				if (world == null) {
					System.out.println("no world " + w[7]);
					return;
				}
				p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])));
				break;
			case "die":
				p.setHealth(0);
				announce(((PlayerDeathEvent) call(new PlayerDeathEvent(p, p.getName() + " died"))).getDeathMessage());
				break;
			case "place":
				BlockPlaceEvent place = (BlockPlaceEvent) call(new BlockPlaceEvent(p));
				System.out.println("place cancelled: " + place.isCancelled() + ", can build: " + place.canBuild());
				break;
			case "break":
				System.out.println("break cancelled: " + call(new BlockBreakEvent(p)).isCancelled());
				break;
			case "interact":
				System.out.println("interact cancelled: " + call(new PlayerInteractEvent(p)).isCancelled());
				break;
			case "bed":
				System.out.println("bed cancelled: " + call(new PlayerBedEnterEvent(p)).isCancelled());
				break;
			case "hunger":
				boolean hungerCancelled = call(new FoodLevelChangeEvent()).isCancelled();
				if (!hungerCancelled) {
					// A real FoodLevelChangeEvent carries the new level for listeners to change;
					// here the drop is always one point.
					p.setFoodLevel(p.getFoodLevel() - 1);
				}
				System.out.println("hunger cancelled: " + hungerCancelled);
				break;
			case "damage":
				EntityDamageEvent damage = rest.equals("entity") ? new EntityDamageByEntityEvent() : rest.equals("block") ? new EntityDamageByBlockEvent() : new EntityDamageEvent();
				if (!call(damage).isCancelled()) {
					// Unlike a real server, each hit takes one point with no amount on the event,
					// and reaching zero health brings no death; only the die verb fires
					// PlayerDeathEvent.
					p.setHealth(p.getHealth() - 1);
				}
				System.out.println("damage cancelled: " + damage.isCancelled());
				break;
			case "give":
				p.getInventory().getContents().add(w[2]);
				break;
			case "effect":
				p.addPotionEffect(new PotionEffect(new PotionEffectType(w[2])));
				break;
			case "look":
				System.out.println(p);
				break;
			default:
				System.out.println(USAGE);
		}
	}
}
