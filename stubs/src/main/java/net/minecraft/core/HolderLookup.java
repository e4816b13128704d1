// Stand-in for Minecraft's registry lookup; the stand-in registries are global, so it carries nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
