/*
 * Split panel of six output-group selectors for AES50 routing: loadGroups gives each one the
 * mixer's input names and binds it to one AES50 source value, and layoutContent hands the whole
 * area to the group.
 */
package lorviDex.lx;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.panel.ChoiceGroup;
import lorviDex.panel.SelectList;
import lorviDex.ui.GameRoot;

public final class Aes50Table extends SplitPanel {
  private final ChoiceGroup groups =
    new ChoiceGroup(owner, new String[] {
      "Out 1-8", "Out 9-16", "Out 17-24", "Out 25-32",
      "Out 33-40", "Out 41-48",
    });

  Aes50Table(GameRoot r, GameEngine context, OptionItem[] routes) {
    super(r, context, routes);
    addChild(groups);
  }

  public final void loadGroups(MixerBase mixer, int start) {
    String[] sources = mixer.routingState.inputNames();
    // Six passes match the six group labels; start shifts into aes50Sources, so start 6 binds
    // options 0..5 to sources 6..11, and aes50Sources needs at least start + 6 entries.
    for (int i = 0; i < 6; i++) {
      SelectList sel = groups.options[i];
      sel.setItems(sources);
      sel.setBinding(mixer.routingState.aes50Sources[i + start]);
    }
  }

  @Override
  public final void layoutContent(float x1, float y1, float x2, float y2) {
    groups.place(x1, y1, x2, y2);
  }
}
