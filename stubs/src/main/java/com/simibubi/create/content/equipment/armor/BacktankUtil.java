// Stand-in for Create's backtank air on the stacks its suppliers return.
package com.simibubi.create.content.equipment.armor;

import com.simibubi.create.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class BacktankUtil {
    public static final List<Function<LivingEntity, List<ItemStack>>> BACKTANK_SUPPLIERS = new ArrayList<>();

    public static void addBacktankSupplier(Function<LivingEntity, List<ItemStack>> supplier) { BACKTANK_SUPPLIERS.add(supplier); }

    public static List<ItemStack> getAllWithAir(LivingEntity entity) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Function<LivingEntity, List<ItemStack>> supplier : BACKTANK_SUPPLIERS)
            for (ItemStack stack : supplier.apply(entity)) if (hasAirRemaining(stack)) stacks.add(stack);
        return stacks;
    }

    public static boolean hasAirRemaining(ItemStack backtank) { return getAir(backtank) > 0; }

    public static int getAir(ItemStack backtank) { return Math.min(backtank.getOrDefault(AllDataComponents.BACKTANK_AIR, 0), maxAir(backtank)); }

    public static int maxAir(ItemStack backtank) { return maxAirWithoutEnchants(); }

    /** Create's configured air in one backtank. */
    public static int maxAirWithoutEnchants() { return 900; }

    public static void consumeAir(LivingEntity entity, ItemStack backtank, int amount) {
        backtank.set(AllDataComponents.BACKTANK_AIR, Math.max(0, getAir(backtank) - amount));
    }

    /** Drains one use's share of a tank from the first worn air source; false when there is none. */
    public static boolean canAbsorbDamage(LivingEntity entity, int usesPerTank) {
        List<ItemStack> backtanks = getAllWithAir(entity);
        if (backtanks.isEmpty()) return false;
        consumeAir(entity, backtanks.get(0), maxAirWithoutEnchants() / usesPerTank);
        return true;
    }
}
