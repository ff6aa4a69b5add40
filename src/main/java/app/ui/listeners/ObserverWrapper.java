package app.ui.listeners;

import androidx.lifecycle.Observer;

import callbacks.DispatchingCallback;
import functions.UnaryFunction;
import runtime.FunctionBase;

/**
 * Adapts a FunctionBase to an Observer. Both kinds behave the same and cast target to
 * DispatchingCallback, so any other FunctionBase fails on the first change.
 */
public final class ObserverWrapper implements Observer {
    public final FunctionBase target;
    public final int kind;

    public ObserverWrapper(FunctionBase delegate, int kind) {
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

    public final UnaryFunction getTarget() {
        switch (this.kind) {
            case 0:
                return (DispatchingCallback) this.target;
            default:
                return (DispatchingCallback) this.target;
        }
    }

    /**
     * Two wrappers are equal when their targets are equal, so the same callback wrapped twice
     * counts as one observer. Any other Observer type is never equal.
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
     * Hashes the target alone to stay consistent with equals.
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
