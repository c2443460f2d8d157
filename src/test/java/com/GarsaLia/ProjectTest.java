/*
 * Drives the plug-in through the stub server in Main and checks the exact text it prints. Each
 * test gets a fresh temporary plugins folder, a new Main that loads and enables the plug-in, and
 * System.out redirected into a buffer, which restore puts back afterwards. run feeds console lines
 * to Main.run and returns only what those lines printed. Expected text is built by holds, the line
 * Main prints after each use, and cut, a warning sent to Steve followed by that line. Config
 * changes are made by rewriting config.yml on disk, then starting a new Main or running the
 * GarsaLia command.
 */
package com.GarsaLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.craftbukkit.Main;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Path config;
	private Main server;

	@Before
	public void start() throws Exception {
		// Autoflush makes each println land in out at once, and UTF-8 on both ends keeps the
		// non-ASCII message text intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Main names the data folder after plugin.yml's name, so this path holds only while that
		// name is GarsaLia.
		config = plugins.getRoot().toPath().resolve("GarsaLia/config.yml");
		server = new Main(plugins.getRoot());
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String run(String... lines) throws Exception {
		// Clearing first drops output from start-up and from earlier calls, so each call returns
		// only its own lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	private String use(int mana) throws Exception {
		return run("hold 4000 " + mana, "use");
	}

	private void edit(String from, String to) throws Exception {
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}

	private static String holds(int mana) {
		return "Steve holds 4000 mana=" + mana + "\n";
	}

	private static String cut(String tier, int mana) {
		return "[Steve] §6[泰拉稿限制] §c魔力达到" + tier + "级，已削减！\n" + holds(mana);
	}

	@Test
	public void loadWritesBundledConfigOnlyWhenMissing() throws Exception {
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
		edit("OpIgnore: true", "OpIgnore: false");
		// A second Main on the same folder keeps the edited file, because the bundled copy is
		// written only when config.yml is absent, so the op is now cut.
		server = new Main(plugins.getRoot());
		assertEquals(cut("C", 1900), run("op", "hold 4000 2500", "use"));
		assertEquals(3, run("GarsaLia").split("\n").length);
	}

	@Test
	public void manaInCRangeIsCutThenDRuleCutsAgain() throws Exception {
		assertEquals(cut("C", 1900), use(2500));
		// The item now holds mana 1900, which the test expects the D rule to cut again, down to
		// 900.
		assertEquals(cut("D", 900), run("use"));
	}

	@Test
	public void reloadCommandAppliesEditedConfig() throws Exception {
		assertEquals(cut("C", 1900), use(2500));
		edit("Mana: 2000", "Mana: 2400");
		// Splitting on the prefix gives one piece per matching message plus one, so 4 means the
		// command sent Steve three such messages.
		assertEquals(4, run("/GarsaLia").split("\\[Steve] §6").length);
		assertEquals(cut("C", 2300), use(2500));
	}

	@Test
	public void otherTiersCutToTheirOwnFloor() throws Exception {
		assertEquals(cut("B", 4900), use(5000));
		assertEquals(cut("A", 9900), use(10000));
		assertEquals(cut("S", 49900), use(50000));
		assertEquals(cut("SS", 99900), use(100000));
	}

	@Test
	public void itemsOutsideTheRuleAreLeftAlone() throws Exception {
		assertEquals(holds(999), use(999));
		assertEquals("Steve holds 4000 no tag\n", run("hold 4000", "use"));
		// Item id 1 and id 0, the empty hand, are expected to pass through unchanged whatever
		// their tag.
		assertEquals("Steve holds 1 mana=2500\n", run("hold 1 2500", "use"));
		assertEquals("Steve holds 0 no tag\n", run("hold 0", "use"));
	}

	@Test
	public void messageOffStillCutsAndLimitOffSkips() throws Exception {
		edit("Message: true", "Message: false");
		assertEquals(holds(1900), use(2500));
		edit("Limit: true", "Limit: false");
		server.run("GarsaLia");
		assertEquals(holds(2500), use(2500));
	}

	@Test
	public void permissionSkipsNonOpsAndOpIgnoreSkipsOps() throws Exception {
		// Steve has the GarsaLia.C node, first as a non-op and then as an op while OpIgnore is
		// true, and both uses are expected to stay uncut.
		run("perm GarsaLia.C");
		assertEquals(holds(2500), use(2500));
		assertEquals(holds(2500), run("op", "use"));
		edit("OpIgnore: true", "OpIgnore: false");
		server.run("GarsaLia");
		// Steve is still op here, so once OpIgnore is off, the same item is cut.
		assertEquals(cut("C", 1900), run("use"));
	}
}
