/*
 * Read-only text for an Integer count of seconds, either in minutes-and-seconds form or as
 * hours:minutes:seconds, optionally with a leading minus; writes are ignored.
 */
package lorviDex.bind;

import lorviDex.observable.Value;
import lorviDex.text.TimeFormat;

import java.util.concurrent.TimeUnit;

public final class DurationBinding extends BindingBase{

    private boolean negative = false;
    private boolean useHms = false;

    public DurationBinding(Value source){
        super(source);
        useHms = false;
    }

    @Override
    public final Object getValue(){
        int value = ((Integer) source.getValue()).intValue();
        String formatted;
        if (useHms){
            TimeUnit tu = TimeUnit.SECONDS;
            // E.g. 3725 seconds gives hours 1, remaining 125, minutes 2 and seconds 5.
            int hours = (int)tu.toHours(value);
            int remainingSeconds = (int)(value - TimeUnit.HOURS.toSeconds(hours));
            int minutes = (int)TimeUnit.SECONDS.toMinutes(remainingSeconds);
            int seconds = (int)(remainingSeconds - TimeUnit.MINUTES.toSeconds(minutes));
            String hh = TimeFormat.twoDigits(hours);
            String mm = TimeFormat.twoDigits(minutes);
            String ss = TimeFormat.twoDigits(seconds);
            formatted = hh + ":" + mm + ":" + ss;
        }else{
            formatted = TimeFormat.formatMinutesSeconds(value);
        }
        // The sign comes only from this flag, not from the source value.
        if (negative){
            return "-" + formatted;
        }
        return formatted;
    }

    @Override
    public final void setValue(Object value, Object source){}

}
