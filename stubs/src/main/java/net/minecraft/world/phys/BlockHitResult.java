// Stand-in for Minecraft's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult {
    /**
     * Only the position is held, unlike Minecraft's hit, which also carries location and face.
     */
    private final BlockPos blockPos;

    public BlockHitResult(BlockPos blockPos) { this.blockPos = blockPos; }

    public BlockPos getBlockPos() { return blockPos; }
}
