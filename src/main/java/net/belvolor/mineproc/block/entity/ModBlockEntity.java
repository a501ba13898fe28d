/*
 * Common base for the mod's block entities: it passes type, position and state to the game's block
 * entity class and gives a no-op tick that subclasses override.
 */
package net.belvolor.mineproc.block.entity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class ModBlockEntity extends class_2586 {
    public ModBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * Adds nothing to the saved data; subclasses call super before writing their own keys.
     */
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
    }

    // Called each tick by the block's ticker; each entity has its own.
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {}
}
