package unnamed;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;

/**
 * Allow the display of multiple {@link JComponent} arranged in a grid.
 * Components can be resized (and their position changed) using split bars.
 */
public class SplitPanel extends JPanel {
    /**
     * {@link JComponent} to be displayed.
     */
    List<JComponent> components;
    /**
     * Wrapped {@link JComponent}.
     */
    private List<JComponent> wrappedComponents;
    /**
     * Horizontal split pane (vertical split bar).
     */
    List<JSplitPane> horizontalSplits;
    /**
     * Vertical split pane (horizontal split bar).
     */
    List<JSplitPane> verticalSplits;
    /**
     * Layout definition based on the component count and the panel size.
     */
    GridLayoutCalculator gridLayout;
    /**
     * Identification prefix.
     */
    String idPrefix;
    /**
     * Appended to idPrefix to give each split pane a distinct preference key; it counts every pane
     * built, across rows and the final vertical combine, in creation order.
     */
    private int splitCounter;
    /**
     * Preference storage used to serialized layout parameters.
     */
    static final Preferences preferences = Preferences.userNodeForPackage(SplitPanel.class);
    
    /**
     * Construct a {@link SplitPanel} using the given {@code int id} and {@code String name} to build identification prefix using the pattern <code>"<i>id</i>.<i>name</i>.JDisplayMultiSplit"</code>.
     * The prefix is used to create the identification of {@link DividerSplitPane} split pane.
     * The identification of the split pane is by concatenation of the identification prefix and a counter.
     * 
     * @param components the list of {@link JComponent} to be added to the panel
     * @param id         first part of the identification prefix
     * @param name       second part of the identification prefix
     * @throws HeadlessException
     */
    public SplitPanel(List<JComponent> components, int id, String name) throws HeadlessException {
        this.components = components;
        // For id 2 and name "Speed" the prefix is "2.Speed.JDisplayMultiSplit", so the first split
        // key is "2.Speed.JDisplayMultiSplit0".
        this.idPrefix = id + "." + name + ".JDisplayMultiSplit";
        this.splitCounter = 0;
        // The layout is built before the panel is shown, so getSize() is usually zero here;
        // ResizeListener later sets the divider positions from the real size.
        buildLayout();
        addComponentListener(new ResizeListener(this));
    }
    
    /**
     * Build the panel.
     */
    private void buildLayout() {
        horizontalSplits = new ArrayList<JSplitPane>();
        verticalSplits = new ArrayList<JSplitPane>();
        
        // With no components nothing is added and gridLayout stays null; the later subList and
        // list.get(0) calls would fail on an empty list.
        if (components.size() == 0) {
            // nothing to do
            return;
        }
        gridLayout = new GridLayoutCalculator(components.size(), getSize());
        gridLayout.computeLayout();
        
        wrapComponents();
        
        int columns = gridLayout.columns;
        int rows = gridLayout.rows;
        List<JComponent> buffer = new LinkedList<JComponent>();
        
        for (int i = 0; i < rows; i++) {
            // The last row may be shorter: with 5 components and 3 columns, row 1 takes indices 3
            // to 5, clamped to 5, giving two components.
            List<JComponent> horizontalGroup = wrappedComponents.subList(i * columns, Math.min((i + 1) * columns, wrappedComponents.size()));
            // The sublist is copied because combineHorizontal removes items from its argument, and
            // removing from a subList view would change wrappedComponents.
            buffer.add(combineHorizontal(new LinkedList<JComponent>(horizontalGroup)));
        }
        // Each row becomes one tree of horizontal splits, and the rows are then stacked with
        // vertical splits, so the horizontal panes are created and numbered before the vertical
        // ones.
        JComponent root = combineVertical(buffer);
        
        setLayout(new BorderLayout());
        add(root, BorderLayout.CENTER);
    }
    
    /**
     * Wrap each {@link JComponent} in two {@link SpacedPanel} and one {@link TitledBorder}.
     */
    private void wrapComponents() {
        wrappedComponents = new ArrayList<JComponent>();
        for (JComponent component : components) {
            SpacedPanel innerPanel = new SpacedPanel(component, 10);
            // The component name becomes the visible title, so it has to be set before the
            // wrapping; registerComponent gives a default name.
            TitledBorder border = BorderFactory.createTitledBorder(component.getName());
            border.setTitleJustification(TitledBorder.CENTER);
            innerPanel.setBorder(border);
            SpacedPanel outerPanel = new SpacedPanel(innerPanel, 5);
            wrappedComponents.add(outerPanel);
        }
    }
    
    /**
     * Combine a list of {@link JComponent} horizontally, i.e. with vertical split bars.
     * It uses a recursive method. For example, {@code List<JComponent> list = {A, B, C}} is transformed as follow:
     * <blockquote><pre>
     *      V1           list = {V1}     V1 = combine(A, B)
     *     /  \
     *    A    B        list = {V1, C}  V2 = combine(V1, C)
     *     
     *          V2
     *         / \
     *        V1  C     list = {V2}     V2 = combine(V1, C)
     *       /  \
     *      A    B</pre></blockquote>
     * 
     * @param list containing the {@link JComponent} combined into a tree structure
     * @return the root of the combined component (i.e. the last horizontal split pane)
     */
    private JComponent combineHorizontal(List<JComponent> list) {
        // Each pass replaces the first two items with one split pane, so n items give n - 1 panes.
        // The tree leans to the left, and horizontalSplits fills in the same order.
        while (list.size() > 1) {
            DividerSplitPane s = new DividerSplitPane(idPrefix + splitCounter++, JSplitPane.HORIZONTAL_SPLIT, list
                    .remove(0), list.remove(0));
            horizontalSplits.add(s);
            list.add(0, s);
        }
        return list.get(0);
    }
    
    /**
     * Combine a list of {@link JComponent} vertically, i.e. with horizontal split bars.
     * It is similar to the method {@link #combineHorizontal(List)} with a different {@code JSplitPane} orientation.
     * 
     * @param list containing the {@link JComponent} combined into a tree structure
     * @return the root of the combined component (i.e. the last vertical split pane)
     */
    private JComponent combineVertical(List<JComponent> list) {
        // This has the same left-leaning fold as combineHorizontal; verticalSplits.get(i) is the
        // pane whose divider sits above row i + 1.
        while (list.size() > 1) {
            DividerSplitPane s = new DividerSplitPane(idPrefix + splitCounter++, JSplitPane.VERTICAL_SPLIT,
                    list.remove(0), list.remove(0));
            verticalSplits.add(s);
            list.add(0, s);
        }
        return list.get(0);
    }
}
