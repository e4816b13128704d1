// Stand-in for Sophisticated Backpacks' storage: contents per UUID, one store per side.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.util.thread.*;

public class BackpackStorage {
    private static final BackpackStorage SERVER = new BackpackStorage();
    private static final BackpackStorage CLIENT = new BackpackStorage();
    /**
     * Contents are kept only in memory here, unlike the real backpack storage, which is saved with
     * the world.
     */
    private final Map<UUID, CompoundTag> contents = new HashMap<>();

    public static BackpackStorage get() { return EffectiveSide.get().isClient() ? CLIENT : SERVER; }

    public static BackpackStorage get(Level level) { return level.isClientSide ? CLIENT : SERVER; }

    public CompoundTag getOrCreateBackpackContents(UUID uuid) { return contents.computeIfAbsent(uuid, id -> new CompoundTag()); }

    public void setBackpackContents(UUID uuid, CompoundTag tag) { contents.put(uuid, tag); }
}
