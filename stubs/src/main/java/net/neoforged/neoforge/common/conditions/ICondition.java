// Stand-in for NeoForge's load condition.
package net.neoforged.neoforge.common.conditions;

import com.google.gson.*;

public interface ICondition {
    JsonObject toJson();
}
