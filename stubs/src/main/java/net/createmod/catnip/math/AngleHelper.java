// Stand-in for Catnip's angle helpers.
package net.createmod.catnip.math;

import net.minecraft.core.*;

public final class AngleHelper {
    public static float horizontalAngle(Direction facing) { return facing.toYRot(); }

    public static float rad(double degrees) { return (float) Math.toRadians(degrees); }
}
