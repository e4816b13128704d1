/*
 * Declares the mod's deferred item register, which holds its two upgrade items: the pressurized
 * air upgrade and the jetpack upgrade.
 */
package com.qualanex.sophisticatedairtank.registry;

import com.qualanex.sophisticatedairtank.common.upgrade.CreateJetPackUpgradeItem;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "sophisticatedairtank");

    public static final DeferredHolder<Item, PressurizedAirUpgradeItem>
            PRESSURIZED_AIR_UPGRADE = ITEMS.register(
            "pressurized_air_upgrade",
            PressurizedAirUpgradeItem::new
    );

    /**
     * The registry path is create_jetpack_upgrade rather than a name matching the field, so data
     * files and lookups by id must use that path.
     */
    public static final DeferredHolder<Item, CreateJetPackUpgradeItem>
            JET_PACK_UPGRADE = ITEMS.register(
            "create_jetpack_upgrade",
            CreateJetPackUpgradeItem::new
    );
}
