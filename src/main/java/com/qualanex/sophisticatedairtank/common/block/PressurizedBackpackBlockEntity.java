/*
 * Stands in for a backpack block while the pressurized-air upgrade inside it is charged by
 * rotation. It holds a copy of the original backpack item and block state (the delegate) and adds
 * air on the server each tick according to rotation speed. It puts the original block back once
 * the upgrade is full, when no upgrade can be found, or when restoreAndUse or restoreAndUseItem is
 * called. write and read store the delegate as a block id plus individual properties, so it
 * survives saving and is synced to the client, where tick spawns charging particles.
 */
package com.qualanex.sophisticatedairtank.common.block;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.particle.AirParticleData;
import com.qualanex.sophisticatedairtank.common.BackpackForgeEvent;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.registry.ModBlockEntities;

import java.util.Optional;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModBlocks;

public class PressurizedBackpackBlockEntity extends KineticBlockEntity {
    /**
     * The delegate state is stored as a block id plus one tag per known property, not as a full
     * serialized state.
     */
    private static final String DELEGATE_BACKPACK_TAG = "DelegateBackpack";
    private static final String DELEGATE_STATE_TAG = "DelegateState";
    private static final String DELEGATE_BLOCK_TAG = "Block";
    private static final String FACING_TAG = "Facing";
    private static final String WATERLOGGED_TAG = "Waterlogged";
    private static final String LEFT_TANK_TAG = "LeftTank";
    private static final String RIGHT_TANK_TAG = "RightTank";
    private static final String BATTERY_TAG = "Battery";
    private static final String OPEN_TAG = "Open";
    private static final String TIMER_TAG = "AirTimer";

    /**
     * Empty until setDelegate or read supplies a backpack; while it is empty, restoreDelegate
     * refuses to act.
     */
    private ItemStack delegateBackpack = ItemStack.EMPTY;
    private BlockState delegateState = ModBlocks.BACKPACK.get().defaultBlockState();
    /**
     * Ticks left before the next air insertion. It is saved and synced with the other data.
     */
    private int airTimer;
    /**
     * Null while no backpack is held; it is rebuilt whenever delegateBackpack is replaced, so the
     * two always refer to the same stack.
     */
    private BackpackWrapper delegateWrapper;

