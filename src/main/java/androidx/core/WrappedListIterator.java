/*
 * Read-only ListIterator view over the list of a ListSource or ListSourceAlt, starting at a given
 * index. Navigation calls forward to the wrapped list iterator, and each returned element is cast
 * to String, so a non-String element throws ClassCastException when it is reached. add, remove and
 * set always throw UnsupportedOperationException. The type field records which source built the
 * iterator, 1 for ListSource and 0 for ListSourceAlt. In every method both type branches act the
 * same, and each inner switch on the constant 0 always takes case 0.
 */
package androidx.core;

import java.util.ListIterator;

public final class WrappedListIterator implements ListIterator {
    /**
     * Fixed by the constructor that was used, and read by every method, although neither value
     * changes the outcome.
     */
    public final int type;
    public final ListIterator iterator;

    /**
     * The start index follows List.listIterator rules: it must be from 0 to the list size
     * inclusive, or IndexOutOfBoundsException is thrown. The first next() then returns the element
     * at that index.
     */
    public WrappedListIterator(ListSource listSource, int i) {
        this.iterator = listSource.list.listIterator(i);
        this.type = 1;
    }

    public WrappedListIterator(ListSourceAlt listSourceAlt, int i) {
        this.iterator = listSourceAlt.list.listIterator(i);
        this.type = 0;
    }

    @Override // java.util.ListIterator
    public final void add(Object o) {
        // Every branch throws, so no call through this iterator ever changes the wrapped list.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        // Returns the wrapped iterator's answer for either type. For example, it is false straight
        // away when the iterator starts at index 3 of a 3-element list.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return this.iterator.hasNext();
                    default:
                        return this.iterator.hasNext();
                }
            default:
                switch (0) {
                    case 0:
                        return this.iterator.hasNext();
                    default:
                        return this.iterator.hasNext();
                }
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        // True once the position is past the start. For example, after listIterator(2) on a
        // 3-element list it is true before any call.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return this.iterator.hasPrevious();
                    default:
                        return this.iterator.hasPrevious();
                }
            default:
                switch (0) {
                    case 0:
                        return this.iterator.hasPrevious();
                    default:
                        return this.iterator.hasPrevious();
                }
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // The cast happens after the wrapped iterator has already advanced, so a failed cast still
        // moves the position forward by one.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return (String) this.iterator.next();
                    default:
                        return (String) this.iterator.next();
                }
            default:
                switch (0) {
                    case 0:
                        return (String) this.iterator.next();
                    default:
                        return (String) this.iterator.next();
                }
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // Gives the list size at the end instead of throwing. For example, it returns 3 for a
        // 3-element list after three next() calls.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return this.iterator.nextIndex();
                    default:
                        return this.iterator.nextIndex();
                }
            default:
                switch (0) {
                    case 0:
                        return this.iterator.nextIndex();
                    default:
                        return this.iterator.nextIndex();
                }
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Calling previous right after next returns the same element again, as ListIterator
        // defines, and applies the same String cast as next.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return (String) this.iterator.previous();
                    default:
                        return (String) this.iterator.previous();
                }
            default:
                switch (0) {
                    case 0:
                        return (String) this.iterator.previous();
                    default:
                        return (String) this.iterator.previous();
                }
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Is -1 at the start of the list, for example for an iterator created with index 0.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        return this.iterator.previousIndex();
                    default:
                        return this.iterator.previousIndex();
                }
            default:
                switch (0) {
                    case 0:
                        return this.iterator.previousIndex();
                    default:
                        return this.iterator.previousIndex();
                }
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        // Rejected for both types, like add.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object o) {
        // Rejected for both types, so elements can be read through this iterator but never
        // replaced.
        switch (this.type) {
            case 0:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                switch (0) {
                    case 0:
                        throw new UnsupportedOperationException();
                    default:
                        throw new UnsupportedOperationException();
                }
        }
    }
}
