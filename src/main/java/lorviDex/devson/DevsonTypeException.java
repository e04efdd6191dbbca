package lorviDex.devson;

/** Runtime exception thrown when a {@link DevsonValue} detects values of different types.<br/>
 * The exception is only thrown when the {@link DevsonValue#setType(byte)} gets called.<br/>
 * If no previous type was present this type may be added.<br/><br/> */
public final class DevsonTypeException extends RuntimeException {
	
}
