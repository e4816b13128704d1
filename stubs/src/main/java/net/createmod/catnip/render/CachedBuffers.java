// Stand-in for Catnip's model buffer cache.
package net.createmod.catnip.render;

import dev.engine_room.flywheel.lib.model.baked.*;

import net.minecraft.world.level.block.state.*;

public final class CachedBuffers {
    /**
     * New uncached buffer each call, state ignored; Catnip caches per model and state.
     */
    public static SuperByteBuffer partial(PartialModel model, BlockState state) { return new SuperByteBuffer(model.modelLocation().toString()); }
}
