/*
 * Drives the monitor desktop's console and assembler editor with char and key events and checks
 * command output, file contents, program runs, window handling and messages between computers.
 * Field initializers start the server, place a computer at x 0 with ip 8 and a folder above it;
 * desktop() links the two, opens the monitor and finds the console. run types a command, presses
 * Enter and returns only the lines that command added to old_text. The tests also read static
 * state: Executor.registers, ElementGUI.Elements and the Shift and Ctrl flags that key() sets on
 * class_437 and resets.
 */
package net.belvolor.mineproc.util;

import static net.belvolor.mineproc.Games.place;
import static net.belvolor.mineproc.Games.stack;
import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.block.entity.FolderEntity;
import net.belvolor.mineproc.block.entity.MonitorEntity;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.screen.MonitorScreen;
import net.belvolor.mineproc.util.programms.Assembler;
import net.belvolor.mineproc.util.programms.Executor;
import net.belvolor.mineproc.util.programms.Utils;
import net.belvolor.mineproc.util.system.NetworkSystem;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.belvolor.mineproc.util.ui.TextField;
import net.belvolor.mineproc.util.ui.Window;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TerminalTest {
    /**
     * Paths of the folder's two files: ls prints them in hex, and "cd 1" opens FILE_1, since 0a0b
     * written there is later copied out of FILE_1 as {10, 11}.
     */
    static final int FILE_0 = 0x10000000, FILE_1 = 0x10100000;
    MinecraftServer game = MinecraftServer.start();
    /**
     * Field initializers run in declaration order, so game must come before computer and folder,
     * which place blocks in it.
     */
    ComputerEntity computer = computer(0, 8);
    /**
     * The folder sits at y 66, two blocks above the computer.
     */
    FolderEntity folder = place(game, ModBlock.Folder, 0, 66, 0);
    MonitorScreen screen;
    TextField console;

    /**
     * Fills slots 4 to 7 with a processor, a video card, an energy block at 1000 of 1000 and a
     * network card with the given ip.
     */
    ComputerEntity computer(int x, int ip) {
        ComputerEntity computer = place(game, ModBlock.Computer, x, 64, 0);
        computer.method_5447(4, new class_1799(ModItem.Processor));
        computer.method_5447(5, new class_1799(ModItem.Video_card));
        computer.method_5447(6, stack(ModItem.Energy_block, "mineproc.energy", 1000, "mineproc.max_energy", 1000));
        computer.method_5447(7, stack(ModItem.Network_card, "mineproc.ip", ip));
        return computer;
    }

    // The computer's slot 0 is a linker to the folder, whose slots 1 and 2 hold files 0 and 1.
    void desktop() {
        computer.method_5447(0, stack(ModItem.Linker, "mineproc.id", 1));
        folder.method_5447(0, stack(ModItem.Linker, "mineproc.id", 1));
        folder.method_5447(1, stack(ModItem.Memory, "mineproc.memory_speed", 1));
        folder.method_5447(2, stack(ModItem.Flash_drive, "mineproc.memory_speed", 1));
        MonitorEntity monitor = place(game, ModBlock.Monitor, 1, 64, 0);
        // Three ticks let the computer and monitor set up before the monitor is used.
        game.tick(3);
        game.use(monitor.method_11016());
        screen = (MonitorScreen) class_310.method_1551().field_1755;
        // The second taskbar button opens a window with a console.
        screen.method_25402(65, 255, 0);
        // The first TextField in Elements is taken as the console; orElseThrow fails the setup if
        // there is none.
        console = (TextField) ElementGUI.Elements.values().stream().filter(e -> e instanceof TextField).findFirst().orElseThrow();
    }

    void type(String text) {
        for (char c : text.toCharArray()) screen.method_25400(c, 0);
    }

    // Types the command and Enter; returns the lines it printed.
    List<String> run(String command) {
        type(command);
        // The +1 skips the line Enter adds for the command itself: with 3 lines before, "echo hi"
        // leaves 5 and the result is ["hi"]. Math.min covers commands that leave fewer lines, such
        // as clear, which leaves none and returns an empty list.
        int before = console.old_text.size() + 1;
        screen.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0);
        return console.old_text.subList(Math.min(before, console.old_text.size()), console.old_text.size());
    }

    // Presses a key with Shift and Ctrl held as given.
    void key(int key, boolean shift, boolean ctrl) {
        // The screen reads these static flags as the modifier state; finally resets them so a
        // failing key cannot leave Shift or Ctrl held for later keys.
        class_437.shiftDown = shift;
        class_437.controlDown = ctrl;
        try {
            screen.method_25404(key, 0, 0);
        } finally {
            class_437.shiftDown = class_437.controlDown = false;
        }
    }

    byte[] file(int path) {
        return computer.fileSystem.more(path);
    }

    @Test
    void commandsAnswerInTheConsoleAndCheckTheirArguments() {
        desktop();
        assertEquals(List.of("hi"), run("echo hi"));
        assertTrue(run("help").contains("read-msg: read message"));
        // Argument counts and types are checked before a command runs, each failure giving one
        // error line.
        assertEquals(List.of("error: function have 1 args but get 0 args"), run("echo"));
        assertEquals(List.of("error: argument 1 it is not a number"), run("exec x"));
        assertEquals(List.of("error: argument 1 it is not a byte"), run("write-file 0g"));
        assertEquals(List.of("programm not found!"), run("format"));
        assertEquals(List.of("8"), run("get-ip"));
        // set-ip changes what get-ip prints afterwards.
        run("set-ip 12");
        assertEquals(List.of("12"), run("get-ip"));
        run("clear");
        assertTrue(console.old_text.isEmpty());
    }

    @Test
    void filesAreListedReadWrittenAndRunFromTheFolderOfALinker() {
        desktop();
        // The listed paths are the ones cd opens.
        assertEquals(List.of("10000000", "10100000"), run("ls"));
        run("cd 1");
        assertEquals("0/1>", console.text);
        // write-file takes bytes in hex, and read-file prints them back in upper case.
        run("write-file 0a0b");
        assertEquals(List.of("0A0B"), run("read-file"));
        // Each leading dot goes up one level.
        run("cd .");
        // A missing file prints no step.
        assertEquals(List.of("0"), run("exec 5"));
        // One level above slot 0 are the computer's own slots.
        computer.method_5447(3, stack(ModItem.Memory));
        // Path 0x03000000 is the computer's slot 3, which "cd 3" then reads as 07.
        computer.fileSystem.edit(0x03000000, new byte[]{7});
        run("cd .");
        run("cd 3");
        assertEquals("3>", console.text);
        assertEquals(List.of("07"), run("read-file"));

        // FILE_1 still holds 0a0b written above, so the copy gives {10, 11}.
        computer.fileSystem.copy(FILE_1, FILE_0);
        assertArrayEquals(new byte[]{10, 11}, file(FILE_0));
        computer.fileSystem.edit(FILE_0, new byte[]{1});
        computer.fileSystem.move(FILE_0, FILE_1);
        assertArrayEquals(new byte[]{1}, file(FILE_1));
        // Moving a file onto itself or onto a folder keeps it.
        computer.fileSystem.move(FILE_1, FILE_1);
        computer.fileSystem.move(FILE_1, 0);
        assertArrayEquals(new byte[]{1}, file(FILE_1));
        // After moving away, FILE_0 reads back as 256 bytes whose first byte is 0.
        assertEquals(256, file(FILE_0).length);
        assertEquals(0, file(FILE_0)[0]);
    }

    @Test
    void asmAssemblesTheEditorIntoTheFileThatExecAndStreamRun() {
        desktop();
        run("cd 0");
        run("asm");
        // After asm, the editor is the element one index below lastIndex.
        TextField editor = (TextField) ElementGUI.Elements.get(ElementGUI.lastIndex - 1);
        assertTrue(editor.is_editor);
        type("add.1 [n], 3");
        screen.method_25404(GLFW.GLFW_KEY_ENTER, 0, 0);
        type("n: db 4");
        // The close button is drawn at the top right of the window at (10, 10), 100 wide.
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        assertTrue(context.fills.stream().anyMatch(f -> Arrays.equals(f, new int[]{100, 10, 110, 20, 0xFF0000FF})));
        screen.method_25402(105, 15, 0);
        assertNull(ElementGUI.Elements.get(editor.index), "the window is closed");
        // The editor's source is assembled into the file when its window closes; the last byte,
        // 04, is the data at n, index 8.
        assertEquals(List.of("000004087808080304"), run("read-file"));
        run("cd .");
        // exec runs the program once (one step), adding 3 to byte 8: 4 becomes 7.
        assertEquals(List.of("1"), run("exec 0"));
        assertEquals(7, file(FILE_0)[8]);
        run("stream 0");
        game.tick(2);
        // Two ticks of stream run it twice more: 7 + 3 + 3 = 13.
        assertEquals(13, file(FILE_0)[8]);
        run("kill 0");
        game.tick();
        // After kill, a further tick leaves 13.
        assertEquals(13, file(FILE_0)[8]);
        run("cd 0");
        run("asm");
        type("jump r8");
        screen.method_25402(105, 15, 0);
        // An assembler error goes to the console's last line when the editor closes.
        assertEquals("line 1: cannot read \"jump r8\"", console.old_text.get(console.old_text.size() - 1));
    }

    @Test
    void theConsoleRecallsTheLatestCommandCutsAndDeletesSelections() {
        desktop();
        // Above slot 0 are the computer's own slots, and no dot climbs past them.
        run("cd .");
        run("cd .");
        run("cd 1");
        assertEquals("1>", console.text);
        run("echo a");
        run("echo b");
        // Up recalls the latest command, "echo b".
        key(GLFW.GLFW_KEY_UP, false, false);
        assertEquals("1>echo b", console.text);
        // Shift+Left selects the "b", and Backspace deletes the selection.
        key(GLFW.GLFW_KEY_LEFT, true, false);
        key(GLFW.GLFW_KEY_BACKSPACE, false, false);
        assertEquals("1>echo ", console.text);
        type("cd");
        key(GLFW.GLFW_KEY_LEFT, true, false);
        // The text is "echo cd"; Ctrl+X cuts the selected "d" to the clipboard, read back through
        // field_1774.
        key(GLFW.GLFW_KEY_X, false, true);
        assertEquals("1>echo c", console.text);
        assertEquals("d", class_310.method_1551().field_1774.method_1460());
    }

    @Test
    void theEditorCountsRowsOfAccentedTextAndSkipsWordsToLeadingSpaces() {
        desktop();
        run("asm");
        TextField editor = (TextField) ElementGUI.Elements.get(ElementGUI.lastIndex - 1);
        // Enter inserts "\r" as the row separator, as the expected text shows.
        type("\u00e9\u00e9");
        key(GLFW.GLFW_KEY_ENTER, false, false);
        type("ab");
        // From column 2 at the end of "ab", Up lands at column 2 of the first row, after both
        // accented characters, so columns count characters.
        key(GLFW.GLFW_KEY_UP, false, false);
        type("x");
        assertEquals("\u00e9\u00e9x\rab", editor.text);
        key(GLFW.GLFW_KEY_HOME, false, false);
        type("  ");
        // Ctrl+Backspace removes the two spaces just typed.
        key(GLFW.GLFW_KEY_BACKSPACE, false, true);
        type("  ");
        // Ctrl+Left from after the leading spaces goes to the row start, where "y" is inserted.
        key(GLFW.GLFW_KEY_LEFT, false, true);
        type("y");
        assertEquals("y  \u00e9\u00e9x\rab", editor.text);
    }

    @Test
    void programsLoopThroughCompareAndJump() {
        desktop();
        byte[] program = Assembler.init("mov r0, 0\nloop: inc r0\nlt r0, 5\nmov r7, end\nmov r7, loop\nend:", console);
        run("cd 0");
        run("write-file " + Utils.byte_to_string(program));
        run("cd .");
        // Four rounds of four steps (a skipped jump counts too), the first mov and the last three.
        assertEquals(List.of("20"), run("exec 0"));
        // Executor.registers is static, so r0 can still be read after the program ends: 5.
        assertEquals(5, Executor.registers[0]);
        // Dividing by zero ends the program where it is.
        program = Assembler.init("mov r0, 6\ndiv r0, 0\nmov r0, 1", console);
        run("cd 0");
        run("write-file " + Utils.byte_to_string(program));
        run("cd .");
        assertEquals(List.of("1"), run("exec 0"));
        // The final "mov r0, 1" never runs, so r0 keeps 6.
        assertEquals(6, Executor.registers[0]);
        // tick 4 waits four ticks of 50 ms before the program goes on.
        run("cd 0");
        run("write-file " + Utils.byte_to_string(Assembler.init("tick 4\nmov r0, 1", console)));
        run("cd .");
        long start = System.nanoTime();
        assertEquals(List.of("2"), run("exec 0"));
        // At least 4 × 50 ms = 200,000,000 ns must pass.
        assertTrue(System.nanoTime() - start >= 200_000_000L);
    }

    @Test
    void aProgramThatExecsAnotherGoesOnWithItsOwnRegisters() {
        desktop();
        run("cd 0");
        run("write-file " + Utils.byte_to_string(Assembler.init("add.1 [n], 3\nn: db 4", console)));
        run("cd .");
        // r0 0 is int 14's exec of file 0 from the top folder.
        byte[] program = Assembler.init("mov r0, 0\nmov r3, 5\nint 14\nmov [m], r3\nm: db 0", console);
        run("cd 1");
        run("write-file " + Utils.byte_to_string(program));
        run("cd .");
        // Without its registers back, the caller runs its int again and again.
        assertEquals(List.of("4"), assertTimeoutPreemptively(Duration.ofSeconds(10), () -> run("exec 1")));
        // The callee ran: byte 8 of file 0 went from 4 to 7.
        assertEquals(7, file(FILE_0)[8]);
        // The caller's last byte, m, holds r3's 5, so r3 survived int 14.
        assertEquals(5, file(FILE_1)[program.length - 1]);
    }

    @Test
    void desktopWindowsMoveResizeAndClose() {
        desktop();
        // The first taskbar button opens an empty window at (0, 0), 200 wide, in front.
        screen.method_25402(20, 255, 0);
        // The window is the element four indexes below lastIndex.
        Window window = (Window) ElementGUI.Elements.get(ElementGUI.lastIndex - 4);
        // Dragging inside the window by (5, 5) moves its x from 0 to 5.
        screen.method_25403(105, 105, 0, 5, 5);
        assertEquals(5, window.method_46426());
        // Dragging at its right edge by 10 widens it from 200 to 210 and leaves x at 5.
        screen.method_25403(210, 100, 0, 10, 0);
        assertEquals(210, window.method_25368());
        assertEquals(5, window.method_46426());
        // The close button spans the last 10 pixels of the width: with x 5 and width 210 that is
        // 205 to 215, so 210 hits it.
        screen.method_25402(210, 10, 0);
        assertNull(ElementGUI.Elements.get(window.index));
    }

    @Test
    void messagesGoToOtherComputersLocallyAndThroughARouterAndAreReadBack() {
        // near has ip 9 at x 3, far has ip 10 at x 30, and a router stands between them at x 15.
        ComputerEntity near = computer(3, 9);
        ComputerEntity far = computer(30, 10);
        place(game, ModBlock.Router, 15, 64, 0);
        desktop();
        run("send-out 9 0102");
        // The packet lands in the network card's "mineproc.data" tag, tagged with the sender's ip
        // 8.
        byte[] got = near.method_5438(7).method_7969().method_10547("mineproc.data");
        assertEquals(8, NetworkSystem.Packet.getIP(got));
        assertArrayEquals(new byte[]{1, 2}, NetworkSystem.Packet.getData(got));
        run("send-out 10 05");
        assertArrayEquals(new byte[]{5}, NetworkSystem.Packet.getData(far.method_5438(7).method_7969().method_10547("mineproc.data")));

        // A message from near to ip 8 is what read-msg prints next.
        near.networkSystem.send(8, new byte[]{3}, near);
        assertEquals(List.of("message: \"03\" from ip: 9"), run("read-msg"));

        // A program's int reaches the same table: sub 1 of 9 sends out r2 bytes from r1.
        byte[] program = Assembler.init("mov.8 r0, 0x010000000000000a\nmov r1, msg\nmov r2, 1\nint 9\nmsg: db 6", console);
        run("cd 1");
        run("write-file " + Utils.byte_to_string(program));
        run("cd .");
        run("exec 1");
        // far's card now holds the single byte at msg, 6.
        assertArrayEquals(new byte[]{6}, NetworkSystem.Packet.getData(far.method_5438(7).method_7969().method_10547("mineproc.data")));
    }
}
