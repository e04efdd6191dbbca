/*
 * Callback that builds an activity object for an engine and a numeric id.
 */
package lorviDex.activity;

public interface ActivityCreator {
	Object create(lorviDex.engine.GameEngine context, int id);
}
