// Stand-in for the Bukkit server API, not the real one: a YAML configuration file, parsed by
// SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public void load(File file) throws IOException, InvalidConfigurationException {
		String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
		Object loaded;
		try {
			loaded = new Yaml().load(text);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(file + " is not valid YAML", e);
		}
		if (loaded != null && !(loaded instanceof Map)) {
			throw new InvalidConfigurationException(file + " does not hold a map of keys", null);
		}
		// Keeps SnakeYAML's map as it is, whereas Bukkit turns nested maps into its own sections.
		root = loaded == null ? new HashMap<>() : (Map<?, ?>) loaded;
	}
}
