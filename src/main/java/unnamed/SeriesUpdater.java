/*
 * Runnable that adds one value to a CurvePanel's series at x equal to the panel's count and then
 * increments count, so successive values get consecutive x positions.
 */
package unnamed;

final class SeriesUpdater implements Runnable {
	private CurvePanel owner;
	/** The new value. */
	private final Number value;

	SeriesUpdater(final CurvePanel owner, final Number value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void run(){
		this.owner.series.add(this.owner.count++, this.value);
	}

}
