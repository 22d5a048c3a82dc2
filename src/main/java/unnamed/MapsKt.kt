package unnamed

/**
 * Returns an empty read-only map.
 */
public fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Calculates the initial capacity of a map for the expected number of entries.
 */
internal fun mapCapacity(expectedSize: Int): Int {
    // Small sizes get one spare slot: 2 gives 3.
    if (expectedSize < 3) {
        return expectedSize + 1
    }
    if (expectedSize < 1 shl 30) {
        // Adding a third keeps the entries under the default 0.75 load factor: 12 gives 16, and
        // 12/16 is 0.75.
        return expectedSize + expectedSize / 3
    }
    return Int.MAX_VALUE
}

public fun <K, V> MutableMap<in K, in V>.putAll(pairs: Iterable<Pair<K, V>>) {
    // A repeated key overwrites the earlier value, so the last pair wins.
    for ((k, v) in pairs) {
        put(k, v)
    }
}

/**
 * Returns a [Map] containing the key-value pairs of this collection.
 * The iteration order of the map is the order of the original collection.
 *
 * If any of two pairs have the same key the last one of them is added to the map.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> = when (this) {
    is Collection -> when (size) {
        0 -> emptyMap()
        // A List is indexed directly instead of creating an iterator.
        1 -> mapOf(if (this is List) this[0] else iterator().next())
        else -> toMap(LinkedHashMap<K, V>(mapCapacity(size)))
    }
    else -> toMap(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

/**
 * Puts all pairs into the given [destination] map and returns it.
 */
public fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
    destination.putAll(this)
    return destination
}

/**
 * Returns an empty map for no entries, a singleton map for one entry and this map otherwise.
 */
public fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    // A lone entry is copied into an immutable singleton map rather than returning this map.
    1 -> entries.first().let { java.util.Collections.singletonMap(it.key, it.value) }
    else -> this
}
