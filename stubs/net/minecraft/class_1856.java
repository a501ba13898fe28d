// Stand-in for Minecraft's Ingredient (yarn: recipe/Ingredient): matches a stack by its item.
package net.minecraft;

import java.util.*;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856(List.of());
    // {"item": "ns:path"} or a list of those; must match something.
    public static final Codec<class_1856> field_46096 = Codec.of(j -> {
        List<class_1792> items = new ArrayList<>();
        for (JsonElement e : j.isJsonArray() ? j.getAsJsonArray().asList() : List.of(j)) {
            DataResult<class_1792> r = e.isJsonObject() ? item(e.getAsJsonObject().get("item")) : DataResult.error(() -> "Not an object: " + e);
            if (r.result().isEmpty()) return DataResult.error(() -> r.error().get());
            items.add(r.result().get());
        }
        return items.isEmpty() ? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined") : DataResult.success(new class_1856(items));
    });

    private final List<class_1792> items;

    private class_1856(List<class_1792> items) { this.items = List.copyOf(items); }

    // An item named by its id in the item registry.
    static DataResult<class_1792> item(JsonElement id) {
        if (id == null || !id.isJsonPrimitive()) return DataResult.error(() -> "Missing item id");
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(id.getAsString()));
        return item == null || item == class_1802.field_8162 ? DataResult.error(() -> "Unknown item '" + id.getAsString() + "'") : DataResult.success(item);
    }

    public class_1799[] method_8105() { return items.stream().map(class_1799::new).toArray(class_1799[]::new); }

    public boolean method_8093(class_1799 stack) { return items.isEmpty() ? stack.method_7960() : items.contains(stack.method_7909()) && !stack.method_7960(); }

    public void method_8088(class_2540 buf) {
        buf.method_53002(items.size());
        for (class_1792 item : items) buf.method_10793(new class_1799(item));
    }

    public static class_1856 method_8086(class_2540 buf) {
        List<class_1792> items = new ArrayList<>();
        // This reads the count as a plain int; Minecraft's fromPacket reads it as a VarInt.
        for (int n = buf.readInt(); n > 0; n--) items.add(buf.method_10819().method_7909());
        return new class_1856(items);
    }
}
