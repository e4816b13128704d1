// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(Level level) { super(level); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    protected void storeItem(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /**
     * Posts the event at once; NeoForge posts it from the entity tick.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = getItemBySlot(slot);
        storeItem(slot, stack);
        NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, stack));
    }
}
