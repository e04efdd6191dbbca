package lorviDex.io2;

import java.io.IOException;
import java.net.InetAddress;

final class TcpReceiver implements Runnable {
    final TcpChannel owner;

    private TcpReceiver(TcpChannel owner) {
        this.owner = owner;
    }

    TcpReceiver(TcpChannel owner, byte ignored) {
        this(owner);
    }

    @Override
    public final void run() {
        // One 100-byte buffer is reused, so each onReceive gets at most 100 bytes.
        byte[] buffer = new byte[100];

        while (!this.owner.socket.isClosed()) {
            try {
                int read;
                // -1 means the peer closed the stream; report it and stop reading.
                if ((read = this.owner.input.read(buffer)) == -1) {
                    this.owner.listener.onClosed();
                    return;
                }

                this.owner.listener.onReceive(buffer, read, (InetAddress) null);
            } catch (IOException e) {
                this.owner.listener.onClosed();
                this.owner.disconnect();
                return;
            }
        }

    }
}
