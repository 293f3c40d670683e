/*
 * Persists a PersistentFrame's location and size to the shared preferences node whenever the frame
 * is moved or resized. It uses the keys prefKey plus .x, .y, .w and .h, which the frame's
 * constructor reads back. Both handlers write all four values, so either event alone stores the
 * full bounds.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

// Listener of PersistentFrame
final class PersistentFrameListener extends ComponentAdapter {
    private PersistentFrame frame;

    PersistentFrameListener(PersistentFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void componentResized(ComponentEvent event) {
        // A zero width or height is not stored, so the constructor never reads back an empty size
        // as the saved one.
        if (frame.getWidth() != 0 && frame.getHeight() != 0) {
            // Save the preferences associated to one component
            PersistentFrame.prefs.putInt(frame.prefKey + ".x", frame.getLocation().x);
            PersistentFrame.prefs.putInt(frame.prefKey + ".y", frame.getLocation().y);
            PersistentFrame.prefs.putInt(frame.prefKey + ".w", frame.getWidth());
            PersistentFrame.prefs.putInt(frame.prefKey + ".h", frame.getHeight());
        }
    }

    @Override
    public final void componentMoved(ComponentEvent event) {
        // Same guard and same four keys as the resize handler.
        if (frame.getWidth() != 0 && frame.getHeight() != 0) {
            // Save the preferences associated to one component
            PersistentFrame.prefs.putInt(frame.prefKey + ".x", frame.getLocation().x);
            PersistentFrame.prefs.putInt(frame.prefKey + ".y", frame.getLocation().y);
            PersistentFrame.prefs.putInt(frame.prefKey + ".w", frame.getWidth());
            PersistentFrame.prefs.putInt(frame.prefKey + ".h", frame.getHeight());
        }
    }
}
