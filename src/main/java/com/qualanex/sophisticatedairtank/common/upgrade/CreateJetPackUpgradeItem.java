/*
 * A pressurized-air upgrade item that adds nothing of its own and inherits all its behaviour.
 */
package com.qualanex.sophisticatedairtank.common.upgrade;

public class CreateJetPackUpgradeItem extends PressurizedAirUpgradeItem {
}
