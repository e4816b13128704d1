// Stand-in for Create's data components.
package com.simibubi.create;

import com.mojang.serialization.*;

import net.minecraft.core.component.*;

public final class AllDataComponents {
    public static final DataComponentType<Integer> BACKTANK_AIR = DataComponentType.<Integer>builder().persistent(Codec.INT).build();
}
