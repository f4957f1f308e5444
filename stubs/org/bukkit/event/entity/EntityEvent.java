// Stand-in for the Bukkit API: the entity an event is about, and whether it was cancelled.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public abstract class EntityEvent {
    private final Entity entity;
    private boolean cancelled;

    protected EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
