/*
 * Builds the recorder card model: status values, card preferences, /-urec session and marker
 * values, 100 session names, 100 marker times and action triggers, each created by the
 * ValueFactory and registered with the ChangeListener. A ConfigNodeParser on /-urec reports tokens
 * to itemParsed, which routes each one by depth into the matching value. SessionName reads
 * sessionPosition and sessionNames from here. positionHelper pairs the elapsed time with the
 * setposition action. The constructor also seeds the first session name and three marker times.
 */
package lorviDex.urec;

import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.bind.BindingPair;
import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.text.TimeFormat;
import lorviDex.model2.ChangeListener;
import lorviDex.meta.Named;

@Named(value = "xLiveCard")
public class UrecControl implements ItemParseListener {
    /**
     * Fixed at 100 entries; index i holds entry i + 1 in its path, which matches the one-based
     * positions that SessionName reads.
     */
    public final Value[] sessionNames = new Value[100];
    public final Value[] markerTimes = new Value[100];
    public final Value urecState;
    public final Value recordRemaining;
    public final Value cardType;
    public final Value sdSelect;
    public final Value trackSelect;
    public final Value playbackMode;
    public final Value routing;
    public final Value usbMode;
    public final Value sessionPosition;
    public final Value markerPosition;
    public final Value markerMax;
    public final Value sessionLength;
    public final Value trackCount;
    public final Value sd1Info;
    public final Value sd2Info;
    public final Value sd1State;
    public final Value sd2State;
    public final Value sessionSpan;
    public final Value sessionOffset;
    public final Value errorMessage;
    public final Value addMarker;
    public final Value selectMarker;
    public final Value selectSession;
    public final Value deleteMarker;
    public final Value saveMarker;
    public final Value deleteSession;
    public final Value formatCard;
    public final Value positionHelper;

    public UrecControl(final ChangeListener changeListener, final ValueFactory valueFactory) {
        urecState = valueFactory.createInt("/-stat/urec/state", 0);
        changeListener.register(urecState);
        // Elapsed time and the setposition action below stay local, so positionHelper is their
        // only public route.
        final Value elapsedTime = valueFactory.createInt("/-stat/urec/etime", 0);
        changeListener.register(elapsedTime);
        recordRemaining = valueFactory.createInt("/-stat/urec/rtime", 0);
        changeListener.register(recordRemaining);

        cardType = valueFactory.createInt("/-stat/xcardtype", 10);
        changeListener.register(cardType);

        sdSelect = valueFactory.createInt("/-prefs/card/URECsdsel", 0);
        changeListener.register(sdSelect);

        trackSelect = valueFactory.createInt("/-prefs/card/URECtracks", 0);
        changeListener.register(trackSelect);

        playbackMode = valueFactory.createInt("/-prefs/card/URECplayb", 0);
        changeListener.register(playbackMode);

        routing = valueFactory.createInt("/-prefs/card/URECrout", 0);
        changeListener.register(routing);

        usbMode = valueFactory.createInt("/-prefs/card/USBmode", 0);
        changeListener.register(usbMode);

        // From here on, the /-urec and /-action values are registered with true. The /-stat and
        // /-prefs values above, the per-entry names and times, and the parser use the one-argument
        // form.
        sessionPosition = valueFactory.createInt("/-urec/sessionpos", 0);
        changeListener.register(sessionPosition, true);

        markerPosition = valueFactory.createInt("/-urec/markerpos", 1);
        changeListener.register(markerPosition, true);

        markerMax = valueFactory.createInt("/-urec/markermax", 3);
        changeListener.register(markerMax, true);

        sessionLength = valueFactory.createInt("/-urec/sessionlen", 18000);
        changeListener.register(sessionLength, true);

        trackCount = valueFactory.createInt("/-urec/tracks", 32);
        changeListener.register(trackCount, true);

        sd1Info = valueFactory.createString("/-urec/sd1info", "4GB - 43m, 23s");
        changeListener.register(sd1Info, true);

        sd2Info = valueFactory.createString("/-urec/sd2info", "SD Card Error!");
        changeListener.register(sd2Info, true);

        sd1State = valueFactory.createInt("/-urec/sd1state", 1);
        changeListener.register(sd1State, true);

        sd2State = valueFactory.createInt("/-urec/sd2state", 4);
        changeListener.register(sd2State, true);

        sessionSpan = valueFactory.createInt("/-urec/sessionspan", 0);
        changeListener.register(sessionSpan, true);

        sessionOffset = valueFactory.createInt("/-urec/sessionoffs", 0);
        changeListener.register(sessionOffset, true);

        errorMessage = valueFactory.createString("/-urec/errormessage", "");
        changeListener.register(errorMessage, true);

        // Entry paths use TimeFormat.threeDigits(i + 1), so the first slot is entry 1.
        for (int i = 0; i < sessionNames.length; i++) {
            sessionNames[i] = valueFactory.createString("/-urec/session/" + TimeFormat.threeDigits(i + 1) + "/name", "");
            changeListener.register(sessionNames[i]);
        }
        // Only the first name is seeded; the other 99 keep the empty default, which SessionName
        // also returns for them.
        sessionNames[0].setValue("Sample session 1", null);
        for (int i = 0; i < markerTimes.length; i++) {
            markerTimes[i] = valueFactory.createInt("/-urec/marker/" + TimeFormat.threeDigits(i + 1) + "/time", 0);
            changeListener.register(markerTimes[i]);
        }

        // Three marker times are seeded in ascending order, and markerMax defaults to 3, matching
        // these three entries.
        markerTimes[0].setValue(3000, null);
        markerTimes[1].setValue(10000, null);
        markerTimes[2].setValue(12000, null);

        // Every value that itemParsed writes is assigned before this parser is registered.
        changeListener.register(new ConfigNodeParser("/-urec", this));

        addMarker = valueFactory.createBoolean("/-action/addmarker", false);
        changeListener.register(addMarker, true);

        selectMarker = valueFactory.createInt("/-action/selmarker", 0);
        changeListener.register(selectMarker, true);

        selectSession = valueFactory.createInt("/-action/selsession", 0);
        changeListener.register(selectSession, true);

        deleteMarker = valueFactory.createInt("/-action/delmarker", 0);
        changeListener.register(deleteMarker, true);

        saveMarker = valueFactory.createInt("/-action/savemarker", 0);
        changeListener.register(saveMarker, true);

        deleteSession = valueFactory.createInt("/-action/delsession", 0);
        changeListener.register(deleteSession, true);

        formatCard = valueFactory.createBoolean("/-action/formatcard", false);
        changeListener.register(formatCard, true);

        final Value setPosition = valueFactory.createInt("/-action/setposition", 0);
        changeListener.register(setPosition, true);

        // Joins elapsed time and the setposition action in one BindingPair, the only field through
        // which either can be reached.
        positionHelper = new BindingPair(elapsedTime, setPosition);
    }

