// Stand-in for NeoForge's packet sending: encode, decode, then the registered handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.fml.*;
import net.neoforged.fml.util.thread.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor {
    /** Sent by the client's player; handled on the server with the server's player of that id. */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER, payload, ServerPlayer.ONLINE.get(Minecraft.getInstance().player.getUUID()), LogicalSide.SERVER);
    }

    /** Reaches this client only when the target is its player. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        if (client != null && client.getUUID().equals(player.getUUID())) deliver(PayloadRegistrar.TO_CLIENT, payload, client, LogicalSide.CLIENT);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Map<ResourceLocation, PayloadRegistrar.Registration<?>> registry, CustomPacketPayload payload, Player player, LogicalSide side) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) registry.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        ByteBuf buf = Unpooled.buffer();
        registration.codec().encode(buf, (T) payload);
        T received = registration.codec().decode(buf);
        IPayloadContext context = new IPayloadContext() {
            public Player player() { return player; }

            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // Runs the task at once on the sender's thread; NeoForge queues it for the main
                // thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }
        };
        // The handler runs inside the send call; in NeoForge it runs later, when the packet
        // arrives.
        EffectiveSide.run(side, () -> registration.handler().handle(received, context));
    }
}
