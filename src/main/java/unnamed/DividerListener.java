package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Save the new position of the divider when it changes.
 */
final class DividerListener implements PropertyChangeListener {
    private DividerSplitPane split;
    
    /**
     * Construct a {@link DividerListener} with the given {@link DividerSplitPane}.
     * @param split
     */
    DividerListener(DividerSplitPane split) {
        this.split = split;
    }
    
    /**
     * Put the new position in the preference node when it changes.
     * 
     * @param evt the fired property
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        // A location of 0 is not saved, so a pane laid out at zero size does not overwrite a
        // stored divider position.
        if (split.getDividerLocation() != 0) DividerSplitPane.preferences.putInt(split.key, split.getDividerLocation());
    }
}
