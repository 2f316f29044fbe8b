package top.cybeto.supply;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

import top.cybeto.supply.command.CommandHandler;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.ILocation;
import top.cybeto.supply.module.Supply;

/**
 * Minecraft-Supply(MC-Supply) Plugin.
 */
public class Entry extends JavaPlugin {
	/**
	 * Set in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static Entry instance;
	
	/** Initialize the Supply.class and the ILocation.class ConfigurationSerialization.
	 *  Register the CommandExecutor- CommandHandler.java
	 */
	public void onEnable(){
		Entry.instance=this;
		// Registered before any config is read, so saved Supply and ILocation entries can be
		// deserialized.
		ConfigurationSerialization.registerClass(Supply.class);
		ConfigurationSerialization.registerClass(ILocation.class);
		SupplyManager.getInstance();
		this.getCommand("sp").setExecutor(new CommandHandler());
	}
	
	/** When server shutdown , supplies will be saved. */
	public void onDisable(){
		// Supplies are written to storage only here, at shutdown.
		SupplyManager.getInstance().saves();
	}
	
	public static Entry getInstance(){
		return Entry.instance;
	}
}
