/*
 * Click handler for the IDCA panel's mix selector. Index 0 opens a text prompt for the channel
 * name, and any other index opens a color panel bound to the track node's output value.
 */
package lorviDex.layers;

import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;
import lorviDex.panels.ColorPanel;
import lorviDex.panels.RequestBuilder;

final class IdcaNameListener implements ClickListener {
	final IdcaScreen owner;

	IdcaNameListener(IdcaScreen host) {
		owner = host;
	}

	@Override
	public final void onClick(int index) {
		if(index == 0) {
			RequestBuilder rb = new RequestBuilder(owner.config.overlay);
			rb.title = "IDCA name";
			rb.tag = "Name of the IDCA channel";
			// The current name is shown as the prompt subtitle.
			rb.subtitle = (String) owner.layer.node.input.getValue();
			rb.build((s)-> {return saveName(s);});
		} else {
			Value dt = owner.layer.node.output;
			ColorPanel cp = new ColorPanel(owner.config);
			cp.listener = dt;
			cp.show();
		}
	}

	/**
	 * Writes the name with this listener as the source and returns true so the prompt accepts it.
	 */
	@SuppressWarnings("unused")
	private boolean saveName(String s) {
		owner.layer.node.input.setValue(s, this);
		return true;
	}
}
