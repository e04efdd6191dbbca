/*
 * Prepares an offline mixer for a chosen model and opens it once the session service is ready. A
 * model arrives either through onClick, where the value indexes the device's alias list, or
 * through a direct call to begin. begin stores the mixer and its freshly loaded settings in
 * fields, then registers this object with withSession so that serviceReady can read them.
 * serviceReady must therefore follow begin. It initializes the session with those fields, hands
 * the settings to the host and switches to activity 6, or shows an error dialog and stays put if a
 * channel is unavailable.
 */
package lorviDex.mixstation;

import lorviDex.engine.GameEngine;
import lorviDex.error.ChannelUnavailableException;
import lorviDex.firmware.Device;
import lorviDex.launcher.LauncherSettings;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.panels.MessageDialog;
import lorviDex.selection2.ScopeList;
import lorviDex.session.Connection;
import lorviDex.session2.MixerSession;
import lorviDex.session3.ServiceListener;
import lorviDex.session3.SessionProvider;
import lorviDex.settings2.Settings;
import lorviDex.settings5.RestrictionPolicy;
import lorviDex.storage.FileStorage;

import java.io.FileNotFoundException;
import java.io.IOException;

final class MixTargetLoader implements ClickListener, ServiceListener {

    private MixerBase target;
    private Settings settings;
    final GameEngine host;

    private final LauncherSettings mixState;
    private final ScopeList mixParams;
    final Device models;

    MixTargetLoader(GameEngine root, LauncherSettings mixState, ScopeList mixParams, Device models) {
        super();
        host = root;
        this.mixState = mixState;
        this.mixParams = mixParams;
        this.models = models;
    }

    @Override
    public final void onClick(int value) {
        // The click value is an index into getAliases(), the same array the model selection panel
        // lists.
        MixerBase i = models.openByName(models.getAliases()[value], null, true);
        begin(i);
    }

	final void begin(MixerBase mixer) {
		target = mixer;
		settings = new Settings();
		try {
			FileStorage r = new FileStorage(mixer.channelTypes);
			// A missing settings file is ignored, so the new Settings keep their defaults; any
			// other read error is only logged with the factory name.
			settings.loadRestricted(r, new RestrictionPolicy(host.host));
		} catch(FileNotFoundException permission) {
		} catch(IOException error) {
			LogFacade.log("Could not load settings for "
					+ mixer.getFactory().getName(), 0);
		}

		Connection i = mixer.getHost();
		mixer.attachHost(i);
		i.init(mixer, null);
		host.host.onResume2();
		host.host.withSession(this);
	}

	@Override
	public final void serviceReady(SessionProvider results) {
		results.connect(mixState, host);
		MixerSession s = results.getSession();
		try {
			s.initialize(settings, target, mixParams);
			// The settings reach the host only after initialize succeeds.
			host.host.setSettings(settings);
		} catch(ChannelUnavailableException error) {
			MessageDialog.createError(host.world, "Mix target error",
					error.getMessage()).show();
			return;
		}
		GameEngine.setFrameRate(settings.colorScheme);
		host.switchActivity(host.getActivityAt(6),
				false);
	}
}
