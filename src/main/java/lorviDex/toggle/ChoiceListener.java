/*
 * Bridges an Integer index value to a ChoiceWidget: each change picks the option at that index and
 * hands it to the widget's applyOption.
 */
package lorviDex.toggle;

import lorviDex.observable.ValueListener;
import lorviDex.tuple.Entry;

final class ChoiceListener implements ValueListener {

    final ChoiceWidget widget;

    ChoiceListener(final ChoiceWidget f1) {
        widget = f1;
    }


    @Override
    public final void dataChanged(final Object value, final Object old, final Object setter) {
        selectIndex((Integer) value);
    }

    public final void selectIndex(Integer index) {
        // Out-of-range indices fall back to the first option
        if (index >= widget.options.length ||
                index < 0) {
            index = 0;
        }
        // The options array must hold at least one entry, because index 0 is read even after the
        // fallback.
        final Entry option = widget.options[index];
        widget.applyOption(option);

    }
}
