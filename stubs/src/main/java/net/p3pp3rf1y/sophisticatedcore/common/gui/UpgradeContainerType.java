// Stand-in for Sophisticated Core's upgrade container type.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class UpgradeContainerType<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    private final IFactory<W, C> factory;

    public UpgradeContainerType(IFactory<W, C> factory) { this.factory = factory; }

    public C create(Player player, int containerId, IUpgradeWrapper wrapper) { return factory.create(player, containerId, wrapper, this); }

    public interface IFactory<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
        C create(Player player, int containerId, IUpgradeWrapper wrapper, UpgradeContainerType<W, C> type);
    }
}
