package lorviDex.console4;

import lorviDex.module.ModuleStrip;
import lorviDex.routing4.PlayRouting;
import lorviDex.routing4.RoutingBase;
import lorviDex.settings2.Settings;
import lorviDex.urec.UrecControl;

public final class RoutingConsole extends AutoMixConsole {

    public RoutingConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public final void onLoad(Settings settings) {
        // The AutoMixConsole chain attaches its hosts first. UrecControl is attached last, and only
        // when there is a screen.
        super.onLoad(settings);
        if (settings.layoutConfig.ok)
            return;
        mixerSetup.attachHost(new UrecControl(engine, root));
    }

    @Override
    public final RoutingBase createRouting() {
        // PlayRouting replaces the ConsoleRouting inherited from AbstractMixerConsole.
        return new PlayRouting(this, engine);
    }
}
