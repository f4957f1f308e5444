// Bukkit API stand-in.
package org.bukkit.entity;

public interface Endermite extends Entity {
}
