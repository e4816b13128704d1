// Stand-in for Catnip's vector helpers.
package net.createmod.catnip.math;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public final class VecHelper {
    /**
     * A null position throws here; Catnip's helper returns the zero vector.
     */
    public static Vec3 getCenterOf(BlockPos pos) { return new Vec3(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5); }

    public static Vec3 offsetRandomly(Vec3 vec, RandomSource random, float radius) {
        return vec.add(new Vec3((random.nextFloat() * 2 - 1) * radius, (random.nextFloat() * 2 - 1) * radius, (random.nextFloat() * 2 - 1) * radius));
    }

    public static Vec3 rotate(Vec3 vec, double degrees, Direction.Axis axis) {
        double cos = Math.cos(Math.toRadians(degrees));
        double sin = Math.sin(Math.toRadians(degrees));
        return switch (axis) {
            case X -> new Vec3(vec.x, vec.y * cos - vec.z * sin, vec.z * cos + vec.y * sin);
            case Y -> new Vec3(vec.x * cos + vec.z * sin, vec.y, vec.z * cos - vec.x * sin);
            case Z -> new Vec3(vec.x * cos - vec.y * sin, vec.y * cos + vec.x * sin, vec.z);
        };
    }
}
