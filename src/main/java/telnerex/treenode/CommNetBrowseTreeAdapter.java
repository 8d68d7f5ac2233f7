/*
 * Wraps a CommNetTreeNode, the backing node, so it can sit in a browse tree, and hands entity,
 * properties, popup strings, icons, source path and most menu commands to that node. At
 * construction the adapter registers as a table model listener on the backing node, and
 * tableChanged mirrors the backing node's row deletes and inserts into this adapter's own children
 * before re-firing the event. loadChildren wraps each backing child in a new adapter. Depends On
 * and Referenced By children set dependsFlag, which swaps the column list for a single column and
 * changes the icon and tri-state. repopulate resets both trees, unhooking the listener while the
 * backing node is cleared.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.frame.BaseFrame;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.net.CvEntity;
import telnerex.sys.image.ImageManager;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is an adapter for CommNetTreeNode. It helps hook a non browsable
 * CommNetTreeNode into a CommNetBrowseTree.
 * USed for Oracle browse modes the Depends On/Referenced By
 */
public class CommNetBrowseTreeAdapter extends CommNetBrowseTreeNode implements TableModelListener {
    /**
     * Set once by the constructor; every delegating method reads through it.
     */
    private CommNetTreeNode clientNode;
    //dependsFlag is empty for ordinary nodes and set for nodes under Depends On / Referenced By
    private String dependsFlag = UTF8String.emptyString;
    
    public int getActualId() {
        return clientNode.getActualId();
    }

    public CommNetBrowseTreeAdapter(CommNetTreeNode clientNode) {
        this(clientNode, true);
    }

    /**
     * Copies the backing node's icon and properties first, then starts listening, so later row
     * changes on the backing node reach tableChanged.
     */
    public CommNetBrowseTreeAdapter(CommNetTreeNode clientNode, boolean isBrowsable) {
        super(clientNode.getContext(), clientNode.toString());
        this.clientNode = clientNode;
	setTreeIcon(clientNode.getTreeIcon());
        setProperties();
	clientNode.addTableModelListener(this);
    }
    
    protected void setProperties() {
	properties.addAll(clientNode.getProperties());
    }
    /**
     * With dependsFlag set, the columns become one column named by the flag, e.g. a node under
     * Depends On gets the single column "Depends On"; otherwise the backing node's columns are
     * used.
     */
    protected void setColumns() {       
        Vector tempColumnNames = null;
	Vector logicalDependsFlag = new Vector();
	logicalDependsFlag.add(dependsFlag);
  	tempColumnNames = clientNode.getColumnNames();
	//in case of Depends On / Referenced By nodes
	if(!dependsFlag.equals(UTF8String.emptyString))
		tempColumnNames = logicalDependsFlag;
	columnNames = tempColumnNames; 
    }
    public Vector getProperties() {
	return clientNode.getProperties();
    }
    public Vector getColumnNames() {
	Vector logicalDependsFlag = new Vector();
	logicalDependsFlag.add(dependsFlag);
	//in case of Depends On / Referenced By nodes
	if(!dependsFlag.equals(UTF8String.emptyString))
		return logicalDependsFlag;
        return clientNode.getColumnNames();
    } 

    /**
     * Return the CvEntity of the underlying back node.
     */
    public CvEntity getEntity() {
        return clientNode.getEntity();
    }

