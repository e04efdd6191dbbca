/*
 * Carries a model byte, major and minor versions, a reserved byte and, in the longer form, a
 * 2-byte build number. A buildVersion of -1 marks the short form in every method that reads it.
 */
package lorviDex.messages;

public final class ModelFirmwareReply extends lorviDex.message.Message {
    public byte model;
    public byte majorVersion;
    public byte minorVersion;
    public byte reserved = 0;
    public int buildVersion;

    @Override
    public final void deserialize(lorviDex.buffer.LittleEndianBuffer buffer) {
        super.deserialize(buffer);
        model = buffer.readByte();
        majorVersion = buffer.readByte();
        minorVersion = buffer.readByte();
        reserved = buffer.readByte();
        // Only the longer reply carries a build number.
        if (((lorviDex.message.SysHeader) header).length == 12) {
            // Any other header length sets -1, so serialize leaves out the build and
            // getFirmwareString prints only two parts.
            buildVersion = (int) buffer.readShort();
        } else {
            buildVersion = -1;
        }
    }

    @Override
    public final lorviDex.buffer.LittleEndianBuffer serialize() {
        lorviDex.buffer.LittleEndianBuffer buffer = super.serialize();
        buffer.writeByte(model);
        buffer.writeByte(majorVersion);
        buffer.writeByte(minorVersion);
        buffer.writeByte(reserved);
        // The build short is written only when a build number was read or set.
        if (buildVersion >= 0) {
            buffer.writeShort(buildVersion);
        }
        return buffer;
    }

    @Override
    public final int getDataLength() {
        if (buildVersion == -1) {
            return 4;
        }
        return 12;
    }

    @Override
    public final String toString() {
        return String.format("Model %d FW %s", Byte.valueOf(model), getFirmwareString());
    }

    /**
     * Example: major 1 and minor 9 give 1.9 with no build, or 1.9.3 with build 3.
     */
    public final String getFirmwareString() {
        if (buildVersion == -1) {
            return majorVersion + "." + minorVersion;
        }
        return majorVersion + "." + minorVersion + "." + buildVersion;
    }

    @Override
    public final int getLength() {
        return 2;
    }

    @Override
    public final byte getType() {
        // getType 1 maps through createSubMessage to code 2, the value getLength returns.
        return 1;
    }
}
