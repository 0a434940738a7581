// Stand-in for Minecraft's PacketByteBuf (class_2540): writes real bytes, and reads them back in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(32767);
    private ByteBuffer reader;

    /**
     * The read view's limit is fixed at the first read, so later writes stay unread.
     */
    private ByteBuffer in() {
        if (reader == null) {
            reader = bytes.duplicate().flip();
        }
        return reader;
    }

    public void method_10812(class_2960 id) {
        method_10814(id.toString());
    }

    public class_2960 method_10810() {
        String[] parts = method_10800(32767).split(":", 2);
        return class_2960.method_60655(parts[0], parts[1]);
    }

    public void method_10814(String string) {
        byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(utf8.length).put(utf8);
    }

    /**
     * maxLength is ignored, unlike Minecraft, which rejects longer strings.
     */
    public String method_10800(int maxLength) {
        byte[] utf8 = new byte[in().getInt()];
        in().get(utf8);
        return new String(utf8, StandardCharsets.UTF_8);
    }

    public void method_10817(Enum<?> value) {
        bytes.putInt(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[in().getInt()];
    }

    public void method_52964(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return in().get() != 0;
    }

    public void method_52941(float value) {
        bytes.putFloat(value);
    }

    public float readFloat() {
        return in().getFloat();
    }

    public void method_52940(double value) {
        bytes.putDouble(value);
    }

    public double readDouble() {
        return in().getDouble();
    }
}
