/*
 * Hooks Create's netherite diving handler so that, after each equipment change, a netherite
 * backpack with air is counted as the chest piece in the diving bits stored in the entity's
 * persistent data. When that completes all four bits, the entity becomes fire immune.
 */
package com.qualanex.sophisticatedairtank.mixin;

import com.simibubi.create.content.equipment.armor.NetheriteDivingHandler;
import com.qualanex.sophisticatedairtank.common.NetheriteDivingHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(value = NetheriteDivingHandler.class, remap = false)
public class NetheriteDivingHandlerMixin {

    /**
     * These shadowed members bind to the target class's own key and method, so the throwing body
     * here is never run.
     */
    @Shadow @Final public static String NETHERITE_DIVING_BITS_KEY;
    @Shadow public static void setFireImmune(LivingEntity player, boolean fireImmune) {
        throw new UnsupportedOperationException("Implemented via mixin");
    }
    /**
     * Injected at TAIL, so it runs after the handler's own body has finished.
     */
    @Inject(method = "onLivingEquipmentChange", at = @At("TAIL"))
    private static void sophisticatedairtank$onEquip(
            LivingEquipmentChangeEvent event,
            CallbackInfo ci
    ) {
        LivingEntity livingEntity = event.getEntity();
        EquipmentSlot slot = EquipmentSlot.CHEST;
        CompoundTag nbt = livingEntity.getPersistentData();
        byte divingBits = nbt.getByte(NETHERITE_DIVING_BITS_KEY);
        // Nothing is left to add if all four low bits are already set or the chest bit is already
        // on.
        if ((divingBits & 0b1111) == 0b1111) return;
        if ((divingBits & (1 << slot.getIndex())) != 0) return;
        if (NetheriteDivingHelper.isWearingNetheriteBackpackWithAir(livingEntity)) divingBits |= 1 << slot.getIndex();
        nbt.putByte(NETHERITE_DIVING_BITS_KEY, divingBits);
        // Example: bits 0b1011 plus the chest bit 0b0100 give 0b1111, which turns fire immunity on
        // here.
        if ((divingBits & 0b1111) == 0b1111) setFireImmune(livingEntity, true);
    }
}
