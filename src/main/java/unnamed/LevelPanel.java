/*
 * Shows a value as the single bar of a vertical JFreeChart bar chart with no title, labels, legend
 * or tooltips, scaled to a DisplayLevel annotation's min and max. display overwrites the one
 * dataset entry, so the bar's height follows the latest value.
 */
package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayLevel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public final class LevelPanel extends JPanel implements ValueDisplay {
	private DisplayLevel level;

	private DefaultCategoryDataset dataset = new DefaultCategoryDataset();


	public LevelPanel(DisplayLevel l) {
		this.level = l;
		// Seeds the one entry under empty row and column keys; display reuses those keys, so it
		// replaces the bar instead of adding another.
		this.dataset.setValue(0f , "", "");	
		JFreeChart chart = ChartFactory.createBarChart(
				"",             // chart title
				"",                 // domain axis label
				"",               // range axis label
				this.dataset,                 // data
				PlotOrientation.VERTICAL, // orientation
				false,                    // include legend
				false,                    // tooltips?
				false                     // URLs?
				);
		// setRange turns auto-ranging off, so the axis stays at min..max whatever value arrives.
		chart.getCategoryPlot().getRangeAxis().setRange(this.level.min(), this.level.max());
		BarRenderer renderer = (BarRenderer) chart.getCategoryPlot().getRenderer();

		// Plain fills instead of the renderer's default bar painter.
		renderer.setBarPainter(new StandardBarPainter());

		ChartPanel chartP = new ChartPanel(chart);

		this.setLayout(new BorderLayout());
		this.add(chartP, BorderLayout.CENTER);
		this.setName(this.level.title());
	}
	@Override
	public final void display(Number v) {
		// Applied on the calling thread, like GaugePanel.
		this.dataset.setValue(v, "", "");
	}


}
