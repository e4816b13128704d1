// Stand-in for Catnip's angle helpers.
package net.createmod.catnip.math;

import net.minecraft.core.*;

public final class AngleHelper {
    /** 0 for up and down; on the X axis the angle is negated. */
    public static float horizontalAngle(Direction facing) {
        if (!facing.getAxis().isHorizontal()) return 0;
        return facing.getAxis() == Direction.Axis.X ? -facing.toYRot() : facing.toYRot();
    }

    public static float rad(double degrees) { return (float) Math.toRadians(degrees); }
}
