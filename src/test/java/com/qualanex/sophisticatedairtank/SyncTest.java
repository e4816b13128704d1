/*
 * Checks how backpack data reaches the client. After login and one client tick, the client holds
 * the air and contents of each backpack it carries. A request for a backpack the player does not
 * carry leaves client storage empty. Logging out empties ClientEvents.delayedTasks, and equipment
 * changes made on another thread while the client ticks are each queued. The server player and a
 * client Player share one game profile.
 */
package com.qualanex.sophisticatedairtank;

import static com.qualanex.sophisticatedairtank.registry.ModItems.PRESSURIZED_AIR_UPGRADE;
import static net.p3pp3rf1y.sophisticatedbackpacks.init.ModItems.BACKPACK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.sophisticatedairtank.client.ClientEvents;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.network.ModNetwork;

import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.LogicalSide;
import net.neoforged.fml.util.thread.EffectiveSide;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;

import org.junit.jupiter.api.Test;

class SyncTest {
    private final ServerLevel level = Game.level();
    private final ServerPlayer server = Game.player(level);
    /**
     * Same game profile as the server player, so both carry the same UUID.
     */
    private final Player client = new Player(new Level(true, ResourceLocation.fromNamespaceAndPath("minecraft", "overworld")), server.getGameProfile());

    SyncTest() {
        // JUnit builds a new instance for each test, so each test points the client player and
        // level at its own objects.
        Minecraft.getInstance().player = client;
        Minecraft.getInstance().level = client.level();
    }

    private static Object asClient(Supplier<Object> read) {
        // A one-element array lets the lambda hand its result out, because a lambda cannot assign
        // a local variable. The read runs with LogicalSide.CLIENT as the effective side.
        Object[] result = new Object[1];
        EffectiveSide.run(LogicalSide.CLIENT, () -> result[0] = read.get());
        return result[0];
    }

    private static Object clientKeys(UUID uuid) {
        return asClient(() -> BackpackStorage.get().getOrCreateBackpackContents(uuid).getAllKeys());
    }

    private static Object clientAir(ItemStack backpack) {
        // -1 stands for no upgrade found, so the assertions can tell it apart from an air amount
        // of 0.
        return asClient(() -> PressurizedAirUtils.find(backpack).map(upgrade -> upgrade.getAir()).orElse(-1));
    }

    @Test
    void loggedInClientGetsTheInventoriesOfEachCarriedBackpack() {
        for (int slot = 0; slot < 2; slot++) {
            ItemStack backpack = Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE);
            // Slot 0 gets 100 air and slot 1 gets 101, so each synced stack can be matched to its
            // own value.
            Game.air(backpack).addAir(100 + slot);
            // A key written only on the server side; the assertion below expects just
            // upgradeInventory on the client, so this key must not be sent.
            BackpackStorage.get(level).getOrCreateBackpackContents(backpack.get(ModCoreDataComponents.STORAGE_UUID)).putInt("other", 1);
            server.getInventory().items.set(slot, backpack);
            // The client holds copies, so what it reads later has to arrive through syncing.
            client.getInventory().items.set(slot, backpack.copy());
            // Before login the client finds no upgrade in its copy, giving -1.
            assertEquals(-1, clientAir(client.getInventory().items.get(slot)));
        }
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(client));
        // The sync is only asserted after one client tick run at game time 101.
        client.level().setGameTime(101);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (int slot = 0; slot < 2; slot++) {
            ItemStack backpack = client.getInventory().items.get(slot);
            assertEquals(100 + slot, clientAir(backpack));
            assertEquals(Set.of("upgradeInventory"), clientKeys(backpack.get(ModCoreDataComponents.STORAGE_UUID)));
        }
    }

    @Test
    void uncarriedBackpackIsRefusedAndLoggingOutDropsQueuedRequests() {
        UUID uuid = Game.backpack(BACKPACK, PRESSURIZED_AIR_UPGRADE).get(ModCoreDataComponents.STORAGE_UUID);
        // The server player carries no backpack with this UUID, so the request must leave the
        // client storage empty.
        PacketDistributor.sendToServer(new ModNetwork.SATSyncRequest(uuid));
        assertEquals(Set.of(), clientKeys(uuid));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(client));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(client));
        // Whatever LoggingIn queued has to be gone after LoggingOut.
        assertTrue(ClientEvents.delayedTasks.isEmpty());
    }

    @Test
    void equipmentChangesOnTheServerThreadAreAllQueuedWhileTheClientTicks() throws InterruptedException {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(client));
        // 20000 chest slot changes on a second thread while this thread keeps posting client
        // ticks, so queueing and the tick handler run at the same time.
        Thread serverThread = new Thread(() -> {
            for (int i = 0; i < 20000; i++) server.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        });
        serverThread.start();
        while (serverThread.isAlive()) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        serverThread.join();
        // 20000 equipment changes plus one task queued by LoggingIn: none may be lost, and the
        // ticks posted meanwhile must not have run or dropped any.
        assertEquals(20001, ClientEvents.delayedTasks.size());
    }
}
