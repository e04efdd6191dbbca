package lorviDex.view;

import lorviDex.band.BandArray;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.settings2.Settings;
import lorviDex.track.Track;

/*
 *
 * Holds either a plain or a scrolling meter row
 *
 * */
public final class MeterPanel extends GroupPanel
{
    private final MixerBase sourceModel;
    private MeterRow meterRow;

    private final Settings sourceSettings;
    private Track currentSource;

    public MeterPanel(GameRoot root)
    {
        super(root);
        sourceSettings=resources.settings;
        sourceModel=resources.mixer;
        rebuild();
    }

    /**
     * The old row is removed and invalidated first. Fullscreen uses the plain row, and otherwise
     * the scrolling one. The cell count is the channel count at rebuild time.
     */
    public final void rebuild()
    {
        if(meterRow!=null)
        {
            children.remove(meterRow);
            meterRow.invalidate();
        }
        if(sourceSettings.fullscreen)
        {
            meterRow=new MeterRow(owner,sourceModel.getChannelCount());
        }else{
            meterRow=new MeterRowGroup(owner,sourceModel.getChannelCount());
        }
        addChild(meterRow);
        if(currentSource!=null)
        {
            // The last source is re-applied so a rebuild keeps the shown values.
            BandArray bands=currentSource.getOutputs(sourceModel);
            if(bands!=null)
            {
                meterRow.setValues(bands,sourceModel,sourceSettings);
            }
        }
        layout();
    }

    public final void setSource(Track source)
    {
        currentSource=source;
        // The source is remembered even when it has no bands (its own, or those of a GEQ inserted
        // on it). The panel is then disabled without touching the row.
        BandArray bands=source.getOutputs(sourceModel);
        if(bands==null)
        {
            setEnabled(false);
            return;
        }
        meterRow.setValues(bands,sourceModel,sourceSettings);
        setEnabled(true);
    }

    @Override
    public final void layout()
    {
        // Placement waits until a width is known.
        if(width>0)
        {
            meterRow.place(x,y,width,height);
        }
    }
}
