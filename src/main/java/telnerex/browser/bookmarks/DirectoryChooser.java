/*
 * Shows a tree as a flat, single-selection list of TreePaths, where each row is a path from the
 * root. Double-clicking a row or pressing Enter on it inserts its children's paths at the
 * positions after it; if they are already shown, every descendant row is removed instead. The list
 * starts with only the root, expanded one level and selected. A dialog reads the current choice
 * through getSelectedPath and hears of selection changes through wrapped listeners.
 */
package telnerex.browser.bookmarks;

import telnerex.browser.BrowserStringBank;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.events.WRKeyListener;
import telnerex.cte.component.events.WRListSelectionListener;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

/**
 * This is a list that mimics a tree and essentially acts like a directory
 * chooser. It allows the selection of any single arbitrary node from the tree
 * but does not allow multiple selections. It is designed to be embedded in a
 * JDialog and any objects of this class listen for mouse/key events on the
 * list and react to those events as needed.
 */
public class DirectoryChooser extends JPanel implements KeyListener, MouseListener {
    /**
     * Node shown as the first row; it is also handed to the cell renderer.
     */
    CommNetTreeNode rootNode;
    JTree tree;
    SList treeList = new SList(); // we will use a scrollable list instead of the jtree
    
    /**
     * The renderer is set twice, once inside setRootNode and once here, both built from the same
     * root.
     */
    public DirectoryChooser(CommNetTreeNode rootNode, JTree tree) {
        treeList.setModel(new SortedListModel());
        setRootNode(rootNode);
        setTree(tree);
        treeList.addMouseListener(this);
        treeList.addKeyListener(new WRKeyListener(this));
        treeList.setCellRenderer(new DirectoryChooserListRenderer(rootNode));
        treeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        setLayout(new BorderLayout());
        add(treeList, BorderLayout.CENTER);
    }
    
    public DirectoryChooser(CommNetTreeNode rootNode) {
        this(rootNode, null);
    }
    
    /**
     * Resets the list to the root path alone, expands it one level and selects row 0; e.g. a root
     * with two children leaves three rows with the root selected.
     */
    public void setRootNode(CommNetTreeNode root) {
        rootNode = root;
        treeList.setCellRenderer(new DirectoryChooserListRenderer(root));
        try {
            ((SortedListModel)treeList.getModel()).removeAllElements();
        } catch (Exception e) {}
        ((SortedListModel)treeList.getModel()).addElement(new TreePath(root));
        // Row 0 is the root path just added; if the root has no children, nothing more is
        // inserted.
        expandTree(0);
        treeList.setSelectedIndex(0);
    }
    
    public void setTree(JTree tr) {
        tree = tr;
    }
    
    public void keyTyped(KeyEvent e) {
        int index = -1;
        
        // Enter on the list toggles the selected row; with no selection, nothing happens.
        if(e.getSource() == treeList && e.getKeyChar() == KeyEvent.VK_ENTER) {
            if ((index = treeList.getSelectedIndex()) == -1) {
                return;
            }
            expandTree(index);
        }
    }
    
    public void keyPressed(KeyEvent e) {
    }
    
    public void keyReleased(KeyEvent e) {
    }
    
    public void mouseClicked(MouseEvent e) {
        int index = -1;
        // Only double-clicks toggle a row. A disabled list ignores them, since setEnabled affects
        // only the inner list.
        if(e.getClickCount() == 2 && e.getSource() == treeList) {
            if(!treeList.isEnabled())
                return;
            if ((index = treeList.getSelectedIndex()) == -1) {
                return;
            }
            expandTree(index);
        }
    }
    
    public void mousePressed(MouseEvent e) {
    }
    
    public void mouseReleased(MouseEvent e) {
    }
    
    public void mouseEntered(MouseEvent e) {
    }
    
    public void mouseExited(MouseEvent e) {
    }
    
    /**
     * Enables or disables only the inner list, not the panel itself.
     */
    public void setEnabled(boolean b) {
        treeList.setEnabled(b);
    }

