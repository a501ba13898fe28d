/*
 * Checks that each mod block opens its own screen, and that screens move items, show values the
 * server syncs and pass typed input or clicks back to block entities. Each test gets a fresh
 * server from the field initializer and places block entities with Games.place at separate x
 * positions. open uses a block and returns the client's current screen, and render draws one frame
 * into a new context whose recorded items, texts and fills the assertions search. The monitor test
 * also reads the static ElementGUI.Elements map, which holds every desktop element by index.
 */
package net.belvolor.mineproc.screen;

import static net.belvolor.mineproc.Games.place;
import static net.belvolor.mineproc.Games.stack;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.TreeMap;

import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.block.entity.*;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.belvolor.mineproc.util.ui.Window;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ScreensTest {
    /**
     * JUnit makes a new test instance per test method by default, so every test starts on its own
     * server.
     */
    MinecraftServer game = MinecraftServer.start();
    /**
     * The client's field_1755 holds whatever screen is open; the tests treat null there as no
     * screen open.
     */
    class_310 client = class_310.method_1551();

    /**
     * Uses the block at the entity's position (method_11016) and returns the screen that the use
     * left open; callers cast it to the screen type they expect.
     */
    class_437 open(ModBlockEntity entity) {
        game.use(entity.method_11016());
        return client.field_1755;
    }

    /**
     * Draws with delta 0 into a new recording context; the mouse position decides which tooltip,
     * if any, is drawn.
     */
    class_332 render(class_437 screen, int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        return context;
    }

    /**
     * Sends one method_25400 call per character with no modifiers, so "12" arrives as '1' and then
     * '2'.
     */
    void type(class_437 screen, String text) {
        for (char c : text.toCharArray()) screen.method_25400(c, 0);
    }

    @Test
    void eachBlockOpensItsScreenWithTheEntitySlots() {
        // Map.of takes at most ten pairs, and these ten fill it; its iteration order is
        // unspecified, so positions are handed out in the loop rather than tied to a block.
        Map<class_2248, Class<?>> screens = Map.of(ModBlock.Computer, ComputerScreen.class, ModBlock.Monitor, MonitorScreen.class,
                ModBlock.Folder, FolderScreen.class, ModBlock.Programmer, ProgrammerScreen.class, ModBlock.Sun_panel, SunPanelScreen.class,
                ModBlock.Updater, UpdaterScreen.class, ModBlock.Form_crafter, FormCrafterScreen.class, ModBlock.Sender, SenderScreen.class,
                ModBlock.Getter, GetterScreen.class, ModBlock.Router, RouterScreen.class);
        int x = 0;
        for (Map.Entry<class_2248, Class<?>> entry : screens.entrySet()) {
            // x goes 3, 6, ... 30, so each block gets its own position.
            ModBlockEntity entity = place(game, entry.getKey(), x += 3, 64, 0);
            class_437 screen = open(entity);
            assertInstanceOf(entry.getValue(), screen);
            ModScreenHandler<?> handler = (ModScreenHandler<?>) game.clientPlayer.field_7512;
            assertEquals(entity.method_11016(), handler.blockEntity.method_11016());
            // The handler holds the entity's own slots plus the 36 player slots; a computer with 8
            // slots gives 44.
            assertEquals(((ImplementedInventory) entity).method_5439() + 36, handler.field_7761.size());
            // Closing must clear the client's screen before the next block is opened.
            screen.method_25419();
            assertNull(client.field_1755);
        }
    }

    @Test
    void itemsMoveBetweenTheEntityAndThePlayerAndShowOnTheScreen() {
        ComputerEntity computer = place(game, ModBlock.Computer, 0, 64, 0);
        // Hotbar slot 0 gets an energy block holding 0 of 1000 energy.
        game.player.method_31548().field_7547.set(0, stack(ModItem.Energy_block, "mineproc.energy", 0, "mineproc.max_energy", 1000));
        class_437 screen = open(computer);
        ComputerScreenHandler handler = (ComputerScreenHandler) game.player.field_7512;
        // Slot 8 + 27 is the player's first hotbar slot.
        handler.method_7601(game.player, 8 + 27);
        // The quick move from the hotbar puts the stack in the computer's slot 0 and empties
        // hotbar slot 0.
        assertTrue(computer.method_5438(0).method_31574(ModItem.Energy_block));
        assertTrue(game.player.method_31548().field_7547.get(0).method_7960());
        // A tick lets the move reach the screen before it is drawn.
        game.tick();
        // The mouse sits at slot 0's coordinates shifted by 152 and 52, where the slot's tooltip
        // is expected to show.
        class_332 context = render(screen, 152 + handler.method_7611(0).field_7873, 52 + handler.method_7611(0).field_7872);
        assertTrue(context.items.contains("item.mineproc.energy_block"));
        assertTrue(context.texts.contains("0/1000"), "the slot's tooltip");
        // Moving it back may land at either end of the hotbar, so slot 8 and slot 0 are both
        // accepted.
        handler.method_7601(game.player, 0);
        assertTrue(game.player.method_31548().field_7547.get(8).method_31574(ModItem.Energy_block)
                || game.player.method_31548().field_7547.get(0).method_31574(ModItem.Energy_block));
        assertTrue(computer.method_5438(0).method_7960());
    }

    @Test
    void screensShowTheValuesTheServerSyncs() {
        ComputerEntity computer = place(game, ModBlock.Computer, 0, 64, 0);
        // A processor, a video card and an energy block at 100 of 1000 in slots 4 to 6; the screen
        // shows "off" at first and "on" after three ticks.
        computer.method_5447(4, new class_1799(ModItem.Processor));
        computer.method_5447(5, new class_1799(ModItem.Video_card));
        computer.method_5447(6, stack(ModItem.Energy_block, "mineproc.energy", 100, "mineproc.max_energy", 1000));
        class_437 screen = open(computer);
        assertTrue(render(screen, 0, 0).texts.contains("off"));
        game.tick(3);
        assertTrue(render(screen, 0, 0).texts.contains("on"));
        screen.method_25419();

        SunPanelEntity panel = place(game, ModBlock.Sun_panel, 3, 64, 0);
        // The world time is set to 2000 before the panel's screen opens; three ticks later it
        // shows power 3 of 1000.
        game.world.method_29959(2000);
        screen = open(panel);
        game.tick(3);
        assertTrue(render(screen, 0, 0).texts.contains("power: 3/1000"));
    }

    @Test
    void ipIdAndRecipeChoiceSetThroughScreensAreSavedOnTheServer() {
        SenderEntity sender = place(game, ModBlock.Sender, 0, 64, 0);
        // Typing "7" sets ip_to_send on the server-side entity with no tick in between.
        type(open(sender), "7");
        assertEquals(7, sender.ip_to_send);
        GetterEntity getter = place(game, ModBlock.Getter, 3, 64, 0);
        type(open(getter), "12");
        assertEquals(12, getter.to_get);
        ProgrammerEntity programmer = place(game, ModBlock.Programmer, 6, 64, 0);
        programmer.method_5447(0, new class_1799(ModItem.Linker));
        type(open(programmer), "5");
        // The programmer writes the typed id into the linker's "mineproc.id" tag.
        assertEquals(5, programmer.method_5438(0).method_7969().method_10550("mineproc.id"));

        FormCrafterEntity crafter = place(game, ModBlock.Form_crafter, 9, 64, 0);
        // Slots 0 and 3 get field_8620 and slots 1 and 2 get field_8725.
        for (int i = 0; i < 4; i++) crafter.method_5447(i, new class_1799(i == 1 || i == 2 ? class_1802.field_8725 : class_1802.field_8620));
        // Another crafter's inputs leave the names this crafter's screen shows.
        FormCrafterEntity other = place(game, ModBlock.Form_crafter, 12, 64, 0);
        other.method_5447(0, new class_1799(class_1802.field_8725));
        other.method_5447(1, new class_1799(class_1802.field_8725));
        game.tick();
        class_437 screen = open(crafter);
        class_332 context = render(screen, 0, 0);
        assertTrue(context.texts.contains("item.mineproc.memory"));
        assertFalse(context.texts.contains("item.mineproc.processor"));
        // The second button is the second recipe of the two these inputs match.
        screen.method_25402(100, 80, 0);
        // type 1 is the index of the second matching recipe.
        assertEquals(1, crafter.type);
    }

    @Test
    void routerScreenListsComputersAndReloadRescans() {
        ComputerEntity computer = place(game, ModBlock.Computer, 1, 64, 0);
        // A network card with ip 2 in slot 7 makes this computer show in the router's list with
        // its ip and position.
        computer.method_5447(7, stack(ModItem.Network_card, "mineproc.ip", 2));
        RouterEntity router = place(game, ModBlock.Router, 0, 64, 0);
        game.tick();
        class_437 screen = open(router);
        assertTrue(render(screen, 0, 0).texts.contains("ip 2, pos x: 1 y: 64 z: 0"));
        place(game, ModBlock.Computer, 2, 64, 0);
        // The click at (300, 200) only sets router.update; the rescan waits for the next tick,
        // which then finds both computers.
        screen.method_25402(300, 200, 0);
        assertTrue(router.update);
        game.tick();
        assertEquals(2, router.clients.size());
    }

    @Test
    void monitorScreenShowsTheDesktopAndKeepsItsWindowsAfterEscape() {
        place(game, ModBlock.Computer, 0, 64, 0);
        MonitorEntity monitor = place(game, ModBlock.Monitor, 1, 64, 0);
        game.tick();
        MonitorScreen screen = (MonitorScreen) open(monitor);
        // The first taskbar button opens a window.
        screen.method_25402(20, 255, 0);
        // Elements keeps every desktop element by index, so counting Window entries counts open
        // windows.
        assertEquals(1, ElementGUI.Elements.values().stream().filter(e -> e instanceof Window).count());
        assertFalse(render(screen, 0, 0).fills.isEmpty());
        // Three more, each closed by its close button, take the indexes past 15; the second
        // taskbar button opens a window with a console.
        for (int i = 0; i < 3; i++) {
            screen.method_25402(20, 255, 0);
            // (195, 5) is the close button of the window just opened.
            screen.method_25402(195, 5, 0);
        }
        screen.method_25402(65, 255, 0);
        // Snapshot taken while the screen is open, to compare after reopening.
        Map<Integer, String> desktop = desktop();
        // Escape closes the screen but leaves the desktop saved in monitor.gui_data.
        screen.method_25404(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(client.field_1755);
        assertNotNull(monitor.gui_data);
        MonitorScreen again = (MonitorScreen) open(monitor);
        // Reopening builds a new mcdos but restores the same elements, so the snapshot and the two
        // windows (the first one and the console) both match.
        assertNotSame(screen.mcdos, again.mcdos);
        assertEquals(desktop, desktop());
        assertEquals(2, ElementGUI.Elements.values().stream().filter(e -> e instanceof Window).count());
    }

    // Each element by index: its parent, its type and what it saves.
    Map<Integer, String> desktop() {
        // TreeMap keeps indexes in order, so a failing comparison prints the elements in order.
        Map<Integer, String> desktop = new TreeMap<>();
        // Each value is the element's string form followed by its saved NBT.
        ElementGUI.Elements.forEach((index, element) -> desktop.put(index, element + " " + element.getNbt()));
        return desktop;
    }
}
