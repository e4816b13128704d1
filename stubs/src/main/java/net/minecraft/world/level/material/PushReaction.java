// Stand-in for Minecraft's piston push reaction.
package net.minecraft.world.level.material;

public enum PushReaction {
    DESTROY
}
