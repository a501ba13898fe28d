package net.belvolor.mineproc.util.programms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belvolor.mineproc.util.ui.TextField;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A line: "[label:] mnemonic[.size] dest, src ; comment". dest is rN or [addr]; src is rN, a number
 * (12, -3, 0x1F), a label, [addr], [label] or [rN]; .1 .2 .4 .8 sets the data size (else the smallest
 * that holds the number). "name: db 1 2 0xFF" puts bytes after the code; jump with "mov r7, label".
 */
public class Assembler {
    // index = opcode; lt..le skip the next instruction when the compare holds
    public static final String[] mnemonics = {"mov", "lt", "eq", "gt", "ge", "ne", "le", "not", "inc", "dec",
            "or", "and", "nor", "nand", "xor", "add", "sub", "mult", "div", "int", "tick"};

    // Returns the file: [0, 0, code start, code end, code..., data...], or null when a line is wrong.
    public static byte[] init(String text, TextField textField) {
        String[] lines = text.split("\r\n|\r|\n");
        Map<String, Long> labels = new HashMap<>();
        List<String> data_labels = new ArrayList<>();
        int[] sizes = new int[lines.length];
        boolean ok = true;
        // pass 0 names the labels (read as 0), pass 1 sizes and places them, pass 2 writes
        for (int pass = 0; pass < 3; pass++) {
            byte[] code = new byte[0], data = new byte[0];
            for (int l = 0; l < lines.length; l++) {
                String line = lines[l].replaceAll(";.*", "").trim().toLowerCase();
                while (line.matches("^\\w+:.*")) {
                    String label = line.substring(0, line.indexOf(':'));
                    line = line.substring(line.indexOf(':') + 1).trim();
                    if (pass == 0) labels.put(label, 0L);
                    if (pass == 1) labels.put(label, line.startsWith("db ") ? data.length : code.length + 4L);
                    if (pass == 1 && line.startsWith("db ")) data_labels.add(label);
                }
                if (line.isEmpty() || pass == 0) continue;
                boolean is_db = line.startsWith("db ");
                byte[] bytes = is_db ? db(line.substring(3), labels) : encode(line, labels);
                // a label that ends up past one byte would move the code after it
                if (bytes == null || (pass == 2 && !is_db && bytes.length != sizes[l])) {
                    textField.output("line " + (l + 1) + (pass == 1 ? ": cannot read \"" + lines[l].trim() + "\"" : ": label is too far"));
                    ok = false;
                } else if (is_db) data = ArrayUtils.addAll(data, bytes);
                else {
                    code = ArrayUtils.addAll(code, bytes);
                    sizes[l] = bytes.length;
                }
            }
            if (pass == 1) {
                // data starts where the code ends (Executor starts r5 and r6 there)
                for (String label : data_labels) labels.put(label, labels.get(label) + code.length + 4);
                if (code.length + 4 > 127) {
                    textField.output("code is longer than 123 bytes");
                    ok = false;
                }
            }
            if (!ok) return null;
            if (pass == 2) return ArrayUtils.addAll(new byte[]{0, 0, 4, (byte) (code.length + 4)}, ArrayUtils.addAll(code, data));
        }
        return null;
    }

    private static byte[] db(String line, Map<String, Long> labels) {
        byte[] res = new byte[0];
        for (String str : line.split("[,\\s]+")) {
            Long value = number(str, labels);
            if (value == null || value < -128 || 255 < value) return null;
            res = ArrayUtils.add(res, (byte) (long) value);
        }
        return res;
    }

    private static byte[] encode(String line, Map<String, Long> labels) {
        String[] parts = line.split("\\s+", 2);
        String[] name = parts[0].split("\\.");
        int command = ArrayUtils.indexOf(mnemonics, name[0]);
        String[] args = parts.length < 2 ? new String[0] : parts[1].split("\\s*,\\s*");
        if (command < 0 || args.length != Executor.arguments_count[command] || 2 < name.length) return null;
        if (command == 19 || command == 20) {
            // int and tick take one plain byte
            Long value = number(args[0], labels);
            return value == null || value < -128 || 255 < value ? null : new byte[]{(byte) (command << 3), 0, (byte) (long) value};
        }
        // dest: a register or a memory address of one byte
        boolean dest_link = args[0].startsWith("[");
        Long dest = dest_link ? number(inner(args[0]), labels) : register(args[0]);
        if (dest == null || dest < 0 || 127 < dest) return null;
        boolean src_reg = false, src_link = false;
        long src = 0;
        int data_exp = 0, link_exp = 0;
        if (args.length == 2) {
            src_link = args[1].startsWith("[");
            String str = src_link ? inner(args[1]) : args[1];
            Long value = register(str);
            src_reg = value != null;
            if (value == null) value = number(str, labels);
            if (value == null) return null;
            src = value;
            if (src_link && !src_reg) link_exp = exp(src);
            else if (!src_reg) data_exp = exp(src);
        }
        if (name.length == 2) {
            data_exp = ArrayUtils.indexOf(new String[]{"1", "2", "4", "8"}, name[1]);
            if (data_exp < 0) return null;
        }
        byte[] res = new byte[]{(byte) (command << 3 | (src_reg ? 4 : 0)),
                (byte) (link_exp << 6 | data_exp << 4 | (dest_link ? 8 : 0) | (src_link ? 4 : 0)), (byte) (long) dest};
        if (args.length < 2) return res;
        if (src_reg) return ArrayUtils.add(res, (byte) src);
        int size = 1 << (src_link ? link_exp : data_exp);
        return ArrayUtils.addAll(res, ArrayUtils.subarray(Executor.toByteArray(src), 8 - size, 8));
    }

    // smallest size power (bytes 1, 2, 4, 8) that holds the value; negatives need all 8
    private static int exp(long value) {
        return value < 0 ? 3 : value < 0x100 ? 0 : value < 0x10000 ? 1 : value < 0x100000000L ? 2 : 3;
    }

    private static String inner(String str) {
        return str.endsWith("]") ? str.substring(1, str.length() - 1).trim() : "";
    }

    private static Long register(String str) {
        return str.matches("r[0-7]") ? (long) (str.charAt(1) - '0') : null;
    }

    // decimal, 0x hex or a label
    private static Long number(String str, Map<String, Long> labels) {
        try {
            if (str.startsWith("0x")) return Long.parseUnsignedLong(str.substring(2), 16);
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return labels.get(str);
        }
    }
}
