/*
 * Surrounds one component with a fixed empty margin by putting it in the centre of a BorderLayout
 * and filling each edge with an empty square panel whose side is the spacing.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

// JPanel with a border size around the enclosed JComponent.
public final class SpacedPanel extends JPanel {

    private JPanel northPanel;
    private JPanel southPanel;
    private JPanel eastPanel;
    private JPanel westPanel;
    private JComponent content;
    private int spacing;

    public SpacedPanel(final JComponent content, final int spacing) {
        this.content = content;
        this.spacing = spacing;

        northPanel = new JPanel();
        southPanel = new JPanel();
        eastPanel = new JPanel();
        westPanel = new JPanel();

        // place the components in a panel with a border
        this.setLayout(new BorderLayout());
        // BorderLayout uses only the preferred height of the north and south panels and the
        // preferred width of the east and west ones, so each square becomes an edge strip spacing
        // pixels thick; with spacing 10 the content sits 10 px in from every side.
        setSquareSize(eastPanel, this.spacing);
        setSquareSize(westPanel, this.spacing);
        setSquareSize(northPanel, this.spacing);
        setSquareSize(southPanel, this.spacing);

        this.add(this.content, BorderLayout.CENTER);
        this.add(northPanel, BorderLayout.NORTH);
        this.add(southPanel, BorderLayout.SOUTH);
        this.add(eastPanel, BorderLayout.EAST);
        this.add(westPanel, BorderLayout.WEST);
    }

    /**
     * Minimum, maximum and preferred are set to the same square, so any layout that consults one
     * of them sees the same size.
     */
    private static void setSquareSize(final JComponent component, final int size) {
        Dimension d = new Dimension(size, size);
        component.setMinimumSize(d);
        component.setMaximumSize(d);
        component.setPreferredSize(d);
    }
}
