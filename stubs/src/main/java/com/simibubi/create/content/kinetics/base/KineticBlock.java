// Stand-in for Create's kinetic block.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.block.*;

public abstract class KineticBlock extends Block implements IRotate {
    public KineticBlock(Properties properties) { super(properties); }
}
