/*
 * Lets players use specially named items by clicking with them: right clicks apply potion effects,
 * a sound and a message, subject to a per-player cooldown for each kind, and left clicks are
 * cancelled. One event handler checks the held item's material and exact display name. The
 * material checks exclude one another, so at most one branch acts on a click. Each usable kind
 * reads an on/off flag from the plugin's drugs configuration and its messages from the custom
 * configuration, filling in the prefix, player name and time placeholders. Four maps keyed by
 * player UUID hold the millisecond time of the last use and are shared across every event the
 * listener receives.
 */
package welrilor.straix99;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * All state lives in the instance maps in memory, so cooldowns belong to this one listener object
 * and nothing here writes them out.
 */
public class drugs implements Listener
{

    //COOL DOWN COCAINA
    private HashMap<UUID, Long> cooldown = new HashMap<UUID, Long>();
    /**
     * The map links a player's UUID to the millisecond time of their last cocaine use, and the
     * number is the cooldown in seconds. In this code, entries are only added or overwritten,
     * never removed.
     */
    private int cooldowntime = 2;

    //COOL DOWN MARIJUANA
    private HashMap<UUID, Long> erbac = new HashMap<UUID, Long>();
    /**
     * Marijuana cooldown: same shape as the cocaine map, with a 20-second wait.
     */
    private int erbactime = 20;

    //COOL DOWN XANAX
    private HashMap<UUID, Long> xanax = new HashMap<UUID, Long>();
    /**
     * Xanax cooldown: same shape, with a 10-second wait.
     */
    private int xanaxtime = 10;

    //COOL DOWN CRACK
    private HashMap<UUID, Long> crack = new HashMap<UUID, Long>();
    /**
     * Crack cooldown: the pipe branch sets and checks this map, with a 4-second wait.
     */
    private int cracktime = 4;

