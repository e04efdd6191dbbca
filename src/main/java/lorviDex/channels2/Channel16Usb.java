package lorviDex.channels2;

/**
 * Channel16Base with the filtered input selector and a USB group in the custom view.
 */
public final class Channel16Usb extends lorviDex.channels2.Channel16Base
{
    public Channel16Usb(lorviDex.module.ModuleStrip device)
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
        // Spans 16 and 17 are USB L and R, which pushes Off to 18 instead of 16 as in ChannelBase.
        group = new lorviDex.items.Item("USB", "USB ");
        group.items.add(new lorviDex.items.Span(16, 0, "L"));
        group.items.add(new lorviDex.items.Span(17, 0, "R"));
        page.add(group);
        group = new lorviDex.items.Item("", "");
        group.items.add(new lorviDex.items.Span(18, 0, "Off"));
        page.add(group);
        return page;
    }
}
