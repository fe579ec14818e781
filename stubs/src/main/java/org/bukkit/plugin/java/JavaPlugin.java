// Stand-in for the Bukkit server API, not the real one: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();

	Server server;
	File dataFolder;
	final List<PluginCommand> commands = new ArrayList<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The instance of that class that the server loaded last. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(LOADED.get(clazz));
	}

	public Server getServer() {
		return server;
	}

	/** plugins/<name from plugin.yml> under the server's folder. */
	public File getDataFolder() {
		return dataFolder;
	}

	/** The command plugin.yml declares under that name or alias, or null. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(name) || command.getAliases().contains(name.toLowerCase())) {
				return command;
			}
		}
		return null;
	}

	/** Copies a resource of the plug-in to the same path in its data folder. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("the plug-in has no resource " + resourcePath);
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
