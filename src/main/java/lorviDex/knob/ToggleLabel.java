/*
 * Label whose background and text colour change with a boolean value. The background uses the
 * style's tail or head key, and the text uses the matching value. bindSource subscribes and
 * applies the current value at once, while a null source disables drawing. inverted flips the
 * mapping from the value to the checked state. invalidate unsubscribes.
 */
package lorviDex.knob;

import lorviDex.text2.Label;
import lorviDex.tuple.Link;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

/* Label with a background that follows a boolean value
 * */
public final class ToggleLabel extends BaseWidget
							   implements ValueListener
{
	/**
	 * Read only inside updateState, so a change takes effect at the next update.
	 */
	public boolean inverted;
	
	private final Label label;
	private Value source;
		
	private Link style;
	private boolean checked;
	
	public ToggleLabel(GameRoot game, String caption) {
		this(game, caption, skin.focusFrame);
	}
	
	public ToggleLabel(GameRoot game, String caption, Link style) {
		super(game);
		this.label = new Label(game, caption, 0, 0);
		
		this.style = style;
	}
	
	public final void setText(String caption) {
		label.setText(caption);
	}
	
	public final void setStyle(Link link) {
		style = link;
		// Re-applies colours as if the value were false, so checked becomes equal to inverted
		// until the source next reports.
		updateState(false);
		
	}
	
	public final void bindSource(Value data) {
		if (data == null) {
			setEnabled(false);
			return;
		}
		
		setEnabled(true);
		source = data;
		data.addListener(this);
		
		// update state
		Boolean value = (Boolean)data.getValue();
		updateState(value);
	}
	
	@Override
	public final void invalidate() {

		if (source == null) return;
		
		source.removeListener(this);
		source = null;

	}

	@Override
	public final void layout() {
		label.place(x, y, width, height);
		
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		if (!enabled) return;

		
		// The background uses the key of the chosen end of the style, while updateState gives the
		// text that end's value.
		batch.setPackedColor((Float)(checked ? style.tail.key : style.head.key));
		batch.draw(sharedBatch, x, y, width, height);
		
		label.draw(batch, delta);
	}
	

	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		return false;
	}
	
	@Override
	public final void touchDragged(float localX, float localY) {
		return;
	}
	
	@Override
	public final void touchUp(float localX, float localY, int pointer) {
	}
	
	
	// observable interface:
	@Override
	public final void dataChanged(Object data, Object sender, Object args) {
		updateState(((Boolean)data).booleanValue());
		
	}
	
	private void updateState(Boolean data) {
		if (inverted) checked = !data; else
					  checked = data;
		
		float color;
		
		 color = checked ? (Float)style.tail.value : (Float)style.head.value;
		
		label.setPackedColor(color);
	}

}
