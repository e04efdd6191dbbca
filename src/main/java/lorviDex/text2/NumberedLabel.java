/*
 * Label that shows each bound value after an index prefix, left aligned; index 3 and value "Apple"
 * show "3: Apple".
 */
package lorviDex.text2;

import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;

public final class NumberedLabel extends Label {
    private String prefix;

    public NumberedLabel(GameRoot root, String text) {
        super(root, text, 1);
    }

    public final void bindNumbered(Value source, int index) {
        // The prefix is set before binding, because setSource pushes the current value through
        // setText at once.
        this.prefix = index + ": ";

        super.setSource(source);
    }

    @Override
    public final void setText(String value) {
        // Null shows empty text without the prefix.
        if (value == null) {
            super.setText("");

            return;
        }

        super.setText(this.prefix + value);
    }
}
