// Stand-in for Sophisticated Core's upgrade container.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public abstract class UpgradeContainerBase<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    protected final List<Slot> slots = new ArrayList<>();
    protected final W upgradeWrapper;
    private final UpgradeContainerType<W, C> type;
    private boolean isOpen;

    /**
     * The player and the container id are ignored here, while the real container keeps them.
     */
    protected UpgradeContainerBase(Player player, int containerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
        this.upgradeWrapper = upgradeWrapper;
        this.type = type;
    }

    protected Supplier<IItemHandler> supplyFromWrapper(Function<W, IItemHandler> getter) { return () -> getter.apply(upgradeWrapper); }

    public List<Slot> getSlots() { return slots; }

    public UpgradeContainerType<W, C> getType() { return type; }

    public boolean isOpen() { return isOpen; }

    public void setIsOpen(boolean isOpen) { this.isOpen = isOpen; }

    public abstract void handlePacket(CompoundTag data);
}
