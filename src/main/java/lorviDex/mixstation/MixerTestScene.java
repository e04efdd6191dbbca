/*
 * Builds a test panel of mixer controls, each bound to its own throwaway observable value: 10
 * layer buttons inside a scroll pane, 64 channel strips, 16 tick sliders, a 50-item option
 * selector, a percent arc slider and a master fader. The constructor creates and binds them.
 * layout rebuilds a border layout on every call, with the layers on the right, the sliders in the
 * center, the strips across the top, and the fader, selector and percent slider along the bottom.
 * The touch callbacks do nothing, and touchDown returns false for every touch.
 */
package lorviDex.mixstation;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.StretchWrapper;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.ObservableValue;
import lorviDex.parameters.DbScale;
import lorviDex.parameters.LevelParameter;
import lorviDex.settings.SliderSetting;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.selector.OptionSelector;
import lorviDex.slider2.SliderBase;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.ButtonBase;
import lorviDex.toggle.IntButton;

final class MixerTestScene extends GroupPanel {

    public MixerTestScene(GameRoot world) {
        super(world);
        for (int k = 0; k < layers.length; k++) {
            // Each button carries its own index as its value and is labelled "Layer 0" to "Layer
            // 9"; the buttons go into layerList rather than directly into this panel.
            ButtonBase start = layers[k] = new IntButton(world, "Layer " + k, k);
            start.setChecked(k == 10);
            layerList.appendChild(start);
        }

        // One DbScale instance is shared by all 64 strips.
        DbScale source = new DbScale();
        for (int k = 0; k < channelStrips.length; k++) {

            ItemStrip bs = channelStrips[k] = new ItemStrip(world, null);
            bs.setValues(source);
            addChild(bs);
        }

        addChild(spinner);

        addChild(layerList);
        String[] items = new String[50];
        for (int f2 = 0; f2 < items.length; f2++) {
            // The labels run from "Test item with long text0" to "Test item with long text49",
            // with no space before the number.
            items[f2] = "Test item with long text" + f2;
        }
        spinner.bind(ObservableValue.of(0), items);
        spinner.setTitle("Test Spinner");

        addChild(percentSlider);
        percentSlider.bind(ObservableValue.of(0f), new SliderSetting(0f, 100f, 0.1f, 1, "%"),
                "Percent");
        masterFader.bind(ObservableValue.of(0f), new LevelParameter());
        for (int k = 0; k < knobs.length; k++) {
            TickSlider param = new TickSlider(world);
            addChild(param);
            param.bind(ObservableValue.of(0f, new LevelParameter()));
            knobs[k] = param;
        }
        addChild(masterFader);
    }

    /**
     * These initializers run after super(world) returns and before the constructor body, so the
     * arrays and controls already exist when the loops above use them.
     */
    private OptionSelector spinner = new OptionSelector(owner);
    private ScrollPaneBase layerList = new VerticalScrollPane(owner);
    private ArcSlider percentSlider = new ArcSlider(owner);

    private ItemStrip[] channelStrips = new ItemStrip[64];
    private TickSlider[] knobs = new TickSlider[16];
    private SliderBase masterFader = new SliderBase(owner);
    private ButtonBase[] layers = new ButtonBase[10];

    @Override
    public final boolean touchDown(float dx, float dy, int button) {
        return false;
    }

    @Override
    public final void layout() {
        BorderLayout compo = new BorderLayout(Dimens.spacing);
        {
            VerticalLayout list2 = new VerticalLayout(0, Dimens.spacing);
            for (ButtonBase l2 : layers) {
                list2.addChild(l2);
            }
            list2.prepare();
            // The layer buttons sit inside the layerList scroll pane on the right edge, which is
            // as wide as their column.
            layerList.setPreferredWidth(list2.getPreferredSize().x);
            compo.right = new BoundsForwarder(layerList, new StretchWrapper(list2));
        }
        {
            LinearLayout list = new HorizontalLayout(0, Dimens.spacing);
            list.crossMode = 1;
            for (TickSlider param : knobs) {
                list.addChild(param);
            }
            compo.center = list.prepare();
        }
        {
            LinearLayout list = new HorizontalLayout(2, Dimens.spacing);
            for (ItemStrip strip : channelStrips) {
                list.addChild(strip);
            }
            list.prepare();
            // The strip row is 15% of the panel height, for example 120 for a height of 800.
            list.setPreferredHeight(height * 0.15f);
            compo.top = list;
        }
        {
            // The bottom bar gives the fader 0.5 and the nested selector/percent group 0.35.
            // Inside that group the selector takes 0.7 and the percent slider 0.3, and the whole
            // row is 35% of the height, 280 for 800.
            BarGroup list = new BarGroup(2);
            list.addBar(masterFader, 0.5f);
            BarGroup list2 = new BarGroup(1);
            list2.addBar(spinner, 0.7f);
            list2.addBar(percentSlider, 0.3f);
            // The nested group's extent is computed before it is added as a bar of the outer
            // group.
            list.addBar(list2.computeExtent(), 0.35f);
            list.computeExtent();
            list.setPreferredHeight(height * 0.35f);
            compo.bottom = list;
        }
        compo.place(x, y, width, height);
        // The scroll limits are updated only after place has given the pane its bounds.
        layerList.updateLimits();

    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final void touchDragged(float dx, float dy) {
    }

    @Override
    public final void touchUp(float dx, float dy, int index) {
    }

}
