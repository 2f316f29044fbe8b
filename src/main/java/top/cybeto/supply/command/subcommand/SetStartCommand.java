/*
 * Marks the supply named by args[1] as started, but only once its start, middle and end messages
 * are all set.
 */
package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

public class SetStartCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		Supply supply = manager.getSupply(args[1]);
		if(supply==null){
			sender.sendMessage("§c空投管理器中无此空投!");
			return ;
		}
		// If any of the three messages was never set through its message sub-command, the supply
		// stays not started and the sender is asked to complete the configuration.
		if(supply.getMiddleMessage()==null || supply.getStartMessage()==null || supply.getEndMessage()==null){
			sender.sendMessage("§c请配置完整再进行刷新!");
			return ;
		}
		supply.setStart(true);
		sender.sendMessage("§c空投开始刷新!");
		return ;
	}

}
