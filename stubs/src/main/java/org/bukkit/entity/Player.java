// Stand-in for the Bukkit interface of that name: a player who has just joined, standing at the world's spawn.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private static int nextEntityId = 1;
	private final String name;
	private final World world;
	private final int entityId = nextEntityId++;
	private final long joined = System.currentTimeMillis();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public String getCustomName() {
		return null;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public int getEntityId() {
		return entityId;
	}

	/**
	 * In this stub, health, food level and air are fixed values, while Bukkit reports the player's
	 * current values.
	 */
	public double getHealth() {
		return 20;
	}

	public int getFoodLevel() {
		return 20;
	}

	public int getRemainingAir() {
		return 300;
	}

	public float getExhaustion() {
		return 0;
	}

	public float getExp() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}

	public int getTotalExperience() {
		return 0;
	}

	public int getTicksLived() {
		return (int) ((System.currentTimeMillis() - joined) / 50);
	}

	public Location getLocation() {
		// Here this is always the same spot in the player's world, unlike Bukkit, which gives
		// where the player stands.
		return new Location(world, 0.5, 64, 0.5);
	}

	public Location getBedSpawnLocation() {
		return null;
	}

	public World getWorld() {
		return world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** A line starting with / runs as this player's command; any other goes to everyone. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.getConsoleSender().sendMessage(name + " issued server command: " + message);
			Bukkit.dispatchCommand(this, message.substring(1));
		} else {
			Bukkit.getServer().broadcastMessage("<" + name + "> " + message);
		}
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}
}
