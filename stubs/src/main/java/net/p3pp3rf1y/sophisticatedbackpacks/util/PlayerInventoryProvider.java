// Stand-in for Sophisticated Backpacks' walk over a player's backpacks, handler by handler.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.fml.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;
import top.theillusivec4.curios.api.*;

public class PlayerInventoryProvider {
    private static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();

    public static PlayerInventoryProvider get() { return INSTANCE; }

    /** Stops at the first callback that returns true, and says whether one did. */
    public boolean runOnBackpacks(Player player, BackpackInventorySlotConsumer consumer) {
        Map<String, List<ItemStack>> handlers = new LinkedHashMap<>();
        handlers.put("main", player.getInventory().items);
        handlers.put("offhand", player.getInventory().offhand);
        handlers.put("armor", player.getInventory().armor);
        if (ModList.get().isLoaded("curios")) {
            CuriosApi.getCuriosInventory(player).flatMap(inventory -> inventory.getStacksHandler("back")).ifPresent(back ->
                    handlers.put("back", java.util.stream.IntStream.range(0, back.getStacks().getSlots()).mapToObj(back.getStacks()::getStackInSlot).toList()));
        }
        for (Map.Entry<String, List<ItemStack>> handler : handlers.entrySet()) {
            List<ItemStack> stacks = handler.getValue();
            for (int slot = 0; slot < stacks.size(); slot++) {
                if (stacks.get(slot).getItem() instanceof BackpackItem && consumer.accept(stacks.get(slot), handler.getKey(), "", slot)) return true;
            }
        }
        return false;
    }

    public interface BackpackInventorySlotConsumer {
        boolean accept(ItemStack backpack, String inventoryHandlerName, String identifier, int slot);
    }
}
