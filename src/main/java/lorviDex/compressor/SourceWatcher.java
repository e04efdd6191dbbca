/*
 * Slider that shows one entry of a float-array Value through its own SourceChangeListener.
 * invalidate removes that listener from source, so source must be set by then.
 */
package lorviDex.compressor;

import lorviDex.slider2.SliderBase;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.ui.GameRoot;

public final class SourceWatcher extends SliderBase {
	public Value source;
	public int index = 0;
	public final SourceChangeListener listener = new SourceChangeListener(this);

	public SourceWatcher(GameRoot root) {
		super(root);
		this.colorRef.y = Dimens.base;
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		this.source.removeListener(listener);
	}
}
