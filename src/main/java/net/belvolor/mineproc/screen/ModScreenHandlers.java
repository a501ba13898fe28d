/*
 * Registers each mod screen handler type under the mineproc namespace, as the static fields are
 * initialized in the order written. Every type is an ExtendedScreenHandlerType whose factory is
 * the handler's (syncId, playerInventory, buf) constructor, so the client rebuilds the handler
 * from the opening data through ModScreenHandler.entityAt. Each handler's other constructor passes
 * its field here as its type, which ties every handler class to its registered id.
 */
package net.belvolor.mineproc.screen;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.belvolor.mineproc.Mineproc;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

/**
 * The client builds each handler from the block position in the opening data.
 */
public class ModScreenHandlers {
    public static final class_3917<ComputerScreenHandler> COMPUTER_SCREEN_HANDLER =
            register("computer", new ExtendedScreenHandlerType<>(ComputerScreenHandler::new));
    public static final class_3917<MonitorScreenHandler> MONITOR_SCREEN_HANDLER =
            register("monitor", new ExtendedScreenHandlerType<>(MonitorScreenHandler::new));
    public static final class_3917<UpdaterScreenHandler> UPDATER_SCREEN_HANDLER =
            register("updater", new ExtendedScreenHandlerType<>(UpdaterScreenHandler::new));
    public static final class_3917<FolderScreenHandler> FOLDER_SCREEN_HANDLER =
            register("folder", new ExtendedScreenHandlerType<>(FolderScreenHandler::new));
    public static final class_3917<ProgrammerScreenHandler> PROGRAMMER_SCREEN_HANDLER =
            register("programmer", new ExtendedScreenHandlerType<>(ProgrammerScreenHandler::new));
    public static final class_3917<SunPanelScreenHandler> SUN_PANEL_SCREEN_HANDLER =
            register("sun_panel", new ExtendedScreenHandlerType<>(SunPanelScreenHandler::new));
    public static final class_3917<SenderScreenHandler> SENDER_SCREEN_HANDLER =
            register("sender", new ExtendedScreenHandlerType<>(SenderScreenHandler::new));
    public static final class_3917<GetterScreenHandler> GETTER_SCREEN_HANDLER =
            register("getter", new ExtendedScreenHandlerType<>(GetterScreenHandler::new));
    public static final class_3917<RouterScreenHandler> ROUTER_SCREEN_HANDLER =
            register("router", new ExtendedScreenHandlerType<>(RouterScreenHandler::new));
    public static final class_3917<FormCrafterScreenHandler> FORM_CRAFTER_SCREEN_HANDLER =
            register("form_crafter", new ExtendedScreenHandlerType<>(FormCrafterScreenHandler::new));

    /**
     * Puts the type into the registry class_7923.field_41187 under the id mineproc:name and hands
     * back what method_10230 returns, so each field holds its registered type.
     */
    private static <T extends class_1703> class_3917<T> register(String name, class_3917<T> type) {
        return class_2378.method_10230(class_7923.field_41187, new class_2960("mineproc", name), type);
    }

    /**
     * It only logs, but calling it makes the JVM initialize the class, which runs all ten register
     * calls above at that moment.
     */
    public static void registerScreenHandlers() {
        Mineproc.LOGGER.info("Registering screen handlers for mineproc");
    }
}
