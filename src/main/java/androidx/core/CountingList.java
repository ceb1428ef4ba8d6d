/*
 * List backed by an ArrayList whose element count is also kept as the value of the AtomicInteger
 * it extends. Each add, addAll, remove, removeAll, retainAll and clear call first changes the
 * delegate and then writes the delegate's new size with lazySet. size() and isEmpty() read that
 * counter instead of the ArrayList, so a thread can read the count with a plain atomic read. Every
 * other method forwards straight to the delegate.
 */
package androidx.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

// List whose size is mirrored in the atomic counter after each structural change
public final class CountingList extends AtomicInteger implements List, RandomAccess {
    /**
     * Holds the elements; the counter only mirrors its size.
     */
    public final ArrayList delegate = new ArrayList<>();

    @Override
    public final void add(int i, Object obj) {
        this.delegate.add(i, obj);
        // lazySet is an ordered write without a full fence, so another thread may briefly read the
        // previous count before the new one becomes visible.
        lazySet(this.delegate.size());
    }

    @Override
    public final boolean add(Object obj) {
        boolean zAdd = this.delegate.add(obj);
        lazySet(this.delegate.size());
        return zAdd;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        boolean zAddAll = this.delegate.addAll(i, collection);
        lazySet(this.delegate.size());
        return zAddAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean zAddAll = this.delegate.addAll(collection);
        lazySet(this.delegate.size());
        return zAddAll;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
        // The list is known to be empty here, so 0 is written without asking the delegate.
        lazySet(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        // A CountingList is compared by its delegate. Anything else is compared through
        // ArrayList.equals, so a plain List with the same elements in the same order is equal to
        // this one.
        return obj instanceof CountingList ? this.delegate.equals(((CountingList) obj).delegate) : this.delegate.equals(obj);
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        // Reads the counter, not the delegate.
        return get() == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        return this.delegate.listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean zRemove = this.delegate.remove(obj);
        lazySet(this.delegate.size());
        return zRemove;
    }

    @Override
    public final Object remove(int i) {
        Object objRemove = this.delegate.remove(i);
        lazySet(this.delegate.size());
        return objRemove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean zRemoveAll = this.delegate.removeAll(collection);
        lazySet(this.delegate.size());
        return zRemoveAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean zRetainAll = this.delegate.retainAll(collection);
        lazySet(this.delegate.size());
        return zRetainAll;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replacing an element leaves the size unchanged, so the counter is not written.
        return this.delegate.set(i, obj);
    }

    @Override
    public final int size() {
        // Returns the last value written by lazySet.
        return get();
    }

    @Override
    public final List subList(int i, int i2) {
        // Returns a view of the delegate itself, not a CountingList.
        return this.delegate.subList(i, i2);
    }

    @Override
    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.delegate.toArray(objArr);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
