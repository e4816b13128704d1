package com.qualanex.sophisticatedairtank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.possible_triangle.flightlib.api.IJetpack;
import com.qualanex.sophisticatedairtank.registry.ModItems;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class BootTest {
    @Test
    void bootRegistersTheModsContentAndListsItsUpgradesInTheBackpackTab() {
        List<String> registered = Launcher.describe();
        assertTrue(registered.containsAll(List.of(
                "item sophisticatedairtank:pressurized_air_upgrade", "item sophisticatedairtank:create_jetpack_upgrade",
                "block sophisticatedairtank:pressurized_backpack", "stress impact sophisticatedairtank:pressurized_backpack 4.0",
                "block_entity_type sophisticatedairtank:pressurized_backpack", "block entity renderer sophisticatedairtank:pressurized_backpack",
                "data_component_type sophisticatedairtank:capacity", "data_component_type sophisticatedairtank:air_io_inventory",
                "payload to server sophisticatedairtank:sync_request", "payload to client sophisticatedairtank:sync_response",
                "backtank air suppliers 1",
                "upgrade container sophisticatedairtank:pressurized_air_upgrade with tab and inventory control",
                "upgrade container sophisticatedairtank:create_jetpack_upgrade with tab and inventory control")), registered::toString);
        assertEquals(5, registered.stream().filter(line -> line.startsWith("jetpack capability sophisticatedbackpacks:")).count());
        assertTrue(IJetpack.class.isAssignableFrom(BackpackItem.class));

        var tab = net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.CREATIVE_TAB.getKey();
        assertEquals(List.of(ModItems.PRESSURIZED_AIR_UPGRADE.get(), ModItems.JET_PACK_UPGRADE.get()),
                Launcher.creativeTabContents(tab).stream().map(ItemStack::getItem).toList());
        ModList.get().loaded.remove("create_jetpack");
        try {
            assertEquals(List.of(ModItems.PRESSURIZED_AIR_UPGRADE.get()), Launcher.creativeTabContents(tab).stream().map(ItemStack::getItem).toList());
        } finally {
            ModList.get().loaded.add("create_jetpack");
        }
    }
}
