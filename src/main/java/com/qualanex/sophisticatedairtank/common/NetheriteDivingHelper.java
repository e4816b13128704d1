package com.qualanex.sophisticatedairtank.common;

import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;
import com.qualanex.sophisticatedairtank.compat.CuriosCompat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

public final class NetheriteDivingHelper {
    /**
     * True when the chest slot holds a fire-resistant backpack holding air, or, with Curios loaded,
     * when a Curios "back" slot does.
     */
    public static boolean isWearingNetheriteBackpackWithAir(LivingEntity livingEntity) {
        if (isNetheriteBackpackWithAir(livingEntity.getItemBySlot(EquipmentSlot.CHEST)))
            return true;
        return ModList.get().isLoaded("curios") && CuriosCompat.isWearingNetheriteBackpackWithAir(livingEntity);
    }

    /**
     * Fire resistance is the only tier check, so any fire-resistant backpack holding air counts.
     */
    public static boolean isNetheriteBackpackWithAir(ItemStack backpack) {
        return backpack.getItem() instanceof BackpackItem && backpack.has(DataComponents.FIRE_RESISTANT)
                && PressurizedAirUtils.getAir(backpack) > 0;
    }
}
