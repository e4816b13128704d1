// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Fixed here: no vehicle, no motion, always on ground.
     */
    public Entity getVehicle() { return null; }

    public Vec3 getDeltaMovement() { return Vec3.ZERO; }

    public boolean onGround() { return true; }
}
