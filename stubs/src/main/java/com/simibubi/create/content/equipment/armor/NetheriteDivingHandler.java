// Stand-in for Create's netherite diving handler: a bit per worn piece, fire immune with all four.
package com.simibubi.create.content.equipment.armor;

import com.simibubi.create.*;

import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.living.*;

public final class NetheriteDivingHandler {
    public static final String NETHERITE_DIVING_BITS_KEY = "CreateNetheriteDivingBits";
    public static final String FIRE_IMMUNE_KEY = "CreateFireImmune";

    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        EquipmentSlot slot = event.getSlot();
        if (!slot.isArmor()) return;
        LivingEntity entity = event.getEntity();
        if (isNetheriteDivingPiece(slot, event.getTo())) setBit(entity, slot);
        else clearBit(entity, slot);
    }

    private static boolean isNetheriteDivingPiece(EquipmentSlot slot, ItemStack stack) {
        // Helmet, backtank and boots must be these exact items here, while Create accepts any
        // fire-resistant diving helmet, backtank or boots.
        return switch (slot) {
            case HEAD -> stack.getItem() == AllItems.NETHERITE_DIVING_HELMET.get();
            case CHEST -> stack.getItem() == AllItems.NETHERITE_BACKTANK.get();
            case LEGS -> stack.has(DataComponents.FIRE_RESISTANT);
            default -> stack.getItem() == AllItems.NETHERITE_DIVING_BOOTS.get();
        };
    }

    public static void setBit(LivingEntity entity, EquipmentSlot slot) { writeBits(entity, entity.getPersistentData().getByte(NETHERITE_DIVING_BITS_KEY) | (1 << slot.getIndex())); }

    public static void clearBit(LivingEntity entity, EquipmentSlot slot) { writeBits(entity, entity.getPersistentData().getByte(NETHERITE_DIVING_BITS_KEY) & ~(1 << slot.getIndex())); }

    private static void writeBits(LivingEntity entity, int bits) {
        entity.getPersistentData().putByte(NETHERITE_DIVING_BITS_KEY, (byte) bits);
        setFireImmune(entity, (bits & 0b1111) == 0b1111);
    }

    public static void setFireImmune(LivingEntity entity, boolean fireImmune) {
        CompoundTag data = entity.getPersistentData();
        data.putBoolean(FIRE_IMMUNE_KEY, fireImmune);
    }
}
