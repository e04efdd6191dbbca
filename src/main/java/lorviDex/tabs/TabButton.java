/*
 * Tab cell that stacks a label above a row made of an icon over a TabHeader, next to an ItemStrip
 * built from the mixer. The nested linear layouts are rebuilt on each layout call. Raw touches
 * drive a TapGesture, whose click reports this button's index to the listener that TabGroup sets.
 * invalidate passes on to the icon, the strip and the header.
 */
package lorviDex.tabs;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.gesture.TapGesture;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.text2.Label;
import lorviDex.toggle.ChoiceWidget;

public final class TabButton extends GroupPanel implements ClickListener, IndexListener {

	public final Label label;
	public final ChoiceWidget icon;
	public final TabHeader header;
	public final ItemStrip content;
	
	public int index = 0;

	private final TapGesture touchHandler;
	
	private final float contentWidth;
	
	ClickListener listener;
	
	public TabButton(GameRoot r, MixerBase c) {
		super(r);
		label = new Label(owner, "", 1, 0);
		icon = new ChoiceWidget(owner);
		header = new TabHeader(owner);
		touchHandler = new TapGesture(this, this, this);
		
		this.setPreferredSize(Dimens.itemWidth, Dimens.labelHeight*1.5f);
		this.content = new ItemStrip(r, c);
		// Read once at construction; layout always sets the strip to 80% of this first width, so
		// repeated layouts do not shrink it further.
		this.contentWidth = this.content.getPreferredSize().x;
		
		this.addChild(this.icon);
		this.addChild(this.header);
		this.addChild(this.content);
		this.addChild(this.label);
	}

	@Override
	public final void invalidate() {
		this.icon.invalidate();
		this.content.invalidate();
		this.header.invalidate();
	}

	@Override
	public final void layout() {
		// The header takes 18% and the label 16% of the button height; a height of 60 gives 10.8
		// and 9.6.
		final float hh = this.height * 0.18f;
		this.header.setPreferredHeight(hh);
		this.label.setPreferredHeight(this.height * 0.16f);
		this.content.setPreferredWidth(this.contentWidth*0.8f);
		
		final LinearLayout layout1 = new VerticalLayout(2, Dimens.spacing);
		layout1.crossMode = 1;
		layout1.addChild(this.label);
		
		final LinearLayout layout2 = new HorizontalLayout(2, Dimens.spacing);
		layout2.crossMode = 1;
		
		final LinearLayout headerLayout = new VerticalLayout(2, 0);
		headerLayout.crossMode = 1;
		headerLayout.addChild(this.icon);
		headerLayout.addChild(this.header);
		// Each nested layout is prepared before it joins its parent, and the outer one last,
		// before place gives it this button's bounds.
		headerLayout.prepare();
		layout2.addChild(headerLayout);
		layout2.addChild(this.content);
		layout2.prepare();
		
		layout1.addChild(layout2);
		layout1.prepare();
		layout1.place(x, y, width, height);
	}
	
	@Override
	public final boolean onTouchUp(final int screenX, final int screenY, final int pointer, final int button) {
		super.touchDownInternal(screenX, screenY, pointer, button);
		return super.onTouchUp(screenX, screenY, pointer, button);
	}
	
	@Override
	public final boolean onTouchDown(final int screenX, final int screenY, final int pointer) {
		super.touchDraggedInternal(screenX, screenY, pointer);
		return super.onTouchDown(screenX, screenY, pointer);
	}
	
	@Override
	public final boolean onTouchDragged(final int screenX, final int screenY, final int pointer, final int button) {
		super.touchUpInternal(screenX, screenY, pointer, button);
		return super.onTouchDragged(screenX, screenY, pointer, button);
	}

	@Override
	public final boolean touchDown(final float x, final float y, int st) {
		touchHandler.touchDown();
		// Returns true for any touch; this method and the next two are what feed touchHandler.
		return true;
	}

	@Override
	public final void touchDragged(final float x, final float y) {
		touchHandler.onDrag(x, y);
	}

	@Override
	public final void touchUp(final float x, final float y, final int btn) {
		touchHandler.release();
	}
	
	// ClickListener
	@Override
	public final void onClick(final int ptr) {
		// Reports index rather than the pointer; nothing is sent while no listener is set.
		if (listener != null) listener.onClick(index);
	}
	
	@Override
	public final void onIndex(final int index) {
	}
}
