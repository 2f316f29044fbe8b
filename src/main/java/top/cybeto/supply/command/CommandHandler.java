/*
 * Routes every /sp command to one of the SubCommand objects held in a map keyed by lowercase name.
 * onCommand checks, in order, for no arguments, an unknown name, a missing permission node and a
 * missing supply id. At the first failed check it replies to the sender and stops, and only when
 * all pass does it hand the full args array to the chosen sub-command.
 */
package top.cybeto.supply.command;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import top.cybeto.supply.command.subcommand.AddCommand;
import top.cybeto.supply.command.subcommand.AddRefreshCommand;
import top.cybeto.supply.command.subcommand.CreateCommand;
import top.cybeto.supply.command.subcommand.HelpCommand;
import top.cybeto.supply.command.subcommand.RemoveCommand;
import top.cybeto.supply.command.subcommand.SetEndMessageCommand;
import top.cybeto.supply.command.subcommand.SetMiddleMessageCommand;
import top.cybeto.supply.command.subcommand.SetNumberCommand;
import top.cybeto.supply.command.subcommand.SetStartCommand;
import top.cybeto.supply.command.subcommand.SetStartMessageCommand;
import top.cybeto.supply.command.subcommand.SetTimeCommand;
import top.cybeto.supply.command.util.SubCommand;

public class CommandHandler implements CommandExecutor{
	
	/**
	 * All keys are lowercase literals; onCommand lowercases args[0] before every lookup, so a key
	 * with a capital letter could never be matched.
	 */
	private Map<String, SubCommand> map = new HashMap<String, SubCommand>();
	
	public CommandHandler(){
		map.put("create", new CreateCommand());
		map.put("help", new HelpCommand());
		map.put("addrefresh", new AddRefreshCommand());
		map.put("setendmessage", new SetEndMessageCommand());
		map.put("setstartmessage", new SetStartMessageCommand());
		map.put("setmiddlemessage", new SetMiddleMessageCommand());
		map.put("settime", new SetTimeCommand());
		map.put("remove", new RemoveCommand());
		map.put("add", new AddCommand());
		map.put("setnumber", new SetNumberCommand());
		map.put("setstart", new SetStartCommand());
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length<=0){
			// With no arguments the help text is sent without any permission check.
			map.get("help").execute(sender, args);
			return true;
		}
		// Lowercased in place, so the sub-command and the permission node both see the lowercase
		// form; for example "setTime" becomes "settime" and is checked against
		// supply.command.settime.
		args[0]=args[0].toLowerCase();
		if(!map.containsKey(args[0])){
			sender.sendMessage("§c子命令错误!");
			return true;
		}
		if(!sender.hasPermission("supply.command."+args[0])){
			sender.sendMessage("§c缺少权限: supply.command."+args[0]);
			return true;
		}
		// Every sub-command but help reads the supply id from args[1].
		if(args.length<2 && !args[0].equals("help")){
			sender.sendMessage("§c请输入空投名!");
			return true;
		}
		map.get(args[0]).execute(sender, args);
		// Every branch returns true, which keeps Bukkit from sending the command's usage text.
		return true;
	}

}
