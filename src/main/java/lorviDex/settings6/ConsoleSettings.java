/*
 * Builds the console-wide settings values for a connection and registers each with its handler.
 * Boolean and float properties sit at fixed "21/..." addresses, and the float ones are tied to
 * curves drawn from the mixer. The constructor then creates one send value per strip.
 */
package lorviDex.settings6;

import lorviDex.binding3.BoolProperty;
import lorviDex.binding3.FloatProperty;
import lorviDex.dynamics.LinearCurve;
import lorviDex.curve.WideGainCurve;
import lorviDex.in.BaseHandler;
import lorviDex.meta.Named;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixers.BaseMixer;
import lorviDex.observable.PeakFloatValue;
import lorviDex.observable.Value;
import lorviDex.session.Connection;

@Named(value = "conSet")
public class ConsoleSettings {
    /**
     * Created with the object but, unlike every other value here, never registered with the
     * handler.
     */
    public PeakFloatValue map = new PeakFloatValue();

    public Value inputGain;
    public Value outputGain;
    public Value panLeft;
    public Value panRight;

    public Value eqLow;
    public Value eqMid;
    public Value eqHigh;
    public Value compThreshold;
    public Value compRatio;
    public Value reverbLevel;
    public Value reverbTime;

    public Value sends[];

    /**
     * mixer.channelTypes must be a StripSetBase, or the casts below throw ClassCastException;
     * mixer.levelSource must be a ParamCurveSet for the curves.
     */
    public ConsoleSettings(Connection connection, BaseMixer mixer) {
        BaseHandler handler = connection.getHandler();
        inputGain = new BoolProperty(handler, "21/8");
        handler.put(inputGain);
        outputGain = new BoolProperty(handler, "21/13");
        handler.put(outputGain);
        panLeft = new BoolProperty(handler, "21/12");
        handler.put(panLeft);
        panRight = new BoolProperty(handler, "21/10");
        handler.put(panRight);
        // eqLow uses the range of the mixer's level source, eqMid a fresh linear curve, compRatio
        // the level source's default curve and reverbLevel a wide gain curve, so each float value
        // maps through a different curve.
        eqLow = new FloatProperty(handler, "21/14", mixer.levelSource.levelRange);
        handler.put(eqLow);
        eqMid = new FloatProperty(handler, "21/15", new LinearCurve());
        handler.put(eqMid);
        eqHigh = new BoolProperty(handler, "21/26");
        handler.put(eqHigh);
        compThreshold = new BoolProperty(handler, "21/27");
        handler.put(compThreshold);
        compRatio = new FloatProperty(handler, "21/28", ((lorviDex.curve.ParamCurveSet) mixer.levelSource).defaultCurve);
        handler.put(compRatio);
        reverbLevel = new FloatProperty(handler, "21/29", new WideGainCurve());
        handler.put(reverbLevel);
        reverbTime = new BoolProperty(handler, "21/31");
        handler.put(reverbTime);

        // One send per input, mix, group and matrix strip, plus one extra.
        sends = new Value[
                ((StripSetBase) mixer.channelTypes).inputStrip.count +
                ((StripSetBase) mixer.channelTypes).mixStrip.count +
                ((StripSetBase) mixer.channelTypes).groupStrip.count +
                ((StripSetBase) mixer.channelTypes).matrixStrip.count + 1];
        for (int i = 0; i < sends.length; i++) {
            // Unlike the properties above, sends come from the mixer root's create with false as
            // the second argument, and are then registered with the handler the same way.
            Value val = mixer.root.create("21/30/0/".concat(String.valueOf(i)), false);
            handler.put(val);
            sends[i] = val;
        }
    }
}
