package lorviDex.layout3;

import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.t;

import java.util.Iterator;

public final class DisposableGroup implements Disposable {
	v layer;
	t groups;

	/**
	 * groups must not be null. Elements of each inner group that are not Disposable are skipped.
	 */
	@Override
	public final void dispose() {
		if (layer != null) {
			layer.b();
		}
		// every group holds further resources; dispose those that can be disposed
		Iterator<t> itGroup = groups.d();
		Object components;
		Iterator<Object> itData;
		while (itGroup.hasNext()) {
			components = itGroup.next();
			itData = ((t) components).d();

			while (itData.hasNext()) {
				Object e = itData.next();
				if (e instanceof Disposable) {
					((Disposable) e).dispose();
				}
			}
		}
	}
}
