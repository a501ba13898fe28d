// Stand-in for Minecraft's ItemGroup (yarn: item/ItemGroup): name, icon and the stacks its collector adds.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    /**
     * This stub builds the list from the collector on first call and keeps it; Minecraft's stays
     * empty until updateEntries runs.
     */
    public Collection<class_1799> method_47313() {
        if (displayStacks == null) {
            List<class_1799> stacks = new ArrayList<>();
            entryCollector.accept(new class_8128(), stacks::add);
            displayStacks = Collections.unmodifiableList(stacks);
        }
        return displayStacks;
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        /**
         * Row and column are dropped here; Minecraft's builder keeps them to place the tab.
         */
        public class_7913(class_7915 row, int column) {}

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return new class_1761(displayName, icon, entryCollector); }
    }

    public enum class_7915 {}

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    // What the display is made for (feature flags, operator tab); the host has none of it.
    public static final class class_8128 {}
}
