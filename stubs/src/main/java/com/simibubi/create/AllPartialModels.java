// Stand-in for Create's partial models.
package com.simibubi.create;

import dev.engine_room.flywheel.lib.model.baked.*;

import net.minecraft.resources.*;

public final class AllPartialModels {
    public static final PartialModel COPPER_BACKTANK_SHAFT = PartialModel.of(ResourceLocation.fromNamespaceAndPath(Create.ID, "block/copper_backtank/block_shaft_input"));
    public static final PartialModel COPPER_BACKTANK_COGS = PartialModel.of(ResourceLocation.fromNamespaceAndPath(Create.ID, "block/copper_backtank/block_cogs"));
}
