package lorviDex.ranges;

/**
 * A choice between fixed values, each with its label (ratios such as "4:1"): a StepRange that
 * shows the entry's label.
 */
public abstract class LabeledRange extends StepRange {

	public final String[] labels;

	protected LabeledRange(String[] labels, float[] values) {
		super(values);
		this.labels = labels;
	}

	@Override
	public String format(float position) {
		return labels[indexOf(position)];
	}
}
