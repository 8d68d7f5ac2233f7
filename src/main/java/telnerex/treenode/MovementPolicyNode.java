/*
 * Represents one media movement policy as a tree row and carries out the actions from its popup
 * menu. It holds the MediaMovementPolicyData built by the parent list and shows its name,
 * destination and enabled flag as row values. Properties, Schedule, View media and Clone open
 * dialogs. Run and Delete send a request to the GUI server with this node as observer and set a
 * busy cursor. update handles the response reply by resetting the cursor and then either showing
 * the server's error text or calling gumRefresh. Cloning instead waits in place for its own
 * response.
 */
package telnerex.treenode;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.MediaMovementPolicyData;
import telnerex.components.RefreshListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.EnterNameDialog;
import telnerex.dialog.MediaMovementPolicyDetailDialog;
import telnerex.dialog.ViewMediaForMovementPolicyDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.wizard.MediaMovementPolicyTaskItem;

import java.text.MessageFormat;
import java.util.Observable;
import java.util.Vector;

public class MovementPolicyNode extends CommNetTreeNode implements ObserverEx, RefreshListener {
	/**
	 * Policy data for this row. Its id and name also become the node's id and name in the
	 * constructor.
	 */
	MediaMovementPolicyData   m_policyData = null;
	/**
	 * menuAction dispatches items 0 to 4 by their index in this array, so reordering it changes
	 * which action a label runs.
	 */
	private String[] m_popupStr = {
			StringBank.RUN_1.getI18n(),
			TreenodeStringBank.View_media.getI18n(),
			StringBank.DELETE.getI18n(), 
			Utilities.VIEW_SCHEDULES,
			StringBank.SCHEDULE.getI18n(),
			Utilities.CLONE_POLICY,
			StringBank.PROPERTIES.getI18n()			
	};

	public MovementPolicyNode(IContext context, MediaMovementPolicyData  mmData) {		
		super(context, mmData.getPolicyId().getId(), mmData.getPolicyId().getName(), false);
		m_policyData = mmData;
		updateProperties();
	}

	/**
	 * Rebuilds the row values from m_policyData in column order: name, destination, enabled.
	 * Because the constructor calls it, it is final so subclasses cannot change what runs during
	 * construction.
	 */
	public final void updateProperties()
	{
		properties.clear();
		properties.addElement(m_policyData.getPolicyId());
		properties.addElement(m_policyData.getDestination());
		properties.addElement(new Boolean(m_policyData.getEnabled()));
	}

	public String getDefaultString()
	{
		return StringBank.PROPERTIES.getI18n();
	}

	public void refresh()
	{
		gumRefresh();
	}

	public String[] getPopupStrings()
	{
		return m_popupStr;
	}

	/**
	 * Properties is tested before the index checks. Clone is matched by its Utilities constant
	 * rather than by index 5. Commands that match nothing do nothing.
	 */
	public void menuAction(String actionCmd)
	{
		if (actionCmd.equalsIgnoreCase(StringBank.PROPERTIES.getI18n()))
		{
			this.editMovementPolicyAction();
		}
		else if (actionCmd.equalsIgnoreCase(m_popupStr[0]))
		{
			// run policy
			runPolicyActionPerformed();
		}
		else if (actionCmd.equalsIgnoreCase(m_popupStr[1]))
		{
			// view media
			viewMediaPolicyActionPerformed();
		}
		else if (actionCmd.equalsIgnoreCase(m_popupStr[2]))
		{
			// delete
			deleteMovementPolicyAction();
		}
		else if (actionCmd.equalsIgnoreCase(m_popupStr[3]))	// View schedules
			scheduledJobAction();				
		else if (actionCmd.equalsIgnoreCase(m_popupStr[4]))
		{	// Schedule
			scheduledMovementPolicyAction();
		}
		else if (actionCmd.equalsIgnoreCase(Utilities.CLONE_POLICY)) {
				cloneMovementPolicy();
		}
	}

	/**
	 * The schedule dialog gets a task item built from getCopy() of the policy data, with this node
	 * as refresh listener; the task item is its own observer.
	 */
	public void scheduledMovementPolicyAction()
	{
		BaseFrame.instance().setFullBusyCursor();
		MediaMovementPolicyTaskItem taskItem = new  MediaMovementPolicyTaskItem(m_policyData.getCopy(), true);
		taskItem.setRefreshListener(this);
		taskItem.setObserver(taskItem);
		ScheduleDetailDialog dlg = new ScheduleDetailDialog(taskItem);
		// The cursor is reset before setVisible so it is not left busy while the dialog is shown.
		BaseFrame.instance().resetFullBusyCursor();
		dlg.setVisible(true);
	}

	public void editMovementPolicyAction()
	{
		BaseFrame.instance().setFullBusyCursor();
		// The properties dialog receives getCopy() of the data along with this node.
		MediaMovementPolicyDetailDialog dlg = new MediaMovementPolicyDetailDialog(getContext(), m_policyData.getCopy(), this);
		BaseFrame.instance().resetFullBusyCursor();
		dlg.setVisible(true);
	}


