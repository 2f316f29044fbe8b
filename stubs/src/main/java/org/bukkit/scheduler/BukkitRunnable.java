// Stand-in for the Bukkit API (not the real one): a task that StandInServer runs on its tick thread.
package org.bukkit.scheduler;

import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /** First run after delay ticks (at least one), then every period ticks. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        StandInServer.running.schedule(this, delay, period);
    }

    public void runTaskLater(JavaPlugin plugin, long delay) {
        StandInServer.running.schedule(this, delay, 0);
    }
}
