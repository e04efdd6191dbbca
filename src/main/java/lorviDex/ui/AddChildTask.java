package lorviDex.ui;

import lorviDex.engine.GameTask;
import lorviDex.scene4.Actor;
import lorviDex.scene4.ActorTree;

/**
 * Wraps a root change in a GameTask; removeWidget runs it at once.
 */
final class AddChildTask extends GameTask {
    private final Actor actor;
    private final ActorTree tree;

    @Override
    public final void execute() {
        tree.removeRoot(actor);
    }

    AddChildTask(Actor actor, ActorTree tree) {
        this.actor = actor;
        this.tree = tree;
    }
}
