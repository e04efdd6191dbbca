/*
 * Paste dialog with a row of toggles, one per entry, each bound to one bit of a shared bus value,
 * above a StageListPanel that edits one boolean flag per mixer channel. setBusState must be called
 * before Paste is clicked, since onConfirm reads busState. On Paste the panel closes itself and
 * passes the indices of set flags, plus the bus value, to the listener.
 */
package lorviDex.mix3;

import lorviDex.bind.BitFlagBinding;
import lorviDex.ui.GameRoot;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.option.Entry;
import lorviDex.panels.BasePanel;
import lorviDex.panel4.StageListPanel;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public final class PastePanel extends BasePanel
{
	private final ToggleButton[] targetSliders;
	private final StageListPanel matrix;
	private final Label          label;
	private final Entry[]        targets;
	/**
	 * Each element holds a Boolean, and the same array is handed to the matrix, so flags changed
	 * there are what onConfirm reads.
	 */
	private final ObservableValue[]      selected; /* Indexed by channel index */

	private final IntButton confirmButton = new IntButton(owner, "Paste",
			0);
	public        PasteCallback   listener;
	private       Value busState;

	public PastePanel(GameRoot context, String title, Entry[] targets,
										MixerBase mixer, int origin)
	{
		super(context);
		this.targets = targets;
		selected = new ObservableValue[mixer.channels.length];
		for (int i = 0; i < selected.length; i++)
			selected[i] = ObservableValue.of(i == origin);
		label = new Label(context, title, 1);
		addChild(label);
		targetSliders = new ToggleButton[targets.length];
		for (int i = 0; i < targetSliders.length; i++)
		{
			// Each toggle is labelled with its entry's key; its binding is attached later in
			// setBusState.
			ToggleButton slider = new ToggleButton(context, targets[i].key());
			addChild(slider);
			targetSliders[i] = slider;
		}
		matrix = new StageListPanel(context, mixer);
		matrix.applyInputs(selected);
		addChild(matrix);
		confirmButton.onClickListener = b -> onConfirm(b);
		addChild(confirmButton);
	}

	private void onConfirm(int b)
	{
		// The panel closes before the callback runs, and with no listener the click only closes
		// it.
		close();
		if (listener != null)
		{
			// Indices are collected in ascending order; e.g. flags set at channels 0 and 3 give
			// [0, 3].
			List<Integer> channels = new ArrayList<>();
			for (int i = 0; i < selected.length; i++)
				if ((boolean) selected[i].getValue())
					channels.add(i);
			listener.pasteConfirmed(channels, (int) busState.getValue());
		}
	}

	public final void setBusState(Value state)
	{
		// The value is kept so onConfirm can read the combined bits.
		busState = state;
		for (int i = 0; i < targetSliders.length; i++)
			targetSliders[i].bindSourceNoSave(new BitFlagBinding(state, 1 << targets[i].weight()));
	}

	@Override
	public final void invalidate()
	{
		for (ToggleButton slider : targetSliders)
			slider.invalidate();
	}

	@Override
	public final void layoutChildren(float left, float top, float width, float height)
	{
		final float lHeader = Dimens.itemHeight;
		final float s = Dimens.spacing;
		final float hButton = Dimens.cellWidth * 2;
		// The toggles fill one row with a gap between each two. E.g. six toggles, width 600, spacing
		// 10, cellWidth 120: wSlider is (600-20)/6 ≈ 96.7, and the gap is (600-580)/5 = 4.
		final int n = targetSliders.length;
		final float wSlider = Math.min(Dimens.cellWidth, (width - 2 * s) / n);
		final float hSlider = Dimens.rowHeight;
		final float spacing = (width - n * wSlider) / (n - 1);
		label.place(left, top, width, lHeader);
		float sliderTop = lHeader + top;
		float slideLeft = left;
		for (ToggleButton slider : targetSliders)
		{
			slider.place(slideLeft, sliderTop, wSlider, hSlider);
			slideLeft += wSlider + spacing;
		}
		// The matrix fills the space between the toggle row and the button row, with one spacing
		// gap on each side.
		float stageTop = sliderTop + (hSlider + s);
		float buttonTop = top + height - hSlider - s;
		matrix.place(left, stageTop, width, buttonTop - stageTop - s);
		// The Paste button is two cells wide and centred horizontally.
		confirmButton.place(left + 0.5f * width - hButton * 0.5f, buttonTop, hButton, hSlider);
	}

	@Override
	public final float heightFor(float totalWidth)
	{
		return 0.95f * totalWidth;
	}

	@Override
	public final float widthFor(float totalWidth, float totalHeight)
	{
		// Width and height both take 0.95 of the total width, so the panel is square.
		return 0.95f * totalWidth;
	}
}
