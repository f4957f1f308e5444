// Stand-in for the game server: enables the plug-in that plugin.yml names, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    private static Entity entity(String type) throws ClassNotFoundException {
        Class<?> kind = Class.forName("org.bukkit.entity." + type);
        // Every method of the proxy returns null; an unknown name throws ClassNotFoundException.
        return (Entity) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, method, args) -> null);
    }

    /**
     * Not in Bukkit: fires one event with the mob as acting entity and reports whether it was
     * cancelled.
     */
    public static boolean fire(String kind, String mob, String other) throws ReflectiveOperationException {
        EntityEvent event = kind.equals("target") ? new EntityTargetEvent(entity(mob), entity(other)) : new EntityDamageByEntityEvent(entity(mob), entity(other));
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }
        };
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            String command = commands.keySet().stream().filter(words[0]::equalsIgnoreCase).findFirst().orElse(null);
            if (command != null) {
                plugin.onCommand(console, new Command(command), words[0], Arrays.copyOfRange(words, 1, words.length));
            } else if (words.length == 3 && (words[0].equals("target") || words[0].equals("hit"))) {
                try {
                    System.out.println(fire(words[0], words[1], words[2]) ? "Cancelled." : "Not cancelled.");
                } catch (ClassNotFoundException e) {
                    System.out.println("Unknown entity: " + e.getMessage());
                }
            } else {
                System.out.println("Unknown command.");
            }
        }
    }
}
