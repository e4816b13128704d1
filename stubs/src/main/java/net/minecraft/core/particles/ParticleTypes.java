// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType("cloud");
    public static final SimpleParticleType SNOWFLAKE = new SimpleParticleType("snowflake");

    public record SimpleParticleType(String name) implements ParticleOptions {
    }
}
