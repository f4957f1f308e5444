// Bukkit API stand-in.
package org.bukkit.entity;

public interface Enderman extends Entity {
}
