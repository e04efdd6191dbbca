/*
 * Choice widget with a click index fixed at construction and no dispatcher. When the chosen option
 * is a NamedChannelRange, its label replaces the button text after the colours are applied.
 */
package lorviDex.toggle;

import lorviDex.mixer.NamedChannelRange;
import lorviDex.tuple.Entry;
import lorviDex.ui.GameRoot;

public final class ExtendedChoice extends ChoiceWidget {

    public ExtendedChoice(GameRoot j, int i) {
        super(j);
        this.clickIndex = i;
    }

    @Override
    protected final void applyOption(Entry e) {
        super.applyOption(e);
        if (e instanceof NamedChannelRange) {
            setText(((NamedChannelRange) e).label);
        }
    }
}
