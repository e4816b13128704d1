/*
 * Tests the charging station, a block that takes the place of a placed backpack. A closed backpack
 * with the air upgrade, under a shaft turning about the vertical axis, becomes the charging block
 * after some ticks. It then charges from the shaft's speed and returns to a closed backpack block
 * once full. A click or losing the shaft also restores it. Other checks cover what the block does
 * on the held backpack's behalf: drops, clone stack, item pickup, comparator output, explosion
 * resistance and waterlogging. They also cover saving and reloading, and the charging particles
 * drawn on a client copy.
 */
package com.qualanex.sophisticatedairtank;

import static com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE;
import static net.minecraft.core.Direction.Axis.X;
import static net.minecraft.core.Direction.Axis.Y;
import static net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock.OPEN;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.sophisticatedairtank.common.BackpackForgeEvent;
import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlock;
import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlockEntity;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.registry.ModBlocks;
import com.simibubi.create.content.kinetics.base.IRotate;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;

import org.junit.jupiter.api.Test;

class ChargingStationTest {
    /** Stands for Create's shaft: it turns about its axis and has a shaft face at each end. */
    static final class Shaft extends Block implements IRotate {
        /**
         * Only the axis is stored; both overrides answer from it alone.
         */
        private final Direction.Axis axis;

        Shaft(Direction.Axis axis) {
            super(Properties.of());
            this.axis = axis;
        }

        public Direction.Axis getRotationAxis(BlockState state) { return axis; }

