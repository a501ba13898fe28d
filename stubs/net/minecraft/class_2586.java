// Stand-in for Minecraft's BlockEntity (yarn: block/entity/BlockEntity).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    @Nullable protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 field_11866;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) { this.type = type; this.field_11867 = pos; this.field_11866 = state; }

    public class_2591<?> method_11017() { return type; }
    public class_2338 method_11016() { return field_11867; }
    public void method_31662(class_1937 world) { field_11863 = world; }
    public class_2680 method_11010() { return field_11866; }
    public void method_31664(class_2680 state) { field_11866 = state; }
    public boolean method_11015() { return removed; }
    public void method_11012() { removed = true; }

    public void method_11014(class_2487 nbt) {}
    protected void method_11007(class_2487 nbt) {}

    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    @Nullable public class_2596<class_2602> method_38235() { return null; }
    public class_2487 method_16887() { return new class_2487(); }

    // Saving happens with the world in the game; the stand-in keeps everything in memory.
    public void method_5431() { if (field_11863 != null) method_31663(field_11863, field_11867, field_11866); }
    /**
     * Empty here; the game's version marks the chunk for saving and, unless the state is air,
     * updates nearby comparators.
     */
    protected static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {}
}
