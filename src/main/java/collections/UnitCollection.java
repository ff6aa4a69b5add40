package collections;

import java.util.AbstractList;

/**
 * Read-only list of the units of one category, in declaration order.
 */
public final class UnitCollection<T> extends AbstractList<T> {
    private final T[] items;

    private UnitCollection(T[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <T> UnitCollection<T> of(T... items) {
        return new UnitCollection<>(items);
    }

    @Override
    public T get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
