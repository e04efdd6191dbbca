/*
 * Settings for the whole app, read from and written to settings.dson in a storage folder. Tagged
 * fields are filled by the reflective binder in SettingsStore, while the two observable flags and
 * the "extra" object are read and written by hand. Loading goes through loadRestricted, which
 * reads the file and calls loadSettings. There, older data is upgraded in readFields before
 * binding, then the restrictor runs and finally every entry in listeners is told of the new data.
 * serialize adds the hand-kept keys to the output of the base class.
 */
package lorviDex.settings2;

import lorviDex.annotation.Tag;
import lorviDex.devson.DevsonObject;
import lorviDex.error.QuietException;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.selection2.ScopeSelection;
import lorviDex.storage.FileStorage;
import lorviDex.upgrade2.BooleanConverter;
import lorviDex.upgrade2.FirstValueConverter;
import lorviDex.upgrade2.IntReplaceConverter;
import lorviDex.upgrade2.UpgradeRunner;
import lorviDex.upgrade2.VersionedUpgrade;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings.
 */
public final class Settings extends SettingsStore {

    /**
     * Ratios picked by ratioIndex through getRatio; with the default index 0 the result is 0.9f.
     */
    private static final float[] ratios = new float[]{
            0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f};

    /**
     * Index into {@link #ratios}.
     */
    @Tag(value = "ffR")
    private static int ratioIndex;

    /**
     * Indexes KnobConfig.knobRatioTable, not ratios; the default of 4 gives 1.0f. Being static, it
     * is shared by all Settings instances.
     */
    @Tag(value = "peqPinchRatios")
    private static int pinchIndex = 4;

    /**
     * Current screen mode.
     */
    @Tag(value = "screenMode")
    public int screenMode;


    // ========================================================================
    // State
    // ========================================================================

    /**
     * Selected scopes.
     */
    public ScopeSelection layoutConfig;
    /**
     * GEQ fullscreen enabled.
     */
    @Tag(value = "geqFullscreen")
    public boolean fullscreen;
    /**
     * Extra settings stored under "extra".
     */
    public DevsonObject extraSettings = new DevsonObject();

    /**
     * Peak hold for meters, in dB.
     */
    @Tag(value = "peakHolddB")
    public int peakHoldDb = 3;

    /**
     * Whether a tap on an effect opens the popup.
     */
    @Tag(value = "fxTapPopup")
    public boolean fxTapPopupEnabled = false;

    /**
     * Whether layers are used for channel switching.
     */
    @Tag(value = "useLayersForChannelSwitching")
    public boolean layersForChannelSwitching = false;

    /**
     * Mute group labels.
     */
    @Tag(value = "mutegroupLabels")
    public String[] muteGroupLabels = new String[]{"1", "2", "3", "4", "5", "6"};

    /**
     * These two flags carry no tag; loadSettings reads them from "mE" and "ffE" and serialize
     * writes them back under the same keys.
     */
    public Value muteEnabled = ObservableValue.of(false);

    public Value faderFlashEnabled = ObservableValue.of(false);

    /**
     * RTA averaging selection.
     */
    @Tag(value = "rtaAveraging")
    public int rtaAveraging = 1;

    /**
     * Visibility of the gate timeline.
     */
    @Tag(value = "showGateTimeline")
    public boolean showGateTimeline = true;

    /**
     * Visibility of the dynamics timeline.
     */
    @Tag(value = "showDynamicsTimeline")
    public boolean showDynamicsTimeline = true;

    /**
     * RTA offset.
     */
    @Tag(value = "rtaO")
    public float rtaOffset = 0.0f;

    @Tag(value = "fbtSource")
    public int fbtSource = 0;

    @Tag(value = "fbtTarget")
    public int fbtTarget = 0;

    @Tag(value = "fbtSensitivity")
    public float feedbackThreshold = 0.05f;

    // ========================================================================
    // Knob/encoder
    // ========================================================================

    /**
     * Knob settings.
     */
    @Tag(value = "knobSettings")
    public KnobConfig knobSettings = new KnobConfig();

    /**
     * Mixer slider settings.
     */
    @Tag(value = "mixerSliderSettings")
    public KnobConfig mixerSliderSettings = new KnobConfig();

