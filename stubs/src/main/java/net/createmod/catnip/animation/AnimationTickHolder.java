// Stand-in for Catnip's animation clock: the level's game time.
package net.createmod.catnip.animation;

import net.minecraft.world.level.*;

public final class AnimationTickHolder {
    public static float getRenderTime(LevelAccessor level) { return level instanceof Level l ? l.getGameTime() : 0; }
}
