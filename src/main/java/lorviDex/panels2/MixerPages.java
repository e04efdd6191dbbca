/*
 * Supplies the parts of the console mixer model: a PageFactory for activities, the channel page
 * slots, strip and header panels, filter controls, the channel grid, the listener for selections
 * and the factory for effect panels. Each create method returns a new object for the given root on
 * every call.
 */
package lorviDex.panels2;

import lorviDex.channel6.ChannelLinkPanel;
import lorviDex.channel6.ChannelStrip;
import lorviDex.channel6.ChannelStripPanel;
import lorviDex.channel6.CurvePanel;
import lorviDex.channel6.DynamicsPanel;
import lorviDex.copy2.MixerModel;
import lorviDex.copy2.PasteListener;
import lorviDex.copy2.ProcessorFactory;
import lorviDex.descriptor.Labeled;
import lorviDex.engine.GameEngine;
import lorviDex.filter4.FilterFrequencyControl;
import lorviDex.filter4.FilterResponseControl;
import lorviDex.grid.ColumnLayout;
import lorviDex.menu.Choice;
import lorviDex.mix2.ChannelGrid;
import lorviDex.pages.PageFactory;
import lorviDex.panel2.StripPanel;
import lorviDex.panel2.TrackHeaderPanel;
import lorviDex.slider.SliderBase;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

public final class MixerPages extends MixerModel {
	public MixerPages(GameEngine engine, Labeled mtBinding) {
		super(new PageFactory(engine), mtBinding);
	}

	@Override
	public final Choice[] getSlots() {
		// Slot ids 8 to 14 match the page ids FilterModeWriter maps to section masks. The overview
		// slot passes 6 as its second argument, and the others pass 8. GATE and slot 12 carry a
		// track test, and slot 12's title is bus name 1 in upper case, read on every call.
		return new Choice[] { new Choice(8, 6, "OVERVIEW"),
				new Choice(9, 8, "CONFIG"),
				new Choice(10, 8, "GATE", p -> hasGain(p)),
				new Choice(11, 8, "PEQ"),
				new Choice(12, 8, busInfo.getNameAt(1).toUpperCase(), p -> hasPan(p)),
				new Choice(13, 8, "SENDS"), new Choice(14, 8, "MAIN") };
	}

	/**
	 * True when the track has a gain section. Used as the GATE slot's test.
	 */
	private static boolean hasGain(Track track) {
		return track.gain != null;
	}

	/**
	 * True when the track has a pan section. Used as the test for slot 12.
	 */
	private static boolean hasPan(Track track) {
		return track.pan != null;
	}

	@Override
	public final StripPanel createInput(GameRoot pw) {
		return new ChannelLinkPanel(pw);
	}

	@Override
	public final StripPanel createOutput(GameRoot pw) {
		return new TrackHeaderPanel(pw);
	}

	/**
	 * Both filter controls are built with false as their second argument.
	 */
	@Override
	public final SliderBase createLabel(GameRoot pw) {
		return new FilterResponseControl(pw, false);
	}

	@Override
	public final SliderBase createHeader(GameRoot pw) {
		return new FilterFrequencyControl(pw, false);
	}

	@Override
	public final StripPanel createMeter(GameRoot pw) {
		return new ChannelStripPanel(pw);
	}

	@Override
	public final StripPanel createFader(GameRoot pw) {
		// This is the channel6 DynamicsPanel, not the mix2 one that WidgetFactory returns.
		return new DynamicsPanel(pw);
	}

	@Override
	public final StripPanel createKnob(GameRoot pw) {
		return new CurvePanel(pw);
	}

	@Override
	public final StripPanel createButton(GameRoot pw) {
		return new ChannelStrip(pw);
	}

	@Override
	public final ColumnLayout createEffect(GameRoot pw) {
		return new ChannelGrid(pw);
	}

	@Override
	public final PasteListener getListener() {
		// A new FilterModeWriter on each call; the class has no fields.
		return new FilterModeWriter();
	}

	@Override
	public final ProcessorFactory getTaskFactory() {
		return new WidgetFactory();
	}
}
