/*
 * Bukkit plugin entry point that, on enable, registers the /welrilor command executor and an event
 * listener, then loads lang.yml and drugs.yml from the plugin's data folder. Each loaded
 * configuration is held in a field and read by other classes through its getter. reloadConfig
 * rebuilds both from disk.
 */
package welrilor.straix99;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
	String prefix = "[WelriLor] ";
	private File customConfigFile;
	private FileConfiguration customConfig;
	
	private File drugsConfigFile;
	private FileConfiguration drugsConfig;
	@Override
	public void onEnable() {
		System.out.println(prefix + "loading...");
		System.out.println(prefix + "Made by jdoe_dev");
		
		this.getCommand("welrilor").setExecutor(new commands());
		getServer().getPluginManager().registerEvents(new drugs(), this);
		
		createCustomConfig(); //Creo config e lingue
		createDrugsConfig(); //Creo e leggo drugs.yml
		
		System.out.println(prefix + "Plugin enabled with success!");
		
	}
	
	public FileConfiguration getCustomConfig() { //Lingue
		return this.customConfig;
	}
	
	private void createCustomConfig() { //Lingue
		customConfigFile = new File(getDataFolder(), "options/lang.yml");
		// The bundled default is copied only when the file is missing, and with false saveResource
		// never overwrites, so edits on disk survive restarts.
		if (!customConfigFile.exists()) {	   
			customConfigFile.getParentFile().mkdirs(); 
			saveResource("options/lang.yml", false); 
			}
		 // A fresh configuration is built on every call, so keys deleted from the file disappear
		 // after a reload instead of lingering from the previous load.
		 customConfig= new YamlConfiguration();
		try {
		    customConfig.load(customConfigFile);
		} catch (IOException | InvalidConfigurationException e) {
		    e.printStackTrace();
		}
	}
	
	public FileConfiguration getDrugsConfig() { //Leggo drugs
		return this.drugsConfig;
	}
	
	private void createDrugsConfig() { //Leggo drugs
		drugsConfigFile = new File(getDataFolder(), "drugs.yml");
		if (!drugsConfigFile.exists()) {	   
			drugsConfigFile.getParentFile().mkdirs(); 
			saveResource("drugs.yml", false); 
			}
		 drugsConfig = new YamlConfiguration();
		try {
		    drugsConfig.load(drugsConfigFile);
		} catch (IOException | InvalidConfigurationException e) {
		    e.printStackTrace();
		}
	}
	
	/**
	 * /welrilor reload calls this: lang.yml and drugs.yml are read again from the data folder, so
	 * edits take effect without a restart.
	 */
	@Override
	public void reloadConfig() { //Ricarico lingue e drugs
		// Only these two files are reread.
		createCustomConfig();
		createDrugsConfig();
	}
	
	@Override
	public void onDisable() {
		System.out.println(prefix + "Plugin disabled with success!");

	}

}
