package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_7_R4.ItemStack;
import net.minecraft.server.v1_7_R4.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the server's start: loads the plug-in that plugin.yml names, then runs console lines until
// "stop". One player, Steve, is online.
public class Main {
	private final Player steve = new Player("Steve");
	private final CommandSender console = message -> System.out.println(message);
	private final Server server;
	private final JavaPlugin plugin;

	/**
	 * Unlike CraftBukkit's Main, which parses command-line options and boots a full server, this
	 * reads plugin.yml from the class path, creates only its declared commands and calls the main
	 * class's no-argument constructor, onLoad and onEnable in turn.
	 */
	public Main(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		Map<String, PluginCommand> commands = new HashMap<>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		server = new Server(commands);
		Bukkit.setServer(server);
		String name = (String) description.get("name");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(pluginsFolder, name), server);
		plugin.onLoad();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Main main = new Main(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			main.run(line.trim());
		}
		main.plugin.onDisable();
	}

	// Runs one console line: hold, op, deop, perm, use, or a command, typed by Steve when it starts with "/".
	public void run(String line) {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "hold":
			NBTTagCompound tag = null;
			if (words.length > 2) {
				tag = new NBTTagCompound();
				tag.setInt("mana", Integer.parseInt(words[2]));
			}
			steve.setItemInHand(CraftItemStack.asBukkitCopy(new ItemStack(Integer.parseInt(words[1]), tag)));
			break;
		case "op":
		case "deop":
			steve.setOp(words[0].equals("op"));
			break;
		case "perm":
			steve.addPermission(words[1]);
			break;
		case "use":
			server.getPluginManager().callEvent(new PlayerInteractEvent(steve));
			ItemStack held = CraftItemStack.asNMSCopy(steve.getItemInHand());
			System.out.println("Steve holds " + held.id + (held.getTag() == null ? " no tag" : " mana=" + held.getTag().getInt("mana")));
			break;
		default:
			boolean bySteve = line.startsWith("/");
			String label = words[0].substring(bySteve ? 1 : 0);
			PluginCommand command = server.getPluginCommand(label);
			if (command == null) {
				System.out.println("Unknown command");
			} else {
				command.execute(bySteve ? steve : console, label, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
