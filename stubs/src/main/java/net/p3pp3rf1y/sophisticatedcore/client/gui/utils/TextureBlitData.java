// Stand-in for Sophisticated Core's texture region.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import net.minecraft.resources.*;

public record TextureBlitData(ResourceLocation texture, Dimension textureDimension, UV uv, Dimension dimension) {
}
