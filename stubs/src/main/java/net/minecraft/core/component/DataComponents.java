// Stand-in for Minecraft's vanilla data components.
package net.minecraft.core.component;

import net.minecraft.util.*;

public final class DataComponents {
    public static final DataComponentType<Unit> FIRE_RESISTANT = DataComponentType.<Unit>builder().build();
}
