// Stand-in for Minecraft's explosion.
package net.minecraft.world.level;

public class Explosion {
}
