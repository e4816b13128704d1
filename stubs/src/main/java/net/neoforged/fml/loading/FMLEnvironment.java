// Stand-in for NeoForge's loading environment; the launcher sets the dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.*;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
