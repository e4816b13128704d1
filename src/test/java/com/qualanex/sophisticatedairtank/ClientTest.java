/*
 * Client-side tests of the air upgrade's screen parts and of the charging block's renderer. They
 * draw into recording graphics, pose and buffer objects and compare what was recorded. The first
 * two tests cover the settings tab's slot positions, the gauge's fill and tooltip, its hover area,
 * and its error overlay. The last checks that the renderer draws the delegate backpack turned to
 * its facing, followed by the cogs. It also checks that the charging flag is set only while the
 * item is drawn, and that a block with no delegate draws nothing.
 */
package com.qualanex.sophisticatedairtank;

import static com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.BACKPACK;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.qualanex.sophisticatedairtank.client.PressurizedBackpackRenderer;
import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackBlockEntity;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;
import com.qualanex.sophisticatedairtank.registry.ModBlockEntities;
import com.qualanex.sophisticatedairtank.registry.ModBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlock;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeInventoryControlBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

import org.junit.jupiter.api.Test;

class ClientTest {
    private final ItemStack backpack = Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE);
    /**
     * The container wraps the backpack's air upgrade, so air added through Game.air(backpack)
     * shows in the gauge.
     */
    private final PressurizedAirUpgradeContainer container =
            (PressurizedAirUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(Game.player(Game.level()), 0, Game.air(backpack));
    private final StorageScreenBase<?> screen = new StorageScreenBase<>(20, 10);
    private final GuiGraphics graphics = new GuiGraphics();

    /**
     * Builds the inventory control for upgrade slot 0 at the origin with the given height. This
     * control is the air gauge.
     */
    private UpgradeInventoryControlBase gauge(int height) {
        return UpgradeGuiManager.getInventoryControl(0, container, new Position(0, 0), height, screen);
    }

    @Test
    void settingsTabHoldsBothSlotsAndTheGaugeShowsTheAir() {
        // Opening the settings tab gives the input and output slots their positions.
        UpgradeGuiManager.getTab(container, new Position(100, 50), screen).setOpen(true);
        Slot input = container.getSlots().get(0);
        Slot output = container.getSlots().get(1);
        assertEquals(List.of(84, 65, 105, 65), List.of(input.x, input.y, output.x, output.y));
        UpgradeGuiManager.getTab(container, new Position(100, 50), screen).render(graphics, 0, 0);
        assertTrue(graphics.drawn.containsAll(List.of("slots 103 74 1 1", "slots 124 74 1 1")), graphics.drawn::toString);

        // 270 of 540 is half. The gauge's inner area runs from y 1 to 49, 48 pixels tall, so half
        // fills 24 and the gradient starts at 49 - 24 = 25.
        Game.air(backpack).addAir(270);
        gauge(50).render(graphics, 0, 0);
        // Hovering at (30, 11) gives a tooltip with the air and the capacity.
        gauge(50).renderTooltip(screen, graphics, 30, 11);
        assertTrue(graphics.drawn.contains("gradient 10 25 26 49 FFDDF6FF FF639CB8"), graphics.drawn::toString);
        assertEquals("tooltip [gui.sophisticatedairtank.pressurized_air[], gui.sophisticatedairtank.pressurized_air.contents_tooltip[270.0, 540]]",
                graphics.drawn.get(graphics.drawn.size() - 1));
    }

    @Test
    void fillRoundsUpTooltipOnlyOverTheInnerAreaAndAShortGaugeDrawsNothing() {
        // 1 of 540 is far below one pixel of the 48, yet the fill rounds up to one pixel, from 48
        // to 49.
        Game.air(backpack).addAir(1);
        gauge(50).render(graphics, 0, 0);
        assertTrue(graphics.drawn.contains("gradient 10 48 26 49 FFDDF6FF FF639CB8"), graphics.drawn::toString);
        int drawn = graphics.drawn.size();
        // Each point lies just outside, or on the far edge of, the area where (30, 11) gave a
        // tooltip, so none adds one.
        for (int[] mouse : new int[][] {{29, 11}, {46, 11}, {30, 10}, {30, 59}}) gauge(50).renderTooltip(screen, graphics, mouse[0], mouse[1]);
        // A gauge only 2 high draws neither a fill nor an error overlay, so the recorded count
        // stays unchanged.
        gauge(2).render(graphics, 0, 0);
        gauge(2).renderErrorOverlay(graphics);
        assertEquals(drawn, graphics.drawn.size());
        gauge(50).renderErrorOverlay(graphics);
        // The overlay covers the same inner area, 10 to 26 by 1 to 49, in translucent red.
        assertEquals("fill 10 1 26 49 99FF0000", graphics.drawn.get(drawn));
    }

    /**
     * A charging block entity in the test level with no delegate backpack yet.
     */
    private static PressurizedBackpackBlockEntity blockEntity() {
        var blockEntity = new PressurizedBackpackBlockEntity(new BlockPos(0, 64, 0), ModBlocks.PRESSURIZED_BACKPACK.get().defaultBlockState());
        blockEntity.setLevel(Game.level());
        return blockEntity;
    }

    @SuppressWarnings("unchecked")
    private static void render(PressurizedBackpackBlockEntity blockEntity, PoseStack pose, VertexConsumer buffer) {
        BlockEntityRenderer<PressurizedBackpackBlockEntity> renderer = ((BlockEntityRendererProvider<PressurizedBackpackBlockEntity>)
                BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.PRESSURIZED_BACKPACK.get())).create(new BlockEntityRendererProvider.Context());
        renderer.render(blockEntity, 0, pose, type -> buffer, 15, 0);
    }

    @Test
    void chargingBlockShowsTheBackpackAsPlacedWithTheTurningShaftAndCogs() {
        PressurizedBackpackBlockEntity blockEntity = blockEntity();
        blockEntity.setDelegate(backpack, net.p3pp3rf1y.sophisticatedbackpacks.init.ModBlocks.BACKPACK.get().defaultBlockState().setValue(BackpackBlock.FACING, Direction.EAST));
        List<Boolean> charging = new java.util.ArrayList<>();
        // The replaced item renderer records the renderer's charging flag at the moment the
        // backpack item is drawn.
        Minecraft.getInstance().itemRenderer = new ItemRenderer() {
            @Override
            public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
                charging.add(PressurizedBackpackRenderer.renderCharging.get());
                super.renderStatic(stack, context, light, overlay, pose, buffers, level, seed);
            }
        };
        PoseStack pose = new PoseStack();
        VertexConsumer buffer = new VertexConsumer();
        render(blockEntity, pose, buffer);
        // The backpack is centred and turned 270 degrees about Y to face east, then drawn. A
        // second push offsets the next part.
        assertEquals(List.of("push", "translate 0.5 0.5 0.5", "rotateY 270", "item 1 sophisticatedbackpacks:backpack", "pop", "push",
                "translate 0.125 -0.125 0.0", "pop"), pose.ops);
        // The flag is true while the item is drawn and false again afterwards.
        assertEquals(List.of(true, false), List.of(charging.get(0), PressurizedBackpackRenderer.renderCharging.get()));
        assertEquals(2, buffer.drawn.size());
        // Facing east, the cogs turn by 180 plus Catnip's negated angle of west.
        assertTrue(buffer.drawn.get(1).startsWith("create:block/copper_backtank/block_cogs"));
        assertTrue(buffer.drawn.get(1).contains("[center, rotateY 90.0, uncenter"), buffer.drawn::toString);

        // Rendering a block entity with no delegate adds no pose steps and no buffer draws.
        render(blockEntity(), pose, buffer);
        assertEquals(8, pose.ops.size());
        assertEquals(2, buffer.drawn.size());
    }
}
