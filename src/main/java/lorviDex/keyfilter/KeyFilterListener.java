/*
 * Keeps a KeyFilterView's two toggles bound to the current channel pair. On each change, and on
 * the first call from KeyFilterFactory, the pad button is rebound to the pair's second value and
 * the padding toggle to its optional value.
 */
package lorviDex.keyfilter;

import lorviDex.mixer.ChannelPair;
import lorviDex.observable.ValueListener;

final class KeyFilterListener implements ValueListener {
    final KeyFilterView owner;

    @Override
    public final void dataChanged(Object value, Object oldValue, Object source) {
        onFilterChanged((ChannelPair) value);
    }

    public final void onFilterChanged(ChannelPair value) {
        owner.padButton.bindSourceNoSave(value.getSecond());
        owner.padding.bindSourceNoSave(value.getOptional());
    }

    private KeyFilterListener(KeyFilterView owner) {
        this.owner = owner;
    }

    KeyFilterListener(KeyFilterView owner, byte ignored) {
        this(owner);
    }
}
