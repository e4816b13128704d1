// Stand-in for Create's block stress values.
package com.simibubi.create.api.stress;

import com.simibubi.create.api.registry.*;

import java.util.function.*;

import net.minecraft.world.level.block.*;

public final class BlockStressValues {
    /**
     * Only IMPACTS here; Create also has CAPACITIES.
     */
    public static final SimpleRegistry<Block, DoubleSupplier> IMPACTS = SimpleRegistry.create();
}
