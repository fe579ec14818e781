// Stand-in for the Bukkit server API, not the real one: a configuration read from a file, whose
// values are found by dotted paths through its nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {
	protected Map<?, ?> root = new HashMap<>();

	public abstract void load(File file) throws IOException, InvalidConfigurationException;

	/** The value at a path such as "EseguitoConSuccesso.Cocaina", or null. */
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
