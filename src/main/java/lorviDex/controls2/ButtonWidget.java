/*
 * Defines a grid control that shows a toggle button bound to the control's actions and styled from
 * a shared table of colour presets. The first constructed instance fills the static preset map
 * with keys 0 to 7, and the same map is handed to ButtonSettings so its theme selector lists those
 * keys. load and save persist the style and behaviour indices under "style" and "behave", the keys
 * ButtonSettings binds in its state snapshot, so edits made on the settings page return through
 * load. createView reads both indices to style the new button and set its click mode.
 */
package lorviDex.controls2;

import lorviDex.binding2.BooleanBinding;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.controls.AbstractControl;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.ButtonSettings;
import lorviDex.theme.Theme;
import lorviDex.toggle.Range;
import lorviDex.toggle.ToggleButton;
import lorviDex.tuple.Entry;
import lorviDex.tuple.NamedLink;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;

import java.util.HashMap;
import java.util.Map;

public final class ButtonWidget extends AbstractControl {
    /**
     * Shared by every instance and filled once; keys are Integer style indices and values are
     * NamedLink pairs of entries, read back by createView and by ButtonSettings.
     */
    private static final Map colourPresets = new HashMap();

    /**
     * Key into colourPresets; an index with no preset, for example 9 from a loaded config, leaves
     * the button with its default style.
     */
    private int styleIndex = 0;
    /**
     * Passed as is to ToggleButton.setClickMode; ButtonSettings offers the values 0, 1, 4, 2 and
     * 3.
     */
    @Range
    private int behaviourIndex = 0;

    public ButtonWidget() {
        label = "[label]\n[value]";
        setSize(4, 2);


        // Filled only while empty, so the first constructed button builds the table and later ones
        // reuse it; BaseWidget.skin must already be set up by then.
        if (colourPresets.size() == 0) {
            colourPresets.put(0, new NamedLink("Regular", BaseWidget.skin.normalFrame.head, BaseWidget.skin.normalFrame.tail));
            colourPresets.put(1, new NamedLink("Red", BaseWidget.skin.hoverFrame.head, BaseWidget.skin.hoverFrame.tail));
            // Blue and Green build both entries themselves: a fixed RGB colour for the first and a
            // Theme colour for the second, with value and extra copied from the normal frame's
            // head.
            colourPresets.put(3, new NamedLink("Blue", new Entry(ColorUtil.rgbToFloat(17, 41, 89), BaseWidget.skin.normalFrame.head.value, BaseWidget.skin.normalFrame.head.extra),
                    new Entry(ColorUtil.colorToFloat(Theme.blue), BaseWidget.skin.normalFrame.head.value, BaseWidget.skin.normalFrame.head.extra)));
            colourPresets.put(4, new NamedLink("Green", new Entry(ColorUtil.rgbToFloat(27, 89, 17), BaseWidget.skin.normalFrame.head.value, BaseWidget.skin.normalFrame.head.extra),
                    new Entry(ColorUtil.colorToFloat(Theme.green), BaseWidget.skin.normalFrame.head.value, BaseWidget.skin.normalFrame.head.extra)));
            colourPresets.put(2, new NamedLink("Yellow", BaseWidget.skin.pressedFrame.head, BaseWidget.skin.pressedFrame.tail));

            // Shared as the third field of both entries for Magenta, Cyan and White, where the
            // earlier presets use the head's extra.
            final float t = ColorUtil.rgbToFloat(0, 0, 0);

            colourPresets.put(5, new NamedLink("Magenta", new Entry(ColorUtil.rgbToFloat(91, 39, 86), BaseWidget.skin.normalFrame.head.value, t),
                    new Entry(ColorUtil.colorToFloat(Theme.magenta), BaseWidget.skin.normalFrame.head.value, t)));
            colourPresets.put(6, new NamedLink("Cyan", new Entry(ColorUtil.rgbToFloat(23, 122, 109), BaseWidget.skin.normalFrame.head.value, t),
                    new Entry(ColorUtil.colorToFloat(Theme.cyan), BaseWidget.skin.normalFrame.head.value, t)));
            colourPresets.put(7, new NamedLink("White", new Entry(ColorUtil.rgbToFloat(119, 119, 119), BaseWidget.skin.normalFrame.head.value, t),
                    new Entry(ColorUtil.colorToFloat(Theme.lightGray), BaseWidget.skin.normalFrame.head.value, t)));
        }
    }

    @Override
    public final void load(ConfigMap s) {
        super.load(s);
        // A missing key keeps the current field value, so a config saved without these keys leaves
        // both indices at 0.
        styleIndex = s.getInt("style", styleIndex);
        behaviourIndex = s.getInt("behave", behaviourIndex);
    }

    @Override
    public final ConfigMap save() {
        ConfigMap s = super.save();

        s.putInt("style", styleIndex);
        s.putInt("behave", behaviourIndex);
        return s;
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new ButtonSettings(owner, colourPresets);
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        final ToggleButton b = new ToggleButton(root, getDisplayLabel());
        // The int is boxed to an Integer key; get returns null when no preset exists for that
        // index, and the style is then left unset.
        final NamedLink ap = (NamedLink) colourPresets.get(styleIndex);

        if (ap != null) b.setStyle(ap);
        b.bindSourceNoSave(new BooleanBinding(actions));

        // Only when the label is active does the button take its text from the text source instead
        // of the fixed display label.
        if (isLabelActive()) b.setSource(text);
        b.setClickMode(behaviourIndex);
        b.getLabel().fit = 2;
        return b;
    }

    @Override
    public final void onEnabledChanged(boolean flag) {
        super.onEnabledChanged(flag);
        if (view == null) return;

        // Enabled state is recomputed through computeVisibility, so the button follows both the
        // base rules and the first action's enabled flag.
        view.setEnabled(computeVisibility());
    }

    @Override
    public final boolean computeVisibility() {
        // With the base check passing, a control with no action counts as visible; otherwise the
        // first action's isEnabled decides.
        if (!super.computeVisibility()) return false;

        final Action ac = actions.first();
        if (ac == null) return true;

        return ac.isEnabled();
    }

    @Override
    public final String getTypeName() {
        return "btn";
    }

    @Override
    public final int getControlId() {
        return 1;
    }

    @Override
    public final int getParamId() {
        return 3;
    }
}
