/*
 * Boot and data generation tests. The first test reads the launcher's description of everything
 * registered, checks that each expected registration appears, and counts the jetpack capability
 * entries. It also checks the backpack tab's contents with and without the create_jetpack mod
 * listed as loaded. The second test runs data generation into a temporary folder and compares the
 * written recipe JSON with whitespace removed.
 */
package com.qualanex.sophisticatedairtank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.possible_triangle.flightlib.api.IJetpack;
import com.qualanex.sophisticatedairtank.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class BootTest {
    @Test
    void bootRegistersTheModsContentAndListsItsUpgradesInTheBackpackTab() {
        // The mod's namespace is stripped so the expected lines below can name bare paths.
        String registered = String.join("\n", Launcher.describe()).replace("sophisticatedairtank:", "");
        for (String line : List.of("item pressurized_air_upgrade", "item create_jetpack_upgrade", "block pressurized_backpack",
                "stress impact pressurized_backpack 4.0", "block_entity_type pressurized_backpack", "block entity renderer pressurized_backpack",
                "data_component_type capacity", "data_component_type air_io_inventory", "payload to server sync_request",
                "payload to client sync_response", "backtank air suppliers 1", "upgrade container pressurized_air_upgrade with tab and inventory control",
                "upgrade container create_jetpack_upgrade with tab and inventory control"))
            assertTrue(registered.contains(line), line);
        // Splitting into 6 pieces means the capability marker appears exactly five times.
        assertEquals(6, registered.split("jetpack capability sophisticatedbackpacks:").length);
        // Backpack items must be usable wherever the flight library expects a jetpack.
        assertTrue(IJetpack.class.isAssignableFrom(BackpackItem.class));

        var tab = net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.CREATIVE_TAB.getKey();
        assertEquals(List.of(ModItems.PRESSURIZED_AIR_UPGRADE.get(), ModItems.JET_PACK_UPGRADE.get()),
                Launcher.creativeTabContents(tab).stream().map(ItemStack::getItem).toList());
        // With create_jetpack removed from the loaded set, the tab must list only the air upgrade.
        ModList.get().loaded.remove("create_jetpack");
        try {
            assertEquals(List.of(ModItems.PRESSURIZED_AIR_UPGRADE.get()), Launcher.creativeTabContents(tab).stream().map(ItemStack::getItem).toList());
        } finally {
            // The mod is put back in finally, so later tests see it loaded even after a failure.
            ModList.get().loaded.add("create_jetpack");
        }
    }

    @Test
    void dataRunWritesBothShapelessRecipesTheJetPackOneOnlyWithCreateJetpack(@TempDir Path output) throws Exception {
        Launcher.runData(output);
        // Whitespace is removed so the comparison does not depend on how the generator
        // pretty-prints.
        String air = Files.readString(output.resolve("data/sophisticatedairtank/recipe/pressurized_air_upgrade.json")).replaceAll("\\s", "");
        String jet = Files.readString(output.resolve("data/sophisticatedairtank/recipe/jet_pack_upgrade.json")).replaceAll("\\s", "");
        assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"misc\",\"ingredients\":[{\"item\":\"create:copper_backtank\"},"
                + "{\"item\":\"sophisticatedbackpacks:tank_upgrade\"}],\"result\":{\"count\":1,\"id\":\"sophisticatedairtank:pressurized_air_upgrade\"}}", air);
        assertTrue(jet.contains("[{\"item\":\"create_jetpack:jetpack\"},{\"item\":\"sophisticatedbackpacks:tank_upgrade\"}]"), jet);
        // The jet pack recipe ends with a NeoForge mod_loaded condition, so it only loads when
        // create_jetpack is present. Only its ingredients and tail are checked.
        assertTrue(jet.endsWith("\"id\":\"sophisticatedairtank:create_jetpack_upgrade\"},\"neoforge:conditions\":[{\"type\":\"neoforge:mod_loaded\",\"modid\":\"create_jetpack\"}]}"), jet);
    }
}
