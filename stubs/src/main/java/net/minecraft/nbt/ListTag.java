// Stand-in for Minecraft's list tag; holds compounds.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends ArrayList<CompoundTag> implements Tag {
    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    /**
     * Out of range throws here; Minecraft returns an empty compound.
     */
    public CompoundTag getCompound(int index) { return get(index); }
}
