// Stand-in for Minecraft's state definition: the properties a block's states carry.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition {
    public static final class Builder<O, S> {
        public final Set<Property<?>> properties = new LinkedHashSet<>();

        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(Set.of(added));
            return this;
        }
    }
}
