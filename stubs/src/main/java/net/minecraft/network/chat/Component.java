// Stand-in for Minecraft's text component: a translation key and its arguments.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public final class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    /**
     * Ignores the style and returns this unchanged; Minecraft applies it.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    @Override
    public String toString() { return key + Arrays.toString(args); }
}
