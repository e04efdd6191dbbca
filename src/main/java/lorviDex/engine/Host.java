package lorviDex.engine;

import lorviDex.activity.ActivityCreator;
import lorviDex.model3.NamedValue;
import lorviDex.session3.ServiceListener;
import lorviDex.session3.Session;
import lorviDex.settings2.Settings;

/**
 * Engine-to-platform callbacks; onEngineStarted runs after create and again on resume after a pause.
 */
public interface Host {
    void withSession(ServiceListener l);
    void setSettings(Settings s);
    void showError(String msg);
    NamedValue getSession();
    Session getService();
    void onEngineStarted();
    void releaseService();
    void onResume2();
    void onExit();
    ActivityCreator getRoot();
}
