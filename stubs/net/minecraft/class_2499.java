// Stand-in for Minecraft's NbtList (yarn: nbt/NbtList).
package net.minecraft;

import java.util.ArrayList;

/**
 * Accepts mixed element types; the game's list refuses them.
 */
public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override public byte method_10711() { return 9; }
    @Override public class_2499 method_10707() { class_2499 l = new class_2499(); for (class_2520 e : this) l.add(e.method_10707()); return l; }
    public class_2520 method_10534(int i) { return get(i); }
    public class_2487 method_10602(int i) { return i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
    // Type of the elements, 0 when empty.
    public byte elementType() { return isEmpty() ? 0 : get(0).method_10711(); }
}
