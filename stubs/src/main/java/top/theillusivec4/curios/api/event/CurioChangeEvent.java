// Stand-in for Curios' slot change event.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class CurioChangeEvent extends Event {
    private final LivingEntity entity;
    private final String identifier;

    /**
     * The index, from and to arguments are dropped in this stub, whereas the Curios event keeps
     * them and returns them through getters.
     */
    public CurioChangeEvent(LivingEntity entity, String identifier, int index, ItemStack from, ItemStack to) {
        this.entity = entity;
        this.identifier = identifier;
    }

    public LivingEntity getEntity() { return entity; }

    public String getIdentifier() { return identifier; }
}
