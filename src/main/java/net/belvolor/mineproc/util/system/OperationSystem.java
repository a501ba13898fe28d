package net.belvolor.mineproc.util.system;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.belvolor.mineproc.items.ProcessorItem;
import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.util.Nbts;
import net.belvolor.mineproc.util.programms.Assembler;
import net.belvolor.mineproc.util.programms.Executor;
import net.belvolor.mineproc.util.programms.MCDOS;
import net.belvolor.mineproc.util.ui.Button;
import net.belvolor.mineproc.util.ui.CheckBox;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.belvolor.mineproc.util.ui.TextField;
import net.belvolor.mineproc.util.ui.Window;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Interrupt table, by first byte (paths and ips big-endian):
 * 1 desktop data (client only), 9 network [9][sub][0 0 0][ip 4][data]: sub 0 set ip, 1 send out,
 * 2 get ip (answers int), 3 read message (answers packet); 10 read file [10][path 4] (answers bytes);
 * 11 write file [11][path 4][0 0 0 0][data]; 14 process [14][sub][dir 4][n 4]: sub 0 exec (answers
 * steps), 1 stream, 2 kill; 15 ls [15][path 4] (answers a list of paths).
 */
public class OperationSystem {
    // The OS whose program runs on this thread, so a program's int reaches its own computer.
    private static final ThreadLocal<OperationSystem> running = new ThreadLocal<>();

    public ComputerEntity computer;
    public int power;
    public List<Integer> streams = new ArrayList<>();

    public OperationSystem(ComputerEntity computer) {
        this.computer = computer;
    }

    // Runs every streamed file once, every tick while the computer is on.
    public void stream() {
        power = ProcessorItem.get_processor_speed(computer.method_5438(4));
        for (int path : new ArrayList<>(streams)) run(path, false);
    }

    private int run(int path, boolean not_stream) {
        // a program may exec another, so the one before is put back after, with its registers
        OperationSystem last = running.get();
        long[] registers = Executor.registers;
        running.set(this);
        try {
            return Executor.execute(path, 0, computer, not_stream);
        } finally {
            running.set(last);
            if (last != null) Executor.registers = registers;
        }
    }

    // Server side of an interrupt; answers the text field at index (none for -1).
    public void interrupt(class_3222 player, int index, byte[] data) {
        if (data == null || data.length == 0) return;
        if (!computer.turn_on) {
            InfoSystem.Message(2, 1, "computer is off");
            return;
        }
        power = ProcessorItem.get_processor_speed(computer.method_5438(4));
        // 8 bytes after the first one, missing bytes read as 0, so a program's register 0 fits here
        long arg = Longs.fromByteArray(ArrayUtils.subarray(ArrayUtils.addAll(data, new byte[9]), 1, 9));
        int path = (int) (arg >> 32);
        byte[] rest = ArrayUtils.subarray(data, 9, data.length);
        class_1799 card = computer.method_5438(7);
        switch (data[0]) {
            case 9 -> {
                if (card.method_7960()) {
                    InfoSystem.Message(1, 1, "router is not founded");
                    return;
                }
                switch ((int) (arg >>> 56)) {
                    case 0 -> computer.networkSystem.editIp((int) arg);
                    case 1 -> computer.networkSystem.send((int) arg, rest, computer);
                    case 2 -> answer(player, 0, index, Ints.toByteArray(computer.networkSystem.getIp()));
                    case 3 -> {
                        byte[] packet = card.method_7948().method_10547(Nbts.data);
                        if (0 < packet.length) answer(player, 1, index, packet);
                    }
                }
            }
            case 10 -> {
                byte[] file = computer.fileSystem.more(path);
                if (file != null) answer(player, 2, index, file);
            }
            case 11 -> computer.fileSystem.edit(path, rest);
            case 14 -> {
                // [14][sub][dir][n]: the file is the one "cd n" opens from dir, as TextField.write_path
                long value = Longs.fromByteArray(ArrayUtils.subarray(ArrayUtils.addAll(data, new byte[10]), 2, 10));
                int file = (int) (value >> 32) + (1 << 28), n = (int) value;
                file += n << (24 - ((file >> 28) * 4));
                switch ((int) (arg >>> 56)) {
                    case 0 -> answer(player, 0, index, Ints.toByteArray(run(file, true)));
                    case 1 -> { if (!streams.contains(file)) streams.add(file); }
                    case 2 -> streams.remove((Integer) file);
                }
            }
            case 15 -> {
                int[] list = computer.fileSystem.ls(path);
                byte[] res = new byte[0];
                if (list != null) for (int item : list) res = ArrayUtils.addAll(res, Ints.toByteArray(item));
                answer(player, 3, index, res);
            }
        }
    }

    // [int type][int index][bytes], read by SendDataS2CPacket
    private static void answer(class_3222 player, int type, int index, byte[] data) {
        if (index == -1 || player == null) return;
        class_2540 buf = PacketByteBufs.create();
        buf.method_53002(type);
        buf.method_53002(index);
        buf.method_10813(data);
        ServerPlayNetworking.send(player, ModMessages.SEND_TO_CLIENT_DATA, buf);
    }

