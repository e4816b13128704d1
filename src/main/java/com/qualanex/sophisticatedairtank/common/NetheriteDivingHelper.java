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
        ItemStack chest = livingEntity.getItemBySlot(EquipmentSlot.CHEST);
        if (chest.getItem() instanceof BackpackItem && chest.has(DataComponents.FIRE_RESISTANT)
                && PressurizedAirUtils.getAir(chest) > 0)
            return true;
        return ModList.get().isLoaded("curios") && CuriosCompat.isWearingNetheriteBackpackWithAir(livingEntity);
    }
}
