/*
 * Shows the automix screen: a Master label above X and Y toggles inside a highlighted box, and a
 * row of strips, one per automix group. refresh looks up the AutoMix service, creates the strips
 * once, then binds each strip to the matching mixer channel's name and AutoMixGroup settings and
 * the toggles to the enable flags. layout places whatever strips exist.
 */
package lorviDex.pages;

import lorviDex.automix.AutoMix;
import lorviDex.automix.AutoMixGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer9.MixerPanel;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GroupPanel;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

final class AutomixView extends GroupPanel {

	private final Label master;
	/**
	 * Null until the first refresh that finds the AutoMix service.
	 */
	private MixerPanel[] strips;

	private final ToggleButton xControl;
	private final ToggleButton yControl;

	private final HighlightWidget highlight;

	AutomixView(GameRoot owner) {
		super(owner);
		master = new Label(owner, "Master");
		xControl = new ToggleButton(owner, "X");
		yControl = new ToggleButton(owner, "Y");
		highlight = new HighlightWidget(owner);
		addChild(highlight);
		addChild(xControl);
		addChild(yControl);
		addChild(master);
	}

	public final void refresh() {
		final MixerBase mixer = this.resources.mixer;
		final AutoMix automix = (AutoMix) mixer.mixerSetup.getService(AutoMix.class);
		// Without the service, nothing is bound and strips stays null. layout then places an empty
		// row.
		if (automix == null) {
			return;
		}
		// Strips are created only on the first refresh. Their count is the group count, and strip
		// i is paired with mixer channel i, so the mixer needs at least that many channels.
		if (strips == null) {
			strips = new MixerPanel[automix.getGroupCount()];
			for (int i = 0; i < strips.length; ++i) {
				final MixerPanel p = new MixerPanel(owner);
				addChild(p);
				strips[i] = p;
			}
		}
		for (int i = 0; i < strips.length; ++i) {
			final MixerPanel p = strips[i];
			final Track strip = mixer.channels[i];
			p.textBox.setText((String) strip.node.input.getValue());
			final AutoMixGroup info = (AutoMixGroup) strip.store
					.getService(AutoMixGroup.class);
			// A channel without an AutoMixGroup still shows its name but is disabled and left
			// unbound.
			if (info == null) {
				p.setEnabled(false);
				continue;
			} else {
				p.setEnabled(true);
			}
			// The two channel buttons bind info.group with the values 1 and 2.
			p.channels[0].bindSourceNoSave(new IntEqualsBinding(info.group, 1,
					0));
			p.channels[1].bindSourceNoSave(new IntEqualsBinding(info.group, 2,
					0));
			p.label.bindItem(info.weight);
			p.curveGraph.setSource(info.holder);
		}
		xControl.bindSourceNoSave(automix.enableX);
		yControl.bindSourceNoSave(automix.enableY);
	}

	@Override
	public final void layout() {
		final BorderLayout border = new BorderLayout(Dimens.spacing);
		{
			final LinearLayout vertical = new VerticalLayout(0, 0.0f);
			HorizontalLayout h = new HorizontalLayout(0,
					Dimens.spacing);
			h.addChild(xControl);
			h.addChild(yControl);
			vertical.addChild(master);
			// The toggle row is padded and its bounds are forwarded to the highlight, so the
			// highlight is drawn behind the toggles.
			vertical.addChild(new BoundsForwarder(
					new PaddedBox(h.prepare()).refreshPreferredSize(),
					highlight));
			vertical.prepare();
			border.top = vertical;
		}
		{
			final LinearLayout row = new HorizontalLayout(2, 0.0f);
			row.crossMode = 1;
			// Guards against refresh having returned before strips were created.
			for (MixerPanel p : strips != null ? strips : new MixerPanel[0]) {
				row.addChild(p);
			}
			border.center = row.prepare();
		}
		border.place(x, y, width, height);
	}
}