    private static int parseStatus(final String value) {
        // Matches on the first letter only, tested in order: "R..." gives 1, "P..." 2, "F..." 3
        // and "E..." 4. Anything else, empty text included, gives 0, and null text throws.
        if (value.startsWith("R")) return 1;
        if (value.startsWith("P")) return 2;
        if (value.startsWith("F")) return 3;
        if (value.startsWith("E")) return 4;
        return 0;
    }

    @Override
    public void itemParsed(final int depth, final String value) {
        // Depths 1, 6 and 7 and any depth outside 1 to 15 are ignored. Numeric depths go through
        // Integer.valueOf, which throws NumberFormatException on non-numeric text and leaves the
        // target value unchanged.
        switch (depth) {
            case 1:
                break;
            case 2:
                // Depths 2 to 5 fill markerMax, sessionLength, sessionPosition and markerPosition,
                // and a new sessionPosition changes what SessionName returns.
                markerMax.setValue(Integer.valueOf(value), null);
                break;
            case 3:
                sessionLength.setValue(Integer.valueOf(value), null);
                break;
            case 4:
                sessionPosition.setValue(Integer.valueOf(value), null);
                break;
            case 5:
                markerPosition.setValue(Integer.valueOf(value), null);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                trackCount.setValue(Integer.valueOf(value), null);
                break;
            case 9:
                sessionSpan.setValue(Integer.valueOf(value), null);
                break;
            case 10:
                sessionOffset.setValue(Integer.valueOf(value), null);
                break;
            case 11:
                // Depths 11 and 12 pass the status text through parseStatus, so a token starting
                // with F stores 3 in sd1State or sd2State.
                sd1State.setValue(Integer.valueOf(parseStatus(value)), null);
                break;
            case 12:
                sd2State.setValue(Integer.valueOf(parseStatus(value)), null);
                break;
            case 13:
                // Depths 13 to 15 store the raw text unchanged.
                sd1Info.setValue(value, null);
                break;
            case 14:
                sd2Info.setValue(value, null);
                break;
            case 15:
                errorMessage.setValue(value, null);
                break;
        }
    }
}
