/*
 * Handles /mcgive, which puts a tiered chest item into the sending operator's inventory after
 * checking the sender type, operator status and a single numeric argument of at least 2.
 */
package de.belberio.morechests.commands;

import de.belberio.morechests.util.MoreChestCreator;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MCGiveCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cYou must be a player to use this command.");
            return true;
        }
        Player player = (Player) sender;
        if (!player.isOp()) {
            player.sendMessage("§cYou must be OP to use this command.");
            return true;
        }
        if (args.length != 1) {
            player.sendMessage("§c/mcgive [Tier as number min. 2]");
            return true;
        }
        try {
            // Integer.valueOf throws NumberFormatException for input like "abc" or "2.5", and the
            // catch below answers that with the usage hint.
            Integer tier = Integer.valueOf(args[0]);
            if (tier > 1) {
                player.getInventory().addItem(MoreChestCreator.getBetterChest(tier));
                player.sendMessage("§aChest given!");
            } else {
                player.sendMessage("§c/mcgive [Tier as number min. 2]");
            }
        } catch (NumberFormatException exception) {
            player.sendMessage("§c/mcgive [Tier as number e.g. 2]");
        }
        // Returning true in every branch keeps Bukkit from printing the command's configured usage
        // on top of these messages.
        return true;
    }
}
