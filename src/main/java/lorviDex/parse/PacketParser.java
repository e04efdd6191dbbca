/*
 * Turns a byte stream into Packet and RawPacket frames with a state machine that persists across
 * feed calls, so a frame may arrive split over any number of chunks. fill copies into the buffer
 * only as many bytes as the current state still needs. When that count reaches zero, feed reads
 * the field and picks the next state. After a frame's end byte the listener is called with the
 * reused instance, and the parser goes back to waiting for a start byte.
 */
package lorviDex.parse;

import lorviDex.buffer.PacketBuffer;
import lorviDex.packet.Packet;
import lorviDex.packet.RawPacket;

public final class PacketParser {
    /**
     * Reused for every frame; a listener that keeps one must copy its fields first.
     */
    private final Packet currentPacket = new Packet();

    private final RawPacket currentRawPacket = new RawPacket();

    /**
     * Bytes still to copy before the current state can be read; zero means that state's data is
     * complete.
     */
    private int bytesNeeded = 1;

    // 0 start byte, 1 packet header, 2 packet payload, 3 raw length, 4 raw payload
    private int parseState;

    protected final PacketBuffer buffer;

    public PacketListener listener;

    public PacketParser() {
        this.parseState = 0;
        this.buffer = new PacketBuffer(1024);
    }

    public final void feed(byte[] data, int offset, final int length) {
        int bytesToDiscard;

        while (true) {
            offset = fill(data, offset, length);
            // Input ran out mid-field; the state and the count stay for the next feed.
            if (bytesNeeded != 0) {
                return;
            }

            if (parseState == 0) {
                byte tmp = this.buffer.readByte();
                if (tmp == -16) {
                    // Ten header bytes follow: connection id, destination, source, method and
                    // payload length.
                    bytesNeeded = 10;
                    parseState = 1;
                } else if (tmp == -32) {
                    // Two length bytes follow.
                    bytesNeeded = 2;
                    parseState = 3;
                } else {
                    // drop the unknown byte and wait for the next one
                    this.buffer.skip(1);
                    bytesNeeded = 1;
                }

                continue;
            } else if (parseState == 3) {
                int rawLength = this.buffer.readInt();
                // A negative length cannot start a frame, so the frame is abandoned and the search
                // for a start byte resumes.
                if (rawLength < 0) {
                    // drop the start byte and length field
                    this.buffer.skip(2 + 1);
                    parseState = 0;
                    bytesNeeded = 1;

                    continue;
                }
                currentRawPacket.length = rawLength;
                // Payload plus end byte; a keep-alive frame with length 1 needs 2 here.
                bytesNeeded = currentRawPacket.length + 1;
                parseState = 4;

                continue;
            } else if (parseState == 4) {
                // Each frame gets a new payload array, but the RawPacket object itself is shared.
                currentRawPacket.payload = this.buffer.readBytes(currentRawPacket.length);

                // end byte
                this.buffer.readByte();

                if (listener != null)
                    listener.onRawPacket(currentRawPacket);

                this.buffer.skip(currentRawPacket.length + 2 + 2);
                parseState = 0;
                bytesNeeded = 1;

                continue;
            } else if (parseState == 1) {
                currentPacket.connectionId = this.buffer.readInt();
                currentPacket.destination = this.buffer.readInt();
                currentPacket.source = this.buffer.readInt();
                currentPacket.method = this.buffer.readInt();
                int packetLength = this.buffer.readInt();
                if (packetLength < 0) {
                    // drop the start byte and header fields
                    this.buffer.skip(10 + 1);
                    parseState = 0;
                    bytesNeeded = 1;

                    continue;
                }
                currentPacket.length = packetLength;
                // For example, a SettingsPacket has payload length 10, so 11 more bytes are needed
                // in state 2.
                bytesNeeded = currentPacket.length + 1;
                parseState = 2;

                bytesToDiscard = bytesNeeded - (this.buffer.size() - this.buffer.position());
                if (bytesToDiscard > 0) {
                    this.buffer.discard(bytesToDiscard);
                }

                continue;
            } else if (parseState == 2) {
                currentPacket.payload = this.buffer.readBytes(currentPacket.length);

                // end byte
                this.buffer.readByte();

                // The listener runs before the state resets; it may replace this parser's
                // listener, as the handshake does, and the next frame then goes to the new one.
                if (listener != null)
                    listener.onPacket(currentPacket);

                this.buffer.skip(currentPacket.length + 10 + 2);

                parseState = 0;
                bytesNeeded = 1;

                continue;
            } else {
                return;
            }
        }
    }

    /**
     * Copies up to the number of bytes still needed into the buffer.
     *
     * @return the next offset, or -1 when nothing was copied
     */
    private int fill(byte[] data, int offset, final int length) {
        // length is the end index in data, not a count from offset, so the bytes left are length
        // minus offset.
        final int byteCount = Math.min(length - offset, this.bytesNeeded);

        if (byteCount <= 0) {
            return -1;
        }

        bytesNeeded -= byteCount;

        try {
            this.buffer.write(data, offset, byteCount);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }

        return offset + byteCount;
    }
}
