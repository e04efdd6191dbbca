/*
 * Builds the mixer's view menu and opens the chosen view. buildMenu adds entries under the first
 * child of the inherited menu, and each entry carries a key that getViewIndex maps to a view
 * index. The FX entry gets two numbered children for each automation slot. setOn(true) takes the
 * activity at viewIndex from the controller, points a RackPage at the rack and side encoded in
 * paramValue, and shows it; setOn(false) returns home.
 */
package lorviDex.mixerpage;

import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.effects5.RackPage;
import lorviDex.navactions.OpenViewAction;

public final class MixerPageView extends OpenViewAction {

  public MixerPageView(ControlContext context) {
    super(context);
  }

  /**
   * Adds the channel, FX, show and setup pages to the view menu.
   */
  @Override public final MenuItem buildMenu() {
    MenuItem root = super.buildMenu();
    // The inherited menu must have at least one child, because every entry added here goes under
    // its first child.
    var root2 = (MenuItem) root.children.get(0);
    var childOptions = root2.children;
    var ch = MenuItem.withLabel("Channel");
    ch.label = "id";
    ch.kind = 1;
    var overview = MenuItem.withLabel("Overview");
    overview.valueText = "chov";
    // The result of each addChild call receives the next child, and the last result is the one
    // inserted into the menu.
    var channel = ch.addChild(overview);
    var gate = MenuItem.withLabel("Gate");
    gate.valueText = "chgate";
    channel = channel.addChild(gate);
    var peq = MenuItem.withLabel("PEQ");
    peq.valueText = "chpeq";
    channel = channel.addChild(peq);
    var dynamics = MenuItem.withLabel("Dynamics");
    dynamics.valueText = "chdyn";
    channel = channel.addChild(dynamics);
    var sends = MenuItem.withLabel("Sends");
    sends.valueText = "chsnd";
    // Inserted at position 0 of the first child's list rather than appended.
    childOptions.add(0, channel.addChild(sends));

    var fbk = MenuItem.withLabel("Fbk Detection");
    fbk.valueText = "fbkDet";
    fbk.kind = 1;
    root2.addChild(fbk);

    var racks = MenuItem.withLabel("FX Racks");
    racks.valueText = "fxov";
    racks.kind = 1;
    root2.addChild(racks);
    var fx = MenuItem.withLabel("FX");
    fx.label = "param";
    fx.valueText = "fx";
    fx.kind = 1;
    // Each rack gets an A and a B entry
    int rackTarget = 0;
    // The number of rack entries follows the mixer's FX racks; an empty list leaves FX with no
    // children.
    for (var param : context.getSource().automation.slots) {
      // The slot at position i gets the values 2i for A and 2i+1 for B; for example, the third
      // slot (i = 2) gives 4 and 5.
      fx.addChild(MenuItem.withLabel("A: " + param.label).setValueText(rackTarget));
      fx.addChild(MenuItem.withLabel("B: " + param.label).setValueText(rackTarget +1));
      rackTarget += 2;
    }
    root2.addChild(fx);

    ch = MenuItem.withLabel("Show");
    ch.label = "id";
    ch.kind = 1;
    var cue = MenuItem.withLabel("Cue");
    cue.valueText = "cues";
    var show = ch.addChild(cue);
    var scene = MenuItem.withLabel("Scene");
    scene.valueText = "scenes";
    show = show.addChild(scene);
    var snippets = MenuItem.withLabel("Snippets");
    snippets.valueText = "snippets";
    root2.addChild(show.addChild(snippets));

    var usb = MenuItem.withLabel("USB Player");
    usb.valueText = "usb";
    usb.kind = 1;
    root2.addChild(usb);
    var xlive = MenuItem.withLabel("XLive");
    xlive.valueText = "xlive";
    xlive.kind = 1;
    root2.addChild(xlive);
    var headamps = MenuItem.withLabel("Headamps");
    headamps.valueText = "hasetup";
    headamps.kind = 1;
    root2.addChild(headamps);
    return root;
  }

  @Override public final boolean setOn(boolean right) {
    // Without a controller, neither branch runs and the method returns false.
    if (controller == null) return false;
    if (right) {
      var view = controller.getActivityAt(viewIndex);
      if (view == null) return false;

      if (view instanceof RackPage) {
        // Two entries per rack: even values open side A, odd values side B
        int index = paramValue;
        // Trace: paramValue 5 selects rack 2, page 1; paramValue 4 selects rack 2, page 0.
        int page = index % 2 != 0 ? 1 : 0;
        ((RackPage) view).setRackIndex(index/2);
        ((RackPage) view).setFxPage(page);
      }
      showView(view);
      return true;
    } else {
      // Turning off always returns home and reports true.
      super.returnToHome();
      return true;
    }
  }

  @Override public final int getViewIndex(String s) {
    switch (s) {
      // These keys are the valueText strings set in buildMenu; any other key goes to the inherited
      // lookup.
      case "chov": return 8;
      case "chgate": return 10;
      case "chpeq": return 11;
      case "chdyn": return 12;
      case "chsnd": return 13;
      case "fbkDet": return 39;
      case "fxov": return 25;
      case "fx": return 26;
      case "cues": return 111;
      case "scenes": return 112;
      case "snippets": return 113;
      case "usb": return 118;
      case "xlive": return 123;
      case "hasetup": return 126;
    }
    return super.getViewIndex(s);
  }
}