    /**
     * Expands the element at the given index, or collapses it if its children
     * are already shown.
     */
    public synchronized void expandTree(int selectedIndex) {
        // A null or non-TreePath entry at the index returns without any change.
        Object obj = treeList.getModel().getElementAt(selectedIndex);
        TreePath tp = null;

        if(obj == null || !(obj instanceof TreePath)) {
            return;
        }
        tp = (TreePath)obj;
        CommNetTreeNode parentNode = (CommNetTreeNode)tp.getLastPathComponent();
        // A busy cursor shows while children load, and every return after this point restores the
        // default cursor.
        setCursor();

        // populate loads the node's children before they are counted; a node with no children
        // leaves the list as it is.
        parentNode.populate();
        if(parentNode.getChildCount() == 0) {
            resetCursor();
            return;
        }

        Object next = null;
        // The next row decides the mode. If it is a descendant of this path, the children are
        // showing and the row collapses; otherwise the row expands. E.g. with rows [root, root/A]
        // and row 0 toggled, the rows collapse because root/A lies under root.
        if(selectedIndex < treeList.getModel().getSize()-1)
            next = treeList.getModel().getElementAt(selectedIndex+1);
        boolean collapse = false;
        int i = 0;
        if(parentNode.getChildCount() == 0) {
            resetCursor();
            return;
        }
        collapse = (next != null)?isDescendant((TreePath)next, tp):false;
        
        if(collapse) {
            // Walks backwards from the end so that a removal never shifts a row still to be
            // checked; it removes descendants at every depth, not only direct children.
            for(i = treeList.getModel().getSize()-1; i > selectedIndex; i--) {
                if(i < treeList.getModel().getSize()
                   && isDescendant((TreePath)treeList.getModel().getElementAt(i), tp)) {
                    ((SortedListModel)treeList.getModel()).removeElementAt(i);
                }
            }
        } else {
            // Each child path is the parent's path plus that child, placed at consecutive
            // positions after the selected row, or appended once the position reaches the end of
            // the model.
            int insertIndex = selectedIndex + 1;
            Object[] elements = tp.getPath();
            for(i = 0; i<parentNode.getChildCount(); i++) {
                CommNetTreeNode child = (CommNetTreeNode)parentNode.getChildAt(i);
                Object[] tmpPatharray = new Object[elements.length+1];
                System.arraycopy(elements, 0, tmpPatharray, 0, elements.length);
                tmpPatharray[tmpPatharray.length - 1] = child;
                TreePath p = new TreePath(tmpPatharray);
                if(insertIndex >= treeList.getModel().getSize()) {
                    ((SortedListModel)treeList.getModel()).addElement(p);
                    insertIndex = treeList.getModel().getSize();
                } else {
                    ((SortedListModel)treeList.getModel()).add(insertIndex, p);
                    insertIndex++;
                }
            }
            int visibleRows = treeList.getVisibleRowCount();
            // Scrolling is skipped when nothing is visible yet, when the last new child row lies
            // before the last visible row, or when the selected row is the first visible one. E.g.
            // with row 2 selected, 3 children and last visible row 9, 5 < 9, so no scrolling
            // happens.
            if(treeList.getLastVisibleIndex() == -1
               || selectedIndex+parentNode.getChildCount() < treeList.getLastVisibleIndex()
               || selectedIndex == treeList.getFirstVisibleIndex()) {
                resetCursor();
                return; // no scrolling needed
            }
                
            // With fewer children than visible rows, it scrolls just far enough to show the last
            // child. Otherwise it shows a full page from the selected row by scrolling to the
            // page's end and then back to the selected row.
            if(parentNode.getChildCount() < visibleRows) {
                treeList.ensureIndexIsVisible(selectedIndex+parentNode.getChildCount());
            } else {
                // ensure that the last visible and the first visible are visible.
                treeList.ensureIndexIsVisible(selectedIndex+visibleRows-1);
                treeList.ensureIndexIsVisible(selectedIndex);
            }
        }
        resetCursor();
    }
    
    private void setCursor() {
        // first set the cursor to the busy icon
		Toolkit.getDefaultToolkit().getBestCursorSize(16, 16);
		// Custom cursor built from the busyIcon image, with its hotspot at the top-left corner.
		setCursor(Toolkit.getDefaultToolkit().createCustomCursor(
                    ImageManager.getInstance().getIcon("busyIcon").getImage(), new Point(0,0),
					BrowserStringBank.Busy.getI18n()));
    }
    
    private void resetCursor() {
        setCursor(Cursor.getDefaultCursor());
        setCursor(Cursor.getDefaultCursor());
    }
    
    /**
     * True when test is the same object as top, or when top is one of its ancestors, found by
     * climbing test's parents down to top's depth. E.g. test root/A/B (3 elements) and top root
     * (1) checks root/A, then root. An equal but distinct path of the same length returns false,
     * because only parents are compared.
     */
    private boolean isDescendant(TreePath test, TreePath top) {
        if(test == top)
            return true;
        
        if(top != null) {
            int current = test.getPathCount();
            int bottom = top.getPathCount();
            if(current < bottom)
                return false;
            
            while(current-- > bottom) {
                test = test.getParentPath();
                if(test.equals(top))
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }
    
    public void cleanUp() {
    }
    
    /**
     * @return TreePath of the currently selected element; null if none is selected
     */
    public TreePath getSelectedPath() {
        // Returns null when nothing is selected; the dialogs' valueChanged handlers rely on this
        // to disable OK.
        if(treeList.getSelectionModel().isSelectionEmpty())
            return null;
        else
            return (TreePath)treeList.getSelectedValue();
    }
    
    /**
     * Adds a list selection listener to the internal scrollable list.
     */
    public void addSelectionListener(ListSelectionListener lsl) {
        // Each listener is wrapped in a WRListSelectionListener and added to the inner list, so
        // the events it receives have the list, not this panel, as their source.
        treeList.addListSelectionListener(new WRListSelectionListener(lsl));
    }
    
    /** Removes a selection listener
     */
    public void removeSelectionListener(ListSelectionListener lsl) {
        treeList.removeListSelectionListener(new WRListSelectionListener(lsl));
    }
}
