/*
 * Turns a range argument "min-max" in args[2] into a list of every integer from min to max
 * inclusive and stores it as the supply's numbers.
 */
package top.cybeto.supply.command.subcommand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

public class SetNumberCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		Supply supply = manager.getSupply(args[1]);
		if(supply==null){
			sender.sendMessage("§c空投管理器中无此空投!");
			return ;
		}
		List<Integer> numbers = new ArrayList<Integer>();
		// For example "2-4" splits into "2" and "4" and yields [2, 3, 4]; when min is greater than
		// max the loop never runs and an empty list is stored.
		for(int i=Integer.valueOf(args[2].split("-")[0]);i<=Integer.valueOf(args[2].split("-")[1]);i++){
			numbers.add(i);
		}
		supply.setNumbers(numbers);
		sender.sendMessage("§c设置数量成功!");
		return ;
	}

}
