// Stand-in for Catnip's model buffer: records its transforms and renders.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.core.*;

public class SuperByteBuffer {
    private final String model;
    private final List<String> transforms = new ArrayList<>();

    public SuperByteBuffer(String model) { this.model = model; }

    private SuperByteBuffer record(String transform) {
        transforms.add(transform);
        return this;
    }

    public SuperByteBuffer center() { return record("center"); }

    public SuperByteBuffer uncenter() { return record("uncenter"); }

    public SuperByteBuffer rotateYDegrees(float degrees) { return record("rotateY " + degrees); }

    public SuperByteBuffer rotate(float radians, Direction axis) { return record("rotate " + radians + " " + axis); }

    public SuperByteBuffer rotateCentered(float radians, Direction.Axis axis) { return record("rotateCentered " + radians + " " + axis); }

    public SuperByteBuffer translate(float x, float y, float z) { return record("translate " + x + " " + y + " " + z); }

    public SuperByteBuffer light(int light) { return record("light " + light); }

    /**
     * Draws no vertices: it adds one line naming the model, the pose stack's operations and the
     * transforms to the consumer's list.
     */
    public void renderInto(PoseStack poseStack, VertexConsumer consumer) { consumer.drawn.add(model + " " + poseStack.ops + " " + transforms); }
}
