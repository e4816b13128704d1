/*
 * Schedules client-to-server sync requests for worn backpacks. Logging in, or any player's
 * equipment changing, queues a task due about 100 game ticks later. When it runs, that task sends
 * a SATSyncRequest carrying the contents UUID of each backpack the player carries. Tasks sit in
 * the shared delayedTasks deque, and onClientTick drains it once per client tick, running the
 * tasks that are due and requeueing the rest. Both log-in and log-out clear the deque, so tasks
 * from an earlier session never fire in a later one.
 */
package com.qualanex.sophisticatedairtank.client;

import com.qualanex.sophisticatedairtank.SophisticatedAirTank;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeContainer;
import com.qualanex.sophisticatedairtank.network.ModNetwork;
import com.qualanex.sophisticatedairtank.registry.ModBlockEntities;

import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedDeque;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

public final class ClientEvents {

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientEvents::onClientSetup);
        modBus.addListener(ClientEvents::registerRenderers);

        initForge(NeoForge.EVENT_BUS);
    }

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.PRESSURIZED_BACKPACK.get(), PressurizedBackpackRenderer::new);
    }

    /**
     * Registers the inventory gauge and settings-tab factories for the pressurized-air container
     * type, deferred to the main thread.
     */
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            UpgradeGuiManager.registerInventoryControl(PressurizedAirUpgradeContainer.TYPE, PressurizedAirInventoryControl::new);
            UpgradeGuiManager.registerTab(PressurizedAirUpgradeContainer.TYPE, PressurizedAirUpgradeTab::new);
        });
    }

    static void initForge(IEventBus forgeBus) {
        forgeBus.addListener(ClientEvents::onClientTick);
        forgeBus.addListener(ClientEvents::onLogOut);
        forgeBus.addListener(ClientEvents::onLogIn);
        forgeBus.addListener(ClientEvents::onEquipmentChange);
    }

    /**
     * The deadline is the current game time plus 100, so a request queued at tick 2000 runs on the
     * first tick after 2100, because the check is strict. With no level loaded, now is 0, but
     * ticks are skipped until a level exists. Backpacks without a contents UUID send nothing.
     */
    private static void requireSync(Player player) {
        Long now = Optional.ofNullable(Minecraft.getInstance().level)
                .map(Level::getGameTime)
                .orElse(0L);
        delayedTasks.add(new DelayedClientRunnable(now + 100L, () -> PlayerInventoryProvider.get().runOnBackpacks(player, (itemStack, handlerName, slotIdentifier, slot) -> {
            var wrapper = BackpackWrapper.fromStack(itemStack);
            wrapper.getContentsUuid().ifPresent(uuid -> {
                SophisticatedAirTank.LOGGER.info("UUID = {}", uuid);
                PacketDistributor.sendToServer(new ModNetwork.SATSyncRequest(uuid));
            });
            // Returns false for each backpack visited.
            return false;
        })));
    }

    public static void onLogIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // Clearing the deque first drops tasks left from an earlier session before the new sync is
        // queued.
        delayedTasks.clear();
        requireSync(event.getPlayer());
    }

    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only players are handled, and not just the local one. Each change queues its own task,
        // so several quick changes send several requests.
        if (event.getEntity() instanceof Player player) {
            requireSync(player);
        }
    }

    public static void onLogOut(ClientPlayerNetworkEvent.LoggingOut event) {
        delayedTasks.clear();
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        if (Minecraft.getInstance().level == null) return;
        // The pass is bounded by the size at entry, so tasks put back at the tail are not polled
        // again in the same tick. A null poll ends the pass if the deque shrank meanwhile, for
        // example after a log-out clear.
        for (int i = 0, count = delayedTasks.size(); i < count; i++) {
            var task = delayedTasks.pollFirst();
            if (task == null) break;
            if (Minecraft.getInstance().level.getGameTime() > task.gameTick()) {
                task.runnable().run();
            } else {
                delayedTasks.addLast(task);
            }
        }
    }

    /**
     * Filled from the built-in server thread as well in single-player, since equipment changes fire
     * there, and drained on the client thread.
     */
    public static final ConcurrentLinkedDeque<DelayedClientRunnable> delayedTasks = new ConcurrentLinkedDeque<>();

    /**
     * gameTick is the absolute game time the task must be passed before it runs.
     */
    public record DelayedClientRunnable(long gameTick, Runnable runnable) {
    }
}
