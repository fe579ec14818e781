/*
 * Runs the WelriLor plug-in end to end. Before each test, a Server on a fresh temporary folder
 * loads the plug-in from the test class path and enables it, and the player Steve then acts
 * through typed commands and clicks. command() returns the last chat message Steve received, and
 * click() returns the event's cancelled flag, so most checks compare that message with one that
 * lang() builds from the plug-in's own config. Tests that edit the copied YAML files reload or
 * restart the plug-in before they check the change.
 */
package welrilor.straix99;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in on the stand-in server as the start does, and acts as the player does.
 */
class WelriLorTest {
	/**
	 * Chat prefix already written in § colour codes; lang() puts it where %prefix% stands.
	 */
	static final String PREFIX = "§8§l[§9§l§nDeluxe§f§l§nDrugs§8§l]§7 ";

	/**
	 * A new empty folder for each test, so every test starts with no copied plug-in files.
	 */
	@TempDir
	File folder;
	Server server;
	/**
	 * JUnit makes a new instance for each test, so permissions, messages and inventory start
	 * empty.
	 */
	Player player = new Player("Steve");

	@BeforeEach
	void enable() throws Exception {
		// Run again after stop() to restart: a new plug-in instance on the same folder sees the
		// files the last one left.
		server = new Server(folder);
		server.load(getClass().getClassLoader());
	}

	File data(String path) {
		return new File(folder, "plugins/WelriLor/" + path);
	}

	void edit(String path, String from, String to) throws Exception {
		Path file = data(path).toPath();
		// Replaces every match; text that is not found leaves the file unchanged, with no error.
		Files.writeString(file, Files.readString(file, StandardCharsets.UTF_8).replace(from, to), StandardCharsets.UTF_8);
	}

	void grant(String... nodes) {
		for (String node : nodes) {
			player.addPermission(node);
		}
	}

	String command(String line) {
		server.dispatch(player, line);
		// If the command sent nothing, this still gives the last earlier message, or null if there
		// is none.
		return last();
	}

