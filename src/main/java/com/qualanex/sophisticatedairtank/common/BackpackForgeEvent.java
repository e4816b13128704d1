/*
 * Registers this mod's listeners on the NeoForge event bus and runs deferred tasks once their
 * level's game time has passed a set tick. Tasks wait in one shared static deque. After each
 * server-side level tick, one pass over the deque runs each task that is due and belongs to that
 * dimension, and puts the rest back at the end. Server start empties the deque.
 */
package com.qualanex.sophisticatedairtank.common;

import com.qualanex.sophisticatedairtank.common.block.PressurizedBackpackConversion;

import java.util.ArrayDeque;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class BackpackForgeEvent {
    public static final ArrayDeque<DelayedRunnable> delayedTasks = new ArrayDeque<>();

    public record DelayedRunnable(long gameTick, Level level, Runnable runnable) {}

    public static void init() {
        IEventBus neoForge = NeoForge.EVENT_BUS;
        neoForge.addListener(BackpackForgeEvent::onLevelTick);
        neoForge.addListener(BackpackForgeEvent::onServerStartEvent);
        neoForge.addListener(PressurizedBackpackConversion::onNeighborNotify);
        neoForge.addListener(PressurizedBackpackConversion::onPlaced);
    }

    public static void onServerStartEvent(ServerStartingEvent event) {
        delayedTasks.clear();
    }

    public static void onLevelTick(LevelTickEvent.Post event) {
        if (event.getLevel().isClientSide) return;

        // The count is taken before the loop, so each queued task is visited at most once per
        // tick. Tasks requeued or added during the pass wait for the next tick.
        for (int i = 0, count = delayedTasks.size(); i < count; i++) {
            DelayedRunnable task = delayedTasks.pollFirst();
            if(task == null) break;
            // The check is strict: a task with gameTick 100 first runs when game time reaches 101.
            // Dimensions are matched by their location id, not by the Level object.
            if (event.getLevel().getGameTime() > task.gameTick &&
                    event.getLevel().dimension().location().equals(task.level().dimension().location())) {
                task.runnable().run();
            } else {
                delayedTasks.addLast(task);
            }
        }
    }
}
