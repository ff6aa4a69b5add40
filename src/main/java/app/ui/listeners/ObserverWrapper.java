/*
 * Lets a DispatchingCallback act as a LiveData Observer, passing each changed value to the
 * callback's invoke. Equality and hashing come from the wrapped callback, so two wrappers around
 * the same callback compare equal.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import callbacks.DispatchingCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a Lambda to an Observer. Both kinds behave the same and cast target to
 * DispatchingCallback, so any other Lambda fails on the first change.
 */
public final class ObserverWrapper implements Observer {
    public final Lambda target;
    public final int kind;

    public ObserverWrapper(Lambda delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((DispatchingCallback) this.target).invoke(obj);
                return;
            default:
                ((DispatchingCallback) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Returns the wrapped callback as a Function1; equals reads the other wrapper's target through
     * this method.
     */
    public final Function1 getTarget() {
        switch (this.kind) {
            case 0:
                return (DispatchingCallback) this.target;
            default:
                return (DispatchingCallback) this.target;
        }
    }

    /**
     * Returns true only for another ObserverWrapper whose target equals this one's target. Any
     * other Observer or object is unequal, and kind is not compared.
     */
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Observer)) {
                    return false;
                }
                if (obj instanceof ObserverWrapper) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
            default:
                if (!(obj instanceof Observer)) {
                    return false;
                }
                if (obj instanceof ObserverWrapper) {
                    return this.target.equals(((ObserverWrapper) obj).getTarget());
                }
                return false;
        }
    }

    /**
     * Matches equals: wrappers with equal targets get the same hash.
     */
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
