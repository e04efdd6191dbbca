package lorviDex.paste;

import lorviDex.binding4.FloatControl;
import lorviDex.option.Listener;
import lorviDex.timeout.CallbackWaiter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Pastes the values of one effect's controls onto another's: sources and targets are paired by
 * position. It runs on its own thread like a batch copy, writing one value every 7 ms and waiting
 * for each target to report it. A target that never does stops the job with onStop; otherwise
 * onStart reports the end.
 */
public final class PasteJob implements Runnable {

    public final List<FloatControl> sources = new ArrayList<>();
    public final List<FloatControl> targets = new ArrayList<>();
    private Listener callback;

    public final void start(Listener callback) {
        this.callback = callback;
        new Thread(this, "PasteJob").start();
    }

    @Override
    public final void run() {
        for (int i = 0; i < sources.size(); i++) {
            final FloatControl from = sources.get(i);
            final FloatControl to = targets.get(i);
            try {
                Thread.sleep(7);
            } catch (InterruptedException ignored) {
            }
            try {
                new CallbackWaiter(to).performWithTimeout(() -> to.setValue(from.getValue(), this));
            } catch (TimeoutException e) {
                callback.onStop();
                return;
            }
        }
        callback.onStart();
    }
}
