/*
 * One snapshot slot whose path is root plus a two-digit 1-based number, holding its name and scope
 * values. Both values are registered with the listener. A ConfigNodeParser on the path routes
 * token 1 to name and token 2 to scope, and ignores any other token. A slot counts as selected
 * only when its name is non-empty.
 */
package lorviDex.snapshot;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.selection.Selectable;
import lorviDex.text.TimeFormat;

public final class SnapshotSlot implements Selectable, ItemParseListener {
    public final Value name;
    public final Value scope;

    SnapshotSlot(ChangeListener listener, MixerBase mixer, String root, int index) {
        // Example: index 0 with root /-snap/ gives /-snap/ followed by twoDigits(1).
        String path = root + TimeFormat.twoDigits(index + 1);

        name = mixer.root.createValue(path + "/name", "");
        listener.onChanged(name, true);

        scope = mixer.root.createValue(path + "/scope", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        listener.onChanged(scope, true);

        listener.register(new ConfigNodeParser(path, this));
    }

    @Override
    public final boolean isSelected() {
        // A slot whose name is still the initial empty string reports itself as not selected.
        return !((String) name.getValue()).equals("");
    }

    @Override
    public final void itemParsed(int token, String value) {
        switch (token) {
            case 1:
                name.setValue(value, null);
                break;
            case 2:
                scope.setValue(value, null);
                break;
        }
    }
}
