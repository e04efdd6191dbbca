package lorviDex.knob;

import lorviDex.toggle.IntButton;
import lorviDex.gesture.TapGesture;
import lorviDex.text2.Label;
import lorviDex.theme.ColorTheme;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Row with a label button on top and one strip per item below.
 * <br>
 * A click anywhere on the row reports the row index to the listener.
 * */
public final class GroupRow extends BaseWidget
						    implements ClickListener
{
	/**
	 * Holds ItemStrip objects only, filled by GroupPanel.bindData. The casts below rely on that.
	 */
	final List items = new ArrayList();
	final int[] indices;
	
	private final TapGesture clickHandler;
	
	private final IntButton label; 
	ClickListener listener;
	
	final boolean hasExtra;
	private final int index;
	
	public GroupRow(GameRoot game, int order,
					String label, int[] subgroup, boolean displayClips) {
		super(game);
		
		// The row is both the gesture's target and its listener, so a tap ends in onClick.
		clickHandler = new TapGesture(this, this, null);
		
		index = order;
		indices = subgroup;
		hasExtra = displayClips;
		
		this.label = new IntButton(game, label, skin.normalFrame);
		
		Label view = this.label.getLabel();
		view.fit = 1;
		view.setFontSize(ColorTheme.labelSize);
				
	}
	
	/**
	 * Marks the row's label button as checked or not.
	 * */
	public final void setSelected(boolean state) {
		label.setChecked(state);
	}
	
	@Override
	public final void invalidate() {
		
		for (ItemStrip widget : (List<ItemStrip>) items) {
			widget.invalidate();
		}
		
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
	
		label.draw(batch, delta);
		
		for (int i = 0; i < items.size(); i++) {
			ItemStrip widget = (ItemStrip)items.get(i);
			
			widget.draw(batch, delta);
		}
		
	}
	
	@Override
	public final void layout() {
		
		float gap = Dimens.spacing;
		// The label takes 3/7 of the height, capped at Dimens.labelHeight. Example: height 70
		// gives 30 if the cap is larger.
		float labelHeight = Math.min(Dimens.labelHeight, height * 0.42857143f);
				
		float controlsHeight = height - labelHeight - gap;
		
		
		int num = items.size();
		// Strips share the width after one gap between each pair and one at each end. Example:
		// width 100, gap 2 and 3 strips give (100 - 8) / 3 ≈ 30.67. With no strips the result is
		// infinite but unused, since the loop is empty.
		float controlWidth = (width - (num - 1 + 2) * gap) / num;
		float y = this.y + gap;
		float x = this.x + gap;
		
		
		label.place(x, y, width - 2 * gap, labelHeight);
		
		y += labelHeight;
		
		for (ItemStrip widget : (List<ItemStrip>) items) {
			widget.place(x, y, controlWidth, controlsHeight);
			x += controlWidth + gap;
		}
		
	}
	
	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		clickHandler.touchDown();
		// Every touch is claimed so that drags and the release reach this row.
		return true;
	}
	
	@Override
	public final void touchDragged(float localX, float localY) {
		clickHandler.onDrag(localX, localY);
	}
	
	@Override
	public final void touchUp(float localX, float localY, int pointer) {
		clickHandler.release();
	}
	
	@Override
	public final void onClick(int buttonId) {
		// Reports the row's own index, not the incoming button id.
		if (listener != null)
			listener.onClick(index);
	}

	
}
