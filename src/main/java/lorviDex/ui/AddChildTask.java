/*
 * A task that removes an actor from a group when executed; MainScreen.removeWidget runs it at once
 * to drop a widget's adapter.
 */
package lorviDex.ui;

import lorviDex.engine.GameTask;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

final class AddChildTask extends GameTask {
    private final Actor actor;
    private final Group tree;

    @Override
    public final void execute() {
        tree.removeActor(actor);
    }

    AddChildTask(Actor actor, Group tree) {
        this.actor = actor;
        this.tree = tree;
    }
}
