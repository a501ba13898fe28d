/*
 * Block with one boolean state, IS_SIGNAL, false by default; its SenderEntity ticks and opens its
 * screen through ModBlockWithEntity.
 */
package net.belvolor.mineproc.block.custom;

import net.belvolor.mineproc.block.entity.SenderEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class Sender extends ModBlockWithEntity {
    // True while the sender is powered.
    public static final class_2746 IS_SIGNAL = class_2746.method_11825("is_signal");

    public Sender(class_4970.class_2251 settings) {
        super(settings, SenderEntity::new);
        // Starts unpowered.
        method_9590(method_9595().method_11664().method_11657(IS_SIGNAL, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers IS_SIGNAL so the constructor can put it in the default state.
        builder.method_11667(IS_SIGNAL);
    }
}
