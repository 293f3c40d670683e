/*
 * Shows each component in its own PersistentInternalFrame on a JDesktopPane that fills the panel.
 * TileLayoutListener later reads the components and frames lists and prefKey to tile the frames.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.LinkedList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;

/** Panel with a table layout of persistent internal frames. */
public class TileLayoutPanel extends JPanel {
    List<JComponent> components;
    private int ownerId;
    List<PersistentInternalFrame> frames;
    String prefKey;
    static final Preferences prefs = Preferences.userNodeForPackage(JDesktopPane.class);

    public TileLayoutPanel(final List<JComponent> components, int ownerId, String type) {
        this.components = components;
        this.ownerId = ownerId;
        // Joining ownerId and type into the key keeps a separate stored component count for each
        // owner and type.
        prefKey = this.ownerId + "." + type + "." + TileLayoutPanel.class.getSimpleName();
        buildLayout();
        // Registered after buildLayout, so frames is already filled when the first resize event
        // reaches the listener.
        this.addComponentListener(new TileLayoutListener(this));
    }

    private void buildLayout() {
        JDesktopPane desktop = new JDesktopPane();

        frames = new LinkedList<>();

        // Frames are appended in component order, so index i in frames matches index i in
        // components, which the listener relies on when assigning grid rectangles.
        for (JComponent component : components) {
            PersistentInternalFrame frame = new PersistentInternalFrame(component, ownerId);
            frames.add(frame);
            desktop.add(frame);
        }

        this.setLayout(new BorderLayout());
        this.add(desktop, BorderLayout.CENTER);
    }
}
