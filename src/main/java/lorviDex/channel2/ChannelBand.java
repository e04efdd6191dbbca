package lorviDex.channel2;

/**
 * The graphic EQ of a bus: one gain per band under prefix + "/geq/" and the band's name, such as
 * "20", "1k25" or "20k".
 */
public final class ChannelBand extends lorviDex.band.BandArray
{
    private final String[] bands;

    public ChannelBand(String prefix, lorviDex.params.Request req, String[] bands)
    {
        this.bands = bands;
        items = new lorviDex.observable.Value[bands.length];
        for (int i = 0; i < bands.length; ++i)
        {
            items[i] = req.project.root.createFloat(prefix + "/geq/" + bands[i], 0.5f, req.device.gainRange);
            req.mode.onAdded(items[i]);
        }
    }

    /**
     * The band frequencies in Hz, read from the band names: "1k25" gives 1250.
     */
    @Override
    public final float[] toFloats()
    {
        float[] frequencies = new float[bands.length];
        for (int i = 0; i < bands.length; ++i)
        {
            String name = bands[i];
            int k = name.indexOf('k');
            if (k < 0)
                frequencies[i] = Float.parseFloat(name);
            else
                frequencies[i] = Float.parseFloat(name.substring(0, k) + "." + name.substring(k + 1) + "0") * 1000.0f;
        }
        return frequencies;
    }
} // class ChannelBand
