/*
 * Copies the current value of each source Value to the target Value at the same list position, on
 * a background thread, and then reports completion. Callers fill sources and targets in matching
 * order before calling finish, which stores the callback for run to use.
 */
package lorviDex.copy;

import lorviDex.observable.Value;
import lorviDex.option.Listener;

import java.util.ArrayList;
import java.util.List;

public final class AdapterCopier implements CopyCallback, Runnable {
    private Listener callback;
    public final List sources = new ArrayList(), targets = new ArrayList();

    @Override
    public final void finish(Listener callback) {
        this.callback = callback;
        new Thread(this, "AdapterCopy").start();
    }

    @Override
    public final void run() {
        int max = sources.size();
        for (int run = 0; run < max; run++) {
            // Pairs are matched by index, so targets needs at least as many entries as sources.
            Value source = (Value) sources.get(run), target = (Value) targets.get(run);
            // match params to target
            Object value = source.getValue();
            // != compares references, so an equal but distinct value object is still written. This
            // copier is passed as the second argument of setValue.
            if (target.getValue() != value) target.setValue(value, this);
            try {
                // Pauses 5 ms between writes; an interrupt only cuts that pause short.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // ignore
            }
        }
        // Reached only after every pair has been handled, so onStart marks the end of the copy.
        callback.onStart();
    }
}
