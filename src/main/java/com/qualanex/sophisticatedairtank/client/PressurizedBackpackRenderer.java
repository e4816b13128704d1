/*
 * Renders the pressurized backpack block entity. It first draws the wrapped backpack item at the
 * block centre, turned to the FACING of the delegate state. It then draws Create's copper backtank
 * shaft, spun by the kinetic helper, and the cogs, shifted toward the facing side and rotated by
 * speed and render time. renderCharging is true only while the backpack item is being drawn, so
 * code reached from that item render can tell it comes from this block.
 */
package com.qualanex.sophisticatedairtank.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlockEntity;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.createmod.catnip.animation.AnimationTickHolder;
import net.createmod.catnip.math.AngleHelper;
import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;

import org.jetbrains.annotations.NotNull;

public class PressurizedBackpackRenderer implements BlockEntityRenderer<PressurizedBackpackBlockEntity> {
    public PressurizedBackpackRenderer(BlockEntityRendererProvider.Context context) {}

    // true while the delegate backpack item is being rendered by this renderer
    public static ThreadLocal<Boolean> renderCharging = ThreadLocal.withInitial(() -> false);

    @Override
    public void render(PressurizedBackpackBlockEntity blockEntity, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        ItemStack backpack = blockEntity.getDelegateBackpack();
        // An empty delegate draws nothing, not even the shaft or cogs.
        if (backpack.isEmpty()) return;
        Direction direction = blockEntity.getDelegateState().getValue(BackpackBlock.FACING);

        poseStack.pushPose();
        poseStack.translate(0.5D, 0.5D, 0.5D);
        // toYRot is 180 for north, which gives -360 (no turn), and 0 for south, which gives -180.
        float rotationDegrees = -(direction.toYRot() + 180.0f);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotationDegrees));
        try {
            // remove() in the finally block resets the flag to its initial false and pops the pose
            // even if the item render throws, so the shaft below starts from the untransformed
            // stack.
            renderCharging.set(true);
            Minecraft.getInstance().getItemRenderer().renderStatic(backpack, ItemDisplayContext.NONE, packedLight, packedOverlay, poseStack, multiBufferSource, blockEntity.getLevel(), 0);
        } finally {
            renderCharging.remove();
            poseStack.popPose();
        }

        PartialModel shaft = AllPartialModels.COPPER_BACKTANK_SHAFT;
        SuperByteBuffer superByteBuffer = CachedBuffers.partial(shaft, blockEntity.getBlockState());
        // The shaft uses the block entity's own state and Create's rotating-buffer helper for its
        // spin.
        KineticBlockEntityRenderer.renderRotatingBuffer(blockEntity, superByteBuffer, poseStack, multiBufferSource.getBuffer(RenderType.solid()), packedLight);

        PartialModel cogs = AllPartialModels.COPPER_BACKTANK_COGS;
        SuperByteBuffer cogsVB = CachedBuffers.partial(cogs, blockEntity.getBlockState());

        poseStack.pushPose();

        double cogOffset = 0.125;

        // The cogs move 0.125 blocks along the facing on x and z and 0.125 down, inside their own
        // push and pop.
        poseStack.translate(direction.getStepX() * cogOffset, -cogOffset, direction.getStepZ() * cogOffset);

        // The cogs are turned to face away from the block's facing, then rotated about the east
        // axis through the pivot (0, 0.40625, 0.6875) by translating there and back. The angle in
        // degrees is speed / 4 × render time, taken modulo 360, so speed 32 turns them 8 degrees
        // per tick.
        cogsVB.center()
                .rotateYDegrees(180.0f + AngleHelper.horizontalAngle(direction.getOpposite()))
                .uncenter()
                .translate(0f, 0.40625f, 0.6875f)
                .rotate(AngleHelper.rad(blockEntity.getSpeed() / 4 * AnimationTickHolder.getRenderTime(blockEntity.getLevel()) % 360), Direction.EAST)
                .translate(0f, -0.40625f, -0.6875f)
                .light(packedLight)
                .renderInto(poseStack, multiBufferSource.getBuffer(RenderType.solid()));
        poseStack.popPose();
    }
}
