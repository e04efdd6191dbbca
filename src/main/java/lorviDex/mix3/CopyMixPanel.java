/*
 * Lets the user pick a source and a destination mix from the mixer's channel names, each selector
 * bound to its own index value. The Copy button only logs a notice and does not read the
 * selections. The Listener callbacks close the progress panel when one exists. onStart also closes
 * this panel, while onStop and onName log a message.
 */
package lorviDex.mix3;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.ui.GameRoot;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.option.Listener;
import lorviDex.panel.SelectList;
import lorviDex.panels.BasePanel;
import lorviDex.panels.TextPanel;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;

/** Dialog to pick a source and a destination mix to copy; copying itself is only available in the pro version */
public final class CopyMixPanel extends BasePanel implements Listener, ClickListener
{
	private final Label sourceLabel = new Label(owner, "Source");
	private final Label destLabel   = new Label(owner, "Destination");
	private final IntButton copyButton = new IntButton(owner, "Copy", 1);
	private final Value          sourceIndex;
	private final Value          destIndex;
	private final MixerBase      mixer;
	private final SelectList     sourceSelector;
	private final SelectList     destSelector;
	private       TextPanel      progress;

	public CopyMixPanel(GameRoot context, MixerBase mixer)
	{
		super(context);
		// Both selections start at index 0, so source and destination begin equal.
		sourceIndex = ObservableValue.of(0);
		destIndex = ObservableValue.of(0);
		setTitle("Copy Mix");
		this.mixer = mixer;
		copyButton.onClickListener = this;
		// Both selectors share the same name array, so equal indices refer to the same channel.
		String[] list = mixer.getChannelNames(true);
		sourceSelector = new SelectList(context);
		destSelector = new SelectList(context);
		sourceSelector.setItems(list);
		destSelector.setItems(list);
		sourceSelector.setBinding(sourceIndex);
		destSelector.setBinding(destIndex);
		addChild(destLabel);
		addChild(sourceLabel);
		addChild(sourceSelector);
		addChild(destSelector);
		addChild(copyButton);
	}

	@Override
	public final void layoutChildren(float left, float top, float width, float height)
	{
		BorderLayout wrapper = new BorderLayout(Dimens.spacing);
		BorderLayout p1Layout = new BorderLayout(0);
		p1Layout.top = sourceLabel;
		p1Layout.center = sourceSelector;
		BorderLayout p2Layout = new BorderLayout(0);
		p2Layout.top = destLabel;
		p2Layout.center = destSelector;
		// Source and destination columns get equal width, each with its label above its list, and
		// the Copy button sits along the bottom.
		BarGroup bars = new BarGroup(1);
		bars.addBar(p1Layout, 1);
		bars.addBar(p2Layout, 1);
		bars.computeExtent();
		wrapper.center = bars;
		wrapper.bottom = copyButton;
		wrapper.place(left, top, width, height);
	}

	@Override
	public final void onStart()
	{
		// progress may be null here, so each callback checks before closing it.
		if (progress != null)
			progress.close();
		close();
	}

	@Override
	public final void onStop()
	{
		if (progress != null)
			progress.close();
		LogFacade.log("Timeout while copying", 0);
	}

	@Override
	public final void onName(String name)
	{
		if (progress != null)
			progress.close();
		LogFacade.log("Error: " + name, 0);
	}

	@Override
	public final void onClick(int i)
	{
		// Copy only logs this notice; the bound indices are not used.
		LogFacade.log("Only available in pro version", 0);
	}

	@Override
	public final float heightFor(float totalWidth)
	{
		// Height follows the width at a fixed 0.9 ratio.
		return 0.9f * totalWidth;
	}
}
