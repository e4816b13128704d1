// Stand-in for NeoForge's config values.
package net.neoforged.neoforge.common;

import java.util.function.*;

public final class ModConfigSpec {
    public static final class IntValue implements Supplier<Integer> {
        /**
         * A plain field, not backed by a loaded config file.
         */
        private int value;

        public IntValue(int value) { this.value = value; }

        @Override
        public Integer get() { return value; }

        public void set(Integer value) { this.value = value; }
    }
}
