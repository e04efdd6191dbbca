/*
 * Observable byte-array value that starts empty, uses ByteArrayCast as its converter, and on each
 * update reads a device name and publishes a version number from the block.
 */
package lorviDex.properties;

import lorviDex.converters.ByteArrayCast;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;

import java.io.UnsupportedEncodingException;

public final class DeviceInfo extends ObservableValue {
    public String deviceName;
    public ObservableValue versionProperty;

    public DeviceInfo(BaseHandler baseHandler, String str) {
        super(baseHandler, str, new byte[0], new ByteArrayCast(), null);
        this.versionProperty = ObservableValue.of(Integer.valueOf(0));
    }

    @Override // lorviDex.observable.ObservableValue
    public final void setValue(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj;
        // Blocks shorter than 72 bytes are ignored, leaving the name and version unchanged.
        if (bArr.length >= 72) {
            try {
                // The name is 19 bytes starting at offset 3, decoded as US-ASCII and trimmed.
                this.deviceName = new String(bArr, 3, 19, "US-ASCII").trim();
            } catch (UnsupportedEncodingException unused) {
            }
            // Byte 2 is signed, so raw values above 127 arrive negative; for example 0xC8 becomes
            // -56.
            this.versionProperty.setValue(Integer.valueOf(bArr[2]), obj2);
        }
    }
}
