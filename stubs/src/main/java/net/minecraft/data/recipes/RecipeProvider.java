// Stand-in for Minecraft's recipe provider, writing recipe JSON files.
package net.minecraft.data.recipes;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.concurrent.*;

import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.conditions.*;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion has(ItemLike item) { return new Criterion(item.asItem()); }

    @Override
    public void run() {
        // Writes no advancements, and a repeated id overwrites the earlier file; Minecraft's
        // provider writes advancements and throws on duplicate recipe ids.
        buildRecipes((id, recipe, conditions) -> {
            if (conditions.length > 0) {
                JsonArray array = new JsonArray();
                for (ICondition condition : conditions) array.add(condition.toJson());
                recipe.add("neoforge:conditions", array);
            }
            Path file = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
