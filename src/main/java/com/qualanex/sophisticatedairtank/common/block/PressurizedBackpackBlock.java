/*
 * A Create kinetic block that stands in for a placed backpack. It is invisible, takes rotation
 * from above on a vertical axis, can be waterlogged, and carries the backpack's own state flags.
 * Its block entity holds a delegate backpack state, item and wrapper. Shape, use, item pickup,
 * comparator output, explosion handling, drops and pick-block all read from that entity, and each
 * falls back to a plain default when the entity or its delegate is absent. copyVisualProperties
 * carries facing, water and visual flags over from another state.
 */
package com.qualanex.sophisticatedairtank.common.block;

import com.simibubi.create.content.kinetics.base.HorizontalKineticBlock;
import com.simibubi.create.foundation.block.IBE;
import com.qualanex.sophisticatedairtank.registry.ModBlockEntities;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNullableByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;
import net.p3pp3rf1y.sophisticatedbackpacks.upgrades.everlasting.EverlastingUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.util.InventoryHelper;

/**
 * Parameters are nullable by default under this annotation, so the overrides below assert values
 * non-null before using them; the asserts only run when assertions are enabled.
 */
@MethodsReturnNonnullByDefault
@ParametersAreNullableByDefault
public class PressurizedBackpackBlock extends HorizontalKineticBlock implements IBE<PressurizedBackpackBlockEntity>, SimpleWaterloggedBlock {
    /**
     * This aliases the vanilla waterlogged property, so SimpleWaterloggedBlock's logic and
     * copyVisualProperties see the same property.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * PushReaction.DESTROY breaks the block when a piston pushes it, and noOcclusion keeps it from
     * hiding neighbouring faces.
     */
    public PressurizedBackpackBlock() {
        super(Properties.of()
                .mapColor(MapColor.COLOR_BROWN)
                .strength(0.8F)
                .sound(SoundType.WOOL)
                .pushReaction(PushReaction.DESTROY)
                .noOcclusion());
        // Every property set here must also be added in createBlockStateDefinition, or setValue
        // throws. The default state is north-facing, dry, with all backpack flags off.
        registerDefaultState(defaultBlockState()
                .setValue(HORIZONTAL_FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false)
                .setValue(BackpackBlock.LEFT_TANK, false)
                .setValue(BackpackBlock.RIGHT_TANK, false)
                .setValue(BackpackBlock.BATTERY, false)
                .setValue(BackpackBlock.OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED, BackpackBlock.LEFT_TANK, BackpackBlock.RIGHT_TANK, BackpackBlock.BATTERY, BackpackBlock.OPEN);
        // The superclass call adds the facing property that the default state sets.
        super.createBlockStateDefinition(builder);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        assert context != null;
        var fluidState = context.getLevel().getFluidState(context.getClickedPos());
        // A null from super means placement was refused, and it is passed through unchanged. Only
        // source water counts, because flowing water has a different fluid type than Fluids.WATER.
        var base = super.getStateForPlacement(context);
        return base == null ? null : base.setValue(WATERLOGGED, fluidState.getType() == Fluids.WATER);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        assert state != null;
        // A waterlogged state reports a still, non-falling water source, so the block acts as if
        // filled with water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        assert state != null;
        // When a neighbour changes, a water tick is scheduled so the contained water can spread
        // again, as vanilla waterlogged blocks do.
        if (state.getValue(WATERLOGGED)) { assert level != null; assert pos != null; level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level)); }
        assert direction != null; assert neighborState != null; assert level != null; assert pos != null; assert neighborPos != null;
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the top face accepts a shaft, so rotation can enter only from above.
        return face == Direction.UP;
    }

    @SuppressWarnings("unused")
    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // The axis is always vertical, whatever the facing.
        return Direction.Axis.Y;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        assert level != null; assert pos != null;
        // The outline and collision follow the delegate backpack state at this position. When the
        // entity or its delegate is missing, a full cube is used instead.
        if (level.getBlockEntity(pos) instanceof PressurizedBackpackBlockEntity be) {
            BlockState delegate = be.getDelegateState();
            if (delegate != null) {
                assert context != null;
                return delegate.getShape(level, pos, context);
            }
        }
        return Shapes.block();
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        assert level != null;
        // The client answers SUCCESS without touching the block entity. The server hands the click
        // to restoreAndUse, and returns PASS when no entity is present.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        return getBlockEntityOptional(level, pos)
                .map(be -> be.restoreAndUse(player, hit))
                .orElse(InteractionResult.PASS);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        assert level != null;
        if (level.isClientSide) {
            return ItemInteractionResult.SUCCESS;
        }
        // Without a block entity, PASS_TO_DEFAULT_BLOCK_INTERACTION lets the empty-hand path in
        // useWithoutItem run next.
        return getBlockEntityOptional(level, pos)
                .map(be -> be.restoreAndUseItem(stack, state, level, pos, player, hand, hit))
                .orElse(ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION);
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);
        // Pickup runs only on the server and only for dropped item entities.
        if (level.isClientSide || !(entity instanceof ItemEntity itemEntity)) return;
        getBlockEntityOptional(level, pos).flatMap(PressurizedBackpackBlockEntity::getDelegateWrapper).ifPresent(wrapper -> {
            // The upgrades receive a copy, so the entity's stack is changed only by the explicit
            // setItem below. For example, a 64-item stack with 40 absorbed leaves 24, and 24 < 64
            // shrinks the entity. If nothing was absorbed, the counts are equal and the entity is
            // left alone.
            ItemStack remainingStack = InventoryHelper.runPickupOnPickupResponseUpgrades(level,
                    wrapper.getUpgradeHandler(), itemEntity.getItem().copy(), false);
            if (remainingStack.getCount() < itemEntity.getItem().getCount()) {
                itemEntity.setItem(remainingStack);
            }
        });
    }

    @SuppressWarnings("unused")
    @Override
    public boolean hasAnalogOutputSignal(BlockState state) { return true; }

    @SuppressWarnings("unused")
    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // The signal is computed from the backpack's input/output inventory. It is 0 when the
        // entity or its wrapper is missing.
        return getBlockEntityOptional(level, pos)
                .flatMap(PressurizedBackpackBlockEntity::getDelegateWrapper)
                .map(wrapper -> InventoryHelper.getAnalogOutputSignal(wrapper.getInventoryForInputOutput()))
                .orElse(0);
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // The backpack counts as everlasting if it has any upgrade of that type. Only then is the
        // fixed 3.6E06F resistance used; otherwise the inherited value applies.
        boolean everlasting = getBlockEntityOptional(level, pos)
                .flatMap(PressurizedBackpackBlockEntity::getDelegateWrapper)
                .map(wrapper -> !wrapper.getUpgradeHandler().getTypeWrappers(EverlastingUpgradeItem.TYPE).isEmpty())
                .orElse(false);
        return everlasting ? 3.6E06F : super.getExplosionResistance(state, level, pos, explosion);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
        boolean everlasting = getBlockEntityOptional(level, pos)
                .flatMap(PressurizedBackpackBlockEntity::getDelegateWrapper)
                .map(wrapper -> !wrapper.getUpgradeHandler().getTypeWrappers(EverlastingUpgradeItem.TYPE).isEmpty())
                .orElse(false);
        // Entities may destroy the block only when it is not everlasting and the superclass also
        // allows it.
        return !everlasting && super.canEntityDestroy(state, level, pos, entity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // Drops a copy of the wrapped backpack item, if any
        if (builder.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof PressurizedBackpackBlockEntity be) {
            ItemStack backpack = be.getDelegateBackpack();
            return backpack.isEmpty() ? List.of() : List.of(backpack.copy());
        }
        return List.of();
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block gives a copy of the wrapped backpack, or EMPTY when no block entity is found.
        return getBlockEntityOptional(level, pos)
                .map(PressurizedBackpackBlockEntity::getDelegateBackpack)
                .map(ItemStack::copy)
                .orElse(ItemStack.EMPTY);
    }

    @Override
    public boolean isPathfindable(BlockState state, PathComputationType type) { return false; }

    public Class<PressurizedBackpackBlockEntity> getBlockEntityClass() { return PressurizedBackpackBlockEntity.class; }

    public BlockEntityType<? extends PressurizedBackpackBlockEntity> getBlockEntityType() {
        // The type is read from the registry holder on each call, so it must be registered before
        // the first block entity is created.
        return ModBlockEntities.PRESSURIZED_BACKPACK.get();
    }

    // ===== State conversion helpers =====

    /** Copies facing, waterlogging and the backpack's visual properties from one state to another,
     *  wherever both states have the property. */
    public static BlockState copyVisualProperties(BlockState from, BlockState to) {
        // The backpack's FACING becomes HORIZONTAL_FACING. Each copy below runs only when both
        // states have the property, so a missing property is skipped instead of throwing. For
        // example, a from-state facing east with LEFT_TANK true gives the to-state east and
        // LEFT_TANK true, while a from-state without OPEN leaves the to-state's OPEN as it was.
        if (from.hasProperty(BackpackBlock.FACING) && to.hasProperty(HORIZONTAL_FACING))
            to = to.setValue(HORIZONTAL_FACING, from.getValue(BackpackBlock.FACING));
        if (from.hasProperty(BlockStateProperties.WATERLOGGED) && to.hasProperty(PressurizedBackpackBlock.WATERLOGGED))
            to = to.setValue(PressurizedBackpackBlock.WATERLOGGED, from.getValue(BlockStateProperties.WATERLOGGED));
        if (from.hasProperty(BackpackBlock.LEFT_TANK) && to.hasProperty(BackpackBlock.LEFT_TANK))
            to = to.setValue(BackpackBlock.LEFT_TANK, from.getValue(BackpackBlock.LEFT_TANK));
        if (from.hasProperty(BackpackBlock.RIGHT_TANK) && to.hasProperty(BackpackBlock.RIGHT_TANK))
            to = to.setValue(BackpackBlock.RIGHT_TANK, from.getValue(BackpackBlock.RIGHT_TANK));
        if (from.hasProperty(BackpackBlock.BATTERY) && to.hasProperty(BackpackBlock.BATTERY))
            to = to.setValue(BackpackBlock.BATTERY, from.getValue(BackpackBlock.BATTERY));
        if (from.hasProperty(BackpackBlock.OPEN) && to.hasProperty(BackpackBlock.OPEN))
            to = to.setValue(BackpackBlock.OPEN, from.getValue(BackpackBlock.OPEN));
        // BlockState values are immutable, so the result is the chain of setValue copies and the
        // input states are unchanged.
        return to;
    }
}
