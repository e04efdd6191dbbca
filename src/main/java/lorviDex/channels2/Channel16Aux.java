/*
 * Sixteen-input variant built directly on ChannelBase, so it keeps ChannelBase's X18Profile types,
 * its seventeen headamps, its onLoad and its six-aux routing. It overrides only the channel view,
 * which becomes the filtered selector, and the input page, which gains an Aux stereo pair.
 */
package lorviDex.channels2;

public final class Channel16Aux extends lorviDex.channels2.ChannelBase
{
    public Channel16Aux(lorviDex.module.ModuleStrip device)
    {
        super(device);
    }

    @Override
    public final lorviDex.bind.LifecycleBase createChannelView(lorviDex.track.Track channel)
    {
        return new lorviDex.inputs.FilteredInputSelector(this, channel);
    }

    @Override
    public final lorviDex.items.ItemList getCustomView()
    {
        lorviDex.items.ItemList page = new lorviDex.items.ItemList();
        lorviDex.items.Item group = new lorviDex.items.Item("In 1-8", "In ");
        for(int i = 0; i < 8; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        group = new lorviDex.items.Item("In 9-16", "In ");
        for(int i = 8; i < 16; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        // Aux left and right use span indices 16 and 17, and Off moves to 18.
        group = new lorviDex.items.Item("Aux", "Aux ");
        group.items.add(new lorviDex.items.Span(16, 0, "L"));
        group.items.add(new lorviDex.items.Span(17, 0, "R"));
        page.add(group);
        group = new lorviDex.items.Item("", "");
        group.items.add(new lorviDex.items.Span(18, 0, "Off"));
        page.add(group);
        return page;
    }
}
