/*
 * Extends the common settings page with a theme selector over the button's preset map and a
 * touch-mode selector. Both write into the state snapshot taken by the base bind, under "style"
 * and "behave", which ButtonWidget.load reads back when the page is invalidated. The theme row is
 * appended to the layout section and the touch-mode row to the behaviour section.
 */
package lorviDex.settings4;

import lorviDex.controls.AbstractControl;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.prefs.IntegerPreferenceBinding;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.tuple.NamedLink;
import lorviDex.ui.GameRoot;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class ButtonSettings extends CommonSettings {
    private final OptionSelector behaviourSelect = new OptionSelector(owner);
    private final Label touchModeLabel = new Label(owner, "Touch mode");
    private final OptionSelector styleSelect = new OptionSelector(owner);
    private final Label themeLabel = new Label(owner, "Theme");
    /**
     * The same map as ButtonWidget's presets; keys must be Integers and values NamedLinks, or the
     * casts in bind fail.
     */
    private final Map styles;

    public ButtonSettings(GameRoot owner, Map styles) {
        super(owner);
        this.styles = styles;

        addChild(behaviourSelect);
        addChild(styleSelect);
        addChild(themeLabel);
        addChild(touchModeLabel);
    }

    @Override
    public final void bind(AbstractControl source, ClickListener onClick, IndexListener onIndexChange, PointListener listener) {
        // The base bind must run first, since it takes the state snapshot the bindings below write
        // into.
        super.bind(source, onClick, onIndexChange, listener);

        // Stored values do not follow display order: Touch stores 4, Momentary 2 and None 3, and
        // the stored value goes to the button's setClickMode.
        behaviourSelect.bind(new IntegerPreferenceBinding("behave", state), new NamedValue[]{
                NamedValue.of("Single press", 0),
                NamedValue.of("Long press", 1),
                NamedValue.of("Touch", 4),
                NamedValue.of("Momentary", 2),
                NamedValue.of("None", 3)});

        int j;
        NamedValue nv[];
        // One option per preset, in the map's iteration order rather than the order the presets
        // were added.
        nv = new NamedValue[styles.size()];
        j = 0;
        Iterator i = styles.entrySet().iterator();
        while (i.hasNext()) {
            Entry p = (Entry) i.next();

            // Each option shows the preset's name and stores its key, so the preset under key 3
            // appears as "Blue" and stores 3.
            nv[j] = NamedValue.of(((NamedLink) p.getValue()).name, (Integer) p.getKey());
            j++;
        }
        styleSelect.bind(new IntegerPreferenceBinding("style", state), nv);
    }

    @Override
    protected final List getLayoutRows() {
        List list = super.getLayoutRows();
        list.add(buildRow(themeLabel, new LayoutItem[]{styleSelect}));
        return list;
    }

    @Override
    protected final List getExtraRows() {
        List list = super.getExtraRows();
        // This row makes getExtraRows non-empty, so CommonSettings.layout adds the behaviour
        // section for buttons.
        list.add(buildRow(touchModeLabel, new LayoutItem[]{behaviourSelect}));
        return list;
    }
}
