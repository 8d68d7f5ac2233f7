/*
 * Builds an application property dialog that adds an Authentication tab to the inherited tabs and
 * also serves as the TableModel for the account table in that tab. init loads the node's account
 * rows into data and builds three sub-tabs: the account table, a panel from
 * OracleInstancesDisplayManager, and a discovery-account panel read and written through
 * GetNasDiscoveryCredentialsCommand and SetNasDiscoveryCredentialsCommand. Editing a row through
 * changeAccountAction writes user, password and server into that row object. sendChange then sends
 * only rows holding a password and copies the users back onto the node. update handles server
 * responses of one subtype itself and passes all others to the superclass.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.components.ReplicationAppTableData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.ChangeAccountAndServerDialog;
import telnerex.dialog.EnterUserPasswordDomainDialog;
import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.net.CvGuiCommError;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.oem.OEMType;
import telnerex.snrconfig.net.GetNasDiscoveryCredentialsCommand;
import telnerex.snrconfig.net.SetNasDiscoveryCredentialsCommand;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ApplicationNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * The dialog is its own TableModel, so the account table reads rows straight from the data vector,
 * and every change is pushed to the table through fireTableStructureChanged.
 */
public class ReplicationApplicationPropertyDialog extends ApplicationPropertyDialog implements TableModel, ListSelectionListener 
{
    /**
     * Read-only display of the discovery account, written only through setNasAccountField.
     */
    private JTextField nasAccntTf;

	public ReplicationApplicationPropertyDialog(ApplicationNode app, boolean addFlag)
    {
        super(app, addFlag);
    }
	/**
	 * The table is given this dialog as its model, so data must be filled before this runs. The
	 * table listens to its own selection so that checkList can enable the Edit button, which
	 * starts disabled.
	 */
	private JPanel getExchangeSQLAuthenticationPanel()
	{
		JPanel authenticationPn = new JPanel(new BorderLayout());
		
		authenticationPn.setBorder(new EmptyBorder(12, 24, 12, 24));
		
		table = new NTable(this);
		table.getTable().getSelectionModel().addListSelectionListener(this);
		table.setPreferredSize(new Dimension(300, 120));
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Every column gets 120 as its preferred width; with auto resize off, the three columns
		// ask for 360 against the table's 300 preferred width.
		setColumnWidthForTable(table.getTable(), 120);
		
		JSLabel HintLb = new JSLabel(SnrconfigStringBank.dialog_ReplicationApplicationPropertyDialog_key1.getI18n());
		HintLb.setBorder(new EmptyBorder(5, 0, 0, 0));

		authenticationPn.add(table, BorderLayout.CENTER);
		
	        JPanel go = new JPanel();
	        
			editBt = new JButton(StringBank.EDIT.getI18n());
			editBt.addActionListener(this);
			editBt.setMinimumSize(new Dimension(72, 24));
			editBt.setPreferredSize(new Dimension(72, 24));
			editBt.setEnabled(false);
			go.add(editBt);
			
			authenticationPn.add(go, BorderLayout.EAST);
		
		authenticationPn.add(HintLb, BorderLayout.SOUTH);
		
		
		return authenticationPn;
	}
	
