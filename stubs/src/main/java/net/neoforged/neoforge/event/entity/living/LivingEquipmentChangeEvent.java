// Stand-in for NeoForge's equipment change event.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class LivingEquipmentChangeEvent extends Event {
    private final LivingEntity entity;
    private final EquipmentSlot slot;
    private final ItemStack to;

    /**
     * Drops from; NeoForge keeps it and offers getFrom.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
        this.entity = entity;
        this.slot = slot;
        this.to = to;
    }

    public LivingEntity getEntity() { return entity; }

    public EquipmentSlot getSlot() { return slot; }

    public ItemStack getTo() { return to; }
}
