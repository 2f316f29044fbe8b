// Stand-in for the Bukkit API (not the real one): the stand-in server's one player.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final PrintStream out;
    public Location location;
    /** An air stack for an empty hand, as a server gives. */
    public ItemStack itemInHand = new ItemStack(Material.AIR, 0);
    /** An op has every permission; a player who is not op has none. */
    public boolean op = true;

    public Player(PrintStream out, Location location) {
        this.out = out;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }
}
