// Stand-in for the Bukkit enum of that name.
package org.bukkit;

public enum GameMode {
	/**
	 * Only two modes here; Bukkit also has ADVENTURE and SPECTATOR.
	 */
	SURVIVAL, CREATIVE
}
