package lorviDex.firmware;

import lorviDex.descriptor.Labeled;
import lorviDex.devson.DevsonObject;
import lorviDex.module.NetworkEntry;
import lorviDex.link.DeviceHandle;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.text.NamedValue;

/**
 * open may reject firmware with either exception; openByName declares neither.
 */
public interface Device {
    DeviceHandle resolveHandle(DevsonObject devsonObject);

    MixerBase open(NetworkEntry networkEntry, DeviceHandle deviceHandle, boolean z) throws FirmwareNotSupported, FirmwareUpdateRequired;

    MixerBase openByName(String str, DeviceHandle deviceHandle, boolean z);

    String getName();
    int getVersionCode();
    ChannelRegistry getDescriptor();
    String[] getAliases();
    NamedValue[] getChannels();
    Labeled getConfig();
}
