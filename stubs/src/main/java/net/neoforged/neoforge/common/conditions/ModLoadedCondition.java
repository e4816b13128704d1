// Stand-in for NeoForge's mod-loaded condition.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.*;

public record ModLoadedCondition(String modid) implements ICondition {
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "neoforge:mod_loaded");
        json.addProperty("modid", modid);
        return json;
    }
}
