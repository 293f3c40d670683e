package unnamed;

import java.awt.BorderLayout;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

/** Frame saving location and window size. */
public final class PersistentFrame extends JFrame {

    private String title;
    private JPanel content;
    String prefKey;
    /**
     * Preferences are stored in the JInternalFrame package node, which PersistentInternalFrame
     * also uses. The keys differ only by prefKey.
     */
    static final Preferences prefs = Preferences.userNodeForPackage(JInternalFrame.class);
    
    public PersistentFrame(final JPanel content, final String title, final int programId)
    {
    	this.title = title;
    	this.content = content;
    	// The key combines the content class, programId and the title. Two frames with the same
    	// values share a saved position.
    	this.prefKey = this.content.getClass().getSimpleName() + "." + programId + "." + this.title;
    	
    	this.setLayout(new BorderLayout());
        this.add(this.content, BorderLayout.CENTER);
        this.addComponentListener(new PersistentFrameListener(this));
        
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // This centres the frame first, at its default size, so that the centred location is the
        // default when nothing is saved.
        this.setSize(600, 400);
        this.setLocationRelativeTo(null);
    	
        
        // Get the preferences associated to one component,
        // and initialize the location/size of the component using these preferences
        // Default values are set to not be null
        int x = prefs.getInt(prefKey + ".x", this.getLocation().x);
        int y = prefs.getInt(prefKey + ".y", this.getLocation().y);
        // 600x400 is used when nothing has been stored yet.
        int w = prefs.getInt(prefKey + ".w", 600);
        int h = prefs.getInt(prefKey + ".h", 400);      
    
        // show the component
        this.setLocation(x, y);
        this.setSize(w, h);
        this.setTitle(this.title);
        this.setVisible(true);


    }
}
