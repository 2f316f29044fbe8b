/*
 * Creates a Supply whose id is args[1] and registers it with SupplyManager, unless the manager
 * already reports a supply under that id.
 */
package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

public class CreateCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		// The check runs first, so a repeated id only gets an error reply and no new Supply is
		// built.
		if(manager.hasSupply(args[1])){
			sender.sendMessage("§c空投管理器中已有此空投!");
			return ;
		}
		Supply supply = new Supply();
		supply.setId(args[1]);
		manager.addSupply(supply);
		sender.sendMessage("§c空投创建成功!");
		return ;
	}

}
