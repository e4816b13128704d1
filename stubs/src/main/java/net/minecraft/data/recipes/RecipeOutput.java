// Stand-in for Minecraft's recipe output, with NeoForge's load conditions.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;

public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe, ICondition... conditions);

    default RecipeOutput withConditions(ICondition... conditions) {
        return (id, recipe, more) -> accept(id, recipe, Stream.concat(Arrays.stream(conditions), Arrays.stream(more)).toArray(ICondition[]::new));
    }
}
