// Stand-in for Sophisticated Core's ticking upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public interface ITickableUpgrade {
    void tick(Entity entity, Level level, BlockPos pos);
}
