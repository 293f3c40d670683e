package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Place the given image in the {@link JPanel} size.
 */
public final class ImageRollCanvas extends JPanel {
    private BufferedImage image;
    
    /**
     * Create a {@link ImageRollCanvas} from a {@link BufferedImage}.
     * 
     * @param image
     */
    public ImageRollCanvas(BufferedImage image) {
        this.image = image;
        // The preferred size is the buffer's own pixel size, one screen pixel for each image
        // pixel, before any scaling.
        setPreferredSize(new Dimension(this.image.getWidth(), this.image.getHeight()));
    }
    
    /**
     * Scale the {@link BufferedImage} to fit the screen.
     * 
     * @param g the graphics component
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected final void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        AffineTransform originalTransform = g2.getTransform();
        // The image is stretched to fill the panel on both axes, without keeping its aspect ratio.
        double sx = (double) getWidth() / image.getWidth();
        double sy = (double) getHeight() / image.getHeight();
        g2.scale(sx, sy);
        g2.drawImage(image, 0, 0, null);
        // The transform is restored so the scaling does not affect later painting with the same
        // Graphics.
        g2.setTransform(originalTransform);
    }
}
