/*
 * Client screen for a router that draws a 256×256 background and lists every entry in the router's
 * clients with its ip and block position. Its one button sends the int 2 over
 * ModMessages.SEND_TO_SERVER_DATA, asking the router to rescan.
 */
package net.belvolor.mineproc.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.belvolor.mineproc.block.entity.RouterEntity;
import net.belvolor.mineproc.networking.ModMessages;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class RouterScreen extends class_465<RouterScreenHandler> {
    /**
     * Uses the same background texture path as the server screen.
     */
    private static final class_2960 TEXTURE =new class_2960("mineproc", "textures/gui/server_gui.png");
    /**
     * Read from the screen's handler when the field initializer runs, before the constructor body.
     */
    private final RouterEntity server = field_2797.blockEntity;

    public RouterScreen(RouterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Sets two inherited label coordinates to 1000, far outside a normal window.
        field_25268 = 1000;
        field_25270 = 1000;

        // Reload sends the int 2, which sets the router's update, so it rescans its area and
        // replaces its client list on its next tick.
        method_37063(new class_4185(this.field_22789 / 2+50, this.field_22790 / 2+50, 50, 50, class_2561.method_43470("reload"), button -> {
            ClientPlayNetworking.send(ModMessages.SEND_TO_SERVER_DATA, PacketByteBufs.create().method_53002(2));
        }, Supplier::get) {});
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the 256×256 background, e.g. a 480-wide window gives x = (480 - 256) / 2 = 112.
        int x = (field_22789 - 256) / 2;
        int y = (field_22790 - 256) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, 256, 256);

        // Reads the router's client list on every frame, so a rescan shows up without reopening
        // the screen; each line is centred on the window and drawn 12 pixels below the last,
        // starting at the vertical centre.
        for (int i = 0; i < server.clients.size(); i++) {
            context.method_25300(this.field_22793,
                    String.format("ip %d, pos x: %d y: %d z: %d", server.clients.get(i).networkSystem.getIp(), server.clients.get(i).method_11016().method_10263(), server.clients.get(i).method_11016().method_10264(), server.clients.get(i).method_11016().method_10260()),
                    this.field_22789 / 2, this.field_22790 / 2 + i * 12, 0);
        }
    }
}
