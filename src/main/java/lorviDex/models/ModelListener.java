/*
 * Callback that receives the channel registry of the model the user picked.
 */
package lorviDex.models;

import lorviDex.mixer.ChannelRegistry;

public interface ModelListener {
    public void modelSelected(ChannelRegistry channelTypes);
}
