package unnamed;

import java.awt.Component;
import java.util.prefs.Preferences;

import javax.swing.JSplitPane;

/**
 * Remembers the position of the divider of the split pane.
 * The {@link DividerSplitPane#key} identifies the preference used to store the information.
 */
public class DividerSplitPane extends JSplitPane {
    String key;
    
    static final Preferences preferences = Preferences.userNodeForPackage(DividerSplitPane.class);
    
    /**
     * Create a {@link DividerSplitPane} using the given {@code newOrientation} with the two specified
     * components; {@code newLeftComponent} will be placed to the left (or above) {@code newRightComponent}.
     * 
     * @param key the preference key used to store the divider location
     * @param newOrientation an integer specifying {@code JSplitPane.HORIZONTAL_SPLIT} or {@code JSplitPane.VERTICAL_SPLIT}
     * @param newLeftComponent  the {@code Component} to be placed at the left or above the other component
     * @param newRightComponent the {@code Component} to be placed at the right or below the other component
     */
    public DividerSplitPane(String key, int newOrientation, Component newLeftComponent, Component newRightComponent) {
        super(newOrientation, newLeftComponent, newRightComponent);
        this.key = key;
        // With no stored position the divider starts at 50 pixels. The stored value is read at
        // construction, before the listener is attached, so this call does not save it again.
        setDividerLocation(preferences.getInt(this.key, 50));
        addPropertyChangeListener(JSplitPane.DIVIDER_LOCATION_PROPERTY, new DividerListener(this));
    }
}
