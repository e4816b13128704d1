// Stand-in for Sophisticated Core's upgrade slot change result.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.*;

import net.minecraft.network.chat.*;

public record UpgradeSlotChangeResult(boolean isSuccessful, Component getErrorMessage) {
    public static UpgradeSlotChangeResult success() { return new UpgradeSlotChangeResult(true, null); }

    /**
     * This drops the error slot sets, which the real result keeps.
     */
    public static UpgradeSlotChangeResult fail(Component errorMessage, Set<Integer> errorUpgradeSlots, Set<Integer> errorInventorySlots, Set<Integer> errorInventoryParts) {
        return new UpgradeSlotChangeResult(false, errorMessage);
    }
}
