/*
 * Extends ProgressLabel's slider with an ItemStrip and two toggles, a phantom power button and a
 * pad toggle. KeyFilterFactory wires the view: it sets the strip's source, stores the channel-view
 * lifecycle here and registers listener on it, and invalidate removes that listener again. Layout
 * centers the slider and puts a row on the left holding the toggle column and the strip.
 */
package lorviDex.keyfilter;

import lorviDex.bind.LifecycleBase;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.panels.ProgressLabel;
import lorviDex.toggle.PhantomPowerButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.scales.MeterScale;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class KeyFilterView extends ProgressLabel {
    final MixerBase source;
    final ItemStrip keyList;
    /**
     * KeyFilterFactory sets this after construction, and it is null until then, which invalidate
     * allows for.
     */
    LifecycleBase lifecycle;
    final ToggleButton padButton = new PhantomPowerButton(owner);
    final ToggleButton padding = new ToggleButton(owner, "Pad");

    public KeyFilterView(GameRoot owner, MixerBase session, MeterScale config) {
        super(owner);
        source = session;


        // Without a MeterScale the strip reads from the session; with one it gets no session and
        // takes the set's values.
        if (config == null) {
            keyList = new ItemStrip(owner, session);
        } else {
            keyList = new ItemStrip(owner, null);
            keyList.setValues(config);
        }
        addChild(keyList);

        addChild(padButton);
        addChild(padding);
    }

    /**
     * Like the other field initializers, this runs before the constructor body, so the listener
     * already exists when the factory registers it.
     */
    final KeyFilterListener listener = new KeyFilterListener(this, (byte) 0);

    @Override
    public final void invalidate() {
        super.invalidate();
        if (lifecycle != null) {
            lifecycle.removeListener(listener);
        }
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        BorderLayout bl = new BorderLayout(0);
        // Rebuilds ProgressLabel's centered, padded slider here, because this override replaces
        // that layout.
        bl.center = new PaddedBox(slider).setHorizontalPadding(Dimens.rowHeight*4).refreshPreferredSize();

        LinearLayout top = new HorizontalLayout(0, Dimens.spacing);
        top.crossMode = 1;

        LinearLayout inner = new VerticalLayout(0, Dimens.spacing);
        inner.addChild(padButton);
        inner.addChild(padding);
        top.addChild(inner.prepare());

        PaddedBox inner2 = new PaddedBox(keyList);
        // Leaves a gap of three row heights to the right of the strip.
        inner2.paddingRight = Dimens.rowHeight*3;
        top.addChild(inner2.refreshPreferredSize());
        bl.left = top.prepare();

        bl.place(x, y, width, height);
    }

    @Override
    public final void draw(Batch sb, float parentAlpha) {
        super.draw(sb, parentAlpha);
        keyList.draw(sb, parentAlpha);
    }
}
