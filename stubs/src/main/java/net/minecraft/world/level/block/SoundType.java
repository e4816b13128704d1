// Stand-in for Minecraft's block sound type.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType WOOL = new SoundType();
}
