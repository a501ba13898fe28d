// Stand-in for DataFixerUpper's Codec. Simplified: decoding only, straight from Gson's JSON tree (parse(JsonElement)
// replaces parse(JsonOps.INSTANCE, json)); there is no encoding.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder) { return decoder::apply; }

    Codec<Integer> INT = of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber()
            ? DataResult.success(j.getAsInt()) : DataResult.error(() -> "Not a number: " + j));
    Codec<String> STRING = of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isString()
            ? DataResult.success(j.getAsString()) : DataResult.error(() -> "Not a string: " + j));

    default Codec<List<A>> listOf() {
        return of(j -> {
            if (!j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> list = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = parse(e);
                // Stops at the first failing element with only that element's message;
                // DataFixerUpper's list codec goes on decoding the remaining elements.
                if (r.result().isEmpty()) return DataResult.error(() -> r.error().get());
                list.add(r.result().get());
            }
            return DataResult.success(List.copyOf(list));
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return json -> json.has(name) ? parse(json.get(name)) : DataResult.error(() -> "No key " + name + " in " + json);
    }
}
