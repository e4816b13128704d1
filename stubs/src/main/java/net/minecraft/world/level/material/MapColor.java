// Stand-in for Minecraft's map colour.
package net.minecraft.world.level.material;

public enum MapColor {
    COLOR_BROWN
}
