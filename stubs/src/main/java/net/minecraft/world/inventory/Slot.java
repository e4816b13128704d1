// Stand-in for Minecraft's menu slot; x and y are final, as in the game.
package net.minecraft.world.inventory;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public abstract class Slot {
    public final int index;
    public final int x;
    public final int y;
    public ResourceLocation background;

    public Slot(int index, int x, int y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public abstract ItemStack getItem();

    public abstract void set(ItemStack stack);

    public boolean mayPlace(ItemStack stack) { return true; }

    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }

    /**
     * Keeps only the sprite; the atlas argument is dropped.
     */
    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) {
        this.background = sprite;
        return this;
    }
}
