/*
 * Changes two Create BacktankUtil methods so that stacks of PressurizedAirUpgradeItem can serve as
 * air tanks. maxAir reports the upgrade's stored capacity. After consumeAir runs, the changed
 * stack is passed to PressurizedAirIntegration so the change reaches the upgrade's state.
 */
package com.qualanex.sophisticatedairtank.mixin;

import com.simibubi.create.content.equipment.armor.BacktankUtil;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirIntegration;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeItem;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUpgradeWrapper;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BacktankUtil.class, remap = false)
public abstract class BacktankUtilMixin {
    @Inject(method = "maxAir(Lnet/minecraft/world/item/ItemStack;)I", at = @At("HEAD"), cancellable = true, remap = false)
    private static void sophisticatedairtank$maxAir(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if (stack.getItem() instanceof PressurizedAirUpgradeItem) {
            // Clamped to at least 1: a stored capacity of 0 reports 1, while 3000 reports 3000.
            // Other items fall through to Create's own calculation.
            cir.setReturnValue(Math.max(1, PressurizedAirUpgradeWrapper.getStoredCapacity(stack)));
        }
    }

    /**
     * TAIL injection runs after Create has written the reduced air to the stack, so
     * onExternalAirChanged sees the new value.
     */
    @Inject(method = "consumeAir", at = @At("TAIL"), remap = false)
    private static void sophisticatedairtank$persistConsumedAir(LivingEntity entity, ItemStack backtank, int amount, CallbackInfo ci) {
        if (backtank.getItem() instanceof PressurizedAirUpgradeItem) {
            PressurizedAirIntegration.onExternalAirChanged(backtank);
        }
    }
}
