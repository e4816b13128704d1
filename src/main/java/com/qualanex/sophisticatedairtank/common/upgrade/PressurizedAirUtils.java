/*
 * Looks up the pressurized-air upgrade on a backpack and reads or changes the air it holds. The
 * find overloads go from an item stack through a BackpackWrapper to the first upgrade wrapper of
 * PressurizedAirUpgradeItem.TYPE. The air and capacity helpers build on find and fall back to 0
 * when no such upgrade is present. The has-upgrade checks instead scan the render info's upgrade
 * item stacks by item class, so they need no upgrade wrapper.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackBlockEntity;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public final class PressurizedAirUtils {
    public static Optional<PressurizedAirUpgradeWrapper> find(ItemStack backpack) {
        return find(BackpackWrapper.fromStack(backpack));
    }

    /**
     * If several upgrades of this type are installed, only the first wrapper the handler lists is
     * returned; an empty list gives Optional.empty().
     */
    public static Optional<PressurizedAirUpgradeWrapper> find(IStorageWrapper storageWrapper) {
        return storageWrapper.getUpgradeHandler().getTypeWrappers(PressurizedAirUpgradeItem.TYPE).stream().findFirst();
    }

    /**
     * Matches by item class on the rendered upgrade stacks, so any subclass of
     * PressurizedAirUpgradeItem also counts.
     */
    public static boolean hasAirUpgrade(BackpackBlockEntity backpackBlockEntity) {
        return backpackBlockEntity.getBackpackWrapper().getRenderInfo().getUpgradeItems().stream().anyMatch(stack -> stack.getItem() instanceof PressurizedAirUpgradeItem);
    }

    public static boolean hasAirUpgrade(ItemStack backpackItem) {
        return new BackpackWrapper(backpackItem).getRenderInfo().getUpgradeItems().stream().anyMatch(stack -> stack.getItem() instanceof PressurizedAirUpgradeItem);
    }

    /**
     * Same scan as hasAirUpgrade but for CreateJetPackUpgradeItem; the jetpack mixin's isValid
     * uses it.
     */
    public static boolean hasJetUpgrade(ItemStack backpackItem) {
        return new BackpackWrapper(backpackItem).getRenderInfo().getUpgradeItems().stream().anyMatch(stack -> stack.getItem() instanceof CreateJetPackUpgradeItem);
    }

    public static float getAir(ItemStack backpack) {
        return find(backpack)
                .map(PressurizedAirUpgradeWrapper::getAir)
                .orElse(0);
    }

    public static int getCapacity(ItemStack backpack) {
        return find(backpack)
                .map(PressurizedAirUpgradeWrapper::getCapacity)
                .orElse(0);
    }

    /**
     * Returns whatever the wrapper's consumeAir returns, or 0 with no upgrade, so 0 alone cannot
     * tell "no upgrade" from the wrapper's own 0.
     */
    public static float consumeAir(ItemStack backpack, int amount) {
        return find(backpack)
                .map(w -> w.consumeAir(amount))
                .orElse(0);
    }

    public static float addAir(ItemStack backpack, int amount) {
        return find(backpack)
                .map(w -> w.addAir(amount))
                .orElse(0);
    }
}
