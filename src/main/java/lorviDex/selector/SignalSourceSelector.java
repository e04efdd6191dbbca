/*
 * Selector titled "Signal source" that shows the option matching its bound value and does nothing
 * while unbound.
 */
package lorviDex.selector;

import lorviDex.ui.GameRoot;

public final class SignalSourceSelector extends OptionSelector{
    @Override
    public final void dataChanged(Object data, Object sender, Object payload) {
        Integer _data = (Integer) data;
        onValueChanged(_data, sender, payload);
    }

    public SignalSourceSelector(GameRoot r) {
        super(r);
        setTitle("Signal source");
    }

    @Override
    public final void onValueChanged(Integer number, Object sender,
                                     Object payload) {
        if( binding == null )
            return;
        // The incoming number is ignored; the current value of binding is read again, so the text
        // follows the bound value itself.
        super.onValueChanged((Integer) binding.getValue(), sender, payload);
    }
}
