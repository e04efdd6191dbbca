/*
 * Channel pair of three unnamed factory values: a float starting at 0 on the default curve, a
 * false boolean, and a false enabled flag that is returned as the optional value.
 */
package lorviDex.tags;

import lorviDex.curve.ParamCurveSet;
import lorviDex.scene2.Parameter;
import lorviDex.mixer.ChannelPair;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

public final class SensorBinding extends ChannelPair
{
	@Parameter
	protected Value enabled;

	public SensorBinding (ValueFactory factory, ParamCurveSet curves)
	{
		first = factory.createFloat (null, 0, curves.defaultCurve);
		second = factory.createBoolean (null, false);
		enabled = factory.createBoolean (null, false);
	}

	@Override
	public final Value getOptional ()
	{
		return enabled;
	}
}
