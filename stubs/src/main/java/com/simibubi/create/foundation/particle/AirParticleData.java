// Stand-in for Create's air particle.
package com.simibubi.create.foundation.particle;

import net.minecraft.core.particles.*;

public record AirParticleData(float drag, float speed) implements ParticleOptions {
}
