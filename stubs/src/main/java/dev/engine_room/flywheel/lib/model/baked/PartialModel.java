// Stand-in for Flywheel's partial model: a model id.
package dev.engine_room.flywheel.lib.model.baked;

import net.minecraft.resources.*;

public record PartialModel(ResourceLocation modelLocation) {
    public static PartialModel of(ResourceLocation modelLocation) { return new PartialModel(modelLocation); }
}
