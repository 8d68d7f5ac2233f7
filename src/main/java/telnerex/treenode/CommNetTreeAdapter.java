package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.frame.BaseFrame;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Wraps a client node and mirrors it in the tree: column, property, popup and entity calls go to
 * the wrapped node, and its table events are replayed here as child adds and removes.
 */
public class CommNetTreeAdapter extends CommNetTreeNode
	implements javax.swing.event.TableModelListener
{

	
	private CommNetTreeNode clientNode;
	
	/**
	 * @param clientNode pointer to CommNetTreeNode
	 * @param children whether the node can have children
	 */
	public CommNetTreeAdapter(CommNetTreeNode clientNode, boolean children) {
		// Id, context, label and child permission are copied once when constructed; a later rename
		// of the wrapped node does not reach this adapter.
		super(clientNode.getContext(), clientNode.getId(), clientNode.toString(), children);
		this.clientNode = clientNode;
		setTreeIcon(clientNode.getTreeIcon());
		// Registration is what lets the wrapped node's inserts and deletes drive this adapter's
		// children through tableChanged.
		clientNode.addTableModelListener(this);
		
	}

	public int getActualId()
	{
		return clientNode.getActualId();
	}
	
	/**
	 * @param clientNode
	 */
	public CommNetTreeAdapter(CommNetTreeNode clientNode) {
		this(clientNode, true);
	}

	public Vector getProperties() {
		return clientNode.getProperties();
	}
	
	public Vector getColumnNames() {
        return clientNode.getColumnNames();
    }
	
	public int getColumnCount() {
		return clientNode.getColumnCount();
	}
		
	public String getColumnName(int col) {
		return clientNode.getColumnName(col);
	}
	protected void setProperties()
	{
		List colNames = clientNode.getColumnNames();		
		this.columnNames.addAll(colNames);
		properties.addAll(clientNode.getProperties());
	}
	    
	/**
	 * @return boolean
	 */
	public boolean isLeaf() {
		return clientNode.isLeaf();
	}

	/**
	 * @return
	 */
	public telnerex.net.CvEntity getEntity() {
		return clientNode.getEntity();
	}
	 
	// all adapters will have same default popup string, since they all will delegate to the dialog
	public String getDefaultString()
	{
		// Nodes that may hold children default to Explore, leaf adapters to Properties.
		return (getAllowsChildren() ? StringBank.EXPLORE.getI18n() : StringBank.PROPERTIES.getI18n()); 
	}
	public String[] getPopupStrings() {
			return clientNode.getPopupStrings();
	}
	public void menuAction(String command) {
		if (command.equals(StringBank.BROWSE.getI18n())) {
			clientNode.menuAction(command);
		} else if (command.equals(StringBank.EXPLORE.getI18n())
		)
			exploreAction();
		else
			clientNode.menuAction(command);
	}

	public void refresh(Object flag) {
		// A parent that is itself an adapter is rebuilt as a whole; under any other parent only
		// the wrapped node refreshes. With no parent nothing refreshes, but the busy cursor is
		// still reset.
		CommNetTreeNode node = (CommNetTreeNode ) getParent();
		if (node != null) {
			if (node instanceof CommNetTreeAdapter) {
				BaseFrame.instance().setFullBusyCursor();
				node.repopulate();
			} else
				clientNode.refresh(flag);
		}
		BaseFrame.instance().resetFullBusyCursor();

	}
	
	public void reloadGrandChildren()
	{
		int iChild = getChildCount();
		CommNetTreeNode child = null;
		for (int i = 0; i < iChild; i++) {
			child = (CommNetTreeNode) getChildAt(i);
			child.repopulate();
		}
	}

	public void repopulate() {
			removeAll();
			setVirgin(true);		
			// Views are told of the delete before the wrapped node is emptied, so they never show
			// rows for children already removed here.
			notifyAllExplorers(TableModelEvent.DELETE);
			
			// re-register after clearing so the client's new children reach this adapter
			clientNode.removeTableModelListener(this);
			
			// call repopulate here on client node
			clientNode.removeAll();
			clientNode.setVirgin(true);
			clientNode.addTableModelListener(this);
			// Populating the wrapped node fires INSERT events, which add the new adapter children
			// through tableChanged.
			clientNode.populate(); // clientNode populate will add ALL virtual children to this node
			
	}
	public void populate() {
		if (isVirgin)
			clientNode.populate();
	}
	public CommNetTreeNode getSourceData()
	{
		return clientNode;
	}

	public void loadChildren() {
		if (!isLoading())
			clientNode.loadChildren();	
	}
	
	protected CommNetTreeAdapter createAdapterChildNode(CommNetTreeNode clientChild)
	{
		return new CommNetTreeAdapter(clientChild);
	}

	// broadcast table change event
	public void tableChanged(TableModelEvent e) {
		
		// Every event releases the lock first, including types that are otherwise ignored.
		releaseLock();
		if ( e.getType() == TableModelEvent.DELETE)
		{
			int i = 0;
			Iterator it = childVector.iterator();
			Enumeration children = children();
			
			// Both iterators are skipped past the rows before the first deleted one. A first row
			// larger than the child count throws NoSuchElementException.
			for (i=0;i< e.getFirstRow(); i++) {
				it.next();
				children.nextElement();
			}
			int currPos = e.getFirstRow();
			// Removes rows firstRow to lastRow inclusive, stopping early once the list runs out;
			// firstRow 2 and lastRow 4 remove three entries.
			while (it.hasNext() && currPos <= e.getLastRow()) {
				it.next();
				it.remove();
				currPos++;
				if (e.getFirstRow() < getChildCount())
					remove((DefaultMutableTreeNode ) getChildAt(e.getFirstRow()));
			}
			
			fireTableChanged(e);
		}
		else if ( e.getType() == TableModelEvent.INSERT )
		{
			CommNetTreeNode node = getSourceData();
		    getRowCount();
		    
		    insertRow(node, e.getFirstRow(), e.getLastRow());

		    fireTableChanged(e);			
			notifyAllExplorers(-2);
		}
		else if ( e.getType() == TableModelEvent.UPDATE )
			fireTableChanged(e);		
	}

	/**
	 *  	 insert row for a node, should recurse to  show the tree
	 * @param clientNode
	 * @param lastRow
	 */
	private void insertRow(CommNetTreeNode clientNode, int firstRow, int lastRow) {
		// node is the source node, should go for all its nodes recursively
		Enumeration children = clientNode.getLogicalChildren();
		int i =0;
		
		for (i = 0; i<=lastRow && children.hasMoreElements(); i++)
		{
			CommNetTreeNode node = (CommNetTreeNode ) children.nextElement();
    		CommNetTreeNode child;
			// Children before firstRow are skipped, and the loop counts lastRow + 1 children at
			// most.
			if (i >= firstRow)
			{
				if (isLevelVisible(node))				
				{
					// Returns as soon as one child is already present, so any later children in
					// the range are not added in this call.
					if (getChildOfId(node.getId()) != null)	{
						// return child exists
						return;
					}
					child = createAdapterChildNode(node);
					// the way the child is added depends on whether the source
					// node is still attached to its parent
					if( node.getParent().getIndex(node)< 0 ){
						addLogicalChildSorted(child);
					}else if( ((CommNetTreeNode) node.getParent()).getChildOfId(node.getId()) == null ){
						addTreeNodeChildOnly(child);
					}else{
						if ( child.getAllowsChildren() ){
							addSorted(child);
						}else {
						  addLogicalChildSorted(child);
						}
					}					
				}
				else
				{
					// need to recurse since the folders are hidden
				    node.populate();
					// Hidden levels are flattened: their children are inserted straight under this
					// adapter, and re-registering keeps exactly one listener on the hidden node.
					insertRow(node, 0, node.getLogicalChildCount());
					node.removeTableModelListener(this);
					node.addTableModelListener(this);
				}				
			}
		}
	}

	protected boolean isLevelVisible(CommNetTreeNode node)
	{
		return true;
	}
	public Object getXmlBeanObject() {
		return clientNode.getXmlBeanObject();
	}

	public ClientNode getClientNode() {
		return (ClientNode) clientNode;
	}
}
