package lorviDex.mix2;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.chart.LinearLayout;
import lorviDex.compressor.DynamicsEffectBase;
import lorviDex.scales.MeterScale;
import lorviDex.knob.ItemStrip;
import lorviDex.ui.GameRoot;
import lorviDex.parameters.DbScale;

/**
 * DynamicsEffectBase with four meter strips: two ahead of the inner view, two after it.
 */
final class InnerStackPanel extends DynamicsEffectBase {

    private final ItemStrip inputKnob  = new ItemStrip(owner, null);
    private final ItemStrip outputKnob = new ItemStrip(owner, null);
    private final ItemStrip mixKnob = new ItemStrip(owner, null);
    private final ItemStrip levelKnob     = new ItemStrip(owner, null);

    public InnerStackPanel(GameRoot root, MeterScale p) {
        super(root, p);
        addChild(inputKnob);
        addChild(mixKnob);
        addChild(outputKnob);
        addChild(levelKnob);
        // One DbScale is shared by all four strips until loadData gives each strip its own meter
        // output.
        DbScale dDbScale = new DbScale();
        inputKnob.setValues(dDbScale);
        outputKnob.setValues(dDbScale);
        mixKnob.setValues(dDbScale);
        levelKnob.setValues(dDbScale);
    }

    /** Binds the page, then the meter strips and the inner view to the layer for the given index. */
    public final void loadData(Parameter pp, AbstractLayer layer, int tab) {
        // delegate layout + bind to DynamicsEffectBase
        super.layoutControls(pp, false);

        // There are four outputs per tab: input +0, mix +1, output +2, level +3. Tab 2 reads
        // outputs 8–11.
        int slotBase = tab << 2;
        inputKnob.setSource(layer.outputs[slotBase]);
        mixKnob.setSource(layer.outputs[slotBase+1]);
        outputKnob.setSource( layer.outputs[slotBase+2]);
        levelKnob.setSource(layer.outputs[slotBase+3]);
        // The buffer offset steps by 10 per tab, so tab 3 loads from 30.
        inner.setSource(layer.buffer, tab * 10);
    }

    // ── DynamicsEffectBase abstract methods ──────────────────────────────────

    @Override
    public final void addHead(LinearLayout s) {
        // The head is input then mix, placed ahead of the inner view.
        s.addChild(inputKnob);
        s.addChild(mixKnob);

    }

    @Override
    public final void addTail(LinearLayout s) {
        // The tail is the inner view, then the output and level strips.
        s.addChild(inner);
        s.addChild(outputKnob);
        s.addChild(levelKnob);
    }
}
