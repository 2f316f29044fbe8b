/*
 * Sends the sender ten usage lines, one for each sub-command registered in CommandHandler except
 * help, each with the arguments that sub-command reads.
 */
package top.cybeto.supply.command.subcommand;

import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.util.SubCommand;

public class HelpCommand implements SubCommand{

	@Override
	public void execute(CommandSender sender, String[] args) {
		// Names appear in mixed case here, which works because CommandHandler lowercases the
		// sub-command before lookup; each line puts the supply name second, matching the args[1]
		// that every sub-command except help reads.
		sender.sendMessage("§c/sp create [空投名] §e//创建一个空投");
		sender.sendMessage("§c/sp setTime [空投名] [时间/秒] §e//设置一个空投的刷新时间");
		sender.sendMessage("§c/sp setStartMessage [空投名] [提醒] §e//空投降落倒计时开始计算时(支持[x][y][z])");
		sender.sendMessage("§c/sp setMiddleMessage [空投名] [提醒] §e//空投降落倒计时至一半(支持[x][y][z])");
		sender.sendMessage("§c/sp setEndMessage [空投名] [提醒] §e//空投降落的提醒(支持[x][y][z])");
		sender.sendMessage("§c/sp addRefresh [空投名] §e//在你脚下设置一个空投刷新点");
		sender.sendMessage("§c/sp setStart [空投名] §e//此空投将开始进行刷新(重启服务器可达到同样的效果)");
		sender.sendMessage("§c/sp add [空投名] §e//将你手中的物品添加至空投可能出现的物品堆中");
		sender.sendMessage("§c/sp setNumber [空投名] [数量-数量] §e//设置一个空投内可能出现的物品数  最大几率性(0-54)");
		sender.sendMessage("§c/sp remove [空投名] §e//删除一个空投");
		return ;
	}

}
