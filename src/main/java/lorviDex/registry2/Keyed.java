/*
 * Supplies the string key by which KeyedRegistry stores and finds objects.
 */
package lorviDex.registry2;

public interface Keyed {
    String getKey();
}
