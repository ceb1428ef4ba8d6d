/*
 * Exposes an in table as a java.util.Set of its key-value entries when the mode is 0, or of its
 * keys for any other mode, reading the table directly rather than copying it. Lookups go through
 * h, which gives an index or a negative value when the key is absent. e(index, 0) and e(index, 1)
 * read the key and value at that index, and g gives the count. The entries view rejects most
 * changes but supports addAll and clear, while the keys view can also remove through the table or
 * through the map returned by f.
 */
package androidx.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class hb2 implements Set {

    // 0 views the map's entries, any other value views its keys.
    public final int w;

    /**
     * Backing table for every operation, so changes to it show here at once, and removals made
     * through the keys view change it.
     */
    public final in H;

    public boolean add(Object e) {
        switch (w) {
            case 0:
                Map.Entry entry = (Map.Entry) e;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean addAll(Collection elements) {
        switch (w) {
            case 0:
                // Change is judged by the count alone, so entries whose keys are already present
                // do not count toward the result.
                int oldSize = H.g();
                Iterator iterator = elements.iterator();
                    while (iterator.hasNext()){
                        // Every element must be a Map.Entry, and any other type fails here with a
                        // ClassCastException.
                        Map.Entry<Object, Object> entry = (Map.Entry)iterator.next();
                        H.j(entry.getKey(), entry.getValue());
                    }
                    return oldSize != H.g();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        // Both views empty the whole table through d.
        switch (w) {
            case 0:
                H.d();
                return;
            default:
                H.d();
                return;
        }
    }

    public boolean contains(Object o) {
        int i = w;
        in table = H;
        switch (i) {
            case 0:
                // Only a Map.Entry can match. Its key must be present and the stored value must
                // equal the entry's value, with null matching null, so (k, null) matches a key k
                // that holds null.
                if (o instanceof Map.Entry) {
                    Map.Entry<?, ?> e = (Map.Entry) o;
                    int index = table.h(e.getKey());
                    if (index >= 0) {
                        Object m = table.e(index, 1);
                        Object value = e.getValue();
                        if (m == value || (m != null && m.equals(value))) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                // A key is present exactly when h finds an index for it.
                return table.h(o) >= 0;

        }
    }

    @Override
    public boolean containsAll(Collection c) {
        switch (w) {
            case 0: {
                Iterator iterator = c.iterator();
                    // Stops at the first element that is not contained, and an empty collection
                    // gives true.
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    } while (contains(iterator.next()));
                    return false;
            }
            default: {
                // Keys mode checks membership against the map from f instead of the table.
                i14 backingMap = H.f();
                Iterator iterator = c.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return true;
                        }
                    } while (backingMap.containsKey(iterator.next()));
                    return false;
            }
        }
    }

    public hb2(in map, int mode) {
        this.w = mode;
        this.H = map;
    }

    public boolean equals(Object other) {
        switch (w) {
            case 0:
                // Both views hand equality to in.o with this set and the other object.
                return in.o(this, other);
            default:
                return in.o(this, other);
        }
    }

    public int hashCode() {
        int i = w;
        in table = H;
        switch (i) {
            case 0: {
                // Sums key hash XOR value hash over all entries, with null counting as 0. One
                // entry with key hash 3 and value hash 5 adds 3 ^ 5 = 6.
                int result = 0;
                for (int index = table.g() - 1; index >= 0; index += -1) {
                    Object key = table.e(index, 0);
                    Object value = table.e(index, 1);
                    result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
                }
                return result;
            }
            default: {
                // Sums the key hashes with null as 0, so keys with hashes 4 and 7 give 11.
                int result = 0;
                for (int index = table.g() - 1; index >= 0; index += -1) {
                    Object element = table.e(index, 0);
                    result += element == null ? 0 : element.hashCode();
                }
                return result;
            }
        }
    }

    @Override
    public boolean isEmpty() {
        int i = w;
        in table = H;
        switch (i) {
            case 0:
                return table.g() == 0;
            default:
                return table.g() == 0;
        }
    }

    @Override
    public Iterator iterator() {
        int i = w;
        in table = H;
        switch (i) {
            case 0:
                // Entries are iterated by ib2 and keys by gb2 given 0, the same column number that
                // e uses for keys.
                return new ib2(table);
            default:
                return new gb2(table, 0);
        }
    }

    public boolean remove(Object o) {
        switch (w) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // Removes the slot that h found through k, and returns false when the key is
                // absent.
                int index = H.h(o);
                if (index >= 0) {
                    H.k(index);
                    return true;
                }
                return false;
        }
    }

    public boolean removeAll(Collection c) {
        switch (w) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                i14 backingMap = H.f();
                // Returns true only when backingMap.I differs after the removals.
                int initialSize = backingMap.I;
                Iterator iterator = c.iterator();
                    while (iterator.hasNext()) {
                        backingMap.remove(iterator.next());
                    }
                    return initialSize != backingMap.I;
        }
    }

    public boolean retainAll(Collection c) {
        switch (w) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                i14 backingMap = H.f();
                // in.r does the retain work on the map from f and supplies the result.
                return in.r(backingMap, c);
        }
    }

    @Override
    public int size() {
        switch (w) {
            case 0:
                return H.g();
            default:
                return H.g();
        }
    }

    @Override
    public Object[] toArray() {
        switch (w) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                in table = H;
                // Copies column 0, the keys, in table order into an array of exact size, so an
                // empty table gives an empty array.
                int n = table.g();
                Object[] r = new Object[n];
                for (int i = 0; i < n; i++) {
                    r[i] = table.e(i, 0);
                }
                return r;
        }
    }

    public Object[] toArray(Object[] array) {
        switch (w) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                in table = H;
                // Hands column 0 and the caller's array to s, which produces the result.
                return table.s(0, array);
        }
    }

}
