package helpers;

import java.util.Iterator;

import collections.UnitCollection;
import iteration.UnitIterator;

/**
 * Small helpers shared by the UnitConverter texts.
 */
public final class Iterables {
    private Iterables() {
    }

    // Iterates the first collection; the second is the same collection.
    public static <T> UnitIterator<T> iterate(UnitCollection<T> items, UnitCollection<T> same) {
        Iterator<T> iterator = items.iterator();
        return new UnitIterator<T>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public T next() {
                return iterator.next();
            }
        };
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String finish(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder builderOf(String start, int sample, String a, String b, String c) {
        return new StringBuilder(start).append(sample).append(a).append(b).append(c);
    }

    // The sample times the factor as Double.toString prints it, e.g. 5 and 0.001 give "0.005".
    public static String formatResult(int sample, double factor) {
        return String.valueOf(sample * factor);
    }
}
