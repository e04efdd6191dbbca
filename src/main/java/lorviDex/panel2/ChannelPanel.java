/*
 * Builds six strip panels from the mixer and the activity table and lays them out in one row. The
 * input header sits on the left, the meter panel on the right, and four panels share the middle by
 * weight. Clicks from every strip come back through onClick or the list's lambda and go to the
 * single resize listener as an action code.
 */
package lorviDex.panel2;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.ResizeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.copy2.MixerModel;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Lays out the strip panels of the selected track side by side.
 */
public final class ChannelPanel
		extends GroupPanel
		implements ClickListener {

	/**
	 * Receives every click from the strips as an action code and an argument.
	 */
	private final ResizeListener resizeListener;

	public final StripPanel inputHeader;
	public final StripPanel outputStrip;
	public final StripPanel inputStrip;
	public final StripPanel outputHeader;
	public final StripPanel listPanel;
	public final StripPanel meterPanel;

	public ChannelPanel(GameRoot owner, ResizeListener listener) {
		super(owner);
		resizeListener = listener;
		final MixerModel features = owner.context.activityTable;
		final MixerBase mixer = resources.mixer;
		inputHeader = features.createInput(owner);
		outputStrip = new OutputStripPanel(owner, mixer);
		inputStrip = new InputStripPanel(owner, mixer, features);
		outputHeader = features.createOutput(owner);
		listPanel = new ListPanel(owner);
		meterPanel = new MeterPanel(owner, mixer);
		inputHeader.setListener(this);
		outputStrip.setListener(this);
		outputHeader.setListener(this);
		inputStrip.setListener(this);
		// The list panel reports a chosen option, which is sent with the fixed action 4 and the
		// option as argument.
		listPanel.setListener(option -> onSectionChosen(option));
		meterPanel.setListener(this);
		addChild(inputHeader);
		addChild(outputStrip);
		addChild(outputHeader);
		addChild(inputStrip);
		addChild(listPanel);
		addChild(meterPanel);
	}

	private void onSectionChosen(int option) {
		resizeListener.onResize(4, option);
	}

	/**
	 * Forwards the clicked action to the listener.
	 */
	@Override
	public final void onClick(int action) {
		// Plain strip clicks pass 0 as the argument; only list choices carry a value.
		resizeListener.onResize(action, 0);
	}

	@Override
	public final void layout() {
		final float gap = Dimens.spacing;
		// Fixed width given to both edge panels: one column plus four units.
		final float stripWidth = Dimens.columnWidth + Dimens.unit * 4.0f;
		BorderLayout layout = new BorderLayout(0f);
		inputHeader.setPreferredWidth(stripWidth);
		meterPanel.setPreferredWidth(stripWidth);

		PaddedBox headerBox = new PaddedBox(inputHeader);
		// Only the side facing the middle gets a gap, so the edges stay flush with the panel.
		headerBox.setPadding(0f).paddingRight = gap;
		layout.left = headerBox.refreshPreferredSize();

		// The weights 0.2, 0.4, 0.2 and 0.2 sum to 1, so the output header gets twice the share of
		// each of the other three.
		BarGroup stripInline = new BarGroup(1);
		stripInline.gap = gap;
		stripInline.addBar(outputStrip, 0.2f);
		stripInline.addBar(outputHeader, 0.4f);
		stripInline.addBar(inputStrip, 0.2f);
		stripInline.addBar(listPanel, 0.2f);
		layout.center = stripInline.computeExtent();

		PaddedBox meterBox = new PaddedBox(meterPanel);
		meterBox.setPadding(0f).paddingLeft = gap;
		layout.right = meterBox.refreshPreferredSize();
		layout.place(x, y, width, height);
	}
}
