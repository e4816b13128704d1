// Stand-in for Sophisticated Core's GUI dimension.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

public record Dimension(int width, int height) {
    public static final Dimension SQUARE_256 = new Dimension(256, 256);
}
