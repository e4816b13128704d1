// Stand-in for Sophisticated Core's upgrade GUI registry.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.*;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.*;
import net.p3pp3rf1y.sophisticatedcore.common.gui.*;

public final class UpgradeGuiManager {
    public static final Map<UpgradeContainerType<?, ?>, TabFactory<?>> TABS = new HashMap<>();
    public static final Map<UpgradeContainerType<?, ?>, InventoryControlFactory<?>> CONTROLS = new HashMap<>();

    public static <C extends UpgradeContainerBase<?, ?>> void registerTab(UpgradeContainerType<?, ? extends C> type, TabFactory<C> factory) { TABS.put(type, factory); }

    public static <C extends UpgradeContainerBase<?, ?>> void registerInventoryControl(UpgradeContainerType<?, ? extends C> type, InventoryControlFactory<C> factory) { CONTROLS.put(type, factory); }

    @SuppressWarnings("unchecked")
    public static <C extends UpgradeContainerBase<?, ?>> UpgradeSettingsTab<C> getTab(C container, Position position, StorageScreenBase<?> screen) {
        return ((TabFactory<C>) TABS.get(container.getType())).create(container, position, screen);
    }

    @SuppressWarnings("unchecked")
    public static <C extends UpgradeContainerBase<?, ?>> UpgradeInventoryControlBase getInventoryControl(int upgradeSlot, C container, Position position, int height, StorageScreenBase<?> screen) {
        return ((InventoryControlFactory<C>) CONTROLS.get(container.getType())).create(upgradeSlot, container, position, height, screen);
    }

    public interface TabFactory<C extends UpgradeContainerBase<?, ?>> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }

    public interface InventoryControlFactory<C extends UpgradeContainerBase<?, ?>> {
        UpgradeInventoryControlBase create(int upgradeSlot, C container, Position position, int height, StorageScreenBase<?> screen);
    }
}
