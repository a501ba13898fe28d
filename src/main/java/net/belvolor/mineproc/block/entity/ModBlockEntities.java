/*
 * Registers one block entity type for each block of the mod, each built from the entity's
 * constructor and tied to a single block from ModBlock. The fields run when the class first loads,
 * which registerBlockEntities forces; because each refers to a ModBlock field, ModBlock loads
 * first if it has not already. The types use the same mineproc names as their blocks.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.belvolor.mineproc.Mineproc;
import net.belvolor.mineproc.block.ModBlock;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    /**
     * The builder takes the constructor reference and the one block; build() turns them into the
     * type that register then records.
     */
    public static final class_2591<ComputerEntity> COMPUTER_ENTITY_BLOCK_TYPE =
            register("computer", FabricBlockEntityTypeBuilder.create(ComputerEntity::new, ModBlock.Computer).build());
    public static final class_2591<MonitorEntity> MONITOR_ENTITY_BLOCK_TYPE =
            register("monitor", FabricBlockEntityTypeBuilder.create(MonitorEntity::new, ModBlock.Monitor).build());
    public static final class_2591<FolderEntity> FOLDER_ENTITY_BLOCK_TYPE =
            register("folder", FabricBlockEntityTypeBuilder.create(FolderEntity::new, ModBlock.Folder).build());
    public static final class_2591<ProgrammerEntity> PROGRAMMER_ENTITY_BLOCK_TYPE =
            register("programmer", FabricBlockEntityTypeBuilder.create(ProgrammerEntity::new, ModBlock.Programmer).build());
    public static final class_2591<SunPanelEntity> SUN_PANEL_BLOCK_TYPE =
            register("sun_panel", FabricBlockEntityTypeBuilder.create(SunPanelEntity::new, ModBlock.Sun_panel).build());
    public static final class_2591<UpdaterEntity> UPDATER_ENTITY_BLOCK_TYPE =
            register("updater", FabricBlockEntityTypeBuilder.create(UpdaterEntity::new, ModBlock.Updater).build());
    public static final class_2591<FormCrafterEntity> FORM_CRAFTER_ENTITY_BLOCK_TYPE =
            register("form_crafter", FabricBlockEntityTypeBuilder.create(FormCrafterEntity::new, ModBlock.Form_crafter).build());
    public static final class_2591<SenderEntity> SENDER_ENTITY_BLOCK_TYPE =
            register("sender", FabricBlockEntityTypeBuilder.create(SenderEntity::new, ModBlock.Sender).build());
    public static final class_2591<GetterEntity> GETTER_ENTITY_BLOCK_TYPE =
            register("getter", FabricBlockEntityTypeBuilder.create(GetterEntity::new, ModBlock.Getter).build());
    public static final class_2591<RouterEntity> ROUTER_ENTITY_BLOCK_TYPE =
            register("router", FabricBlockEntityTypeBuilder.create(RouterEntity::new, ModBlock.Router).build());

    /**
     * Returns the registered type, so each field holds the same object the registry does.
     */
    private static <T extends class_2586> class_2591<T> register(String name, class_2591<T> type) {
        return class_2378.method_10230(class_7923.field_41181, new class_2960("mineproc", name), type);
    }

    /**
     * Only logs; calling it makes sure the static fields above have run.
     */
    public static void registerBlockEntities() {
        Mineproc.LOGGER.info("Registering block entities for mineproc");
    }
}
