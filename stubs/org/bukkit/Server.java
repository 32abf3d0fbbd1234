// Ersatz (stand-in) für einen Bukkit-Server: lädt Block-All aus plugin.yml und spielt die Aktionen der Eingabe, eine pro Zeile.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = message -> System.out.println("[Konsole] " + message);
	private final JavaPlugin plugin;

	// liest plugin.yml, erzeugt die Main-Klasse und aktiviert das Plugin mit dem Datenordner plugins/<name>
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Only each command's name and usage are read, so plugin.yml aliases are not registered
		// here as Bukkit would.
		for (Map.Entry<String, Map<String, Object>> c : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet())
			commands.put(c.getKey(), new PluginCommand(c.getKey(), String.valueOf(c.getValue().get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		// Only onEnable is called; Bukkit calls onLoad before onEnable.
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		// This is an exact, case-insensitive name lookup; Bukkit's getPlayer also accepts a unique
		// name prefix.
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void stop() {
		plugin.onDisable();
	}

	// eine Aktion, wie sie main von der Eingabe liest (siehe README)
	public void act(String line) {
		String[] a = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(a, Math.min(2, a.length), a.length);
		switch (a[0]) {
		case "join": login(a[1], Result.ALLOWED, null, rest); break;
		case "full": login(a[1], Result.KICK_FULL, "The server is full!", rest); break;
		case "whitelist": login(a[1], Result.KICK_WHITELIST, "You are not white-listed on this server!", rest); break;
		case "break": show(line, call(new BlockBreakEvent(player(a[1])))); break;
		case "place": show(line, call(new BlockPlaceEvent(player(a[1])))); break;
		case "hunger": player(a[1]); show(line, call(new FoodLevelChangeEvent())); break;
		case "rain": case "clear": show(line, call(new WeatherChangeEvent(a[0].equals("rain")))); break;
		case "hold": player(a[1]).getInventory().setItemInHand(new ItemStack(Material.valueOf(a[2]))); break;
		case "ping": System.out.println("[Serverliste] " + call(new ServerListPingEvent("A Minecraft Server")).getMotd()); break;
		case "death": death(player(a[1]), DamageCause.valueOf(a[2]), a.length > 3 ? entity(a[3]) : null); break;
		case "kick": kick(player(a[1])); break;
		case "quit": quit(player(a[1])); break;
		default:
			if (a[0].startsWith("/"))
				command(console, a[0], Arrays.copyOfRange(a, 1, a.length));
			else if (a.length > 1 && a[1].startsWith("/"))
				command(player(a[0]), a[1], rest);
			else
				System.out.println("Unbekannte Aktion: " + line);
		}
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	private static void show(String line, Event event) {
		System.out.println(line + ": " + (event.isCancelled() ? "abgebrochen" : "erlaubt"));
	}

	private static void broadcast(String message) {
		if (message != null)
			System.out.println("[an alle] " + message);
	}

	private Player player(String name) {
		if (getPlayer(name) == null)
			throw new IllegalArgumentException(name + " ist nicht online");
		return getPlayer(name);
	}

	// ein Spieler, ein EntityType oder SKELETON:WITHER
	private Entity entity(String name) {
		String[] type = name.split(":");
		if (getPlayer(name) != null)
			return getPlayer(name);
		if (type[0].equals("SKELETON"))
			return new Skeleton(Skeleton.SkeletonType.valueOf(type.length > 1 ? type[1] : "NORMAL"));
		return new Entity(EntityType.valueOf(name));
	}

	private void login(String name, Result result, String kickMessage, String[] nodes) {
		Player p = new Player(name, new HashSet<>(Arrays.asList(nodes)));
		PlayerLoginEvent login = call(new PlayerLoginEvent(p, result, kickMessage));
		// The result passed in decides the login, not the event. A listener cannot allow or refuse
		// a login here, unlike in Bukkit.
		if (result != Result.ALLOWED) {
			System.out.println("[Login abgelehnt] " + name + ": " + login.getKickMessage());
			return;
		}
		players.put(name.toLowerCase(), p);
		broadcast(call(new PlayerJoinEvent(p, name + " joined the game")).getJoinMessage());
	}

	private void death(Player p, DamageCause cause, Entity killer) {
		p.setLastDamageCause(killer == null ? new EntityDamageEvent(cause) : new EntityDamageByEntityEvent(killer, cause));
		broadcast(call(new PlayerDeathEvent(p, p.getName() + " died")).getDeathMessage());
	}

	private void kick(Player p) {
		PlayerKickEvent kick = call(new PlayerKickEvent(p, p.getName() + " left the game"));
		if (kick.isCancelled()) {
			show("kick " + p.getName(), kick);
			return;
		}
		remove(p);
		broadcast(kick.getLeaveMessage());
	}

	private void quit(Player p) {
		PlayerQuitEvent quit = call(new PlayerQuitEvent(p, p.getName() + " left the game"));
		remove(p);
		broadcast(quit.getQuitMessage());
	}

	private void remove(Player p) {
		players.remove(p.getName().toLowerCase());
		p.setOnline(false);
	}

	private void command(CommandSender sender, String text, String[] args) {
		PluginCommand command = commands.get(text.substring(1).toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.execute(sender, text.substring(1), args);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (System.console() == null)
				System.out.println("> " + line);
			try {
				if (!line.trim().isEmpty())
					server.act(line);
			} catch (RuntimeException e) {
				System.out.println("Fehler: " + e);
			}
		}
		server.stop();
	}
}
