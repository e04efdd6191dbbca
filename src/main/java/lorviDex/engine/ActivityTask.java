/*
 * Rebuilds the stage with a fresh ColorTheme, then frees the old theme's resources, resizes and
 * calls back.
 */
package lorviDex.engine;

import lorviDex.gl.AppContext;
import lorviDex.ui.GameRoot;
import lorviDex.theme.ColorTheme;

final class ActivityTask extends GameTask {
    final GameEngine engine;
    final Callback callback;

    ActivityTask(GameEngine tokens, Callback token) {
        engine = tokens;
        callback = token;
    }

    @Override
    protected final void execute() {
        engine.platform.apply();
        // As at create: the old stage's input listener goes before the new stage registers.
        AppContext.input.reset();
        GameRoot sys = engine.world;
        // The old theme is kept so its resources are disposed only after createMixer has built the
        // new stage.
        ColorTheme mixModel = sys.mixModel;
        GameRoot main2 = sys;
        main2.mixModel = new ColorTheme();
        sys.createMixer();
        mixModel.resources.dispose();
        sys.resizeToScreen();
        callback.onDone();
    }
}
