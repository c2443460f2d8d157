package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* Stand-in for the CraftBukkit 1.7.10 server: marks a listener's event method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
