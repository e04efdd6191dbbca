package lorviDex.menu2;

import lorviDex.toggle.PressWidget;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.menu.TriangleWidget;
import lorviDex.text2.Label;
import lorviDex.theme.ColorTheme;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import com.badlogic.gdx.graphics.g2d.Batch;

/** Menu bar with a title, a subtitle and a row of menu items.
    Items that do not fit into the width are moved into an overflow item.

    @see SelectionPanel   Modal navigation menu
*/

public final class MenuPanel extends GroupPanel implements ClickListener, SelectListener {

	private float bottomY;
	private final Label titleLabel;    // Screen title
	private final Label subtitleLabel;
	public final PressWidget navBar;

	public MenuItemView moreItem;
	public int scrollStart = 0;
	private final TriangleWidget scrollbar;

	private final SelectListener klass;


	public MenuPanel(GameRoot owner, final SelectListener listener) {
		super(owner);
		klass = listener;
		titleLabel = new Label(this.owner, "", 1, 1);
		subtitleLabel = new Label(this.owner, "", 1, 1);
		navBar = new PressWidget(this.owner);
		// moreItem collects the entries that do not fit; it reports back through onSelect.
		moreItem = new MenuItemView(this.owner, new MenuEntry(-1, "...", 0));

		titleLabel.setFontSize(ColorTheme.title);

		{
			navBar.onClickListener = this;
			moreItem.klass = this;
		}

		{
			moreItem.background.setFontSize(ColorTheme.defaultFontSize);

			final float white = ColorUtil.rgbToFloat(255, 255, 255);

			titleLabel.setPackedColor(white);
			subtitleLabel.setPackedColor(white);

			scrollbar = new TriangleWidget(owner, white);
		}

		// Child order matters: layout treats indices 0 and 1 as these two and the menu items as
		// starting at index 2.
		addChild(navBar);
		addChild(moreItem);
	}

	// Set to {@code null} to hide the label
	public final void setTitle(final String text) {
		if(text == null) titleLabel.setEnabled(false); else { titleLabel.setText(text); titleLabel.setEnabled(true); };
	}

	// Set to {@code null} to hide the label
	public final void setSubtitle(final String text) {
		if(text == null) subtitleLabel.setEnabled(false); else { subtitleLabel.setText(text); subtitleLabel.setEnabled(true); };
	}

	/** Enable/ disable scrolling component */
	public final void setScrollbarVisible(boolean visible) {
		scrollbar.setEnabled(visible);
		navBar.setEnabled(visible);
	}

	@Override
	public final void layout() {

		final BorderLayout layout = new BorderLayout(Dimens.iconSize * 5f);

		final float inset = Dimens.labelHeight * 0.3f;

		// Lay out the label
		{
			final LinearLayout g = new VerticalLayout(4, 2.0f);

			titleLabel.setPreferredWidth(Dimens.labelHeight * 1.3f);
			subtitleLabel.setPreferredWidth(Dimens.labelHeight * 1.3f);

			g.addChild(titleLabel);
			g.addChild(subtitleLabel);

			final PaddedBox cell = new PaddedBox(g.prepare());
			cell.paddingLeft = inset;

			layout.left = cell.refreshPreferredSize();
		}

		// Width of one item, taken from the overflow item
		final float h = moreItem.getPreferredSize().x;
		final float w = width;

		// Lay out the buttons; the first two children are the nav bar and the overflow item
		{
			final int indexA = 2;

			int n = children.size() - indexA;

			boolean more = false;

			if(scrollStart > 0) {
				n -= scrollStart;
				more = true;
			}

			// Map overflow items
			{
				final float available = w - inset - subtitleLabel.getPreferredSize().x;

				if(n * h > available) {
					// One slot is kept free for the overflow item. For example, available 500 and
					// h 100 give n = 4, and moreItem takes the fifth slot.
					n = (int) Math.max(available / h - 1.0f, 0.0f);

					more = true;
				}
			}


			final HorizontalLayout linear = new HorizontalLayout(0, 0);

			// Add fixed items
			for(int i = indexA; i < indexA + n; i++) {
				final BaseWidget item = (BaseWidget) children.get(i);
				// Items are re-enabled on each pass, so an item hidden earlier shows again once it
				// fits.
				item.setEnabled(true);
				linear.addChild(item);
			}

			// Set overflow submenu
			moreItem.setEnabled(more);
			if(more) {
				// Fresh entry that holds the hidden items
				final MenuEntry original = moreItem.entry;
				// A fresh entry on each layout keeps hidden entries from piling up across passes.
				final MenuEntry overflow = new MenuEntry(original.id, original.label, original.level);
				moreItem.entry = overflow;

				for(int i = indexA + n; i < children.size(); i++) {
					// Every child from index indexA + n on must be a MenuItemView, or this cast
					// throws.
					MenuItemView menuItem = (MenuItemView) children.get(i);
					menuItem.setEnabled(false);
					overflow.children.add(menuItem.entry);
				}

				linear.addChild(moreItem);
			}

			layout.right = linear.prepare();
		}

		final float m = Dimens.padding * 2;
		// The strip below height - m is left free for the bottom line drawn in draw.
		layout.place(x, y, w, height - m);

		navBar.place(x, y, subtitleLabel.width + inset, height - m);
		scrollbar.scale = 0.5f;
		scrollbar.place(x, y, inset, height);

		this.bottomY = y + height - m;

	}

	@Override
	public final void draw(Batch batch, final float parentAlpha) {
		// The background is drawn first, then the labels, the children and finally the line on
		// top.
		batch.setPackedColor(skin.fontColor);
		batch.draw(sharedBatch, x, y, width, height);

		// Title, subtitle labels and scrollbar
		batch.setPackedColor(skin.labelColor);
		titleLabel.draw(batch, parentAlpha);

		subtitleLabel.draw(batch, parentAlpha);
		scrollbar.draw(batch, parentAlpha);

		super.draw(batch, parentAlpha);

		// Bottom line
		batch.setPackedColor(skin.lineWidth);
		batch.draw(sharedBatch, x, bottomY, width, Dimens.padding);
	}


	@Override
	public final void onSelect(final int id) {
		// Forwards ids from the overflow submenu to the listener given at construction.
		klass.onSelect(id);
	}

	@Override
	public final void onClick(final int id) {
		owner.context.back();
	}
}
