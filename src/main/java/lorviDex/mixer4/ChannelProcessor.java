/*
 * Adds one parameter-marked Value, control, to Channel for subclasses such as Compressor to
 * assign.
 */
package lorviDex.mixer4;

import lorviDex.scene2.Parameter;
import lorviDex.model.Channel;
import lorviDex.observable.Value;

public abstract class ChannelProcessor extends Channel {

    @Parameter
    public Value control;

}
