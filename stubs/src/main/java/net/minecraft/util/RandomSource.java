// Stand-in for Minecraft's random source.
package net.minecraft.util;

import java.util.*;

public class RandomSource extends Random {
    public static RandomSource create() { return new RandomSource(); }
}
