// Stand-in for a Bukkit server's console, not a real server: it loads one plug-in jar, puts the
// player Steve on line and reads his actions, one a line, from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Console {
	static final String USAGE = "usage: /<command> [args] | perm <node> | give <MATERIAL> <amount> | hold <0-8> | right | left | inv | stop";

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("usage: java -jar <stand-in>.jar <plug-in>.jar");
			return;
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader());
		Server server = new Server(new File("."));
		server.load(loader);
		Player player = new Player("Steve");
		System.out.println(player.getName() + " joined the game. " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			int messages = player.getMessages().size();
			int sounds = player.getSounds().size();
			List<PotionEffect> effects = new ArrayList<>(player.getActivePotionEffects());
			double health = player.getHealth();
			boolean cancelled = false;
			try {
				cancelled = act(server, player, line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			for (String message : player.getMessages().subList(messages, player.getMessages().size())) {
				System.out.println("message: " + message);
			}
			for (Object sound : player.getSounds().subList(sounds, player.getSounds().size())) {
				System.out.println("sound: " + sound);
			}
			for (PotionEffect effect : player.getActivePotionEffects()) {
				if (!effects.contains(effect)) {
					System.out.println("effect: " + effect);
				}
			}
			if (player.getHealth() != health) {
				System.out.println("health: " + player.getHealth());
			}
			if (cancelled) {
				System.out.println("cancelled");
			}
		}
		server.stop();
	}

	/** Carries out one action of the player; true when it was a click that got cancelled. */
	static boolean act(Server server, Player player, String[] words) {
		PlayerInventory inventory = player.getInventory();
		if (words[0].startsWith("/") && words[0].length() > 1) {
			if (!server.dispatch(player, String.join(" ", words).substring(1))) {
				System.out.println("Unknown command.");
			}
		} else if (words[0].equals("perm") && words.length == 2) {
			player.addPermission(words[1]);
		} else if (words[0].equals("give") && words.length == 3) {
			// Unlike Bukkit's addItem, which first tops up matching stacks, the inventory here
			// puts the stack in the first empty slot.
			inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
		} else if (words[0].equals("hold") && words.length == 2) {
			inventory.setHeldItemSlot(Integer.parseInt(words[1]));
		} else if (words[0].equals("right") || words[0].equals("left")) {
			PlayerInteractEvent event = new PlayerInteractEvent(player, words[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR);
			server.getPluginManager().callEvent(event);
			return event.isCancelled();
		} else if (words[0].equals("inv")) {
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item != null) {
					System.out.println("slot " + slot + ": " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName()
							+ " " + item.getItemMeta().getLore() + (item.getItemMeta().isUnbreakable() ? " unbreakable" : ""));
				}
			}
			System.out.println("effects: " + player.getActivePotionEffects() + ", health: " + player.getHealth());
		} else {
			System.out.println(USAGE);
		}
		return false;
	}
}
