/*
 * Base panel for a rack. It builds a header, four ItemStrip knobs sharing the resources' mixer, a
 * status label and a hold hint, and adds them as children in that order. Subclasses wire these to
 * a channel in setup.
 */
package lorviDex.rack;

import lorviDex.channels.ChannelState;
import lorviDex.widget.HighlightWidget;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;
import lorviDex.knob.ItemStrip;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public abstract class RackPanel extends GroupPanel {

	protected final HighlightWidget header = new HighlightWidget(owner);
	protected final Label hint = new Label(owner, "Hold to change", 0);
	protected final Label statusLabel = new Label(owner, "", 0);

	protected ItemStrip knobOne;
	protected ItemStrip knobTwo;
	protected ItemStrip knobThree;
	protected ItemStrip knobFour;

	public RackPanel(GameRoot owner) {
		super(owner);

		MixerBase res = resources.mixer;

		this.knobOne = new ItemStrip(owner, res);
		this.knobTwo = new ItemStrip(owner, res);
		this.knobThree = new ItemStrip(owner, res);
		this.knobFour = new ItemStrip(owner, res);

		addChild(header);
		addChild(knobOne);
		addChild(knobTwo);
		addChild(knobThree);
		addChild(knobFour);
		addChild(statusLabel);
		addChild(hint);
	}

	protected final void setRackLabel(int selectedRack) {
		// Rack numbers are shown 1-based, so selectedRack 0 reads "Rack 1".
		statusLabel.setText("Rack " + (selectedRack + 1));
	}

	abstract public void setup(ChannelState state, MixerBase r,
			ClickListener resetListener);
}
