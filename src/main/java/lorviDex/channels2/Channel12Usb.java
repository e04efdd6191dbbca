/*
 * Twelve-input variant that adds a USB stereo source to the Channel12Base input page and uses the
 * filtered input selector for channel views. Everything else, including the headamps and routing,
 * comes from Channel12Base and Channel16Base.
 */
package lorviDex.channels2;

public final class Channel12Usb extends lorviDex.channels2.Channel12Base
{
    public Channel12Usb(lorviDex.module.ModuleStrip device)
    {
        super(device);
    }

    @Override
    public final lorviDex.bind.LifecycleBase createChannelView(lorviDex.track.Track channel)
    {
        // FilteredInputSelector replaces the InputSelector that Channel16Base returns.
        return new lorviDex.inputs.FilteredInputSelector(this, channel);
    }

    @Override
    public final lorviDex.items.ItemList getCustomView()
    {
        lorviDex.items.ItemList page = new lorviDex.items.ItemList();
        lorviDex.items.Item group = new lorviDex.items.Item("In 1-6", "In ");
        for(int i = 0; i < 6; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        group = new lorviDex.items.Item("In 7-12", "In ");
        for(int i = 6; i < 12; i++)
            group.items.add(new lorviDex.items.Span(i, 0, String.valueOf(i + 1)));
        page.add(group);
        // USB left and right take span indices 16 and 17, between inputs 1-12 (0-11) and Off (18).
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
