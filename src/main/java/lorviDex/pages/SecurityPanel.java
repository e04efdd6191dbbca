/*
 * Panel with a password field and one toggle per buss, listed as mixes, then matrices, then mains.
 * SecurityPage fills passwordValue, bussStates and security in onCreate. invalidate reads them
 * back and passes the password and the indices of checked busses to security.matchesRange. The
 * list order fixes each buss's index, and the last buss is sent as -1 instead of its index.
 */
package lorviDex.pages;

import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.fields.IpInputField;
import lorviDex.text2.Label;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.search.SearchFilter;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.validators.PasswordMatcher;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

import java.util.ArrayList;
import java.util.List;

final class SecurityPanel extends GroupPanel {

    private final Label passwordLabel;
    final IpInputField passwordField;
    final Value passwordValue;
    /**
     * Assigned only by SecurityPage.onCreate, not by the constructor, so invalidate relies on
     * onCreate having run first.
     */
    SearchFilter security;
    private final Label bussesLabel;
    final ToggleButton[] bussButtons;
    final ObservableValue[] bussStates;

    public SecurityPanel(GameRoot owner, MixerBase controller, SearchFilter profile) {
        super(owner);
        passwordLabel = new Label(this.owner, "Password", 1, 0);
        passwordField = new IpInputField(this.owner, "Password");
        passwordValue = ObservableValue.of("");
        bussesLabel = new Label(this.owner, "Locked busses", 1, 0);

        addChild(passwordLabel);
        addChild(passwordField);
        addChild(bussesLabel);

        passwordField.addValidator(new PasswordMatcher());
        // The profile is used only for this limit: its getPriority value caps the password length.
        passwordField.addValidator(new MaxLengthMatcher(profile.getPriority()));

        // The order of these three slices sets the index that invalidate and SecurityPage use. The
        // final entry, the last main when mains is non-empty, becomes the buss addressed as -1.
        final List<Track> busses = new ArrayList<>();
        busses.addAll(controller.channelTypes.mixes.slice(controller.channels));
        busses.addAll(controller.channelTypes.matrices.slice(controller.channels));
        busses.addAll(controller.channelTypes.mains.slice(controller.channels));

        bussButtons = new ToggleButton[busses.size()];
        bussStates = new ObservableValue[bussButtons.length];

        for (int i = 0; i < bussStates.length; i++) {
            // Every lock starts as false until SecurityPage loads the real state.
            bussStates[i] = ObservableValue.of(Boolean.FALSE);
            bussButtons[i] = new ToggleButton(owner, busses.get(i).toString());
            addChild(bussButtons[i]);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();

        // With four busses whose states are true, false, false, true, this collects 0 and -1.
        List<Integer> lockedBusses = new ArrayList<>();

        for (int i = 0; i < bussStates.length; i++) {
            if ((Boolean) bussStates[i].getValue()) {
                // the last buss is addressed as -1
                if (i == bussStates.length - 1) {
                    lockedBusses.add(-1);
                } else {
                    lockedBusses.add(i);
                }
            }
        }

        // Copies the list into the int array that matchesRange takes.
        int[] vs = new int[lockedBusses.size()];
        for (int i = 0; i < lockedBusses.size(); i++) {
            vs[i] = lockedBusses.get(i);
        }

        security.matchesRange((String) passwordValue.getValue(), vs);
    }

    @Override
    public void layout() {
        final float pad = Dimens.padding;
        final float cellWidth = Dimens.cellWidth;
        final float cellHeight = Dimens.rowHeight;
        final float labelHeight = Dimens.labelHeight;
        float fieldWidth = 4.0F * cellWidth;
        float x = this.x + pad;
        float y = this.y + pad;
        passwordLabel.place(x, y, cellWidth, cellHeight);

        passwordField.place(x + cellWidth, y, fieldWidth, cellHeight);

        final float dy = cellHeight + pad;
        y += dy;

        bussesLabel.place(pad, y, fieldWidth, labelHeight);
        y += labelHeight;
        // Fits eight buttons per row with nine paddings; a width of 890 and padding of 10 give
        // buttons 100 wide.
        final float btWidth = (width - 9.0F * pad) / 8.0F;
        x = pad;
        for (int i = 0; i < bussButtons.length; i++) {
            bussButtons[i].place(x, y, btWidth, cellHeight);
            // Starts a new row after every eighth button (i = 7, 15, ...); i = 0 never matches
            // because 1 % 8 is 1.
            if (i > 0 && (i + 1) % 8 == 0) {
                y += dy;
                x = pad;
            } else {
                x += btWidth + pad;
            }
        }
    }
}
