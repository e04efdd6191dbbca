/*
 * Handles FX send settings for one track. It installs an FxLabelList as its source list and
 * handles controls 12-14 itself: a numeric level, then either a source or a switch. Lower control
 * numbers go to AutoDynamics.
 */
package lorviDex.effects2;

public final class FxSendHandler extends lorviDex.gm.AutoDynamics
{
    public FxSendHandler(String label, lorviDex.params.Request request, boolean naturalInput, lorviDex.track.Track ch)
    {
        super(label, request, naturalInput, ch);
    }

    @Override
    public final void createFilter(String label, lorviDex.params.Request request, boolean naturalInput)
    {
        // Called with the constructor's arguments; the list's header, when present, changes how
        // control 13 is handled.
        this.listing = new FxLabelList(label, request, naturalInput);
    }

    @Override
    public final void itemParsed(int control, String arg)
    {
        // Controls 0-11 are parsed by AutoDynamics; any number above 14 falls through the switch
        // and is ignored.
        if(control < 12)
        {
            super.itemParsed(control, arg);
            return;
        }

        lorviDex.device.Device cn = this.context.levelSource;
        switch(control)
        {
            case 12:
                int rawLevel;
                // parseInt throws NumberFormatException on non-numeric text; the raw integer is
                // converted through the level source's scale before it is stored as weight.
                rawLevel = Integer.parseInt(arg);
                float levelValue;
                levelValue = cn.level.valueOf(rawLevel);
                Float boxedLevel;
                boxedLevel = Float.valueOf(levelValue);
                this.weight.setValue(boxedLevel, null);
                return;

            case 13:
                // With a selector this item is the source, otherwise it is the switch
                if(this.listing.header != null)
                {
                    // For example, "Bus2" is stored as 18 and "SELF" as 0.
                    int input = lorviDex.routing.SourceParser.parseSource(arg);
                    Integer inputInt = Integer.valueOf(input);
                    this.listing.header.setValue(inputInt, null);
                    return;
                }
                boolean isNote = lorviDex.binding4.ConfigNodeParser.isNoteName(arg);
                Boolean noteBool;
                noteBool = Boolean.valueOf(isNote);
                this.color.setValue(noteBool, null);
                return;

            case 14:
            {
                // Control 14 sets the same color switch as control 13 does when there is no
                // selector.
                boolean isSwitchNote = lorviDex.binding4.ConfigNodeParser.isNoteName(arg);
                Boolean switchBool;
                switchBool = Boolean.valueOf(isSwitchNote);
                this.color.setValue(switchBool, null);
                break;
            }
        }
    }
}
