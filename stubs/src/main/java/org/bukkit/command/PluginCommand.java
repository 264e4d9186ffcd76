// Stand-in for the Bukkit class of that name: a command of a plugin.yml, run by its plug-in until another executor is set.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin owner) {
		super(name);
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result is only returned here; Bukkit's PluginCommand then also sends the
		// command's usage text.
		return executor.onCommand(sender, this, label, args);
	}
}
