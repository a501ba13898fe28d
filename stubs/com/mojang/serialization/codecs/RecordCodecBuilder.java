// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from its fields (decoding only, up to 3 fields).
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> decoder;

    public RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> record = builder.apply(new Instance<>()).decoder;
        return Codec.of(j -> j.isJsonObject() ? record.decode(j.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + j));
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1.decoder, t2.decoder, t3.decoder);
        }
    }

    public record P3<O, T1, T2, T3>(MapCodec<T1> t1, MapCodec<T2> t2, MapCodec<T3> t3) {
        /**
         * The instance argument is ignored, and fields decode in order with the first error ending
         * decoding; DataFixerUpper merges the messages of every failing field.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) {
            return new RecordCodecBuilder<>(json -> t1.decode(json).flatMap(a -> t2.decode(json)
                    .flatMap(b -> t3.decode(json).map(c -> f.apply(a, b, c)))));
        }
    }
}
