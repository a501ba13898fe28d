// Stand-in for Minecraft's ItemStack (yarn: item/ItemStack): item, count and NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    // {"item": "ns:path", "count": n} with count 1 when left out.
    public static final Codec<class_1799> field_47309 = Codec.of(j -> {
        if (!j.isJsonObject()) return DataResult.error(() -> "Not an object: " + j);
        JsonElement c = j.getAsJsonObject().get("count");
        return class_1856.item(j.getAsJsonObject().get("item")).flatMap(item -> {
            int n = c == null ? 1 : c.getAsInt();
            return n > 0 ? DataResult.success(new class_1799(item, n)) : DataResult.error(() -> "Count must be positive: " + n);
        });
    });

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int n) { count += n; }
    public void method_7934(int n) { count -= n; }
    public int method_7914() { return method_7909().method_7882(); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 s = new class_1799(item, count);
        if (nbt != null) s.nbt = nbt.method_10707();
        return s;
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 s = method_7972();
        s.method_7939(n);
        method_7934(n);
        return s;
    }

    @Nullable public class_2487 method_7969() { return nbt; }
    public boolean method_7985() { return !method_7960() && nbt != null && !nbt.method_10541().isEmpty(); }
    public void method_7980(@Nullable class_2487 nbt) { if (this != field_8037) this.nbt = nbt; }

    // The shared empty stack never keeps a tag: it hands out a loose one.
    public class_2487 method_7948() {
        if (this == field_8037) return new class_2487();
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /**
     * This uses the item's name only; Minecraft's getName first uses a custom name stored in the
     * display tag.
     */
    public class_2561 method_7964() { return method_7909().method_7848(); }

    /**
     * This gives only the name plus the item's own lines; Minecraft's also adds enchantments,
     * attributes and, in advanced mode, the id.
     */
    public List<class_2561> method_7950(@Nullable class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        return lines;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt); }
    public static boolean method_7973(class_1799 a, class_1799 b) { return a.method_7947() == b.method_7947() && method_31577(a, b); }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        out.method_10567("Count", (byte) method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10707());
        return out;
    }

    /**
     * There is no catch here; Minecraft's fromNbt turns a runtime error while reading into EMPTY.
     */
    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        class_1799 s = new class_1799(item, in.method_10571("Count"));
        if (in.method_10545("tag")) s.nbt = in.method_10562("tag").method_10707();
        return s.method_7960() ? field_8037 : s;
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