    public PressurizedBackpackBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PRESSURIZED_BACKPACK.get(), pos, state);
    }

    public void setDelegate(ItemStack backpack, BlockState originalState) {
        // Copying keeps later changes to the caller's stack out of the stored delegate; setChanged
        // and sendData then persist it and push it to the client.
        this.delegateBackpack = backpack.copy();
        this.delegateState = originalState;
        this.delegateWrapper = new BackpackWrapper(this.delegateBackpack);
        this.setChanged();
        this.sendData();
    }

    public ItemStack getDelegateBackpack() {
        return this.delegateBackpack;
    }

    public BlockState getDelegateState() {
        return this.delegateState;
    }

    /**
     * Empty until setDelegate or read has given this instance a backpack; an empty delegate gives
     * no wrapper.
     */
    public Optional<IBackpackWrapper> getDelegateWrapper() {
        if (this.delegateWrapper == null) {
            return Optional.empty();
        }
        return Optional.of(this.delegateWrapper);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Server only: 100 ticks after loading, tryConvert re-checks this position and restores
        // the backpack if the shaft or upgrade conditions no longer hold.
        if (this.getLevel() instanceof ServerLevel serverLevel){
            long time = serverLevel.getGameTime();
            BackpackForgeEvent.delayedTasks.add(new BackpackForgeEvent.DelayedRunnable(time+100, this.level, () -> {
                PressurizedBackpackConversion.tryConvert(serverLevel, this.getBlockPos());
            }));
        }
    }

    @Override
    public void tick() {
        super.tick();
        // The order of checks matters. A missing upgrade restores the block; a full one plays the
        // effect and restores it. With no rotation or while waterlogged, the block idles and the
        // timer does not count down. Only after the timer reaches zero does work happen: particles
        // on the client, air insertion on the server.
        var maybeAirUpgrade = getDelegateWrapper()
                .flatMap(PressurizedAirUtils::find).orElse(null);

        assert level != null;
        if (maybeAirUpgrade == null){
            if (!level.isClientSide())restoreDelegate();
            return;
        }
        if (maybeAirUpgrade.isFull()){
            if (!level.isClientSide()){
                playFilledEffect();
                restoreDelegate();
            }
            return;
        }
        if (getSpeed() == 0 || getBlockState().getValue(PressurizedBackpackBlock.WATERLOGGED)) return;
        if (airTimer > 0){
            airTimer--;
            return;
        }

        if (level.isClientSide()) {
            if (!maybeAirUpgrade.isFull()){
                spawnChargingParticle();
            }
        } else {
            float absoluteSpeed = Math.abs(getSpeed());
            // Air per insertion grows with speed. At speed 160, (160-100)/20 = 3. At 256 the
            // result is 7, clamped to 5. At 64, -36/20 truncates to -1 and is clamped to 1.
            int airInserted = Mth.clamp(((int) absoluteSpeed - 100) / 20, 1, 5);
            maybeAirUpgrade.addAir(airInserted);
            this.setChanged();
            this.sendData();
            // This works out to roughly 20 - speed/5 ticks of wait. At speed 32, (int)(128-6.4) =
            // 121, minus 108 gives 13. At speed 100 or more the result is 0, so air is added every
            // tick.
            airTimer = Mth.clamp((int)(128 - absoluteSpeed/5) - 108, 0, 20);
            // The upgrade is checked again right after insertion, so the block is restored in the
            // same tick it fills instead of waiting a tick.
            if (maybeAirUpgrade.isFull()) {
                playFilledEffect();
                restoreDelegate();
            }
        }
    }

    private void spawnChargingParticle() {
        // The particle starts at a random point within .65 of the block centre and moves back
        // toward the centre, so it appears to be drawn in.
        Vec3 centerPos = VecHelper.getCenterOf(worldPosition);
        Vec3 particlePos = VecHelper.offsetRandomly(centerPos, level.random, .65f);
        Vec3 particleMotion = centerPos.subtract(particlePos);
        level.addParticle(new AirParticleData(1, .05f), particlePos.x, particlePos.y, particlePos.z, particleMotion.x, particleMotion.y, particleMotion.z);
    }

    /**
     * Server only: plays the confirm sound and sends a ring of 36 cloud particles, one every 10
     * degrees around the Y axis. With a count of 0, sendParticles treats the x/y/z arguments as
     * the particle's velocity.
     */
    private void playFilledEffect() {
        if (this.level instanceof ServerLevel serverLevel) {
            AllSoundEvents.CONFIRM.playAt(this.level, this.worldPosition, 0.4f, 1f, true);
            Vec3 baseMotion = new Vec3(.25, .1, 0);
            Vec3 center = VecHelper.getCenterOf(worldPosition);
            for (int angle = 0; angle < 360; angle += 10) {
                Vec3 motion = VecHelper.rotate(baseMotion, angle, Direction.Axis.Y);
                // Each particle starts 0.25 blocks from the centre along its own motion direction.
                Vec3 position = center.add(motion.normalize().scale(.25f));
                serverLevel.sendParticles(ParticleTypes.CLOUD, position.x, position.y, position.z, 0, motion.x, motion.y, motion.z, 1);
            }
        }
    }

    public InteractionResult restoreAndUse(Player player, BlockHitResult hit) {
        Level currentLevel = this.level;
        // Returns PASS on the client, or when restoreDelegate failed to leave a backpack block at
        // this position.
        if (currentLevel == null || level.isClientSide() || !restoreDelegate()){
            return InteractionResult.PASS;
        }
        BlockPos pos = getBlockPos();
        // The use is replayed two ticks later on whatever block then sits at pos, normally the
        // restored backpack. This entity has already been replaced by that point, so the lambda
        // captures the level and position.
        BackpackForgeEvent.delayedTasks.add(new BackpackForgeEvent.DelayedRunnable(level.getGameTime() + 2, level, () -> {
            level.getBlockState(pos).useWithoutItem(currentLevel, player, hit);
        }));
        return InteractionResult.SUCCESS;
    }

    public ItemInteractionResult restoreAndUseItem(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Same flow as restoreAndUse, but for an item interaction; failure passes the interaction
        // on to the default block behaviour.
        if (level == null || level.isClientSide() || !restoreDelegate()){
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        BackpackForgeEvent.delayedTasks.add(new BackpackForgeEvent.DelayedRunnable(level.getGameTime() + 2, level, () -> {
            level.getBlockState(pos).useItemOn(stack, level, player, hand, hit);
        }));
        return ItemInteractionResult.SUCCESS;
    }

    /**
     * Returns true only when a BackpackBlock sits at this position afterwards. This also fails,
     * without changing the world, when there is no level or the delegate is empty.
     */
    boolean restoreDelegate() {
        if (level == null || delegateBackpack.isEmpty() || delegateState == null) return false;
        // A copy is used so the new backpack block entity does not share this entity's stack.
        ItemStack backpack = delegateBackpack.copy();
        // The restored block is always placed closed; tryConvert skips backpacks whose OPEN value
        // is true.
        BlockState originalState = delegateState.setValue(BackpackBlock.OPEN, false);

        // Suppress conversion while the original backpack block is put back
        PressurizedBackpackConversion.runSuppressed(worldPosition, () -> {
            // setBlock replaces this block entity. Everything after it must go through the level,
            // not through this object's state.
            level.setBlock(worldPosition, originalState, Block.UPDATE_ALL);

            // The fresh backpack entity receives the saved stack, refreshes its render state and
            // tries to join a storage controller.
            BlockEntity restoredBlockEntity = level.getBlockEntity(worldPosition);
            if (restoredBlockEntity instanceof BackpackBlockEntity backpackBlockEntity) {
                backpackBlockEntity.setBackpack(backpack);
                backpackBlockEntity.refreshRenderState();
                backpackBlockEntity.tryToAddToController();
            }
        });
        return level.getBlockState(worldPosition).getBlock() instanceof BackpackBlock;
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // The backpack tag is left out when the backpack is empty; read treats a missing tag as
        // EMPTY.
        if (!delegateBackpack.isEmpty())
            compound.put(DELEGATE_BACKPACK_TAG, delegateBackpack.save(registries, new CompoundTag()));
        compound.put(DELEGATE_STATE_TAG, writeDelegateState(delegateState));
        compound.putInt(TIMER_TAG, airTimer);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        // The wrapper is rebuilt from the parsed stack, or set to null when it is empty, so
        // getDelegateWrapper matches the loaded data.
        delegateBackpack = compound.contains(DELEGATE_BACKPACK_TAG)
                ? ItemStack.parseOptional(registries, compound.getCompound(DELEGATE_BACKPACK_TAG))
                : ItemStack.EMPTY;
        delegateWrapper = delegateBackpack.isEmpty() ? null : new BackpackWrapper(delegateBackpack);
        // A missing state tag yields an empty compound, which readDelegateState turns into the
        // default backpack state.
        delegateState = readDelegateState(compound.getCompound(DELEGATE_STATE_TAG));
        airTimer = compound.getInt(TIMER_TAG);
    }

    /**
     * The id and each property are written only when the state has them, so states from other
     * backpack blocks still serialize.
     */
    private static CompoundTag writeDelegateState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (id != null) tag.putString(DELEGATE_BLOCK_TAG, id.toString());
        if (state.hasProperty(BackpackBlock.FACING))
            tag.putString(FACING_TAG, state.getValue(BackpackBlock.FACING).getSerializedName());
        putBooleanProperty(tag, WATERLOGGED_TAG, state, BlockStateProperties.WATERLOGGED);
        putBooleanProperty(tag, LEFT_TANK_TAG, state, BackpackBlock.LEFT_TANK);
        putBooleanProperty(tag, RIGHT_TANK_TAG, state, BackpackBlock.RIGHT_TANK);
        putBooleanProperty(tag, BATTERY_TAG, state, BackpackBlock.BATTERY);
        putBooleanProperty(tag, OPEN_TAG, state, BackpackBlock.OPEN);
        return tag;
    }

    private static void putBooleanProperty(CompoundTag tag, String key, BlockState state, BooleanProperty property) {
        if (state.hasProperty(property)) tag.putBoolean(key, state.getValue(property));
    }

    private static BlockState readDelegateState(CompoundTag tag) {
        ResourceLocation id = ResourceLocation.tryParse(tag.getString(DELEGATE_BLOCK_TAG));
        var block = id == null ? null : BuiltInRegistries.BLOCK.get(id);
        // An id that does not resolve to a BackpackBlock falls back to the default backpack block,
        // so a restore never places a foreign block.
        BlockState state = block instanceof BackpackBlock
                ? block.defaultBlockState()
                : ModBlocks.BACKPACK.get().defaultBlockState();

        // Direction.byName gives null for unknown names; only horizontal facings are applied, and
        // only if the state has FACING.
        Direction facing = Direction.byName(tag.getString(FACING_TAG));
        if (facing != null && facing.getAxis().isHorizontal() && state.hasProperty(BackpackBlock.FACING))
            state = state.setValue(BackpackBlock.FACING, facing);
        state = readBooleanProperty(tag, WATERLOGGED_TAG, state, BlockStateProperties.WATERLOGGED);
        state = readBooleanProperty(tag, LEFT_TANK_TAG, state, BackpackBlock.LEFT_TANK);
        state = readBooleanProperty(tag, RIGHT_TANK_TAG, state, BackpackBlock.RIGHT_TANK);
        state = readBooleanProperty(tag, BATTERY_TAG, state, BackpackBlock.BATTERY);
        state = readBooleanProperty(tag, OPEN_TAG, state, BackpackBlock.OPEN);
        return state;
    }

    /**
     * A missing key or property leaves the block's default value in place, so older tags still
     * load.
     */
    private static BlockState readBooleanProperty(CompoundTag tag, String key, BlockState state, BooleanProperty property) {
        return state.hasProperty(property) && tag.contains(key)
                ? state.setValue(property, tag.getBoolean(key))
                : state;
    }
}
