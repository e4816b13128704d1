// Stand-in for Minecraft's block state property.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    private final String name;

    protected Property(String name) { this.name = name; }

    public String getName() { return name; }
}
