package lorviDex.io2;

import java.io.IOException;
import java.net.SocketException;
import java.util.Iterator;

final class TcpSender implements Runnable {
    final TcpChannel owner;

    private TcpSender(TcpChannel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (!this.owner.socket.isClosed()) {
            // The queue lock is held while writing, so write() callers wait until the batch is
            // sent.
            synchronized (this.owner.pending) {
                Iterator iterator = this.owner.pending.iterator();

                while (iterator.hasNext()) {
                    byte[] data = (byte[]) iterator.next();

                    try {
                        this.owner.output.write(data);
                        this.owner.output.flush();
                    } catch (IOException e) {
                        // Other write errors on an open socket skip that item; the batch is still
                        // cleared below, so it is not retried.
                        if (this.owner.socket.isClosed() || e instanceof SocketException) {
                            this.owner.listener.onClosed();
                            this.owner.disconnect();
                            return;
                        }
                    }
                }

                this.owner.pending.clear();
            }

            try {
                // Sleeps up to 8 s; write() interrupts it to flush new data at once.
                Thread.sleep(8000L);
            } catch (InterruptedException e) {
            }
        }

    }

    TcpSender(TcpChannel owner, byte ignored) {
        this(owner);
    }
}
