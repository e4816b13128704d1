// Stand-in for FlightLib's jetpack: what FlightLib asks of a worn jetpack.
package com.possible_triangle.flightlib.api;

import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public interface IJetpack {
    ControlType activeType(Context context);

    double horizontalSpeed(Context context);

    double verticalSpeed(Context context);

    double acceleration(Context context);

    ControlType hoverType(Context context);

    double hoverSpeed(Context context);

    double hoverVerticalSpeed(Context context);

    double hoverHorizontalSpeed(Context context);

    double swimModifier(Context context);

    boolean boostsElytra();

    double elytraBoost();

    boolean isValid(Context context);

    boolean isUsable(Context context);

    void onUse(Context context);

    List<Vec3> getThrusters(Context context);

    boolean isHovering(Context context);

    boolean isThrusting(Context context);

    ParticleOptions createParticles();

    record Context(LivingEntity getEntity, Level getLevel, ISource getSource, IJetpack getJetpack, FlyingPose getPose) {
    }
}