	/**
	 * Asks the server for the current discovery account once, while the panel is built, and shows
	 * it beside a Change button. Only the inner grid is added, at NORTH, so the controls stay at
	 * the top of the tab.
	 */
	private JPanel getNasAuthenticationPanel() {
		JPanel p = new JPanel(new BorderLayout());
		JPanel desc = new JPanel(new GridBagLayout());
		p.add(desc, BorderLayout.NORTH);
		String descstr = SnrconfigStringBank.dialog_ReplicationApplicationPropertyDialog_key12.getI18n();
		LabelLikeTextArea lbl = new LabelLikeTextArea(descstr);
		lbl.setColumns(35);
		lbl.setLineWrap(true);

		String userName = "";
		String domainName = "";
		// The result is read as a list with the user name first and the domain second. On a
		// communication error both stay empty strings, so the field shows nothing.
		try {
			List credentialsList = GetNasDiscoveryCredentialsCommand
					.sendCommand(getContext(), app.getClientID(), app.getId());
			userName = (String) credentialsList.get(0);
			domainName = (String) credentialsList.get(1);
		} catch (CvGuiCommError e) {
			e.printStackTrace();
		}

		JSLabel accntLbl = new JSLabel(StringBank.USER_ACCOUNT_1.getI18n());
		nasAccntTf = new JTextField(35);
		setNasAccountField(userName, domainName);
		nasAccntTf.setEditable(false);

		// The action keeps its own copy of user and domain as defaults for the entry dialog, and
		// replaces them after each accepted change.
		ChangeNasAccountAction action = new ChangeNasAccountAction(getContext());
		action.setUserName(userName);
		action.setDomain(domainName);

		JButton changeNasAccntBtn = new JButton(action);

		// The description spans the first row; the label, the stretching field and the button
		// share the second row, and REMAINDER on the button ends that row.
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(12, 15, 3, 20);
		desc.add(lbl, c);

		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(3, 15, 6, 10);
		GridBagConstraints cc = new GridBagConstraints();
		cc.weightx = 1.0;
		cc.fill = GridBagConstraints.HORIZONTAL;
		cc.insets = new Insets(3, 10, 6, 10);
		GridBagConstraints cb = new GridBagConstraints();
		cb.gridwidth = GridBagConstraints.REMAINDER;
		cb.fill = GridBagConstraints.HORIZONTAL;
		cb.insets = new Insets(3, 10, 6, 20);

		desc.add(accntLbl, c);
		desc.add(nasAccntTf, cc);
		desc.add(changeNasAccntBtn, cb);

		return p;

	}

	/**
	 * Relies on super.init having built tabbedPane and the general, version, security and control
	 * panels. data is loaded before the account table is created because the table reads its rows
	 * through this model.
	 */
	protected void init(boolean addFlag)
    {
		super.init(addFlag);
	    // app must be a ReplicationApplicationNode for this cast.
	    data = ((ReplicationApplicationNode)app).getAppUsers();
	    controlPanel.setReplicationStrings();
	    
	    JPanel authenticationPn = new JPanel(new BorderLayout(5, 5));
	   
	    JTabbedPane appTb = new JTabbedPane();
	    
	    authenticationPn.add(appTb);
	    
	    JPanel exchangeSQL = getExchangeSQLAuthenticationPanel();
	    appTb.add(SnrconfigStringBank.Exchange26SQL.getI18n(), exchangeSQL);
	   
	    OracleInstancesDisplayManager oidm = new OracleInstancesDisplayManager(getContext(), app.getClientIdNameItem(), app.getIdNameItem(), false, this);
	    oidm.createAuthenticationPanel();
	    appTb.add(SnrconfigStringBank.Oracle.getI18n(), oidm.getAuthenticationPanel());

	    appTb.add(SnrconfigStringBank.ONTAP.getI18n(), getNasAuthenticationPanel());
	    
	    // The inherited tabs are cleared and re-added in a fixed order so that Authentication sits
	    // at index 2, which is the index the help id below is attached to. The security tab is
	    // skipped for one OEM, and that only shifts the tabs after it.
	    tabbedPane.removeAll();
	    addPanel(StringBank.GENERAL.getI18n(), generalPanel);
	    addPanel(StringBank.VERSION.getI18n(), versionPanel);
	    addPanel(StringBank.AUTHENTICATION.getI18n(), authenticationPn);
	    if (!OEMType.isLittleQOem()){
	    	addPanel(StringBank.SECURITY.getI18n(), securityPanel);
	    }
	    addPanel(StringBank.ACTIVITY_CONTROL.getI18n(), controlPanel);
	    
	    tabbedPane.setSelectedIndex(0);
		String appName = Utilities.getHelpModuleExtension(app.getId());
	    String currId = "english-en-us-" + appName + "-NO_TOCHEADINGS.txt-FileSystemProperty(Authentication)";
	    addIDForTab(2, currId);
	    pack();		
	}
	public void valueChanged(ListSelectionEvent e) 
	{
		checkList();
	}
	
