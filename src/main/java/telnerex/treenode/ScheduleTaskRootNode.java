/*
 * Builds a Swing tree of CommCell, clients and their applications for picking schedule targets. It
 * mirrors ClientsNode, and its menus pass on to the real browser nodes. The context constructor
 * makes a CommCell-level root and at once adds one child per client not marked for delete. Deeper
 * levels are added only the first time a node is expanded, from ClientsNode.getSelfAppIdChildren.
 * Each node's popup list is the node's own entries, filtered down to backup, restore and similar
 * job actions.
 */
package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.NodesCleanupInterface;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.cte.util.UTF8String;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.ida.xChange.mailbox.XmbBackupSetNode;
import telnerex.menu.BackupPopupMenu;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.snrconfig.ReplicationSubClientNode;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

public class ScheduleTaskRootNode extends DefaultMutableTreeNode implements NodesCleanupInterface, CommCellAware
{
	private IContext context;
	public IContext getContext(){ return context;}
	
	SelfAppIdItem			m_selfAppId		= null;
	/**
	 * True until the children are loaded, so that populate fills a node only once.
	 */
	private boolean			isVirgin		= true;
	
	public ScheduleTaskRootNode(SelfAppIdItem selfAppIdItem)
	{
		// Nodes built from an item keep isVirgin true, so their children load on first expand.
		super(selfAppIdItem.toString());
		context = selfAppIdItem.getContext();
		m_selfAppId = selfAppIdItem;
	}
	
	public ScheduleTaskRootNode(IContext context)
	{
		super(CommNetBrowserRootNode.instance(context).toString());
		this.context = context;
		// The CommCell root item has zero ids under the default domain and the browser root's
		// name.
		m_selfAppId = new SelfAppIdItem(getContext(),
								0, 0, 
								0, 0, 0, 
								new IdNameItem(	CommCellRuntimeContext.DEFAULT_DOMAIN_ID,
								CommNetBrowserRootNode.instance(getContext()).toString()));
		
		// CommCell level entity
		m_selfAppId.setEntityType(1);
		m_selfAppId.setPopupStrings(CommNetBrowserRootNode.instance(getContext()).getPopupStrings());
		
		// The root's client children are added at once by init, so populate must not add them
		// again.
		isVirgin = false;
		setTreeIcon(m_selfAppId.getNodeIcon());
		init();
	}
	
	public void init()
	{
		ScheduleTaskRootNode newNode;
		// Clients marked for delete are skipped. Each kept client gets an item carrying its own id
		// with the other ids zero.
		for(int i=0; i < ClientsNode.instance(getContext()).getLogicalChildCount(); i++)
		{
			ClientNode cNode = (ClientNode)ClientsNode.instance(getContext()).getLogicalChildAt(i);
			if (cNode.isMarkedForDelete())
				continue;
			IdNameItem idName = cNode.getIdNameItem();
			SelfAppIdItem client = new SelfAppIdItem(getContext(),
														idName.getId(), 
														0, 0, 
														0, 0, 
														idName);
			// client level entity
			client.setEntityType(2);
			// Clients get no popup entries, so getPopupStringVector returns an empty vector for
			// them.
			client.setPopupStrings(new String[0]);
			newNode = new ScheduleTaskRootNode(client);
			
			newNode.setTreeIcon(client.getNodeIcon());
			add(newNode);
		}
	}
	
	public void dispose()
	{
		nodeCleanup();
	}
	
	public void nodeCleanup()
	{
		ScheduleTaskRootNode node = null;
		// Every child must implement NodesCleanupInterface. This holds here, since every child
		// added is a ScheduleTaskRootNode.
		for(int i = 0; i < getChildCount(); i++)
		{
			((NodesCleanupInterface)getChildAt(i)).nodeCleanup();
		}
		removeAllChildren();
		ThreadPoolManager.gc();
	}
	
	Icon treeIcon = null;
	
	public void setTreeIcon(Icon icon)
	{
		treeIcon = icon;

		if(treeIcon == null)
		{
			return;
		}

		// Bad Icons
		if((treeIcon instanceof ImageIcon) && ((((ImageIcon) treeIcon).getImageLoadStatus() == java.awt.MediaTracker.ABORTED) || (((ImageIcon) treeIcon).getImageLoadStatus() == java.awt.MediaTracker.ERRORED)))
		{
			// drop icons that failed to load
			treeIcon = null;
		}

	}

	public Icon getTreeIcon()
	{		
		if(treeIcon == null)
		{
			return null;
		}

		// Sucessfully loaded icons
		if((treeIcon instanceof ImageIcon) && ((ImageIcon) treeIcon).getImageLoadStatus() == java.awt.MediaTracker.COMPLETE)
		{
			return treeIcon;
		}
		// Bad Icons
		else if((treeIcon instanceof ImageIcon) && ((((ImageIcon) treeIcon).getImageLoadStatus() == java.awt.MediaTracker.ABORTED) || (((ImageIcon) treeIcon).getImageLoadStatus() == java.awt.MediaTracker.ERRORED)))
		{
			// drop icons that failed to load
			treeIcon = null;
		}
		return treeIcon;
	}
	
