// Stand-in for FlightLib's API: whether a control is on for an entity.
package com.possible_triangle.flightlib.api;

import net.minecraft.world.entity.*;

public interface IFlightApi {
    Companion Companion = new Companion();

    boolean isActive(ControlType type, FlightKey key, LivingEntity entity);

    final class Companion {
        private static final IFlightApi INSTANCE = (type, key, entity) -> type == ControlType.ALWAYS || key.isPressed(entity);

        public IFlightApi getINSTANCE() { return INSTANCE; }
    }
}
