// Stand-in for the Bukkit server API, not the real one: creates a plug-in as plugin.yml describes
// it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {
	/**
	 * Reads plugin.yml from the loader, creates its main class with the server, a data folder
	 * named after the plug-in and the commands it declares. The caller enables it.
	 */
	public static JavaPlugin loadPlugin(Server server, ClassLoader loader, File pluginsFolder)
			throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new FileNotFoundException("no plugin.yml");
			}
			description = new Yaml().load(in);
		}
		Class<?> main = Class.forName((String) description.get("main"), true, loader);
		JavaPlugin plugin = main.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands != null) {
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
				Object aliases = command.getValue() == null ? null : command.getValue().get("aliases");
				plugin.commands.add(new PluginCommand(command.getKey(), aliases instanceof List
						? (List<String>) aliases : aliases == null ? List.of() : List.of(aliases.toString())));
			}
		}
		JavaPlugin.LOADED.put(main, plugin);
		return plugin;
	}
}
