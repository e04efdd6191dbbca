/*
 * Writes FALSE to its held link value, with itself as sender, when clicked as the dialog's No
 * action.
 */
package lorviDex.channel6;

import lorviDex.listeners.ClickListener;
import lorviDex.observable.Value;

final class LinkNoListener implements ClickListener
  {
    final Value value;
    final ChannelLinkPanel panel;

    LinkNoListener(ChannelLinkPanel view0, Value value2) {
        this.panel = view0;
        this.value = value2;
    }

    @Override
    public final void onClick(int button) {
        this.value.setValue(Boolean.FALSE, this);
    }
  }
