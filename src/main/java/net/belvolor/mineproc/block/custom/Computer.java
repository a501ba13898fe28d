/*
 * Computer block whose state carries the integer HAS, from 0 to 8 and 0 by default, and whose
 * entity is a ComputerEntity.
 */
package net.belvolor.mineproc.block.custom;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class Computer extends ModBlockWithEntity {
    // 8 while on, otherwise the bitmask of parts: processor 4, video 2, energy 1.
    public static final class_2758 HAS = class_2758.method_11867("has", 0, 8);

    public Computer(class_4970.class_2251 settings) {
        super(settings, ComputerEntity::new);
        // Starts with HAS 0, meaning no parts fitted.
        method_9590(method_9595().method_11664().method_11657(HAS, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // HAS must be appended here, or setting it in the constructor would fail.
        builder.method_11667(HAS);
    }
}
