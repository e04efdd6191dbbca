/*
 * Observable value with no initial value that calls onLastObserverRemoved whenever its listeners
 * are cleared or a removal leaves none, so subclasses can react.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;

public abstract class LifecycleBase extends ObservableValue{

    public LifecycleBase(){
        super(null);
    }

    protected abstract void onLastObserverRemoved();

    public final boolean hasObservers(){
        return (listenerCount() > 0);
    }

    @Override
    public final void clearListeners(){
        super.clearListeners();
        // Called even if there were no listeners before the clear.
        onLastObserverRemoved();
    }

    @Override
    public final void removeListener(ValueListener vl){
        super.removeListener(vl);
        if (listeners.size() == 0){
            onLastObserverRemoved();
        }
    }

}
