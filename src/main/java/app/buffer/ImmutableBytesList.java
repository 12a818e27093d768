/*
 * Fixed list of ImmutableBytes backed by an array, with an int array kept in directory;
 * ByteSourceProvider.select takes this type as its options.
 */
package app.buffer;

import java.util.RandomAccess;

import lists.BaseList;

public final class ImmutableBytesList extends BaseList implements RandomAccess {
    public final ImmutableBytes[] entries;
    public final int[] directory;

    public ImmutableBytesList(ImmutableBytes[] entries, int[] directory) {
        super(0);
        this.entries = entries;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        // The size is the array length, so the list never grows or shrinks.
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // These type checks let queries for any other element type answer false or -1 without
        // reaching BaseList.
        if (!(element instanceof ImmutableBytes)) {
            return false;
        }
        return super.contains((ImmutableBytes) element);
    }

    @Override
    public final Object get(int index) {
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ImmutableBytes)) {
            return -1;
        }
        return super.indexOf((ImmutableBytes) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ImmutableBytes)) {
            return -1;
        }
        return super.lastIndexOf((ImmutableBytes) element);
    }
}
