// Stand-in for Minecraft's direction block state property.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public final class DirectionProperty extends Property<Direction> {
    private DirectionProperty(String name) { super(name); }

    public static DirectionProperty create(String name) { return new DirectionProperty(name); }
}
