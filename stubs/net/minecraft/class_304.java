// Stand-in for Minecraft's KeyBinding (yarn: client/option/KeyBinding): bindings by name and their press counts.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_304 {
    public static final Map<String, class_304> field_1657 = new LinkedHashMap<>();

    private final String field_1660;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        field_1660 = translationKey;
        field_1657.put(translationKey, this);
    }

    public boolean method_1436() {
        if (field_1661 == 0) return false;
        field_1661--;
        return true;
    }

    public String method_1431() { return field_1660; }

    // Stand-in only: the player presses the key once (the game counts presses from GLFW).
    public static void press(String translationKey) {
        class_304 key = field_1657.get(translationKey);
        if (key == null) throw new IllegalArgumentException("no key binding " + translationKey);
        key.field_1661++;
    }
}
