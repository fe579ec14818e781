// Stand-in for the Bukkit server API, not the real one: a plug-in as its callers see it.
package org.bukkit.plugin;

public interface Plugin {
	/** Reads the plug-in's configuration from its files again. */
	void reloadConfig();
}
