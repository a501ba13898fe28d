// Stand-in for Minecraft's PacketByteBuf (yarn: network/PacketByteBuf): the values written, read back in order.
package net.minecraft;

import java.util.LinkedList;

/**
 * Keeps objects, not bytes, so reading another type than was written fails with a cast error.
 */
public class class_2540 {
    private final LinkedList<Object> values = new LinkedList<>();

    private class_2540 put(Object v) { values.add(v); return this; }
    private Object next() { if (values.isEmpty()) throw new IndexOutOfBoundsException("Nothing left to read"); return values.poll(); }

    public class_2540 method_53002(int v) { return put(v); }
    public int readInt() { return ((Number) next()).intValue(); }
    public class_2540 method_52997(int v) { return put((byte) v); }
    public byte readByte() { return ((Number) next()).byteValue(); }
    public class_2540 method_10813(byte[] v) { return put(v.clone()); }
    public byte[] method_10795() { return (byte[]) next(); }
    public class_2540 method_10807(class_2338 v) { return put(v); }
    public class_2338 method_10811() { return (class_2338) next(); }
    public class_2540 method_10794(class_2520 v) { return put(v == null ? null : v.method_10707()); }
    public class_2487 method_10798() { return (class_2487) next(); }
    public class_2540 method_10793(class_1799 v) { return put(v.method_7972()); }
    public class_1799 method_10819() { return (class_1799) next(); }
}
