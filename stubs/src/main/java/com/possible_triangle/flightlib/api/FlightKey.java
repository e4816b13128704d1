// Stand-in for FlightLib's flight keys: which entities hold each key down.
package com.possible_triangle.flightlib.api;

import java.util.*;

import net.minecraft.world.entity.*;

public enum FlightKey {
    UP, TOGGLE_ACTIVE, TOGGLE_HOVER;

    private final Set<UUID> pressed = new HashSet<>();

    public boolean isPressed(LivingEntity entity) { return pressed.contains(entity.getUUID()); }

    /** The player's input, as the client would send it. */
    public void setPressed(LivingEntity entity, boolean down) {
        if (down) pressed.add(entity.getUUID());
        else pressed.remove(entity.getUUID());
    }
}
