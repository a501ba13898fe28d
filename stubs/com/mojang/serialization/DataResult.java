// Stand-in for DataFixerUpper's DataResult: a decoded value or an error message (no partial results).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return message == null ? Optional.of(value) : Optional.empty(); }
    /**
     * Gives the message text itself; DataFixerUpper's error() gives an object holding the message
     * and any partial result.
     */
    public Optional<String> error() { return message == null ? Optional.empty() : Optional.of(message.get()); }

    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return message == null ? success(f.apply(value)) : error(message);
    }

    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) {
        return message == null ? f.apply(value) : error(message);
    }

    @Override
    public String toString() { return message == null ? "DataResult.Success[" + value + "]" : "DataResult.Error[" + message.get() + "]"; }
}
