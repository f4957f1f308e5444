/*
 * Stops chosen mob types from going after players; each type is switched on by a "Yes" value under
 * its own key in the plugin's config file. Enabling saves the default config and registers this
 * same object as the event listener. Both handlers read settings through getConfig on every event
 * instead of caching them, so the reload command's re-read of the file takes effect at once.
 * Targeting is blocked for many mob types, while direct hits are blocked only for slimes and
 * zombie pigmen.
 */
package me.belsarel.friendlycreepers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Endermite;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.PolarBear;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin and its own listener and keeps no fields, so all state lives in the
 * config that JavaPlugin loads.
 */
public class Main extends JavaPlugin implements Listener {
    public void onEnable() {
        // Writes the bundled config.yml to the data folder only when no file exists there, so the
        // key lookups below find default values on first run without overwriting a server's edits.
        saveDefaultConfig();
        // Passing this twice registers the plugin as the listener and as its owner, which is what
        // makes the two @EventHandler methods below start receiving events.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * Returning true tells Bukkit the command was handled, so it does not print the usage text
     * from plugin.yml; every path through this method ends in true, even for other command names.
     */
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        if (command.getName().equalsIgnoreCase("FriendlyMobs")) {
            if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "Use /FriendlyMobs reload.");
                    return true;
            }
            else if (args.length == 1) {
               if (args[0].equalsIgnoreCase("reload")) {
                    // Either the specific node or the wildcard node grants reload; a sender with
                    // neither gets no message and nothing is reloaded.
                    if (sender.hasPermission("friendlymobs.reload") || (sender.hasPermission("friendlymobs.*"))) {
                        // Replaces the in-memory config with the file on disk; since the handlers
                        // call getConfig per event, the next targeting or damage event already
                        // sees the new values.
                        reloadConfig();
                        sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "[" + ChatColor.GOLD + "FriendlyMobs" + ChatColor.GOLD + "" + ChatColor.BOLD + "] " + ChatColor.GREEN + "Config reloaded.");
                    }
            return true;
            }  
         else {
           sender.sendMessage(ChatColor.RED + "Use /FriendlyMobs reload.");
            }
           }
            else if (args.length >= 2) {
                sender.sendMessage(ChatColor.RED + "Use /FriendlyMobs reload.");
           
        }
    }
        return true;
    }

    @EventHandler
    public void onEntityTarget(EntityTargetEvent e) {

        // Only player targets are filtered; a mob targeting any other entity passes through
        // untouched.
        if (e.getTarget() instanceof Player) {

            // Each check is its own if, not an else-if, and no branch clears the cancel flag, so a
            // mob is spared when any type it belongs to is set to Yes. For example, CaveSpider is
            // a subtype of Spider in Bukkit, so a cave spider with Spider: Yes and Cave Spider: No
            // is still cancelled by the Spider check.
            if (e.getEntity() instanceof Creeper) {
                // Matching is case-insensitive, so yes or YES also enable a mob; any other value
                // leaves the event as it is.
                if (getConfig().getString("Creeper").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Blaze) {
                if (getConfig().getString("Blaze").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Spider) {
                if (getConfig().getString("Spider").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Enderman) {
                if (getConfig().getString("Enderman").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Skeleton) {
                if (getConfig().getString("Skeleton").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Zombie) {
                if (getConfig().getString("Zombie").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Ghast) {
                if (getConfig().getString("Ghast").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof CaveSpider) {
                if (getConfig().getString("Cave Spider").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }
            
            if (e.getEntity() instanceof Giant) {
                if (getConfig().getString("Giant").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            // MagmaCube is also a Slime, so the Slime key further down spares magma cubes as well.
            if (e.getEntity() instanceof MagmaCube) {
                if (getConfig().getString("Magma Cube").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Silverfish) {
                if (getConfig().getString("Silverfish").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            // PigZombie extends Zombie, so a Zombie: Yes setting above already covers zombie
            // pigmen.
            if (e.getEntity() instanceof PigZombie) {
                if (getConfig().getString("Zombie Pigman").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Slime) {
                if (getConfig().getString("Slime").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof WitherSkeleton) {
                // Key strings must match the config file exactly, spaces and spelling included, as
                // with Cave Spider and Polar Bear.
                if (getConfig().getString("Whiter Skeleton").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Witch) {
                if (getConfig().getString("Witch").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof EnderDragon) {
                if (getConfig().getString("EnderDragon").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Wither) {
                if (getConfig().getString("Wither").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Endermite) {
                if (getConfig().getString("Endermite").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Guardian) {
                if (getConfig().getString("Guardian").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof PolarBear) {
                if (getConfig().getString("Polar Bear").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Rabbit) {
                if (getConfig().getString("Rabbit").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getEntity() instanceof Shulker) {
                if (getConfig().getString("Shulker").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Cancels direct damage to a player for only two mob types, reusing the targeting handler's
     * keys, so one Yes both prevents targeting and cancels the hit.
     */
    @EventHandler
    public void whenTheyHits(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player) {

            // Since MagmaCube is a Slime, Slime: Yes also blocks hits from magma cubes here,
            // whatever Magma Cube is set to.
            if (e.getDamager() instanceof Slime) {
                if (getConfig().getString("Slime").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }

            if (e.getDamager() instanceof PigZombie) {
                if (getConfig().getString("Zombie Pigman").equalsIgnoreCase("Yes")) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
