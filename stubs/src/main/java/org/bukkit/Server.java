// Stand-in for Bukkit's Server: loads the plug-in from plugin.yml and plays a typed session.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
	}

	/**
	 * Bukkit has nothing like this: it plays text lines join NAME X Y Z, shoot NAME X Y Z, or
	 * SENDER /LABEL ARGS (console for the console) until stop or end of input, then calls
	 * onDisable.
	 */
	public void run(File plugins, BufferedReader session) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
		CommandSender console = () -> "CONSOLE";
		for (String line; (line = session.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], at(words)));
				pluginManager.callEvent(new PlayerLoginEvent(players.get(words[1])));
			} else if (words[0].equals("shoot")) {
				pluginManager.callEvent(new ProjectileHitEvent(new Arrow(players.get(words[1]), at(words))));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
				plugin.onCommand(sender, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}

	private Location at(String[] words) {
		return new Location(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}
}
