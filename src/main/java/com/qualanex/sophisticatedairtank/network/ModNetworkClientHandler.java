package com.qualanex.sophisticatedairtank.network;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

/**
 * Client side of the sync. Runs after the synced contents were stored.
 */
public final class ModNetworkClientHandler {
    /**
     * Makes the wrappers of every carried backpack with the synced UUID read the new contents.
     */
    public static void handleSATSyncResponse(ModNetwork.SATSyncResponse payload) {
        Player player = Minecraft.getInstance().player;
        if (player == null) return;
        PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, handlerName, identifier, slot) -> {
            IBackpackWrapper wrapper = BackpackWrapper.fromStack(backpack);
            if (wrapper.getContentsUuid().filter(payload.uuid()::equals).isPresent()) {
                wrapper.onContentsNbtUpdated();
            }
            return false;
        });
    }
}
