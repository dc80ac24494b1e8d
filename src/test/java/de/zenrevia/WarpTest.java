/*
 * Takes one player, Traveller, through the warp commands in a fixed order. The steps are: no
 * warps, creating two, listing, teleporting, unknown and missing names, deleting, refusals without
 * permission, and silence when Settings.WarpSystem is false. Each later test relies on the warps,
 * the online player and the position that earlier ones leave.
 */
package de.zenrevia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The warps live in the one Warp object, so these run in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WarpTest extends ServerTest {

	private static final String PREFIX = "[Traveller] §8[§6System§8] ";

	@Test
	public void a_warpsWithNoneSet() throws Exception {
		// Traveller joins with every permission and stays online for all the later tests.
		assertTrue(type("join Traveller *", "chat Traveller /warps").contains(PREFIX + "§cThere are no Warps yet."));
	}

	@Test
	public void b_setwarp() throws Exception {
		String out = type("move Traveller 1.5 70 2 90.5 10", "chat Traveller /setwarp Home", "move Traveller -8 60 9 0 0", "chat Traveller /setwarp mine");
		// Names are reported in lower case, so Home is created as home.
		assertTrue(out.contains(PREFIX + "§aThe Warp §6home §ahas been successful created."));
		assertTrue(out.contains(PREFIX + "§aThe Warp §6mine §ahas been successful created."));
	}

	@Test
	public void c_warps() throws Exception {
		// Warps are listed in creation order, each followed by a space.
		assertTrue(type("chat Traveller /warps").contains(PREFIX + "§aWarps§8: §6home mine \n"));
	}

	@Test
	public void d_warp() throws Exception {
		// HOME finds home, so the lookup ignores case.
		String out = type("move Traveller 100 100 100 0 0", "chat Traveller /warp HOME", "look Traveller");
		assertTrue(out.contains(PREFIX + "§aYou have been teleported to the Warp §6home§a."));
		assertTrue(out.contains("Traveller at world 1.5 70.0 2.0 yaw 90.5 pitch 10.0"));
		assertTrue(type("chat Traveller /warp mine", "look Traveller").contains("Traveller at world -8.0 60.0 9.0"));
	}

	@Test
	public void e_warpToNothing() throws Exception {
		// /warp without a name gets the usage line, and the player stays at the last warp.
		String out = type("chat Traveller /warp nowhere", "chat Traveller /warp", "look Traveller");
		assertTrue(out.contains(PREFIX + "§cThe Warp §6nowhere §cdoes not exist."));
		assertTrue(out.contains(PREFIX + "§cUse: §6/warp§8, §6/setwarp §cor §6/delwarp §8<§6Name§8>"));
		assertTrue(out.contains("Traveller at world -8.0 60.0 9.0"));
	}

	@Test
	public void f_delwarp() throws Exception {
		String out = type("chat Traveller /delwarp home", "chat Traveller /warps");
		assertTrue(out.contains(PREFIX + "§aThe Warp §6home §ahas been deleted."));
		assertTrue(out.contains(PREFIX + "§aWarps§8: §6mine \n"));
	}

	@Test
	public void g_withoutPermission() throws Exception {
		String out = type("join Stranger", "chat Stranger /warp mine", "chat Stranger /setwarp x", "chat Stranger /delwarp mine", "chat Stranger /warps");
		assertTrue(out.contains("[Stranger] §8[§6System§8] §cYou don't have permission."));
		assertFalse(out.contains("deleted"));
		assertFalse(out.contains("Warps§8:"));
	}

	@Test
	public void h_offUnlessWarpSystemIsTrue() throws Exception {
		// Set directly on the plugin's config rather than through option(), so it is removed by
		// hand right after typing, before the assert.
		Bukkit.plugin.getConfig().set("Settings.WarpSystem", false);
		String out = type("chat Traveller /warps", "chat Traveller /warp mine");
		Bukkit.plugin.getConfig().set("Settings.WarpSystem", null);
		// No line for Traveller at all means both commands stayed silent.
		assertFalse(out.contains("[Traveller]"));
	}
}
