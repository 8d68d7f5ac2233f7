/*
 * Shows the media movement policies of a CommCell as a tree node whose children are
 * MovementPolicyNode rows. loadFromServer sets a busy status and cursor, then asks the GUI server
 * for the policy list with this node as observer. update then reads the reply items and builds a
 * MediaMovementPolicyData and a child node for each destination item. On a type 8 message it sorts
 * the children, notifies explorers and clears the cursor and status. The popup starts the
 * new-policy wizard or the schedule view; response replies either show the server's error text or
 * reload the children.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.MediaMovementPolicyData;
import telnerex.components.RefreshListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.wizard.MovementPolicyController;
import telnerex.wizard.Wizard;

import java.util.Hashtable;
import java.util.Observable;

@Singleton
public class MovementPoliciesNode extends CommNetTreeNode implements ObserverEx, RefreshListener {
	private static Hashtable<Integer, MovementPoliciesNode> movementPoliciesNodeMap = new Hashtable<Integer, MovementPoliciesNode>();
	/**
	 * menuAction compares the chosen command against these same strings, ignoring case, so the
	 * labels here and the checks there must change together.
	 */
	private String[] m_popupStrings = {
	    TreenodeStringBank.New_Tracking_Policy.getI18n(),
		Utilities.VIEW_SCHEDULES
	};
	private IContext context;
	
	/**
	 * Sets the icon and the three table columns. Their order (Name, Destination, Enabled) matches
	 * the order in which MovementPolicyNode.updateProperties adds its values.
	 */
	public MovementPoliciesNode(IContext context, String name) {		
		super(context, name, false);
		this.setTreeIcon(ImageManager.getInstance().getIcon("tapeMovementPolicySmallIcon"));
		columnNames.addElement(StringBank.NAME.getI18n());
		columnNames.addElement(StringBank.DESTINATION_1.getI18n());
		columnNames.addElement(StringBank.ENABLED_1.getI18n());
	}

	/**
	 * Unlike the public constructor, this one stores context in the field that
	 * addMovementPolicyAction hands to the Wizard, and it sets no icon or columns.
	 */
	private MovementPoliciesNode(IContext context)
	{		
		super();		
		this.context = context;
		setUserObject(TreenodeStringBank.VaultTracker_Policies.getI18n());
	}	
	
	/**
	 * Returns the node that the CommCell factory for this context creates for this class, instead
	 * of building one here.
	 */
	public static MovementPoliciesNode instance(IContext context)
	{		
	    return CommCellFactory.instance(context).createInstance(MovementPoliciesNode.class);	    
	}
	
	public String[] getPopupStrings()
	{
		return m_popupStrings;
	}

	/**
	 * The reply arrives later in update(). The busy cursor set here is reset only in the type 8
	 * branch of the policy list reply.
	 */
	public void loadFromServer() 
	{		
		RuntimeContext.setRequestStatusMessage();
		BaseFrame.instance().setFullBusyCursor();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getMediaMovementPolicies(this);
	}
	
	/**
	 * Both refresh overloads do the same thing and ignore any argument.
	 */
	public void refresh(Object arg) 
	{
		reloadChildren();
	}

	public void refresh()
	{
		reloadChildren();		
	}
	
	/**
	 * Commands that match neither label are ignored.
	 */
	public void menuAction(String actionCmd) {
		if (actionCmd.equalsIgnoreCase(TreenodeStringBank.New_Tracking_Policy.getI18n()))
		{
			addMovementPolicyAction();
		}
		else if (actionCmd.equalsIgnoreCase(Utilities.VIEW_SCHEDULES))
		{
			scheduledJobAction();			
		}	
		
	}
	
	/**
	 * Seeds the wizard with a blank policy: both ids are -1, and the names and description are
	 * empty.
	 */
	public void addMovementPolicyAction(){
		MediaMovementPolicyData data = new MediaMovementPolicyData(getContext());
		data.setPolicyId(new IdNameItem(-1, UTF8String.emptyString));
		data.setPolicyRuleId(new IdNameItem(-1, UTF8String.emptyString));
		data.setDescription(UTF8String.emptyString);
		// The cursor is reset as soon as the controller has been constructed, so it stays busy
		// only while the wizard is being set up.
		BaseFrame.instance().setFullBusyCursor();
		new MovementPolicyController(
			new Wizard(context, StringBank.TRACKING_POLICY_1.getI18n()), data, this);
		BaseFrame.instance().resetFullBusyCursor();
	}
		
	/**
	 * Synchronized, so reply messages for this node are handled one at a time. Dispatch is on
	 * subtype first (1115 for the policy list, 1024 for responses), then on type; any other
	 * combination is ignored.
	 */
	public synchronized void update(Observable arg0, Object arg1) {
		int type = 0;
		int subtype = 0;
		GUIMessageIterator msgItr = null;
		
		msgItr = ((GUIMessageIterator)arg1);
		
		subtype = msgItr.getSubType();
		type = msgItr.getType();
		
		// policy list reply
		if (subtype == 1115)
		{
			switch (type)
			{
			case 9:
				try 
				{
					// These locals carry over between items. A row is added only when a
					// destination item (8464) arrives, using the last policy, rule and flag read
					// before it. enabledFlag starts true and keeps its previous value if a later
					// policy has no flag item.
					int itemType = 0;
					int itemSize = 0;
					IdNameItem policyName = null;
					IdIdNameItem destination = null;
					IdNameItem policyRule = null;
					IdNameItem itemData = null;
					boolean enabledFlag = true;
	
					while (msgItr.next())
			        {
						itemType =  msgItr.getItemType();
						itemSize = msgItr.getItemSize();
						Object[] itemLog = new Object[1];
						itemLog[0] = ("Item Type = " + itemType + " Size = " + itemSize);
						Logger.instance().println(itemLog);
			            if (itemType == 8462)
			            {
			            	policyName = msgItr.getIdNameItem();
			            	Object[] policyLog = new Object[1];
			            	policyLog[0] = ("TM_POLICY_ITEM Id = " + policyName.getId() + " Name = " +  policyName.getName());
			            	Logger.instance().println(policyLog);
			            }
		            	else if (itemType == 8475)
			            {
		            		policyRule = msgItr.getIdNameItem();
			            	Object[] ruleLog = new Object[1];
			            	ruleLog[0] = ("TM_POLICY_RULE_ITEM Id = " + policyRule.getId() + " Name = " +  policyRule.getName());
			            	Logger.instance().println(ruleLog);			            	
			            } 
			            else if (itemType == 8466)
			            {
			            	itemData = msgItr.getIdNameItem();			    	
			            	Object[] flagLog = new Object[1];
			            	flagLog[0] = ("TM_POLICY_FLAG_DESCRIPTION_ITEM  id = " 
			            			+ itemData.getId() + " Name = " +  itemData.getName());
			            	Logger.instance().println(flagLog);			            			            	
			            	// Bit 0 of the flag item's id gives the enabled state: id 5 (binary
			            	// 101) gives true, id 4 (binary 100) gives false.
			            	enabledFlag = ((itemData.getId()& 1)== 1)?true:false;
			            }
			            else if (itemType == 8464)
			            {
			            	destination = msgItr.getIdIdNameItem();
			            	Object[] destinationLog = new Object[1];
			            	destinationLog[0] = ("TM_DESTINATION_ITEM Id1 = " + destination.getFirstId() + " Id2 = " + destination.getSecondId() + " Name = " +  destination.getName());
			            	Logger.instance().println(destinationLog);
			            	Object[] addingRowLog = new Object[1];
			            	addingRowLog[0] = ("***********Adding Row****************");
			            	Logger.instance().println(addingRowLog);
			            	// Each destination item yields exactly one child built from the values
			            	// gathered so far.
			            	MediaMovementPolicyData movementPolicyData = 
			            		new MediaMovementPolicyData(getContext());
			            	movementPolicyData.setPolicyId(policyName);			            	
			            	movementPolicyData.setDestination(destination);
			            	movementPolicyData.setEnabled(enabledFlag);
			            	movementPolicyData.setPolicyRuleId(policyRule);
							CommNetTreeNode node = new MovementPolicyNode(getContext(), movementPolicyData);
							addLogicalChild(node);			            	
			            }					
			            else if (itemType == 2052)
			            {
			    		 Object[] endLog = new Object[1];
			    		 endLog[0] = "END_ITEM";
			    		 Logger.instance().println(endLog);
			            }   
			        }
				}
				catch(Exception e)
				{
					// Any exception while parsing is logged; children added before it stay in
					// place.
					Object[] errorLog = new Object[1];
					errorLog[0] = e;
	    		    Logger.instance().println(errorLog);	
				}				
				break;
			// Finishes a list load: releases the lock, sorts the children, notifies explorers,
			// then clears cursor, status and progress.
			case 8:
				releaseLock();
				sortChildren();
				notifyAllExplorers(-1);
				BaseFrame.instance().resetFullBusyCursor();
				RuntimeContext.resetStatusMessage();
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				// The status bar shows the child count only when it is above zero, e.g. 3 followed
				// by the OBJECTS_1 text.
				int movementMediaPolicyCount = getLogicalChildCount();
				if (movementMediaPolicyCount > 0){
					RuntimeContext.instance().getStatusBar().
					setStatusMessage(movementMediaPolicyCount + " " + StringBank.OBJECTS_1.getI18n());
				}				
				break;
			}
		}
		
		// response reply
		else if (subtype == 1024)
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
			            // A response item with id 0 means failure, and its name is shown as the
			            // error text; any other id calls refresh().
			            if (itemType == 2051)
			            {
			            	itemData = msgItr.getIdNameItem();
			            	Object[] responseLog = new Object[1];
			            	responseLog[0] = ("RESPONSE_ITEM Id = " + itemData.getId() + " Name = " +  itemData.getName());
			            	Logger.instance().println(responseLog);
			            	
			            	if (itemData.getId() == 0)
			            	{                                                                                  
					        	Utilities.showErrorMessage(itemData.getName());			            		
			            	}			            	
			            	else
			            	{
			            		refresh();			            		
			            	}
			            }
			            else {
			    		 Object[] unknownItemLog = new Object[1];
			    		 unknownItemLog[0] = ("Unrecognized item = " + itemType);
			    		 Logger.instance().println(unknownItemLog);
			    		 // Unrecognized items are logged and discarded before next() is called
			    		 // again.
			    		 msgItr.discard();		    		 
			            }
			        }
				}
				catch(Exception e)
				{					
				}				
				break;
			// For response replies, type 8 only resets progress; the cursor is left as it is.
			case 8:				
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				break;
			}
		}	
	}
	
}
