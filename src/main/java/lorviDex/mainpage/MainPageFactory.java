/*
 * A binding factory for the main page that adds four controls to those of BaseBinding. create maps
 * the ids "fx", "show", "usbply" and "automix" to new control instances and passes any other id to
 * the base class, getActionCollection lists the same four ids as entries after the base ones, and
 * createPanel wraps the mixer in a ParamResolver.
 */
package lorviDex.mainpage;

import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.binding.BaseBinding;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control3.AutomixControl;
import lorviDex.control3.SnapshotControl;
import lorviDex.control3.UsbPlayerControl;
import lorviDex.holder.Binding;
import lorviDex.mixer.MixerBase;
import lorviDex.modules.EffectModule;
import lorviDex.paramtree.ParamResolver;

public final class MainPageFactory extends BaseBinding {

    public MainPageFactory(ControlContext context)
    {
        super(context);
    }

    @Override
    public final Action create(String id)
    {
        // A switch on a String compares with equals, and a null id throws NullPointerException
        // here.
        switch (id) {
            case "fx":
                // Each call builds a new control sharing this factory's context.
                return new EffectModule(context);
            case "show":
                return new SnapshotControl(context);
            case "usbply":
                return new UsbPlayerControl(context);
            case "automix":
                return new AutomixControl(context);
            default:
                // Unknown ids fall back to the base factory.
                return super.create(id);
        }
    }

    @Override
    public final Binding createPanel(MixerBase mixerBase)
    {
        return new ParamResolver(mixerBase);
    }

    @Override
    public final ActionCollection getActionCollection()
    {
        // The four entries are appended after the base menu items. Their ids are the ones
        // create handles.
        ActionCollection actions = super.getActionCollection();

        ActionItem ai = new ActionItem("Effect", "fx");
        actions.add(ai);
        ai = new ActionItem("Snapshot", "show");
        actions.add(ai);
        ai = new ActionItem("USB Player", "usbply");
        actions.add(ai);
        ai = new ActionItem("Automix", "automix");
        actions.add(ai);
        return actions;
    }
}
