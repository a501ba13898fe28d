// Stand-in for Minecraft's BlockState (yarn: block/BlockState): a block with a value for each of its properties.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = Map.copyOf(values); }

    public class_2248 method_26204() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) values.get(property);
    }

    /**
     * Each call makes a new state, compared by value; the game keeps one shared state per
     * combination, so == works there but not here.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        Map<class_2769<?>, Comparable<?>> m = new java.util.HashMap<>(values);
        m.put(property, value);
        return new class_2680(block, m);
    }

    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }

    @Override public String toString() {
        Map<String, Object> m = new TreeMap<>();
        values.forEach((p, v) -> m.put(p.method_11899(), v));
        return "Block{" + class_7923.field_41175.method_10221(block) + "}" + (m.isEmpty() ? "" : m.toString());
    }
}
