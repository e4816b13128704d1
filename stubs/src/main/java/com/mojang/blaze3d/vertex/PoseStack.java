// Stand-in for Minecraft's pose stack: records what it is asked, in order.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.Quaternionf;

public class PoseStack {
    public final List<String> ops = new ArrayList<>();

    public void pushPose() { ops.add("push"); }

    public void popPose() { ops.add("pop"); }

    public void translate(double x, double y, double z) { ops.add("translate " + x + " " + y + " " + z); }

    public void mulPose(Quaternionf rotation) { ops.add("rotateY " + Math.floorMod(Math.round(Math.toDegrees(2 * Math.atan2(rotation.y, rotation.w))), 360)); }
}
