// Stand-in for the Bukkit API (not the real one): one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private Material type = Material.AIR;
    private Chest state;

    public Material getType() {
        return type;
    }

    /** A chest placed here starts empty. */
    public void setType(Material type) {
        this.type = type;
        this.state = type == Material.CHEST ? new Chest() : null;
    }

    /** The chest's state, or null for a block that is no chest. */
    public Chest getState() {
        return state;
    }
}