    @Tag(value = "popgroups")
    public boolean popGroups = false;

    @Tag(value = "showMeterbridge")
    public boolean showMeterbridge = false;

    @Tag(value = "showFdrMeterbridge")
    public boolean showFdrMeterbridge = true;

    @Tag(value = "showChannelStatusBar")
    public boolean showChannelStatusBar = true;

    @Tag(value = "chBtnC")
    @Unsaved
    public int chBtnC = 1;

    @Tag(value = "chBtnLC")
    @Unsaved
    public int chBtnLC = 2;

    @Tag(value = "showSolo")
    public boolean showSolo = false;

    @Tag(value = "showPan")
    public boolean showPan = true;

    @Tag(value = "showPEQ")
    public boolean showPEQ = false;

    @Tag(value = "showChsGainSlider")
    public boolean showChsGainSlider = false;

    /**
     * Shows GR dyn meter
     */
    @Tag(value = "showGRDynMeter")
    public boolean showGRDynMeter = true;

    /**
     * Shows GR gate meter
     */
    @Tag(value = "showGRGateMeter")
    public boolean showGRGateMeter = true;

    /**
     * Shows flashing sends on fader
     */
    @Tag(value = "flashingSendsOnFader")
    public boolean flashingSendsOnFader = false;

    @Tag(value = "sofBg")
    public boolean sofBg = false;

    /**
     * Highlight selected channels
     */
    @Tag(value = "hlSelCh")
    public boolean hlSelCh = false;

    @Tag(value = "showSoF")
    public boolean showSoF = true;

    @Tag(value = "showSoFMS")
    public boolean showSoFMS = true;

    @Tag(value = "chFdrT")
    private int chFdrT = 0;

   @Tag(value = "lockOrientation")
    public int lockOrientation = 0;

    @Tag(value = "colorScheme")
    public int colorScheme = 0;

    @Tag(value = "usbMidi")
    public int usbMidi = 0;

    @Tag(value = "autosaveLayer")
    public boolean autosaveLayer = true;

    @Tag(value = "2fdtAction")
    public boolean twoFdtAction = true;

    // ========================================================================
    // Listeners
    // ========================================================================

    public final List<ValueListener> listeners = new ArrayList<>();

    /**
     * An index outside the table falls back to entry 4, so a stored -1 or 13 still yields 1.0f
     * rather than an exception.
     */
    public static float getPinchRatio() {
        if (pinchIndex >= 0 && pinchIndex < KnobConfig.knobRatioTable.length) {
            return KnobConfig.knobRatioTable[pinchIndex];
        } else {
            return KnobConfig.knobRatioTable[4];
        }
    }

    /**
     * An index outside 0..7 falls back to ratios[2], which is 0.7f.
     */
    public static float getRatio() {
        if (ratioIndex >= 0 && ratioIndex < ratios.length) {
            return ratios[ratioIndex];
        } else {
            return ratios[2];
        }
    }

    /**
     * getTyped is given each flag's current value as its fallback. The flags are set before the
     * tagged fields are bound, so they are updated even when binding fails.
     */
    public final void loadSettings(DevsonObject source, Restrictor restrictor) throws QuietException {
        // Misc state
        this.muteEnabled.setValue(source.getTyped("mE", this.muteEnabled.getValue(), Boolean.class), null);
        this.faderFlashEnabled.setValue(source.getTyped("ffE", this.faderFlashEnabled.getValue(), Boolean.class), null);
        // The work in the finally block runs even if binding throws QuietException. Extra data,
        // the restrictor and the listeners are therefore handled before the exception reaches the
        // caller.
        try {
            load(source, true);
        } finally {
            // A source without an "extra" object leaves a new empty one rather than null, so
            // serialize always has an object to write.
            extraSettings = source.getDevsonObject("extra");
            if (extraSettings == null) {
                extraSettings = new DevsonObject();
            }
            // The restrictor sees the fully bound fields and runs before any listener is notified,
            // so listeners only observe restricted values.
            restrictor.restrict(this);

            // Notify all listeners of loaded data
            for (ValueListener l : listeners) {
                // The settings object is passed as all three arguments of the change callback.
                l.dataChanged(this, this, this);
            }
        }
    }

