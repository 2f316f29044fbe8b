/*
 * A supply drop with its candidate locations, chest sizes, loot items and three broadcast
 * messages. refresh picks a random location and item count, announces the drop, announces again
 * halfway through the interval, and at the end places a chest filled with random items. Supplies
 * are stored in configuration through serialize and rebuilt from a map by the map constructor.
 * Lombok generates the accessors, including isStart and setStart for the flag.
 */
package top.cybeto.supply.module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import lombok.Data;
import top.cybeto.supply.Entry;

@Data
public class Supply implements ConfigurationSerializable {

    private String id;

    /**
     * Never written out, so every supply built from a map is started.
     */
    private boolean isStart;

    // both in seconds
    private long lastRefreshTime;
    private long refreshTime;

    /**
     * refresh picks from each of these lists by random index, so an empty list throws
     * IndexOutOfBoundsException there.
     */
    private List<ILocation> locations = new ArrayList<>();
    private List<Integer> numbers = new ArrayList<>();
    private List<ItemStack> items = new ArrayList<>();

    private String startMessage;
    private String middleMessage;
    private String endMessage;

    @SuppressWarnings("unchecked")
    public Supply(Map<String, Object> map) {
        this.setId((String) map.get("id"));
        Object refreshTimeValue = map.get("refreshTime");
        // A missing or non-numeric value leaves the field's own value, which is still 0 at this
        // point.
        this.setRefreshTime(refreshTimeValue instanceof Number ? ((Number) refreshTimeValue).longValue() : refreshTime);
        this.setLocations((List<ILocation>) map.get("locations"));
        this.setNumbers((List<Integer>) map.get("numbers"));
        this.setItems((List<ItemStack>) map.get("items"));
        this.setStartMessage((String) map.get("startMessage"));
        this.setMiddleMessage((String) map.get("middleMessage"));
        this.setEndMessage((String) map.get("endMessage"));
        // lastRefreshTime is not restored and stays 0, so the manager's timer finds a loaded
        // supply due on its first check.
        this.setStart(true);
    }

    public void refresh() {
        // Math.random() is below 1, so the index runs from 0 to size - 1.
        ILocation iLocation = locations.get((int) (Math.random() * locations.size()));
        int number = numbers.get((int) (Math.random() * numbers.size()));

        Location location = iLocation.getLocation();
        // The expected landing time, so the timer starts no other countdown before this one has landed.
        setLastRefreshTime(System.currentTimeMillis() / 1000L + refreshTime);

        // '&' becomes the '§' color code, and [x], [y] and [z] become the chosen block
        // coordinates.
        Bukkit.broadcastMessage(startMessage.replace('&', '§')
            .replace("[x]", String.valueOf(location.getBlockX()))
            .replace("[y]", String.valueOf(location.getBlockY()))
            .replace("[z]", String.valueOf(location.getBlockZ()))
        );

        new BukkitRunnable() {
            @Override
            public void run() {
                Bukkit.broadcastMessage(middleMessage.replace('&', '§')
                        .replace("[x]", String.valueOf(location.getBlockX()))
                        .replace("[y]", String.valueOf(location.getBlockY()))
                        .replace("[z]", String.valueOf(location.getBlockZ()))
                );
            }
        }.runTaskLater(Entry.getInstance(), (refreshTime / 2) * 20);

        new BukkitRunnable() {
            @Override
            public void run() {
                Block block = location.getWorld().getBlockAt(location);
                // Whatever block was there is replaced by the chest.
                block.setType(Material.CHEST);
                Chest chest = (Chest) block.getState();
                Inventory inventory = chest.getBlockInventory();
                // Each of the number draws picks a random slot and a random item, so a slot drawn
                // twice is overwritten and the chest can hold fewer stacks than number.
                for (int i = 0; i < number; i++) {
                    inventory.setItem((int) (Math.random() * inventory.getSize()), items.get((int) (Math.random() * items.size())));
                }
                Bukkit.broadcastMessage(endMessage.replace('&', '§')
                        .replace("[x]", String.valueOf(location.getBlockX()))
                        .replace("[y]", String.valueOf(location.getBlockY()))
                        .replace("[z]", String.valueOf(location.getBlockZ()))
                );
                // The interval before the next drop counts from landing, not from the
                // announcement.
                setLastRefreshTime(System.currentTimeMillis() / 1000L);
            }
        }.runTaskLater(Entry.getInstance(), refreshTime * 20);
    }

    public Supply() {}

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("refreshTime", refreshTime);
        map.put("locations", locations);
        map.put("numbers", numbers);
        map.put("items", items);
        map.put("startMessage", startMessage);
        map.put("middleMessage", middleMessage);
        map.put("endMessage", endMessage);
        return map;
    }

}
