// Stand-in for the Bukkit interface of that name.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
