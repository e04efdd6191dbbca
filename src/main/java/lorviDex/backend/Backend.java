/*
 * Wires an X32Device into the console wrapper and supplies two factories: a ViewFactory built from
 * the control context, and MixerPages built from the engine and the wrapper's config.
 */
package lorviDex.backend;

import lorviDex.actions.ActionRegistry;
import lorviDex.wrappers.ConsoleWrapper;
import lorviDex.control.ControlContext;
import lorviDex.factory.ViewFactory;
import lorviDex.copy2.MixerModel;
import lorviDex.engine.GameEngine;
import lorviDex.panels2.MixerPages;
import lorviDex.x32.X32Device;

public final class Backend extends ConsoleWrapper {
	public Backend() {
		super(new X32Device());
	}

	@Override
	public final ActionRegistry createFactory(ControlContext context) {
		return new ViewFactory(context);
	}

	@Override
	public final MixerModel createMeter(GameEngine engine) {
		return new MixerPages(engine, getConfig());
	}
}
