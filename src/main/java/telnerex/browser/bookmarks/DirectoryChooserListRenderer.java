/*
 * Renders list cells whose values are tree paths as indented rows that imitate a tree inside a
 * list. For each cell, one shared panel is cleared and refilled with a width-only spacer sized by
 * the path's depth, the last node's tree icon, the node's text label and a stretching glue. The
 * same panel and child components are reused for every cell. The root node must be supplied at
 * construction and cannot be null.
 */
package telnerex.browser.bookmarks;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

public class DirectoryChooserListRenderer extends DefaultListCellRenderer {
    
    JPanel jpanel = new JPanel();
    Component    trailingStrut = Box.createHorizontalGlue();
    LeadingStrut leftPadding = new LeadingStrut();
    Dimension    minD = new Dimension(24,24);
    GridBagConstraints contraints = new GridBagConstraints();
    JSLabel            iconLabel = new JSLabel();
    Insets             distance = new Insets( 0,0,0,2);
    
    protected CommNetTreeNode rootNode   = null;        
    
    
    /**
     * The renderer's own icon is cleared so that the node icon appears only in the separate icon
     * label, not twice.
     */
    public DirectoryChooserListRenderer(CommNetTreeNode root) {
        setRootNode(root);

        
        jpanel.setLayout(new GridBagLayout());
        setMinimumSize(minD);
        jpanel.setMinimumSize( minD );
        jpanel.setOpaque( false );
        iconLabel.setOpaque( false );
        setIcon(null);
    }
    
    /**
     * Set the root node of the tree to display.
     * @param rootNode The CommNetTreeNode object which serves as the root of the tree to
     * display.
     */
    public void setRootNode(CommNetTreeNode rootNode) {
        this.rootNode = rootNode;

        // The field is assigned before this check, so a null argument raises
        // IllegalArgumentException.
        if (this.rootNode == null)
            throw new IllegalArgumentException("Root node cannot be null");

    }

    /**
     * Get a reference to the root node displayed by the tree.
     * @return the root CommNetTreeNode element for the tree.
     */
    public CommNetTreeNode getRootNode() {
        return rootNode;
    }
    
    /**
     * @see DefaultListCellRenderer#getListCellRendererComponent(JList,Object,int,boolean,boolean)
     */
    @Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Values must be TreePath objects whose last component is a CommNetTreeNode; anything else
        // fails the cast.
        TreePath tpath = (TreePath)value;
        int depth = 0;
        CommNetTreeNode node =(CommNetTreeNode) tpath.getLastPathComponent();
        Component listCellRendererComponent = super.getListCellRendererComponent(list, node.toString(), index, isSelected, cellHasFocus);
        // Depth counts the elements above the last node; a path root/a/b has a parent path of 2
        // elements, giving depth 2, while a single-element path has no parent and keeps depth 0.
        if( null !=tpath.getParentPath() ){
            depth = tpath.getParentPath().getPathCount();
        }
        setIcon(null);

        iconLabel.setIcon( node.getTreeIcon() );

        // The panel is shared by every cell, so it is emptied before each rebuild to drop the
        // previous cell's components.
        jpanel.removeAll();
        // Sixteen pixels per level: depth 2 gives a 32-pixel indent.
        leftPadding.width = 16 * depth;
        jpanel.add( leftPadding,Utilities.getConstraints(contraints,0,0,1,1,0.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE));
        jpanel.add( iconLabel,Utilities.getConstraints(contraints,1,0,1,1,0.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE,distance));
        jpanel.add( listCellRendererComponent, Utilities.getConstraints(contraints,2,0,1,1,0.0,1.0,GridBagConstraints.EAST,GridBagConstraints.NONE));
        // Only this last column has a horizontal weight (1.0), so the glue takes all extra width
        // and keeps the indent, icon and text packed to the left.
        jpanel.add( trailingStrut,Utilities.getConstraints(contraints,3,0,1,1,1.0,1.0,GridBagConstraints.EAST,GridBagConstraints.BOTH));
        return jpanel;
    }


    /**
     * Spacer whose preferred width follows the public width field; the height field is not used,
     * so the preferred height stays 0.
     */
    class LeadingStrut extends JComponent
    {
        public int width=0;
        public int height=0;
        Dimension dim = new Dimension(0,0);

        /**
         * Returns the same Dimension instance on every call, updated in place.
         */
        public Dimension getPreferredSize(){
            dim.width = width;
            return dim;
        }
    }

}
