/*
 * Mod entry point that wires the add-on into the game at load. The constructor first hands the
 * item, block, block-entity and data-component registers to the mod bus, then subscribes mod-bus
 * listeners for common setup, network payloads, creative-tab contents, data generation and
 * capabilities. Game-bus hooks come from BackpackForgeEvent.init, plus a curio-change listener
 * when the curios mod is present. Client-only wiring goes through ClientEvents on the client
 * distribution. Common setup later links air sources into Create's backtank lookup, gives the
 * pressurized backpack block a stress impact, and binds both upgrade items to the same upgrade
 * container type.
 */
package com.qualanex.sophisticatedairtank;

import com.mojang.logging.LogUtils;
import com.possible_triangle.flightlib.api.IJetpack;
import com.possible_triangle.flightlib.neoforge.api.NeoForgeFlightLib;
import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import com.qualanex.sophisticatedairtank.client.ClientEvents;
import com.qualanex.sophisticatedairtank.common.BackpackForgeEvent;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirIntegration;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.compat.CuriosCompat;
import com.qualanex.sophisticatedairtank.data.ModDataGenerator;
import com.qualanex.sophisticatedairtank.network.ModNetwork;
import com.qualanex.sophisticatedairtank.registry.ModBlockEntities;
import com.qualanex.sophisticatedairtank.registry.ModBlocks;
import com.qualanex.sophisticatedairtank.registry.ModDataComponents;
import com.qualanex.sophisticatedairtank.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

import org.slf4j.Logger;

@Mod(SophisticatedAirTank.MOD_ID)
public final class SophisticatedAirTank {
    public static final String MOD_ID = "sophisticatedairtank";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Builds an id in this mod's namespace, so "pressurized_air_upgrade" becomes
     * sophisticatedairtank:pressurized_air_upgrade.
     */
    public static net.minecraft.resources.ResourceLocation modLoc(String path) {
        return net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * The deferred registers are attached before any listener, so their entries are filled in by
     * the time common setup calls get() on them.
     */
    public SophisticatedAirTank(ModContainer mod, IEventBus modBus) {
        ModItems.ITEMS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModDataComponents.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(ModNetwork::registerPayloads);
        modBus.addListener(this::addCreativeTabContents);
        modBus.addListener(ModDataGenerator::generateData);
        modBus.addListener(this::registerCapabilities);

        BackpackForgeEvent.init();
        // The curio listener is subscribed only when curios is loaded.
        if (ModList.get().isLoaded("curios"))
            NeoForge.EVENT_BUS.addListener(CuriosCompat::onCurioChangeEvent);

        // ClientEvents touches client classes such as Minecraft, so it is initialised only on the
        // client distribution.
        if (FMLEnvironment.dist.isClient()) {
            ClientEvents.init(modBus);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the body to the main thread instead of running it on the parallel
        // setup worker.
        event.enqueueWork(() -> {
            // Registers findAirSources as an extra backtank supplier, so Create's searches for
            // backtank air also consult it.
            BacktankUtil.addBacktankSupplier(PressurizedAirIntegration::findAirSources);
            BlockStressValues.IMPACTS.register(ModBlocks.PRESSURIZED_BACKPACK.get(), () -> 4.0);

            // The asserts run only when assertions are enabled. Both upgrade ids map to the same
            // container TYPE, so the jetpack upgrade reuses the pressurized-air container and its
            // screen parts.
            assert ModItems.PRESSURIZED_AIR_UPGRADE.getId() != null;
            UpgradeContainerRegistry.register(ModItems.PRESSURIZED_AIR_UPGRADE.getId(), PressurizedAirUpgradeContainer.TYPE);
            assert ModItems.JET_PACK_UPGRADE.getId() != null;
            UpgradeContainerRegistry.register(ModItems.JET_PACK_UPGRADE.getId(), PressurizedAirUpgradeContainer.TYPE);
        });
    }

    private void addCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Both upgrades go into the Sophisticated Backpacks tab. The jetpack upgrade is added only
        // when create_jetpack is loaded.
        if (event.getTabKey() == net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.CREATIVE_TAB.getKey()) {
            event.accept(ModItems.PRESSURIZED_AIR_UPGRADE.get());
            if (ModList.get().isLoaded("create_jetpack"))
                event.accept(ModItems.JET_PACK_UPGRADE.get());
        }
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The capability provider returns null when the stack has no jet upgrade, so that backpack
        // exposes no jetpack. Otherwise the backpack item itself is cast to IJetpack, which only
        // works if the item's class implements that interface.
        event.registerItem(NeoForgeFlightLib.ITEM_CAPABILITY,
                (stack, context) -> {
                    if (!PressurizedAirUtils.hasJetUpgrade(stack)) return null;
                    return (IJetpack) stack.getItem();
                },
                net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.BACKPACK.get(),
                net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.COPPER_BACKPACK.get(),
                net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.IRON_BACKPACK.get(),
                net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.DIAMOND_BACKPACK.get(),
                net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.NETHERITE_BACKPACK.get());
    }
}
