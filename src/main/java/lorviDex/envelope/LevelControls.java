/*
 * Creates the six values of a Channel from the module's value factory and registers each with the
 * builder's clock as soon as it exists. Each key joins the builder's base index with rowHeight()
 * plus an offset from 1 to 6. The offsets are target 1, minValue 2, title 3, unit 4, maxValue 5
 * and source 6, so the order of creation differs from the order of the keys.
 */
package lorviDex.envelope;

import lorviDex.model.Channel;
import lorviDex.label.SendLabelFormatter;
import lorviDex.observable.ValueFactory;
import lorviDex.synth.ChannelBuilderBase;
import lorviDex.synth2.SynthModule;

public final class LevelControls
extends Channel {
    public LevelControls(ChannelBuilderBase channelBuilderBase) {
        ValueFactory valueFactory = ((SynthModule)channelBuilderBase.project).root;
        SendLabelFormatter sendLabelFormatter = channelBuilderBase.params;
        // target is a boolean that defaults to false. If rowHeight() returns 10, its key joins the
        // base index with 11, and the source key joins it with 16.
        this.target = valueFactory.createBoolean(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 1), false);
        channelBuilderBase.clock.register(this.target);
        // Each re-read takes the factory and formatter from the same builder fields as the first
        // read.
        valueFactory = ((SynthModule)channelBuilderBase.project).root;
        sendLabelFormatter = channelBuilderBase.params;
        this.minValue = valueFactory.createFloat(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 2), -384.0f, channelBuilderBase.device.minValueControl);
        channelBuilderBase.clock.register(this.minValue);
        valueFactory = ((SynthModule)channelBuilderBase.project).root;
        sendLabelFormatter = channelBuilderBase.params;
        this.source = valueFactory.createFloat(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 6), 0.0f, channelBuilderBase.device.sourceControl);
        channelBuilderBase.clock.register(this.source);
        valueFactory = ((SynthModule)channelBuilderBase.project).root;
        sendLabelFormatter = channelBuilderBase.params;
        // maxValue is the only integer value, with a default of 40. The others are floats with
        // defaults of -384, 0 and 30000.
        this.maxValue = valueFactory.createInt(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 5), 40, channelBuilderBase.device.maxValueControl);
        channelBuilderBase.clock.register(this.maxValue);
        valueFactory = ((SynthModule)channelBuilderBase.project).root;
        sendLabelFormatter = channelBuilderBase.params;
        this.title = valueFactory.createFloat(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 3), 30000.0f, channelBuilderBase.device.titleControl);
        channelBuilderBase.clock.register(this.title);
        valueFactory = ((SynthModule)channelBuilderBase.project).root;
        sendLabelFormatter = channelBuilderBase.params;
        this.unit = valueFactory.createFloat(SendLabelFormatter.joinIndexes(sendLabelFormatter.baseIndex(), sendLabelFormatter.rowHeight() + 4), 30000.0f, channelBuilderBase.device.unitControl);
        channelBuilderBase.clock.register(this.unit);
    }
}