        /**
         * A shaft on the Y axis offers a face downward toward the backpack below it, while one on
         * the X axis does not. The sideways case in the second test relies on this.
         */
        public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) { return face.getAxis() == axis; }
    }

    /** Stands for the game's cobblestone: a plain item that stacks to 64. */
    private static final Item COBBLESTONE = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "cobblestone"), new Item(new Item.Properties()));

    private final ServerLevel level = Game.level();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final PressurizedBackpackBlock station = ModBlocks.PRESSURIZED_BACKPACK.get();

    /**
     * Places a backpack block facing east, open or closed, gives its block entity the backpack
     * stack, puts a shaft above it, and runs 11 ticks. After that an eligible backpack has been
     * replaced by the charging block. Callers that then use charging() depend on that.
     */
    private ItemStack place(ItemStack backpack, boolean open, Direction.Axis shaftAxis) {
        BlockState state = net.p3pp3rf1y.sophisticatedbackpacks.init.ModBlocks.BACKPACK.get().defaultBlockState();
        level.setBlock(pos, state.setValue(BackpackBlock.FACING, Direction.EAST).setValue(OPEN, open), Block.UPDATE_ALL);
        ((BackpackBlockEntity) level.getBlockEntity(pos)).setBackpack(backpack);
        level.setBlock(pos.above(), new Shaft(shaftAxis).defaultBlockState(), Block.UPDATE_ALL);
        ticks(11);
        return backpack;
    }

    private ItemStack place() {
        return place(Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE), false, Y);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    /**
     * The cast fails if the block at pos is still, or again, a plain backpack.
     */
    private PressurizedBackpackBlockEntity charging() {
        return (PressurizedBackpackBlockEntity) level.getBlockEntity(pos);
    }

    private int chargedAir() {
        // Reads the air through the charging block's delegate backpack. It throws if the block has
        // no delegate or the backpack lacks the air upgrade.
        return PressurizedAirUtils.find(charging().getDelegateWrapper().orElseThrow()).orElseThrow().getAir();
    }

    private boolean isBackpack() {
        return level.getBlockState(pos).getBlock() instanceof BackpackBlock;
    }

    @Test
    void backpackUnderATurningShaftChargesAndComesBackFull() {
        place();
        assertEquals(Direction.EAST, level.getBlockState(pos).getValue(PressurizedBackpackBlock.HORIZONTAL_FACING));
        // At speed 160 each tick adds 3 air, so 1 + 179 = 180 ticks fill the 540 capacity exactly.
        // At that point the block must be a closed backpack again, still facing east, and the
        // confirm sound has played.
        charging().setSpeed(160);
        ticks(1);
        assertEquals(3, chargedAir());
        ticks(179);
        assertTrue(isBackpack() && !level.getBlockState(pos).getValue(OPEN));
        assertEquals(Direction.EAST, level.getBlockState(pos).getValue(BackpackBlock.FACING));
        assertEquals(540, PressurizedAirUtils.find(((BackpackBlockEntity) level.getBlockEntity(pos)).getBackpackWrapper()).orElseThrow().getAir());
        assertTrue(level.effects.contains("sound create:confirm"));
    }

    @Test
    void stoppedOrWaterloggedDoesNotChargeAndOpenFullEmptyOrSidewaysIsNotConverted() {
        place();
        ticks(5);
        // Waterlogging the converted block stops charging even at speed 256, so the air stays 0.
        level.setBlock(pos, level.getBlockState(pos).setValue(PressurizedBackpackBlock.WATERLOGGED, true), 2);
        charging().setSpeed(256);
        ticks(5);
        assertEquals(0, chargedAir());
        ItemStack full = Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE);
        Game.air(full).addAir(540);
        // Each of these placements must stay a plain backpack block: one open, one already full,
        // one without the air upgrade, and one under a shaft turned sideways on the X axis.
        place(Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE), true, Y);
        assertTrue(isBackpack());
        place(full, false, Y);
        assertTrue(isBackpack());
        place(Game.backpack(BACKPACK), false, Y);
        assertTrue(isBackpack());
        place(Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE), false, X);
        assertTrue(isBackpack());
    }

    @Test
    void clicksRestoreAndReplayAndLosingTheShaftRestores() {
        Player player = Game.player(level);
        BlockHitResult hit = new BlockHitResult(pos);
        // Clicking with an empty hand, through either use path, restores a closed backpack at
        // once. The click is then replayed on the backpack, which is open three ticks later.
        for (int withItem = 0; withItem < 2; withItem++) {
            place();
            if (withItem == 0) level.getBlockState(pos).useWithoutItem(level, player, hit);
            else level.getBlockState(pos).useItemOn(ItemStack.EMPTY, level, player, InteractionHand.MAIN_HAND, hit);
            assertFalse(level.getBlockState(pos).getValue(OPEN));
            ticks(3);
            assertTrue(level.getBlockState(pos).getValue(OPEN));
        }
        place();
        // Removing the shaft restores the backpack within the 11 ticks that placing took.
        level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        ticks(11);
        assertTrue(isBackpack());
    }

    @Test
    void blockBehavesAsItsBackpackTakesItemsAndChargesOnAfterLoading() {
        // A diamond backpack with the everlasting and pickup upgrades, converted like any other.
        ItemStack backpack = place(Game.backpack(DIAMOND_BACKPACK, PRESSURIZED_AIR_UPGRADE, EVERLASTING_UPGRADE, PICKUP_UPGRADE), false, Y);
        BlockState state = level.getBlockState(pos);
        ItemStack drop = station.getDrops(state, new LootParams.Builder(level).withParameter(LootContextParams.BLOCK_ENTITY, charging())).get(0);
        // The drop has the backpack's item but is not the delegate stack instance, and the same
        // holds for the clone stack.
        assertTrue(drop != charging().getDelegateBackpack() && drop.getItem() == backpack.getItem());
        assertNotSame(charging().getDelegateBackpack(), station.getCloneItemStack(level, pos, state));
        ItemEntity item = new ItemEntity(level, new ItemStack(COBBLESTONE, 20));
        assertEquals(0, station.getAnalogOutputSignal(state, level, pos));
        // The pickup upgrade lets the block take all 20 cobblestone from an item entity inside it,
        // and the comparator then reads 1.
        station.entityInside(state, level, pos, item);
        assertTrue(item.getItem().isEmpty());
        assertEquals(1, station.getAnalogOutputSignal(state, level, pos));
        // The 108 slots of 64 hold 6892 more; the rest stays on the entity.
        ItemEntity tooMany = new ItemEntity(level, new ItemStack(COBBLESTONE, 7000));
        station.entityInside(state, level, pos, tooMany);
        // 7000 - 6892 leaves 108 on the entity, and the full backpack drives the comparator to 15.
        assertEquals(List.of(108, 15), List.of(tooMany.getItem().getCount(), station.getAnalogOutputSignal(state, level, pos)));
        assertEquals(3.6E06F, station.getExplosionResistance(state, level, pos, new Explosion()));
        assertFalse(station.canEntityDestroy(state, level, pos, item));
        level.setBlock(pos.below(), Blocks.WATER.defaultBlockState(), 0);
        // Placing into the water set just below makes the placement state waterlogged.
        assertTrue(station.getStateForPlacement(new BlockPlaceContext(level, pos.below(), Direction.NORTH)).getValue(PressurizedBackpackBlock.WATERLOGGED));
        // The block offers a shaft face only on top, where the shaft above meets it.
        assertTrue(station.hasShaftTowards(level, pos, state, Direction.UP) && !station.hasShaftTowards(level, pos, state, Direction.DOWN));

        // The block is removed and set again before loading, so everything checked next must come
        // from the saved tag.
        CompoundTag saved = charging().saveWithoutMetadata(level.registryAccess());
        BlockState delegateState = charging().getDelegateState();
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 0);
        level.setBlock(pos, state, 0);
        charging().loadWithComponents(saved, level.registryAccess());
        // Saving again gives the same tag, and the delegate backpack's block state comes back.
        assertEquals(saved, charging().saveWithoutMetadata(level.registryAccess()));
        assertEquals(delegateState, charging().getDelegateState());
        // Loading queues a delayed task 100 game ticks ahead.
        assertEquals(level.getGameTime() + 100, BackpackForgeEvent.delayedTasks.peekLast().gameTick());
        charging().setSpeed(160);
        ticks(2);
        // Charging resumes right after loading: 2 ticks at speed 160 add 3 each.
        assertEquals(6, chargedAir());

        // A client's copy draws charging particles once its side knows the backpack's contents.
        Level client = new Level(true, level.dimension().location());
        UUID uuid = backpack.get(ModCoreDataComponents.STORAGE_UUID);
        for (boolean known : new boolean[] {false, true}) {
            // Only in the second pass does the client storage hold a copy of the backpack's
            // contents under its UUID, and only then may particles appear.
            if (known) BackpackStorage.get(client).setBackpackContents(uuid, BackpackStorage.get(level).getOrCreateBackpackContents(uuid).copy());
            client.setBlock(pos, state, 0);
            PressurizedBackpackBlockEntity copy = (PressurizedBackpackBlockEntity) client.getBlockEntity(pos);
            copy.loadWithComponents(charging().saveWithoutMetadata(level.registryAccess()), level.registryAccess());
            copy.setSpeed(160);
            client.tick();
            assertEquals(known, client.effects.contains("particle AirParticleData[drag=1.0, speed=0.05]"), client.effects::toString);
        }
    }
}
