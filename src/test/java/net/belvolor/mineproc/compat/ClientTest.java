/*
 * Client-side tests for the mod's rendering, its REI integration and the files made by data
 * generation. animation renders a block entity once through the renderer registered for its type,
 * then returns the name of the first stage of the animation that its first controller is playing.
 * The tests compare that name before and after the updater and the form crafter start working,
 * then check the REI category, its displays and click area, and the files stored in
 * Launcher.generated.
 */
package net.belvolor.mineproc.compat;

import static net.belvolor.mineproc.Games.place;
import static net.belvolor.mineproc.Games.stack;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.block.custom.FormCrafter;
import net.belvolor.mineproc.block.entity.FormCrafterEntity;
import net.belvolor.mineproc.block.entity.UpdaterEntity;
import net.belvolor.mineproc.compat.rei.FormCrafterCategory;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.items.client.FormCrafterItemRender;
import net.belvolor.mineproc.screen.FormCrafterScreen;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_5616;
import net.minecraft.class_827;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.RawAnimation;

class ClientTest {
    MinecraftServer game = MinecraftServer.start();

    @SuppressWarnings({"unchecked", "rawtypes"})
    String animation(class_2586 entity) {
        ((class_827) class_5616.field_27752.get(entity.method_11017()).create(null)).method_3569(entity, 0, null, null, 0, 0);
        // Only manager 0 and the first controller it returns are read.
        RawAnimation raw = ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(0)
                .getAnimationControllers().values().iterator().next().getCurrentRawAnimation();
        return raw.getAnimationStages().get(0).animationName();
    }

    @Test
    void renderersRunTheAnimationControllers() {
        UpdaterEntity updater = place(game, ModBlock.Updater, 0, 64, 0);
        // The entity is taken from game.clientWorld at the same position, since rendering happens
        // on the client's copy.
        assertEquals("crafting_end", animation(game.clientWorld.method_8321(updater.method_11016())));
        for (int i = 0; i < 4; i++) updater.method_5447(i, stack(ModItem.Memory, "mineproc.memory_speed", 2));
        // Four memories of one speed start the updater, and its animation switches from
        // crafting_end to crafting.
        assertEquals("crafting", animation(game.clientWorld.method_8321(updater.method_11016())));

        FormCrafterEntity crafter = place(game, ModBlock.Form_crafter, 2, 64, 0);
        assertEquals("craft_end", animation(game.clientWorld.method_8321(crafter.method_11016())));
        // Setting CRAFTING to true in the block state is enough to switch the animation to craft,
        // with no inputs in the crafter.
        game.world.method_8501(crafter.method_11016(), crafter.method_11010().method_11657(FormCrafter.CRAFTING, true));
        assertEquals("craft", animation(game.clientWorld.method_8321(crafter.method_11016())));

        Object provider = ((GeoItem) ModBlock.Form_crafter.method_8389()).getRenderProvider().get();
        assertInstanceOf(FormCrafterItemRender.class, ((RenderProvider) provider).getCustomRenderer());
    }

    @Test
    void reiShowsTheFormCrafterCategoryItsRecipesAndClickArea() {
        CategoryRegistry.CategoryConfiguration<?> category = CategoryRegistry.getInstance().get(FormCrafterCategory.FORM_CRAFTER);
        assertEquals(ModBlock.Form_crafter.method_8389(),
                ((class_1799) category.getWorkstations().get(0).get(0).getValue()).method_7909());
        List<Display> displays = DisplayRegistry.getInstance().getAll().get(FormCrafterCategory.FORM_CRAFTER);
        // Three displays, one for each of the 3 recipes the start test counts, the test data's
        // included.
        assertEquals(3, displays.size());
        BasicDisplay display = (BasicDisplay) displays.get(1);
        assertEquals(4, display.getInputEntries().size());
        assertEquals(ModItem.Memory, ((class_1799) display.getOutputEntries().get(0).get(0).getValue()).method_7909());
        // 5 slot widgets = 4 input slots + 1 output slot, for a 150 by 60 area.
        assertEquals(5, new FormCrafterCategory().setupDisplay((net.belvolor.mineproc.compat.rei.FormCrafterDisplay) display,
                new me.shedaniel.math.Rectangle(0, 0, 150, 60)).stream().filter(w -> w instanceof me.shedaniel.rei.api.client.gui.widgets.Slot).count());
        // A click on the arrow the open screen draws opens the category.
        FormCrafterEntity crafter = place(game, ModBlock.Form_crafter, 0, 64, 0);
        game.use(crafter.method_11016());
        FormCrafterScreen screen = (FormCrafterScreen) class_310.method_1551().field_1755;
        ScreenRegistry screens = ScreenRegistry.getInstance();
        // The click area is found at 85, 45 from screen.field_2776 and screen.field_2800, while
        // the plain point 75, 30 maps to no category.
        assertEquals(List.of(FormCrafterCategory.FORM_CRAFTER), screens.categoriesAt(screen, screen.field_2776 + 85, screen.field_2800 + 45));
        assertEquals(List.of(), screens.categoriesAt(screen, 75, 30));
    }

    @Test
    void dataGenerationMakesTagsAndModels() {
        // Launcher.generated maps each generated path to its text, so the pickaxe tag file is
        // searched for both block ids.
        String pickaxe = Launcher.generated.get("data/minecraft/tags/blocks/mineable/pickaxe.json");
        assertTrue(pickaxe.contains("mineproc:computer") && pickaxe.contains("mineproc:router"));
        assertTrue(Launcher.generated.containsKey("assets/mineproc/models/block/monitor.json"));
        assertTrue(Launcher.generated.containsKey("assets/mineproc/models/item/processor.json"));
    }
}
