package net.belvolor.mineproc.util.programms;

public class Utils {
    private static final String HEX = "0123456789ABCDEF";

    // Bytes as upper-case hex with no separator: {1, -1} gives "01FF".
    public static String byte_to_string(byte[] data) {
        if (data == null) return "";
        StringBuilder res = new StringBuilder();
        for (byte b : data) res.append(HEX.charAt((b >> 4) & 0xF)).append(HEX.charAt(b & 0xF));
        return res.toString();
    }

    // True when Integer.parseInt accepts the string.
    public static boolean is_int(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // Hex digits in pairs, at least one pair: "0a1B" is bytes, "a1b" is not.
    public static boolean is_byte(String str) {
        if (str == null || str.isEmpty() || str.length() % 2 != 0) return false;
        for (char c : str.toCharArray())
            if (Character.digit(c, 16) < 0) return false;
        return true;
    }

    // Inverse of byte_to_string: "01FF" gives {1, -1}.
    public static byte[] string_to_hex(String str) {
        byte[] res = new byte[str.length() / 2];
        for (int i = 0; i < res.length; i++)
            res[i] = (byte) (Character.digit(str.charAt(i * 2), 16) << 4 | Character.digit(str.charAt(i * 2 + 1), 16));
        return res;
    }
}
