// Stand-in for Minecraft's player; its armor and hands live in its inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final GameProfile gameProfile;

    public Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    public Inventory getInventory() { return inventory; }

    public GameProfile getGameProfile() { return gameProfile; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // Main hand is always inventory slot 0 here; Minecraft uses the selected hotbar slot.
        return slot.isArmor() ? inventory.armor.get(slot.getIndex()) : slot == EquipmentSlot.OFFHAND ? inventory.offhand.get(0) : inventory.items.get(0);
    }

    @Override
    protected void storeItem(EquipmentSlot slot, ItemStack stack) {
        if (slot.isArmor()) inventory.armor.set(slot.getIndex(), stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.offhand.set(0, stack);
        else inventory.items.set(0, stack);
    }
}
