// Stand-in for Create's simple registry.
package com.simibubi.create.api.registry;

import java.util.*;

public final class SimpleRegistry<K, V> {
    private final Map<K, V> values = new HashMap<>();

    public static <K, V> SimpleRegistry<K, V> create() { return new SimpleRegistry<>(); }

    public void register(K key, V value) { values.put(key, value); }

    /**
     * Only exact keys are looked up here; Create's registry also falls back to registered
     * providers.
     */
    public V get(K key) { return values.get(key); }
}
