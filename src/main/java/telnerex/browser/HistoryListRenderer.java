/*
 * Renders a history list whose entries are TreePaths so that each row looks like the matching node
 * in a given JTree. For each row, the renderer finds the path by row index in its own element
 * vector and asks the tree's cell renderer to draw the last node. When that renderer is not a
 * DefaultTreeCellRenderer, it builds its own label with the directory or leaf icon instead. The
 * element vector must be indexed the same way as the list being rendered, optionally in reverse
 * order.
 */
package telnerex.browser;

import telnerex.cte.component.JSLabel;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This class renders a TreePath into a JLabel.
 */
public class HistoryListRenderer extends DefaultListCellRenderer {
    /**
     * Paths looked up by list row index; they must stay aligned with the JList's model, or a row's
     * icon will come from a different node than its text.
     */
    private Vector elements = null;
    private JTree tree = null;
    private Icon dirIcon = null;
    private Icon leafIcon = null;

    public HistoryListRenderer(Vector elements, JTree tree) {
        this(elements, tree, false);
    }
    
    public HistoryListRenderer(Vector elements, JTree tree, boolean reverseElements) {
        setElements(elements, reverseElements);
        setTree(tree);
        DefaultTreeCellRenderer tr = new DefaultTreeCellRenderer();
        // the default renderers will not render directories or trees independently
        // of the JTree that we are trying to mimic, so assign some sensible defaults.
        setDirIcon(tr.getDefaultClosedIcon());
        setLeafIcon(tr.getDefaultLeafIcon());
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }
    
    public void setDirIcon(Icon i) {
        dirIcon = i;
    }
    
    public Icon getDirIcon() {
        return dirIcon;
    }
    
    public void setLeafIcon(Icon i) {
        leafIcon = i;
    }

    public Icon getLeafIcon() {
        return leafIcon;
    }
    
    /**
     * Returns a new vector with the order flipped, e.g. [a, b, c] becomes [c, b, a]; the input
     * vector itself is not modified.
     */
    public static Vector reverse(Vector input) {
        int i = 0;
        Vector tmp = new Vector(input.size());
        for(i = input.size()-1; i >= 0; i--) {
            tmp.addElement(input.elementAt(i));
        }
        return tmp;
    }
    
    public void setElements(Vector v) {
        setElements(v, false);
    }
    
    /**
     * When not reversing, the caller's vector is kept by reference, so later changes to it show up
     * in rendering.
     */
    public void setElements(Vector v, boolean reverseElements) {
        if(reverseElements)
            elements = reverse(v);
        else
            elements = v;
    }
    
    public Vector getElements() {
        return elements;
    }
    
    public Component getListCellRendererComponent(JList list, Object value, 
                                                  int index, 
                                                  boolean isSelected, 
                                                  boolean cellHasFocus) {
        JSLabel label = null;
        // The row index, not value, selects the path; value supplies only the text and the
        // tooltip.
        TreePath path = (TreePath) elements.elementAt(index);
        // This local array of the path's nodes shadows the elements field for the rest of the
        // method; its last entry is the node being drawn.
        Object[] elements = path.getPath();
        TreeModel model = tree.getModel();
        Component result = null;
        // Delegates to the tree's own renderer with expanded=false, the node's leaf status and its
        // current tree row, so the icon matches the tree's look.
        result = tree.getCellRenderer().getTreeCellRendererComponent(tree,elements[elements.length-1],
        isSelected, false, model.isLeaf(elements[elements.length-1]), tree.getRowForPath(path), cellHasFocus);
        // Only a DefaultTreeCellRenderer component has its text replaced; any other component is
        // discarded in favour of a new label using the icons set in the constructor.
        if(result instanceof DefaultTreeCellRenderer) {
            ((DefaultTreeCellRenderer)result).setText(value.toString());
        } else {
            Icon displayIcon = (model.isLeaf(elements[elements.length-1]))?leafIcon:dirIcon;
            label = new JSLabel(value.toString(), displayIcon, SwingConstants.LEFT);
            label.setOpaque(true);
            label.requestFocus();
            // Selection colours are fixed to blue on white rather than taken from the list's
            // colours.
            label.setBackground(isSelected?Color.blue:Color.white);
            label.setForeground(isSelected?Color.white:Color.black);
            result = label;
        }
            
        if(result instanceof JComponent) {
            ((JComponent)result).setToolTipText(value.toString());
        }
        return result;
    }
}
