package lorviDex.assign;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.ControlListener;
import lorviDex.control.MenuItem;
import lorviDex.control2.FixedChannel;
import lorviDex.control2.OffsetChannel;
import lorviDex.modules.EffectModule;
import lorviDex.modules.ShowModule;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

/**
 * Assigns the source control to routing or effect.
 */
public final class AssignControl extends Action
implements ControlListener, ValueListener
{

    private Value source;
    private Action target;
    private int mode = 0;

    /**
     * Construct an 'assign' action.
     * @param ctx the context to build this action.
     */
    public AssignControl (ControlContext ctx)
    {
        super("Assign", ctx);
    }

    public final void bindValue (Value assignSource)
    {
        if (source != null)
        {
            source.removeListener(this);
        }
        source = assignSource;
        assignSource.addListener(this);
        // The current code takes effect at once. A previous source was already unsubscribed above.
        applyCode((String)assignSource.getValue());
    }

    @Override
    public final void attach (ControlContext ctx)
    {
        super.attach(ctx);
        if (source != null)
        {
            // Without a bound source there is no code to show yet.
            refresh(true, false);
        }
    }

    @Override
    public final void release ()
    {
        super.release();
        // Observer pattern requires external objects
        // holding value-holders to be explicitly unsubscribed.
        if (source != null)
        {
            source.removeListener(this);
        }
        // unbind ensures unsubscription of internal listeners.
        unbind();
    }

    private void applyCode (String code)
    {
        // The old target is released before a new one is built, so its internal listeners never
        // outlive it.
        unbind();
        // An empty code leaves no target, so the control shows "Unsupported".
        if (code.length() == 0)
        {
            refresh(true, true);
            return;
        }
        switch (code.charAt(0))
        {
            // 'O' and 'X' return because useTarget already refreshed. 'S' falls through to a
            // refresh because applyRouting may set no target. Any other first letter keeps the
            // previous mode with no target.
            case 'O':
                mode = 1;
                applyOutput(code);
                return;
            case 'S':
                mode = 3;
                applyRouting(code);
                break;
            case 'X':
                mode = 2;
                applyBankSlot(code);
                return;
        }
        refresh(true, true);
    }

    private void applyRouting (String code)
    {
        // Format "S" + one-digit offset + two-digit function, for example "S212" gives offset 2
        // and function 12. Offsets other than 0, 2 and 4 set no target. Shorter codes throw.
        int offset = Integer.parseInt(code.substring(1, 2));
        int function = Integer.parseInt(code.substring(2, 4));
        ShowModule showFn = new ShowModule(context);
        showFn.action = function;
        if (offset == 4)
        {
            showFn.type = 0;
            useTarget(showFn);
            return;
        }
        if (offset == 2)
        {
            showFn.type = 2;
            useTarget(showFn);
            return;
        }
        if (offset == 0)
        {
            showFn.type = 1;
            useTarget(showFn);
            return;
        }
    }

    private void applyBankSlot (String code)
    {
        // Format "X" + one-digit rack + two-digit slot, for example "X305" gives rack 3 and slot
        // 5.
        int bank = (code.charAt(1) - '0');
        int slot = Integer.parseInt(code.substring(2, 4));
        EffectModule fxTarget = new EffectModule(context);
        fxTarget.rackIndex = bank;
        fxTarget.slotIndex = slot;
        useTarget(fxTarget);
    }

    private void applyOutput (String code)
    {
        // Format "O" + two digits. Numbers below the channel count pick that fixed channel. Higher
        // ones become an offset past the end, for example 40 channels and "O42" give offset 2.
        int n = Integer.parseInt(code.substring(1, 3));
        int m = context.getSource().channels.length;
        if (n >= m)
        {
            OffsetChannel ch = new OffsetChannel(context);
            ch.index = n - m;
            ch.active.setValue(Boolean.TRUE, null);
            useTarget(ch);
        }
        else
        {
            final FixedChannel ch
            = new FixedChannel(context, context.getDisplayFormat().getBinding());
            ch.channelSource = "on";
            ch.index = n;
            ch.active.setValue(Boolean.TRUE, null);
            useTarget(ch);
        }
    }

    private void useTarget (Action action)
    {
        // Listening starts before binding, and target is set before refreshing, so the refresh
        // shows the new target.
        action.addListener(this);
        action.attach(context);
        target = action;
        refresh(true, true);
    }

    private void unbind ()
    {
        if (target == null)
        {
            return;
        }
        // The target is released before this control stops listening to it.
        target.release();
        target.removeListener(this);
        target = null;
    }

    /**
     * Retrieve this assignment's display name.
     * This will be the display name of its target action.
     * @return the target display name.
     */
    @Override
    public final String getText ()
    {
        // Output assignments show the channel name and label together.
        return (target == null) ? "Unsupported" :
        (mode == 1) ? target.formatText("[chname]\n[label]") :
        target.getText();
    }

    /**
     * Retrieve this assignment's label.
     * This will be the label of its target action.
     * @return the target label.
     */
    @Override
    public final String getLabel ()
    {
        return (target == null) ? "" : target.getLabel();
    }

    /**
     * Retrieve this assignment's level.
     * This will be the level of its target action.
     * @return the target level.
     */
    @Override
    public final float getNormalizedValue ()
    {
        return (target == null) ? 0.f : target.getNormalizedValue();
    }

    /**
     * Retrieve whether this assignment's target is enabled.
     * @return true if this action's target is enabled.
     */
    @Override
    public final boolean isActive ()
    {
        return (target == null) ? false : target.isActive();
    }

    /**
     * Commit the target action.
     */
    @Override
    public final void toggle ()
    {
        if (target == null)
        {
            return;
        }
        target.toggle();
    }

    /**
     * Apply a step position to the target action.
     */
    @Override
    public final void stepDown (int index)
    {
        if (target == null)
        {
            return;
        }
        target.stepDown(index);
    }

    /**
     * Handle a relative input event like a linear scroll.
     * @param change the step amount passed to the target.
     */
    @Override
    public final void stepUp (int change)
    {
        if (target == null)
        {
            return;
        }
        target.stepUp(change);
    }

    /**
     * Handle a toggle event like a button press.
     * @param isDown true if the source button is now down.
     * @return the target's result, or false without a target.
     */
    @Override
    public final boolean setOn (boolean isDown)
    {
        return (target == null) ? false : target.setOn(isDown);
    }

    /**
     * Handle an analog input event like a fader.
     * @param f the value to set the target to.
     */
    @Override
    public final void setNormalized (float f)
    {
        if (target == null)
        {
            return;
        }
        target.setNormalized(f);
    }

    @Override
    public final void onReset ()
    {
        refresh(true, false);
    }

    @Override
    public final void onValueChanged ()
    {
        refresh(false, true);
    }

    @Override
    public final void load (ConfigMap cfg)
    {
    }

    @Override
    public final void onEnabledChanged (boolean isEnabled)
    {
    }

    @Override
    public final void save (ConfigMap map)
    {
    }

    @Override
    public final MenuItem buildMenu ()
    {
        return null;
    }

    @Override
    public final void dataChanged (Object oldValue, Object newValue,
        Object originator)
    {
        applyCode((String)oldValue);
    }
}
