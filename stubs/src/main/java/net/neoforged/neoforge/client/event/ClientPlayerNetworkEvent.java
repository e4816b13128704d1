// Stand-in for NeoForge's client login and logout events.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class ClientPlayerNetworkEvent extends Event {
    /**
     * Only the player is kept, not NeoForge's connection or game mode.
     */
    private final Player player;

    protected ClientPlayerNetworkEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }

    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(Player player) { super(player); }
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
        public LoggingOut(Player player) { super(player); }
    }
}
