/*
 * Checks whether an entity has a netherite backpack holding air in any Curios back slot, and keeps
 * the chest-slot diving bit in step when a back curio changes.
 */
package com.qualanex.sophisticatedairtank.compat;

import com.simibubi.create.content.equipment.armor.NetheriteDivingHandler;
import com.qualanex.sophisticatedairtank.common.NetheriteDivingHelper;

import java.util.Objects;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

public class CuriosCompat {
    public static boolean isWearingNetheriteBackpackWithAir(LivingEntity livingEntity) {
        // If the Curios inventory or the back slot type is missing, the result is false; otherwise
        // the first matching stack in any back slot returns true.
        return CuriosApi.getCuriosInventory(livingEntity).map(curiosInventory -> curiosInventory.getStacksHandler("back").map(handler -> {
            for (int i = 0; i < handler.getStacks().getSlots(); i++) {
                ItemStack backpack = handler.getStacks().getStackInSlot(i);
                if (NetheriteDivingHelper.isNetheriteBackpackWithAir(backpack))
                    return true;
            }
            return false;
        }).orElse(false)).orElse(false);
    }

    public static void onCurioChangeEvent(CurioChangeEvent event){
        // Changes to other curio slots are ignored.
        if (!Objects.equals(event.getIdentifier(), "back")) return;
        LivingEntity livingEntity = event.getEntity();
        EquipmentSlot slot = EquipmentSlot.CHEST;
        // The bit is recomputed from the current state on every back-slot change, so removing the
        // backpack clears the bit that equipping it set.
        if (NetheriteDivingHelper.isWearingNetheriteBackpackWithAir(livingEntity)) NetheriteDivingHandler.setBit(livingEntity, slot);
        else NetheriteDivingHandler.clearBit(livingEntity, slot);
    }
}
