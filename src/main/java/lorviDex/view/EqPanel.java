/*
 * Lays out a header row of band controls above an EqCurveView, all tied to one shared band index
 * Value. When the index changes, from the triangle toggles or from a handle the curve view
 * selects, the three arc sliders and the filter selector are rebound to that band's values.
 * bandsArray must be set through setBandsAndColor before the index changes or a toggle is clicked,
 * since dataChanged and onClick read it. layout builds a new header layout on each call and gives
 * the remaining height to the curve view, with the averaging bars over its plot area.
 */
package lorviDex.view;

import lorviDex.band.Band;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.menu.TriangleWidget;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.rta3.AveragingBars;
import lorviDex.selector.OptionSelector;
import lorviDex.settings2.Settings;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.ScrollToggle;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

/**
 * Panel arrangement of an {@link EqCurveView}
 */
public final class EqPanel extends GroupPanel implements ValueListener, ClickListener {

	private final MixerBase source;

	private final AveragingBars filterPanel;
	private final OptionSelector filterLabel;
	private final ArcSlider gainBand, freqBand, qBand;

	private final ToggleButton lowCutControl, highCutControl;
	private final HighlightWidget typeSelector;
	/**
	 * Starts at 0 and is shared with the curve view through bindData, so both sides follow one
	 * selection.
	 */
	private final Value bandIndex = ObservableValue.of(0);
	private Band[] bandsArray;

	public final EqCurveView curveView;

	public EqPanel(GameRoot pl, MixerBase source, boolean numbered) {
		super(pl);
		this.source = source;
		filterPanel = new AveragingBars(owner);
		filterLabel = new OptionSelector(owner, "Filter");
		gainBand = new ArcSlider(owner);
		freqBand = new ArcSlider(owner);
		qBand = new ArcSlider(owner);

		lowCutControl = new ScrollToggle(owner, -1, new TriangleWidget(owner, 0));
		highCutControl = new ScrollToggle(owner, 1, new TriangleWidget(owner, 1));
		typeSelector = new HighlightWidget(owner);

		// Creates the curve view without a background fill, with averaging on, a readout only when
		// numbered, 80 buckets, and band colors from the source's bus sources.
		curveView = new EqCurveView(pl, false, true, numbered, 80, source.channelTypes.busSources);

		bandIndex.addListener(this);
		// Both toggles report to onClick, which steps the index back or forward.
		lowCutControl.onClickListener = highCutControl.onClickListener = this;

		addChild(typeSelector);
		addChild(filterPanel);
		addChild(gainBand);
		addChild(freqBand);
		addChild(qBand);
		addChild(filterLabel);
		addChild(lowCutControl);
		addChild(highCutControl);
		addChild(curveView);
	}

	@Override
	public final void dataChanged(Object data, Object origin, Object ground) {
		Integer i = (Integer) data;

		// All four controls are released first so none stays bound to the previous band.
		filterLabel.invalidate();
		gainBand.invalidate();
		qBand.invalidate();
		freqBand.invalidate();

		if (i < bandsArray.length) {
			Band band = bandsArray[i];

			gainBand.bindItem(band.range());
			freqBand.bindItem(band.secondary());
			qBand.bindItem(band.tertiary());
			filterLabel.bind(band.limit(), band.bandSet());
		} else {
			gainBand.setEnabled(false);
			freqBand.setEnabled(false);
			qBand.setEnabled(false);
			filterLabel.setEnabled(false);
		}
	}

	public EqPanel(GameRoot pl, MixerBase source) {
		this(pl, source, true);
	}

	public final void setBandsFrom(Track track, Settings settings) {
		setBandsAndColor(track.slots(), settings);
	}

	public final void setBandsAndColor(Band[] bands, Settings settings) {
		this.bandsArray = bands;

		// The curve view is bound to the index before setBands, so its selection listener is in
		// place when the index is written below.
		curveView.bindData(bandIndex);
		curveView.setBands(bands, this.source.levelSource);

		filterPanel.bind(this.source, settings);

		int curValue = (int) bandIndex.getValue();

		// A kept index past the new band count falls back to band 0.
		if (curValue >= bands.length) {
			curValue = 0;
		}

		// The write uses this panel as origin, and the curve view's SelectionListener skips only
		// the curve view's own origin, so the curve view can take up the selection.
		bandIndex.setValue(curValue, this);

		enabled = true;
	}

	@Override
	public final void layout() {
		float pad = Dimens.padding;

		//header
		LinearLayout headLayout = new HorizontalLayout(0, pad * 3);
		headLayout.crossMode = 2;

		headLayout.addChild(lowCutControl);
		headLayout.addChild(filterLabel);

		headLayout.addChild(gainBand);
		headLayout.addChild(qBand);
		headLayout.addChild(freqBand);

		headLayout.addChild(highCutControl);

		headLayout.prepare();

		// The header row is 1.1 times the toggle's preferred height.
		headLayout.setPreferredHeight(lowCutControl.getPreferredSize().y * 1.1f);

		FitWrapper contentLayout = new FitWrapper(headLayout);

		BoundsForwarder headRuleSizer = new BoundsForwarder(new PaddedBox(contentLayout).refreshPreferredSize(), typeSelector);

		float headHeight = headRuleSizer.getPreferredSize().y;
		// Example: height 600, header 80 and pad 10 give a curve height of 510 with the header at
		// y+520, 80 tall.
		float curveHeight = height - headHeight - pad;

		float top = y + curveHeight + pad;
		headRuleSizer.place(x, top, width, y + height - top);

		curveView.place(x, y, width, curveHeight);
		// Uses the curve view's plot area fields, which its layout sets from the backdrop.
		filterPanel.place(curveView.left, curveView.top, curveView.width2, curveView.height2);
	}

	@Override
	public final void onClick(int opt) {
		// -1 steps back and any other value steps forward, both wrapping around; with 3 bands, -1
		// from 0 gives 2 and +1 from 2 gives 0.
		if (opt == -1) {
			int val = (int) bandIndex.getValue() - 1;
			if (val < 0) {
				val = bandsArray.length - 1;
			}

			bandIndex.setValue(val, this);
		} else {
			int val = (int) bandIndex.getValue() + 1;
			if (val >= bandsArray.length) {
				val = 0;
			}

			bandIndex.setValue(val, this);
		}
	}

	@Override
	public final LayoutItem createDrawable() {
		return null;
	}
}
