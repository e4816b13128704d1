// Stand-in for Sophisticated Core's slot with an empty tooltip.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.network.chat.*;

public interface INameableEmptySlot {
    boolean hasEmptyTooltip();

    Component getEmptyTooltip();
}
