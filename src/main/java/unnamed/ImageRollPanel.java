package unnamed;

import ch.melletra.freescale.api.gui.presenter.annotation.jcomponent.DisplayImageRoll;
import ch.melletra.freescale.api.image.Image;
import ch.melletra.freescale.api.image.ImageSize;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Panel that displays images one below the other. The latest image arrived is on the top.
 */
public final class ImageRollPanel extends JPanel implements ImageConsumer {
    private DisplayImageRoll annotation;
    private BufferedImage rollImage;
    private ImageRollCanvas canvas;
    
    /**
     * Create an {@link ImageRollPanel} with the given parameters.
     * 
     * @param ann contains the parameters given by the developer
     */
    public ImageRollPanel(DisplayImageRoll ann) {
        this.annotation = ann;
        // The width is the image size and the height is the number of lines kept. For example, 128
        // by 100 keeps the last 100 lines.
        this.rollImage = new BufferedImage(ImageSize.getInstance().getSize(), annotation.lineCount(), BufferedImage.TYPE_INT_RGB);
        this.canvas = new ImageRollCanvas(rollImage);
        setLayout(new BorderLayout());
        add(canvas, BorderLayout.CENTER);
        setName(this.annotation.title());
    }
    
    /**
     * @see ImageConsumer#acceptImage(Image)
     */
    @Override
    public final synchronized void acceptImage(Image image) {
        // Every row moves down by one, starting from the bottom so no row is overwritten before it
        // is copied. The oldest line drops off.
        for (int y = rollImage.getHeight() - 1; y > 0; y--) {
            for (int x = 0; x < rollImage.getWidth(); x++) {
                rollImage.setRGB(x, y, rollImage.getRGB(x, y - 1));
            }
        }
        for (int x = 0; x < rollImage.getWidth(); x++) {
            // The pixel is masked to 0 to 255, then copied into R, G and B to give a grey colour.
            // For example, 0x80 becomes 0x808080.
            int val = image.getPixel(x) & 0xFF;
            rollImage.setRGB(x, 0, val | (val << 8) | (val << 16));
        }
        // acceptImage is synchronized, but painting reads the same image on the Swing thread
        // without that lock.
        repaint();
    }
}