    /**
     * Runs for every interaction, including ones with empty or ordinary items. A branch acts only
     * when both the material and the full display name, formatting codes included, match exactly.
     * Inside a matching branch, right clicks try to use the item and left clicks are cancelled.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e)
    {
        //PREFIX DEL PLUGIN
        String prefix = "§8§l[§9§l§nDeluxe§f§l§nDrugs§8§l]§7 ";

        Player player = e.getPlayer();

        //USARE LA COCAINA

        if(player.getInventory().getItemInHand().getType() == Material.SUGAR)
        {
            // equals is called on the literal, so an item with no custom name (a null display
            // name) simply fails the match instead of throwing.
            if("§f§lCOCAINA".equals(player.getItemInHand().getItemMeta().getDisplayName()))
            {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
                {
                    // The flag is read on each click rather than cached. A missing key reads as
                    // false in Bukkit's configuration API, which sends the click to the disabled
                    // branch.
                    if (Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.cocaina"))
                    {
                        // A player with no entry has not used this kind since the listener was
                        // created, so the else branch below applies the effect with no cooldown
                        // check.
                        if (cooldown.containsKey(player.getUniqueId())) {
                            // Both times are cut to whole seconds before subtracting. Example: a
                            // last use at 10,900 ms gives 10, plus 2 is 12. At 11,500 ms "now" is
                            // 11, leaving 1 second; at 12,000 ms it is 0. So the real wait can be
                            // a little over one second rather than two.
                            long secondsleft = ((cooldown.get(player.getUniqueId()) / 1000) + cooldowntime) - (System.currentTimeMillis() / 1000);
                            // Zero or less means the cooldown is over. A positive value is shown
                            // to the player as %time%.
                            if (secondsleft > 0) {
                                String i = secondsleft + "";
                                // The getString result is used directly, so this key must exist in
                                // the custom config. Each & becomes the section sign that the
                                // client reads as a formatting code.
                                player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("NonPuoiDrogarti.Cocaina")
                                        .replace("&", "§")
                                        .replace("%prefix%", prefix)
                                        .replace("%player%", player.getName())
                                        .replace("%time%", i));
                            } else {
                                // A volume above 1 mainly widens how far away the sound can be
                                // heard. Pitch 2 is the top of the allowed range.
                                player.playSound(player.getLocation(), Sound.ENTITY_BAT_DEATH, 20, 2);
                                // Durations are in ticks and amplifiers count from 0. So 3000
                                // ticks is 150 seconds at 20 ticks per second, and amplifier 1 is
                                // level II.
                                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3000, 1));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 3000, 2));
                                // %cooldown% shows the full cooldown length, not the time still
                                // left.
                                String i = cooldowntime + "";
                                player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Cocaina")
                                        .replace("%cooldown%", i)
                                        .replace("&", "§")
                                        .replace("%prefix%", prefix)
                                        .replace("%player%", player.getName()));
                                // The timestamp is written only on a successful use, so attempts
                                // made during the cooldown do not push it further back.
                                cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                                // Takes one from the held stack, so only the item actually used is
                                // consumed.
                                player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                            }
                            // In this branch both the blocked and the successful click are
                            // cancelled. The first-use branch below leaves the event as it is.
                            e.setCancelled(true);
                        } else {
                            // Same effects, message, timestamp and consumption as the success case
                            // above; the two copies have to be kept alike when either changes.
                            player.playSound(player.getLocation(), Sound.ENTITY_BAT_DEATH, 20, 2);
                            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3000, 1));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 3000, 2));
                            String i = cooldowntime + "";
                            player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Cocaina")
                                    .replace("%cooldown%", i)
                                    .replace("&", "§")
                                    .replace("%prefix%", prefix)
                                    .replace("%player%", player.getName()));
                            cooldown.put(player.getUniqueId(), System.currentTimeMillis());
                            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                        }
                    }
                    else
                    {
                        // When the kind is disabled, the click is cancelled and the message comes
                        // from the drugs config instead of the custom config.
                        e.setCancelled(true);
                        player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.cocaina")
                                .replace("%prefix%", prefix)
                                .replace("%player%", player.getName())
                                .replace("&", "§"));
                    }
                }
                else if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)
                {
                    // Left clicks with the named item are cancelled whether or not the kind is
                    // enabled, so the click's usual action does not go ahead.
                    e.setCancelled(true);
                }
            }
        }

        //USARE LA MARIJUANA
        if(player.getInventory().getItemInHand().getType() == Material.SLIME_BALL)
        {
            // Marijuana follows the cocaine pattern but also needs a lighter in the inventory.
            if("§2§lMarijuana".equals(player.getItemInHand().getItemMeta().getDisplayName()))
            {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
                {

                    if (Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.marijuana"))
                    {
                        // Flint and steel anywhere in the inventory is enough, and it is not used
                        // up. Without one the player gets a fixed message and the event is not
                        // cancelled.
                        if(player.getInventory().contains(Material.FLINT_AND_STEEL))
                        {
                            if (erbac.containsKey(player.getUniqueId()))
                            {
                                // Example with 20 seconds: a last use at 100,000 ms gives 100 + 20
                                // = 120. At 115,400 ms "now" is 115, so the player is told 5
                                // seconds remain.
                                long secondsleft = ((erbac.get(player.getUniqueId()) / 1000) + erbactime) - (System.currentTimeMillis() / 1000);
                                if (secondsleft > 0) {
                                    String i = secondsleft + "";
                                    player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("NonPuoiDrogarti.Marijuana")
                                            .replace("&", "§")
                                            .replace("%prefix%", prefix)
                                            .replace("%player%", player.getName())
                                            .replace("%time%", i));
                                } else {
                                    player.playSound(player.getLocation(), Sound.ENTITY_BAT_DEATH, 20, 2);
                                    // Amplifier 5 is resistance level VI and amplifier 1 is
                                    // strength level II, both for 150 seconds.
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 3000, 5));
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 3000, 1));
                                    String i = erbactime + "";
                                    player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Marijuana")
                                            .replace("&", "§")
                                            .replace("%prefix%", prefix)
                                            .replace("%player%", player.getName())
                                            .replace("%cooldown%", i));
                                    erbac.put(player.getUniqueId(), System.currentTimeMillis());
                                    player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                                }
                                // As with cocaine, cancelling here covers both the blocked and the
                                // successful click, but not the first-use path below.
                                e.setCancelled(true);
                            }
                            else
                            {
                                // Copy of the success path above, used the first time this player
                                // smokes it.
                                player.playSound(player.getLocation(), Sound.ENTITY_BAT_DEATH, 20, 2);
                                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 3000, 5));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 3000, 1));
                                String i = erbactime + "";
                                player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Marijuana")
                                        .replace("&", "§")
                                        .replace("%prefix%", prefix)
                                        .replace("%player%", player.getName())
                                        .replace("%cooldown%", i));
                                erbac.put(player.getUniqueId(), System.currentTimeMillis());
                                player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                            }
                        }
                        else
                        {
                            // This text is built in code rather than read from the config, so
                            // message changes made in the config do not affect it.
                            player.sendMessage(prefix + "§cPer fumare §4§l§nmarijuana§c hai bisogno di un'accendino nell'inventario!");
                        }
                    }
                    else
                    {
                        e.setCancelled(true);
                        // The disabled message is read from the drugs config under the marijuana
                        // key; this key must exist, since replace is called on the result
                        // directly.
                        player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.marijuana")
                                .replace("%prefix%", prefix)
                                .replace("%player%", player.getName())
                                .replace("&", "§"));
                    }

                }
                else if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)
                {
                    e.setCancelled(true);
                }
            }
        }

        //USARE LO XANAX
        if(player.getInventory().getItemInHand().getType() == Material.BROWN_MUSHROOM)
        {
            if("§f§lXANAX".equals(player.getItemInHand().getItemMeta().getDisplayName()))
            {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
                {

                    if (Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.xanax"))
                    {
                        if (xanax.containsKey(player.getUniqueId())) {
                            // 10-second cooldown with the same whole-second rounding as the other
                            // kinds.
                            long secondsleft = ((xanax.get(player.getUniqueId()) / 1000) + xanaxtime) - (System.currentTimeMillis() / 1000);
                            if (secondsleft > 0) {
                                String i = secondsleft + "";
                                player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("NonPuoiDrogarti.Xanax")
                                        .replace("&", "§")
                                        .replace("%prefix%", prefix)
                                        .replace("%player%", player.getName())
                                        .replace("%time%", i));
                            } else {
                                player.playSound(player.getLocation(), Sound.ENTITY_DONKEY_DEATH, 20, 2);
                                // 300 ticks is 15 seconds, much shorter than the 150 seconds the
                                // other kinds give.
                                player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 2));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 300, 1));
                                // Sets health to exactly 15 instead of adding to it: a player
                                // above 15 loses health and one below gains it.
                                player.setHealth(15D);
                                String i = xanaxtime + "";
                                player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Xanax")
                                        .replace("&", "§")
                                        .replace("%prefix%", prefix)
                                        .replace("%player%", player.getName())
                                        .replace("%cooldown%", i));
                                xanax.put(player.getUniqueId(), System.currentTimeMillis());
                                player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                            }
                            e.setCancelled(true);
                        }
                        else
                        {
                            // Copy of the success path above, used when the player has no xanax
                            // entry yet.
                            player.playSound(player.getLocation(), Sound.ENTITY_DONKEY_DEATH, 20, 2);
                            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 2));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 300, 1));
                            player.setHealth(15D);
                            String i = xanaxtime + "";
                            player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Xanax")
                                    .replace("&", "§")
                                    .replace("%prefix%", prefix)
                                    .replace("%player%", player.getName())
                                    .replace("%cooldown%", i));
                            xanax.put(player.getUniqueId(), System.currentTimeMillis());
                            player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                        }
                    }
                    else
                    {
                        e.setCancelled(true);
                        player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.xanax")
                                .replace("%prefix%", prefix)
                                .replace("%player%", player.getName())
                                .replace("&", "§"));
                    }

                }
                else if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)
                {
                    e.setCancelled(true);
                }
            }
        }

        //USARE PIPETTA | DEVE DARE ACCENDINO ALLA PERSONA PER POTER USARE IL CRACK

        if(player.getInventory().getItemInHand().getType() == Material.BONE)
        {
            // The pipe is the item used here. It stays in hand, and only glowstone dust is taken
            // from the inventory.
            if("§7§nPipetta per crack".equals(player.getItemInHand().getItemMeta().getDisplayName()))
            {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
                {

                    // Shares the crack flag with the glowstone branch further down, so turning it
                    // off blocks both.
                    if (Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.crack"))
                    {
                        // The checks run in order: lighter, then dust, then cooldown. A missing
                        // lighter is reported first even when dust is also missing, and neither
                        // requirement message cancels the event.
                        if(player.getInventory().contains(Material.FLINT_AND_STEEL))
                        {
                            // Any glowstone dust in the inventory passes this check, whatever its
                            // name.
                            if (player.getInventory().contains(Material.GLOWSTONE_DUST))
                            {
                                if (crack.containsKey(player.getUniqueId()))
                                {
                                    // 4-second cooldown. For example, a last use at 50,200 ms
                                    // gives 50 + 4 = 54, so at 52,900 ms the player is told 2
                                    // seconds remain.
                                    long secondsleft = ((crack.get(player.getUniqueId()) / 1000) + cracktime) - (System.currentTimeMillis() / 1000);
                                    if (secondsleft > 0) {
                                        String i = secondsleft + "";
                                        player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("NonPuoiDrogarti.Crack")
                                                .replace("&", "§")
                                                .replace("%prefix%", prefix)
                                                .replace("%player%", player.getName())
                                                .replace("%time%", i));
                                    } else {
                                        // This branch uses a different sound, at pitch 1, from the
                                        // other kinds.
                                        player.playSound(player.getLocation(), Sound.BLOCK_DISPENSER_FAIL, 20, 1);
                                        // Hunger is level IV, and speed and jump are level II, for
                                        // 150 seconds each. Wither level II lasts only 15 seconds.
                                        player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 3000, 3));
                                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3000, 1));
                                        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 3000, 1));
                                        player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 300, 1));
                                        String i = cracktime + "";
                                        player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Crack")
                                                .replace("&", "§")
                                                .replace("%prefix%", prefix)
                                                .replace("%player%", player.getName())
                                                .replace("%cooldown%", i));
                                        // The crack timestamp is set only after a successful use,
                                        // so attempts blocked by the cooldown or by missing items
                                        // never start one.
                                        crack.put(player.getUniqueId(), System.currentTimeMillis());
                                        // removeItem takes one glowstone dust from the inventory
                                        // as a whole rather than lowering the held stack, because
                                        // the pipe, not the dust, is in hand.
                                        player.getInventory().removeItem(new ItemStack(Material.GLOWSTONE_DUST, 1));
                                    }
                                    e.setCancelled(true);
                                }
                                else
                                {
                                    // Copy of the success path above, used when the player has no
                                    // crack entry yet.
                                    player.playSound(player.getLocation(), Sound.BLOCK_DISPENSER_FAIL, 20, 1);
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 3000, 3));
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 3000, 1));
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 3000, 1));
                                    player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 300, 1));
                                    String i = cracktime + "";
                                    player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("TiSeiAppenaDrogato.Crack")
                                            .replace("&", "§")
                                            .replace("%prefix%", prefix)
                                            .replace("%player%", player.getName())
                                            .replace("%cooldown%", i));
                                    crack.put(player.getUniqueId(), System.currentTimeMillis());
                                    player.getInventory().removeItem(new ItemStack(Material.GLOWSTONE_DUST, 1));
                                }
                            }
                            else
                            {
                                // Reached when a lighter is present but no glowstone dust is; the
                                // text is fixed in code.
                                player.sendMessage(prefix + "§cPer fumare §4§l§ncrack§c hai bisogno di averne nell'inventario!");
                            }
                        }
                        else
                        {
                            // Reached when there is no flint and steel; checked before the dust.
                            player.sendMessage(prefix + "§cPer fumare §4§l§ncrack§c hai bisogno di un'accendino nell'inventario!");
                        }
                    }
                    else
                    {
                        e.setCancelled(true);
                        player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.crack")
                                .replace("%prefix%", prefix)
                                .replace("%player%", player.getName())
                                .replace("&", "§"));
                    }

                }
                else if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)
                {
                    e.setCancelled(true);
                }
            }
        }

        //USARE IL CRACK | PRENDERE ACCENDINO E PIPETTA


        if(player.getInventory().getItemInHand().getType() == Material.GLOWSTONE_DUST)
        {
            // Holding the crack item itself never applies effects. A right click only tells the
            // player that a pipe and a lighter are needed.
            if("§6§lCrack".equals(player.getItemInHand().getItemMeta().getDisplayName()))
            {
                if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
                {
                    if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.crack"))
                    {
                        // While crack is enabled, this path sends the hint and leaves the event
                        // uncancelled.
                        player.sendMessage(prefix + "§cPer fumare §4§l§ncrack§c hai bisogno di una pipetta e un'accendino nell'inventario!");
                    }
                    else
                    {
                        e.setCancelled(true);
                        // Same disabled message key as the pipe branch, so both items show the
                        // same text.
                        player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.crack")
                                .replace("%prefix%", prefix)
                                .replace("%player%", player.getName())
                                .replace("&", "§"));
                    }
                }
                else if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR)
                {
                    // As in every other branch, left clicks with the named crack item are
                    // cancelled.
                    e.setCancelled(true);
                }
            }
        }
    }
}
