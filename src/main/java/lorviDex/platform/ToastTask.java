/*
 * Shows one Android toast using the dispatcher's context, with the text and duration code captured
 * when the task is built.
 */
package lorviDex.platform;

import android.widget.Toast;

final class ToastTask implements Runnable {
    final int length;
    final String value;
    final ToastDispatcher dispatcher;

    ToastTask(ToastDispatcher owner, int length, String value) {
        this.dispatcher = owner;
        this.length = length;
        this.value = value;
    }

    @Override
    public final void run() {
        // A length of 1 selects Toast.LENGTH_LONG; any other value, for example 0, gives
        // LENGTH_SHORT.
        final int length = this.length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(this.dispatcher.context, this.value, length).show();
    }
}
