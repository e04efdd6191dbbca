package lorviDex.channel2;

public final class InsertConfig extends lorviDex.model.Limits
{
    /**
     * Insert defaults to off with selection 0. Both values go through onAdded rather than
     * onChanged.
     */
    public InsertConfig(String prefix, lorviDex.mixer.MixerBase mixer, lorviDex.model2.ChangeListener listener)
    {
        minimum = mixer.root.createBoolean(prefix + "/insert/on", false);
        listener.onAdded(minimum);

        midpoint = mixer.root.createInt(prefix + "/insert/sel", 0);
        listener.onAdded(midpoint);
    }
}
