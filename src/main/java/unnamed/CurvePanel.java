package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Curve panel that displays incoming values.
 */
public class CurvePanel extends JPanel implements ValueDisplay {
    private int maxPoints;
    private String title;
    XYSeries series;
    protected JFreeChart chart;
    private ChartPanel chartPanel;
    int count;
    
    /**
     * Create a {@link CurvePanel} from a maximum point number to display and a {@link String} title.
     * @param maxPoints number maximum of points displayed.
     * @param title name of the {@link CurvePanel}
     */
    public CurvePanel(int maxPoints, String title) {
        this.maxPoints = maxPoints;
        this.title = title;
        this.series = new XYSeries("serie");
        // Once maxPoints is reached, each new point drops the oldest one, so the curve scrolls.
        this.series.setMaximumItemCount(this.maxPoints);
        XYSeriesCollection dataset = new XYSeriesCollection();
        dataset.addSeries(series);
        // The chart has no titles or axis labels; the frame title comes from the component name.
        chart = ChartFactory.createXYLineChart("", "", "", dataset);
        chart.getLegend().setVisible(false);
        chartPanel = new ChartPanel(chart);
        setLayout(new BorderLayout());
        add(chartPanel, BorderLayout.CENTER);
        setName(this.title);
    }
    
    /**
     * @see ValueDisplay#display(Number)
     */
    @Override
    public final void display(Number value) {
        // The value is passed to the Swing event thread, because display is called from the car's
        // listener thread.
        SwingUtilities.invokeLater(new SeriesUpdater(this, value));
    }
}
