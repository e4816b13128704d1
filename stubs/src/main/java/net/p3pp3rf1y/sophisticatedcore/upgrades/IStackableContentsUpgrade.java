// Stand-in for Sophisticated Core's upgrade whose contents need a stack multiplier.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IStackableContentsUpgrade {
    int getMinimumMultiplierRequired();
}
