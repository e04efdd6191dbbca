/*
 * Creates the 24 string-valued button assignment settings, eight for each of user-control banks A,
 * B and C, and reports each one to the ChangeListener as soon as it is created.
 */
package lorviDex.assign;

import lorviDex.meta.Named;
import lorviDex.model2.ChangeListener;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

@Named(name = "AssignSec")
public class AssignSection
{
    public Value[] buttons = new Value[24];

    public AssignSection (ValueFactory factory, ChangeListener l)
    {
        // m is the array slot shared by all three loops, so bank A fills slots 0 to 7, B 8 to 15
        // and C 16 to 23, while n is button number 5 to 12 in each path.
        int n = 0; int m = 0;
        for (n = 5; n < 13; n++)
        {
            String path = "/config/userctrl/A/btn/" + n;
            // Only bank A has a non-empty default; AssignControl reads this 'O' code as output 0.
            buttons[m] = factory.createString(path, "O00");
            l.onAdded(buttons[m]);
            m++;
        }
        for (n = 5; n < 13; n++)
        {
            String path = "/config/userctrl/B/btn/" + n;
            buttons[m] = factory.createString(path, "");
            l.onAdded(buttons[m]);
            m++;
        }
        for (n = 5; n < 13; n++)
        {
            String path = "/config/userctrl/C/btn/" + n;
            buttons[m] = factory.createString(path, "");
            l.onAdded(buttons[m]);
            m++;
        }
    }
}
