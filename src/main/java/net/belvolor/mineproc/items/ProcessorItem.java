package net.belvolor.mineproc.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ProcessorItem extends class_1792 {
    private final int speed;

    public ProcessorItem(class_1792.class_1793 settings, int speed) {
        super(settings);
        this.speed = speed;
    }

    // The speed of a processor stack, 0 for an empty slot or any other item.
    public static int get_processor_speed(class_1799 stack) {
        return stack.method_7909() instanceof ProcessorItem processor ? processor.speed : 0;
    }
}
