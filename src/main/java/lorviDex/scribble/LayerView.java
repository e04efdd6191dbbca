/*
 * Base activity for views that work on one mixer channel (track), chosen by index. onCreate takes
 * the track from the mixer's channel array and publishes the index on the shared current-page
 * value. It then points the meters at that index and watches the track's input to log its name;
 * onExit removes these listeners. The menu and canHandle cover copy, paste, presets, editor and
 * previous/next channel. Stepping skips tracks the subclass rejects and rebuilds the view by
 * releasing the layer, setting the new index and calling onCreate.
 */
package lorviDex.scribble;

import lorviDex.activity.Activity2;
import lorviDex.peak.ControlState;
import lorviDex.copy2.ChannelCopier;
import lorviDex.engine.GameEngine;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.option.OptionSet;
import lorviDex.track.Track;

public abstract class LayerView extends Activity2 {
	/**
	 * Index into layerState.channels; set by selectLayer, onValue or the index listener.
	 */
	public int index;
	public MixerBase layerState;
	public Track layer;
	/**
	 * Shared current-page value; its listener is registered on the first bind and removed on exit.
	 */
	private Value observable;
	private final LabelUpdater changeListener;
	private final ValueListener valueListener;
	/**
	 * Read from the layout config on the first bind; when true the menu shows only Home and
	 * channel stepping is ignored.
	 */
	protected boolean locked;
	public LayerView(GameEngine g, int index) {
		// The second argument is the activity key, not a channel index; subclasses pass their key
		// here and select the channel with selectLayer.
		super(g, index);
		changeListener = new LabelUpdater(this, (byte) 0);
		valueListener = new LayerIndexListener(this, (byte) 0);
		locked = false;
	}
	public void onMessage(MenuEntry f) {
		MenuPresets.addHome(f);
		if (locked) {
			return;
		}
		// The Utility submenu appears only when the mixer has an option set; Move, copy/paste and
		// Presets depend on its ready, active and dirty flags.
		OptionSet o = display.mixer.meterView;
		if (o != null) {
			MenuEntry parent = f.addSubmenu("Utility", 9, 0);
			if (o.isReady()) {
				parent.addChild(44, "Move", -1, 2);
			}
	        if (o.isActive()) {
				MenuPresets.addCopy(parent);
				MenuPresets.addPaste(parent);
	        }
	        if (o.isDirty()) {
				parent.addChild(2, "Presets", -1, 0);
	        }
		}
		MenuPresets.addPrevious(f);
		MenuPresets.addMutegroups(f);
		MenuPresets.addNext(f);
	}
	public boolean canHandle(int i) {
		if (i == 41) {
			// Key 6 is the one MixerScreen registers under.
			context.switchActivity(context.getActivityAt(6), false);
			return true;
		}
		if (i == 44) {
			LogFacade.log("Only available in pro version", 0);
			return true;
		}
		if (i == 47) {
			OptionSet o = display.mixer.meterView;
			if ((o == null) || (!o.isActive())) {
				LogFacade.log("Not supported by the mixer", 0);
				return true;
			}
			// The current index is stored in the option set before the copy message is logged.
			o.setLevel(index);
			LogFacade.log("Copied to clipboard", 0);
			return true;
		}
        if (i == 1) {
			OptionSet o = display.mixer.meterView;
			if ((o == null) || (!o.isActive())) {
				LogFacade.log("Not supported by the mixer", 0);
				return true;
			}
			// The subclass's modeCode (0 unless overridden) goes to the copy dialog with the mixer
			// and channel index.
			int mode = modeCode();
			ChannelCopier c = new ChannelCopier(o, config);
			c.showCopyDialog(mode, display.mixer, index);
			return true;
        }
        if (i == 2) {
			if (!display.mixer.meterView.isDirty()) {
				LogFacade.log("Not supported by the mixer", 0);
				return true;
			}
			context.activityTable.getListener().onSelected(context, this, index);
			return true;
        }
        if (i == 3) {
			config.openEditor();
			return true;
        }
		if (i == 11) {
			// Scans upward from index+1 and wraps to 0 at the end. E.g. with 8 channels at index
			// 7, target 8 fails the bound, wraps to 0, and the scan then tries 0, 1, … At least
			// one channel must be accepted, or the scan keeps wrapping.
			int target = index + 1;
			if ((!display.settings.layersForChannelSwitching) || (!display.inputHandler.isValid())) {
				// wraps around to the first channel until an accepted one is found
				search:
				while (true) {
					int l = layerState.channels.length;
					for (; target < l; target++) {
						if (accepts(layerState.channels[target])) {
							break search;
						}
					}
					target = 0;
				}
			} else {
				// With layer switching enabled and a valid input handler, the handler's order is
				// used, advancing until the mixer channel at that position is accepted.
				do {
					target = display.inputHandler.next();
				} while (!accepts(display.mixer.channels[target]));
			}
			onValue(target);
			return true;
		}
		if (i == 12) {
			// Scans downward and jumps to the last channel below 0. E.g. at index 0 with 8
			// channels, target -1 becomes 7, then the scan tries 7, 6, …
			int target = index - 1;
			if ((!display.settings.layersForChannelSwitching) || (!display.inputHandler.isValid())) {
				// wraps around to the last channel until an accepted one is found
				while (true) {
					if (target >= 0) {
						if (accepts(layerState.channels[target])) {
							break;
						}
						target--;
					} else {
						target = layerState.channels.length - 1;
					}
				}
			} else {
				do {
					target = display.inputHandler.previous();
				} while (!accepts(display.mixer.channels[target]));
			}
			onValue(target);
			return true;
		}
		return false;
	}
	public final void selectLayer(int value) {
			if (display == null) {
				return;
			}
			// The input handler is moved from the currently published layer to the new one before
			// the index is stored; the layer value must hold an Integer.
			int old = (Integer) display.bindings.layerValue.getValue();
			display.inputHandler.seek(old, value);
			index = value;
	}
	public void onCreate() {
		bindLayer();
		// Meters are stopped first so that only this index's meter is selected.
		ControlState controls = display.mixer.getEngine().getControlState();
		controls.stopMeters();
		controls.selectMeter(index);
		// Added here and removed in unbind, so every onCreate must be followed by releaseLayer or
		// onExit before the next one.
		layer.node.input.addListener(changeListener);
		// Logs the name once now rather than waiting for the first change.
		changeListener.updateText();
	}
	public void onExit() {
		unbind();
		if (observable != null) {
			observable.removeListener(valueListener);
			observable = null;
		}
	}
	public int getTaskId() {
		return 1;
	}
	protected final void bindLayer() {
		layerState = display.mixer;
		layer = layerState.channels[index];
		// Only the first bind registers the listener and reads the lock flag, so the lock stays
		// fixed until onExit clears observable.
		if (observable == null) {
			observable = display.currentPage;
			observable.addListener(valueListener);
			locked = display.settings.layoutConfig.ok;
		}
		observable.setValue(Integer.valueOf(index), this);
	}
	private void onValue(int value) {
		if (locked) {
			return;
		}
		// The old track's listener must go before index changes, since unbind uses the layer field
		// that the next bind replaces.
		releaseLayer();
		index = value;
		onCreate();
	}
	protected void releaseLayer() {
		unbind();
	}
	private void unbind() {
		// No track is bound before the first onCreate.
		if (layer == null) {
			return;
		}
		layer.node.input.removeListener(changeListener);
	}
	protected abstract boolean accepts(Track t);
	protected int modeCode() {
		return 0;
	}
}