	/**
	 * Asks for a new name, sends the clone request, then blocks the calling thread until the
	 * ResponseItemObserver reports a reply.
	 */
	private void cloneMovementPolicy() {
		EnterNameDialog.NameConsumer consumer = new EnterNameDialog.NameConsumer()
        {
            public void nameEntered(String s)
            {
                // A null or empty name cancels without sending anything.
                if (s == null || s.equals(""))
                   return;
                else
                {
	                // The log text fills the template with the new name, the source policy's name
	                // and its id.
	                String msg = MessageFormat.format(
	                        TreenodeStringBank.treenode_MovementPolicyNode_key4.getI18n(), s, 
							m_policyData.getPolicyId().getName(),m_policyData.getPolicyId().getId()+"");

					Object[] argl = new Object[1];
					argl[0] = msg;

					Logger.instance().println(argl);
					
					IdNameItem resultItem = new IdNameItem();					
					ResponseItemObserver responseItemObserver = new ResponseItemObserver(getContext(), resultItem);
					CommCellRuntimeContext.instance(getContext()).getGUIServer().cloneMediaMovementPolicy(
									getId(), s, responseItemObserver);
					
					// wait until the server response has been received
					synchronized (responseItemObserver.getLock()) {						
							try {
								while (!responseItemObserver.isResponseReceived())
									responseItemObserver.getLock().wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}						
					}
					// resultItem is filled through the observer. Id 0 is logged as a failure; any
					// other id triggers gumRefresh.
					if (resultItem.getId() == 0) {
						Object[] argl2 = new Object[1];
						argl2[0] = "Failed to clone Media Movement Policy.";
						Logger.instance().println(argl2);
					} else {						
						gumRefresh();
					}				
                }
            }

            // Every name is accepted here; empty names are filtered out in nameEntered.
            public boolean acceptName(String s)
            {
                return true;
            }

            public String getMessage()
            {
                return null;
            }
        };
		// The dialog prompt fills the template with this node's toString().
		String msg = TreenodeStringBank.Clone_VaultTracker_Policy_10012.getI18n();
        EnterNameDialog e = new EnterNameDialog(BaseFrame.instance(),
                MessageFormat.format(msg, toString()), consumer);
        e.setVisible(true);		
		
	}

	/**
	 * Sends a one-item list holding this policy's id. The busy cursor set here is reset in update.
	 */
	public void deleteMovementPolicyAction()
	{
		Vector<IdNameItem> items = new Vector<IdNameItem>();
		items.add(m_policyData.getPolicyId());
		BaseFrame.instance().setFullBusyCursor();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().deleteMediaMovementPolicy(items, this);
	}

	/**
	 * Sends the run request the same way, passing 98 as the second argument; the cursor is reset
	 * in update.
	 */
	public void runPolicyActionPerformed()
	{
		Vector<IdNameItem> items = new Vector<IdNameItem>();
		items.add(m_policyData.getPolicyId());
		BaseFrame.instance().setFullBusyCursor();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().mediaMovementPolicyRun(items,
				98, this);
	}

	public void viewMediaPolicyActionPerformed()
	{
		Vector<MediaMovementPolicyData> items = new Vector<MediaMovementPolicyData>();
		items.add(m_policyData);
		// The dialog gets m_policyData itself rather than getCopy().
		new ViewMediaForMovementPolicyDialog(getContext(), m_policyData);
	}


	/**
	 * Handles only response replies (subtype 1024). Unlike the parent node, it resets the busy
	 * cursor on each response item and on type 8, and calls gumRefresh on success.
	 */
	public synchronized void update(Observable arg0, Object arg1)
	{
		int type = 0;
		int subtype = 0;
		GUIMessageIterator msgItr = null;

		msgItr = ((GUIMessageIterator)arg1);

		subtype = msgItr.getSubType();
		type = msgItr.getType();
		// response reply
		if (subtype == 1024)
		{
			switch (type)
			{
			case 9:
				try
				{
					int itemType = 0;
					int itemSize = 0;
					IdNameItem itemData = null;
					
					while (msgItr.next())
			        {
						itemType =  msgItr.getItemType();
						itemSize = msgItr.getItemSize();
						Object[] itemLog = new Object[1];
						itemLog[0] = ("Item Type = " + itemType + " Size = " + itemSize);
						Logger.instance().println(itemLog);

						if (itemType == 2051)
			            {
							BaseFrame.instance().resetFullBusyCursor();
							itemData = msgItr.getIdNameItem();		            	
							Object[] responseLog = new Object[1];
							responseLog[0] = ("RESPONSE_ITEM Id = " + itemData.getId() + " Name = " + itemData.getName());
							Logger.instance().println(responseLog);
							// Id 0 means failure, and the item's name is shown as the error text.
							if (itemData.getId() == 0)
			            	{   
								Utilities.showErrorMessage(itemData.getName());			            		
			            	}
			            	else
			            	{
			            		gumRefresh();
			            	}
			            }
			            else {
			    		 Object[] unknownItemLog = new Object[1];
			    		 unknownItemLog[0] = ("Unrecognized item = " + itemType);
			    		 Logger.instance().println(unknownItemLog);
			    		 msgItr.discard();
			            }
			        }
				}
				catch(Exception exception) {

				}
				break;
			case 8:
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				BaseFrame.instance().resetFullBusyCursor();
				break;
			}
		}
	}
}
