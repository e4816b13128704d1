// Stand-in for Create's rotating block.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Create's IRotate also has speed-level and stress-impact members.
 */
public interface IRotate {
    Direction.Axis getRotationAxis(BlockState state);

    boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face);
}
