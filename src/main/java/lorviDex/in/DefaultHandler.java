package lorviDex.in;

import lorviDex.peak.ControlState;
import lorviDex.peak.DefaultControlState;

public final class DefaultHandler extends BaseHandler {
    private final ControlState codec = new DefaultControlState();

    public DefaultHandler() {
        super();
    }

    /**
     * Always returns the same instance, made once with this handler.
     */
    @Override
    public final ControlState getControlState() {
        return this.codec;
    }
}
