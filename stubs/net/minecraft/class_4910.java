// Stand-in for Minecraft's BlockStateModelGenerator (yarn: data/client/BlockStateModelGenerator): writes block state and block model JSON.
package net.minecraft;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;

public class class_4910 {
    private final BiConsumer<String, String> out;

    public class_4910(BiConsumer<String, String> out) { this.out = out; }

    static JsonObject json(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonObject j) o.add(key, j); else o.addProperty(key, value.toString());
        return o;
    }

    /**
     * Writes the JSON strings at once, keyed by asset path; the game's generator passes suppliers
     * to its collectors instead.
     */
    public void method_25641(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        String ns = id.method_12836(), path = id.method_12832(), model = ns + ":block/" + path;
        out.accept("assets/" + ns + "/blockstates/" + path + ".json", json("variants", json("", json("model", model))).toString());
        JsonObject m = json("parent", "minecraft:block/cube_all");
        m.add("textures", json("all", model));
        out.accept("assets/" + ns + "/models/block/" + path + ".json", m.toString());
    }
}
