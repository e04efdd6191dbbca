/*
 * Builds a row of one SliderView per channel with an AveragingBars display behind them. setValues
 * binds the bar, pushes each band item into its cell, and writes a short label for the cell from
 * the band's float values. layout spreads the cells evenly across the row and sizes the bar to the
 * row width minus one cell.
 */
package lorviDex.view;

import lorviDex.band.BandArray;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.rta3.AveragingBars;
import lorviDex.settings2.Settings;
import lorviDex.slider2.SliderView;

// Row of value cells with a bar display behind them
public class MeterRow extends GroupPanel
{
    public final AveragingBars valueBar;
    protected final SliderView cells[];

    public MeterRow(GameRoot root,int changeCount)
    {
        super(root);
        valueBar=new AveragingBars(this.owner);
        cells=new SliderView[changeCount];
        SliderView tempCell;
        for (int i = 0; i<changeCount; i++)
        {
            tempCell=new SliderView(root);
            cells[i]=tempCell;
            addChild(tempCell);
        }
        addChild(valueBar);
    }

    public final void setValues(BandArray values,MixerBase source,Settings s)
    {
        // Bind
        valueBar.bind(source,s);

        // Bind value bars to UI
        int len=cells.length;
        float[] scaled=values.toFloats();
        SliderView item;
        String label;
        for (int i = 0; i<len; i++)
        {
            item=cells[i];
            // values.items must hold at least as many entries as there are cells, or this index
            // fails.
            item.setValue(values.items[i]);
            label="";

            // Format the value label
            if(i<scaled.length)
            {
                // Cells past the end of the float array keep an empty label.
                float value=scaled[i];
                if(value<1000)
                {
                    // Values below 1000 get one decimal digit only when it is non-zero: 125.5
                    // gives "125.5" and 63.0 gives "63".
                    label+=(int)value;
                    int rem=(int)(value*10.f);
                    rem=rem/10;
                    rem=(int)((value-rem)*10.f);
                    if(rem!=0)
                    {
                        label+="."+rem;
                    }
                }else{
                    // Values from 1000 up show thousands, then "k", then the hundreds digit. The
                    // tens digit is added only below 10k and when it is non-zero. Examples: 2500
                    // gives "2k5", 1250 gives "1k25", 1050 gives "1k05", 12500 gives "12k5" and
                    // 1000 gives "1k".
                    int whole=(int)value;
                    int decimal=whole/1000;
                    int rem=whole-decimal*1000;
                    int rem2=rem/(100);
                    int rem3=(rem-rem2*100)/10;
                    if(rem==0)
                    {
                        label+=decimal+"k";

                    }else{
                        if(decimal<10)
                        {
                            // Check the third place
                            if(rem3==0)
                            {
                                label+=decimal+"k"+rem2;
                            }else{
                                label+=decimal+"k"+rem2+rem3;
                            }
                        }else{
                            label+=decimal+"k"+rem2;
                        }
                    }
                }
            }
            item.valueLabel.setText(label);
        }
        enabled=true;
    }

    @Override
    public void layout()
    {
        // Places the cells side by side across the full row; crossMode 1 is set on each new
        // layout.
        LinearLayout dp=new HorizontalLayout(2,0);
        dp.crossMode=1;
        for(SliderView c:cells)
        {
            dp.addChild(c);
        }
        dp.prepare().place(x,y,width,height);
        // Reads the first cell, so layout needs at least one cell.
        float cellWidth=cells[0].width;
        valueBar.place(x,y,width-cellWidth,height);
    }
}
