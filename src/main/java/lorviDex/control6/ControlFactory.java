/*
 * Builds every observable value as an ActionRequest tied to the one handler given at construction,
 * so all values from one factory report to the same context. Each method passes the id, the
 * initial value, a converter for the value's type, a presentation option and an optional range.
 */
package lorviDex.control6;

import lorviDex.action.ActionRequest;
import lorviDex.option3.Options;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.convert.Converters;
import lorviDex.range.ValueRange;
import lorviDex.in.BaseHandler;

/** Creates action-backed values bound to the given handler. */
public final class ControlFactory
implements ValueFactory{
	
	private final BaseHandler context;
	
	public ControlFactory(final BaseHandler context){
		this.context=context;
	}
	
	@Override public final Value createBoolean(final String id,final boolean value){
		return new ActionRequest(context,id,value,Converters.toBoolean,Options.TOGGLE,null);
	}
	
	@Override public final Value createFloat(final String id,final float value,final ValueRange range){
		return new ActionRequest(context,id,value,Converters.toFloat,Options.TOGGLE,range);
	}

	/**
	 * Delegates with a null range, the same range that booleans and strings receive.
	 */
	@Override public final Value createInt(final String id,final int value){
		return createInt(id,value,null);
	}

	@Override public final Value createInt(final String id,final int value,final ValueRange range){
		return new ActionRequest(context,id,value,Converters.toInteger,Options.TOGGLE,range);
	}
	
	/**
	 * Strings alone use the LIST option; the boolean and numeric kinds use TOGGLE.
	 */
	@Override public final Value createString(final String id,final String value){
		return new ActionRequest(context,id,value,Converters.toStringValue,Options.LIST,null);
	}

}
