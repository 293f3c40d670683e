/*
 * Replaces the curve panel's series with one image's pixel values; ImageCurvePanel.acceptImage
 * queues it through SwingUtilities.invokeLater, so the chart data changes on the Swing event
 * thread.
 */
package unnamed;

import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;

final class ImageCurveUpdater implements Runnable {
    private ImageCurvePanel panel;
    private final Image image;
    
    ImageCurveUpdater(ImageCurvePanel panel, Image image) {
        this.panel = panel;
        this.image = image;
    }
    
    @Override
    public final void run() {
        // Clearing first keeps one point per pixel, x from 0 to size minus one, matching the
        // domain axis range set in ImageCurvePanel.
        panel.series.clear();
        for (int i = 0; i < ImageSize.getInstance().getSize(); i++) {
        	panel.series.add(i, image.getPixel(i));
        }
    }
}
