/*
 * Builds a pick list of mixer models and reports the chosen one's channel registry. The
 * constructor walks four device types and, for each alias, adds a display label and the registry
 * opened for that alias, in the same order. A label's index is therefore also its registry's
 * index, and onClick hands the registry at that index to the ModelListener.
 */
package lorviDex.models;

import lorviDex.firmware.Device;
import lorviDex.gld.GldDeviceFactory;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.ui.GameRoot;
import lorviDex.quartz.QuartzDevice;
import lorviDex.routing2.XAirDevice;
import lorviDex.x32.X32Device;

import java.util.ArrayList;
import java.util.List;

public final class ModelMenu implements ClickListener {

    private final List models = new ArrayList();
    public final GameRoot host;
    private final ModelListener listener;
    public final String[] labels;


    public ModelMenu(GameRoot h, ModelListener l) {
        host = h;
        listener = l;
        Device[] devices = {new X32Device(), new XAirDevice(), new QuartzDevice(), new GldDeviceFactory()};

        ArrayList labels_list = new ArrayList();

        for (int i = 0; i < devices.length; i++) {
            Device device = devices[i];
            String[] aliases = device.getAliases();
            for (String s : aliases) {
                // A device with one alias is labelled by its name alone; otherwise every label is
                // the name followed by the alias.
                if (aliases.length > 1) {
                    labels_list.add(device.getName() + " " + s);
                } else {
                    labels_list.add(device.getName());
                }


                // Each alias is opened here at construction, so every registry exists before any
                // click.
                models.add(device.openByName(s, null, true).channelTypes);
            }
        }
        labels = (String[])labels_list.toArray(new String[0]);
    }


    @Override
    public final void onClick(int idx) {
        ChannelRegistry channelTypes = (ChannelRegistry)models.get(idx);
        listener.modelSelected(channelTypes);
    }
}
