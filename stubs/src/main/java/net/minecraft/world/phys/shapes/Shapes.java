// Stand-in for Minecraft's shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    /**
     * An empty shape object, not the full unit cube Minecraft gives.
     */
    private static final VoxelShape BLOCK = new VoxelShape();

    public static VoxelShape block() { return BLOCK; }
}
