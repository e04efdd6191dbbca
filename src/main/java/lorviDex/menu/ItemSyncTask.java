package lorviDex.menu;

import lorviDex.engine.GameTask;
import lorviDex.listeners.ClickListener;
import lorviDex.toggle.IntButton;

final class ItemSyncTask extends GameTask {

    ItemSyncTask(ButtonList that, OptionItem[] options, ClickListener listener) {
        this.that = that;
        this.options = options;
        this.listener = listener;
    }

    @Override public final void execute() {
        // Buttons are recreated only when the count differs; with the same count, existing buttons
        // are reused and relabelled.
        boolean requireLayout = (that.children.size() != options.length);
        int viewId = that.host.currentActivity.activityId;
        // rebuild the buttons and relayout if the number of buttons has changed
        if (requireLayout) {
            that.children.clear();
            for (int i = 0; i < options.length; i++) {
                IntButton label = new IntButton(that.owner, "", 0);
                label.onClickListener = listener;
                that.addChild(label);
            }
        }
        // sync button state with activity state
        for (int i = 0; i < options.length; i++) {
            int indexView = options[i].code;
            // Child i matches option i because the counts are equal here; every child must be an
            // IntButton.
            IntButton btn = (IntButton) that.children.get(i);
            btn.clickValue = indexView;
            btn.setText(options[i].label);
            // Only the matching button is checked; the other buttons are unchecked.
            btn.setChecked(indexView == viewId);
        }
        // Relayout happens only when bounds exist and the buttons were rebuilt; otherwise the next
        // layout places them.
        if (that.width > 0 && that.height > 0) {
            if (requireLayout) {
                that.layout();
            }
        }
    }

    final ButtonList that;
	private final OptionItem[] options;
	private final ClickListener listener;
}
