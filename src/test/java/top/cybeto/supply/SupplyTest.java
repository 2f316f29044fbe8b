/*
 * Starts the plug-in afresh in StandInServer for each phase and drives it with the lines a player
 * or the console would type, checking both what it prints and what it saves under a temporary
 * root. start must come before run. run feeds the lines, advances the ticks, then returns and
 * clears the captured output, so each check sees only its own step. Starting again on the same
 * root checks that saved supplies load back.
 */
package top.cybeto.supply;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plug-in in the stand-in server (stubs/), loaded from its classes and plugin.yml as the start
 * command loads its jar, and plays a player's lines into it.
 */
class SupplyTest {

    /**
     * Configures supply a completely: two refresh points (the second at x 9.5, which gives block x
     * 9), two items (2 diamonds and 1 apple), the number range 2-3, time 2, and three messages in
     * which the plug-in fills in [x],[y],[z].
     */
    private static final String[] CONFIGURE = {"/sp create a", "tp 1 64 1", "/sp addRefresh a", "tp 9.5 64 -9",
        "/sp addRefresh a", "hold diamond 2", "/sp add a", "hold apple", "/sp add a", "/sp setNumber a 2-3",
        "/sp setTime a 2", "/sp setStartMessage a &a开始[x],[y],[z]", "/sp setMiddleMessage a &e一半[x],[y],[z]",
        "/sp setEndMessage a &c降落[x],[y],[z]"};

    @TempDir
    File root;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private StandInServer server;

    private Path data() {
        return root.toPath().resolve("plugins/Supply/data/a.yml");
    }

    private void start() throws Exception {
        // target/classes holds the compiled plug-in and its plugin.yml. Resetting out drops the
        // enable line, so the first run sees only its own output.
        server = new StandInServer(new File("target/classes"), root, new PrintStream(out, true, StandardCharsets.UTF_8));
        out.reset();
    }

    /** Handles the lines, then runs the ticks, and gives what was printed meanwhile. */
    private String run(int ticks, String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }

    @Test
    void spAnswersWithUsageAndChecksSubCommandAndPermission() throws Exception {
        start();
        String usage = run(0, "/sp");
        assertEquals(10, usage.lines().count());
        assertTrue(usage.contains("§c/sp setStart [空投名] §e//此空投将开始进行刷新"));
        assertEquals(usage, run(0, "/sp help"));
        assertEquals("§c子命令错误!\n", run(0, "/sp start a"));
        // After deop the player has no permission, so create is refused and the message names the
        // permission it needs.
        assertEquals("§c缺少权限: supply.command.create\n", run(0, "deop", "/sp create a"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void subCommandsConfigureWhatIsSaved() throws Exception {
        start();
        run(0, CONFIGURE);
        run(0, "/sp setTime a 7", "/sp setNumber a 3-5", "/sp create b");
        assertEquals("§c空投管理器中已有此空投!\n", run(0, "/sp create a"));
        assertEquals("§c物品不可为空!\n", run(0, "hold", "/sp add a"));
        assertEquals("§c请配置完整再进行刷新!\n", run(0, "/sp setStart b"));
        assertEquals("§c空投管理器中无此空投!\n", run(0, "/sp remove c"));
        run(0, "/sp remove b", "stop");

        Map<String, Object> supply = (Map<String, Object>) new Yaml().<Map<String, Object>>load(Files.readString(data())).get("supply");
        assertEquals(7, supply.get("refreshTime"));
        assertEquals(List.of(3, 4, 5), supply.get("numbers"));
        assertEquals("&c降落[x],[y],[z]", supply.get("endMessage"));
        assertEquals(List.of(1.0, 9.5), ((List<Map<String, Object>>) supply.get("locations")).stream().map(l -> l.get("x")).toList());
        assertEquals(List.of("DIAMOND", "APPLE"), ((List<Map<String, Object>>) supply.get("items")).stream().map(i -> i.get("type")).toList());
        assertEquals(List.of("a.yml"), List.of(data().getParent().toFile().list()));
    }

    @Test
    void savedSupplyIsLoadedAtStartAndRemovedStaysRemoved() throws Exception {
        start();
        run(0, CONFIGURE);
        run(0, "stop");
        String saved = Files.readString(data());
        start();
        // A supply loaded at start begins refreshing within one tick, with no setStart.
        assertTrue(run(1).startsWith("§a开始"));
        assertEquals("§c空投管理器中已有此空投!\n", run(0, "/sp create a"));
        Files.delete(data());
        // With the file deleted, stop must write the supply again, exactly as it was first saved.
        run(0, "stop");
        assertEquals(saved, Files.readString(data()));

        start();
        run(0, "/sp remove a", "stop");
        start();
        assertEquals("§c空投管理器中无此空投!\n", run(0, "/sp remove a"));
    }

    @Test
    void startedSupplyCountsDownOnceAndLandsAChest() throws Exception {
        start();
        run(0, CONFIGURE);
        assertEquals("", run(60));
        // Drops setStart's own confirmation. The start broadcast must name one of the two points
        // in block coordinates.
        String begun = run(1, "/sp setStart a").replace("§c空投开始刷新!\n", "");
        assertTrue(begun.matches("§a开始(1,64,1|9,64,-9)\n"), begun);
        // Skips the four characters of §a开始, leaving for example 9,64,-9.
        String point = begun.substring(4).trim();
        assertEquals("", run(19));
        // With time 2 and 20 ticks a second, the middle message comes 20 ticks after the start and
        // the landing comes 40 ticks after it.
        assertEquals("§e一半" + point + "\n", run(1));
        assertEquals("", run(19));
        assertEquals("§c降落" + point + "\n", run(1));
        // The landing chest holds one to three stacks, each one of the configured items.
        assertTrue(run(0, "look " + point.replace(',', ' ')).matches("CHEST \\[(DIAMOND x2|APPLE x1)(, (DIAMOND x2|APPLE x1)){0,2}\\]\n"));
        // A hundred silent ticks show that the countdown ran only once.
        assertEquals("", run(100));
    }

    @Test
    void everyPointCountAndItemTurnsUp() throws Exception {
        start();
        run(0, CONFIGURE);
        run(0, "/sp setTime a 0", "/sp setStart a");
        StringBuilder printed = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            // Over 40 rounds of 20 ticks, each looking at both points, the random draws must land
            // on each point, give an apple and fill a chest with three stacks.
            printed.append(run(20, "look 1 64 1", "look 9 64 -9"));
        }
        assertTrue(printed.toString().contains("§c降落1,64,1"));
        assertTrue(printed.toString().contains("§c降落9,64,-9"));
        assertTrue(printed.toString().contains("APPLE x1"));
        assertTrue(Pattern.compile("CHEST \\[\\w+ x\\d, \\w+ x\\d, \\w+ x\\d\\]").matcher(printed).find());
    }
}
