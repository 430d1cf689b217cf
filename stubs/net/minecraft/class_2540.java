// Stand-in for Minecraft 1.21.1 PacketByteBuf (class_2540): wraps a netty ByteBuf (no subclassing) with vanilla's encodings.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_2540 {
    private static final int DEFAULT_MAX_STRING_LENGTH = 32767;

    private final ByteBuf field_11695;

    public class_2540(ByteBuf parent) {
        this.field_11695 = parent;
    }

    // Vanilla VarInt: 7 bits per byte, low bits first, high bit set while more bytes follow.
    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            this.field_11695.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.field_11695.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.field_11695.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }

    public class_2540 method_52940(double value) {
        this.field_11695.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return this.field_11695.readDouble();
    }

    public class_2540 method_52964(boolean value) {
        this.field_11695.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return this.field_11695.readBoolean();
    }

    public class_2540 method_52974(long value) {
        this.field_11695.writeLong(value);
        return this;
    }

    public long readLong() {
        return this.field_11695.readLong();
    }

    // UTF-8 bytes after a VarInt byte count, as vanilla writes strings.
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // Only the character count is checked here; vanilla also rejects a string whose UTF-8 form
        // exceeds three times the limit, and throws EncoderException.
        if (string.length() > DEFAULT_MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + DEFAULT_MAX_STRING_LENGTH + ")");
        }
        this.method_10804(bytes.length);
        this.field_11695.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = this.method_10816();
        // Vanilla also throws DecoderException when fewer bytes are readable than the length, and
        // rejects a decoded string over the limit; neither check is made here.
        if (length < 0 || length > DEFAULT_MAX_STRING_LENGTH * 3) {
            throw new IllegalArgumentException("The received encoded string buffer length is not valid: " + length);
        }
        byte[] bytes = new byte[length];
        this.field_11695.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
