// Stand-in for Minecraft's StateManager (yarn: state/StateManager): a block's properties and its first state.
package net.minecraft;

import java.util.*;

public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;

    private class_2689(O owner, List<class_2769<?>> properties) { this.owner = owner; this.properties = List.copyOf(properties); }

    // Each property at its first value, as the game's first state.
    @SuppressWarnings("unchecked")
    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> m = new HashMap<>();
        for (class_2769<?> p : properties) m.put(p, p.method_11898().iterator().next());
        return (S) new class_2680((class_2248) owner, m);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) { properties.addAll(Arrays.asList(props)); return this; }
        class_2689<O, S> build() { return new class_2689<>(owner, properties); }
    }
}
