/*
 * Tiles a TileLayoutPanel's internal frames into a grid when the panel is resized, but only when
 * the number of components differs from the count last stored in preferences; otherwise the
 * positions the frames restored from preferences are kept.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** The listener of TileLayoutPanel. */
final class TileLayoutListener extends ComponentAdapter {
    private TileLayoutPanel panel;

    TileLayoutListener(TileLayoutPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void componentResized(ComponentEvent e) {
        // The default -1 never equals a list size, so the first resize with nothing stored always
        // tiles.
        int componentsCount = TileLayoutPanel.prefs.getInt
                (panel.prefKey + ".componentsCount", -1);

        if (componentsCount != panel.components.size()) {
            GridLayoutCalculator calculator = new GridLayoutCalculator(panel.components.size(), panel.getSize());
            calculator.computeLayout();

            for (int i = 0; i < panel.components.size(); i++) {
                Rectangle rectangle = calculator.rectangles.get(i);
                panel.frames.get(i).setBounds(rectangle);
            }

            TileLayoutPanel.prefs.putInt(panel.prefKey + ".componentsCount", panel.components.size());
        }
    }
}
