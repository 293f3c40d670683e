package unnamed;

import ch.melletra.freescale.api.image.Image;

/**
 * Defines the image treatment that occurs when a new image frame arrives.
 */
public interface ImageConsumer {
    /**
     * Method to be implemented to define image processing when a new frame arrives.
     * This method will be called whenever a new value is extracted from the frame.
     * @param image the current image received
     */
    void acceptImage(Image image);
}
