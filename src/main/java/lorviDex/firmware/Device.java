/*
 * Contract for a mixer firmware profile: resolve a handle from a DevsonObject, open a MixerBase
 * from a network entry or by name, and report name, version code, descriptor, aliases, channels
 * and config. Only opening by network entry declares the three firmware exceptions.
 */
package lorviDex.firmware;

import lorviDex.descriptor.Labeled;
import lorviDex.devson.DevsonObject;
import lorviDex.module.NetworkEntry;
import lorviDex.transport2.ListenerSupport;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.text.NamedValue;

public interface Device {
    ListenerSupport resolveHandle(DevsonObject devsonObject);

    MixerBase open(NetworkEntry networkEntry, ListenerSupport deviceHandle, boolean z) throws FirmwareNotSupported, FirmwareUpdateRequired, GenericFirmwareError;

    MixerBase openByName(String str, ListenerSupport deviceHandle, boolean z);

    String getName();
    int getVersionCode();
    ChannelRegistry getDescriptor();
    String[] getAliases();
    NamedValue[] getChannels();
    Labeled getConfig();
}