    /**
     * Explore is the default action for nodes that allow children, Properties for leaves.
     */
    public String getDefaultString() {
        return (getAllowsChildren()) ? StringBank.EXPLORE.getI18n() :
                                        StringBank.PROPERTIES.getI18n();
    }
    public String[] getPopupStrings() {
        return clientNode.getPopupStrings();
    }
    /**
     * Only Explore is handled by this adapter; Browse and every other command go to the backing
     * node.
     */
    public void menuAction(String command) {
        if (command.equals(StringBank.BROWSE.getI18n())) {
            clientNode.menuAction(command);
        } else if (command.equals(StringBank.EXPLORE.getI18n())) {
            exploreAction();
        } else {
            clientNode.menuAction(command);
        }
    }
    /**
     * Under an adapter parent the parent is repopulated with a busy cursor; under any other parent
     * the backing node refreshes with the given entity. The cursor is reset on every path,
     * including when there is no parent.
     */
    public void refresh(Object entity) {
        CommNetTreeNode parent = (CommNetTreeNode)getParent();
	if (parent != null) {
	    if(parent instanceof CommNetBrowseTreeAdapter) {
        	BaseFrame.instance().setFullBusyCursor();
		parent.repopulate();
	    }
	    else {
		clientNode.refresh(entity);
	    }
	}
        BaseFrame.instance().resetFullBusyCursor();
    }  
    /**
     * Casts each direct child to CommNetTreeNode and repopulates it.
     */
    public void reloadGrandChildren() {
        int count = getChildCount();
        DefaultMutableTreeNode node = null;
        for (int i=0; i<count; i++) {
            ((CommNetTreeNode)getChildAt(i)).repopulate();
        }
    }    
    /**
     * Clears this adapter and marks it unloaded, notifies explorers with -1, then resets and
     * repopulates the backing node.
     */
    public void repopulate() {
	removeAll();
	setVirgin(true);
	notifyAllExplorers(-1);
	//Remove backing node's listener otherwise we will
	// receive two notifications from the backing node
	clientNode.removeTableModelListener(this);
	clientNode.removeAll();
	clientNode.setVirgin(true);
	clientNode.addTableModelListener(this);
	clientNode.populate();
    }
    /**
     * Populates only the backing node, and only while this adapter is still unloaded; the
     * adapter's own children come from loadChildren.
     */
    public void populate() {
      if (isVirgin)  {
	  clientNode.populate();
      }
    }
    public CommNetTreeNode getSourceData() {
	return clientNode;
    }
    
    public void loadChildren() {
        if(clientNode.isVirgin)
	    clientNode.loadChildren();
	Enumeration enm = clientNode.children();
	while (enm.hasMoreElements()) {
	    // Unwrapping an adapter child keeps each new adapter one level deep over a real backing
	    // node.
	    CommNetTreeNode child = (CommNetTreeNode)enm.nextElement();
	    //use the backing node of an adapter child
	    if(child instanceof CommNetBrowseTreeAdapter)
		child = ((CommNetBrowseTreeAdapter)child).getSourceData();
            CommNetBrowseTreeAdapter childNode = createAdapterChildNode(child);
	    // A Depends On or Referenced By child is skipped unless its name equals the parent node's
	    // name or the current flag. On a match the flag and columns are set, the child loads under
	    // this adapter, and the loop ends early.
	    if (childNode.toString().equals(OracleStringBank.Depends_On.getI18n()) || 
		child.toString().equals(OracleStringBank.Referenced_By.getI18n()))  {
		if(!childNode.toString().equals(getParentNode().toString()) && 
		!(childNode.toString().equals(dependsFlag)))
		    continue;
		//backingnode should be popolated to get the right column name
		dependsFlag = childNode.toString();
		setColumns();
		childNode.setParent(this);
		childNode.loadChildren();
		//both depends on and ref by shares the same backing table model
		releaseLock();
		return;
	    }
	    else {
		// Ordinary children take the backing node's name as their flag and go to this adapter's
		// parent rather than to this adapter.
		childNode.dependsFlag = clientNode.toString();
		parent.add(childNode);
	    }
        }
	releaseLock();
    }
    /**
     * Releases the backing node's lock before this node's own.
     */
    public synchronized void releaseLock() {
	clientNode.releaseLock();
	super.releaseLock();
    }
    protected CommNetBrowseTreeAdapter createAdapterChildNode(CommNetTreeNode backingNode) {
        return (new CommNetBrowseTreeAdapter(backingNode));
    }

