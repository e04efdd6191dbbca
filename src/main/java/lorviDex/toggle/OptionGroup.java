/*
 * Shows a row or column of toggle buttons, one per level, each bound through IntEqualsBinding to
 * an int source and its own position. setOptions must run before createDrawable for any buttons to
 * appear, and it replaces all earlier children.
 */
package lorviDex.toggle;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;

public final class OptionGroup extends GroupPanel {

    /**
     * 2 selects a VerticalLayout; any other value selects a HorizontalLayout.
     */
    public int orientation = 2;
    public ToggleButton[] options = {};

    public OptionGroup(GameRoot owner) {
        super(owner);
    }

    public final void setAllStates(boolean value) {
        int mode = value ? 0 : 3;
        for(ToggleButton button : options) button.setClickMode(mode);
    }

    public final void setOptions(Value source, String[] levels) {
        children.clear();
        options = new ToggleButton[levels.length];
        for(int i = 0; i < options.length; i ++) {
            ToggleButton button = new ToggleButton(owner, "");
            addChild(button);
            options[i] = button;
        }
        for(int i = 0; i < options.length; i ++) {
            ToggleButton button = options[i];
            button.setText(levels[i]);
            if(options.length == 2) {
                // Reverse when there is only two states
                int indexRef = i == 0 ? options.length - 1 : 0;
                button.bindSourceNoSave(new IntEqualsBinding(source, i, indexRef));
            } else button.bindSourceNoSave(new IntEqualsBinding(source, i));
        }
    }

    @Override
    public final LayoutItem createDrawable() {
        // This value, 0.6 of Dimens.buttonWidth, is used as each button's preferred height.
        float buttonWidth = Dimens.buttonWidth * 0.6f;
        LinearLayout frame = orientation == 2 ?
        new VerticalLayout(2, 0.0f) : new HorizontalLayout(2, 0.0f);
        frame.crossMode = 1;

        // Without options, the frame is returned empty.
        if(options.length > 0) {
            for(int i = 0; i < options.length; i ++) {
                ToggleButton item = options[i];
                item.setPreferredHeight(buttonWidth);
                frame.addChild(item);
            }
        }
        return frame.prepare();
    }

}
