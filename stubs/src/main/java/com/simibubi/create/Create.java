// Stand-in for Create's mod class: registers the content and game listeners the mod relies on.
package com.simibubi.create;

import com.simibubi.create.content.equipment.armor.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;

public final class Create {
    public static final String ID = "create";
    private static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, ID);

    static {
        COMPONENTS.register("backtank_air", () -> AllDataComponents.BACKTANK_AIR);
    }

    /**
     * Registers only backtank air, the items and the netherite diving listener; Create itself
     * registers far more.
     */
    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
        AllItems.ITEMS.register(modBus);
        NeoForge.EVENT_BUS.addListener(NetheriteDivingHandler::onLivingEquipmentChange);
    }
}
