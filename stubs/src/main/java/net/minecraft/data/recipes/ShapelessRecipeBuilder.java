// Stand-in for Minecraft's shapeless recipe builder.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.advancements.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ShapelessRecipeBuilder {
    private final JsonObject recipe = new JsonObject();
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        recipe.addProperty("type", "minecraft:crafting_shapeless");
        recipe.addProperty("category", category.name().toLowerCase());
        recipe.add("ingredients", ingredients);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("count", 1);
        resultJson.addProperty("id", id(result));
        recipe.add("result", resultJson);
    }

    private static String id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return new ShapelessRecipeBuilder(category, result); }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        JsonObject ingredient = new JsonObject();
        ingredient.addProperty("item", id(item));
        ingredients.add(ingredient);
        return this;
    }

    /**
     * Ignores the criterion, so save never fails for lack of one; Minecraft's builder records it
     * and throws on save when none was given.
     */
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion criterion) { return this; }

    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, recipe); }
}
