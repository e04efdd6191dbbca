/*
 * Keeps a CircuitPanel in step with a channel selection. The view listens to the ChannelSelect,
 * and on each reset it invalidates the panel and updates it with the selected track, the selected
 * index and the mixer. Invalidating the view removes the listener, and value and enabled changes
 * are ignored.
 */
package lorviDex.views;

import lorviDex.control.ControlListener;
import lorviDex.mixer.MixerBase;
import lorviDex.control2.ChannelSelect;
import lorviDex.sends.CircuitPanel;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.menu.DelegatingWidget;

public final class BoundView extends DelegatingWidget implements ControlListener {
  private final ChannelSelect binding;
  private final MixerBase converter;

  public BoundView(GameRoot root, CircuitPanel view,
      ChannelSelect channelSelect, MixerBase mixer) {
    super(root, view);
    binding = channelSelect;
    converter = mixer;
    if (channelSelect != null) {
      channelSelect.addListener(this);
      // Called once at construction so the panel shows the current selection before any change
      // arrives.
      onReset();
    }
  }

  @Override public final void invalidate() {
    super.invalidate();
    if (binding != null) binding.removeListener(this);
  }

  @Override public final void onValueChanged() { }

  @Override public final void onReset() {
    var track = (Track) binding.getSelected();
    int channelIdx = binding.selectedIndex();
    // When no track is selected, the panel is left as it was.
    if (track != null) {
      ((CircuitPanel) target).invalidate();
      ((CircuitPanel) target).update(track, converter, channelIdx);
    }
  }

  @Override public final void onEnabledChanged(boolean enabled) { }
}
