/*
 * Suspended state for UnitCatalog.collectToList. It keeps the catalog, a partly collected list,
 * the last resumed value and a state word used to resume the call.
 */
package app.units2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadUnitsContinuation extends ContinuationImpl {
    public ArrayList collected;
    public Object result;
    public int state;
    public final UnitCatalog catalog;

    public LoadUnitsContinuation(UnitCatalog unitCatalog, ContinuationImpl completion) {
        super(completion);
        this.catalog = unitCatalog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return this.catalog.collectToList(null, this);
    }
}
