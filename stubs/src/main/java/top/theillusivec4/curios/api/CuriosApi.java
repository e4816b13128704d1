// Stand-in for Curios' API: one "back" slot per entity, posting the change event.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.items.*;
import top.theillusivec4.curios.api.event.*;

public final class CuriosApi {
    private static final Map<LivingEntity, CuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<CuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Every living entity gets an inventory here, so the Optional is never empty, whereas
        // Curios gives one only to entities that have curio slots.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, CuriosItemHandler::new));
    }

    public static final class CuriosItemHandler {
        private final CurioStacksHandler back;

        private CuriosItemHandler(LivingEntity entity) { back = new CurioStacksHandler(entity, "back"); }

        /**
         * Only the back slot exists here and any other identifier gives empty, whereas Curios
         * serves each slot type its data defines for the entity.
         */
        public Optional<CurioStacksHandler> getStacksHandler(String identifier) { return "back".equals(identifier) ? Optional.of(back) : Optional.empty(); }
    }

    public static final class CurioStacksHandler {
        private final ItemStackHandler stacks;

        private CurioStacksHandler(LivingEntity entity, String identifier) {
            stacks = new ItemStackHandler(1) {
                @Override
                public void setStackInSlot(int slot, ItemStack stack) {
                    ItemStack from = getStackInSlot(slot);
                    super.setStackInSlot(slot, stack);
                    NeoForge.EVENT_BUS.post(new CurioChangeEvent(entity, identifier, slot, from, stack));
                }
            };
        }

        public ItemStackHandler getStacks() { return stacks; }
    }
}
