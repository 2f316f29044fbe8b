// Stand-in for the Bukkit API (not the real one): a type and an amount, saved and loaded as YAML.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class ItemStack implements ConfigurationSerializable {

    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Map<String, Object> map) {
        this(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue());
    }

    public Material getType() {
        return type;
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", type.name());
        map.put("amount", amount);
        return map;
    }

    @Override
    public String toString() {
        return type + " x" + amount;
    }
}
