package iteration;

import java.util.Iterator;

/**
 * Iterator over a UnitCollection.
 */
public interface UnitIterator<T> extends Iterator<T> {
}
