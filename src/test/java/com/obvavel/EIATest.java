/*
 * Runs the plug-in end to end on the text-session Server and checks what it prints. Each play call
 * starts a new Server, so between calls within one test only the config file in the temporary
 * plugins folder keeps state, and every session begins with Steve joining at 0 0 0.
 */
package com.obvavel;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class EIATest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String play(String session) throws Exception {
		return play(new BufferedReader(new StringReader("join Steve 0 0 0\n" + session)));
	}

	private String play(BufferedReader session) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The finally block restores System.out even when the run throws, so later output is not
		// captured into this buffer.
		System.setOut(new PrintStream(out, true));
		try {
			new Server().run(plugins.getRoot(), session);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	private static void has(String out, String... texts) {
		for (String text : texts) {
			assertTrue(text, out.contains(text));
		}
	}

	@Test
	public void helpPages() throws Exception {
		has(play("Steve /a\nSteve /a list\nSteve /a arrow list"), "Abilities List", "List Arrow Abilities", "/a arrow use fire");
	}

	@Test
	public void bombArrow() throws Exception {
		has(play("Steve /a arrow use bomb\nshoot Steve 5 6 7"), "explosion at 5 6 7 power 4.0\nArrow removed");
	}

	@Test
	public void blindingArrowReachesTwoBlocks() throws Exception {
		// Alex is 2 blocks from the hit on each axis and Bob is 3 away on x.
		String out = play("join Alex 7 7 7\njoin Bob 8 5 5\nSteve /a arrow use blind\nshoot Steve 5 5 5");
		has(out, "Alex gets BLINDNESS 200", "Alex gets CONFUSION 200", "[Alex] \u00a7cSteve shot you");
		assertFalse(out.contains("Bob gets"));
	}

	@Test
	public void fireArrow() throws Exception {
		has(play("join Alex 6 6 6\nSteve /a arrow use fire\nshoot Steve 5 5 5"), "Alex burns for 200 ticks\nblock at 5 5 5 set to 51\nArrow removed");
	}

	@Test
	public void wrongArgumentAndConsoleAreRefused() throws Exception {
		// The explosion at 1 1 1 shows that the bomb choice still holds after the ice line.
		has(play("Steve /a arrow use bomb\nSteve /a arrow use ice\nshoot Steve 1 1 1\nconsole /a arrow use bomb"),
				"Incorrect argument!", "explosion at 1 1 1", "[CONSOLE] This command can only be run by a player");
	}

	@Test
	public void loginSetsEmptyAndKeepsTypeAcrossRestart() throws Exception {
		has(play("") + new String(Files.readAllBytes(config())), "You need to set your arrow type!", "Steve: EMPTY");
		play("Steve /a arrow use fire");
		has(play(""), "Your arrow type is: FIRE");
	}

	@Test
	public void reloadTakesInForceSetting() throws Exception {
		String out = play(new BufferedReader(new StringReader("join Steve 0 0 0\nshoot Steve 1 1 1\nSteve /a reload\nshoot Steve 1 1 1")) {
			public String readLine() throws IOException {
				String line = super.readLine();
				// Server reads lines one at a time, so this runs after the first shot is handled
				// and before the reload command runs; only the second shot sees force set.
				if ("Steve /a reload".equals(line)) {
					Files.write(config(), "settings:\n  force: true".getBytes());
				}
				return line;
			}
		});
		// indexOf takes the first Arrow removed, so the shot before the reload must not remove its
		// arrow.
		assertTrue(out.indexOf("Arrow removed") > out.indexOf("Config files reloaded!"));
		has(out, "This server requires you set your Arrow type.");
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("EIA/config.yml");
	}
}
