// Stand-in for Sophisticated Backpacks' backpack block entity: holds the placed backpack.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.*;
import net.p3pp3rf1y.sophisticatedbackpacks.init.*;

public class BackpackBlockEntity extends BlockEntity {
    private ItemStack backpack = ItemStack.EMPTY;

    public BackpackBlockEntity(BlockPos pos, BlockState state) { super(ModBlocks.BACKPACK_TILE_TYPE.get(), pos, state); }

    public void setBackpack(ItemStack backpack) { this.backpack = backpack; }

    public IBackpackWrapper getBackpackWrapper() { return BackpackWrapper.fromStack(backpack); }

    /** Tells clients the block's look changed; the stand-in has no clients. */
    public void refreshRenderState() {
    }

    /** Joins a neighbouring storage controller; the stand-in has none. */
    public void tryToAddToController() {
    }
}
