/*
 * A key filter panel that shows an EqPanel of bands with an on toggle beside it, both fed from the
 * session. The constructor selects the track's layer in a DelayBinding and requests calibration.
 * setListing binds the toggle to the first band's primary value and hands all bands to the
 * EqPanel, and invalidate unregisters the binding.
 */
package lorviDex.keyfilter;

import lorviDex.band.Band;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Listing;
import lorviDex.panels.BasePanel;
import lorviDex.sensing.DelayBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.view.EqPanel;

public final class KeyFilterPanel extends BasePanel {

    private final ToggleButton filterButton = new ToggleButton(this.owner, "On");
    private final EqPanel filterList;
    private final DelayBinding filterSettings;

    public KeyFilterPanel(GameRoot owner, MixerBase session, Track track) {
        super(owner);

        setTitle("Key filter");
        filterList = new EqPanel(owner, session, false);
        filterSettings = new DelayBinding(session);
        filterSettings.setSelected(track.layer.index);
        addChild(filterList);
        addChild(filterButton);
        session.getEngine().getControlState().requestCalibrate();
    }

    public final void setListing(Listing listing) {
        Band[] list = listing.bandList();
        // setListing needs at least one band, because an empty array fails on this read.
        Band band = list[0];
        filterButton.bindSourceNoSave(band.primary());
        filterList.setBandsAndColor(list, resources.settings);
    }

    @Override
    public final float heightFor(float width) {
        // Height is capped at five item heights: with width 400 and itemHeight 60, 340 loses to
        // 300.
        return Math.min(width*0.85f, Dimens.itemHeight*5);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Undoes filterSettings' registration after the base teardown.
        filterSettings.unregister();
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        BorderLayout bl = new BorderLayout(Dimens.spacing);
        LinearLayout top = new VerticalLayout(4, Dimens.spacing);
        // A disabled toggle is left out of the column, so the left side is empty.
        if (filterButton.enabled) {
            top.addChild(filterButton);
        }
        bl.left = top.prepare();
        bl.center = filterList;
        bl.place(x, y, width, height);
    }
}
