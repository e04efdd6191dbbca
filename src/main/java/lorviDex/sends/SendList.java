/*
 * Keeps a fixed number of SendChannel children and maps them onto a window of a target track's
 * meter segments that starts at an offset. Children past the end of the window are disabled. draw
 * paints the meter and knob of each enabled child on top of the group's normal drawing. place
 * splits the width into equal columns.
 */
package lorviDex.sends;

import lorviDex.mixer.MixerBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.track.Track;

public final class SendList extends GroupPanel
{
    protected boolean enabled3=true;

    public SendList(GameRoot root,int size)
    {
        super(root);
        MixerBase sources=resources.mixer;
        for (int i = 0; i<size; i++)
        {
            addChild(new SendChannel(root,sources,resources.settings));
        }
    }

    public final void updateSends(Track target,int sendOffset)
    {
        // Without a meter the method only clears enabled3 and leaves every child as it was.
        if(!target.hasMeter()){
            enabled3=false;
            return;
        }

        // Every child must be a SendChannel, because enabled children are cast to it here and in
        // draw.
        int max=target.meter.segments.length;
        int len=children.size();

        // Reset an out-of-range offset
        if(sendOffset>=max)
        {
            sendOffset=0;
        }

        // Iterate adjusted to take offset into account
        int limit=max-sendOffset;
        // With 10 segments, offset 6 and 8 children, limit is 4: children 0 to 3 bind segments 6
        // to 9 and children 4 to 7 are disabled.
        for (int i = 0; i<len; i++)
        {
            if(i< limit)
            {
                SendChannel view=(SendChannel)children.get(i);
                view.setEnabled(true);
                view.bindTrack(i+sendOffset,target);
            }else{
                // Unset channel is set as disabled
                ((BaseWidget)children.get(i)).setEnabled(false);
            }
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch g,float parentAlpha)
    {
        super.draw(g,parentAlpha);
        for (int i = 0; i<children.size(); i++)
        {
            SendChannel item=(SendChannel)children.get(i);
            if(item.enabled)
            {
                item.meter.draw(g,parentAlpha);
                item.knob.draw(g,parentAlpha);
            }
        }
    }

    @Override
    public final void place(float x1,float y1,float w,float h)
    {
        int len=children.size();
        // The width is always divided into at least 8 slots, so fewer children keep a fixed width;
        // with w 1000, ox is 1 and tw is (1000 - 8) / 8 = 124.
        int sw=Math.max(8,len);
        float ox=0.001f*w;
        float tw=(w-(ox*sw))/sw;
        for (int i = 0; i<len; i++)
        {
            ((BaseWidget)children.get(i)).place(
                    x1+((tw+ox)*i),y1,tw,h
            );
        }
    }
}
