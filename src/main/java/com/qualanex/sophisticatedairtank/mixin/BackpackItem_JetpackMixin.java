/*
 * Makes Sophisticated Backpacks' BackpackItem act as a flightlib jetpack. Speeds, acceleration,
 * swim modifier and elytra boost come from Create Jetpack's server config, and hover speeds are
 * those scaled by 0.8. isValid limits flight to a chest-slot or Curios backpack carrying the jet
 * upgrade. isUsable and onUse then check and draw air from the first air-holding tank Create's
 * BacktankUtil finds on the entity. isHovering and isThrusting read flightlib key states to decide
 * when thrust and particles apply.
 */
package com.qualanex.sophisticatedairtank.mixin;

import com.possible_triangle.create_jetpack.config.Configs;
import com.possible_triangle.flightlib.api.ControlType;
import com.possible_triangle.flightlib.api.FlightKey;
import com.possible_triangle.flightlib.api.FlyingPose;
import com.possible_triangle.flightlib.api.IFlightApi;
import com.possible_triangle.flightlib.api.IJetpack;
import com.possible_triangle.flightlib.api.ISource;
import com.possible_triangle.flightlib.api.sources.CuriosSource;
import com.possible_triangle.flightlib.api.sources.EquipmentSource;
import com.simibubi.create.content.equipment.armor.BacktankUtil;
import com.simibubi.create.foundation.particle.AirParticleData;
import com.qualanex.sophisticatedairtank.common.upgrade.PressurizedAirUtils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(BackpackItem.class)
public class BackpackItem_JetpackMixin implements IJetpack {
    @Override
    public @NotNull ControlType activeType(@NotNull Context context) {
        return ControlType.TOGGLE;
    }

    @Override
    public double horizontalSpeed(@NotNull Context context) {
        return Configs.INSTANCE.getSERVER().getHorizontalSpeed();
    }

    @Override
    public double verticalSpeed(@NotNull Context context) {
        return Configs.INSTANCE.getSERVER().getVerticalSpeed();
    }

    @Override
    public double acceleration(@NotNull Context context) {
        return Configs.INSTANCE.getSERVER().getAcceleration();
    }

    @Override
    public @NotNull ControlType hoverType(@NotNull Context context) {
        return ControlType.TOGGLE;
    }

    @Override
    public double hoverSpeed(@NotNull Context context) {
        return Configs.INSTANCE.getSERVER().getHoverSpeed();
    }

    @Override
    public double hoverVerticalSpeed(@NotNull Context context) {
        // For example, a configured vertical speed of 0.5 gives a hover vertical speed of 0.4.
        return verticalSpeed(context) * 0.8;
    }

    @Override
    public double hoverHorizontalSpeed(@NotNull Context context) {
        return horizontalSpeed(context) * 0.8;
    }

    @Override
    public double swimModifier(@NotNull Context context) {
        return Configs.INSTANCE.getSERVER().getSwimModifier();
    }

    @Override
    public boolean boostsElytra() {
        // A config boost of 0 or less turns elytra boosting off.
        return elytraBoost() > 0;
    }

    @Override
    public double elytraBoost() {
        return Configs.INSTANCE.getSERVER().getElytraBoost();
    }

    @Override
    public boolean isValid(@NotNull Context context) {
        ISource source = context.getSource();
        // In the chest slot a backpack needs the jet upgrade; any other chest item is accepted as
        // it stands.
        if(source instanceof EquipmentSource equipmentSource){
            if(equipmentSource.getSlot().equals(EquipmentSlot.CHEST) && equipmentSource.getStack().getItem() instanceof BackpackItem){
                return PressurizedAirUtils.hasJetUpgrade(equipmentSource.getStack());
            }
            return equipmentSource.getSlot().equals(EquipmentSlot.CHEST);
        }
        else if(source instanceof CuriosSource curiosSource){
            if(curiosSource.getStack().getItem() instanceof BackpackItem){
                return PressurizedAirUtils.hasJetUpgrade(curiosSource.getStack());
            }
        }
        return false;
    }

    @Override
    public boolean isUsable(@NotNull Context context) {
        // Only the first stack Create reports as holding air is checked, even if a later one holds
        // more.
        ItemStack tank = BacktankUtil.getAllWithAir(context.getEntity()).stream()
                .filter(Objects::nonNull)
                .findFirst().orElse(ItemStack.EMPTY);
        if (tank.isEmpty()) return false;
        var air = BacktankUtil.getAir(tank);
        // The cost is one second of flight. Say the unenchanted maximum were 900 and
        // secondsPerTank 300: cost is 3, so a tank holding 2 air is refused.
        var cost = BacktankUtil.maxAirWithoutEnchants() / secondsPerTank(context);
        return air >= cost;
    }

    @Override
    public void onUse(@NotNull Context context) {
        // Runs only on game ticks that are multiples of 20, so air is drawn at most once per 20
        // ticks instead of every tick.
        if (context.getLevel().getGameTime() % 20 != 0) return;
        // The boolean result is ignored; the call is used to draw air from the worn tank, with
        // secondsPerTank setting the size of each draw.
        BacktankUtil.canAbsorbDamage(context.getEntity(), secondsPerTank(context));
    }

    @Unique
    private int secondsPerTank(Context context) {
        // Hovering and normal flight use separate config entries, so they can drain the tank at
        // different rates.
        return isHovering(context) ? Configs.INSTANCE.getSERVER().getSecondsPerTankHover() : Configs.INSTANCE.getSERVER().getSecondsPerTank();
    }

    @Override
    public @Nullable List<Vec3> getThrusters(@NotNull Context context) {
        // Two thrusters mirrored at x = -0.35 and +0.35, sharing y 0.7 and z -0.5.
        return Stream.of(-0.35, +0.35)
                .map((it) -> new Vec3(it, 0.7, -0.5))
                .toList();
    }

    @Override
    public boolean isHovering(@NotNull Context context) {
        return IFlightApi.Companion.getINSTANCE().isActive(hoverType(context), FlightKey.TOGGLE_HOVER, context.getEntity());
    }

    @Override
    public boolean isThrusting(@NotNull Context context) {
        LivingEntity entity = context.getEntity();
        if (entity.getVehicle() != null) return false;
        // The control type comes from the context's jetpack rather than from this object directly.
        var type = context.getJetpack().activeType(context);
        // Nothing thrusts until the toggle-active key is on, whatever else holds.
        if (!IFlightApi.Companion.getINSTANCE().isActive(type, FlightKey.TOGGLE_ACTIVE, entity)) return false;
        // In the superman pose thrust continues only while speed is above 0.1; slower falls
        // through to the later checks.
        if (context.getPose() == FlyingPose.SUPERMAN && entity.getDeltaMovement().length() > 0.1) return true;
        // Hovering in the air thrusts with no key held, but on the ground it falls back to the up
        // key.
        if (isHovering(context) && !entity.onGround()) return true;
        return FlightKey.UP.isPressed(entity);
    }

    @Override
    public @NotNull ParticleOptions createParticles() {
        if (Configs.INSTANCE.getCLIENT().getSpawnSnowParticles()) return ParticleTypes.SNOWFLAKE;
        return new AirParticleData(0f, 0.01f);
    }
}
