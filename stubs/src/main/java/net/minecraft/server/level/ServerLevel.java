// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel(ResourceLocation dimension) { super(false, dimension); }

    /**
     * Returns a fixed 1 and records the particle; Minecraft returns how many players it reached.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add("particle " + particle);
        return 1;
    }
}
