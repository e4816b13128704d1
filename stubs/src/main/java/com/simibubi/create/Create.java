// Stand-in for Create's mod class: registers the content and game listeners the mod relies on.
package com.simibubi.create;

import com.simibubi.create.content.equipment.armor.NetheriteDivingHandler;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class Create {
    public static final String ID = "create";
    private static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, ID);

    static {
        COMPONENTS.register("backtank_air", () -> AllDataComponents.BACKTANK_AIR);
    }

    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
        AllItems.ITEMS.register(modBus);
        NeoForge.EVENT_BUS.addListener(NetheriteDivingHandler::onLivingEquipmentChange);
    }
}
