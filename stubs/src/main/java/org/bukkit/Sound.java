// Stand-in for the Bukkit server API, not the real one: only the sounds this plug-in plays.
package org.bukkit;

public enum Sound {
	ENTITY_BAT_DEATH, ENTITY_DONKEY_DEATH, BLOCK_DISPENSER_FAIL
}
