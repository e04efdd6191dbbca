/*
 * Fills a Sheet with five values keyed at 1 to 5 under the builder's base index and registers each
 * with the clock. It then attaches a FilterSection, which takes 6 and 7 under the same base index.
 * The two classes therefore share one key space, and a new key must avoid 1 to 7.
 */
package lorviDex.envelope;

import lorviDex.label.SendLabelFormatter;
import lorviDex.model.Sheet;
import lorviDex.synth.ChannelBuilderBase;
import lorviDex.synth2.SynthModule;

public final class MasterControls
extends Sheet {
    public MasterControls(ChannelBuilderBase channelBuilderBase) {
        this.heading = ((SynthModule)channelBuilderBase.project).root.createBoolean(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 1), false);
        channelBuilderBase.clock.register(this.heading);
        this.padding = ((SynthModule)channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 2), -384.0f, channelBuilderBase.device.paddingControl);
        channelBuilderBase.clock.register(this.padding);
        // border sits at 5, after footer and height at 3 and 4, even though it is created before
        // them.
        this.border = ((SynthModule)channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 5), -3776.0f, channelBuilderBase.device.borderControl);
        channelBuilderBase.clock.register(this.border);
        this.footer = ((SynthModule)channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 3), 30000.0f, channelBuilderBase.device.footerControl);
        channelBuilderBase.clock.register(this.footer);
        this.height = ((SynthModule)channelBuilderBase.project).root.createFloat(SendLabelFormatter.joinIndexes(channelBuilderBase.params.baseIndex(), 4), 30000.0f, channelBuilderBase.device.heightControl);
        channelBuilderBase.clock.register(this.height);
        this.listing = new FilterSection(channelBuilderBase);
    }

    /**
     * Returns an empty array rather than null, unlike FilterSection.columnLabels.
     */
    @Override
    public final String[] columnNames() {
        return new String[0];
    }
}
