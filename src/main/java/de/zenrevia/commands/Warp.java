/*
 * Handles four commands through one executor, chosen by label: warp teleports a player to a stored
 * location, setwarp stores the player's position, delwarp removes an entry and warps lists the
 * names. Warps live under the warps section of warps.yml, which is loaded once into cfg when the
 * executor is built and saved after each change. Messages come from the main config, with & turned
 * into § and %Player% or %Warp% filled in, and are sent after the prefix. Nothing happens unless
 * Settings.WarpSystem is the string true.
 */
package de.zenrevia.commands;

import de.zenrevia.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
	/**
	 * These fields are set once when the executor is created, so Main.getInstance must already
	 * return the plugin by then, and later config edits are not seen here.
	 */
	private Main plugin = Main.getInstance();
	private File file = new File("plugins/AdvancedServerSystem", "warps.yml");
    private FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.file);

    private String error_need_player = this.plugin.getConfig().getString("WarpSystem.NeedPlayer");
    private String error_need_argument = this.plugin.getConfig().getString("WarpSystem.NeedArguments");
    
    String prefix = this.plugin.getConfig().getString("Settings.Prefix");
    String noperm = this.plugin.getConfig().getString("Message.NoPermissions");
    
@SuppressWarnings("deprecation")
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
if (this.plugin.getConfig().getString("Settings.WarpSystem").equals("true"))
{
// The replacements are written back into the fields, so the substituted text is kept from one call
// to the next.
this.error_need_player = this.error_need_player.replaceAll("&", "§");
this.error_need_player = this.error_need_player.replaceAll("%Player%", sender.getName());
this.error_need_argument = this.error_need_argument.replaceAll("&", "§");
this.error_need_argument = this.error_need_argument.replaceAll("%Player%", sender.getName());
this.prefix = this.prefix.replaceAll("&", "§");
noperm = this.noperm.replaceAll("&", "§");
noperm = this.noperm.replaceAll("%Player%", sender.getName());
// A non-player sender gets the need-player message here for every label, before the label is
// checked.
Player player = null;
if (sender instanceof Player) {
player = (Player)sender;
}
else {
sender.sendMessage(this.prefix + this.error_need_player);
}
if (label.equalsIgnoreCase("warp"))
{
if (sender.hasPermission("system.warp"))
{
if (player != null) {
if (args.length == 1) {
// Names are lowercased, so /warp Spawn and /warp spawn read the same entry; setwarp builds its
// keys the same way, and the two must stay in step.
String str = "warps." + args[0].toLowerCase() + ".";
try {
World w = Bukkit.getWorld(this.cfg.getString(str + "world"));
// The entry stores a world name, so a warp whose world isn't loaded gets the unknown-world message
// instead of a teleport.
if (w != null) {
double x = this.cfg.getDouble(str + ".x");
double y = this.cfg.getDouble(str + ".y");
double z = this.cfg.getDouble(str + ".z");
double yaw = this.cfg.getDouble(str + ".yaw");
double pitch = this.cfg.getDouble(str + ".pitch");
Location loc = new Location(w, x, y, z, (float)yaw, (float)pitch);
player.teleport(loc);
String warped = this.plugin.getConfig().getString("WarpSystem.SuccessfulWarped");
warped = warped.replaceAll("&", "§");
warped = warped.replaceAll("%Player%", sender.getName());
warped = warped.replaceAll("%Warp%", args[0].toLowerCase());
sender.sendMessage(this.prefix + warped);
return false;
}else{
	String unknownWorld = this.plugin.getConfig().getString("WarpSystem.UnkownWorld");
	unknownWorld = unknownWorld.replaceAll("&", "§");
	unknownWorld = unknownWorld.replaceAll("%Player%", sender.getName());
	sender.sendMessage(this.prefix + unknownWorld);
	return true;
}
} catch (NullPointerException exc) {
String notExists = this.plugin.getConfig().getString("WarpSystem.WarpNotExists");
notExists = notExists.replaceAll("&", "§");
notExists = notExists.replaceAll("%Player%", sender.getName());
notExists = notExists.replaceAll("%Warp%", args[0].toLowerCase());
sender.sendMessage(this.prefix + notExists);
}

} else {
sender.sendMessage(this.prefix + this.error_need_argument);
}
}
}else{
	sender.sendMessage(this.prefix + noperm);
}
} else if (label.equalsIgnoreCase("setwarp"))
{
if (sender.hasPermission("system.setwarp"))
{
if (player != null) {
if (args.length == 1) {
// An existing warp with the same lowercased name is overwritten with the new position.
Location loc = player.getLocation();
String str = "warps." + args[0].toLowerCase() + ".";
this.cfg.set(str + "world", loc.getWorld().getName());
this.cfg.set(str + ".x", loc.getX());
this.cfg.set(str + ".y", loc.getY());
this.cfg.set(str + ".z", loc.getZ());
this.cfg.set(str + ".yaw", loc.getYaw());
this.cfg.set(str + ".pitch", loc.getPitch());
try {
// The whole in-memory cfg is written out; if saving fails, only the stack trace is printed and the
// change stays in memory unsaved.
this.cfg.save(this.file);
String created = this.plugin.getConfig().getString("WarpSystem.SuccessfulCreatedWarp");
created = created.replaceAll("&", "§");
created = created.replaceAll("%Player%", sender.getName());
created = created.replaceAll("%Warp%", args[0].toLowerCase());
sender.sendMessage(this.prefix + created);
} catch (IOException e) {
e.printStackTrace();
}
} else {
sender.sendMessage(this.prefix + this.error_need_argument);
}
}else{
	sender.sendMessage(this.prefix + this.error_need_player);
}
}else{
	sender.sendMessage(this.prefix + noperm);
}
} else if (label.equalsIgnoreCase("delwarp"))
{
if (sender.hasPermission("system.delwarp"))
{
// Only the first argument is used and no player is needed; setting the path to null removes the
// entry, and a name that never existed is still reported as deleted.
if (args.length >= 1) {
this.cfg.set("warps." + args[0].toLowerCase(), null);
try {
this.cfg.save(this.file);
String deleted = this.plugin.getConfig().getString("WarpSystem.Delwarp");
deleted = deleted.replaceAll("&", "§");
deleted = deleted.replaceAll("%Player%", sender.getName());
deleted = deleted.replaceAll("%Warp%", args[0].toLowerCase());
sender.sendMessage(this.prefix + deleted);
} catch (IOException e) {
e.printStackTrace();
}
} else {
sender.sendMessage(this.prefix + this.error_need_argument);
}
}else{
	sender.sendMessage(this.prefix + noperm);
}

} else if (label.equalsIgnoreCase("warps"))
{
try {
// A sender without system.warp.list gets no reply.
if (sender.hasPermission("system.warp.list")) {
String header = this.plugin.getConfig().getString("WarpSystem.Warplist");
header = header.replaceAll("&", "§");
header = header.replaceAll("%Player%", sender.getName());
String str = this.prefix + header;
// getConfigurationSection returns null when warps.yml has no warps section, which the catch turns
// into the no-warps message; an existing but empty section yields just the header. Names are the
// direct children, each followed by a space.
for (String warpName : this.cfg.getConfigurationSection("warps").getKeys(false)) {
str = str + warpName + " ";
}
sender.sendMessage(str);
}
} catch (NullPointerException exe) {
String noWarps = this.plugin.getConfig().getString("WarpSystem.NotAnyWarps");
noWarps = noWarps.replaceAll("&", "§");
noWarps = noWarps.replaceAll("%Player%", sender.getName());
sender.sendMessage(this.prefix + noWarps);
}

} else {
sender.sendMessage(this.prefix + noperm);
}
}
return false;
  }
}
