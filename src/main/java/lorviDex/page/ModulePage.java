/*
 * Builds a page's module menu. getActionCollection adds menu items, and create() turns each item's
 * id into a module action built with the page's context. Subclasses such as AutomixPage extend
 * both methods as a pair and fall back to these for ids they don't handle. createPanel is final
 * and always wraps the given mixer in a new MixerSettings.
 */
package lorviDex.page;

import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.binding.BaseBinding;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.holder.Binding;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer7.MixerSettings;
import lorviDex.modules.EffectModule;
import lorviDex.modules.MonitorModule;
import lorviDex.modules.RoutingModule;
import lorviDex.modules.ShowModule;
import lorviDex.modules.TalkbackModule;
import lorviDex.modules.UsbPlayerModule;
import lorviDex.modules.XLiveModule;

public class ModulePage extends BaseBinding {
    public ModulePage(ControlContext context) {
        super(context);
    }

    @Override
    public Action create(String id) {
        // These ids must match the ids given to the menu items in getActionCollection. Unknown ids go to the
        // superclass.
        switch (id) {
            case "show" -> {
                return new ShowModule(context);
            }
            case "talkback" -> {
                return new TalkbackModule(context);
            }
            case "fx" -> {
                return new EffectModule(context);
            }
            case "usbply" -> {
                return new UsbPlayerModule(context);
            }
            case "monitor" -> {
                return new MonitorModule(context);
            }
            case "xLive" -> {
                return new XLiveModule(context);
            }
            case "routing" -> {
                return new RoutingModule(context);
            }
            default -> {
                return super.create(id);
            }
        }
    }

    @Override
    public ActionCollection getActionCollection() {
        // Entries from BaseBinding are kept, and this class only adds to them.
        ActionCollection actions = super.getActionCollection();
        actions.add(new ActionItem("Monitor", "monitor"));
        // Monitor and Effect keep their default weight, while the other five entries added here
        // are set to 3.
        ActionItem talkBack = new ActionItem("Talkback", "talkback");
        talkBack.weight = 3;
        actions.add(talkBack);
        actions.add(new ActionItem("Effect", "fx"));
        ActionItem showButton = new ActionItem("Show", "show");
        showButton.weight = 3;
        actions.add(showButton);
        ActionItem usbPly = new ActionItem("USB Player", "usbply");
        usbPly.weight = 3;
        actions.add(usbPly);
        ActionItem xLive = new ActionItem("XLive", "xLive");
        xLive.weight = 3;
        actions.add(xLive);
        ActionItem routing = new ActionItem("Routing", "routing");
        routing.weight = 3;
        actions.add(routing);
        return actions;
    }

    /**
     * Being final, this keeps every subclass page on the same MixerSettings panel.
     */
    @Override
    public final Binding createPanel(MixerBase mixer) {
        return new MixerSettings(mixer);
    }
}
