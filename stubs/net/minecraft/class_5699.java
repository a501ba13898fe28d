// Stand-in for Minecraft's Codecs (yarn: util/dynamic/Codecs).
package net.minecraft;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public class class_5699 {
    public static final Codec<Integer> field_33442 = method_48112(Codec.INT, i -> i > 0 ? DataResult.success(i) : DataResult.error(() -> "Value must be positive: " + i));

    public static <T> Codec<T> method_48112(Codec<T> codec, Function<T, DataResult<T>> validator) {
        return Codec.of(json -> codec.parse(json).flatMap(validator));
    }
}
