/*
 * Callback set for events in both directions, each tagged with a device id: channel, parameter and
 * extended messages, system-exclusive data, raw packed events, timed variants, and control,
 * program and pitch-bend sends.
 */
package lorviDex.event;

public interface EventSink {

    void sendChannelEvent(int deviceId, int status, int param);

    void sendParamEvent(int deviceId, int status, int param1, int param2);

    void sendExtendedEvent(int deviceId, int status, int data1, int data2, int data3);

    void sendSysex(int deviceId, byte[] data);

    void receiveChannelEvent(int deviceId, int status, int param);

    void receiveParamEvent(int deviceId, int status, int param1, int param2);

    void receiveExtendedEvent(int deviceId, int status, int data1, int data2, int data3);

    void receiveSysex(int deviceId, byte[] data);

    /**
     * The only entry that takes a whole event packed into one int rather than as separate fields.
     */
    void receiveShortEvent(int deviceId, int data);

    void sendTimedEvent(int deviceId, int status, int param);

    void sendTimedParamEvent(int deviceId, int status, int param1, int param2);

    void sendControlChange(int deviceId, int status, int cc, int value);

    void sendProgramChange(int deviceId, int status, int program, int velocity);

    void sendPitchBend(int deviceId, int status, int lsb, int msb);

}
