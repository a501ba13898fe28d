/*
 * Creates every block of the mod, registers it under the mineproc namespace and registers a
 * matching block item in the same step. The static fields run top to bottom when the class first
 * loads; registerBlocks only logs, and calling it is what forces that load. Each field goes
 * through registerBlock, which hands the item to ModItem.registerItem before registering the
 * block, so block items join ModItem's list after the plain items. All blocks get their settings
 * from settings().
 */
package net.belvolor.mineproc.block;

import net.belvolor.mineproc.Mineproc;
import net.belvolor.mineproc.block.custom.Computer;
import net.belvolor.mineproc.block.custom.FormCrafter;
import net.belvolor.mineproc.block.custom.Getter;
import net.belvolor.mineproc.block.custom.ModBlockWithEntity;
import net.belvolor.mineproc.block.custom.Sender;
import net.belvolor.mineproc.block.entity.FolderEntity;
import net.belvolor.mineproc.block.entity.MonitorEntity;
import net.belvolor.mineproc.block.entity.ProgrammerEntity;
import net.belvolor.mineproc.block.entity.RouterEntity;
import net.belvolor.mineproc.block.entity.SunPanelEntity;
import net.belvolor.mineproc.block.entity.UpdaterEntity;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.items.custom.FormCrafterItem;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlock {
    public static final class_2248 Computer = registerBlock("computer", new Computer(settings()));
    public static final class_2248 Monitor = registerBlock("monitor", new ModBlockWithEntity(settings(), MonitorEntity::new));
    public static final class_2248 Folder = registerBlock("folder", new ModBlockWithEntity(settings(), FolderEntity::new));
    public static final class_2248 Programmer = registerBlock("programmer", new ModBlockWithEntity(settings(), ProgrammerEntity::new));
    public static final class_2248 Sun_panel = registerBlock("sun_panel", new ModBlockWithEntity(settings(), SunPanelEntity::new));
    public static final class_2248 Updater = registerBlock("updater", new ModBlockWithEntity(settings(), UpdaterEntity::new));
    public static final class_2248 Form_crafter = registerBlock("form_crafter", new FormCrafter(settings()));
    public static final class_2248 Sender = registerBlock("sender", new Sender(settings()));
    public static final class_2248 Getter = registerBlock("getter", new Getter(settings()));
    public static final class_2248 Router = registerBlock("router", new ModBlockWithEntity(settings(), RouterEntity::new));

    /**
     * Built fresh for each block: hardness 3.5, blast resistance 6, and a tool required for drops,
     * which is why the pickaxe tag matters.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637().method_9629(3.5f, 6f).method_29292();
    }

    // The form crafter's block item is the animated FormCrafterItem; the others are plain.
    private static class_2248 registerBlock(String name, class_2248 block) {
        // The item is made and registered under the same name before the block is registered, so
        // block and item share one id; this call also loads ModItem if it has not loaded yet.
        ModItem.registerItem(name, block instanceof FormCrafter ? new FormCrafterItem(block, new class_1792.class_1793())
                : new class_1747(block, new class_1792.class_1793()));
        // The registry call returns the block it was given, so each field holds the registered
        // instance.
        return class_2378.method_10230(class_7923.field_41175, new class_2960("mineproc", name), block);
    }

    /**
     * Empty apart from the log line: the real work is in the static initializers that calling it
     * triggers.
     */
    public static void registerBlocks() {
        Mineproc.LOGGER.info("Registering blocks for mineproc");
    }
}
