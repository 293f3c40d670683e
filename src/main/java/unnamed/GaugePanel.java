/*
 * Shows a value on a JFreeChart dial whose range comes from a DisplayGauge annotation's min and
 * max, and names the panel after its title. display replaces the dataset's single value, and the
 * dataset change makes the meter redraw.
 */
package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayGauge;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.MeterPlot;
import org.jfree.data.Range;
import org.jfree.data.general.DefaultValueDataset;

public final class GaugePanel extends JPanel implements ValueDisplay {
	private DisplayGauge gauge;

	private MeterPlot meter;

	private DefaultValueDataset dataset;

	private JFreeChart chart;

	private ChartPanel chartPanel;

	public GaugePanel(DisplayGauge gauge){
		this.gauge = gauge;
		// The needle starts at 0 whether or not 0 lies within the annotation's range.
		dataset = new DefaultValueDataset(0d);
		meter = new MeterPlot(dataset);
		chart = new JFreeChart(meter);
		chartPanel = new ChartPanel(chart);
		this.setLayout(new BorderLayout());
		this.add(chartPanel, BorderLayout.CENTER);

		meter.setRange(new Range(this.gauge.min(), this.gauge.max()));
		// One tick per hundredth of the range: min 0 and max 200 give a tick every 2.
		meter.setTickSize((meter.getRange().getLength()) / 100d);
		meter.setDialBackgroundPaint(Color.gray);
		meter.setUnits("");
		meter.setNeedlePaint(Color.RED);
		meter.setValuePaint(Color.black);
		chart.setBackgroundPaint(Color.white);

		this.setName(this.gauge.title());
	}
	@Override
	public final void display(Number v) {
		// Applied on the calling thread, unlike DigitPanel, which defers to the Swing event
		// thread.
		this.dataset.setValue(v);
	}


}
