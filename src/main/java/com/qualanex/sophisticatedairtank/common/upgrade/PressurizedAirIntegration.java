/*
 * Finds the pressurized-air upgrades inside a player's backpacks and keeps weak links from each
 * upgrade stack to its live wrapper. findAirSources walks the backpacks, registers every wrapper
 * it meets through track, and returns the upgrade stacks as air sources. When such a stack's air
 * is changed from outside, onExternalAirChanged uses the registered wrapper to clamp and save the
 * new value. If the wrapper is gone, it drops the stale entry.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;

public final class PressurizedAirIntegration {
    /**
     * Both keys and values are weak, so the map holds neither stacks nor wrappers alive. The
     * synchronized wrapper makes each single get, put and remove atomic.
     */
    private static final Map<ItemStack, WeakReference<PressurizedAirUpgradeWrapper>> TRACKED_WRAPPERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Only players are searched; any other entity gets an immutable empty list. The list holds
     * upgrade stacks in the order the backpacks and their upgrades are visited.
     */
    public static List<ItemStack> findAirSources(LivingEntity entity) {
        if (entity instanceof Player player) {
            List<ItemStack> sources = new ArrayList<>();
            PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, handlerName, identifier, slot) -> {
                // Backpacks reported under the "main" or "offhand" handler names are skipped, so
                // only backpacks from other handlers supply air.
                if (!"main".equals(handlerName) && !"offhand".equals(handlerName)) {
                    IBackpackWrapper wrapper = BackpackWrapper.fromStack(backpack);
                    wrapper.getUpgradeHandler().getTypeWrappers(PressurizedAirUpgradeItem.TYPE)
                            .forEach(upgradeWrapper -> {
                                // Registering here lets later external edits to this stack be
                                // synchronized back through its wrapper.
                                track(upgradeWrapper);
                                sources.add(upgradeWrapper.getUpgradeStack());
                            });
                }
                // Results are gathered only through the side effect on sources, and the same false
                // is returned for every backpack.
                return false;
            });
            return sources;
        }
        return List.of();
    }

    /**
     * A later put for the same stack replaces the previous wrapper reference.
     */
    public static void track(PressurizedAirUpgradeWrapper wrapper) {
        TRACKED_WRAPPERS.put(wrapper.getUpgradeStack(), new WeakReference<>(wrapper));
    }

    /**
     * A null reference and a collected wrapper are handled alike: the entry is removed. Removing a
     * key that was never tracked does nothing.
     */
    public static void onExternalAirChanged(ItemStack stack) {
        WeakReference<PressurizedAirUpgradeWrapper> reference = TRACKED_WRAPPERS.get(stack);
        PressurizedAirUpgradeWrapper wrapper = reference == null ? null : reference.get();
        if (wrapper != null) {
            wrapper.synchronizeExternalChange();
        } else {
            TRACKED_WRAPPERS.remove(stack);
        }
    }
}
