/*
 * Enables one shared Main against a temporary folder, then checks its command replies and whether
 * events fired through Server.fire get cancelled. Tests change the config by rewriting config.yml
 * and sending reload, so each test that checks events loads its own config first instead of
 * relying on test order.
 */
package me.belsarel.friendlycreepers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    static Path folder;
    static Path config;
    static String written;
    static final Main main = new Main();
    /**
     * New per test, as JUnit makes an instance per test method.
     */
    final List<String> replies = new ArrayList<>();

    @BeforeAll
    static void enable() throws Exception {
        main.setDataFolder(folder.toFile());
        // The config text onEnable writes is kept so a test can reload exactly it.
        main.onEnable();
        config = folder.resolve("config.yml");
        written = Files.readString(config);
    }

    CommandSender sender(String... permissions) {
        return new CommandSender() {
            public void sendMessage(String message) {
                // Strips each section sign and its code character, so "§aDone" is stored as
                // "Done".
                replies.add(message.replaceAll("\u00a7.", ""));
            }

            public boolean hasPermission(String permission) {
                return List.of(permissions).contains(permission);
            }
        };
    }

    void command(CommandSender sender, String... args) {
        // Calls that only print usage must return true too.
        assertTrue(main.onCommand(sender, new Command("FriendlyMobs"), "friendlymobs", args));
    }

    void reload(String yaml) throws Exception {
        Files.writeString(config, yaml);
        command(sender("friendlymobs.*"), "reload");
    }

    boolean target(String mob, String target) throws Exception {
        return Server.fire("target", mob, target);
    }

    boolean hit(String mob, String victim) throws Exception {
        return Server.fire("hit", mob, victim);
    }

    @Test
    void enableWritesAConfigWithEveryKeyMainReads() throws Exception {
        reload(written);
        for (String mob : "Blaze CaveSpider Enderman Endermite EnderDragon Ghast Giant Guardian MagmaCube PigZombie PolarBear Rabbit Shulker Silverfish Witch Wither WitherSkeleton".split(" ")) {
            assertFalse(target(mob, "Player"), mob);
        }
        assertTrue(target("Creeper", "Player"));
    }

    @Test
    void reloadNeedsEitherPermission() throws Exception {
        Files.writeString(config, "Creeper: \"Yes\"");
        // The uppercase subcommand and the narrower permission both work, loading Creeper: Yes.
        command(sender("friendlymobs.reload"), "RELOAD");
        Files.writeString(config, "Creeper: \"No\"");
        // Refused: the Yes stays loaded and this sender gets no reply.
        command(sender("friendlymobs.other"), "reload");
        assertTrue(target("Creeper", "Player"));
        command(sender("friendlymobs.*"), "reload");
        assertFalse(target("Creeper", "Player"));
        assertEquals(Collections.nCopies(2, "[FriendlyMobs] Config reloaded."), replies);
    }

    @Test
    void otherArgumentsGiveUsage() {
        // No argument, an unknown word or an extra word each give usage.
        for (String[] args : new String[][] {{}, {"save"}, {"reload", "now"}}) {
            command(sender("friendlymobs.*"), args);
        }
        assertEquals(Collections.nCopies(3, "Use /FriendlyMobs reload."), replies);
    }

    @Test
    void targetingPlayersIsCancelledUnderEachMobsKey() throws Exception {
        // Expects WitherSkeleton cancelled by its own key despite Skeleton: No, and CaveSpider by
        // Spider: Yes despite Cave Spider: No.
        reload("Creeper: \"yes\"\nSkeleton: \"No\"\nWhiter Skeleton: \"Yes\"\nSpider: \"Yes\"\nCave Spider: \"No\"");
        assertTrue(target("Creeper", "Player"));
        assertFalse(target("Creeper", "Zombie"));
        assertFalse(target("Skeleton", "Player"));
        assertTrue(target("WitherSkeleton", "Player"));
        assertTrue(target("CaveSpider", "Player"));
    }

    @Test
    void hitsOnPlayersAreCancelledForSlimesAndPigmen() throws Exception {
        // MagmaCube counts as Slime and PigZombie as Zombie Pigman; Zombie: Yes cancels no plain
        // zombie hit, and hits on non-players stay allowed.
        reload("Slime: \"Yes\"\nZombie Pigman: \"Yes\"\nZombie: \"Yes\"");
        assertTrue(hit("MagmaCube", "Player"));
        assertTrue(hit("PigZombie", "Player"));
        assertFalse(hit("Slime", "Creeper"));
        assertFalse(hit("Zombie", "Player"));
    }
}
