/*
 * Calls the Kotlin map helpers from Java. It checks that toMap returns the shared empty map for no
 * pairs, keeps insertion order and keeps the last value of a repeated key, and that mapCapacity
 * sizes a hash map for a given count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import org.junit.Test;

public class MapsKtTest {

    @Test
    public void toMapKeepsOrderAndTheLastValueOfARepeatedKey() {
        // assertSame: no pairs give the library's shared empty map, not a new one.
        assertSame(kotlin.collections.MapsKt.emptyMap(), MapsKtKt.toMap(Collections.<Pair<String, Integer>>emptyList()));
        assertEquals(Collections.singletonMap("a", 1), MapsKtKt.toMap(Collections.singletonList(new Pair<>("a", 1))));

        Map<String, Integer> several = MapsKtKt.toMap(Arrays.asList(new Pair<>("c", 1), new Pair<>("a", 2), new Pair<>("b", 3)));
        assertEquals(Arrays.asList("c", "a", "b"), new ArrayList<>(several.keySet()));
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(several.values()));

        // The repeated key a keeps its first position but takes its last value, 3.
        Map<String, Integer> repeated = MapsKtKt.toMap(Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)));
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(repeated.keySet()));
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(repeated.values()));
    }

    @Test
    public void anIterableThatIsNoCollectionEndsAsASingletonOrEmptyMap() {
        List<Pair<String, Integer>> pairs = Arrays.asList(new Pair<>("a", 1), new Pair<>("a", 2));
        // A method reference gives an Iterable that is not a Collection, so toMap cannot read a
        // size in advance.
        Iterable<Pair<String, Integer>> notACollection = pairs::iterator;
        Map<String, Integer> one = MapsKtKt.toMap(notACollection);
        assertEquals(Collections.singletonMap("a", 2), one);
        // The class matches Collections.singletonMap, so one distinct key ends as a singleton map
        // even when the key was repeated.
        assertEquals(Collections.singletonMap("a", 2).getClass(), one.getClass());
        Iterable<Pair<String, Integer>> nothing = Collections.<Pair<String, Integer>>emptyList()::iterator;
        assertSame(kotlin.collections.MapsKt.emptyMap(), MapsKtKt.toMap(nothing));
    }

    @Test
    public void mapCapacityKeepsTheLoadFactorUnderThreeQuarters() {
        // Worked values: 2 gives 3 (load 0.67) and 12 gives 16 (load 0.75); at 1 << 30 the result
        // saturates at Integer.MAX_VALUE.
        assertEquals(3, MapsKtKt.mapCapacity(2));
        assertEquals(16, MapsKtKt.mapCapacity(12));
        assertEquals(Integer.MAX_VALUE, MapsKtKt.mapCapacity(1 << 30));
    }
}
