// Bukkit API stand-in.
package org.bukkit.entity;

public interface CaveSpider extends Spider {
}
