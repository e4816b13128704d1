// Stand-in for NeoForge's effective side.
package net.neoforged.fml.util.thread;

import net.neoforged.fml.*;

public final class EffectiveSide {
    private static LogicalSide side = LogicalSide.SERVER;

    public static LogicalSide get() { return side; }

    /** Runs the action as the given side, as the game runs work on its client or server thread. */
    public static void run(LogicalSide runSide, Runnable action) {
        LogicalSide previous = side;
        side = runSide;
        try {
            action.run();
        } finally {
            side = previous;
        }
    }
}
