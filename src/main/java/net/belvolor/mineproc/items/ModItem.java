/*
 * Registers the mod's own items and keeps, in All_items, every item and block item in registration
 * order. registerItem both appends to that list and registers under mineproc; ModBlock calls it
 * too for its block items. registerItems logs, triggers the static fields and registers the
 * creative item group, whose entry lambda reads All_items when the group is filled.
 */
package net.belvolor.mineproc.items;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.belvolor.mineproc.Mineproc;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItem {
    // Every item and block item of the mod in registration order; the item group shows them all.
    public static final List<class_1792> All_items = new ArrayList<>();

    // Items that carry data in their NBT stack to 1.
    public static final class_1792 Controller = registerItem("controller", new ControllerItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 Energy_block = registerItem("energy_block", new EnergyBlockItem(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 Linker = registerItem("linker", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 Flash_drive = registerItem("flash_drive", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 Memory = registerItem("memory", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Speed 16, which ProcessorItem.get_processor_speed returns for a stack of it; no max count is
     * set, so the default stack size applies.
     */
    public static final class_1792 Processor = registerItem("processor", new ProcessorItem(new class_1792.class_1793(), 16));
    // Computer slot 5.
    public static final class_1792 Video_card = registerItem("video_card", new class_1792(new class_1792.class_1793()));
    // Computer slot 7: holds the computer's ip and the data it receives.
    public static final class_1792 Network_card = registerItem("network_card", new class_1792(new class_1792.class_1793().method_7889(1)));

    // Files are memory items and flash drives.
    public static boolean IsMemory(class_1792 item) {
        // Any other item gives false.
        return item == Memory || item == Flash_drive;
    }

    public static class_1792 registerItem(String name, class_1792 item) {
        All_items.add(item);
        // Returns the item passed in, so callers can store the result directly.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("mineproc", name), item);
    }

    public static void registerItems() {
        Mineproc.LOGGER.info("Registering items for mineproc");
        // The entries lambda runs when the group is built, not here, so block items added later by
        // ModBlock still show; the icon is a single Processor stack.
        class_2378.method_39197(class_7923.field_44687, ModItemGroup.Mineproc_group, FabricItemGroup.builder()
                .method_47320(() -> new class_1799(Processor))
                .method_47321(class_2561.method_43470("Mineproc"))
                .method_47317((context, entries) -> All_items.forEach(entries::method_45421))
                .method_47324());
    }
}
