package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resizes the split bars when the panel is resized and the component count differs from the stored one.
 */
final class ResizeListener extends ComponentAdapter {
    private SplitPanel panel;
    
    /**
     * Construct a {@link ResizeListener} of {@link SplitPanel}.
     * @param panel
     */
    ResizeListener(SplitPanel panel) {
        this.panel = panel;
    }
    
    /**
     * Resize the split panes of the panel when required.
     * 
     * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
     */
    @Override
    public final void componentResized(ComponentEvent e) {
        // The stored count is written at the end of this method, so the computed dividers are
        // applied only once for each component count. Later resizes keep the positions saved by
        // DividerListener.
        if (SplitPanel.preferences.getInt(panel.idPrefix + ".componentsCount", -1) == panel.components.size()) {
            // The component count is unchanged: the layout does not need to be recalculated.
            return;
        }
        
        // recalculate the layout
        panel.gridLayout = new GridLayoutCalculator(panel.components.size(), panel.getSize());
        panel.gridLayout.computeLayout();
        
        for (int i = 0; i < panel.verticalSplits.size(); i++) {
            // The first rectangle of row i + 1 gives that row's top edge. It is an absolute y,
            // which matches a left-leaning tree where each vertical pane's left side holds all
            // earlier rows.
            int location = (int) panel.gridLayout.rectangles.get((i + 1) * panel.gridLayout.columns).getY();
            panel.verticalSplits.get(i).setDividerLocation(location);
        }
        int count = 0;
        for (int i = 0; i < panel.horizontalSplits.size(); i++) {
            count++;
            // Index i of horizontalSplits is skipped where count lands on the start of a row,
            // because a row's first cell has no divider to its left. With 3 columns, the counts
            // are 1, 2, 4, 5, and so on.
            if (count % panel.gridLayout.columns == 0) count++;
            // The x value is absolute. This matches the left-leaning tree only because every split
            // in a row starts at x = 0.
            int location = (int) panel.gridLayout.rectangles.get(count).getX();
            panel.horizontalSplits.get(i).setDividerLocation(location);
        }
        SplitPanel.preferences.putInt(panel.idPrefix + ".componentsCount", panel.components.size());
    }
}
