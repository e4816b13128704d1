// Stand-in for Sophisticated Backpacks' wrapper: a backpack's contents, read from and saved to storage.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.*;
import net.p3pp3rf1y.sophisticatedcore.init.*;
import net.p3pp3rf1y.sophisticatedcore.inventory.*;
import net.p3pp3rf1y.sophisticatedcore.renderdata.*;
import net.p3pp3rf1y.sophisticatedcore.upgrades.*;

public class BackpackWrapper implements IBackpackWrapper {
    private static final Map<ItemStack, BackpackWrapper> WRAPPERS = Collections.synchronizedMap(new WeakHashMap<>());
    private final ItemStack backpack;
    private BackpackStorage storage;
    private UpgradeHandler upgradeHandler;
    private InventoryHandler inventoryHandler;

    public BackpackWrapper(ItemStack backpack) { this.backpack = backpack; }

    /** The one wrapper of this stack. */
    public static IBackpackWrapper fromStack(ItemStack backpack) { return WRAPPERS.computeIfAbsent(backpack, BackpackWrapper::new); }

    @Override
    public ItemStack getBackpack() { return backpack; }

    @Override
    public Optional<UUID> getContentsUuid() { return Optional.ofNullable(backpack.get(ModCoreDataComponents.STORAGE_UUID)); }

    private CompoundTag contents() {
        if (backpack.isEmpty()) return new CompoundTag();
        if (storage == null) storage = BackpackStorage.get();
        UUID uuid = getContentsUuid().orElseGet(() -> {
            backpack.set(ModCoreDataComponents.STORAGE_UUID, UUID.randomUUID());
            return backpack.get(ModCoreDataComponents.STORAGE_UUID);
        });
        return storage.getOrCreateBackpackContents(uuid);
    }

    private int slots(boolean upgrades) {
        return backpack.getItem() instanceof BackpackItem item ? upgrades ? item.getNumberOfUpgradeSlots() : item.getNumberOfSlots() : 0;
    }

    @Override
    public UpgradeHandler getUpgradeHandler() {
        if (upgradeHandler == null) {
            upgradeHandler = new UpgradeHandler(slots(true), this, () -> contents().put("upgradeInventory", upgradeHandler.serializeNBT(null)));
            upgradeHandler.deserializeNBT(null, contents().getCompound("upgradeInventory"));
        }
        return upgradeHandler;
    }

    @Override
    public InventoryHandler getInventoryHandler() {
        if (inventoryHandler == null) {
            inventoryHandler = new InventoryHandler(slots(false), getUpgradeHandler(), () -> contents().put("inventory", inventoryHandler.serializeNBT(null)));
            inventoryHandler.deserializeNBT(null, contents().getCompound("inventory"));
        }
        return inventoryHandler;
    }

    /**
     * Hands out the whole inventory unfiltered; Sophisticated Core's storage wrapper passes
     * automation through the filters of installed upgrades instead.
     */
    @Override
    public IItemHandler getInventoryForInputOutput() { return getInventoryHandler(); }

    @Override
    public int getNumberOfSlotRows() { return (slots(false) + 8) / 9; }

    @Override
    public RenderInfo getRenderInfo() {
        return new RenderInfo(() -> {
            UpgradeHandler upgrades = getUpgradeHandler();
            return java.util.stream.IntStream.range(0, upgrades.getSlots()).mapToObj(upgrades::getStackInSlot).filter(stack -> !stack.isEmpty()).toList();
        });
    }

    @Override
    public void onContentsNbtUpdated() {
        upgradeHandler = null;
        inventoryHandler = null;
    }
}
