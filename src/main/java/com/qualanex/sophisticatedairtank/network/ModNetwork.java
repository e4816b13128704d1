/*
 * Lets a client fetch a backpack's stored contents from the server in one request and one reply.
 * The client sends a backpack UUID through requestSync. The server checks that the sending player
 * carries a backpack with that contents UUID, copies only the inventory and upgrade inventory
 * compounds from server storage, and replies. The client writes the reply into BackpackStorage and
 * then passes it to ModNetworkClientHandler. registerPayloads must run during payload registration
 * for either message to be accepted.
 */
package com.qualanex.sophisticatedairtank.network;

import com.qualanex.sophisticatedairtank.SophisticatedAirTank;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackStorage;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Both payloads are registered under this namespace with version string "1", so changing
        // PROTOCOL_VERSION on one side only leaves the two ends registering different versions.
        final PayloadRegistrar registrar = event.registrar("sophisticatedairtank").versioned(PROTOCOL_VERSION);

        // Requests are registered to travel only from client to server and responses only from
        // server to client, so each handler runs only on the receiving side.
        registrar.playToServer(
                SATSyncRequest.TYPE,
                SATSyncRequest.STREAM_CODEC,
                SATSyncRequest::handlePayload
        );

        registrar.playToClient(
                SATSyncResponse.TYPE,
                SATSyncResponse.STREAM_CODEC,
                SATSyncResponse::handlePayload
        );
    }

    /**
     * Returns nothing; the data arrives later through SATSyncResponse.handlePayload, or never if
     * the server rejects the request.
     */
    public static void requestSync(final UUID backpackUuid) {
        PacketDistributor.sendToServer(new SATSyncRequest(backpackUuid));
    }

    /**
     * Server-to-client reply; contents holds only the compounds the server chose to copy, not the
     * whole stored tag.
     */
    public record SATSyncResponse(UUID uuid, CompoundTag contents) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<SATSyncResponse> TYPE =
                new CustomPacketPayload.Type<>(SophisticatedAirTank.modLoc("sync_response"));

        /**
         * Writes the UUID first and then the whole tag; decoding reads them in the same order to
         * rebuild the record.
         */
        public static final StreamCodec<ByteBuf, SATSyncResponse> STREAM_CODEC =
                StreamCodec.composite(
                        UUIDUtil.STREAM_CODEC, SATSyncResponse::uuid,
                        ByteBufCodecs.COMPOUND_TAG, SATSyncResponse::contents,
                        SATSyncResponse::new
                );

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }

        public static void handlePayload(final SATSyncResponse payload, final IPayloadContext context) {
            // enqueueWork defers both steps to the main game thread, and storage is written before
            // the client handler is called, so the new contents are already in place when it runs.
            context.enqueueWork(() -> {
                BackpackStorage.get().setBackpackContents(payload.uuid, payload.contents);
                ModNetworkClientHandler.handleSATSyncResponse(payload);
            });
        }
    }

    /**
     * Client-to-server request that names the backpack contents by UUID alone.
     */
    public record SATSyncRequest(UUID uuid) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<SATSyncRequest> TYPE =
                new CustomPacketPayload.Type<>(SophisticatedAirTank.modLoc("sync_request"));

        public static final StreamCodec<ByteBuf, SATSyncRequest> STREAM_CODEC =
                StreamCodec.composite(UUIDUtil.STREAM_CODEC, SATSyncRequest::uuid, SATSyncRequest::new);

        @Override
        public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }

        public static void handlePayload(final SATSyncRequest payload, final IPayloadContext context) {
            context.enqueueWork(() -> {
                final Player contextPlayer = context.player();

                // A context player that is not a ServerPlayer ends the request with no reply.
                if (!(contextPlayer instanceof final ServerPlayer serverPlayer)) {
                    return;
                }

                final boolean hasRequestedBackpack = playerHasBackpack(serverPlayer, payload.uuid);

                // A UUID not found on the player is logged with the player's name and dropped, so
                // a client can only read contents of backpacks the inventory scan finds on them.
                if (!hasRequestedBackpack) {
                    SophisticatedAirTank.LOGGER.warn(
                            "Rejected backpack sync request from {} for UUID {}",
                            serverPlayer.getGameProfile().getName(),
                            payload.uuid
                    );

                    return;
                }

                final CompoundTag sourceContents =
                        BackpackStorage.get(serverPlayer.serverLevel())
                                .getOrCreateBackpackContents(payload.uuid);

                // Only the two inventory compounds are sent; for example, a stored tag with
                // inventory, upgradeInventory and other keys yields a reply holding just the first
                // two.
                final CompoundTag responseContents = copyInventoryContents(sourceContents);

                PacketDistributor.sendToPlayer(
                        serverPlayer,
                        new SATSyncResponse(payload.uuid, responseContents)
                );
            });
        }

        /**
         * The callback is true only for a backpack whose contents UUID is present and equals
         * requestedUuid, and false for one with no contents UUID; the boolean from runOnBackpacks
         * decides whether the request is served.
         */
        private static boolean playerHasBackpack(final ServerPlayer player, final UUID requestedUuid) {
            return PlayerInventoryProvider.get().runOnBackpacks(
                    player,
                    (backpack, handlerName, identifier, slot) ->
                            BackpackWrapper.fromStack(backpack)
                                    .getContentsUuid()
                                    .filter(requestedUuid::equals)
                                    .isPresent()
            );
        }

        private static CompoundTag copyInventoryContents(final CompoundTag source) {
            final CompoundTag result = new CompoundTag();

            copyCompoundIfPresent(source, result, "inventory");
            copyCompoundIfPresent(source, result, "upgradeInventory");

            return result;
        }

        private static void copyCompoundIfPresent(
                final CompoundTag source,
                final CompoundTag target,
                final String key
        ) {
            // A key that is absent, or present with a non-compound type such as a list, is
            // skipped; copy() gives the reply its own tag, so later edits to the stored contents
            // do not reach it.
            if (source.contains(key, Tag.TAG_COMPOUND)) {
                target.put(key, source.getCompound(key).copy());
            }
        }
    }
}
