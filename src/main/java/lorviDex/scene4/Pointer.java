/*
 * Pooled record of one pointer press; reset clears its three object references but leaves the
 * pointer index and button unchanged.
 */
package lorviDex.scene4;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Pool;

public final class Pointer
  implements Pool.Poolable
{
  EventListener actor;
  Actor listener;
  Actor target;
  int pointer;
  int button;
  
  @Override
  public final void reset()
  {
    this.actor = null;
    this.listener = null;
    this.target = null;
  }
}
