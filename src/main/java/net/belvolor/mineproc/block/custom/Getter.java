/*
 * Redstone output block driven by its entity: the state holds whether a pulse is active and at
 * what power, and the block reports that power to its neighbours.
 */
package net.belvolor.mineproc.block.custom;

import net.belvolor.mineproc.block.entity.GetterEntity;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/**
 * A network byte sent to the getter's ip becomes a one-tick redstone pulse of that power.
 */
public class Getter extends ModBlockWithEntity {
    /**
     * Set while a pulse is active; SIGNAL_POWER on its own emits nothing.
     */
    public static final class_2746 IS_SIGNAL = class_2746.method_11825("is_signal");
    /**
     * 0 to 15, the full redstone power range.
     */
    public static final class_2758 SIGNAL_POWER = class_2758.method_11867("signal_power", 0, 15);

    public Getter(class_4970.class_2251 settings) {
        super(settings, GetterEntity::new);
        // Starts silent: no pulse, power 0.
        method_9590(method_9595().method_11664().method_11657(IS_SIGNAL, false).method_11657(SIGNAL_POWER, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(IS_SIGNAL, SIGNAL_POWER);
    }

    @Override
    public boolean method_9506(class_2680 state) {
        // Always true, so neighbours ask method_9524 for a level whatever the state.
        return true;
    }

    // SIGNAL_POWER on every side while IS_SIGNAL is set, 0 otherwise.
    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // For example IS_SIGNAL true with SIGNAL_POWER 12 gives 12; IS_SIGNAL false gives 0 even
        // while SIGNAL_POWER still reads 12.
        return state.method_11654(IS_SIGNAL) ? state.method_11654(SIGNAL_POWER) : 0;
    }
}
