package lorviDex.option2;

import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.text2.Label;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class TextOption extends Panel {
	private final Label textField;

	public TextOption(GameRoot r, String label) {
		super(r);
		textField = new Label(r, label, 1, 1);
		colorRef.y = Dimens.labelHeight;
	}

	@Override
	public final void layout() {
		super.layout();
		float d = Dimens.spacing;
		// Panel.layout leaves bounds.height at Dimens.spacing, so the bar starts gap² below the top. A
		// gap of 4 gives y + height - 16.
		bounds.top = y + height - bounds.height * d;
		textField.place(bounds.left, y, width, height);
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		super.draw(batch, alpha);
		textField.draw(batch, alpha);
	}
}
