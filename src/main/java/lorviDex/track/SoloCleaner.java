/*
 * Clears the signal of every project channel on a background thread named ClearSolo. startClearing
 * starts the thread, and run sets each non-null signal to FALSE, passing itself as the source. An
 * interrupt ends the pass early and leaves the remaining channels unchanged.
 */
package lorviDex.track;

import lorviDex.mixer.MixerBase;

public final class SoloCleaner implements Runnable
{
    public final MixerBase project;

    public SoloCleaner(MixerBase project)
    {
        this.project = project;
    }

    public final void startClearing()
    {
        Thread thread = new Thread(this, "ClearSolo");
        thread.start();
    }

    @Override
    public final void run()
    {
        try
        {
            for (Track track: project.channels)
            {
                if ((track.signal != null))
                {
                    track.signal.setValue(Boolean.FALSE, this);
                }

                // The pause of 8 ms applies per channel, even to channels without a signal.
                Thread.sleep(8);
            }
        }
        catch (InterruptedException e)
        {
            // exit
        }
    }
}
