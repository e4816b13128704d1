// Stand-in for Create's block with a typed block entity.
package com.simibubi.create.foundation.block;

import com.simibubi.create.content.kinetics.base.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    @Override
    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return getBlockEntityType().create(pos, state); }

    @Override
    default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        // Never null here; Create returns null unless the entity class is a smart block entity.
        return (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof KineticBlockEntity kinetic) kinetic.tick();
        };
    }

    default Optional<T> getBlockEntityOptional(BlockGetter level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return getBlockEntityClass().isInstance(blockEntity) ? Optional.of(getBlockEntityClass().cast(blockEntity)) : Optional.empty();
    }
}
