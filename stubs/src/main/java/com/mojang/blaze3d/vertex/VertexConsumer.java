// Stand-in for Minecraft's vertex consumer: records the models rendered into it.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class VertexConsumer {
    public final List<String> drawn = new ArrayList<>();
}
