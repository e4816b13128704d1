// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public final class LootParams {
    public static final class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        /**
         * The level is ignored here, unlike Minecraft's builder, which keeps it.
         */
        public Builder(ServerLevel level) {
        }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getOptionalParameter(LootContextParam<T> param) { return (T) params.get(param); }
    }
}
