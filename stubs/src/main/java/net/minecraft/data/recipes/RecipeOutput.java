// Stand-in for Minecraft's recipe output, with NeoForge's load conditions.
package net.minecraft.data.recipes;

import com.google.gson.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;
import net.neoforged.neoforge.common.conditions.*;

public interface RecipeOutput {
    /**
     * Takes recipe JSON; Minecraft passes a recipe object and advancement.
     */
    void accept(ResourceLocation id, JsonObject recipe, ICondition... conditions);

    default RecipeOutput withConditions(ICondition... conditions) {
        return (id, recipe, more) -> accept(id, recipe, Stream.concat(Arrays.stream(conditions), Arrays.stream(more)).toArray(ICondition[]::new));
    }
}