    /**
     * Client side. Desktop data [1][int console index][int length][op]... is applied here; each op
     * is [op][element type][int index or parent] then: 0 create [x][y][w][h][extra byte],
     * 1 delete, 2 edit [x][y][w][h][data for edit], 3 assemble the text field into the current file.
     */
    public static class Interrupt {
        public static void interrupt(TextField textField, byte[] data) {
            if (data == null || data.length == 0) return;
            OperationSystem os = running.get();
            if (os != null) os.interrupt(null, -1, data);
            else if (data[0] == 1) apply(data);
            else {
                class_2540 buf = PacketByteBufs.create();
                buf.method_53002(0);
                buf.method_53002(textField == null ? -1 : textField.index);
                buf.method_10813(data);
                ClientPlayNetworking.send(ModMessages.SEND_TO_SERVER_DATA, buf);
            }
        }

        private static byte[] done(boolean send, TextField textField, byte[] data) {
            if (send) interrupt(textField, data);
            return data;
        }

        private static int get_int(byte[] data, int i) {
            return Ints.fromBytes(data[i], data[i + 1], data[i + 2], data[i + 3]);
        }

        private static void apply(byte[] data) {
            if (data.length < 5) return;
            TextField console = ElementGUI.Elements.get(get_int(data, 1)) instanceof TextField field ? field : null;
            for (int i = 5; i + 4 <= data.length; i += 4 + get_int(data, i))
                apply_op(console, ArrayUtils.subarray(data, i + 4, i + 4 + get_int(data, i)));
        }

        private static void apply_op(TextField console, byte[] op) {
            if (op.length < 6) return;
            int type = op[1], index = get_int(op, 2);
            // a negative index counts back from the last one given out
            ElementGUI element = ElementGUI.Elements.get(index < 0 ? ElementGUI.lastIndex + index : index);
            if (element == null || (op[0] != 0 && element.type != type)) return;
            if (op[0] == 0 && op.length >= 22) {
                int x = get_int(op, 6), y = get_int(op, 10), w = get_int(op, 14), h = get_int(op, 18);
                ElementGUI made = switch (type) {
                    case 0 -> new Window(element, x, y, w, h);
                    case 1 -> new Button(element, x, y, w, h, new byte[0]);
                    case 2 -> new TextField(element, x, y, w, h, op.length > 22 && op[22] == 1);
                    case 3 -> new CheckBox(element, x, y, w, h);
                    default -> null;
                };
                // the new element comes to the front of its parent, so it gets the keys
                if (made != null)
                    element.childs = ArrayUtils.insert(0, ArrayUtils.removeElement(element.childs, made), made);
            } else if (op[0] == 1) element.delete();
            else if (op[0] == 2 && op.length >= 22) {
                element.setX(get_int(op, 6));
                element.setY(get_int(op, 10));
                element.setWidth(get_int(op, 14));
                element.setHeight(get_int(op, 18));
                element.edit(ArrayUtils.subarray(op, 22, op.length));
            } else if (op[0] == 3 && element instanceof TextField editor) {
                byte[] code = Assembler.init(editor.text, console != null ? console : editor);
                if (code != null) write_file(true, console, editor.screen.mcdos, code);
            }
        }

        public static byte[] gui_data_to_packet(boolean send, TextField textField, byte[]... ops) {
            byte[] res = ArrayUtils.insert(0, Ints.toByteArray(textField == null ? -1 : textField.index), (byte) 1);
            for (byte[] op : ops) res = ArrayUtils.addAll(res, ArrayUtils.addAll(Ints.toByteArray(op.length), op));
            return done(send, textField, res);
        }

        private static byte[] gui_op(int op, int type, int... ints) {
            byte[] res = new byte[]{(byte) op, (byte) type};
            for (int i : ints) res = ArrayUtils.addAll(res, Ints.toByteArray(i));
            return res;
        }

        public static byte[] CreateGui(int type, int parent, int x, int y, int width, int height) {
            return CreateGui(type, parent, x, y, width, height, (byte) 0);
        }

        public static byte[] CreateGui(int type, int parent, int x, int y, int width, int height, byte extra) {
            return ArrayUtils.add(gui_op(0, type, parent, x, y, width, height), extra);
        }

        public static byte[] DeleteGui(int type, int index) {
            return gui_op(1, type, index);
        }

        public static byte[] EditGui(int type, int index, int x, int y, int width, int height, byte[] data) {
            return ArrayUtils.addAll(gui_op(2, type, index, x, y, width, height), data);
        }

        // [first][8-byte argument][data], the same shape a program's int gives
        private static byte[] with_arg(int first, long arg, byte[] data) {
            return ArrayUtils.addAll(ArrayUtils.insert(0, Longs.toByteArray(arg), (byte) first), data);
        }

        public static byte[] write_file(boolean send, TextField textField, MCDOS mcdos, byte[] data) {
            return done(send, textField, with_arg(11, (long) mcdos.currect_path << 32, data));
        }

        public static byte[] write_ip(boolean send, TextField textField, int ip) {
            return done(send, textField, with_arg(9, ip & 0xFFFFFFFFL, new byte[0]));
        }

        public static byte[] send_out(boolean send, TextField textField, int ip, byte[] data) {
            return done(send, textField, with_arg(9, (1L << 56) | (ip & 0xFFFFFFFFL), data));
        }

        public static byte[] read_data(boolean send, TextField textField) {
            return done(send, textField, new byte[]{9, 3});
        }
    }
}
