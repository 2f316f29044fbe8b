/*
 * Looks up the supply named by args[1] and passes that same Supply object to
 * SupplyManager.removeSupply; an id the manager does not know only gets an error reply.
 */
package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

public class RemoveCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		Supply supply = manager.getSupply(args[1]);
		if(supply==null){
			sender.sendMessage("§c空投管理器中无此空投!");
			return ;
		}
		manager.removeSupply(supply);
		sender.sendMessage("§c成功删除空投!");
		return ;
	}

}