    @Override
    public final DevsonObject serialize() {
        // The base class adds modelVersion unless reflective serialization fails. In that case it
        // returns an empty object, and the keys added here do not stop save from refusing it.
        DevsonObject d = super.serialize();
        d.setBoolean("mE", (Boolean) muteEnabled.getValue());
        d.setBoolean("ffE", (Boolean) faderFlashEnabled.getValue());
        d.setObject("extra", extraSettings);
        return d;
    }

    // ========================================================================
    // Persistence
    // ========================================================================

    /**
     * Upgrades older settings data before it is bound.
     */
    @Override
    protected final void readFields(DevsonObject source) {
        // Upgrade steps are registered in version order and applied by runUpgrades before
        // ReflectiveBinder binds the source. This method is only reached through load with its
        // flag set to true.
        UpgradeRunner u = new UpgradeRunner(source);

        // The version 1 step converts the stored "usbMidi" entry with a boolean converter.
        u.add(new VersionedUpgrade(1).addConverter(new BooleanConverter("usbMidi")));

        // The version 2 step remaps stored integer codes for the three knob click keys, each with
        // its own pair of numbers.
        u.add(new VersionedUpgrade(2)
                .addConverter(new IntReplaceConverter("knobClick", 1, 0))
                .addConverter(new IntReplaceConverter("knobDoubleClick", 0, 2))
                .addConverter(new IntReplaceConverter("knobLongClick", 2, 1)));

        // The version 3 step passes each key's first value to a setter below. Those setters write
        // into both KnobConfig instances, except for the ratio.
        u.add(new VersionedUpgrade(3)
                .addConverter(new FirstValueConverter("knobClick", this::setKnobClick))
                .addConverter(new FirstValueConverter("knobDoubleClick", this::setKnobDoubleClick))
                .addConverter(new FirstValueConverter("knobLongClick", this::setKnobLongClick))
                .addConverter(new FirstValueConverter("knobRatios", this::setKnobRatio)));

        u.runUpgrades();
    }

    private void setKnobClick(Integer click) {
        this.knobSettings.clickAction = click;
        this.mixerSliderSettings.clickAction = click;
    }

    private void setKnobDoubleClick(Integer doubleClick) {
        this.knobSettings.doubleClickAction = doubleClick;
        this.mixerSliderSettings.doubleClickAction = doubleClick;
    }

    private void setKnobLongClick(Integer longClick) {
        this.knobSettings.longClickAction = longClick;
        this.mixerSliderSettings.longClickAction = longClick;
    }

    /**
     * Only knobSettings receives the upgraded ratio; mixerSliderSettings keeps its own knobRatio.
     */
    private void setKnobRatio(Integer ratio) {
        this.knobSettings.knobRatio = ratio;
    }

    @Override
    protected final String getFileName() {
        return "settings.dson";
    }

    /**
     * The inherited load path would skip the restrictor, so this override always throws and
     * callers must use loadRestricted.
     */
    @Override
    public final void load(FileStorage f) throws IOException {
        // Unrestricted load is not available; use loadRestricted() instead.
        throw new IOException("Unrestricted settings not available");
    }

    /**
     * Loads settings from file with restriction policy applied.
     * The restrictor is called after loading, before listeners are notified.
     *
     * @param f          The settings folder
     * @param restrictor Post-load restriction policy
     * @throws IOException if file cannot be read
     */
    public final void loadRestricted(FileStorage f, Restrictor restrictor) throws IOException {
        // readFile throws FileNotFoundException when settings.dson is missing and turns reader
        // failures into IOExceptions.
        DevsonObject source = readFile(f);

        try {
            loadSettings(source, restrictor);
        } catch (QuietException e) {
            // The QuietException is wrapped so callers only have to handle IOException, as with a
            // read error.
            throw new IOException(e);
        }
    }

    // ========================================================================
    // Restriction
    // ========================================================================

    /**
     * Creates a restrictor that changes nothing.
     *
     * @return Restrictor without any effect
     */
    public static Restrictor createRestrictor() {
        // The private static load(Settings) matches the single method of Restrictor. The reference
        // therefore binds to that no-op and not to the instance load methods, which take other
        // parameter types.
        return Settings::load;
    }

    private static void load(Settings target) {
    }
}