	/**
	 * Any selection enables Edit. After an edit the selection is cleared and this disables the
	 * button again.
	 */
	private void checkList()
	{
		editBt.setEnabled(table.getTable().getSelectedRowCount() > 0);
	}
	
	/**
	 * Rows whose password is still null are left out. isModified uses the size of this vector to
	 * decide whether there is an account change to save.
	 */
	private Vector getSendData()
	{
		Vector sendData = new Vector();
		for (int i = 0; i < data.size(); i++)
		{
			ReplicationAppTableData d = (ReplicationAppTableData)data.elementAt(i);
			if (d.password != null)
				sendData.addElement(d);
		}
		return sendData;
	}
	
	/**
	 * Returns the server name of the first row whose app is APP_EXCHANGE, compared by reference,
	 * or null when there is no such row.
	 */
	private String getExchangeServerName()
	{
		for (int i = 0; i < data.size(); i++)
		{
			ReplicationAppTableData d = (ReplicationAppTableData)data.elementAt(i);
			if (d.app == ReplicationApplicationNode.APP_EXCHANGE)
				return d.serverName;
		}
		return null;
	}
	
	/**
	 * A row holding a password counts as a change even when none of the inherited fields changed.
	 */
	protected boolean isModified()
	{
		if (getSendData().size() > 0)
			return true;
		else
			return super.isModified();
	}
	/**
	 * Fills an FSPropertyData from the inherited controls and the account rows, and sends it
	 * through the GUI server. Each check box becomes a 0 or 1 flag.
	 */
	protected void sendChange()
	{
        // priorityLb must hold integer text; parseInt throws NumberFormatException otherwise.
        int priority = Integer.parseInt(priorityLb.getText());
        int fIndex = 0;
        if (JCheckBox1.isSelected())
            fIndex = 1;
        int fmIndex = 0;
        if (JCheckBox2.isSelected())
            fmIndex = 1;

        ApplicationNode.FSPropertyData propertyData = new ApplicationNode.FSPropertyData();
        propertyData.lockHandle = app.getLockHandle();
        propertyData.domainId = app.getDomainId();
        propertyData.clientId = app.getClientID();
        propertyData.appTypeId = app.getId();
        propertyData.creatFullIndex = fIndex;
        propertyData.creatFailIndex = fmIndex;
        propertyData.priority = priority;
        // replication specified
        propertyData.repTableDatas = getSendData();
        propertyData.exchangeServerName = getExchangeServerName();
        updateMaxCacheSizeInPropertyData(propertyData);
        propertyData.description = descriptionPanel.getDescription();
        CommCellRuntimeContext.instance(getContext()).getGUIServer().setFSProperty(propertyData,app);	    
        // the node keeps the accounts as the client's agent list gives them, for the dialog opened again
        Vector users = new Vector();
        // Each row with a non-null user becomes an IdNameItem of the row app's id and that user.
        // Rows without a user are dropped, so the node's list can be shorter than data.
        for (Object row : data)
            if (((ReplicationAppTableData) row).user != null)
                users.addElement(new IdNameItem(((ReplicationAppTableData) row).app.getId(), ((ReplicationAppTableData) row).user));
        ((ReplicationApplicationNode) app).setAppUsers(users);
        ((ReplicationApplicationNode) app).setExchangeServerName(propertyData.exchangeServerName);
	}
	
	/**
	 * editBt is handled in this class; updateNDMPPropBt goes to the inherited update handler;
	 * every other source goes to the superclass.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source == editBt)
			changeAccountAction();
		else if (source == updateNDMPPropBt)
			updateNDMPPropertiesAction();
		else
			super.actionPerformed(e);
	}
	
	/**
	 * Row being edited. It is the same object held in data, so assigning its fields changes the
	 * table row directly.
	 */
	ReplicationAppTableData selectedData = null;
	
