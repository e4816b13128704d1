/*
 * Generates the recipe data for the two backpack upgrades. Each recipe is shapeless and combines
 * an existing item with the Sophisticated Backpacks tank upgrade. buildRecipes runs both builders
 * against the same output. The jetpack recipe is saved behind a mod-loaded condition on
 * create_jetpack.
 */
package com.qualanex.sophisticatedairtank.data;

import com.possible_triangle.create_jetpack.Content;
import com.simibubi.create.AllItems;
import com.qualanex.sophisticatedairtank.SophisticatedAirTank;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.conditions.ModLoadedCondition;
import net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput output) {
        buildPressurizedAirUpgrade(output);
        buildJetpackUpgrade(output);
    }

    private void buildPressurizedAirUpgrade(RecipeOutput output) {
        // The result item is fully qualified because the imported ModItems is Sophisticated
        // Backpacks' registry, not this mod's.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE.get())
                .requires(AllItems.COPPER_BACKTANK.get())
                .requires(ModItems.TANK_UPGRADE.get())
                .unlockedBy("has_back_tank", has(AllItems.COPPER_BACKTANK.get()))
                .save(output, SophisticatedAirTank.modLoc("pressurized_air_upgrade"));
    }

    private void buildJetpackUpgrade(RecipeOutput output) {
        // This lookup runs during data generation whatever the condition says, so the jetpack
        // mod's items must be registered when the data is generated.
        Item jetpack = Content.INSTANCE.getJETPACK_ITEM().get();
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, com.qualanex.sophisticatedairtank.registry.ModItems.JET_PACK_UPGRADE.get())
                .requires(jetpack)
                .requires(ModItems.TANK_UPGRADE.get())
                .unlockedBy("has_jetpack", has(jetpack))
                .save(output.withConditions(new ModLoadedCondition("create_jetpack")), SophisticatedAirTank.modLoc("jet_pack_upgrade"));
    }
}
