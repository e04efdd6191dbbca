/*
 * Handles FX send references for one track. It builds an FxLabelList with naturalInput forced to
 * true and handles control 8 as a source name; every other control goes to ExpGate.
 */
package lorviDex.effects2;

import lorviDex.gm.ExpGate;

public final class FxSendRefHandler extends ExpGate
{
    public FxSendRefHandler(String label, lorviDex.params.Request request, lorviDex.track.Track ch)
    {
        super(label, request, ch);
    }

    @Override
    public final void createFilter(String label, lorviDex.params.Request request)
    {
        this.listing = new FxLabelList(label, request, true);
    }

    @Override
    public final void itemParsed(int control, String arg)
    {
        if(control == 8)
        {
            // The source name becomes an index through SourceParser: "Ch5" gives 5 and "Bus1"
            // gives 17.
            int input = lorviDex.routing.SourceParser.parseSource(arg);
            Integer inputInt = Integer.valueOf(input);
            this.listing.header.setValue(inputInt, null);
            return;
        }

        super.itemParsed(control, arg);
    }
}
