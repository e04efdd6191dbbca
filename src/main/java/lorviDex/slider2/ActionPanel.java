package lorviDex.slider2;

import lorviDex.observable.Value;
import lorviDex.settings2.KnobConfig;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

/**
 * Horizontal fader of a channel column, such as a send level or the pan, whose taps follow the
 * mixer slider settings.
 */
public final class ActionPanel extends DualSlider {

	public ActionPanel(GameRoot owner) {
		super(owner);
	}

	/**
	 * Click, double-click and long-click actions and the drag ratio come from the settings.
	 */
	public void bind(KnobConfig settings) {
		setStyle(settings);
	}

	/**
	 * Binds the value of the given track's control.
	 */
	public void bindAction(Value value, Track track) {
		bindItem(value);
	}
}
