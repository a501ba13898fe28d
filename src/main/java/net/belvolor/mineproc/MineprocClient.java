/*
 * Sets up the client side of the mod: it registers server-to-client packet handlers, four
 * arrow-key bindings under one controller category, and a per-tick check that turns a press into a
 * direction byte from 0 to 3. It also pairs each screen handler type with its screen and two block
 * entity types with their renderers. The tick handler reads the static binding fields, so the
 * bindings must be registered before that handler is registered, as they are here.
 */
package net.belvolor.mineproc;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.belvolor.mineproc.block.entity.client.FormCrafterRender;
import net.belvolor.mineproc.block.entity.client.UpdaterRender;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.screen.ComputerScreen;
import net.belvolor.mineproc.screen.FolderScreen;
import net.belvolor.mineproc.screen.FormCrafterScreen;
import net.belvolor.mineproc.screen.GetterScreen;
import net.belvolor.mineproc.screen.ModScreenHandlers;
import net.belvolor.mineproc.screen.MonitorScreen;
import net.belvolor.mineproc.screen.ProgrammerScreen;
import net.belvolor.mineproc.screen.RouterScreen;
import net.belvolor.mineproc.screen.SenderScreen;
import net.belvolor.mineproc.screen.SunPanelScreen;
import net.belvolor.mineproc.screen.UpdaterScreen;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import org.lwjgl.glfw.GLFW;

public class MineprocClient implements ClientModInitializer {

    /**
     * Translation keys for the category and the four bindings; each key's trailing digit matches
     * the byte the tick handler sends for it: up 0, left 1, down 2, right 3.
     */
    public static final String CONTROLLER_CATEGORY = "category.mineproc.controller";
    public static final String CONTROLLER_UP = "key.mineproc.key_0";
    private static class_304 up;
    public static final String CONTROLLER_LEFT = "key.mineproc.key_1";
    private static class_304 left;
    public static final String CONTROLLER_DOWN = "key.mineproc.key_2";
    private static class_304 down;
    public static final String CONTROLLER_RIGHT = "key.mineproc.key_3";
    private static class_304 right;

    @Override
    public void onInitializeClient() {

        ModMessages.registerS2CPackets();

        // Each binding defaults to the matching GLFW arrow key and is kept in a static field so
        // the tick lambda can poll it.
        up = KeyBindingHelper.registerKeyBinding(new class_304(MineprocClient.CONTROLLER_UP, class_3675.class_307.field_1668,GLFW.GLFW_KEY_UP,MineprocClient.CONTROLLER_CATEGORY));
        left = KeyBindingHelper.registerKeyBinding(new class_304(MineprocClient.CONTROLLER_LEFT, class_3675.class_307.field_1668,GLFW.GLFW_KEY_LEFT,MineprocClient.CONTROLLER_CATEGORY));
        down = KeyBindingHelper.registerKeyBinding(new class_304(MineprocClient.CONTROLLER_DOWN, class_3675.class_307.field_1668,GLFW.GLFW_KEY_DOWN,MineprocClient.CONTROLLER_CATEGORY));
        right = KeyBindingHelper.registerKeyBinding(new class_304(MineprocClient.CONTROLLER_RIGHT, class_3675.class_307.field_1668,GLFW.GLFW_KEY_RIGHT,MineprocClient.CONTROLLER_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips ticks where the player field is null, since the held stack is read from it
            // below.
            if (client.field_1724 == null) return;
            // -1 means no binding fired. The else-if chain keeps only the first match in the order
            // up, left, down, right, so pressing up and right together yields 0.
            byte val = -1;
            if (MineprocClient.up.method_1436()) val=0;
            else if (MineprocClient.left.method_1436()) val=1;
            else if (MineprocClient.down.method_1436()) val=2;
            else if (MineprocClient.right.method_1436()) val=3;
            if (val!=-1) {
                class_1799 item = client.field_1724.method_6047();
                // Only a held Controller reacts; with any other item the press is dropped. The
                // byte is written to the stack's data under Nbts.data on the client, and the same
                // byte is sent to the server in a USE_CONTROLLER packet.
                if (item.method_31574(ModItem.Controller)) {
                    item.method_7948().method_10567(Nbts.data,val);

                    class_2540 buf = PacketByteBufs.create();
                    buf.method_52997(val);
                    ClientPlayNetworking.send(ModMessages.USE_CONTROLLER, buf);
                }
            }
        });

        // Pairs each screen handler type with the constructor of the screen shown for it on the
        // client.
        class_3929.method_17542(ModScreenHandlers.COMPUTER_SCREEN_HANDLER, ComputerScreen::new);
        class_3929.method_17542(ModScreenHandlers.MONITOR_SCREEN_HANDLER, MonitorScreen::new);
        class_3929.method_17542(ModScreenHandlers.UPDATER_SCREEN_HANDLER, UpdaterScreen::new);
        class_3929.method_17542(ModScreenHandlers.FOLDER_SCREEN_HANDLER, FolderScreen::new);
        class_3929.method_17542(ModScreenHandlers.PROGRAMMER_SCREEN_HANDLER, ProgrammerScreen::new);
        class_3929.method_17542(ModScreenHandlers.SUN_PANEL_SCREEN_HANDLER, SunPanelScreen::new);
        class_3929.method_17542(ModScreenHandlers.SENDER_SCREEN_HANDLER, SenderScreen::new);
        class_3929.method_17542(ModScreenHandlers.GETTER_SCREEN_HANDLER, GetterScreen::new);
        class_3929.method_17542(ModScreenHandlers.ROUTER_SCREEN_HANDLER, RouterScreen::new);
        class_3929.method_17542(ModScreenHandlers.FORM_CRAFTER_SCREEN_HANDLER, FormCrafterScreen::new);

        // Pairs the updater and form crafter block entity types with their renderer constructors.
        class_5616.method_32144(ModBlockEntities.UPDATER_ENTITY_BLOCK_TYPE, UpdaterRender::new);
        class_5616.method_32144(ModBlockEntities.FORM_CRAFTER_ENTITY_BLOCK_TYPE, FormCrafterRender::new);
    }
}
