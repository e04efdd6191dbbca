/*
 * Forwards every value change, ignoring source and both values, to its owning XLiveModule as
 * refresh(false,true).
 */
package lorviDex.modules;

import lorviDex.observable.ValueListener;

final class XLiveChangeListener implements ValueListener
{
    final XLiveModule owner;

    XLiveChangeListener(XLiveModule e)
    {
        owner=e;
    }

    @Override
    public final void dataChanged(Object src, Object oldData, Object newData) {owner.refresh(false,true);}
}