	public MyPopupMenu showPopupMenu(MouseEvent evnt)
	{
		BackupPopupMenu Menu = new BackupPopupMenu(this);
		Menu.show(evnt.getComponent(), evnt.getX(), evnt.getY());
		return Menu;
	}
	
	public String[] getPopupStrings()
	{
		return new String[0];
	}
	
	public String getDefaultString()
	{
		return UTF8String.emptyString;
	}
	
	public Vector getPopupStringVector()
	{
		boolean removeAll = false;
		// The entries come from the node's SelfAppIdItem, not from getPopupStrings, which always
		// returns an empty array.
		String[] saPopupstr = m_selfAppId.getPopupStrings();
		
		Vector v = new Vector();
		for(int i = 0; i < saPopupstr.length; i++)
		{
			// Null and empty entries are skipped.
			if((saPopupstr[i] == null) || (saPopupstr[i].length() == 0))
			{
				;
			}
			else if(saPopupstr[i].endsWith("->") && (!saPopupstr[i].startsWith(StringBank.ALL_TASKS.getI18n())))
			{ // ignore arrows except the schedule task
				removeAll = true;
			}
			else if(saPopupstr[i].equals("<-"))
			{
				removeAll = false;
			}
			else if((saPopupstr[i].equals(StringBank.BACKUP.getI18n())
				|| saPopupstr[i].startsWith(StringBank.BACKUP_ALL_SUBCLIENTS.getI18n())
				|| saPopupstr[i].startsWith(StringBank.RECOVER.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.RETRIEVE.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.RESTORE.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.MIGRATE_1.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n())
				|| saPopupstr[i].startsWith(StringBank.ARCHIVE_PRUNING_1.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.EXPRESS_RECOVERY_BACKUP_1.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.AUXILIARY_COPY.getI18n()) 
				|| saPopupstr[i].startsWith(StringBank.ARCHIVE_ALL_SUBCLIENTS_1.getI18n())
				|| saPopupstr[i].equals(StringBank.ERASE_MIGRATED_DATA.getI18n())
				|| saPopupstr[i].equals(XmbBackupSetNode.ERASE_ALL_MIGRATED_DATA)
				|| saPopupstr[i].startsWith(StringBank.ARCHIVE_1.getI18n())
				|| saPopupstr[i].startsWith(ReplicationSetNode.CREATE_RECOVERY_POINT)
				|| saPopupstr[i].startsWith(StringBank.ERASE_BACKUP_DATA_1.getI18n())
				|| saPopupstr[i].startsWith(StringBank.ERASE_SELECTIONS.getI18n())
				|| saPopupstr[i].startsWith(TreenodeStringBank.Erase_Stubs.getI18n()) || saPopupstr[i].startsWith(ReplicationSubClientNode.BACKUP))
				&& (!removeAll)
				&& // exception for the schedule task
				(!saPopupstr[i].endsWith(StringBank.HISTORY_1.getI18n())) && !saPopupstr[i].equals(StringBank.RESTORE_BY_JOB.getI18n()) && !saPopupstr[i].equals(CommNetBrowserRootNode.RESTORE_BY_JOB))
			{
				v.addElement(saPopupstr[i]);
			}
		}
		return v;
	}
	
	public void menuAction(String actionStr)
	{
		CommNetTreeNode node = null;
		// The root passes the action to the browser root node. Other nodes pass it to the
		// ClientsNode node that matches their item, which must exist.
		if(isRoot())
		{
			CommNetBrowserRootNode.instance(getContext()).menuAction(actionStr);
		}
		else
		{
			// application level entity
			if(m_selfAppId.getEntityType() == 3)
			{
				// Application-level items are found by client id, then by application id under
				// that client.
				node = ClientsNode.instance(getContext()).getChildOfId(m_selfAppId.getClientId()).getChildOfId(m_selfAppId.getApplicationId());
			}
			else
			{
				node = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(m_selfAppId);
			}
			
			node.menuAction(actionStr);
		}
	}
	
	private String[]	m_popupStrings	= null;	// can be set explicitly
	
	public void setPopupStrings(String[] stringArr)
	{
		m_popupStrings = stringArr;
	}

	public void expand()
	{
		loadChildren();
	}
	
	public void loadChildren()
	{
		populate();
	}
	
	public void populate()
	{
		if(isVirgin)
		{
			ScheduleTaskRootNode newNode = null;
			
			Vector selfAppIdItems = ClientsNode.instance(getContext()).getSelfAppIdChildren(m_selfAppId);
			int size = selfAppIdItems.size();
			boolean isLeafLevel = false;
			
			// Only the first item is checked. If it has a subclient id above 0, the whole level is
			// treated as leaves and no node there may have children.
			if((size > 0) && (((SelfAppIdItem) selfAppIdItems.elementAt(0)).getSubclientId() > 0))
			{
				isLeafLevel = true;
			}
			
			for(int i = 0; i < size; i++)
			{
				newNode = new ScheduleTaskRootNode(((SelfAppIdItem) selfAppIdItems.elementAt(i)));
				
				newNode.setTreeIcon(newNode.m_selfAppId.getNodeIcon());
				
				add(newNode);
				
				if(isLeafLevel)
				{
					newNode.setAllowsChildren(false);
				}
			}
			// Set after the loop so that later expands do not add the children twice.
			isVirgin = false;
		}
	}
}
