// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import io.netty.buffer.*;

import java.nio.charset.*;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Tag tag) { values.put(key, tag); }

    public void putInt(String key, int value) { values.put(key, value); }

    public void putByte(String key, byte value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void putString(String key, String value) { values.put(key, value); }

    public void putValue(String key, Object value) { values.put(key, value); }

    public Object get(String key) { return values.get(key); }

    public boolean contains(String key) { return values.containsKey(key); }

    /**
     * Type 99, which Minecraft matches against any numeric tag, matches nothing here.
     */
    public boolean contains(String key, int type) { return typeOf(values.get(key)) == type; }

    public Set<String> getAllKeys() { return values.keySet(); }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public byte getByte(String key) { return values.get(key) instanceof Number n ? n.byteValue() : 0; }

    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public ListTag getList(String key) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    private static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return TAG_INT;
        if (value instanceof String) return TAG_STRING;
        if (value instanceof ListTag) return TAG_LIST;
        return value instanceof CompoundTag ? TAG_COMPOUND : 0;
    }

    /** The stand-in's wire form: a type byte, then the value. */
    public static void writeValue(ByteBuf buf, Object value) {
        // Unlike Minecraft's NBT encoding, strings go as an int length and UTF-8 bytes, lists as
        // an int count of compounds, and compounds as an int count of pairs whose keys are tagged
        // strings.
        int type = typeOf(value);
        buf.writeByte(type);
        switch (type) {
            case 1 -> buf.writeByte((Byte) value);
            case TAG_INT -> buf.writeInt((Integer) value);
            case TAG_STRING -> {
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                buf.writeInt(bytes.length).writeBytes(bytes);
            }
            case TAG_LIST -> {
                buf.writeInt(((ListTag) value).size());
                ((ListTag) value).forEach(tag -> writeValue(buf, tag));
            }
            default -> {
                buf.writeInt(((CompoundTag) value).values.size());
                ((CompoundTag) value).values.forEach((k, v) -> {
                    writeValue(buf, k);
                    writeValue(buf, v);
                });
            }
        }
    }

    public static Object readValue(ByteBuf buf) {
        switch (buf.readByte()) {
            case 1: return buf.readByte();
            case TAG_INT: return buf.readInt();
            case TAG_STRING: return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
            case TAG_LIST: {
                ListTag list = new ListTag();
                for (int i = buf.readInt(); i > 0; i--) list.add((CompoundTag) readValue(buf));
                return list;
            }
            default: {
                CompoundTag tag = new CompoundTag();
                for (int i = buf.readInt(); i > 0; i--) tag.values.put((String) readValue(buf), readValue(buf));
                return tag;
            }
        }
    }
}
