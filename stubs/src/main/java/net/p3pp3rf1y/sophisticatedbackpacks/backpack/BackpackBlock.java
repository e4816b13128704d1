// Stand-in for Sophisticated Backpacks' backpack block and its state properties.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class BackpackBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final BooleanProperty LEFT_TANK = BooleanProperty.create("left_tank");
    public static final BooleanProperty RIGHT_TANK = BooleanProperty.create("right_tank");
    public static final BooleanProperty BATTERY = BooleanProperty.create("battery");
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public BackpackBlock() {
        super(Properties.of().strength(0.8F));
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(BlockStateProperties.WATERLOGGED, false)
                .setValue(LEFT_TANK, false).setValue(RIGHT_TANK, false).setValue(BATTERY, false).setValue(OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, BlockStateProperties.WATERLOGGED, LEFT_TANK, RIGHT_TANK, BATTERY, OPEN);
    }

    /** A click opens the backpack. */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only sets the open flag with no screen opened, unlike the mod's block, which opens the
        // backpack's screen for the player.
        level.setBlock(pos, state.setValue(OPEN, true), 2);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        useWithoutItem(state, level, pos, player, hit);
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BackpackBlockEntity(pos, state); }
}
