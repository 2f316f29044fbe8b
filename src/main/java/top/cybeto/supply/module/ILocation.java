/*
 * Keeps a Location as a world name and coordinates: serialize writes the keys world, x, y and z
 * for a configuration, the Map constructor reads the same keys back, and getLocation finds the
 * world again by its name.
 */
package top.cybeto.supply.module;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

import lombok.Data;

/**
 * A Location kept by its world's name, so it can be saved and the world found again when loaded.
 */
@Data
public class ILocation implements ConfigurationSerializable {

    private String world;
    private double x;
    private double y;
    private double z;

    public ILocation(Location location) {
        this.setWorld(location.getWorld().getName());
        this.setX(location.getX());
        this.setY(location.getY());
        this.setZ(location.getZ());
    }

    public ILocation(Map<String, Object> map) {
        this.setWorld((String) map.get("world"));
        // Reading through Number rather than Double also accepts a whole value that YAML loads as
        // an Integer.
        this.setX(((Number) map.get("x")).doubleValue());
        this.setY(((Number) map.get("y")).doubleValue());
        this.setZ(((Number) map.get("z")).doubleValue());
    }

    public Location getLocation() {
        // A world that is not loaded gives a Location whose world is null.
        return new Location(Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("world", world);
        map.put("x", x);
        map.put("y", y);
        map.put("z", z);
        return map;
    }

}
