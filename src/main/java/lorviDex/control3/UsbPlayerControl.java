/*
 * A control over the mixer's USB player that either displays a value or acts as a button, chosen
 * by two stored settings, type and source. With type 0 it shows the title or the elapsed or
 * remaining time and listens to the matching player value so changes refresh it. With any other
 * type it binds a boolean binding to the player's stateControl, indexSelector or elapsedDisplay
 * for source 0, 2 or 4, and activity, toggling and setOn go through that binding. The player is
 * looked up at attach and dropped at release.
 */
package lorviDex.control3;

import lorviDex.binding.BooleanBinding;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.player.UsbPlayer;
import lorviDex.text.TimeFormat;

public final class UsbPlayerControl extends Action {
    private UsbPlayer player;


    /**
     * 0 selects display behaviour; every other value, including the 1 the menu stores, selects
     * button behaviour.
     */
    @TypeSelector
    private int type = 0;

    /**
     * Meaning depends on type: 0, 1, 2 for title, elapsed and remaining time, or 0, 2, 4 for stop,
     * play and record.
     */
    @SourceSelector
    private int source = 0;

    /**
     * Created once with the control and rebound on each button attach; release always unbinds it.
     */
    private final BooleanBinding timeTracker = new BooleanBinding(this);

    private final TimeListener titleListener = new TimeListener(this);
    private final StateListener timeListener = new StateListener(this); // listens to the elapsed and remaining time

    public UsbPlayerControl(ControlContext context) {
        super("usbply", context);
    }

    @Override
    public final String getLabel() {
        if (type == 0) {
            //labels
            switch (source) {
                case 0:
                    return "Title";
                case 1:
                    return "ETime";
                case 2:
                    return "RTime";
                default:
                    return "";
            }
        }
        else
            switch (source) {
                case 0:
                    return "Stop";
                case 2:
                    return "Play";
                case 4:
                    return "Rec";
                default:
                    return "";
            }
    }

    @Override
    public final String getText() {
        // No player means attach found none or release has run, so the text is empty.
        if (player == null) return "";

        if (type == 0) {
            switch (source) {
                case 0:
                    return (String)player.tapeFile.getValue();
                case 1:
                    // The values are cast to Integer before formatting, so these player values
                    // must hold Integers.
                    return TimeFormat.formatMinutesSeconds((Integer)player.tapeElapsed.getValue());
                case 2:
                    return TimeFormat.formatMinutesSeconds((Integer)player.tapeRemaining.getValue());
            }
        }

        // Reached for button types, and also for type 0 when source is outside 0 to 2.
        switch (source) {
            case 0: // stop
                return player.stateControl.getText();
            case 2: // play
                return player.indexSelector.getText();
            case 4: //rec
                return player.elapsedDisplay.getText();
            default:
                return "";
        }
    }

    @Override
    public final void setNormalized(float value) {}

    @Override
    public final float getNormalizedValue() {
        // Read from the binding in both types, though only button attaches bind it.
        return timeTracker.getNormalizedValue();
    }

    @Override
    public final void stepUp(int amount) {}

    @Override
    public final void stepDown(int amount) {}

    @Override
    public final void attach(ControlContext context) {
        player = (UsbPlayer) context.getSource().mixerSetup.get(UsbPlayer.class);
        // Without a player super.attach is not called, so the control stays unattached.
        if(player == null) return;

        if (type == 0) {
            switch (source) {
                case 0:
                    player.tapeFile.addListener(titleListener);
                    break;
                case 1:
                    player.tapeElapsed.addListener(timeListener);
                    break;
                case 2:
                    player.tapeRemaining.addListener(timeListener);
                    break;
            }
            // Display types finish attaching here and skip the binding step below.
            super.attach(context);
            return;
        }


        switch (source) {
            case 0: // stop
                timeTracker.bind(player.stateControl);
                break;
            case 2: // play
                timeTracker.bind(player.indexSelector);
                break;
            case 4: // record
                timeTracker.bind(player.elapsedDisplay);
                break;
        }

        super.attach(context);
    }

    @Override
    public final void release() {
        // Unbinds before the player check, so the binding is cleared even when attach found no
        // player.
        timeTracker.unbind();
        super.release();
        if(player == null) return;

        // All three registrations are removed whichever one attach made; clearing player makes
        // getText return "" until the next attach.
        player.tapeFile.removeListener(titleListener);
        player.tapeRemaining.removeListener(timeListener);
        player.tapeElapsed.removeListener(timeListener);
        player = null;
    }

    @Override
    public final MenuItem buildMenu() {
        MenuItem menu = MenuItem.empty();
        MenuItem item = null;

        //labels model
        item = MenuItem.withLabel("USB Player");
        // "type" and "src" are the keys save and load use; Labels stores type 0 and Buttons type
        // 1.
        item.label = "type";
        MenuItem gate = MenuItem.withLabel("Labels").setValueText(0);
        gate.label = "src";
        MenuItem chItem = MenuItem.withLabel("Title").setValueText(0);
        chItem.kind = 0;
        gate = gate.addChild(chItem);

        chItem = MenuItem.withLabel("Elapsed Time").setValueText(1);
        chItem.kind = 0;
        gate = gate.addChild(chItem);

        chItem = MenuItem.withLabel("Remaining Time").setValueText(2);
        chItem.kind = 0;
        gate = gate.addChild(chItem);

        item = item.addChild(gate);


        //trigger model
        gate = MenuItem.withLabel("Buttons").setValueText(1);
        gate.label = "src";
        // Button values 2, 0 and 4 follow the cases in getLabel, getText and attach, not the
        // entries' order.
        chItem = MenuItem.withLabel("Play").setValueText(2);
        chItem.kind = 1;
        gate = gate.addChild(chItem);

        chItem = MenuItem.withLabel("Stop").setValueText(0);
        chItem.kind = 1;
        gate = gate.addChild(chItem);

        chItem = MenuItem.withLabel("Rec").setValueText(4);
        chItem.kind = 1;
        gate = gate.addChild(chItem);

        item = item.addChild(gate);
        menu = menu.addChild(item);

        return menu;
    }

    @Override
    public final void save(ConfigMap config) {
        config.putInt("type", type);
        config.putInt("src", source);
    }

    @Override
    public final void load(ConfigMap config) {
        type = config.getInt("type",  type);
        // Existing values serve as defaults when keys are missing.
        source  = config.getInt("src", source);
    }

    @Override
    public final boolean isActive() {
        return timeTracker.isActive();
    }

    @Override
    public final void toggle() {
        timeTracker.toggle();
    }

    @Override
    public final boolean setOn(boolean on) {
        // Forwards the state to the binding and always reports false.
        timeTracker.setOn(on);
        return false;
    }
}