	boolean click(Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action);
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	String last() {
		List<String> messages = player.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** A lang.yml message as the player sees it, with its placeholders filled. */
	String lang(String key, String value) {
		// & becomes § before the prefix goes in, and one value fills %number%, %time% and
		// %cooldown% alike, as in lang("NonPuoiDrogarti.Cocaina", "2"). A missing key throws
		// NullPointerException here.
		return Main.getPlugin(Main.class).getCustomConfig().getString(key).replace("%player%", "Steve").replace("&", "§")
				.replace("%prefix%", PREFIX).replace("%number%", value).replace("%time%", value).replace("%cooldown%", value);
	}

	String disabled(String drug) {
		// Taken raw, with no placeholder or colour filling, so the plug-in must send this text
		// unchanged.
		return Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate." + drug);
	}

	String effects() {
		// Relies on PotionEffect.toString giving "TYPE duration amplifier", with effects listed in
		// the order each type was first added.
		return player.getActivePotionEffects().toString();
	}

	@Test
	void enableCopiesTheFilesOnceAndAnswersToBothNames() throws Exception {
		assertTrue(data("drugs.yml").isFile());
		// This edit surviving the restart shows the second enable did not copy lang.yml over it.
		edit("options/lang.yml", "Sintassi errata", "Comando sbagliato");
		server.stop();
		enable();
		String message = command("welrilor");
		assertTrue(message.contains("Comando sbagliato, Steve"), message);
		assertEquals(message, command("dd"));
		assertEquals(2, player.getMessages().size());
	}

	@Test
	void syntaxMessageIsFilled() {
		for (String line : new String[] {"welrilor", "welrilor get"}) {
			String message = command(line);
			assertTrue(message.startsWith(PREFIX) && message.contains("Steve"), message);
			assertFalse(message.contains("&") || message.contains("%"), message);
		}
	}

	@Test
	void consoleIsRefused() {
		List<String> console = new ArrayList<>();
		// A lambda serves as the sender, since CommandSender has only sendMessage; true means the
		// executor returned true.
		assertTrue(server.dispatch(console::add, "welrilor reload"));
		assertEquals(List.of(PREFIX + "§cQuesto comando può essere usato solo da un giocatore!"), console);
	}

	@Test
	void helpNeedsBothPermissions() {
		grant("welrilor.help");
		assertEquals(lang("MancanzaPermesso.Help", ""), command("welrilor help"));
		grant("welrilor.admin");
		command("welrilor help");
		// The first refusal plus twelve help lines, so index 11 is the eleventh of those lines.
		assertEquals(13, player.getMessages().size());
		assertEquals("§7/WelriLor get crack <importo>", player.getMessages().get(11));
	}

	@Test
	void reloadReadsTheEditedSwitches() throws Exception {
		assertEquals(lang("MancanzaPermesso.Reload", ""), command("welrilor reload"));
		// The drug permissions are granted, so the refusals below come from the switches read on
		// reload.
		grant("welrilor.reload", "welrilor.admin", "welrilor.cocaina", "welrilor.pipetta");
		edit("drugs.yml", "cocaina: true", "cocaina: false");
		edit("drugs.yml", "crack: true", "crack: false");
		assertEquals(lang("EseguitoConSuccesso.Reload", ""), command("welrilor reload"));
		assertEquals(disabled("cocaina"), command("welrilor get coca 1"));
		assertEquals(disabled("crack"), command("welrilor get pipa 1"));
		assertEquals(Material.AIR, player.getItemInHand().getType());
	}

	@Test
	void getGivesEachItemWithinOneStack() {
		grant("welrilor.admin");
		assertEquals(lang("MancanzaPermesso.Cocaina", ""), command("welrilor get coca 1"));
		grant("welrilor.cocaina", "welrilor.marijuana", "welrilor.xanax", "welrilor.pipetta", "welrilor.crack");
		// Columns: argument, material, display name and lang key suffix; coca, maria and pipa are
		// aliases.
		Object[][] drugs = {
				{"cocaina", Material.SUGAR, "§f§lCOCAINA", "Cocaina"}, {"coca", Material.SUGAR, "§f§lCOCAINA", "Cocaina"},
				{"marijuana", Material.SLIME_BALL, "§2§lMarijuana", "Marijuana"}, {"maria", Material.SLIME_BALL, "§2§lMarijuana", "Marijuana"},
				{"xanax", Material.BROWN_MUSHROOM, "§f§lXANAX", "Xanax"},
				{"pipetta", Material.BONE, "§7§nPipetta per crack", "Pipetta"}, {"pipa", Material.BONE, "§7§nPipetta per crack", "Pipetta"},
				{"crack", Material.GLOWSTONE_DUST, "§6§lCrack", "Crack"}};
		// Row i asks for i+1 items, so each stack is expected in the next slot and the amounts
		// tell the rows apart.
		for (int slot = 0; slot < drugs.length; slot++) {
			String amount = String.valueOf(slot + 1);
			assertEquals(lang("EseguitoConSuccesso." + drugs[slot][3], amount), command("welrilor get " + drugs[slot][0] + " " + amount));
			ItemStack item = player.getInventory().getItem(slot);
			ItemMeta meta = item.getItemMeta();
			assertEquals(drugs[slot][1], item.getType());
			assertEquals(slot + 1, item.getAmount());
			assertEquals(drugs[slot][2], meta.getDisplayName());
			assertTrue(meta.isUnbreakable() && meta.getLore().size() >= 4);
		}
		// 0 and 65 are out of range; the empty amount vanishes when dispatch trims and splits the
		// line, leaving two arguments.
		for (String amount : new String[] {"0", "65", "", "abc"}) {
			assertEquals(lang("Numero-errato", ""), command("welrilor get xanax " + amount));
		}
		assertNull(player.getInventory().getItem(drugs.length));
	}

	@Test
	void cocaineCoolsDownForTwoSeconds() throws Exception {
		grant("welrilor.admin", "welrilor.cocaina", "welrilor.reload");
		command("welrilor get coca 3");
		// A left click is cancelled and uses nothing, since the next right click still succeeds.
		assertTrue(click(Action.LEFT_CLICK_AIR));
		// Waits until 10 ms past the next whole second: at 12 345 ms it sleeps 665 ms and wakes at
		// 13 010.
		Thread.sleep(1010 - System.currentTimeMillis() % 1000);
		long used = System.currentTimeMillis();
		assertFalse(click(Action.RIGHT_CLICK_AIR));
		assertEquals(lang("TiSeiAppenaDrogato.Cocaina", "2"), last());
		assertEquals("[SPEED 3000 1, NIGHT_VISION 3000 2]", effects());
		assertEquals(List.of(Sound.ENTITY_BAT_DEATH), player.getSounds());
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(lang("NonPuoiDrogarti.Cocaina", "2"), last());
		assertEquals(2, player.getItemInHand().getAmount());
		// The cooldown's last second: the seconds left are exactly 0.
		Thread.sleep((used / 1000 + 2) * 1000 + 50 - System.currentTimeMillis());
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(lang("TiSeiAppenaDrogato.Cocaina", "2"), last());
		assertEquals(1, player.getItemInHand().getAmount());
		edit("drugs.yml", "cocaina: true", "cocaina: false");
		command("welrilor reload");
		// With the switch off, even a stack already held is refused and keeps its one item.
		assertTrue(click(Action.RIGHT_CLICK_AIR));
		assertEquals(disabled("cocaina"), last());
		assertEquals(1, player.getItemInHand().getAmount());
	}

	@Test
	void marijuanaNeedsFlintAndSteel() {
		grant("welrilor.admin", "welrilor.marijuana");
		command("welrilor get maria 2");
		click(Action.RIGHT_CLICK_AIR);
		assertTrue(last().endsWith("hai bisogno di un'accendino nell'inventario!"));
		assertEquals("[]", effects());
		// The lighter lands in slot 1, not in the hand, so the plug-in must find it outside the
		// held slot.
		player.getInventory().addItem(new ItemStack(Material.FLINT_AND_STEEL, 1));
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(lang("TiSeiAppenaDrogato.Marijuana", "20"), last());
		assertEquals("[DAMAGE_RESISTANCE 3000 5, INCREASE_DAMAGE 3000 1]", effects());
		assertEquals(1, player.getItemInHand().getAmount());
	}

	@Test
	void xanaxSetsHealthTo15() {
		grant("welrilor.admin", "welrilor.xanax");
		command("welrilor get xanax 1");
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(lang("TiSeiAppenaDrogato.Xanax", "10"), last());
		assertEquals("[DAMAGE_RESISTANCE 300 2, CONFUSION 300 1]", effects());
		assertEquals(15D, player.getHealth());
		assertEquals(Material.AIR, player.getItemInHand().getType());
	}

	@Test
	void pipeBurnsOneCrackDust() {
		grant("welrilor.admin", "welrilor.pipetta", "welrilor.crack");
		command("welrilor get pipa 1");
		click(Action.RIGHT_CLICK_AIR);
		assertTrue(last().endsWith("hai bisogno di un'accendino nell'inventario!"));
		player.getInventory().addItem(new ItemStack(Material.FLINT_AND_STEEL, 1));
		click(Action.RIGHT_CLICK_AIR);
		assertTrue(last().endsWith("hai bisogno di averne nell'inventario!"));
		command("welrilor get crack 2");
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(lang("TiSeiAppenaDrogato.Crack", "4"), last());
		assertEquals("[HUNGER 3000 3, SPEED 3000 1, JUMP 3000 1, WITHER 300 1]", effects());
		// Slot 2 holds the dust, after the pipe and the lighter: one of two was burned while the
		// pipe stays.
		assertEquals(1, player.getInventory().getItem(2).getAmount());
		assertEquals(1, player.getItemInHand().getAmount());
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(lang("NonPuoiDrogarti.Crack", "4"), last());
		assertEquals(1, player.getInventory().getItem(2).getAmount());
	}

	@Test
	void crackDustAloneTellsToUseThePipe() {
		grant("welrilor.admin", "welrilor.crack");
		command("welrilor get crack 1");
		assertFalse(click(Action.RIGHT_CLICK_AIR));
		assertTrue(last().endsWith("hai bisogno di una pipetta e un'accendino nell'inventario!"));
		assertEquals("[]", effects());
	}
}
