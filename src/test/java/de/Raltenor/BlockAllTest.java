package de.Raltenor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Startet den Ersatz-Server mit dem Plugin, wie ein Bukkit-Server es lädt, und prüft, was er zeigt.
 */
class BlockAllTest {
	@TempDir
	File plugins;

	// spielt die Aktionen von Start bis Stop und gibt die Ausgabe zurück
	String run(String... actions) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server server = new Server(plugins);
			for (String action : actions)
				server.act(action);
			server.stop();
		} finally {
			System.setOut(old);
		}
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
		String out = run("join Alice", "death Alice FALL");
		String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(out.startsWith("[Block all] geladen."), out);
		assertTrue(out.endsWith("[Block all] deaktiviert." + System.lineSeparator()), out);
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
}
