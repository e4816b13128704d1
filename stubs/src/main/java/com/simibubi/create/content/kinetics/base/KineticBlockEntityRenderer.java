// Stand-in for Create's kinetic renderer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.*;

import net.createmod.catnip.animation.*;
import net.createmod.catnip.render.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class KineticBlockEntityRenderer {
    public static void renderRotatingBuffer(KineticBlockEntity blockEntity, SuperByteBuffer buffer, PoseStack poseStack, VertexConsumer consumer, int light) {
        BlockState state = blockEntity.getBlockState();
        Direction.Axis axis = ((IRotate) state.getBlock()).getRotationAxis(state);
        // Leaves out the per-position offset Create adds to this angle.
        float degrees = AnimationTickHolder.getRenderTime(blockEntity.getLevel()) * blockEntity.getSpeed() * 3f / 10 % 360;
        buffer.rotateCentered((float) Math.toRadians(degrees), axis).light(light).renderInto(poseStack, consumer);
    }
}
