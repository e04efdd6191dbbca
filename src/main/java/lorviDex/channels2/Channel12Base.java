/*
 * Configures a twelve-input mixer variant by reusing Channel16Base's loading and handlers while
 * replacing the channel types, the input page, the headamp list and the output routing. Inputs 1-4
 * map to headamp positions 0-3, flagged local, and inputs 5-12 map to positions 16-23.
 */
package lorviDex.channels2;

public class Channel12Base extends lorviDex.channels2.Channel16Base
{
    public Channel12Base(lorviDex.module.ModuleStrip device)
    {
        super(device);
    }

    @Override
    public final lorviDex.mixer.ChannelRegistry createChannelTypes()
    {
        return new lorviDex.profiles.X12Profile();
    }

    @Override
    public lorviDex.items.ItemList getCustomView()
    {
        lorviDex.items.ItemList page = new lorviDex.items.ItemList();
        // Spans 0-5 carry the visible labels 1-6, so each span index is one less than its label.
        lorviDex.items.Item group = new lorviDex.items.Item("In 1-6", "In ");
        for(int i = 0; i < 6; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        group = new lorviDex.items.Item("In 7-12", "In ");
        for(int i = 6; i < 12; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        group = new lorviDex.items.Item("", "");
        // Span 18 is the "Off" entry, leaving indices 12-17 unused on this page.
        group.items.add(new lorviDex.items.Span(18, 0, "Off"));
        page.add(group);
        return page;
    }

    @Override
    public final lorviDex.mixer.ChannelPair[] createPairs()
    {
        lorviDex.param2.ParameterFactory options = (lorviDex.param2.ParameterFactory)levelSource;
        lorviDex.inputs.HeadampControl[] channels = new lorviDex.inputs.HeadampControl[12];
        for(int i = 0; i < 12; i++)
        {
            // Example: i = 3 gives position 3 (local), i = 4 gives position 16, and i = 11 gives
            // position 23.
            boolean local = i < 4;
            int position = local ? i : i + 12;
            channels[i] = new lorviDex.inputs.HeadampControl(this, engine, options, position, local);
        }

        return channels;
    }

    @Override
    protected final lorviDex.routing3.OutRouting createRoutingMatrix()
    {
        return new lorviDex.routing3.RoutingBuilder(this, engine)
        .mainRouting()
        .auxRouting(2)
        .p16Routing()
        .usbRouting()
        .config;
    }
}
