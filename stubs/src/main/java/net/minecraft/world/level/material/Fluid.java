// Stand-in for Minecraft's fluid: water or none.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this); }

    public FluidState getSource(boolean falling) { return defaultFluidState(); }

    public int getTickDelay(LevelReader level) { return 5; }
}
