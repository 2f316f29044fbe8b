/*
 * Keeps every supply drop, loads each from its own YAML file in a data folder, and writes each
 * back to that file. The one instance is created on first access; its constructor loads the files
 * and starts a repeating task. That task checks each started supply about once per second and
 * calls its refresh when the interval has passed. Lookups match ids without regard to case.
 */
package top.cybeto.supply.manager;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

import top.cybeto.supply.Entry;
import top.cybeto.supply.module.Supply;
import top.cybeto.supply.util.FileConfigurationUtil;

public final class SupplyManager extends AbstractManager<Supply> {

    /**
     * Set on the first getInstance call and reused after that.
     */
    private static SupplyManager instance;

    /**
     * The data subfolder of the plugin folder; every supply lives in a file named after its id
     * with a .yml suffix.
     */
    private File dataFolder;

    public Supply getSupply(String id) {
        for (Supply supply : getList()) {
            if (supply.getId().equalsIgnoreCase(id)) {
                return supply;
            }
        }
        return null;
    }

    public void addSupply(Supply supply) {
        getList().add(supply);
    }

    public void removeSupply(Supply supply) {
        getList().remove(supply);
        // Deleting the file keeps the supply from being loaded again the next time the manager is
        // built.
        new File(dataFolder, supply.getId() + ".yml").delete();
    }

    public boolean hasSupply(String id) {
        for (Supply supply : getList()) {
            if (supply.getId().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves only the first supply whose id matches, ignoring case; an unknown id writes nothing.
     */
    public void save(String id) {
        for (Supply supply : getList()) {
            if (supply.getId().equalsIgnoreCase(id)) {
                save(supply);
                break;
            }
        }
    }

    public void save(Supply supply) {
        try {
            File dataFile = new File(dataFolder, supply.getId() + ".yml");
            FileConfiguration dataConfig = FileConfigurationUtil.getFileConfiguration(dataFile);
            // The whole object goes under the "supply" key, which the constructor reads back;
            // serialize leaves out isStart and lastRefreshTime.
            dataConfig.set("supply", supply);
            dataConfig.save(dataFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saves() {
        for (Supply supply : getList()) {
            save(supply);
        }
    }


    private SupplyManager() {
        this.dataFolder = new File(Entry.getInstance().getDataFolder(), "data");
        FileConfigurationUtil.createMkdir(dataFolder);
        // Each .yml file must hold a Supply under "supply"; the value is cast, so anything else
        // there fails the cast.
        for (File dataFile : dataFolder.listFiles((dir, name) -> name.endsWith(".yml"))) {
            addSupply((Supply) FileConfigurationUtil.getFileConfiguration(dataFile).get("supply"));
        }
        // Runs on the server thread every 20 ticks, with no initial delay.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Supply supply : getList()) {
                    // Supplies not started or missing any of the three messages are never refreshed,
                    // because refresh() broadcasts all of them.
                    if (!supply.isStart() ||
                            supply.getMiddleMessage() == null ||
                            supply.getStartMessage() == null ||
                            supply.getEndMessage() == null
                    ) {
                        continue;
                    }
                    // Both fields are seconds, so they are scaled to milliseconds: last 1000 and
                    // interval 300 make the supply due at 1,300,000 ms. While a drop is pending,
                    // refresh has pushed last ahead by one interval, so it cannot fire again
                    // before landing.
                    if (supply.getLastRefreshTime() * 1000 + supply.getRefreshTime() * 1000 <= System.currentTimeMillis()) {
                        supply.refresh();
                    }
                }
            }
        }.runTaskTimer(Entry.getInstance(), 0, 20);
    }


    /**
     * The first call builds the manager, which reads every data file and starts the timer.
     */
    public static SupplyManager getInstance() {
        if (instance == null) {
            synchronized (SupplyManager.class) {
                instance = new SupplyManager();
            }
        }
        return instance;
    }

}
