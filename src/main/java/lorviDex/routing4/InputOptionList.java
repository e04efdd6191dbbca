/*
 * Keeps an observable array of named input options for a bus and rebuilds it whenever a block
 * selector or the aux selector changes. A separate ListChangeListener watches routeSelect itself,
 * and when that holder is re-pointed the list drops its old selector subscriptions and subscribes
 * to the new ones. All subscriptions end when the last listener of this list is removed or
 * listeners are cleared.
 */
package lorviDex.routing4;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.slot2.SourceSlot;
import lorviDex.text.NamedValue;

import java.util.ArrayList;
import java.util.List;

public final class InputOptionList extends ObservableValue implements ValueListener {
    private final ListChangeListener changeListener;
    private final RoutingBase routing;
    private Value[] sourceSelectors;
    private Value busSelector;

    @Override
    public final void dataChanged(Object object, Object oldData, Object newData) {
        rebuildOptions();
    }

    public InputOptionList(RoutingBase routing) {
        // The value starts as null and is filled by rebuildOptions at the end of loadSources
        // below.
        super(null);

        // A separate listener is needed because this object's own dataChanged only rebuilds, while
        // a routeSelect change must also move the subscriptions.
        changeListener = new ListChangeListener(this);
        this.routing = routing;
        routing.routeSelect.addListener(changeListener);
        loadSources();
    }

    @Override
    public final void removeListener(ValueListener listener) {
        super.removeListener(listener);
        // Subscriptions are dropped only once no listener is left.
        if (listeners.size() == 0) {
            unsubscribe();
        }
    }

    @Override
    public final void clearListeners() {
        super.clearListeners();
        unsubscribe();
    }

    private void unsubscribe() {
        routing.routeSelect.removeListener(changeListener);
        removeListeners();
    }

    /**
     * Needs mainSelect to hold a Value[] and routeSelect to hold a single Value; the casts fail
     * otherwise.
     */
    final void loadSources() {
        // register with each selector
        // when any of these selectors change, we need to rebuild
        sourceSelectors = (Value[]) routing.mainSelect.getValue();
        busSelector = (Value) routing.routeSelect.getValue();

        for (Value selector : sourceSelectors) {
            selector.addListener(this);
        }
        busSelector.addListener(this);

        rebuildOptions();
    }

    /**
     * Works on the stored arrays, so it must run before loadSources replaces them, or the old
     * selectors keep calling this list.
     */
    final void removeListeners() {
        for (Value selector : sourceSelectors) {
            selector.removeListener(this);
        }
        busSelector.removeListener(this);
    }

    /**
     * Produces 65 entries: OFF, 4 x 8 block channels, 8 aux channels, 8 FX channels and 16 buses.
     */
    private void rebuildOptions() {
        SourceSlot[] sourceTypes = routing.sourceTypes();
        List items = new ArrayList();

        items.add(NamedValue.of("OFF"));
        // eight options for each of the four selected input blocks
        for (int selectorIndex = 0; selectorIndex < 4; selectorIndex++) {
            int index = (Integer) sourceSelectors[selectorIndex].getValue();
            for (int i = 0; i < 8; i++) {
                // Example: a selector holding 5 gives sourceTypes[5] followed by ": 9" through ":
                // 16", since firstChannel(5) is 9.
                items.add(NamedValue.of(sourceTypes[index].toString()
                        + ": "
                        + (routing.firstChannel(index) + i)));
            }
        }

        // The aux selector's value indexes the 13-entry labels() list.
        ChannelLabel label = (ChannelLabel) routing.labels().get((Integer) busSelector.getValue());
        for (int i = 0; i < 8; i++) {
            items.add(NamedValue.of(String.valueOf(label.channelName(i))));
        }

        for (int i = 1; i <= 4; i++) {
            items.add(NamedValue.of(String.valueOf("FX " + i + " L")));
            items.add(NamedValue.of(String.valueOf("FX " + i + " R")));
        }

        for (int i = 1; i <= 16; i++) {
            items.add(NamedValue.of(String.valueOf("Bus " + i)));
        }

        // This list is passed as the source of the change.
        setValue((NamedValue[]) items.toArray(new NamedValue[items.size()]), this);
    }
}
