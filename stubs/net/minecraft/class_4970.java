// Stand-in for Minecraft's AbstractBlock (yarn: block/AbstractBlock) with its Settings.
package net.minecraft;

public abstract class class_4970 implements class_1935 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    public boolean method_9506(class_2680 state) { return false; }
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    public static class class_2251 {
        /**
         * Nothing here reads these values, while in the game they set mining time and blast
         * resistance.
         */
        float hardness, resistance;
        boolean toolRequired;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_29292() { toolRequired = true; return this; }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
    }
}
