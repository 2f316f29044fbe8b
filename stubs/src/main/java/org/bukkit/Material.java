// Stand-in for the Bukkit API (not the real one): the block and item types the plug-in and a player use.
package org.bukkit;

public enum Material {
    AIR, CHEST, STONE, DIAMOND, IRON_INGOT, GOLD_INGOT, APPLE, BREAD, ARROW
}
