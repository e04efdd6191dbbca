package lorviDex.platform;

import android.content.Context;
import android.content.res.Configuration;

import lorviDex.listeners.LayoutPresets;

/**
 * Layout preset for the Android platform, chosen by the screen size class.
 */
public final class ScreenLayoutUpdater extends LayoutPresets {

    private final Context context;

    public ScreenLayoutUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void apply() {
        // The mask keeps only the size bits, so other layout flags do not affect the choice.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        float density = context.getResources().getDisplayMetrics().density;

        // For example, a display density of 2.0 with scale 1.5 gives 3.0.
        this.density = density * scale;
        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                applyLarge();
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                applyLarge();
                break;
            // Small, normal and undefined size classes all use the normal preset.
            default:
                applyNormal();
                break;
        }
    }
}
