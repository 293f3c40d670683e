package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageCurve;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Panel that displays the grey levels of each received image as a curve.
 */
public final class ImageCurvePanel extends JPanel implements ImageConsumer {
    private DisplayImageCurve annotation;
    XYSeries series;
    private XYSeriesCollection dataset;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    
    /**
     * Create an {@link ImageCurvePanel} with the given parameters.
     * The number of points is defined by the image length.
     * 
     * @param ann contains the parameters given by the developer
     */
    public ImageCurvePanel(DisplayImageCurve ann) {
        // The chart is built first; setName then uses the annotation title, which
        // registerComponent relies on.
        this.annotation = ann;
        initChart();
        setSize(600, 400);
        setName(this.annotation.title());
    }
    
    /**
     * @see ImageConsumer#acceptImage(Image)
     */
    @Override
    public final void acceptImage(Image image) {
        // The series is changed on the Swing event thread, because the image arrives on the car's
        // listener thread.
        SwingUtilities.invokeLater(new ImageCurveUpdater(this, image));
    }
    
    private void initChart() {
        this.series = new XYSeries("serie");
        
        // The series is filled with one zero point for each pixel, so the axis and curve match the
        // image length before the first image arrives.
        for (int i = 0; i < ImageSize.getInstance().getSize(); i++) {
            series.add(i, 0.0);
        }
        dataset = new XYSeriesCollection();
        dataset.addSeries(series);
        chart = ChartFactory.createXYLineChart("", "Pixel", "Grey level", dataset);
        chart.getLegend().setVisible(false);
        // Grey levels are expected in the range 0 to 255. For a size of 128, the x axis runs from
        // 0 to 127.
        chart.getXYPlot().getRangeAxis().setRange(0.0, 255.0);
        chart.getXYPlot().getDomainAxis().setRange(0.0, ImageSize.getInstance().getSize() - 1);
        chartPanel = new ChartPanel(chart);
        setLayout(new BorderLayout());
        add(chartPanel, BorderLayout.CENTER);
    }
}
