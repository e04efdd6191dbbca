/*
 * Sends the current local time over the connection under /-action/setclock as fourteen digits from
 * year down to second. The US locale keeps the digits from being localized.
 */
package lorviDex.mixer6;

import lorviDex.codec.Codec;
import lorviDex.session.Connection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ClockSetter {
    public static void setClock(Connection connection) {
        connection.sendBytes(
                Codec.encodeStringPair(
                        "/-action/setclock",
                        new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())));
    }
}
