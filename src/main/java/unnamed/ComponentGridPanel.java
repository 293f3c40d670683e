package unnamed;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/** Panel with a <em>grid</em> layout of <b>Swing</b> components. */
public final class ComponentGridPanel extends JPanel {

    private List<JComponent> components;

    public ComponentGridPanel(final List<JComponent> components) {
        this.components = components;

        layoutGrid();
    }

    // place the components in a panel with a border and 10px inset, wrapped with a spaced panel
    private void layoutGrid() {
        // With no components the panel stays empty with its default layout.
        if (components.size() == 0)
            return;
        // The empty Dimension means only the counts decide rows and columns here. GridLayout sizes
        // the cells.
        GridLayoutCalculator calculator = new GridLayoutCalculator(components.size(), new Dimension());
        calculator.computeLayout();
        setLayout(new GridLayout(calculator.rows, calculator.columns, 10, 10));

        for (JComponent component : components) {
            // The spacing is 10 px, the same as the grid gaps, so the inner and outer spacing match.
            final SpacedPanel spacedPanel = new SpacedPanel(component, 10);
            TitledBorder border = BorderFactory.createTitledBorder(component.getName());
            border.setTitleJustification(TitledBorder.CENTER);
            spacedPanel.setBorder(border);
            add(spacedPanel);
        }
    }
}