	private void changeAccountAction()
	{
        // The first entry of getUnsortedSelectedRows is used as the index into data. Edit is
        // enabled only while a row is selected.
        int selectedRow = table.getUnsortedSelectedRows()[0];
        selectedData = (ReplicationAppTableData)data.elementAt(selectedRow);         
        
    	String title = MessageFormat.format(SnrconfigStringBank.User_Account_for_10012.getI18n(), new Object[] {selectedData.app}); //$NON-NLS-1$ 
        ChangeAccountAndServerDialog dlg = new ChangeAccountAndServerDialog(getContext(), this, title,
        		selectedData.user, selectedData.password, selectedData.serverName);         
                    
        // Only APP_EXCHANGE rows show and keep a server name. For other apps the server field is
        // hidden and serverName stays as it was.
        if (selectedData.app == ReplicationApplicationNode.APP_EXCHANGE)
        	dlg.setServerNameLbTxt(SnrconfigStringBank.Exchange_Server_Name7.getI18n());
        else
        	dlg.setShowServerField(false);
        
        // Key for User Account Box
        int id = 47;
        String appName = Utilities.getHelpModuleExtension(id);
        String currId = "english-en-us-"+ appName + "-NO_TOCHEADINGS.txt-UserAccount";
        dlg.setHelpLinkData(id, currId);
        
        dlg.setVisible(true);
        // The row changes only when the dialog reports a change. A cancelled dialog leaves its
        // password as it was, so getSendData treats the row as before.
        if (dlg.hasDataChanged())
        {
        	selectedData.user = dlg.getUserName();
        	selectedData.password = dlg.getPassword();
        	if (selectedData.app == ReplicationApplicationNode.APP_EXCHANGE)
        	{
        		selectedData.serverName = dlg.getServer();
        	}
        	    
    		// A HEADER_ROW event makes the table reread its columns and all rows.
    		fireTableStructureChanged();
 
            table.getTable().clearSelection();
            checkList();
        }           	
	}
	
	/**
	 * Listeners are not stored; the table is refreshed only by fireTableStructureChanged calling
	 * table.tableChanged directly.
	 */
	public void addTableModelListener(TableModelListener listener) 
	{
	}

	public Class getColumnClass(int columnIndex) 
	{
		return Object.class;
	}

	/**
	 * Fixed at three columns, matching the three cases in getColumnName and getValueAt.
	 */
	public int getColumnCount() 
	{
		return 3;
	}

	public String getColumnName(int columnIndex) 
	{
		switch (columnIndex)
		{
			case 0:
				return StringBank.APPLICATION_1.getI18n();
			case 1:
				return StringBank.USER_ACCOUNT_2.getI18n();
			case 2:
				return StringBank.SERVER_NAME.getI18n();
		}
		return ""; //$NON-NLS-1$
	}

	public int getRowCount() 
	{
		return data.size();
	}

	/**
	 * Any column index outside 0 to 2 returns null.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		ReplicationAppTableData d = (ReplicationAppTableData)data.elementAt(rowIndex);
		switch (columnIndex)
		{
			case 0:
				return d.app;
			case 1:
				return d.user;
			case 2:
				return d.serverName;
		}		
		return null;
	}

	/**
	 * Cells are never edited in place; every change goes through the Edit dialog.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) 
	{
		return false;
	}

	public void removeTableModelListener(TableModelListener l) 
	{
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) 
	{
	}
	
	public void fireTableStructureChanged() 
	{
		TableModelEvent event = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
		table.tableChanged(event);
	}
	
	/**
	 * Messages with subtype 1024 are handled here only when their type is 9, and other types with
	 * that subtype are ignored. Every other subtype goes to the superclass.
	 */
	public void update(Observable source, Object eventData)
    {
    	GUIMessageIterator it = (GUIMessageIterator)eventData;
    	int type = it.getType();
    	int subType = it.getSubType();
    	
    	if (subType == 1024)
    	{
    		if (type == 9)
    		{
        		Object[] options = { "RESPONSE_RETURN=1024 received" };
    			Logger.instance().println(options);
    			onResponseReturn(it);
    		}
    	}
    	else
    		super.update(source, eventData);
    }
	
