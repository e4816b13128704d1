// Stand-in for Minecraft's server player; the server keeps the players it has by id.
package net.minecraft.server.level;

import com.mojang.authlib.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public static final Map<UUID, ServerPlayer> ONLINE = new ConcurrentHashMap<>();

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        ONLINE.put(gameProfile.getId(), this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
