// Stand-in for Minecraft's block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos above() { return new BlockPos(x, y + 1, z); }

    public BlockPos below() { return new BlockPos(x, y - 1, z); }

    public BlockPos immutable() { return this; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
