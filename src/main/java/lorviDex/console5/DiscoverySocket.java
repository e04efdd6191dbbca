/*
 * A UdpChannel created with port 10023, which InfoListener uses for its /info exchange.
 */
package lorviDex.console5;

import lorviDex.io2.UdpChannel;

public final class DiscoverySocket extends UdpChannel
{
    public DiscoverySocket() {
        super(10023);
    }
}
