// Stand-in for the Bukkit API (not the real one): a world whose blocks are kept by their coordinates.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Every block not yet set is air. */
    public Block getBlockAt(Location location) {
        String key = location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
        return blocks.computeIfAbsent(key, k -> new Block());
    }
}
