/*
 * Strategy that reads one float coordinate from an actor through measure; the shared static
 * instances pick which edge or position is read, and ZERO yields 0 for any actor.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Anchor {
    public static final ZeroAnchor ZERO = new ZeroAnchor();

    public static Anchor left = new LeftAnchor();
    public static Anchor bottom = new BottomAnchor();
    public static Anchor right = new RightAnchor();
    public static Anchor top = new TopAnchor();
    public static Anchor fixedX = new FixedXAnchor();
    public static Anchor fixedY = new FixedYAnchor();

    public abstract float measure(Actor actor);
}
