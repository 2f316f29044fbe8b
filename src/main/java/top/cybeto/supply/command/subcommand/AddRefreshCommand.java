package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import top.cybeto.supply.command.util.SubCommand;
import top.cybeto.supply.manager.SupplyManager;
import top.cybeto.supply.module.ILocation;
import top.cybeto.supply.module.Supply;

/**
 * Expects args[1] as the supply id. The sender is cast to Player, so any other sender is refused.
 */
public class AddRefreshCommand implements SubCommand{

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
		// The refresh point is the player's current position, wrapped so it can be serialized.
		supply.getLocations().add(new ILocation(((Player) sender).getLocation()));
		sender.sendMessage("§c成功添加空投刷新点!");
		return ;
	}

}
