/*
 * Abstract bundle of model-specific factories: a subclass passes two shared descriptors
 * (mixerInfo, busInfo) to the constructor and implements the abstract methods. Those methods
 * supply the paste listener, the slot choices, header and label sliders, the channel strip panels,
 * an effect column layout and the processor factory.
 */
package lorviDex.copy2;

import lorviDex.activity.ActivityFactory;
import lorviDex.ui.GameRoot;
import lorviDex.descriptor.Labeled;
import lorviDex.grid.ColumnLayout;
import lorviDex.menu.Choice;
import lorviDex.panel2.StripPanel;
import lorviDex.slider.SliderBase;

/** Bundle of factories that are specific to a particular mixer model */
public abstract class MixerModel
{
	/**
	 * Final and public, so callers read these descriptors directly and they never change after
	 * construction.
	 */
	public final ActivityFactory mixerInfo;
	public final Labeled busInfo;

	protected MixerModel(ActivityFactory mixerInfo, Labeled busInfo)
	{
		this.mixerInfo = mixerInfo;
		this.busInfo = busInfo;
	}

	public abstract PasteListener getListener();

	public abstract Choice[] getSlots();

	public abstract SliderBase createHeader(GameRoot context);

	public abstract SliderBase createLabel(GameRoot context);

	public abstract StripPanel createInput(GameRoot se);

	public abstract StripPanel createMeter(GameRoot se);

	public abstract StripPanel createFader(GameRoot se);

	public abstract StripPanel createKnob(GameRoot se);

	public abstract StripPanel createButton(GameRoot se);

	public abstract ColumnLayout createEffect(GameRoot se);

	public abstract StripPanel createOutput(GameRoot se);

	public abstract ProcessorFactory getTaskFactory();
}
