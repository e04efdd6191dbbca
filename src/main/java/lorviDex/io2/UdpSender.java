package lorviDex.io2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.util.Iterator;
import java.util.Queue;

final class UdpSender implements Runnable {
    final UdpChannel owner;
    private final Queue pending;

    UdpSender(UdpChannel parent, Queue queue) {
        this.owner = parent;
        this.pending = queue;
    }

    @Override
    public final void run() {
        while (this.owner.running) {
            // The lock is held while sending, so enqueue() waits for the batch.
            synchronized (this.pending) {
                Iterator iterator = this.pending.iterator();

                while (iterator.hasNext()) {
                    DatagramPacket packet = (DatagramPacket) iterator.next();

                    try {
                        this.owner.socket.send(packet);
                    } catch (IOException | UnsupportedOperationException e) {
                    }
                }

                this.pending.clear();
            }

            try {
                // Sleeps up to 8 s; enqueue() interrupts it to send at once.
                Thread.sleep(8000L);
            } catch (InterruptedException e) {
            }
        }

    }
}
