/*
 * Extends DerivedConsole. On load it can add an AutoMix host after the inherited hosts. It also
 * fixes AutomixPage as the processor, AutoDynamics as the per-track route and MuteControl as the
 * layout builder.
 */
package lorviDex.console4;

import lorviDex.action.ActionList;
import lorviDex.automix.AutoMix;
import lorviDex.control.ControlContext;
import lorviDex.gm.AutoDynamics;
import lorviDex.mixer8.MixerBase;
import lorviDex.mixer8.MuteControl;
import lorviDex.model.Channel;
import lorviDex.module.ModuleStrip;
import lorviDex.page.AutomixPage;
import lorviDex.params.Request;
import lorviDex.settings2.Settings;
import lorviDex.track.Track;

public class AutoMixConsole extends DerivedConsole {

    public AutoMixConsole(ModuleStrip module) {
        super(module);
    }

    @Override
    public void onLoad(Settings settings) {
        super.onLoad(settings);
        // When layoutConfig.ok is set, BaseConsole.onLoad has already skipped its screen hosts,
        // and this early return skips the automix host as well.
        if (settings.layoutConfig.ok)
            return;
        // Reads the engine's amix flag, passing Boolean.FALSE as the default; only a true value
        // attaches AutoMix, placed after every host the superclass chain added.
        boolean loadAutomix = ((Boolean) getFactory().getEngine().get("amix", Boolean.FALSE, Boolean.class)).booleanValue();
        if (loadAutomix)
            mixerSetup.attachHost(new AutoMix(engine, this));
    }

    @Override
    public final ActionList createProcessor(ControlContext context) {
        return new AutomixPage(context);
    }

    @Override
    public final Channel createRoute(Track track, Request request, boolean parentView) {
        return new AutoDynamics(track.layer.label, request, parentView, track);
    }

    @Override
    public final MixerBase createLayoutBuilder() {
        return new MuteControl(engine, this);
    }
}
