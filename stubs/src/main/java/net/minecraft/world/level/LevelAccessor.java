// Stand-in for Minecraft's level accessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.*;

public interface LevelAccessor extends LevelReader {
    LevelData getLevelData();

    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
}
