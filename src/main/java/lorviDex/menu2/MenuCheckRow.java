package lorviDex.menu2;

import lorviDex.toggle.ToggleButton;
import lorviDex.widget.IconWidget;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
    Toggle button with label and a {@link IconWidget}.
    Used as a row of a {@link SubmenuView}.
*/

public final class MenuCheckRow extends ToggleButton {
    private final IconWidget icon;

    public MenuCheckRow(GameRoot owner, MenuEntry entry) {
        super(owner, entry.label);
        clickId = entry.id;
        icon = new IconWidget(owner, entry.iconIndex);
    }

	@Override
	public final void layout() {
		final float p = Dimens.padding;
		// The icon side is capped by height and width. For example, height 40 and width 200 give
		// min(30, 35) = 30.
		final float s = Math.min(height * 0.75f, width * 0.175f);

		// The label starts right after the icon slot and keeps padding on both sides.
		label.place(x + p + s, y + p, width - 2*p - s, height - 2*p);
		// Unlike the label, the icon gets the full height, without padding.
		icon.place(x + p, y + p, s, height);
	}

	@Override
	public final void draw(Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha); // Draw label
		// The icon is drawn after the label, so it overlaps it.
		icon.draw(batch, parentAlpha);
	}
}
