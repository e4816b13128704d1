// Stand-in for Minecraft's buffer codecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;

import net.minecraft.nbt.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>() {
        // No size limit here, unlike Minecraft, which caps the size of the decoded tag.
        public CompoundTag decode(ByteBuf buf) { return (CompoundTag) CompoundTag.readValue(buf); }

        public void encode(ByteBuf buf, CompoundTag tag) { CompoundTag.writeValue(buf, tag); }
    };
}
