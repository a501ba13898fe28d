// Stand-in for Minecraft's World (yarn: world/World): block states and block entities by position, time of day.
package net.minecraft;

import java.util.*;

import org.jetbrains.annotations.Nullable;

public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private long timeOfDay;

    public class_1937() {}

    /**
     * Always false in this stub, whereas the game's world returns true when it is the client-side
     * world.
     */
    public boolean method_8608() { return false; }
    public long method_8532() { return timeOfDay; }
    public void method_29959(long time) { timeOfDay = time; }
    public class_1863 method_8433() { return class_1863.get(); }

    @Override public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    @Override @Nullable public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    // Sets the state; a block entity leaves with its block and a provider's block gets one.
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26204() == class_2246.field_10124) states.remove(pos); else states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (be != null && !be.method_11017().method_20526(state)) {
            blockEntities.remove(pos).method_11012();
            be = null;
        }
        if (be != null) be.method_31664(state);
        else if (state.method_26204() instanceof class_2343 provider && (be = provider.method_10123(pos, state)) != null) {
            be.method_31662(this);
            blockEntities.put(pos, be);
        }
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    // The client world reads the server's entities afresh, so there is nothing to send.
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    // One tick of every block entity through its block's ticker.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18471() {
        for (class_2586 be : List.copyOf(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            class_5558 ticker = state.method_26204() instanceof class_2343 p ? p.method_31645(this, state, be.method_11017()) : null;
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }

    public void tick() {
        method_18471();
        timeOfDay++;
    }

    /**
     * Only the block's weak power is returned here; the game's world also counts the strong power
     * that a solid block receives from its neighbours.
     */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 d : class_2350.values()) if (method_49808(pos.method_10093(d), d) > 0) return true;
        return false;
    }
}
