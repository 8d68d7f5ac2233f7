/*
 * Shows the operation window rules of one CvEntity in a table and lets the user add, modify and
 * delete them, and toggle whether rules from higher levels are ignored. The constructor builds the
 * table, buttons and bottom panel, then asks the GUI server for the rules, passing this panel as
 * the observer, so every reply comes back through update. Rule items are gathered in
 * operationRuleHash by rule id, so a rule sent as several time intervals becomes one row. The end
 * message moves the gathered rules into the table model. Delete and ignore requests are confirmed
 * by an acknowledge reply, which triggers a reload; the ignore toggle also shares
 * ignoreCommCellFlag and ignoreCommCellMessageSent with that reply.
 */
package telnerex.commcell.operationwindow;

import telnerex.client.ClientStringBank;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.RefreshListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.schedule.ScheduleStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.table.NTableModel;
import telnerex.table.OperationRuleTableModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
	Panel listing the operation window rules of an entity.

 */
public class OperationWindowPanel extends JPanel 
implements ActionListener, ObserverEx, ListSelectionListener,RefreshListener, MouseListener
{	
	/**
	 * Entity whose rules are listed; its type and ids decide the column layout, which buttons are
	 * enabled and what each request is sent for.
	 */
	CvEntity m_appId;

	NTable m_operationWindowTable;
	NTableModel m_operationWindowTableModel;
	JButton m_addButton	= new JButton(StringBank.ADD.getI18n());
	JButton m_modifyButton	= new JButton(StringBank.MODIFY_DOT_1.getI18n());
	JButton m_deleteButton	= new JButton(StringBank.DELETE.getI18n());
	Vector m_columnNames = new Vector();
	/**
	 * Backing vector handed to the table model; operationSelectedOnLevel reads rows from it by
	 * model index.
	 */
	Vector m_tableData = new Vector();
	JPanel m_buttonPanel = null;	
	JPanel m_bottomPanel = null;	
	JSLabel m_countLabel = new JSLabel(CommcellStringBank.Total_operation_window_rules7.getI18n());
	JSLabel m_countLabelValue = new JSLabel();

	/**
	 * Shown only for entities with a nonzero client id (see initBottomPanel); its state is synced
	 * from ignoreCommCellFlag on every end message.
	 */
	JCheckBox m_ignoreCommCellRules = new JCheckBox(CommcellStringBank.Ignore_Operation_Window_Rules_at_Higher_Levels6.getI18n()); 

	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	
	/**
	 * Rule data keyed by Integer rule id, filled while item messages arrive and emptied after the
	 * end message copies it into the table.
	 */
	Hashtable operationRuleHash = new Hashtable();

	/**
	 * Last flags value read from a rule item; only bit 0 is used here, as the ignore-higher-rules
	 * state.
	 */
	int ignoreCommCellFlag = 0;
	/**
	 * Set while an ignore request is pending, so the next successful acknowledge flips bit 0 of
	 * ignoreCommCellFlag instead of just refreshing.
	 */
	boolean ignoreCommCellMessageSent = false;
	JDialog m_parentDialog = null;
	
	/**
	 * Starts empty and is replaced when a client time zone item arrives; it is handed to every add
	 * or edit dialog.
	 */
	IdIdNameItem m_clientTimeZone = new IdIdNameItem();
	
	/**
	 * True only for client group entities; controls whether data pruning rules are listed and is
	 * passed on to the rule dialog.
	 */
	boolean datapruningforClientGroup = false;
	/**
		OperationWindowPanel constructor.
		@param appId the application id criteria.
	 */
	public OperationWindowPanel(JDialog dialog, CvEntity appId)
	{
		// Set first, because every init method below reads the entity's type and ids.
		m_appId = appId;
		operationRuleHash.clear();
		m_parentDialog = dialog;
		// The order matters: initContentPanel adds m_buttonPanel and m_bottomPanel, which stay
		// null until their own init methods have run.
		initTablePanel();
		initRightButtonPanel();
		initBottomPanel();
		initContentPanel();
		// Worked out before the request, because addAllRowsToTable reads it when the rules arrive.
		datapruningforClientGroup = dataPruningforClientGroup(appId);
		loadOperationList();
	}
	
	public void setFullBusyCursor()
	{
		// Only a PDialog parent gets a busy cursor; inside any other container this does nothing.
		Container c = getParent();
		if (c != null && c instanceof PDialog)
			((PDialog)c).setFullBusyCursor();
	}

	public void refresh()
	{
		// Rows are cleared before the reload so the refetched rules do not sit beside the old
		// ones.
		m_operationWindowTableModel.removeAllRows();	
		loadOperationList();
	}
	
	public void resetFullBusyCursor()
	{
		Container c = getParent();
		if (c != null && c instanceof PDialog)
			((PDialog)c).resetFullBusyCursor();
	}

	/** Requests the operation window rules from the GUI server. */
	public synchronized void loadOperationList()
	{
		// The busy cursor stays until update handles an end message or a response item.
		setFullBusyCursor();
		// Results are not returned here; the GUI server reports them through this panel's update
		// method.
		CommCellRuntimeContext.instance(this.getContext()).getGUIServer().getOperationWindowRules(
			m_appId, this);
			// The loading text stays on the viewport until addAllRowsToTable replaces it with
			// either nothing or the no-rules text.
			m_operationWindowTable.getCVJViewPort().setDisplayParams(true,CommcellStringBank.Loading_Operation_Window_Rules.getI18n());
	}
	
	
	
	/** Initializes the left center panel. */
	public void initTablePanel()
	{
		
		// Since && binds tighter than ||, this reads as (typed and not root) or client id nonzero
		// or the console setting is on; then only the entity's own four columns are shown.
		// Otherwise the all-rules view gets twelve columns with full location names.
		if(m_appId.get_type_(false)!=null && m_appId.get_type_()!=EntityType.ROOT_ENTITY|| m_appId.getClientId()!=0||(Boolean)Utilities.getConsoleSettingKeyValue("bHideAllOpWindowInControlPanel", false))
		{
			m_columnNames.addElement(StringBank.NAME.getI18n());
			m_columnNames.addElement(CommcellStringBank.Operations.getI18n());
			m_columnNames.addElement(CommcellStringBank.Do_not_run_time_interval.getI18n());
			m_columnNames.addElement(CommcellStringBank.Operation_level.getI18n());
			
			// The last constructor argument tells the model which of the two layouts it serves:
			// false here, true for the twelve-column one.
			m_operationWindowTableModel = new OperationRuleTableModel(m_columnNames, m_tableData, false);
		}
		else
		{
			m_columnNames.addElement(CommcellStringBank.Operation_level.getI18n());
			m_columnNames.addElement(StringBank.NAME.getI18n());
			m_columnNames.addElement(CommcellStringBank.Operations.getI18n());
			m_columnNames.addElement(CommcellStringBank.Do_not_run_time_interval.getI18n());
			m_columnNames.addElement(ClientStringBank.CommServe_Name.getI18n());
			m_columnNames.addElement(ScheduleStringBank.SCHEDULE_POLICY_NAME.getI18n());
			m_columnNames.addElement(LMStringBank.CLIENT_GROUP.getI18n());
			m_columnNames.addElement(StringBank.CLIENT_NAME.getI18n());
			m_columnNames.addElement(CommcellStringBank.Agent_Name.getI18n());
			m_columnNames.addElement(CloudConnectorStringBank.Instance_Name.getI18n());
			m_columnNames.addElement(CloudConnectorStringBank.Backupset_Name.getI18n());
			m_columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
			m_operationWindowTableModel = new OperationRuleTableModel(m_columnNames, m_tableData, true);
				
		}
		m_operationWindowTable = new NTable(m_operationWindowTableModel);
		m_operationWindowTable.getTable().addMouseListener(this);
		// This is the exact negation of the layout test above, so grouping and the extra widths
		// apply only to the twelve-column model.
		if((m_appId.get_type_(false)==null || m_appId.get_type_()==EntityType.ROOT_ENTITY) && m_appId.getClientId()==0 && !((Boolean)Utilities.getConsoleSettingKeyValue("bHideAllOpWindowInControlPanel", false)))
		{
			m_operationWindowTable.setGroupingEnabled(true);
			// Index 8 is the Agent_Name heading in the twelve-column order built above; reordering
			// m_columnNames moves the grouping to another column.
			m_operationWindowTable.setGroupingColumn(new int[]{8});

			m_operationWindowTable.fitToData();
		// Widths are found by localized header text, so every heading in the table must be
		// distinct for each width to reach the right column.
		m_operationWindowTable.setColumnWidth(ClientStringBank.CommServe_Name.getI18n(),100);
		m_operationWindowTable.setColumnWidth(ScheduleStringBank.SCHEDULE_POLICY_NAME.getI18n(),200);
		m_operationWindowTable.setColumnWidth(LMStringBank.CLIENT_GROUP.getI18n(),100);
		m_operationWindowTable.setColumnWidth(StringBank.CLIENT_NAME.getI18n(),100);
		m_operationWindowTable.setColumnWidth(CommcellStringBank.Agent_Name.getI18n(),100);
		m_operationWindowTable.setColumnWidth(CloudConnectorStringBank.Instance_Name.getI18n(),100);
		m_operationWindowTable.setColumnWidth(CloudConnectorStringBank.Backupset_Name.getI18n(),100);
		m_operationWindowTable.setColumnWidth(StringBank.SUBCLIENT_NAME.getI18n(),100);
	
		}
	// These four headings exist in both layouts, so their widths are set in either case.
	m_operationWindowTable.setColumnWidth(StringBank.NAME.getI18n(),200);
		m_operationWindowTable.setColumnWidth(CommcellStringBank.Operations.getI18n(),300);
		m_operationWindowTable.setColumnWidth(CommcellStringBank.Do_not_run_time_interval.getI18n(),500);
		m_operationWindowTable.setColumnWidth(CommcellStringBank.Operation_level.getI18n(),150);
		 m_operationWindowTable.getTable().setPreferredScrollableViewportSize(new Dimension(600, 300));
		
		// Multiple selection lets delete remove several rules at once; modify still needs exactly
		// one row (see valueChanged).
		m_operationWindowTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_operationWindowTable.getTable().getSelectionModel().addListSelectionListener(this);
		
		m_operationWindowTable.clearSelection();
		// With auto-resize off the fixed widths above hold, and wide tables scroll sideways
		// instead of squeezing columns.
		m_operationWindowTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// The time interval column shows its full content as a tool tip
		int columnIndex=m_operationWindowTable.getTable().getColumnModel().getColumnIndex(CommcellStringBank.Do_not_run_time_interval.getI18n());
		// The column is found by its header text, which must match the heading added to
		// m_columnNames.
		m_operationWindowTable.getTable().getColumnModel().getColumn(columnIndex).setCellRenderer(new ToolTipRenderer());
	}
	

	/** Initialize the right button panel. */
	public void initRightButtonPanel()
	{
		m_addButton.addActionListener(this);
		m_modifyButton.addActionListener(this);
		m_deleteButton.addActionListener(this);

		// Modify and delete stay disabled until valueChanged approves a selection.
		m_modifyButton.setEnabled(false);
		m_deleteButton.setEnabled(false);

		m_buttonPanel = new JPanel();
		m_buttonPanel.setLayout(new GridBagLayout());

		// Each button is one GridBag cell with the same insets and horizontal fill, so all three
		// get the width of the widest.
		m_buttonPanel.add(m_addButton, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,5,0)));
		m_buttonPanel.add(m_modifyButton, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,5,0)));
        m_buttonPanel.add(m_deleteButton, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,5,0)));

	}

	/** Display the left and right panel in one panel. */
	private void initContentPanel()
	{
	    setBorder(new EmptyBorder(10,10,10,10));
		setLayout(new GridBagLayout());

		// Only the table has nonzero weights, so it takes all spare space while the button and
		// bottom panels keep their preferred sizes.
		add(m_operationWindowTable, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,0,0,0)));
		add(m_buttonPanel, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10,20,0,15)));
        add(m_bottomPanel, Utilities.getConstraints(gridBagConstraints, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,0,0,0)));


	}

	private void initBottomPanel()
	{
		m_bottomPanel = new JPanel();
		// Built for every entity, but added to the bottom panel only when a client id is set.
		JPanel innerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		innerPanel.add(m_ignoreCommCellRules);
	    m_ignoreCommCellRules.addActionListener(this);
		m_ignoreCommCellRules.setMnemonic('I');

		JPanel countLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		countLabelPanel.add(m_countLabel);  //"Total operation window rules: nn"
		countLabelPanel.add(m_countLabelValue);
        // Entities with a nonzero client id get two rows (checkbox, then count); the rest get one
        // row with only the count.
        if(m_appId.getClientId()!=0)
        {
        	m_bottomPanel.setLayout(new GridLayout(2, 1, 5, 5));
        	m_bottomPanel.add(innerPanel);
        }
        else
        {
        	m_bottomPanel.setLayout(new GridLayout(1, 1, 5, 5));
        }

		m_bottomPanel.add(countLabelPanel);

		m_countLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		m_countLabelValue.setFont(new Font("Dialog", Font.BOLD, 12));
	}
	

	/** Called when an action on a button occurs. */
	public void actionPerformed(ActionEvent e)
	{
		// One listener serves the three buttons and the checkbox, so the event source picks the
		// branch.
		Object obj = e.getSource();
		

		if (obj == m_addButton) {
			addOperationIntervalAction();
		} else if (obj == m_modifyButton) {
			editOperationIntervalAction();
		} else if (obj == m_deleteButton) {
			deleteOperationIntervalAction();
		}
		else if (obj == m_ignoreCommCellRules)
		{
			String ICRMsg= CommcellStringBank.components_OperationWindowPanel_key8.getI18n();

			String removeICRMsg= CommcellStringBank.components_OperationWindowPanel_key9.getI18n();
			// By the time this runs the checkbox has already changed state, so the message matches
			// the state the user just chose.
			String msg = (m_ignoreCommCellRules.isSelected() == true) ? ICRMsg : removeICRMsg;
			int result = Utilities.showYesNoMessage(msg, StringBank.CONFIRM.getI18n());

			// Declining puts the checkbox back, so its state stays equal to the server-side
			// setting until a request succeeds.
			if (result == JOptionPane.YES_OPTION)
				ignoreCommCellRulesAction();
			else 
				m_ignoreCommCellRules.setSelected(!m_ignoreCommCellRules.isSelected());
		}
	}
	

	/** Opens the add operation interval dialog. */
	public void addOperationIntervalAction()
	{
		// A new rule starts with the ids of the shown entity, so it is created on that entity's
		// level.
		OperationWindowRuleData data = new OperationWindowRuleData(this.getContext());
		data.isMonthlyAndWeeklyEnabled = true;
		data.m_clientId = m_appId.getClientId();
		data.schedulePolicyId = m_appId.getSchedulePolicyId();		
		data.clientGroupId = m_appId.getClientGroupId();		
		data.m_appTypeId=m_appId.getApplicationId();
		data.m_backupSetId=m_appId.getBackupsetId();
		data.m_subclientId=m_appId.getSubclientId();
		data.m_instanceId=m_appId.getInstanceId();
		// Holds the time zone from the last reply, or the empty item made at construction if no
		// time zone item has arrived.
		data.m_clientTimeZone = m_clientTimeZone;
		
		// Passing this lets the dialog reach the panel again after it closes.
		new OperationTimeSpecificationDialog(m_parentDialog, data, m_appId, this,datapruningforClientGroup);
	}

	/** Opens the edit operation interval dialog. */
	public void editOperationIntervalAction()
	{
		// Model row index, not view row, so it stays correct when the table is sorted.
		int selectedRow = m_operationWindowTable.getUnsortedSelectedRow();
		if ( selectedRow < 0 )
		{
			// Can happen when a double-click or action arrives with nothing selected.
			return;
		}

		OperationWindowRuleData data = ( (OperationRuleTableModel) m_operationWindowTable.getModel() ).getSelectedRowAt(selectedRow);
			
		// The dialog is given getCopy()'s result, not the object the table model holds.
		OperationWindowRuleData copiedData = data.getCopy();
		copiedData.m_clientTimeZone = m_clientTimeZone;
		new OperationTimeSpecificationDialog(m_parentDialog, copiedData, m_appId, this,datapruningforClientGroup);


	}

	/** Deletes an operation interval. */
	public void deleteOperationIntervalAction()
	{
		// Model indices of every selected row; an empty array sends nothing.
		int[] selectedRow = m_operationWindowTable.getUnsortedSelectedRows();
		
		Vector rules = new Vector();
		for(int i = 0; i < selectedRow.length; i++){
			rules.addElement(((OperationRuleTableModel) m_operationWindowTable.getModel()).getSelectedRowAt(selectedRow[i]));
		}

		if (rules.size() > 0)
		{
			// The acknowledge handler in update resets the cursor and, on success, reloads the
			// list.
			setFullBusyCursor();
			// 2 = delete the given rules
			CommCellRuntimeContext.instance(this.getContext()).getGUIServer().setOperationWindowRules(rules, 2, this);
		}
	}


	/** Ignores all commcell rules. */
	public void ignoreCommCellRulesAction()
	{
		int flags;
		setFullBusyCursor();
		// Marks the coming acknowledge as the reply to this toggle, so update knows to flip the
		// local bit.
		ignoreCommCellMessageSent = true;
		//If already set then reset(toggle behavior)
		flags = ((ignoreCommCellFlag & 1) == 1) ? 0:1;
		CommCellRuntimeContext.instance(this.getContext()).getGUIServer().ignoreCommCellOperationWindowRules(m_appId, flags, this);
	}
	

	/** Enables or disables the buttons when a selection has been made. */
	public void valueChanged(ListSelectionEvent evt)
	{
		// An empty selection returns early and leaves the buttons as they were.
		int[] selectedRow = m_operationWindowTable.getUnsortedSelectedRows();
		if(selectedRow.length == 0) return;
		boolean showEditAndDelete = false;
		boolean itemsSelected = false;

		

		// Same layout test as in initTablePanel: in the entity's own view, only rules defined on
		// this entity's level may be changed.
		if(m_appId.get_type_(false)!=null && m_appId.get_type_()!=EntityType.ROOT_ENTITY|| m_appId.getClientId()!=0||(Boolean)Utilities.getConsoleSettingKeyValue("bHideAllOpWindowInControlPanel", false))
		{
			// Stops at the first row from another level; for two selected rows whose second comes
			// from a higher level, both buttons end disabled.
			for (int index : selectedRow)
			{
				
				showEditAndDelete =  operationSelectedOnLevel(index) ;
				if (!showEditAndDelete)
					break;

			}
			
			// Modify needs exactly one row, and that row must be on this entity's level.
			if (selectedRow.length == 1 && showEditAndDelete) 
				m_modifyButton.setEnabled(true);
			else 
				m_modifyButton.setEnabled(false);
			
			if (showEditAndDelete) 
				m_deleteButton.setEnabled(true);
			else 
				m_deleteButton.setEnabled(false);
		}
		else
		{
			
			// In the all-rules view any rule may be changed, but one negative index in the
			// selection disables delete.
			for (int index : selectedRow)
			{
				if (index < 0)
				{
					itemsSelected = true;
					break;
				}

			}
			
			// Only the single-row case is checked for a negative index; with more rows modify is
			// disabled anyway.
			if (selectedRow.length == 1 && selectedRow[0] >= 0) 
				m_modifyButton.setEnabled(true);
			else 
				m_modifyButton.setEnabled(false);
			
			if (itemsSelected) 
				m_deleteButton.setEnabled(false);
			else 
				m_deleteButton.setEnabled(true);
		}

	}
	
	/** Checks whether the rule in the given row was defined on the level of this entity. */
	private boolean operationSelectedOnLevel( int selRow)
	{
		// A negative index has no row, so it never counts as on this level.
		if (selRow < 0)
			return false;
		
		// Stays -1 when the index is past the end of m_tableData, and -1 matches no case below.
		int operationLevel=-1;
		if(m_tableData.size()>selRow)
			operationLevel=((OperationWindowRuleData)m_tableData.get(selRow)).operationLevel;
		// Each entity type allows one level number from 0 to 7; a client entity (client id set,
		// lower ids zero) accepts only rules with operationLevel 2.
		switch (getEntityType(m_appId))
		{
		case ROOT_ENTITY:
			if ( operationLevel  == 0)
					return true;
		  break;
		case CLIENT_GROUP_ENTITY:
			if ( operationLevel  == 1)
				return true;
		  break;
		case CLIENT_ENTITY:
			if ( operationLevel  == 2)
				return true;
		  break;
		case APPTYPE_ENTITY:
			if ( operationLevel  == 3)
				return true;
		  break;
		case INSTANCE_ENTITY:
			if ( operationLevel  == 4)
				return true;
		  break;
		case BACKUPSET_ENTITY:
			if ( operationLevel  == 5)
				return true;
		  break;
		case SUBCLIENT_ENTITY:
			if ( operationLevel  == 6)
				return true;
		  break;
		case SCHEDULE_POLICY_ENTITY:
			if ( operationLevel  == 7)
				return true;
		  break;	  
		// Types with no case here, such as ALL_CLIENTS, never allow edit or delete.
		default:
			return false;
		}
		return false;
		
	}
	 public static EntityType getEntityType(CvEntity entity)
     {
        // The most specific nonzero id wins: an entity with client id 5 and application id 3 is
        // APPTYPE_ENTITY, since application is checked before client.
        if (entity.getSubclientId() != 0) return EntityType.SUBCLIENT_ENTITY;
        if (entity.getBackupsetId() != 0) return EntityType.BACKUPSET_ENTITY;
        if (entity.getInstanceId() != 0) return EntityType.INSTANCE_ENTITY;
        if (entity.getApplicationId() != 0) return EntityType.APPTYPE_ENTITY;
        if (entity.getClientId() != 0) return EntityType.CLIENT_ENTITY;
        if (entity.getClientGroupId() != 0) return EntityType.CLIENT_GROUP_ENTITY;
        // Schedule policy is checked after the client group and client ids, so an entity with a
        // client id set is never reported as a schedule policy.
        if (entity.getSchedulePolicyId() != 0) return EntityType.SCHEDULE_POLICY_ENTITY;
        
        // With every id zero, only an explicit root type counts as ROOT_ENTITY; everything else
        // falls back to ALL_CLIENTS.
        if (entity.get_type_() == EntityType.ROOT_ENTITY) return EntityType.ROOT_ENTITY;
        return EntityType.ALL_CLIENTS;
     }

	/** This function receives the response from the GUI server. */
	public synchronized void update(Observable o, Object o1)
	{
		// Every call is cast to GUIMessageIterator, so this observer must only be registered for
		// GUI server replies.
		GUIMessageIterator it = (GUIMessageIterator) o1;
		
		// The subtype tells which request the reply belongs to: rule loading, or an acknowledge
		// for a change.
		int subType = it.getSubType();

		switch(subType)
		{
		case 7154: // operation window handler
	        switch(it.getType())
	        {
	            case 8: // end message
				{
					// Rules are copied into the table only here, after every item has been merged
					// by rule id.
					addAllRowsToTable(operationRuleHash);
					operationRuleHash.clear();
					// Bit 0 here comes from the flags of the last rule item read, since each item
					// overwrites ignoreCommCellFlag.
					if((ignoreCommCellFlag & 1) == 1)
					{
						m_ignoreCommCellRules.setSelected(true);
					}
					else
					{
						m_ignoreCommCellRules.setSelected(false);
					}
	            RuntimeContext.instance();

	            RuntimeContext.setProgress(0);

	            RuntimeContext.resetStatusMessage();
	            resetFullBusyCursor();

	                break;
				}
	            case 9: // item message

	                try 
	                {
	                    // The table is emptied before new items are read, so rows never mix
	                    // between loads.
	                    m_operationWindowTableModel.removeAllRows();	
	                    
	                    String commcellName = UTF8String.emptyString;
	                    String clientGroupName = UTF8String.emptyString;
	                    String clientName = UTF8String.emptyString;
	                    String appName = UTF8String.emptyString;
	                    String instanceName = UTF8String.emptyString;
	                    String backupSetName = UTF8String.emptyString;
	                    String subclientName = UTF8String.emptyString;
	                    String schedulePolicyName = UTF8String.emptyString;
	                    String agentName = UTF8String.emptyString;

	                    // Each loop step reads one item; the item type says which layout to parse.
	                    while (it.next()) 
	                    {
	                        int itemType = it.getItemType();
	                        int size = it.getItemSize();
	                        Object[] errorData = new Object[1];
	                        errorData[0] = "Item Type = " + itemType + " Size = " + size;
	                        Logger.instance().println(errorData);
	                        if (itemType == 7156) // operation window rule item
	                        {
	                        // Locals are reset for each item so no value carries over from the
	                        // previous rule.
	                        int schedulePolicyId = 0, subclientId = 0, appTypeId = 0;
	                        int instanceId = 0, backupSetId = 0, clientId = 0, opType = 0, bDuplex = 0;
	                        int ruleId = 0, numDaysOfWeek = 0, startTime = 0, endTime = 0, utilization = 0, clientGroupId = 0;
	                        long startDate = 0, endDate = 0;
	                        int operationLevel = 0, flags = 0, doNotSubmitJob=0, m_commCellId=0;
	                        String description = UTF8String.emptyString;
	                        commcellName = UTF8String.emptyString;
	                        clientGroupName = UTF8String.emptyString;
	                        clientName = UTF8String.emptyString;
	                        appName = UTF8String.emptyString;
	                        instanceName = UTF8String.emptyString;
	                        backupSetName = UTF8String.emptyString;
	                        subclientName = UTF8String.emptyString;
	                        schedulePolicyName = UTF8String.emptyString;
	                        agentName = UTF8String.emptyString;
	                            // Fields are read in the order the server writes them, with no
	                            // tags; adding, removing or reordering one read shifts every later
	                            // field.
	                            m_commCellId = it.readInt();
	                        schedulePolicyId = it.readInt();
	                            clientGroupId = it.readInt();
	                        clientId = it.readInt();
	                        appTypeId = it.readInt();
	                        instanceId = it.readInt();
	                        backupSetId = it.readInt();
	                        subclientId = it.readInt();
	                        ruleId = it.readInt();
	                        opType = it.readInt();
	                        numDaysOfWeek = it.readInt();
	                        // Dates arrive as ints and are widened to long.
	                        startDate = it.readInt();
	                        endDate = it.readInt();    
	                        startTime = it.readInt();
	                        endTime = it.readInt();
	                        utilization = it.readInt();
	                        bDuplex = it.readInt();
	                        doNotSubmitJob = it.readInt();
	                        flags = it.readInt();
	                        // The numbers passed to getUTFString are the size limits for each text
	                        // field.
	                        description = it.getUTFString(1024);
	                        operationLevel = it.readInt();
	                        commcellName = it.getUTFString(512);
	                        schedulePolicyName = it.getUTFString(512);
	                        clientGroupName = it.getUTFString(1024);
	                        clientName = it.getUTFString(512);
	                        agentName = it.getUTFString(256);
	                        instanceName = it.getUTFString(1024);
	                        backupSetName = it.getUTFString(256);
	                        subclientName = it.getUTFString(256);
	                        
	                                errorData = new Object[1];
	                        errorData[0] = 
	                        "Received OPERATION_WINDOWS_RULE_ITEM" +
	                          "; schedulePolicyId=" + schedulePolicyId + ", clientId=" + clientId + ", appTypeId=" + appTypeId +
	                          ", instanceId=" + instanceId +
	                          ", backupsetId=" + backupSetId +
	                          ", subclientId=" + subclientId +
	                          ", ruleId=" + ruleId +
	                          ", opType=" + opType +
	                          ", daysOfWeek=" + numDaysOfWeek +
	                          ", start Date" + startDate + ", end Date" +endDate +
	                          ", startTime=" + startTime +
	                          ", endTime=" + endTime +
	                          ", utilization=" + utilization +
	                          ", flags=" + flags +
	                          ", operationLevel=" + operationLevel +
	                          ", description=" + description +
	                         ", commcellName=" + commcellName +
	                          ", schedulePolicyName=" + schedulePolicyName +
	                          ", clientGroupName=" + clientGroupName +
	                          ", clientName=" + clientName +
	                          ", agentName=" + agentName +
	                          ", instanceName=" + instanceName +
	                          ", backupsetName=" + backupSetName +
	                          ", subclientName=" + subclientName ;
	                        Logger.instance().println(errorData);
	                        
	                        // Overwritten by every rule item, so after the loop it holds the last
	                        // item's flags.
	                        ignoreCommCellFlag = flags;

	                        OperationWindowRuleData data;
	                        // A repeated rule id reuses the same data object, so one rule gathers
	                        // all its intervals.
	                        if (operationRuleHash.containsKey(new Integer(ruleId)))
	                        {
	                            data = (OperationWindowRuleData)operationRuleHash.get(new Integer(ruleId));
	                        }
	                        else
	                        {
	                            data = new OperationWindowRuleData(this.getContext());
	                            data.isMonthlyAndWeeklyEnabled = true;
	                            // Do not allow undefined entries or no entries
	                            if (ruleId != 0)
	                                operationRuleHash.put(new Integer(ruleId),data);
	                        }
	                            // The scalar fields are overwritten on each repeat of a rule id,
	                            // so the last item for that id sets them.
	                            data.m_commCellId = m_commCellId;
	                        data.schedulePolicyId = schedulePolicyId;
	                            data.clientGroupId = clientGroupId;
	                        data.m_clientId = clientId;
	                        data.m_appTypeId = appTypeId;
	                        data.m_instanceId = instanceId;
	                        data.m_backupSetId = backupSetId;
	                        data.m_subclientId = subclientId;
	                        data.m_ruleId = ruleId;
	                        data.m_opType = opType;
	                            data.m_startDate = startDate;
	                            data.m_endDate = endDate;	                        
	                        
	                            // A rule may arrive in several items, one per time interval
		                        IdIdIdItem myItem = new IdIdIdItem(startTime, endTime, numDaysOfWeek, bDuplex, true);
		                        // An interval already on the rule (as judged by contains) is not
		                        // added twice.
		                        if (data.m_startAndEndTime.contains(myItem) == false)
		                            data.m_startAndEndTime.addElement(myItem);
				        
	                        
	                        // Only the value 1 counts as true; 0 and any other value give false.
	                        data.doNotSubmitJob = (doNotSubmitJob==1) ? true : false;
		                data.m_flags = flags;
	                        data.operationLevel = operationLevel;
	                        data.m_description = description;
	                        data.m_commcellName = commcellName;
	                            data.m_schedulePolicyName = schedulePolicyName;
	                            data.m_clientGroupName = clientGroupName;
	                        data.m_clientName = clientName;
	                            data.m_agentName = agentName;
	                        data.m_instanceName = instanceName;
	                        data.m_backupsetName = backupSetName;
	                        data.m_subclientName = subclientName;	
	                        // These resets repeat the fresh defaults set at the top of the next
	                        // pass, so removing them changes nothing.
	                        subclientId=0;
	                        appTypeId=0;
	                        instanceId=0;
	                        backupSetId=0;
	                        clientId=0;
	                        ruleId=0;	schedulePolicyId=0;
	                            commcellName = UTF8String.emptyString;
	                            clientGroupName = UTF8String.emptyString;
	                        clientName = UTF8String.emptyString;
	                        appName = UTF8String.emptyString;
	                        instanceName = UTF8String.emptyString;
	                        backupSetName = UTF8String.emptyString;
	                        subclientName = UTF8String.emptyString;
	                        schedulePolicyName = UTF8String.emptyString;
	                        agentName = UTF8String.emptyString;
	                        opType = 0;bDuplex=0;
	                        endDate = 0;startDate=0;
	                        clientGroupId = 0;endTime=0;startTime=0;
	                            m_commCellId=0;

	                           
	                        }
	                        else if(itemType == 2626) // client time zone info
	                        {
	                        	// The time zone is kept for the next add or edit dialog.
	                        	m_clientTimeZone  = it.getIdIdNameItem();
	                        }
	                    }
	                }
	                catch (Exception e)
	                {

	                }
	            default:
	                break;
	        }
	        break;
		case 1024: // acknowledge handler
	        switch(it.getType())
	        {
	            case 8: // end message
	                
	                // Unlike the rule end message, the status message is not reset here.
	                RuntimeContext.instance();

	                RuntimeContext.setProgress(0);

	                resetFullBusyCursor();
	                break;
	            case 9: // item message
	                try 
	                {
	                    while (it.next()) 
	                    {
	                        int itemType = it.getItemType();
	                        int size = it.getItemSize();
	                        Object[] errorData = new Object[1];
	                        errorData[0] = "Item Type = " + itemType + " Size = " + size;
	                        Logger.instance().println(errorData);
	                        if (itemType == 2051) // response item
	                        {
	                            // The id of the response item says whether the change worked; the
	                            // name holds the text to show on failure.
	                            IdNameItem iinfo = it.getIdNameItem();
	                            errorData = new Object[1];
	                            errorData[0] = "RESPONSE_ITEM Id = " + iinfo.getId()+ " Name = " +iinfo.getName();
	                            Logger.instance().println(errorData);
	        

	                            resetFullBusyCursor();
	                            // Id 0 means failure: the error text is shown, a pending ignore
	                            // request is cleared and the local bit keeps its old value.
	                            if (iinfo.getId() == 0)
	                            {
	                                if (ignoreCommCellMessageSent == true)
	                                {
	                                    ignoreCommCellMessageSent = false;
	                                }
	                                Utilities.showErrorMessage(iinfo.getName());
	                                
	                            }
	                            else
	                            {
	                                // On success a pending toggle flips bit 0: a flag of 3 becomes
	                                // 2 through XOR, and 2 becomes 3 through OR.
	                                if (ignoreCommCellMessageSent == true)
	                                {
	                                    if ((ignoreCommCellFlag & 1) == 1)
	                                    {
	                                        ignoreCommCellFlag = ignoreCommCellFlag ^ 1;
	                                    }
	                                    else
	                                    {
	                                        ignoreCommCellFlag = ignoreCommCellFlag | 1;
	                                    }
	                                    ignoreCommCellMessageSent = false;
	                                }
	                                // Every successful change reloads the rules from the server
	                                // instead of patching the table locally.
	                                refresh();
	                            } 
	                        }
	                        else
	                        {
	                            errorData = new Object[1];
	                            errorData[0] = "Unrecognized item = " + itemType;
	                            Logger.instance().println(errorData);
	                            // Skips the payload of an unknown item so the next call to next
	                            // starts on the following item.
	                            it.discard();
	                        }
	                    }
	                }
	                catch (Exception e)
	                {

	                }
	            default:
	                break;
	        }
	        break;
		}

	}
	public boolean dataPruningforClientGroup(CvEntity appd )
	{
		// Only CLIENT_GROUP_ENTITY gives true; a CLIENT_ENTITY or root gives false.
		if(appd.get_type_()==EntityType.CLIENT_GROUP_ENTITY)
			return true;
		else
			return false;
	}

	/** Updates the model with all the operation window rules
		and updates the GUI with the new table model. */
	public void addAllRowsToTable(Hashtable operationRuleHash)
	{
		// Hashtable enumeration order is unspecified, so rows are not added in the order the
		// server sent them.
		Enumeration e = operationRuleHash.elements();
		while (e.hasMoreElements()) 
		{			
			// Rules are skipped only for the entity shown; the entity's own type decides which of
			// the two filters applies.
			OperationWindowRuleData opdata=(OperationWindowRuleData) e.nextElement();
			/*
			 * Hide the data pruning operation for lower level except client group.
			 */
			if(( m_appId.get_type_()!=EntityType.MEDIAAGENT_ENTITY && !datapruningforClientGroup )&&((opdata.getOperationType()&0x020000)==0x020000))
				continue;
			/*
			 * Hide level 7 rules at the root level.
			 */
			if(m_appId.get_type_()==EntityType.ROOT_ENTITY && opdata.operationLevel==7 )
				continue;
			
			
			((OperationRuleTableModel)m_operationWindowTableModel).addRow (
					opdata);
		}

		// Update the table
		((OperationRuleTableModel)m_operationWindowTable.getModel()).fireTableRowsInserted(0, m_operationWindowTableModel.getRowCount() - 1);

		// With no rows left after filtering, the viewport shows the no-rules text and both buttons
		// are disabled.
		if(m_operationWindowTableModel.getRowCount() == 0)
		{
			m_operationWindowTable.getCVJViewPort().setDisplayParams(true, CommcellStringBank.No_Operation_Window_Rules_defined.getI18n());
			m_modifyButton.setEnabled(false);
			m_deleteButton.setEnabled(false);
		}
		else
			m_operationWindowTable.getCVJViewPort().setDisplayParams(false, UTF8String.emptyString);
		
		// Selection is cleared after every load, so modify and delete must be enabled again
		// through valueChanged.
		m_operationWindowTable.clearSelection();
		m_modifyButton.setEnabled(false);
		m_deleteButton.setEnabled(false);
		// Counts rows that passed the filters, not every rule the server sent.
		m_countLabelValue.setText(Integer.toString(m_operationWindowTableModel.getRowCount()));
	}


   
    public Vector getTableData()
   {
       // Returns the same vector the table model was built with, so changes through it reach the
       // rows the panel reads.
       return m_tableData;
    }
    public void mouseClicked(MouseEvent e){
		
		 if (e.getSource() == m_operationWindowTable.getTable()) {
		       
		        // A double-click edits only when the modify button is enabled, so it follows the
		        // same level and single-row rules.
		        if (e.getClickCount() == 2) {
		        	if(m_modifyButton.isEnabled())
		            editOperationIntervalAction();
		        } 
		     }
	}
	/**
	 * These are needed to satisfy MouseListener; only clicks are handled.
	 */
	public void mousePressed(MouseEvent e){} //do nothing when mouse is pressed and released
	public void mouseReleased(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}

	public IContext getContext()
	{
		// Every runtime context lookup and every new rule data object in this panel uses the
		// context of the shown entity.
		return m_appId.getContext();
	}

	/**
	 * Renders the time interval column as usual but adds a tool tip built by setToolTipString from
	 * the cell's text.
	 */
	private class ToolTipRenderer extends DefaultTableCellRenderer
	 {
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value,
	            boolean isSelected, boolean hasFocus, int row, int column) 
	    {
	        JLabel label = (JLabel) super.getTableCellRendererComponent(
	               table, value, isSelected, hasFocus, row, column);
	 
	        // A null cell value sets no tool tip at all.
	        if(value != null)
	            label.setToolTipText(setToolTipString(value.toString()));
	        
	        return label;
	    }
	}

	/**
	 * To format the Operation Window details which will be displayed as tool tip.
	 */
	
	protected String setToolTipString(String value)
	{
		// Null or blank text gives an empty tool tip string.
		if (value == null || value.trim().length() == 0)
			return "";
	
		// Splits the intervals on semicolons so each shows on its own line; "A;B" becomes a
		// heading followed by A and B on separate lines.
		String[] valString = null;
		if (value.indexOf(";") != -1)
			valString = value.split(";");
		else
			valString=new String[]{value};
		
		// Text made of separators only, such as ";", splits into zero parts and is returned
		// unchanged.
		if(valString != null && valString.length <= 0)
			return value;
		
		StringBuilder buffer = new StringBuilder(); 
			
		// The heading is the localized column title, bold and centered above the list of
		// intervals.
		buffer.append("<html><B><center>"+CommcellStringBank.Do_not_run_time_interval.getI18n()+"</center></B><br>");
		buffer.append("<html>");
		for(int i = 0 ; i<valString.length;i++)
			buffer.append(valString[i]+"<br>");
		buffer.append("</html>");
			
			
		return buffer.toString();
		
	}
}
