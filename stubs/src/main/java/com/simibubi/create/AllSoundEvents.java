// Stand-in for Create's sounds: playing one is recorded on the level.
package com.simibubi.create;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class AllSoundEvents {
    public static final SoundEntry CONFIRM = new SoundEntry("confirm");

    public record SoundEntry(String name) {
        public void playAt(Level level, BlockPos pos, float volume, float pitch, boolean fade) { level.effects.add("sound create:" + name); }
    }
}
