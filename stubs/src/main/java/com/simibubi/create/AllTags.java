// Stand-in for Create's tags, read from the tag files on the class path.
package com.simibubi.create;

import com.google.gson.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public final class AllTags {
    public enum AllItemTags {
        PRESSURIZED_AIR_SOURCES;

        private Set<String> members;

        public boolean matches(ItemStack stack) {
            if (members == null) members = load("data/create/tags/item/" + name().toLowerCase() + ".json");
            return !stack.isEmpty() && members.contains(String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
        }

        private static Set<String> load(String path) {
            Set<String> values = new HashSet<>();
            try {
                for (URL url : Collections.list(AllTags.class.getClassLoader().getResources(path))) {
                    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        // Entries are compared as plain strings, so a "#tag" entry never matches,
                        // unlike the game's tag loading, which expands it.
                        for (JsonElement value : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("values")) values.add(value.getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return values;
        }
    }
}
