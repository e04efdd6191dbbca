/*
 * Label that shows the name of the currently selected option of a mixer's panner range parameter.
 * setSource takes the model and option names from the panner and registers a SelectionListener,
 * which rewrites the text whenever the model changes.
 */
package lorviDex.menu;

import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;
import lorviDex.sensing.DelayControl;
import lorviDex.text2.Label;
import lorviDex.mixer.MixerBase;

public final class DropdownSelector extends Label {

	/**
	 * use DelayControl.rangeParam
     */
	Value model;
	/**
	 * use DelayControl.getLabels(mixerBase)
     */
	String[] options = new String[0];
    private final SelectionListener listener = new SelectionListener(this);

	public DropdownSelector(GameRoot root) {
		super(root, "", 2, 1);
	}

    public final void setSource(MixerBase mixerBase) {
        DelayControl c = mixerBase.panner;
        model = c.rangeParam;
        model.addListener(listener);
        options = c.getLabels(mixerBase);
        SelectionListener current = listener;
        model.getValue();
        // Shows the current selection right away instead of waiting for the first change
        // notification.
        current.applySelection();
    }
	
	@Override public final void invalidate() {
		super.invalidate();
		// Skipped when setSource was never called, because model is still null then.
		if (model != null) {
			model.removeListener(listener);
		}
	}
}
