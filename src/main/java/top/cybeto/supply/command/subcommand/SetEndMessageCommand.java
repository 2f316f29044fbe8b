/*
 * Stores args[2] as the end message of the supply named by args[1], after an error reply for an
 * unknown id.
 */
package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

public class SetEndMessageCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		Supply supply = manager.getSupply(args[1]);
		if(supply==null){
			sender.sendMessage("§c空投管理器中无此空投!");
			return ;
		}
		// CommandHandler only checks for args[1], so args[2] must be given; Bukkit splits
		// arguments at spaces, so only the first word is stored.
		supply.setEndMessage(args[2]);
		sender.sendMessage("§c成功设置空投降落提示!");
		return ;
	}

}
