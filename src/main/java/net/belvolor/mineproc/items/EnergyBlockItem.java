/*
 * Item that keeps an energy amount and a cap in its NBT. It shows them as an "energy/cap" tooltip
 * and as a light-blue item bar. The static helpers read, withdraw and add energy on any stack.
 * Withdrawals stop at zero and additions stop at the stored cap.
 */
package net.belvolor.mineproc.items;

import java.util.List;

import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

public class EnergyBlockItem extends class_1792 {
    /**
     * Packed colour from red 0.4, green 0.4 and blue 1.0, used for every stack's bar.
     */
    private static final int ITEM_BAR_COLOR = class_3532.method_15353(0.4F, 0.4F, 1.0F);

    public EnergyBlockItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

        // A stack with no cap is seeded here with 0 energy and a 1000 cap, so a fresh stack shows
        // "0/1000", even after other methods wrote its energy. Other methods do not seed.
        if(!stack.method_7948().method_10545(Nbts.max_energy)){
            class_2487 nbt = stack.method_7948();
            nbt.method_10569(Nbts.energy, 0);
            nbt.method_10569(Nbts.max_energy, 1000);
            stack.method_7980(nbt);

        }

        tooltip.add(class_2561.method_43470(stack.method_7948().method_10550(Nbts.energy) + "/" + stack.method_7948().method_10550(Nbts.max_energy)));

        super.method_7851(stack, world, tooltip, context);
    }

    /**
     * The bar shows only while some energy is stored; a missing value reads 0 and hides it.
     */
    public boolean method_31567(class_1799 stack) {
        return stack.method_7948().method_10550(Nbts.energy) > 0;
    }

    /**
     * Maps charge to a bar step of 1 to 13 with integer division. For example, 500 of 1000 gives 1
     * + 6000/1000 = 7, and a full stack gives 13.
     */
    public int method_31569(class_1799 stack) {
        return Math.min(1 + 12 *stack.method_7948().method_10550(Nbts.energy) / stack.method_7948().method_10550(Nbts.max_energy), 13);
    }

    public int method_31571(class_1799 stack) {
        return ITEM_BAR_COLOR;
    }

    public static int check_energy(class_1799 item){
        return item.method_7948().method_10550(Nbts.energy);

    }

    public static void get_energy(class_1799 item, int amount) {
        // Takes at most what is stored: asking for 50 from 30 leaves 0. The amount actually taken
        // is not reported to the caller.
        int got = Math.min(amount, item.method_7948().method_10550(Nbts.energy));
        item.method_7948().method_10569(Nbts.energy, item.method_7948().method_10550(Nbts.energy) - got);
    }
    public static void put_energy(class_1799 item, int amount) {
        // Fills up to the cap: 900 plus 300 with a cap of 1000 stores 1000, and the excess is
        // lost. With no cap stored, the cap reads 0 and the result is clamped to 0.
        int newEnergy = Math.min(item.method_7948().method_10550(Nbts.max_energy), item.method_7948().method_10550(Nbts.energy) + amount);
        item.method_7948().method_10569(Nbts.energy, newEnergy);
    }
}
