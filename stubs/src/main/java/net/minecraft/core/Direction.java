// Stand-in for Minecraft's six directions and three axes.
package net.minecraft.core;

public enum Direction {
    DOWN(Axis.Y, 0, 0, -1), UP(Axis.Y, 0, 0, -1), NORTH(Axis.Z, 0, -1, 2), SOUTH(Axis.Z, 0, 1, 0),
    WEST(Axis.X, -1, 0, 1), EAST(Axis.X, 1, 0, 3);

    private final Axis axis;
    private final int stepX;
    private final int stepZ;
    private final int horizontalIndex;

    Direction(Axis axis, int stepX, int stepZ, int horizontalIndex) {
        this.axis = axis;
        this.stepX = stepX;
        this.stepZ = stepZ;
        this.horizontalIndex = horizontalIndex;
    }

    public Axis getAxis() { return axis; }

    public int getStepX() { return stepX; }

    public int getStepZ() { return stepZ; }

    public float toYRot() { return (horizontalIndex & 3) * 90; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public String getSerializedName() { return name().toLowerCase(); }

    public static Direction byName(String name) {
        for (Direction direction : values()) if (direction.getSerializedName().equals(name)) return direction;
        return null;
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }
}
