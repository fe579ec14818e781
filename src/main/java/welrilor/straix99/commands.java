package welrilor.straix99;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Handles /welrilor with no argument, reload, help, or get <drug> <amount>. Every reply after
 * the first argument depends on both lang.yml and drugs.yml being loaded.
 */
public class commands implements CommandExecutor {
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This text fills %prefix% in every language message. It already uses § codes, and it is
		// inserted after the & conversion, so that step never touches it.
		String prefix = "§8§l[§9§l§nDeluxe§f§l§nDrugs§8§l]§7 ";
		Plugin plugin = Main.getPlugin(Main.class);
		// Every reply below goes to a player, so the console and command blocks are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + "§cQuesto comando può essere usato solo da un giocatore!");
			return true;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("welrilor") || cmd.getName().equalsIgnoreCase("dd")) { //COMANDO PRINCIPALE
			if (args.length == 0) { //SE NON HO IPOTIZZATO L'ARGS 0 DEL COMANDO
				
				
					// Every lang.yml message goes through the same steps in this order: fill
					// %player%, turn & color codes into §, then fill %prefix%.
					player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Sintassi-errata").replace("%player%", player.getName())
							.replace("&", "§").replace("%prefix%", prefix));
			
		}else if (args[0].equalsIgnoreCase("reload")) { //ELSE SE HO IPOTIZZATO IL RELOAD COME ARGS 0
				// Each subcommand needs its own permission and also welrilor.admin. Holding
				// only one of the two gets the missing-permission message.
				if (player.hasPermission("welrilor.reload") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
					 
				plugin.reloadConfig(); //AGGIORNA LA CONFIG
				player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Reload").replace("%player%", player.getName())
						.replace("&", "§").replace("%prefix%", prefix));
					
				}else {
					player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Reload").replace("%player%", player.getName())
							.replace("&", "§").replace("%prefix%", prefix));
				}
				
		}else if(args[0].equalsIgnoreCase("get")) { //ELSE SE HO IPOTIZZATO IL GET COME ARGS 0
			// A get with no drug name gets the syntax message. A drug name that matches no branch
			// below sends no reply at all.
			if (args.length == 1) { //SE NON HO IPOTIZZATO L'ARGS 1 
				player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Sintassi-errata").replace("%player%", player.getName())
						.replace("&", "§").replace("%prefix%", prefix));
			}else if (args[1].equalsIgnoreCase("cocaina") || args[1].equalsIgnoreCase("coca")) { //SE HO IPOTIZZATO LA COCAINA COME ARGS 1
				// The drugs.yml switch is checked before permissions. A disabled drug therefore
				// answers with its DrogheDisabilitate text even to a player without permission.
				if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.cocaina") == true) { //LEGGO DROGHE SE è STATA ATTIVATA 
					if (player.hasPermission("welrilor.cocaina") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
					
						// A missing amount gets the wrong-number message instead of a default
						// quantity.
						if (args.length == 2) { //E SE NON HO IPOTIZZATO LA QUANTITà
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "cocav"));
						}else {
							int cocav = amount(args[2]);
							// Amounts from 1 to 64 limit a gift to one full stack. For example,
							// "get coca 10" adds 10 renamed sugar items, and 0 or 65 gets the
							// wrong-number message.
							if (cocav >= 1 && cocav <= 64) { //Se la quantità è reale (compresa tra 1 e 64)
							// The item is plain sugar. It is set apart only by the display name
							// and lore below.
							ItemStack cocaina = new ItemStack(Material.SUGAR, cocav); //QUESTO è QUEL CHE DARà
							ItemMeta cocameta = cocaina.getItemMeta();
							cocameta.setDisplayName("§f§lCOCAINA");
							ArrayList<String> cocalore = new ArrayList<String>();
							String divisor = "§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---";
							
							cocalore.add(divisor);
							cocalore.add("§fQuesta droga ti darà un effetto");
							cocalore.add("§7di velocità e di visione notturna");
							cocalore.add("§fPer usare: §8§l[§f§nCLICK-Destro§8§l]");
							cocalore.add(divisor);
							cocameta.setLore(cocalore);
							// Every drug and pipe item is made unbreakable the same way.
							cocameta.setUnbreakable(true);
							cocaina.setItemMeta(cocameta);
							player.getInventory().addItem(cocaina);
							player.updateInventory();
							
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Cocaina").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", String.valueOf(cocav)));
							} else {
								player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
										.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "cocav"));
							}
							
						}
					
					}else { //SE LE PERMISSION SON NON PRESENTI
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Cocaina").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix));
					}
				} else { //LEGGO DROGHE SE NON è STATA ATTIVATA
					// Disabled texts are sent exactly as stored in drugs.yml, without placeholder
					// filling or & conversion.
					player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.cocaina"));
				}
				
			
			}else if(args[1].equalsIgnoreCase("marijuana") || args[1].equalsIgnoreCase("maria")) { //SE HO IPOTIZZATO LA MARIJUANA COME ARGS 1
				if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.marijuana") == true) { //LEGGO DROGHE SE è STATA ATTIVATA 
					if (player.hasPermission("welrilor.marijuana") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
						if (args.length == 2) { //E SE NON HO IPOTIZZATO LA QUANTITà
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "marjv"));
						}else {
							int marjv = amount(args[2]);
							if (marjv >= 1 && marjv <= 64) { //Se la quantità è reale (compresa tra 1 e 64)
							// Marijuana is a renamed slime ball. It follows the same 1 to 64 rule,
							// lore layout and confirmation flow as cocaine.
							ItemStack marijuana = new ItemStack(Material.SLIME_BALL, marjv); //QUESTO è QUEL CHE DARà
							ItemMeta marjmeta = marijuana.getItemMeta();
							marjmeta.setDisplayName("§2§lMarijuana");
							ArrayList<String> marjlore = new ArrayList<String>();
							String divisor = "§a§l§m---§2§l§m---§a§l§m---§2§l§m---§a§l§m---§2§l§m---§a§l§m---§2§l§m---§a§l§m---§2§l§m---";
							
							marjlore.add(divisor);
							marjlore.add("§aSballati un po frèro");
							marjlore.add("§2Otterai resistenza e forza");
							marjlore.add("§aPer usare: §8§l[§2§nCLICK-Destro§8§l]");
							marjlore.add(divisor);
							marjmeta.setLore(marjlore);
							marjmeta.setUnbreakable(true);
							marijuana.setItemMeta(marjmeta);
							
							player.getInventory().addItem(marijuana);
							player.updateInventory();
							
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Marijuana").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", String.valueOf(marjv)));
							} else {
								player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
										.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "marjv"));
							}
						}
						
					}else { //SE LE PERMISSION SON NON PRESENTI
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Marijuana").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix));
					}
				}else { //LEGGO DROGHE SE NON è STATA ATTIVATA
					player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.marijuana"));
				}
				
				
			}else if(args[1].equalsIgnoreCase("xanax")) { //SE HO IPOTIZZATO IL XANAX COME ARGS 1
				if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.xanax") == true) { //LEGGO DROGHE SE è STATA ATTIVATA 
					if (player.hasPermission("welrilor.xanax") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
						
						
						if (args.length == 2) { //E SE NON HO IPOTIZZATO LA QUANTITà
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "xanav"));
						}else {
							int xanav = amount(args[2]);
							if (xanav >= 1 && xanav <= 64) { //Se la quantità è reale (compresa tra 1 e 64)
							
							
							// Xanax is a renamed brown mushroom built the same way.
							ItemStack xanax = new ItemStack(Material.BROWN_MUSHROOM, xanav); //QUESTO è QUEL CHE DARà
							ItemMeta xanmeta = xanax.getItemMeta();
							xanmeta.setDisplayName("§f§lXANAX");
							ArrayList<String> xanlore = new ArrayList<String>();
							String divisor = "§6§l§m---§5§l§m---§4§l§m---§3§l§m---§2§l§m---§1§l§m---§9§l§m---§b§l§m---§d§l§m---§a§l§m---";
							
							xanlore.add(divisor);
							xanlore.add("§7Usa lo xanax E ti sentirai talmente");
							xanlore.add("§7tanto bene da non subire piu danno");
							xanlore.add("§7Per usare: §f§l[§7§nCLICK-Destro§f§l]");
							xanlore.add(divisor);
							xanmeta.setLore(xanlore);
							xanmeta.setUnbreakable(true);
							xanax.setItemMeta(xanmeta);
							
							
							// In this branch and in the pipe and crack branches, the confirmation
							// is sent before the item is added. The cocaine and marijuana branches
							// add the item first.
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Xanax").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", String.valueOf(xanav)));
							player.getInventory().addItem(xanax);
							player.updateInventory();
							}else {
								player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
										.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "xanav"));
							}
						}
					}else { //SE LE PERMISSION SON NON PRESENTI
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Xanax").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix));
					}
				}else { //LEGGO DROGHE SE NON è STATA ATTIVATA
					player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.xanax"));
				}
				
			}else if(args[1].equalsIgnoreCase("pipetta") || args[1].equalsIgnoreCase("pipa")) { //SE HO IPOTIZZATO IL PIPETTA COME ARGS 1
				// The pipe has no switch of its own. It reads Droghe.crack and the crack disabled
				// text, so turning crack off also blocks the pipe.
				if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.crack") == true) { //LEGGO DROGHE SE è STATA ATTIVATA 
					// The pipe still has its own permission, welrilor.pipetta, separate from
					// welrilor.crack.
					if (player.hasPermission("welrilor.pipetta") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
					
					if (args.length == 2) { //E SE NON HO IPOTIZZATO LA QUANTITà
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "pipav"));
					}else {
						int pipav = amount(args[2]);
						if (pipav >= 1 && pipav <= 64) { //Se la quantità è reale (compresa tra 1 e 64)
						
						
						// The pipe is a renamed bone with the 1 to 64 amount limit.
						ItemStack pipa = new ItemStack(Material.BONE, pipav); //QUESTO è QUEL CHE DARà
						ItemMeta pipmeta = pipa.getItemMeta();
						pipmeta.setDisplayName("§7§nPipetta per crack");
						ArrayList<String> piplore = new ArrayList<String>();
						String divisor = "§6§l§m---§5§l§m---§4§l§m---§3§l§m---§2§l§m---§1§l§m---§9§l§m---§b§l§m---§d§l§m---§a§l§m---";
						
						piplore.add(divisor);
						piplore.add("§eUsa la pipetta per farti di crack");
						piplore.add("§ePer usare: §8§l[§6§nCLICK-Destro§8§l]");
						piplore.add(divisor);
						pipmeta.setLore(piplore);
						pipmeta.setUnbreakable(true);
						pipa.setItemMeta(pipmeta);
						
						
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Pipetta").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix).replace("%number%", String.valueOf(pipav)));
						player.getInventory().addItem(pipa);
						player.updateInventory();
						}else {
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "pipav"));
						}
					}
					}else { //SE LE PERMISSION SON NON PRESENTI
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Pipetta").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix));
					}
				}else { //LEGGO DROGHE SE NON è STATA ATTIVATA
					player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.crack"));
				}
			}else if(args[1].equalsIgnoreCase("crack")) { //SE HO IPOTIZZATO IL CRACK COME ARGS 1
				if(Main.getPlugin(Main.class).getDrugsConfig().getBoolean("Droghe.crack") == true) { //LEGGO DROGHE SE è STATA ATTIVATA 
					if (player.hasPermission("welrilor.crack") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
						if (args.length == 2) { //E SE NON HO IPOTIZZATO LA QUANTITà
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "crackv"));
						}else {
							int crackv = amount(args[2]);
							if (crackv >= 1 && crackv <= 64) { //Se la quantità è reale (compresa tra 1 e 64)
							// Crack is renamed glowstone dust. Its lore tells the player to use it
							// with the pipe item.
							ItemStack crack = new ItemStack(Material.GLOWSTONE_DUST, crackv); //QUESTO è QUEL CHE DARà
							ItemMeta crackmeta = crack.getItemMeta();
							crackmeta.setDisplayName("§6§lCrack");
							ArrayList<String> cracklore = new ArrayList<String>();
							String divisor = "§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---§e§l§m---§6§l§m---";
							
							cracklore.add(divisor);
							cracklore.add("§eUsa il crack per sentirti piu forte e energetico");
							cracklore.add("§ePer usare: Usa una §7§nPipetta per crack");
							cracklore.add(divisor);
							crackmeta.setLore(cracklore);
							crackmeta.setUnbreakable(true);
							crack.setItemMeta(crackmeta);
							
							
							player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("EseguitoConSuccesso.Crack").replace("%player%", player.getName())
									.replace("&", "§").replace("%prefix%", prefix).replace("%number%", String.valueOf(crackv)));
							player.getInventory().addItem(crack);
							player.updateInventory();
							} else {
								player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("Numero-errato").replace("%player%", player.getName())
										.replace("&", "§").replace("%prefix%", prefix).replace("%number%", "crackv"));
							}
						}
						
					}else { //SE LE PERMISSION SON NON PRESENTI
						player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Crack").replace("%player%", player.getName())
								.replace("&", "§").replace("%prefix%", prefix));
					}
				}else { //LEGGO DROGHE SE NON è STATA ATTIVATA
					player.sendMessage(Main.getPlugin(Main.class).getDrugsConfig().getString("DrogheDisabilitate.crack"));
				}
				
			}
			
			
		}else if(args[0].equalsIgnoreCase("help")) { //ELSE SE HO IPOTIZZATO IL HELP COME ARGS 0
			// Help needs welrilor.help plus welrilor.admin. The listed lines are fixed text,
			// not read from lang.yml, so editing lang.yml does not change them.
			if (player.hasPermission("welrilor.help") && player.hasPermission("welrilor.admin")) { //SE LE PERMISSION SON PRESENTI
				
				String divisor = "§9§l§m---§f§l§m---§9§l§m---§f§l§m---§9§l§m---§f§l§m---§9§l§m---§f§l§m---§9§l§m---§f§l§m---";
				
				player.sendMessage(divisor);
				player.sendMessage(prefix);
				player.sendMessage("§7Plugin made by jdoe_dev");
				player.sendMessage("§8§lCommands:");
				player.sendMessage("§7/WelriLor help");
				player.sendMessage("§7/WelriLor reload");
				player.sendMessage("§7/WelriLor get cocaina <importo>");
				player.sendMessage("§7/WelriLor get marijuana <importo>");
				player.sendMessage("§7/WelriLor get xanax <importo>");
				player.sendMessage("§7/WelriLor get pipetta <importo>");
				player.sendMessage("§7/WelriLor get crack <importo>");
				player.sendMessage(divisor);
			
			}else { //SE LE PERMISSION SON NON PRESENTI
				player.sendMessage(Main.getPlugin(Main.class).getCustomConfig().getString("MancanzaPermesso.Help").replace("%player%", player.getName())
						.replace("&", "§").replace("%prefix%", prefix));
			}
		}
		}
			// The handler always returns true, so Bukkit never prints the command's usage text,
			// even for an unmatched argument.
			return true; //COMANDO FUNZIONANTE
		}
	
	/**
	 * The amount typed after the drug name, or 0 when it is not a whole number, so that it gets the
	 * wrong-number message.
	 */
	private int amount(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
		
	}
