// Stand-in for Minecraft's ItemModelGenerator (yarn: data/client/ItemModelGenerator): writes item model JSON.
package net.minecraft;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

public class class_4915 {
    private final BiConsumer<String, String> out;

    public class_4915(BiConsumer<String, String> out) { this.out = out; }

    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        JsonObject m = new JsonObject();
        model.field_22901.ifPresent(p -> m.addProperty("parent", p.toString()));
        m.add("textures", class_4910.json("layer0", id.method_12836() + ":item/" + id.method_12832()));
        out.accept("assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json", m.toString());
    }
}
