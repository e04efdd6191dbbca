/*
 * Runs a BatchCopy by copying its indices in list order, with a 7 ms pause before each one. It
 * calls onStop at the first timeout and onStart once every copy succeeds; an empty list reports
 * onStart at once.
 */
package lorviDex.copy;

import lorviDex.option.Listener;

import java.util.concurrent.TimeoutException;

final class BatchCopyRunner implements Runnable {
    final BatchCopy job;

    private final Listener callback;

    BatchCopyRunner(BatchCopy job, Listener callback) {
        this.job = job;
        this.callback = callback;
    }

    @Override
    public final void run() {
        for (Object ref : job.indices) {
            // Every entry in indices must be an Integer.
            int i = (Integer) ref;
            try {
                Thread.sleep(7);
            } catch (InterruptedException ignored) {
            }
            try {
                job.copyAt(i);
            } catch (TimeoutException e) {
                callback.onStop();
                return;
            }
        }
        callback.onStart();
    }
}
