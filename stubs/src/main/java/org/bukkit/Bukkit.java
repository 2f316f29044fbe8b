// Stand-in for the Bukkit API (not the real one): only the calls the plug-in makes, served by StandInServer.
package org.bukkit;

public final class Bukkit {

    public static void broadcastMessage(String message) {
        StandInServer.running.out.println(message);
    }

    /** The stand-in server holds one world; any other name gives null. */
    public static World getWorld(String name) {
        World world = StandInServer.running.world;
        return world.getName().equals(name) ? world : null;
    }

    private Bukkit() {}
}
