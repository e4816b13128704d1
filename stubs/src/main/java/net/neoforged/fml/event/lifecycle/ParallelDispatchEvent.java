// Stand-in for NeoForge's setup event base.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

import net.neoforged.bus.api.*;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing, unlike NeoForge, which returns a future.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
