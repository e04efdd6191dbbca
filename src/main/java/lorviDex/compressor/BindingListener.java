/*
 * Lets the user pick which envelope-bearing channel of a mixer is tied to this selector's index,
 * and mirrors that choice into a toggle button. Call bindProject first. It stores the mixer and
 * the index and creates the ChannelSelector whose selected channel drives onValueChanged.
 * onOptionChosen then writes the index into the chosen channel's envelope midpoint.
 */
package lorviDex.compressor;

import lorviDex.toggle.ToggleButton;
import lorviDex.binding4.ChannelSelector;
import lorviDex.mixer.MixerBase;
import lorviDex.text.NamedValue;
import lorviDex.selector.OptionSelector;
import lorviDex.track.Track;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class BindingListener extends OptionSelector {
	protected MixerBase project;
	private int index;
	private ChannelSelector binding2;
	private final ToggleButton target;

	@Override
	public final void dataChanged(Object source, Object oldValue, Object newValue) {
		onValueChanged((Integer) source, oldValue, newValue);
	}

	public BindingListener(GameRoot root, ToggleButton owner) {
		super(root);
		this.target = owner;
	}

	public final void bindProject(MixerBase project, NamedValue[] logic, int index) {
		this.project = project;
		this.index = index;
		this.binding2 = new ChannelSelector(project, index);
		this.bind(binding2, logic);
	}

	@Override
	public final void onValueChanged(Integer key, Object oldValue, Object newValue) {
		super.onValueChanged(key, oldValue, newValue);

		// With a channel selected, the toggle follows that channel's envelope minimum and is
		// rebound only when that value differs from its current source. With none selected, the
		// toggle is detached and disabled.
		if (binding2.selected != null) {
			Value color = binding2.selected.envelope.minimum;

			if (!color.equals(target.getCheckedSource())) {
				target.invalidate();
				target.bindSource(color);
			}
		} else {
			this.target.invalidate();
			this.target.setEnabled(false);
		}
	}

	@Override
	public final void onOptionChosen(int index) {
		if (index == 0) {
			this.onValueChanged(0, null, null);
		}

		// Option 0 matches no channel because m starts at 1, so it only resets channels holding
		// this index. Channels without an envelope are not counted: with A (envelope), B (none), C
		// (envelope), option 2 picks C.
		int m = 1;

		// Option numbers count only channels that have an envelope
		for (int i = 0; i < project.channels.length; i++) {
			Track channel = project.channels[i];

			if (channel.envelope != null) {
				if (((Integer) channel.envelope.midpoint.getValue()).intValue() == this.index) {
					channel.envelope.midpoint.setValue(0, this);
				}

				if (index == m++) {
					channel.envelope.midpoint.setValue(this.index, this);
				}
			}
		}
	}
}
