/*
 * On any change, reloads the insert selector's option labels from the panel's current mixer,
 * ignoring the event arguments; the byte constructor only delegates.
 */
package lorviDex.channel6;

import lorviDex.observable.ValueListener;
import lorviDex.text.NamedValue;

final class StripDataListener implements ValueListener
  {
    final ChannelStripPanel panel;

    private StripDataListener(ChannelStripPanel view0) {
        this.panel = view0;
    }

    @Override
    public final void dataChanged(Object oldvalue, Object newvalue, Object state) {
        String[] labels = this.panel.currentChannel.getChannelLabels();
        this.panel.insertLabel.setOptionLabels(labels);
    }

    StripDataListener(ChannelStripPanel view0, byte b) {
        this(view0);
    }
  }
