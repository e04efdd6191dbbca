package lorviDex.devson;

/** An exception thrown when, during {@link DevsonFileReader#read(File)}, an invalid or missing
 * DevsoN version tag is encountered */
public final class DevsonVersionException extends Exception
{

}
