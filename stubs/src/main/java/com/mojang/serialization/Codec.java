// Stand-in for DataFixerUpper's codec: turns a value into a tag value and back.
package com.mojang.serialization;

import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, value -> (Integer) value);

    Object encode(A value);

    A decode(Object tagValue);

    @SuppressWarnings("unchecked")
    static <A, T> Codec<A> of(Function<A, T> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }

            public A decode(Object tagValue) { return decoder.apply(tagValue); }
        };
    }
}
