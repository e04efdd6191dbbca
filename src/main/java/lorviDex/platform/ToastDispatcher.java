package lorviDex.platform;

import android.content.Context;

import lorviDex.log2.LogSink;
import lorviDex.registry.AppState;

/**
 * Toast handler for the Android platform.
 */
public final class ToastDispatcher implements LogSink {

    // needed for toast context
    final Context context;

    public ToastDispatcher(Context context) {
        this.context = context;
    }

    @Override
    public final void log(String value, int length) {
        // Display is deferred through AppState.session; only a length of 1 selects a long toast.
        AppState.session.execute(new ToastTask(this, length, value));
    }
}
