/*
 * Models a tree of backup entities for assigning departments and maps it onto flat table rows. The
 * root constructor loads the configured clients as CLIENT children, and populate loads deeper
 * children once, on demand. Each new child takes from its parent's pending selection the
 * DepartmentInfoHolder entries that match it or lie below it, so saved assignments settle on
 * matching nodes. getRedirectItems and compare walk the tree to list assignments that differ from
 * the saved compareData. getRowCount, toggle and getNodeAt share the isExpanded state to turn a
 * row index into a node.
 */
package telnerex.controlpanel.billing;

import telnerex.bizdata.ClientsUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.NodesCleanupInterface;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class BRootNode extends DefaultMutableTreeNode implements NodesCleanupInterface, CommCellAware {

	/**
	 * True only for the node built by the selection constructor; it has no row of its own, so its
	 * row count starts at 0 and indexes are not shifted past it.
	 */
	private boolean isRoot = false;
	/**
	 * 0 shows and counts the children's rows, 1 is collapsed; populate may set 2, which counts
	 * only the own row and which toggle leaves alone, returning 0.
	 */
	private int isExpanded = 1;
	private SelfAppIdItem appIdItem = null;
	private IdIdNameItem department = null;
	/**
	 * Entries not yet handed to a child; setSelectedDataToChildren drains it and resets it to null
	 * once empty.
	 */
	private Vector selection = null;
	/**
	 * True until populate has loaded the children, so they are fetched only once.
	 */
	boolean isVirgin = true;
	/**
	 * Old state for compare; null means nothing was saved, so every current assignment counts as
	 * new.
	 */
	Vector compareData = null;
	private IContext context;

	/**
	 * Entity type codes compared with SelfAppIdItem.getEntityType(); CLIENT is set on the root's
	 * children, and IDA and INSTANCE are tested in populate.
	 */
	public final static int NO_ASSOCIATION = 1;
	public final static int COMMSERVER = 1;
	public final static int CLIENT = 2;
	public final static int IDA = 3;
	public final static int INSTANCE = 4;
	public final static int BACKUPSET = 5;
	public final static int SUBCLIENT = 6;
	public final static int STORAGE_POLICY = 7;
	public final static int STORAGE_POLICY_COPY = 8;
	public final static int NAME_SERVER = 9;
	public final static int EXTERNAL_GROUP_NODE = 10;

	public BRootNode(SelfAppIdItem appIdItem) {
		super(appIdItem.toString());
		this.context = appIdItem.getContext();
		this.appIdItem = appIdItem;
	}

	public BRootNode(IContext context, Vector selection) {
		super(ClientsNode.instance(context).toString());
		this.context = context;
		this.selection = selection;
		isRoot = true;
		isExpanded = 0;
		ClientsUtil.getInstance(getContext()).updateClientCache(0);

		Vector clients = ClientsUtil.getInstance(getContext()).getAllConfiguredClients(0);

		for(int i = 0; i < clients.size(); i++) {
			IdNameItem client = (IdNameItem) clients.get(i);
			SelfAppIdItem special_appIdItem = new SelfAppIdItem(getContext(), client.getId(), 0, 0, 0, 0, client);
			special_appIdItem.setEntityType(CLIENT);
			BRootNode brn = new BRootNode(special_appIdItem);
			setSelectedDataToChildren(brn);
			add(brn);
		}

	}

	/**
	 * Collects the department assignments of this node and its subtree.
	 * 
	 * @param listItems
	 *            receives the collected DepartmentInfoHolder entries
	 * @return listItems
	 */
	public Vector getRedirectItems(Vector listItems) {
		// Children report first, so their entries are already in listItems when this node's own
		// assignment removes those under it.
		for(int i = 0; i < getChildCount(); i++) {
			BRootNode child = (BRootNode) getChildAt(i);
			child.compare(listItems);
		}

		if(department != null) {
			DepartmentInfoHolder departmentUnityInfo = new DepartmentInfoHolder();
			departmentUnityInfo.appIdItem = appIdItem;
			departmentUnityInfo.department = department;

			// remove the entries which were previously associated below this node
			DepartmentInfoHolder infoHolder;
			// Backwards so removals do not shift entries not yet checked; a result of 1 marks an
			// entity below this node.
			for(int i = listItems.size() - 1; i >= 0; i--) {
				infoHolder = (DepartmentInfoHolder) listItems.elementAt(i);
				if(CvEntity.compare(departmentUnityInfo.appIdItem, infoHolder.appIdItem) == 1) {
					listItems.remove(i);
				}
			}
			listItems.addElement(departmentUnityInfo);
		}

		return listItems;
	}

	/**
	 * With saved data of client X in department 5 and X now set to 7, the old entry compares -2
	 * and is dropped, so only X with 7 is added; with X cleared, the leftover X with 5 is marked
	 * for removal.
	 */
	public void compare(Vector newListItems) {
		// without previous data everything is new.
		if(compareData == null) {
			getRedirectItems(newListItems);
			return;
		}

		Vector oldListItems = new Vector();
		oldListItems.addAll(compareData);

		Vector updateInfoHolder = new Vector();
		getRedirectItems(updateInfoHolder);

		// for every new entry, look for a matching old one
		DepartmentInfoHolder infoHolderA;
		DepartmentInfoHolder infoHolderB;
		int result;
		for(int i = updateInfoHolder.size() - 1; i >= 0; i--) {
			infoHolderA = (DepartmentInfoHolder) updateInfoHolder.elementAt(i);
			// do a backwards loop to allow for deleting
			for(int ii = oldListItems.size() - 1; ii >= 0; ii--) {
				infoHolderB = (DepartmentInfoHolder) oldListItems.elementAt(ii);
				// A result of -1 keeps scanning; -2 also covers any entity result other than 0 and
				// -1.
				result = infoHolderB.compare(infoHolderA);
				/**
				 * 0: same entity, same department, nothing needs to be done. -2: the old entry is superseded, drop it.
				 */
				if(result == 0) {
					// same data, take it out, there is no need for a server update
					updateInfoHolder.remove(i);
					oldListItems.remove(ii);
					break;
				}
				else if(result == -2) {
					oldListItems.remove(ii);
					break;
				}
			}
		}

		newListItems.addAll(updateInfoHolder);

		// move left over old entries of this node to the removal list.
		for(int i = oldListItems.size() - 1; i >= 0; i--) {
			DepartmentInfoHolder infoHolder = (DepartmentInfoHolder) oldListItems.elementAt(i);
			if(CvEntity.compare(infoHolder.appIdItem, appIdItem) == 0) {
				// Writes 1 into the department's second id, the tag for a removal.
				infoHolder.setToRemove();
				newListItems.add(infoHolder);
			}
		}
	}

	public void setSelectedData(Vector data) {
		selection = data;
	}

	public void setCompareData(Vector data) {
		if(data != null) {
			compareData = new Vector();
			compareData.addAll(data);
		}
	}

	public void addToCompareData(Object data) {
		if(compareData == null)
			compareData = new Vector();

		compareData.add(data);
	}

	public SelfAppIdItem getAppIdItem() {
		return appIdItem;
	}

	/**
	 * The argument is the new child. On 0 the child takes the entry's department, keeps the entry
	 * as compare data and the scan stops; on 1 the entry moves to the child's selection; other
	 * entries stay for later siblings.
	 */
	private void setSelectedDataToChildren(BRootNode parent) {
		if(selection != null && selection.size() != 0) {
			Vector moveSelectionToUpper = new Vector();
			int size = selection.size();
			int offset = 0;
			for(int ii = 0; ii < size; ii++) {
				// offset counts removed entries, so ii - offset is the next unread one: with three
				// entries where the first moves, ii = 1 reads index 0.
				DepartmentInfoHolder infoHolder = (DepartmentInfoHolder) selection.elementAt(ii - offset);
				int result = CvEntity.compare(parent.getAppIdItem(), infoHolder.appIdItem);

				if(result == 0) {
					// Match found with child's appid. remove from source and break out. Move to child
					parent.department = infoHolder.department;
					parent.addToCompareData(selection.remove(ii - offset));
					break;
				}
				else if(result == 1) {
					// entry belongs below the child, hand it over to the child
					moveSelectionToUpper.addElement(selection.remove(ii - offset));
					offset++;
				}
			}

			if(moveSelectionToUpper.size() > 0) {
				parent.setSelectedData(moveSelectionToUpper);
				// Only the root's children keep the moved entries as compare data for the subtree
				// below them.
				if(isRoot)
					parent.setCompareData(moveSelectionToUpper);
			}
		}

		// if selection is empty, make it null to indicate the end of mapping parent/children
		if(selection != null && selection.size() == 0) {
			selection = null;
		}
	}

	public void populate() {
		if(!isVirgin)
			return;

		Vector v = ClientsNode.instance(getContext()).getSelfAppIdChildren(appIdItem, true);
		int size = v.size();
		boolean expanded = false;

		// When the first child has a subclient id above 0, every child gets state 2 and cannot be
		// expanded.
		if(size > 0) {
			SelfAppIdItem first = (SelfAppIdItem) v.elementAt(0);
			if(first.getSubclientId() > 0)
				expanded = true;
		}

		for(int index = 0; index < size; index++) {
			// IDA entries with one of the four listed application ids get no node; every other
			// item does.
			SelfAppIdItem item = (SelfAppIdItem) v.elementAt(index);
			// skip agent nodes of some application types.
			if(item.getEntityType() != BRootNode.IDA
					|| (72 != item.getApplicationId()
							&& 85 != item.getApplicationId()
							&& 107 != item.getApplicationId() && 84 != item.getApplicationId())) {
				BRootNode node = new BRootNode(item);

				setSelectedDataToChildren(node);

				add(node);

				// Once set, expanded stays true, so this SAP instance and every later child get
				// state 2.
				if(GUIMessage.isSAPApptype(item.getApplicationId()) && item.getEntityType() == INSTANCE)
					expanded = true;

				if(expanded) {
					node.setIsExpended(2);
				}
			}
		}

		isVirgin = false;
	}

	public void dispose() {
		nodeCleanup();
	}

	@Override
	public void nodeCleanup() {
		Object temp = null;
		for(int ii = 0; ii < getChildCount(); ii++) {
			((NodesCleanupInterface) getChildAt(ii)).nodeCleanup();
		}
		removeAllChildren();
		ThreadPoolManager.gc();

	}

	public void setIsExpended(int isExpanded) {
		this.isExpanded = isExpanded;
	}

	public int isExpended() {
		return isExpanded;
	}

	/**
	 * One row for this node (none for the root) plus, when expanded, every child's rows: an
	 * expanded node with two collapsed children gives 3.
	 */
	public int getRowCount() {
		int rowCount = 1;
		if(isRoot)
			rowCount = 0;

		if(isExpanded == 0) {
			for(int i = 0; i < getChildCount(); i++)
				rowCount += ((BRootNode) getChildAt(i)).getRowCount();
		}

		return rowCount;
	}

	/**
	 * rowIndex counts from this node's first row. Returns the change in visible rows: expanding a
	 * node with three collapsed children gives 3, collapsing it -3, and a miss or state 2 gives 0.
	 */
	public int toggle(int rowIndex) {
		if(!isRoot && rowIndex == 0) {
			populate();
			if(isExpanded == 0) {
				int toggleDiff = -(getRowCount() - 1);
				isExpanded = 1;
				return toggleDiff;
			}
			else {
				if(isExpanded == 1) {
					isExpanded = 0;
					int toggleDiff = getRowCount() - 1;
					return toggleDiff;
				}
			}
		}
		else {
			// Skips the own row, then finds the child whose rows hold the index: with children of
			// 1, 4 and 1 rows, index 3 becomes row 2 of the second child.
			int countStart = 0;
			if(!isRoot)
				rowIndex--;

			for(int i = 0; i < getChildCount(); i++) {
				BRootNode node = (BRootNode) getChildAt(i);
				int rowCount = node.getRowCount();
				if(countStart + rowCount > rowIndex) {
					return node.toggle(rowIndex - countStart);
				}
				countStart += rowCount;
			}
		}
		return 0;
	}

	public BRootNode getNodeAt(int rowIndex) {
		if(!isRoot && rowIndex == 0) {
			return this;
		}
		else {
			int countStart = 0;
			if(!isRoot)
				rowIndex--;

			for(int i = 0; i < getChildCount(); i++) {
				BRootNode node = (BRootNode) getChildAt(i);
				int rowCount = node.getRowCount();
				if(countStart + rowCount > rowIndex) {
					return node.getNodeAt(rowIndex - countStart);
				}
				countStart += rowCount;
			}
		}
		return null;
	}

	/**
	 * Own department, else the nearest ancestor's; the root ends the climb with null.
	 */
	public IdIdNameItem getDepartment() {
		if(isRoot)
			return null;

		if(department != null) {
			return department;
		}
		else {
			BRootNode parent = (BRootNode) getParent();
			return parent.getDepartment();
		}
	}

	/**
	 * When this node's parent resolves to a department, this node drops its own department and
	 * pending selection, so it inherits instead.
	 */
	public void add(CommNetTreeNode node) {
		super.add(node);
		IdIdNameItem parentDepartment = ((BRootNode) getParent()).getDepartment();
		if(parentDepartment != null) {
			department = null;
			selection = null;
		}
	}

	public void clearDepartment() {
		department = null;
		selection = null;

		BRootNode node;
		for(int i = 0; i < getChildCount(); i++) {
			node = (BRootNode) getChildAt(i);
			node.clearDepartment();
		}
	}

	/**
	 * Returns -1 and changes nothing if an ancestor resolves to a department; otherwise clears the
	 * subtree, stores a copy whose first id holds this entity's type, and returns this node's row
	 * count.
	 */
	public int setDepartment(IdIdNameItem department) {
		BRootNode parent = (BRootNode) getParent();
		if(parent.getDepartment() != null)
			return -1;

		clearDepartment();

		if(department != null) {
			this.department = department.copy();
			// set the entity type for this unity
			this.department.setFirstId(appIdItem.getEntityType());
		}
		else {
			this.department = null;
		}

		return getRowCount();
	}

	/**
	 * An inherited department comes back as a copy with first id 0, unlike an own department,
	 * which carries the entity type there.
	 */
	public IdIdNameItem outGetDepartment() {
		if(this.department != null)
			return this.department;
		IdIdNameItem newDepartment = getDepartment();
		if(newDepartment != null) {
			IdIdNameItem dep = newDepartment.copy();
			dep.setFirstId(0);
			return dep;
		}
		return null;
	}

	@Override
	public IContext getContext() {
		return context;
	}

}
