// Stand-in for Minecraft's NbtCompound (yarn: nbt/NbtCompound); plain Java values or nested elements by key.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> map = new LinkedHashMap<>();

    @Override public byte method_10711() { return 10; }
    @Override public class_2487 method_10707() { return new class_2487().method_10543(this); }

    public Set<String> method_10541() { return map.keySet(); }
    public boolean method_10545(String k) { return map.containsKey(k); }
    /**
     * Returns the value just stored, while the game's compound returns the element it replaced, or
     * null.
     */
    public class_2520 method_10566(String k, class_2520 v) { map.put(k, v); return v; }
    public void method_10569(String k, int v) { map.put(k, v); }
    public void method_10567(String k, byte v) { map.put(k, v); }
    public void method_10556(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void method_10582(String k, String v) { map.put(k, v); }
    public void method_10570(String k, byte[] v) { map.put(k, v); }
    public void method_10539(String k, int[] v) { map.put(k, v); }

    private Number num(String k) { return map.get(k) instanceof Number n ? n : 0; }
    public int method_10550(String k) { return num(k).intValue(); }
    public byte method_10571(String k) { return num(k).byteValue(); }
    public boolean method_10577(String k) { return method_10571(k) != 0; }
    public String method_10558(String k) { return map.get(k) instanceof String s ? s : ""; }
    public byte[] method_10547(String k) { return map.get(k) instanceof byte[] b ? b : new byte[0]; }
    public int[] method_10561(String k) { return map.get(k) instanceof int[] a ? a : new int[0]; }
    public class_2487 method_10562(String k) { return map.get(k) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String k, int type) {
        return map.get(k) instanceof class_2499 l && (l.isEmpty() || l.elementType() == type) ? l : new class_2499();
    }

    // Copies every entry of other (deep) into this compound.
    public class_2487 method_10543(class_2487 other) {
        // A nested compound replaces the one at the same key here; the game's copyFrom merges it
        // into an existing compound at that key instead.
        other.map.forEach((k, v) -> map.put(k, v instanceof class_2520 e ? e.method_10707()
                : v instanceof byte[] b ? b.clone() : v instanceof int[] a ? a.clone() : v));
        return this;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof class_2487 c) || !c.map.keySet().equals(map.keySet())) return false;
        for (String k : map.keySet()) if (!Objects.deepEquals(map.get(k), c.map.get(k))) return false;
        return true;
    }

    @Override public int hashCode() { return map.keySet().hashCode(); }

    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        map.forEach((k, v) -> j.add(k + ":" + (v instanceof byte[] b ? Arrays.toString(b) : v instanceof int[] a ? Arrays.toString(a) : v)));
        return j.toString();
    }
}
