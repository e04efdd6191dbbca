package lorviDex.engine;

import lorviDex.activity.ActivityCreator;
import lorviDex.model3.NamedValue;
import lorviDex.session3.ServiceListener;
import lorviDex.session3.Session;
import lorviDex.settings2.Settings;

/**
 * Engine-to-platform callbacks; onStart runs after create and again on resume after a pause.
 */
public interface Host {
    void setInput(Settings s);
    void setSettings(ServiceListener l);
    void showError(String msg);
    NamedValue getSession();
    Session getService();
    void onStart();
    void onStop();
    void onResume2();
    void onExit();
    ActivityCreator getRoot();
}
