// Stand-in for the Bukkit API (not the real one): a single chest of 27 slots.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {

    private final Inventory inventory = new Inventory(27);

    public Inventory getBlockInventory() {
        return inventory;
    }
}
