/*
 * Runnable that formats one value with its DigitPanel's format and sets the label text; floatValue
 * keeps %f valid for integer values too.
 */
package unnamed;

final class LabelUpdater implements Runnable {
	private DigitPanel owner;
	/** The new value. */
	private final Number value;

	LabelUpdater(final DigitPanel owner, final Number value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void run()
	{
		this.owner.label.setText(String.format(this.owner.format, this.value.floatValue()));
	}
}
