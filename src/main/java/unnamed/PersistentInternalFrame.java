package unnamed;

import java.awt.BorderLayout;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;

public final class PersistentInternalFrame extends JInternalFrame {
    private JComponent content;
    String prefKey;
    static final Preferences prefs = Preferences.userNodeForPackage(JInternalFrame.class);

    public PersistentInternalFrame(JComponent content, int programId) {
        // initialize the container (setting title, resizable, not closable, maximizable and iconifiable)
        super(content.getName(), true, false, true, true);
        this.content = content;
        // The key uses the component name. Components with a null or duplicate name under the same
        // programId share saved geometry.
        prefKey = programId + "." + this.content.getName() + "."
                + this.content.getClass().getSimpleName();

        // place component in an internal frame (which can be moved, resized, maximized and iconified)
        this.setLayout(new BorderLayout());
        this.add(this.content, BorderLayout.CENTER);
        this.addComponentListener(new PersistentInternalFrameListener(this));

        // Get the preferences associated to one component,
        // and initialize the location/size of the component using these preferences
        int x = prefs.getInt(prefKey + ".x", 100);
        int y = prefs.getInt(prefKey + ".y", 100);
        int w = prefs.getInt(prefKey + ".w", 150);
        int h = prefs.getInt(prefKey + ".h", 150);
        this.setLocation(x, y);
        this.setSize(w, h);
        this.setVisible(true);
    }
}
