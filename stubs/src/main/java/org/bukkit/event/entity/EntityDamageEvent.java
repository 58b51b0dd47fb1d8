// Stand-in for the Bukkit 1.8 API: only the members this plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	private final Entity entity;

	public EntityDamageEvent(Entity damagee) {
		entity = damagee;
	}

	public Entity getEntity() {
		return entity;
	}
}
