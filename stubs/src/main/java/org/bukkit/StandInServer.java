// Stand-in for a Minecraft server (not a real one, nor part of the plug-in): it loads one plug-in jar or
// classes folder as a server does, holds one world and one player who is op, ticks 20 times a second and
// takes a line of standard input at a time: "/sp ..." (the player's), "sp ..." (the console's), tp X Y Z,
// hold [MATERIAL [AMOUNT]], op, deop, look X Y Z, stop. What senders are told prints to standard output in UTF-8.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    /** The server that Bukkit and the scheduler serve. */
    public static StandInServer running;

    public final PrintStream out;
    public final World world = new World("world");
    public final Player player;
    /** The console, which has every permission. */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final JavaPlugin plugin;
    private final String name;
    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    private static final class Task {
        final Runnable runnable;
        final long period;
        long next;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    /**
     * Loads the plug-in at pluginPath in a class loader of its own, so each start has fresh statics,
     * gives it root/plugins/NAME/ as its data folder, registers its commands and enables it.
     */
    @SuppressWarnings("unchecked")
    public StandInServer(File pluginPath, File root, PrintStream out) throws Exception {
        running = this;
        this.out = out;
        this.player = new Player(out, new Location(world, 0, 64, 0));
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(className)) {
                    Class<?> found = findLoadedClass(className);
                    if (found == null && findResource(className.replace('.', '/') + ".class") != null) {
                        found = findClass(className);
                    }
                    return found != null ? found : super.loadClass(className, resolve);
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(root, "plugins/" + name);
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            plugin.commands.put(command, new PluginCommand());
        }
        out.println("[Server] Enabling " + name + " " + description.get("version"));
        plugin.onEnable();
    }

    public void schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, tick + Math.max(1, delay), period));
    }

    /** One tick: runs each task that is due, in the order scheduled. A task that throws is reported. */
    public void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next > tick) {
                continue;
            }
            if (task.period > 0) {
                task.next += task.period;
            } else {
                tasks.remove(task);
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Takes one line of input; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "tp":
                    player.location = at(words);
                    break;
                case "hold":
                    player.itemInHand = words.length < 2 ? new ItemStack(Material.AIR, 0)
                            : new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length < 3 ? 1 : Integer.parseInt(words[2]));
                    break;
                case "op":
                case "deop":
                    player.op = words[0].equals("op");
                    break;
                case "look":
                    Block block = world.getBlockAt(at(words));
                    out.println(block.getType() + (block.getState() == null ? "" : " " + Arrays.stream(block.getState().getBlockInventory().getContents())
                            .filter(Objects::nonNull).map(ItemStack::toString).collect(Collectors.joining(", ", "[", "]"))));
                    break;
                case "stop":
                    out.println("[Server] Disabling " + name);
                    plugin.onDisable();
                    return false;
                default:
                    boolean typedByPlayer = words[0].startsWith("/");
                    String label = typedByPlayer ? words[0].substring(1) : words[0];
                    PluginCommand command = plugin.getCommand(label);
                    if (command == null) {
                        out.println("[Server] Unknown line: " + line);
                    } else {
                        command.execute(typedByPlayer ? player : console, label, Arrays.copyOfRange(words, 1, words.length));
                    }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }

    private Location at(String[] words) {
        return new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
    }

    /** java -jar bukkit-stand-in.jar PLUGIN.jar: the data folder is plugins/NAME/ under the working folder. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(new File(args[0]), new File("."), out);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                if (!server.handle(line)) {
                    return;
                }
            }
            server.tick();
            Thread.sleep(50);
        }
    }
}
