/*
 * Form crafter block with one boolean state, CRAFTING, false by default, backed by a
 * FormCrafterEntity that ticks and opens its screen through the base class.
 */
package net.belvolor.mineproc.block.custom;

import net.belvolor.mineproc.block.entity.FormCrafterEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class FormCrafter extends ModBlockWithEntity {
    // True while a recipe is being crafted; the animation follows it.
    public static final class_2746 CRAFTING = class_2746.method_11825("crafting");

    public FormCrafter(class_4970.class_2251 settings) {
        super(settings, FormCrafterEntity::new);
        // Starts idle, so a newly placed crafter shows no crafting animation.
        method_9590(method_9595().method_11664().method_11657(CRAFTING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this the constructor could not set CRAFTING.
        builder.method_11667(CRAFTING);
    }
}
