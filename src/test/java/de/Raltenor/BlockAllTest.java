package de.Raltenor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Startet den Ersatz-Server mit dem Plugin, wie ein Bukkit-Server es lädt, und prüft, was er zeigt.
 */
class BlockAllTest {
	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream console = System.out;
	Server server;

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	// startet beim ersten Aufruf, spielt die Aktionen und gibt alle Ausgaben bis jetzt zurück
	String run(String... actions) throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		if (server == null)
			server = new Server(plugins);
		for (String action : actions)
			server.act(action);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	File config(String yaml) throws Exception {
		File file = new File(plugins, "Block-All/config.yml");
		file.getParentFile().mkdirs();
		if (yaml != null)
			Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void startWritesDefaultsKeepsDiskValuesAndSkipsDisabledListeners() throws Exception {
		File file = config("DeathMessages:\n  Enable: false\n");
		run("join Alice", "death Alice FALL");
		server.stop();
		String out = run();
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(out.startsWith("[Block all] geladen."), out);
		assertTrue(out.endsWith("[Block all] deaktiviert.\n"), out);
		assertTrue(saved.contains("Enable: false") && saved.contains("FallDamage:") && saved.contains("Silvergish:"), saved);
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
		String out = run("join Alice blockall.build", "join Bob", "Alice /build", "Alice /build", "Bob /build");
		assertTrue(out.contains("[an Alice] §aDu kannst jetzt bauen.\n[an Alice] §cDu kannst jetzt nicht mehr bauen.\n"
				+ "[an Bob] §cDazu hast du keine Rechte!"), out);
	}

	@Test
	void buildTogglesOtherPlayerAndTellsBoth() throws Exception {
		String out = run("join Alice blockall.build blockall.build.other", "join Bob", "Alice /build Bob", "Alice /build Bob");
		assertTrue(out.contains("[an Bob] &aDu kannst jetzt bauen.\n[an Alice] §aBob kann jetzt bauen (von Alice).\n"
				+ "[an Bob] &cDu kannst jetzt nicht mehr bauen.\n[an Alice] §cBob kann jetzt nicht mehr bauen (von Alice)."), out);
	}

	@Test
	void buildForOtherRefusesUnknownPlayerMissingNodeAndTwoArgs() throws Exception {
		String out = run("join Alice blockall.build blockall.build.other", "join Bob blockall.build",
				"Alice /build Carl", "Bob /build Alice", "Alice /build a b");
		assertTrue(out.contains("[an Alice] §cDieser Spieler ist nicht online!\n[an Bob] §cDazu hast du keine Rechte!\n"
				+ "[an Alice] /build [Spieler]"), out);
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
		run("join Alice blockall.build");
		File file = config(null);
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		config(saved.replace("Du kannst jetzt bauen.", "Bau los!"));
		String out = run("/block-reload", "Alice /build");
		assertTrue(out.endsWith("[Konsole] §aDie Config wurde neu geladen.\n[an Alice] §aBau los!\n"), out);
	}
}