	/**
	 * Walks every item of the message. An item of type 2051 clears the busy cursor and carries an
	 * int id followed by a UTF string, which is shown as an error unless id is 1. Items of any
	 * other type are only logged.
	 */
	private void onResponseReturn(GUIMessageIterator it)
	{
    	it.getNoOfItems();
    	
    	try
    	{ 
    		while (it.next())
    		{
    			int id;
    			String msg;
    			int itemType = it.getItemType();
    			it.getItemSize();
    			switch (itemType)
    			{
    				case 2051:
    					resetFullBusyCursor();
    					// The id is read before the string because the item's fields are read in
    					// order.
    					id = it.readInt();
    					msg = it.getUTFString();
        	    		Object[] opt2 = { "RESPONSE_ITEM=" + itemType + 
        	    				", id=" + id + ", msg=" + msg };
        		        Logger.instance().println(opt2);    					
    					if (id != 1)
    					{
    						Utilities.showErrorMessage(msg);
    					}
    					break;
    				default:
        	    		Object[] opt3 = { "Unknown Item=" + itemType };
        		        Logger.instance().println(opt3);
    					break;
    			}
    		}
    	}
    	catch (IOException e) 
    	{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Sets the same preferred width on each column present at call time.
	 */
	private static void setColumnWidthForTable(JTable table, int width)
    {
        int intCols = table.getColumnCount();
        TableColumnModel colmod = table.getColumnModel();

        for (int i = 0; i < intCols; i++)
        {
            TableColumn col = colmod.getColumn(i);
            col.setPreferredWidth(width);
        }

    }
	
	// change nas authentication account
	private class ChangeNasAccountAction extends AbstractAction implements
			CommCellAware {
		/**
		 * Supplied at construction and returned by getContext. It is used for both the entry
		 * dialog and the set command.
		 */
		private IContext context;

        public IContext getContext() {
              return context;
        }
        private String userName;
        private String domain;

		public ChangeNasAccountAction(IContext c) {
			super(StringBank.CHANGE.getI18n());
			context = c;
		}

		public void setUserName(String name) {
			userName = name;
		}

		public void setDomain(String domain) {
			this.domain = domain;
		}

		/**
		 * Opens the entry dialog filled with the stored user and domain. On OK the new user and
		 * domain are stored even if the set command then returns false, while the text field
		 * changes only when it returns true. The password is passed on and not kept.
		 */
		public void actionPerformed(ActionEvent event) {
			EnterUserPasswordDomainDialog enterUserNameDialog = new EnterUserPasswordDomainDialog(
					getContext(), ReplicationApplicationPropertyDialog.this,
					StringBank.ENTER_USER_ACCOUNT_DETAILS, userName, domain);

			// Set the custom help link for nas authentication
			int id = 47;
			String appName = Utilities.getHelpModuleExtension(id);
			String currId = "english-en-us-" + appName
					+ "-NO_TOCHEADINGS.txt-EnterUserAccount";
			enterUserNameDialog.setHelpLink(id, currId);

			enterUserNameDialog.setVisible(true);

			if (enterUserNameDialog.isOkButtonClicked()) {
				setUserName(enterUserNameDialog.getUserName());
				setDomain(enterUserNameDialog.getDomainName());
				String password = enterUserNameDialog.getPassword();
				boolean changed = SetNasDiscoveryCredentialsCommand.sendCommand(
						getContext(), app.getClientID(), app.getId(), userName,
						password, domain);
				if (changed)
					setNasAccountField(userName, domain);
			}

		}
	}

	/**
	 * Example: user u1 with domain D shows D, a backslash, then u1. With a null or empty domain it
	 * shows u1 alone. A null or empty user shows an empty field whatever the domain.
	 */
	private void setNasAccountField(String userName, String domain) {
		String userAccount = "";
		if (userName != null && userName.length() > 0) {
			if (domain != null && domain.length() > 0) {
				userAccount = domain + "\\" + userName;
			} else {
				userAccount = userName;
			}
		}
		nasAccntTf.setText(userAccount);
	}
}
