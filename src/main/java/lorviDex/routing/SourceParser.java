/*
 * Converts a source name from a parameter string into a numeric source index shared by the FX
 * handlers, with channels and buses in one range offset by 16.
 */
package lorviDex.routing;

public final class SourceParser
{
    // "SELF" gives 0, "Bus<n>" gives n + 16, "Ch<n>" gives n, anything else -1
    public static int parseSource(String arg)
    {
        // A null arg is not "SELF" and then fails at startsWith with a NullPointerException.
        if("SELF".equals(arg))
            return 0;
        if(arg.startsWith("Bus"))
        {
            String busNumber;
            // Example: "Bus3" gives 3 + 16 = 19; a non-numeric suffix makes parseInt throw
            // NumberFormatException.
            busNumber = arg.substring(3);
            int i;
            i = Integer.parseInt(busNumber);
            int j;
            j = 16;
            int k;
            return k = j + i;
        }
        if(arg.startsWith("Ch"))
        {
            String channelNumber;
            // "Ch7" gives 7 unchanged, so channel numbers and bus numbers above 16 share one index
            // range.
            channelNumber = arg.substring(2);
            String str;
            str = channelNumber;
            int l;
            return l = Integer.parseInt(str);
        }
        return -1;
    }
}
