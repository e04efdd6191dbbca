package lorviDex.session2;

import lorviDex.action.ActionList;
import lorviDex.control.ControlContext;
import lorviDex.devices.DeviceManager;
import lorviDex.error.ChannelUnavailableException;
import lorviDex.layer.BindingPair;
import lorviDex.layer.LayerCursor;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.registry2.KeyedRegistry;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.session.DeferredNotifier;
import lorviDex.settings2.ErrorListException;
import lorviDex.settings2.FailedItem;
import lorviDex.settings2.Settings;
import lorviDex.settings2.SettingsManager;
import lorviDex.storage.FileStorage;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * Session state for a mixer device.
 * <p>
 * Holds the controller, range, cursor, the settings store and the
 * settings handle manager.
 */
public class MixerSession implements ControlContext {

    // ==================== Mixer State ====================

    /**
     * The controller instance.
     */
    public MixerBase mixer;

    /**
     * Cursor over the range.
     */
    public LayerCursor inputHandler;

    /**
     * Range state built from the controller.
     */
    public BindingPair bindings;

    // ==================== Infrastructure ====================

    /**
     * Backing store for settings.dson.
     */
    public Settings settings;

    /**
     * Settings handle manager.
     */
    public final SettingsManager handles;


    // ==================== UI Refresh ====================

    /**
     * Current page value, initially 0.
     */
    public final Value currentPage;

    public final DeferredNotifier theme;

    // ==================== Constructor ====================


    /**
     * Creates mixer session state with fresh settings.
     */
    public MixerSession() {
        handles = new SettingsManager();
        theme = new DeferredNotifier();
        settings = new Settings();
        currentPage = ObservableValue.of(0);
    }


    /**
     * Populates dependent state from loaded settings.
     *
     * @param newSettings The already-loaded settings document.
     */
    public void initialize(Settings newSettings, MixerBase created, ScopeList scopes)
            throws ChannelUnavailableException {
        settings = newSettings;

        // The restriction flag is true exactly when the scope list does not cover all scopes.
        ScopeSelection cfg = new ScopeSelection(
                !scopes.isAllScopes(), scopes);
        newSettings.layoutConfig = cfg;

        created.load(newSettings);

        // ── Assemble ──
        this.mixer = created;
        // The controller is assigned only after createChannelView succeeds. If that throws,
        // settings and layoutConfig are already replaced, but controller, range and surface keep
        // their old values.
        bindings = new BindingPair(created);
        // Registered before the scope run below, which reports through a listener bound to this
        // range.
        handles.register(bindings);

        // Restrict the range to the first scope
        if (!scopes.isAllScopes()) {
            // The restricted case needs at least one scope, because get(0) is read.
            bindings.activeScope.setValue(scopes.get(0), this);
            bindings.scopeRestricted.setValue(Boolean.TRUE, this);
        }

        inputHandler = new LayerCursor(bindings);

        RefreshListener listener =
                new RefreshListener(bindings);

        try {
            // A reconnect folder takes precedence over "default". It is deleted after use, so it
            // is applied once. If runOnScopes throws, the folder is kept.
            FileStorage s = mixer.createStorage();
            File folder = SettingsManager.settingsFolder(s, FileStorage.reconnectTag);
            if (folder.exists() && folder.isDirectory()) {
                handles.runOnScopes(s, FileStorage.reconnectTag, null, listener);
                SettingsManager.deleteSettings(SettingsManager.settingsFolder(s, FileStorage.reconnectTag));
            } else {
                handles.runOnScopes(s, "default", null, listener);
            }
        } catch (IOException e) {
            // Fall back to activating every scope
            for (Integer id : (Set<Integer>) handles.scopes.keySet()) {
                handles.activateScope(id.intValue());
            }
        } catch (ErrorListException e) {
            for (FailedItem l : e.errors) {
                // Only the failed documents are activated, using each document's version as the
                // scope id.
                handles.activateScope(l.item.getVersion());
            }
        }
        // This is a fallback when the range is still empty after loading, for example when the
        // listener never saw the range change.
        if (bindings.getCount() == 0) {
            bindings.refresh();
        }
    }

    @Override
    public final MixerBase getSource() {
        return mixer;
    }

    @Override
    public final BindingPair getRange() {
        return bindings;
    }

    @Override
    public final Value getParameter() {
        return currentPage;
    }

    @Override
    public KeyedRegistry getSettings() {
        return null;
    }

    @Override
    public DeviceManager getHandler() {
        return null;
    }

    // ==================== Lifecycle ====================

    /**
     * Returns the controller's action list for this session.
     */
    @Override
    public ActionList getDisplayFormat() {
        // A new attachHost call is made on every request, and it requires initialize() to have set
        // the controller.
        return mixer.createProcessor(this);
    }

    /**
     * Stores the settings as "default" and unloads the controller, which stops its meters and
     * closes its connection; the service calls this when it is destroyed.
     */
    public void release() {
        loadDefaults();
    }

    /**
     * Stores the settings as "default" and hands them to the controller.
     */
    public void loadDefaults() {
        // Store "default" settings; handles only when autosave is on
        if (mixer != null) {
            // Handles are stored only when autosaveLayer is on; the settings file is always
            // written.
            storeSettings("default", settings.autosaveLayer);
        }
        if (mixer != null) {
            // The controller is unloaded after storing, so it still holds the state being saved.
            mixer.unload(settings);
        }
    }

    /**
     * Saves the settings into the controller's layout folder.
     *
     * @param name Name for the stored handles
     * @param alsoHandles If true, also store the handles
     */
    public final void storeSettings(String name, boolean alsoHandles) {
        // Requires a non-null controller. IOException is swallowed, so callers cannot tell if
        // saving failed. If settings.save throws, the handles are not saved.
        try {
            FileStorage settingsdir = mixer.createStorage();
            settings.save(settingsdir);

            if (alsoHandles) {
                handles.saveSettings(settingsdir, name, null);
            }
        }
        catch (IOException e) {
            // Ignored
        }
    }
}
