// Stand-in for the Bukkit server API, not the real one: a place in a world, which nothing here reads.
package org.bukkit;

public class Location {
}
