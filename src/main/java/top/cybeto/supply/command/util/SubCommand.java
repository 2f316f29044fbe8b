/*
 * Contract for one subcommand handler, given the sender and its arguments.
 */
package top.cybeto.supply.command.util;

import org.bukkit.command.CommandSender;

public interface SubCommand {

    void execute(CommandSender sender, String[] args);

}
