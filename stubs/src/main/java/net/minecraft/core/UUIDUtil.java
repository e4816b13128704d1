// Stand-in for Minecraft's UUID codecs.
package net.minecraft.core;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.network.codec.*;

public final class UUIDUtil {
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = new StreamCodec<>() {
        public UUID decode(ByteBuf buf) { return new UUID(buf.readLong(), buf.readLong()); }

        public void encode(ByteBuf buf, UUID uuid) { buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }
    };
}
