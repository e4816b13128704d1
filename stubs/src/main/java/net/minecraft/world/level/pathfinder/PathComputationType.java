// Stand-in for Minecraft's path computation type.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND
}
