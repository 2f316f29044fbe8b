package top.cybeto.supply.command.subcommand;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.Supply;

/**
 * Expects args[1] as the supply id. The sender is cast to Player, so any other sender is refused.
 */
public class AddCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		SupplyManager manager = SupplyManager.getInstance();
		Supply supply = manager.getSupply(args[1]);
		if(supply==null){
			sender.sendMessage("§c空投管理器中无此空投!");
			return ;
		}
		if(!(sender instanceof Player)){
			sender.sendMessage("§c只有玩家可以使用此命令!");
			return ;
		}
		ItemStack item = ((Player) sender).getItemInHand();
		// An empty hand gives an air stack.
		if(item==null || item.getType()==Material.AIR){
			sender.sendMessage("§c物品不可为空!");
			return ;
		}
		// Adds the held stack to the supply's pool of possible items.
		supply.getItems().add(item);
		sender.sendMessage("§c成功为空投添加刷新物!");
		return ;
	}

}
