/*
 * Decides when a closed backpack block is swapped for the pressurized kinetic block and when it is
 * swapped back. The placement and neighbour-notify handlers each schedule tryConvert 10 ticks
 * later for the affected position and its vertical neighbours. tryConvert converts a backpack
 * whose air upgrade is not full when a shaft above runs vertically into it. It restores an
 * existing pressurized block when any of those conditions fails. runSuppressed marks positions on
 * the current thread, so calls reaching tryConvert during a swap skip them.
 */
package com.qualanex.sophisticatedairtank.common.block;

import com.simibubi.create.content.kinetics.base.IRotate;
import com.qualanex.sophisticatedairtank.common.BackpackForgeEvent;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.registry.ModBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;

public final class PressurizedBackpackConversion {
    // Positions where conversion is skipped while a block swap is in progress
    private static final ThreadLocal<Set<BlockPos>> SUPPRESSED_POSITIONS = ThreadLocal.withInitial(HashSet::new);

    /**
     * Checks the placed position and the one below it, so placing a shaft above a backpack
     * converts that backpack.
     */
    public static void onPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        long time = event.getLevel().getLevelData().getGameTime();
        BackpackForgeEvent.delayedTasks.add(new BackpackForgeEvent.DelayedRunnable(time+10, level, () -> {
            tryConvert(level, event.getPos());
            tryConvert(level, event.getPos().below());
        }));
    }

    /**
     * Neighbour changes can affect a backpack below or above, or the block itself, so all three
     * positions are re-checked.
     */
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        long time = event.getLevel().getLevelData().getGameTime();
        BackpackForgeEvent.delayedTasks.add(new BackpackForgeEvent.DelayedRunnable(time+10, level, () -> {
            tryConvert(level, event.getPos());
            tryConvert(level, event.getPos().below());
            tryConvert(level, event.getPos().above());
        }));
    }

    public static void runSuppressed(BlockPos pos, Runnable action) {
        Set<BlockPos> positions = SUPPRESSED_POSITIONS.get();
        // The position is made immutable so the set entry's hash cannot change if the caller
        // reuses a mutable position.
        BlockPos immutablePos = pos.immutable();
        positions.add(immutablePos);
        try {
            action.run();
        } finally {
            positions.remove(immutablePos);
            if (positions.isEmpty()) SUPPRESSED_POSITIONS.remove();
        }
    }

    static void tryConvert(ServerLevel level, BlockPos pos) {
        if (SUPPRESSED_POSITIONS.get().contains(pos)) return;
        BlockState backpackState = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (backpackState.getBlock() instanceof BackpackBlock
                && blockEntity instanceof BackpackBlockEntity backpackBlockEntity) {
            // An open backpack is left alone, so it is never converted while open.
            if (backpackState.getValue(BackpackBlock.OPEN)) return;
            var upgradeWrapper = PressurizedAirUtils.find(backpackBlockEntity.getBackpackWrapper()).orElse(null);
            if (upgradeWrapper == null){
                return;
            }
            if (upgradeWrapper.isFull()) {
                return;
            }
            if (!hasVerticalShaftAbove(level, pos)){
                return;
            }

            // The stack is copied before setBlock, because setBlock destroys the original block
            // entity.
            ItemStack delegateBackpack = backpackBlockEntity.getBackpackWrapper().getBackpack().copy();
            BlockState kineticState = PressurizedBackpackBlock.copyVisualProperties(
                    backpackState,
                    ModBlocks.PRESSURIZED_BACKPACK.get().defaultBlockState()
            );
            level.setBlock(pos, kineticState, Block.UPDATE_ALL);
            if (level.getBlockEntity(pos) instanceof PressurizedBackpackBlockEntity pressurizedBlockEntity) {
                // The original state, not the kinetic one, is kept as the delegate, so a restore
                // brings back its facing and other properties.
                pressurizedBlockEntity.setDelegate(delegateBackpack, backpackState);
            }
        } else if (blockEntity instanceof PressurizedBackpackBlockEntity pressurizedEntity){
            var upgradeWrapper = pressurizedEntity.getDelegateWrapper()
                    .flatMap(PressurizedAirUtils::find).orElse(null);
            if (upgradeWrapper == null || upgradeWrapper.isFull() ||
                    !hasVerticalShaftAbove(level, pos)) {
                pressurizedEntity.restoreDelegate();
            }
        }
    }

    /**
     * True only when the block directly above is a rotating block on the Y axis with a shaft end
     * facing down. For example, a horizontal shaft fails the axis test.
     */
    private static boolean hasVerticalShaftAbove(ServerLevel level, BlockPos backpackPos) {
        BlockPos shaftPos = backpackPos.above();
        BlockState shaftState = level.getBlockState(shaftPos);
        if (shaftState.getBlock() instanceof IRotate rotate) {
            return rotate.getRotationAxis(shaftState) == Direction.Axis.Y
                    && rotate.hasShaftTowards(level, shaftPos, shaftState, Direction.DOWN);
        }
        return false;
    }

}
