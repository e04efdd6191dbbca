/*
 * Task that rebuilds the input graph of the GeqPanel it was created for.
 */
package lorviDex.scribble;

import lorviDex.engine.GameTask;

final class RefreshTask extends GameTask {
	final GeqPanel owner;
	RefreshTask(GeqPanel m) {
		super();
		owner = m;
	}
	public final void execute() {
		owner.inputGraph.rebuild();
	}
}
