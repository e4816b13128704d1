// Stand-in for Minecraft's level data.
package net.minecraft.world.level.storage;

public interface LevelData {
    long getGameTime();
}