    //Propogate all changes received to us
    public void tableChanged(TableModelEvent e) {
        releaseLock();
        // For DELETE both cursors skip to firstRow, then each deleted row drops from childVector
        // and from child index firstRow, since later children shift down. Example: rows 2..3
        // remove two entries, both at position 2.
        if (e.getType() == TableModelEvent.DELETE) {
            Iterator it = childVector.iterator();
            Enumeration treeChildren = children();
            for (int i=0; i<e.getFirstRow(); i++) {
               it.next();
               treeChildren.nextElement();
            }
            int i=e.getFirstRow();
            while (it.hasNext() && i<=e.getLastRow() ){
               it.next();
               it.remove();
               if (getChildCount() > e.getFirstRow()) {
                   remove((DefaultMutableTreeNode)(getChildAt(e.getFirstRow())));
               }
               i++;
            }
            fireTableChanged(e);
        } else if (e.getType() == TableModelEvent.INSERT) {
            // New rows are read from the backing node's logical children, and explorers are told
            // -2 for an insert.
            CommNetTreeNode sourceData = getSourceData();
            int rowCount = getRowCount();
            insertRow(sourceData, e.getFirstRow(), e.getLastRow());
            fireTableChanged(e);
            notifyAllExplorers(-2); //-2 indicates insert
        } else if (e.getType() == TableModelEvent.UPDATE) {
            fireTableChanged(e);
        }
    }
    /**
     * Walks logical children up to lastRow and acts only from firstRow on. Finding an id already
     * present ends the whole insert, so later rows in range are not added.
     */
    private void insertRow(CommNetTreeNode parent, int firstRow, int lastRow) {
        int index = 0;
        Enumeration logicalEnum = parent.getLogicalChildren();
        while (index <= lastRow && logicalEnum.hasMoreElements()) {
            CommNetTreeNode child = (CommNetTreeNode)logicalEnum.nextElement();
            if (index >= firstRow) {
                if (isLevelVisible(child)) {
                    if (getChildOfId(child.getId()) != null) {
                        return;
                    }
                    CommNetTreeNode adaptCandidate = createAdapterChildNode(child);
                    // Nodes that allow children go through addSorted; leaves go through
                    // addLogicalChildSorted.
                    if (adaptCandidate.getAllowsChildren()) {
                        addSorted(adaptCandidate);
                    } else {
                        addLogicalChildSorted(adaptCandidate);
                    }
                } else {
                    // A hidden level is loaded and its own logical children are inserted in its
                    // place, so they appear directly under this adapter.
                    child.populate();
                    insertRow(child, 0, child.getLogicalChildCount());
		    //re-register on the backing node so this adapter
		    //is listening only once
			child.removeTableModelListener(this);
			child.addTableModelListener(this);
                }
            }
            index++;
        }
    }

    public String getSourcePath() {
        return clientNode.getSourcePath();
    }
    /**
     * Returns true for every node, so insertRow takes the hidden-level branch only when a subclass
     * overrides this.
     */
    protected boolean isLevelVisible(CommNetTreeNode clientNode) {
        return true;
    }
    public Object getXmlBeanObject() {
        return clientNode.getXmlBeanObject();
    }
    /**
     * Toggles on the backing node when it is a browse node, otherwise on this adapter.
     */
    public void toggleRestoreCheck() { 
        if (clientNode instanceof CommNetBrowseTreeNode) {
            ((CommNetBrowseTreeNode)clientNode).toggleRestoreCheck();
        } else {
            super.toggleRestoreCheck();
        }
    }
    public Icon getTreeIcon() {        
	//for Depends On / Referenced By nodes a click selected backing node
	//is shown with the check3Icon
	if(!dependsFlag.equals(UTF8String.emptyString) && clientNode instanceof CommNetBrowseTreeNode && 
	((CommNetBrowseTreeNode)clientNode).isClickSelected())
            return ImageManager.getInstance().getIcon("check3Icon"); 
        return clientNode.getTreeIcon();
    }

    /**
     * Returns -1 under Depends On/Referenced By or when the backing node is not a browse node;
     * otherwise returns the backing node's tri-state.
     */
    public byte getTriState() {
	if (!dependsFlag.equals(UTF8String.emptyString))  {
	    return -1;
        }
  	if (clientNode instanceof CommNetBrowseTreeNode)  {
	    return (((CommNetBrowseTreeNode)clientNode).getTriState());
	}
	return -1;
    }
    /**
     * Unwraps one adapter level; any other node is returned as is.
     */
    public static CommNetTreeNode getActualNode(CommNetTreeNode node){
	if(node instanceof CommNetBrowseTreeAdapter){
	    return ((CommNetBrowseTreeAdapter)node).getSourceData();
	}
	else return node;
    }
}
