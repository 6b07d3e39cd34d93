// Stand-in for androidx ArrayMap, handing on to android.util.ArrayMap.
package androidx.collection;

import java.util.AbstractMap;
import java.util.Set;

public class ArrayMap<K, V> extends AbstractMap<K, V> {

    final android.util.ArrayMap<K, V> map = new android.util.ArrayMap<>();

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }
}
