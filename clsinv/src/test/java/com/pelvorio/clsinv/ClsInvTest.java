/*
 * Loads the ClsInv plug-in from target/classes into the stubs' Server and runs console lines
 * against it. The Server writes everything into one in-memory buffer: console replies, chat,
 * player messages prefixed with the player's name, and log records prefixed with their level. Each
 * test sends lines through run, which empties the buffer first, and then checks the text or the
 * inventory dump from inv. Before each test the data folder's config.yml is deleted, so the
 * plug-in starts from the defaults in its jar.
 */
package com.pelvorio.clsinv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** ClsInv as the stand-in server loads it from target/classes, driven by console lines. */
class ClsInvTest {
	private static final String CONSOLE_ONLY = "[Steve] \u00A7cOnly the console can use this command.";
	/**
	 * After a clear with armour, the armour slots hold AIR stacks rather than null, and every
	 * storage slot is empty.
	 */
	private static final String CLEARED = "held: null, helmet: ItemStack{AIR x 1}, chestplate: ItemStack{AIR x 1}, leggings: ItemStack{AIR x 1}, boots: ItemStack{AIR x 1}, other: []";
	/**
	 * Kept across load() calls, so output from a reloaded server goes into the same buffer.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// The data folder is target/ClsInv, which is the parent of target/classes plus the
		// plug-in's name. The clsEmpties test writes its own config here, so without this delete
		// that config would carry over into later tests.
		Files.deleteIfExists(Path.of("target/ClsInv/config.yml"));
		load();
	}

	private void load() throws Exception {
		// A new Server points Bukkit's static server at itself and replaces the root log handlers,
		// so this instance takes over everything from any earlier one.
		server = new Server(new PrintStream(output, true));
		server.loadPlugin(new File("target/classes"));
		// Steve joins the world named world, at 0.5, 64, 0.5.
		server.command("join Steve");
	}

	private String run(String... lines) {
		// Only the text from these lines is returned. A line that throws shows up in that text as
		// "Could not run", not as an exception.
		output.reset();
		for (String line : lines) {
			server.command(line);
		}
		return output.toString();
	}

	@Test
	void startsWritesItsConfigAndStops() {
		// The buffer still holds the output from loading in @BeforeEach, including the enable log
		// line.
		assertTrue(output.toString().contains("CLSINV successfully activated!"));
		assertTrue(Files.exists(Path.of("target/ClsInv/config.yml")));
		output.reset();
		server.stop();
		assertTrue(output.toString().contains("CLSINV successfully deactivated!"));
	}

	@Test
	void showsItsVersion() {
		assertEquals("ClsInv Version 1.0.0.0\n", run("clsinv"));
	}

	@Test
	void showsTheHelpMenuForHelpAndQuestionMark() {
		// The number of parts minus one is the number of matches: one menu from each of the two
		// lines gives 2.
		assertEquals(2, run("clsinv help", "clsinv ?").split(">Help Menu").length - 1);
	}

	@Test
	void getplayerLogsThePlayerAndDumpsAllWithD() {
		// The lower-case name still matches, because Server.getPlayer lowercases names, and the
		// UUID is computed from the name, so it is fixed.
		String brief = run("clsinv getplayer steve");
		assertTrue(brief.contains("DisplayName:Steve") && brief.contains("CustomName:null") && brief.contains("UUID:5627dd98-e6be-3c21-b8a8-e92344183641"));
		assertFalse(brief.contains("Health:"));
		String all = run("clsinv getplayer Steve -d");
		assertTrue(all.contains("Health:20.0") && all.contains("FoodLevel:20") && all.contains("Air:300") && all.contains("BedSpawnLocation:null"));
		assertTrue(all.contains("Location:Location{world=world,x=0.5,y=64.0,z=0.5}"));
	}

	@Test
	void getplayerRefusesAMissingNameAnOfflinePlayerAndPlayers() {
		assertTrue(run("clsinv getplayer Alex").contains("Could not find an Online player by that name."));
		assertEquals("You must specify a Player!\n", run("clsinv getplayer"));
		assertTrue(run("as Steve /clsinv getplayer Alex").contains(CONSOLE_ONLY));
	}

	@Test
	void clsEmptiesTheStorageAndWithAAlsoTheArmour() throws Exception {
		// The diamond goes into slot 0, and sethat moves it to the helmet. Coal then fills slot 0
		// and logs fill slot 1, and cls empties both.
		run("give Steve Diamond 1", "as Steve /clsinv sethat", "give Steve Coal 64", "give Steve Log 2", "clsinv cls Steve");
		assertTrue(run("inv Steve").startsWith("held: null, helmet: ItemStack{DIAMOND x 1}, chestplate: null, leggings: null, boots: null, other: []"));
		assertTrue(run("clsinv cls Steve -a").contains("[Steve] Your Inventory was Reset."));
		assertTrue(run("inv Steve").startsWith(CLEARED));
		// getConfig reads the file only once per plug-in instance, so the new setting is picked up
		// by stopping and loading a fresh server.
		server.stop();
		Files.writeString(Path.of("target/ClsInv/config.yml"), "config:\n  clear-armor-on-clear: true\n");
		load();
		run("give Steve Diamond 1", "as Steve /clsinv sethat", "clsinv cls Steve");
		// With the setting on, a plain cls clears the armour as well.
		assertTrue(run("inv Steve").startsWith(CLEARED));
	}

	@Test
	void clsRefusesAMissingNameAnOfflinePlayerAndPlayers() {
		assertEquals("You must specify a Player!\n", run("clsinv cls"));
		assertEquals("That player is not Online!\n", run("clsinv cls Alex"));
		assertTrue(run("as Steve /clsinv cls Alex").contains(CONSOLE_ONLY));
	}

	@Test
	void sethatSwapsTheHeldItemAndTheHelmet() {
		String said = run("give Steve Diamond 1", "as Steve /clsinv sethat");
		assertTrue(said.contains("[Steve] \u00A7aYour hat is now the item that was in your hand."));
		assertTrue(run("inv Steve").startsWith("held: null, helmet: ItemStack{DIAMOND x 1},"));
	}

	@Test
	void cctpWarpsAndClearsOnlyACreativePlayerWhoIsNoOp() {
		// A survival player keeps the item. The plug-in still sends warp as Steve, and the stub
		// answers that it is unknown.
		assertTrue(run("give Steve Diamond 1", "as Steve /clsinv cctp spawn").contains("[Steve] Unknown command: warp spawn\n"));
		assertTrue(run("inv Steve").startsWith("held: ItemStack{DIAMOND x 1}"));
		run("gamemode creative Steve", "as Steve /clsinv cctp spawn");
		assertTrue(run("inv Steve").startsWith(CLEARED));
		// Steve is still creative, but as an op he is not cleared.
		run("op Steve", "give Steve Diamond 1", "as Steve /clsinv cctp spawn");
		assertTrue(run("inv Steve").startsWith("held: ItemStack{DIAMOND x 1}"));
		assertEquals("You need to be a Player to use this.\n", run("clsinv cctp spawn"));
	}

	@Test
	void cctpaAsksTheTargetForATeleport() {
		assertTrue(run("as Steve /clsinv cctpa x").contains("[Steve] Unknown command: tpa x\n"));
	}

	@Test
	void homesRunTheirCommandAfterClearingACreativePlayer() {
		// Each pair is a subcommand and the command line it sends as the player.
		String[][] homes = { { "ccihome", "is home" }, { "esshome", "home" }, { "factionshome", "f home" }, { "plothome", "plot home" }, { "ccphome", "p home" } };
		run("gamemode creative Steve");
		for (String[] home : homes) {
			// Steve gets one coal each time, so the clear can be seen in the inventory.
			assertTrue(run("give Steve Coal 1", "as Steve /clsinv " + home[0]).contains("[Steve] Unknown command: " + home[1] + "\n"));
			assertTrue(run("inv Steve").startsWith(CLEARED), home[0]);
		}
	}

	@Test
	void parkourwinRewardsAPlayerInTheHub() {
		// Alex joins world_hub, but the plug-in's mv tp line names World_Hub, and the test expects
		// the reward anyway.
		String said = run("join Alex world_hub", "clsinv parkourwin Alex");
		// The text in angle brackets is a broadcast from Player.chat, so the plug-in made Alex
		// chat.
		assertTrue(said.contains("<Alex> Congratulations on completing Parkour!") && said.contains("[Alex] Unknown command: mv tp World_Hub"));
		assertTrue(run("inv Alex").contains("DIAMOND x 64}, helmet: null, chestplate: null, leggings: null, boots: null, other: [ItemStack{GOLD_INGOT x 64}, ItemStack{COAL x 64}, ItemStack{LOG x 256}]"));
	}

	@Test
	void parkourwinRefusesOtherWorldsOfflinePlayersAndPlayers() {
		String said = run("clsinv parkourwin Steve");
		// say broadcasts the line without translating the & code, and the [Server] prefix comes
		// from say.
		assertTrue(said.contains("[Server] &4ParkourWin Failed! Steve is not in the Correct World!") && said.contains("[Server] Steve is in world. Steve needs to be in World_Hub"));
		assertTrue(run("inv Steve").startsWith("held: null"));
		assertTrue(run("clsinv parkourwin Bob").contains("[Server] &4ParkourGetPlayer Failed! Bob is not on the Server!"));
		assertTrue(run("as Steve /clsinv parkourwin Steve").contains("[Steve] You need to be a Console to use this."));
	}

	@Test
	void refusesAnUnknownArgument() {
		assertEquals("Argument 'foo' not recognised. Type Help or ? for help.\n", run("clsinv foo"));
	}

	@Test
	void helpmeGreetsTheConsoleAndAPlayer() {
		// The [INFO] prefix comes from the Server's log handler, so the plug-in logs this reply
		// instead of sending it.
		assertEquals("[INFO] You're a Console! Hello!\n", run("helpme"));
		assertTrue(run("as Steve /helpme").contains("[Steve] Hello Steve. You're a Player!"));
	}
}
