/*
 * Runs the stub Server in-process and checks the transcript it prints to System.out. Each test
 * sends System.out to one buffer, starts the server on its first run call, plays text actions and
 * matches substrings of everything printed so far. Each test gets its own temporary plugins
 * folder. Tests that write a config before their first run expect the plugin to read it at start,
 * while a later edit takes effect only after /block-reload. restore puts the real console back
 * after every test.
 */
package de.Raltenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import de.Raltenor.Main.Main;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Startet den Ersatz-Server mit dem Plugin, wie ein Bukkit-Server es lädt, und prüft, was er zeigt.
 */
class BlockAllTest {
	/**
	 * This is a fresh temporary folder for each test. The stub Server puts the plugin's data
	 * folder under it as plugins/<name from plugin.yml>.
	 */
	@TempDir
	File plugins;
	/**
	 * The buffer grows over all run calls of one test, so each result holds earlier output too.
	 * That is why assertions use contains or endsWith rather than equality.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * This saves the real stream when the test instance is built, before run replaces it.
	 */
	PrintStream console = System.out;
	/**
	 * The server stays null until the first run call, so a test can write config files before the
	 * plugin starts.
	 */
	Server server;

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	// startet beim ersten Aufruf, spielt die Aktionen und gibt alle Ausgaben bis jetzt zurück
	String run(String... actions) throws Exception {
		// A new autoflushing PrintStream is made on each call, but it writes into the same buffer.
		// The charset-name constructor can throw UnsupportedEncodingException, hence throws
		// Exception.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Building the stub Server reads plugin.yml from the classpath, creates the main class and
		// calls onEnable.
		if (server == null)
			server = new Server(plugins);
		for (String action : actions)
			server.act(action);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Writes the plugin's config file, or with null only creates its folder and returns the file
	 * so a test can read what the plugin saved.
	 */
	File config(String yaml) throws Exception {
		// The folder name must equal the name in plugin.yml, because the stub server builds the
		// data folder from that name.
		File file = new File(plugins, "Block-All/config.yml");
		file.getParentFile().mkdirs();
		if (yaml != null)
			Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void startWritesDefaultsKeepsDiskValuesAndSkipsDisabledListeners() throws Exception {
		// Only DeathMessages.Enable is on disk. The saved file is expected to keep that false
		// value and gain default keys such as FallDamage and Silvergish.
		File file = config("DeathMessages:\n  Enable: false\n");
		run("join Alice", "death Alice FALL");
		server.stop();
		// run() without actions only collects the output printed by stop, including the disable
		// line.
		String out = run();
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// startsWith demands that the load line is the very first thing printed.
		assertTrue(out.startsWith("[Block all] geladen."), out);
		assertTrue(out.endsWith("[Block all] deaktiviert.\n"), out);
		assertTrue(saved.contains("Enable: false") && saved.contains("FallDamage:") && saved.contains("Silvergish:"), saved);
		// With death messages turned off, the server's own default text "Alice died" stays.
		assertTrue(out.contains("[an alle] Alice died"), out);
	}

	@Test
	void noHunger() throws Exception {
		assertTrue(run("join Alice", "hunger Alice").contains("hunger Alice: abgebrochen"));
	}

	@Test
	void noRainButClearingPasses() throws Exception {
		String out = run("rain", "clear");
		assertTrue(out.contains("rain: abgebrochen") && out.contains("clear: erlaubt"), out);
	}

	@Test
	void buildTogglesOwnModeWithPermissionOnly() throws Exception {
		// Alice has only blockall.build, so her two calls switch build mode on and then off again.
		// Bob has no node and is refused.
		String out = run("join Alice blockall.build", "join Bob", "Alice /build", "Alice /build", "Bob /build");
		assertTrue(out.contains("[an Alice] §aDu kannst jetzt bauen.\n[an Alice] §cDu kannst jetzt nicht mehr bauen.\n"
				+ "[an Bob] §cDazu hast du keine Rechte!"), out);
	}

	@Test
	void buildTogglesOtherPlayerAndTellsBoth() throws Exception {
		// For another player, the target is told first and the sender second, naming both.
		String out = run("join Alice blockall.build blockall.build.other", "join Bob", "Alice /build Bob", "Alice /build Bob");
		assertTrue(out.contains("[an Bob] §aDu kannst jetzt bauen.\n[an Alice] §aBob kann jetzt bauen (von Alice).\n"
				+ "[an Bob] §cDu kannst jetzt nicht mehr bauen.\n[an Alice] §cBob kann jetzt nicht mehr bauen (von Alice)."), out);
	}

	@Test
	void buildForOtherRefusesUnknownPlayerMissingNodeAndTwoArgs() throws Exception {
		// Carl is not online, Bob lacks blockall.build.other, and two arguments are expected to
		// give only the usage line.
		String out = run("join Alice blockall.build blockall.build.other", "join Bob blockall.build",
				"Alice /build Carl", "Bob /build Alice", "Alice /build a b");
		assertTrue(out.contains("[an Alice] §cDieser Spieler ist nicht online!\n[an Bob] §cDazu hast du keine Rechte!\n"
				+ "[an Alice] /build [Spieler]"), out);
		// No refused call may change anyone's build mode.
		assertFalse(out.contains("kann jetzt"), out);
	}

	@Test
	void onlyBuildersBreakAndPlaceBlocks() throws Exception {
		String out = run("join Alice blockall.build", "break Alice", "place Alice", "Alice /build", "break Alice", "place Alice");
		assertTrue(out.contains("break Alice: abgebrochen\nplace Alice: abgebrochen\n"), out);
		assertTrue(out.contains("break Alice: erlaubt\nplace Alice: erlaubt\n"), out);
	}

	@Test
	void reloadReadsChangedConfigAndTellsSender() throws Exception {
		// The first run starts the plugin, so the config file already exists when config(null)
		// reads it back.
		run("join Alice blockall.build");
		File file = config(null);
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		config(saved.replace("Du kannst jetzt bauen.", "Bau los!"));
		// endsWith makes the reload notice go to the console and the next /build use the edited
		// text.
		String out = run("/block-reload", "Alice /build");
		assertTrue(out.endsWith("[Konsole] §aDie Config wurde neu geladen.\n[an Alice] §aBau los!\n"), out);
	}

	@Test
	void deathMessagesByCauseMobAndKiller() throws Exception {
		// SKELETON:WITHER makes the stub build a wither skeleton. hold gives Bob a sword, whose
		// name is expected with spaces instead of underscores. CONTACT is expected to keep the
		// server's default message.
		String out = run("join Alice", "join Bob", "death Alice FALL", "death Alice ENTITY_ATTACK ZOMBIE",
				"death Alice ENTITY_ATTACK SKELETON", "death Alice ENTITY_ATTACK SKELETON:WITHER",
				"hold Bob DIAMOND_SWORD", "death Alice ENTITY_ATTACK Bob", "death Alice CONTACT");
		assertTrue(out.contains("[an alle] §7Alice ist zu tief gefallen.\n[an alle] §7Alice wurde von einem Zombie getötet.\n"
				+ "[an alle] §7Alice wurde von einem Skelett getötet.\n[an alle] §7Alice wurde von einem Witherskelett getötet.\n"
				+ "[an alle] §7Alice wurde von Bob mit DIAMOND SWORD getötet.\n[an alle] Alice died\n"), out);
	}

	@Test
	void joinAndKickTextsShown() throws Exception {
		String out = run("join Alice", "kick Alice");
		assertTrue(out.contains("[an alle] §eAlice hat den Server betreten.\n[an alle] §eAlice wurde gekickt.\n"), out);
	}

	@Test
	void joinHiddenWhenMessageIsNoText() throws Exception {
		// false is a YAML boolean, not text, and no [an alle] line may appear. The stub broadcast
		// prints nothing for a null message.
		config("Messages:\n  JoinMessage: false\n");
		assertFalse(run("join Alice").contains("[an alle]"));
	}

	@Test
	void quitTextForEveryoneAndBuilderLeavesBuildMode() throws Exception {
		run("join Alice blockall.build", "join Bob", "Alice /build");
		// The Player is fetched before quit, because the stub removes it from its player map and
		// getPlayer would then return null.
		Player alice = server.getPlayer("Alice");
		String out = run("quit Alice", "quit Bob");
		assertTrue(out.contains("[an alle] §eAlice hat den Server verlassen.\n[an alle] §eBob hat den Server verlassen.\n"), out);
		// Main.build is static, so leaving build mode is checked on the shared set itself.
		assertFalse(Main.build.contains(alice));
	}

	@Test
	void fullAndWhitelistLoginTexts() throws Exception {
		// Both refusals show the configured kick text with the name filled in; Dora can still join
		// afterwards.
		String out = run("full Dora", "whitelist Dora", "join Dora");
		assertTrue(out.contains("[Login abgelehnt] Dora: §cDer Server ist voll, Dora!\n"
				+ "[Login abgelehnt] Dora: §cDer Server ist in Wartung, Dora!\n[an alle] §eDora hat den Server betreten.\n"), out);
	}

	@Test
	void motdFromListAndErrorWhenEmptied() throws Exception {
		// Either list entry is accepted; the second entry spans two lines.
		String out = run("ping");
		assertTrue(out.endsWith("[Serverliste] §6Willkommen auf dem Server!\n")
				|| out.endsWith("[Serverliste] §bViel Spaß beim Bauen!\n§7Block-All\n"), out);
		// An emptied list, after reload, prints an error on the console. The ping then keeps the
		// stub's default MOTD.
		config("Server:\n  Motd:\n    Messages: []\n");
		out = run("/block-reload", "ping");
		assertTrue(out.endsWith("[Konsole] §9[§bBlock-All§9] §e§4Your motd List is empty! Please fill in motd's or disable this function!\n"
				+ "[Serverliste] A Minecraft Server\n"), out);
	}

	@Test
	void chatColorsBreaksLinesAndColors() {
		// A literal \n, a doubled \\n and &nl each become a newline, while &a and &e become colour
		// codes.
		assertEquals("§aa\nb\nc\n§ed", Main.chatColors("&aa\\nb\\\\nc&nl&ed"));
	}
}
