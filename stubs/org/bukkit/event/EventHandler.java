// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler { boolean ignoreCancelled() default false; }
