/*
 * Persists a PersistentInternalFrame's location and size to its preferences node after every move
 * or resize. It uses the keys prefKey plus .x, .y, .w and .h, which the frame's constructor reads
 * with defaults 100, 100, 150 and 150.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** The listener of PersistentInternalFrame. */
final class PersistentInternalFrameListener extends ComponentAdapter {
    private PersistentInternalFrame frame;

    PersistentInternalFrameListener(PersistentInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * No zero-size check is made here, so each event is stored whatever the frame's current size
     * is.
     */
    @Override
    public final void componentResized(ComponentEvent event) {
        // Save the preferences associated to one component
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".x", frame.getLocation().x);
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".y", frame.getLocation().y);
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".w", frame.getWidth());
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".h", frame.getHeight());
    }

    @Override
    public final void componentMoved(ComponentEvent event) {
        // Save the preferences associated to one component
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".x", frame.getLocation().x);
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".y", frame.getLocation().y);
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".w", frame.getWidth());
        PersistentInternalFrame.prefs.putInt(frame.prefKey + ".h", frame.getHeight());
    }
}
