/*
 * A bindable control tied to one of two boolean flags of the mixer's ChannelCountHolder, enableX
 * or enableY, chosen by a stored mode. The mode sets the label, picks the flag at attach time, is
 * offered as X and Y menu entries and is saved and loaded under the key "src".
 */
package lorviDex.control3;

import lorviDex.binding.BooleanBinding;
import lorviDex.channelcount.ChannelCountHolder;
import lorviDex.config.ConfigMap;
import lorviDex.control.BindableControl;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;

public final class AutomixControl extends BindableControl {
    /**
     * 0 selects enableX; getLabel and attach test only for 0, so any other value selects enableY.
     */
    private int mode = 0;

    public AutomixControl(ControlContext context) {
        super("automix", context);
    }

    @Override
    public final String getLabel()
    {
        if (mode == 0)
            return "Enable X";
        else
            return "Enable Y";
    }


    @Override
    public final void attach(ControlContext context)
    {
        ChannelCountHolder holder = (ChannelCountHolder) context.getSource().mixerSetup.get(ChannelCountHolder.class);

        // A new binding is made on every attach, so the flag bound follows the mode in force at
        // that moment.
        binding = new BooleanBinding(this);
        if (mode == 0)
            binding.bind(holder.enableX);
        else
            binding.bind(holder.enableY);

        super.attach(context);
    }

    @Override
    public final MenuItem buildMenu() {
        MenuItem menu = MenuItem.empty();
        MenuItem item = MenuItem.withLabel("Enable");
        // Same key that save and load use for mode; the child values 0 and 1 match the mode
        // values.
        item.label = "src";

        MenuItem chItem = MenuItem.withLabel("X").setValueText(0);
        chItem.kind = 1;
        item = item.addChild(chItem);

        chItem = MenuItem.withLabel("Y").setValueText(1);
        chItem.kind = 1;
        item = item.addChild(chItem);

        menu.addChild(item);

        return menu;
    }

    @Override
    public final void save(ConfigMap config) {
        config.putInt("src", mode);
    }

    @Override
    public final void load(ConfigMap config) {
        // The current mode serves as default when the key is absent.
        mode = config.getInt("src", mode);
    }
}
