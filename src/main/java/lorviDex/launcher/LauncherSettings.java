/*
 * Holds launcher options as tagged public fields with defaults and persists them through the
 * SettingsStore base class to the file named by getFileName. serialize and load call the base
 * class first, then write or read the untagged extraSettings object under the key "extra".
 */
package lorviDex.launcher;

import lorviDex.annotation.Tag;
import lorviDex.devson.DevsonObject;
import lorviDex.error.QuietException;
import lorviDex.settings2.SettingsStore;

/**
 * These are the settings of the launcher.
 */

public final class LauncherSettings extends SettingsStore {
    @Tag("eulaAccepted")
    public boolean eulaAccepted;

    @Tag("uiScale")
    public float uiScale = 1f;

    @Tag("powerSavingMode")
    public int powerSavingMode = 1;

     @Tag("launchCounter")
    public int launchCounter = 0;

    @Tag("defaultIPAddress")
    public String defaultIPAddress = "192.168.1.5";

    /**
     * 0xFFFFFFFF is the int -1 in two's complement.
     */
    @Tag("defaultMixAccessSpinnerSelection")
    public int defaultMixAccessSpinnerSelection = 0xFFFFFFFF;

    @Tag("detectConnectionLosses")
    public boolean detectConnectionLosses = true;

    @Tag("busProcessing")
    public boolean busProcessing = false;

    @Tag("skipConsoleSync")
    public boolean skipConsoleSync = false;

    @Tag("autoRecon")
    public boolean autoRecon = true;

    public DevsonObject extraSettings = new DevsonObject();

    //-------------------------------
    // PARENT
    //-------------------------------

    @Override
    public final String getFileName() {
        return "launcherSettings.dson";
    }

    //-------------------------------
    // DEVSON
    //-------------------------------

    @Override
    public final DevsonObject serialize() {
        DevsonObject json = super.serialize();
        json.setObject("extra", extraSettings);
        return json;
    }

    @Override
    public final void load(DevsonObject json, boolean wasError) throws QuietException {
        super.load(json, wasError);
        // If getDevsonObject gives null, an empty object replaces it, so extraSettings is not null
        // after load.
        extraSettings = json.getDevsonObject("extra");
        if (extraSettings == null) extraSettings = new DevsonObject();
    }

    /**
     * The empty body means the base class version of readFields is not called for this class.
     */
    @Override
    public final void readFields(DevsonObject json) {}
}
