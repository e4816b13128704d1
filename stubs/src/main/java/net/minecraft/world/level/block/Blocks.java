// Stand-in for Minecraft's vanilla blocks: air and water.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public final class Blocks {
    /**
     * Full block shape here; Minecraft's air has none.
     */
    public static final Block AIR = new Block(Block.Properties.of());
    public static final Block WATER = new Block(Block.Properties.of()) {
        @Override
        public FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
    };
}
