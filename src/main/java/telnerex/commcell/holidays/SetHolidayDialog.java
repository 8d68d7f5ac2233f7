/*
 * Shows and edits the holiday list of one client, client group or movement policy node, or of no
 * node when built from a bare context. The dialog is also the table's model: rows are read
 * straight from the shared holidays vector, and refreshTable pushes changes to the registered
 * listeners. Loading is asynchronous: loadData asks the GUI server for the holidays, and update()
 * fills the vector as messages arrive. Add and Edit open AddHolidayDialog, which calls back
 * addHoliday. OK sends the whole vector back through setHolidays unless loading failed.
 */
package telnerex.commcell.holidays;

import telnerex.client.ClientNode;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.ResponseReceiver;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.WRListSelectionListener;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.treenode.MovementPolicyNode;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Implements TableModel itself instead of holding a separate model, so the holidays vector and the
 * listeners vector are the table's only data and listener store.
 */
public class SetHolidayDialog extends PropertyDialog2 implements ObserverEx, TableModel,  ListSelectionListener {
	
	NTable table = null;
	
	/**
	 * Rows in model order; index i here is row i in getValueAt, and both update() and the
	 * add/delete actions change it.
	 */
	Vector holidays = null;
	
	//Labels
	JSLabel lb = new JSLabel(CommcellStringBank.No_scheduled_tasks_will_be_run_on_these_dates7.getI18n());
	
	//Buttons
	JButton addBt = new Utilities.NonDefaultButton(StringBank.ADD.getI18n());
	JButton editBt = new Utilities.NonDefaultButton(StringBank.EDIT.getI18n());
	JButton deleteBt = new Utilities.NonDefaultButton(StringBank.DELETE.getI18n());
	
	CommNetTreeNode targetNode;
	private IContext context;
	/**
	 * Builds a dialog with no target node; the node-type check in the other constructor lets null
	 * through, and the context is set only after that constructor returns.
	 */
	public SetHolidayDialog(IContext context){
		this((CommNetTreeNode) null);
		this.context = context;
	}

	public SetHolidayDialog(CommNetTreeNode targetNode) {
		super(targetNode);
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
		if(targetNode!=null)
			context = targetNode.getContext();
		// A null node is accepted, but any non-null node other than these three types stops
		// construction here.
		if(!(targetNode instanceof ClientNode) && !(targetNode instanceof GroupNode)&&
				!(targetNode instanceof MovementPolicyNode) && targetNode!=null)
			throw new IllegalArgumentException("Invalid node type");
		this.targetNode = targetNode;
		if(this.targetNode!=null)
			context = this.targetNode.getContext();
		setTitle(CommcellStringBank.Holidays.getI18n());
		holidays = new Vector();
		
		// The NTable is handed this dialog as its model, so holidays must already exist before
		// this line.
		table = new NTable(this);
		
		getCenterPanel().setLayout(new BorderLayout());
		
		JPanel panel = new JPanel( new GridBagLayout());
		getContentPane().add(panel,"North");

		GridBagConstraints gbc = null;
		
		gbc = new GridBagConstraints();
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.weightx=1.0;
		gbc.anchor=GridBagConstraints.WEST;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets=new Insets(5,12,0,12);
		panel.add(lb,gbc);
		
		// RELATIVE width puts the table in the next-to-last cell of the row, leaving the last
		// column to the buttons panel added below.
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.gridwidth=GridBagConstraints.RELATIVE;
		gbc1.gridheight=GridBagConstraints.REMAINDER;
		gbc1.weightx=1.0;
		gbc1.weighty=1.0;
		gbc1.anchor=GridBagConstraints.WEST;
		gbc1.fill=GridBagConstraints.BOTH;
		gbc1.insets=new Insets(5,12,8,0);
		panel.add(table, gbc1);
		table.setPreferredSize(new Dimension(400, 150));
		
		JPanel buttonsPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridwidth=GridBagConstraints.REMAINDER;
		gbc2.gridheight=GridBagConstraints.REMAINDER;
		gbc2.weighty=1.0;
		gbc2.anchor=GridBagConstraints.EAST;
		gbc2.fill=GridBagConstraints.BOTH;
		gbc2.insets=new Insets(5,12,5,12);
		panel.add(buttonsPanel, gbc2);
		
		gbc = new GridBagConstraints();
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.anchor=GridBagConstraints.NORTH;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets=new Insets(0,0,5,0);
		buttonsPanel.add(addBt,gbc);
		gbc = new GridBagConstraints();
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.anchor=GridBagConstraints.NORTH;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets=new Insets(0,0,5,0);
		buttonsPanel.add(editBt,gbc);
		gbc = new GridBagConstraints();
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.anchor=GridBagConstraints.NORTH;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.insets=new Insets(0,0,5,0);
		buttonsPanel.add(deleteBt,gbc);
		// filler that pushes the buttons to the top
		gbc = new GridBagConstraints();
		gbc.gridwidth=GridBagConstraints.REMAINDER;
		gbc.gridheight=GridBagConstraints.REMAINDER;
		gbc.weightx=1.0;
		gbc.weighty=1.0;
		gbc.anchor=GridBagConstraints.SOUTH;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets=new Insets(0,0,5,0);
		buttonsPanel.add(new JSLabel(),gbc);
		
		
		addBt.addActionListener(selfActionListener);
		editBt.addActionListener(selfActionListener);
		// Edit and Delete start disabled because nothing is selected yet; valueChanged and
		// refreshTable enable them later.
		editBt.setEnabled(false);
		deleteBt.addActionListener(selfActionListener);
		deleteBt.setEnabled(false);
		
		addBt.setMnemonic('A');
		editBt.setMnemonic('E');
		deleteBt.setMnemonic('D');
		table.getTable().getSelectionModel().addListSelectionListener(new WRListSelectionListener(this));
		// For Boolean cells (the Annually column) a new JCheckBox is built on each call, so the
		// selection and focus colours that super prepared are not shown for that column.
		table.getTable().setDefaultRenderer(java.lang.Boolean.class, new DefaultTableCellRenderer(){
	         public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
	        	 Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        	 if(value instanceof java.lang.Boolean){
	        		JCheckBox b = new JCheckBox();
	        		b.setSelected(((java.lang.Boolean)value).booleanValue());
	        		return b;
	        	 }
	        	 else return c;
	         }
	      });
		
		createHelpBroker(Utilities.MAINHELPMODULE);
		setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-HolidaysDialog");
		// Loading starts only once the table and buttons exist, because update() may call
		// refreshTable, which touches both.
		loadData();
		pack();
	}
	
	void loadData(){
		setBusyCursor();
		// Returns at once; the busy cursor stays until update() receives the finished message and
		// calls resetCursor.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().loadHolidays(targetNode, this);
	}

	public void valueChanged(ListSelectionEvent e) {
		// Both buttons follow the selection: enabled for one or more selected rows, disabled for
		// none.
		deleteBt.setEnabled(table.getTable().getSelectedRowCount()!=0);
		editBt.setEnabled(table.getTable().getSelectedRowCount()!=0);
		
	}
	/**
	 * Read by addHoliday: true only while the add path is running, so items that come back from an
	 * edit are not added a second time.
	 */
	private boolean isAdding = false;
	/**
	 * Set when reading the holiday messages throws an IOException; OK then skips the save.
	 */
	private boolean loadFailed = false;
	void addAction(){
		isAdding = true;
		new AddHolidayDialog(this).setVisible(true);
		refreshTable();
	}
	
	void editAction(){
		isAdding = false;
		// Uses the unsorted index because holidays is indexed in model order, not in the order the
		// sorted view shows.
		int selRow = table.getUnsortedSelectedRow();
		HolidayItem item = (HolidayItem)holidays.elementAt(selRow);
		new AddHolidayDialog(this,item).setVisible(true);
		// Runs after setVisible returns, so the table shows whatever AddHolidayDialog left in the
		// vector.
		refreshTable();
	}
	
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == addBt)
			addAction();
		if(e.getSource() == editBt)
			editAction();
		else if(e.getSource() == deleteBt)
			deleteAction();
		else super.actionPerformed(e);
	}

	/**
	 * Always returns true; it appends the item only when isAdding is set, that is, when addAction
	 * opened the dialog.
	 */
	public boolean addHoliday(HolidayItem item){
		for(int i=0; i<holidays.size();i++){
			holidays.elementAt(i);
			
		}
		if(isAdding)
			holidays.addElement(item);

		return true;
	}
	
	void deleteAction(){
		// The selected row is looked up in model order, so the element removed matches the row the
		// user chose even when the view is sorted.
		holidays.remove(table.getUnsortedSelectedRow());
		refreshTable();
	}
	
	void refreshTable(){
		// An event built from only the source tells listeners that all rows may have changed, so
		// any row count works.
		TableModelEvent tme = new TableModelEvent(this);
		for(int i=0; i<listeners.size(); i++){
			((TableModelListener)listeners.elementAt(i)).tableChanged(tme);
		}
		// With an empty list both buttons turn off whatever the selection model still reports.
		if(holidays.size()==0){
			deleteBt.setEnabled(false);
			editBt.setEnabled(false);
		}
		
		else{
			deleteBt.setEnabled(table.getTable().getSelectedRowCount()!=0);
			editBt.setEnabled(table.getTable().getSelectedRowCount()!=0);
		}
	}
	
	public void okButtonActionPerformed(ActionEvent e) {
		// After a failed load the list may be partial, so it is not sent and the server's list
		// stays as it was.
		if(!loadFailed)
			CommCellRuntimeContext.instance(getContext()).getGUIServer().setHolidays(targetNode, 
				holidays, new ResponseReceiver(getContext(),StringBank.ERROR.getI18n()));
		// Drops every table listener so later refreshes reach no one once the dialog is closing.
		listeners.removeAllElements();
		super.okButtonActionPerformed(e);
	}
	
	Vector listeners = new Vector();

	public void addTableModelListener(TableModelListener l) {
		listeners.addElement(l);
		
	}

	/**
	 * Columns 0 and 1 hold date objects, 2 is the Boolean that the checkbox renderer draws, and 3
	 * or any higher index is the description text.
	 */
	public Class getColumnClass(int columnIndex) {
		switch(columnIndex){
		case 0:
			return HolidayDateObject.class;
		case 1:
			return HolidayDateObject.class;
		case 2:
			return java.lang.Boolean.class;
		case 3:
		default:
			return String.class;
		}
	}

	public int getColumnCount() {
		return 4;
	}

	public String getColumnName(int columnIndex) {
		switch(columnIndex){
		case 0:
			return CommcellStringBank.Start_Date_and_Time.getI18n();
		case 1:
			return CommcellStringBank.End_Date_and_Time.getI18n();
		case 2:
			return CommcellStringBank.Annually.getI18n();
		case 3:
		default:
			return StringBank.DESCRIPTION_1.getI18n();
		}
	}

	public int getRowCount() {
		return holidays.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		HolidayItem item = (HolidayItem)holidays.elementAt( rowIndex);
		switch(columnIndex){
		case 0:
			return item.getStartDateObject();
		case 1:
			return item.getEndDateObject();
		case 2:
			// Only isAnnual equal to 1 counts as annual; 0 or any other value shows an unchecked
			// box.
			return item.isAnnual == 1 ? java.lang.Boolean.TRUE: java.lang.Boolean.FALSE;
		case 3:
		default:
			return item.discription;
		}
	}

	/**
	 * No cell is editable, so JTable never starts an editor and never calls setValueAt; changes go
	 * through AddHolidayDialog instead.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public void removeTableModelListener(TableModelListener l) {
		listeners.remove(l);
		
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}

	/**
	 * The table needs no validation; every other component is passed to the base class check.
	 */
	public boolean acceptChanges(Component c) {
		if(c instanceof JTable)
			return true;
		return super.acceptChanges(c);
	}
	
	public void update(Observable o, Object arg) {
		// The observable is expected to pass a GUIMessageIterator; the cast fails on any other
		// argument.
		GUIMessageIterator msgIt = (GUIMessageIterator)arg;
		switch(msgIt.getType()){
		
		// holiday items arriving
		case 9:
			try{
				Object args[] = new Object[1];
				args[0] = "noOfItems="+msgIt.getNoOfItems();
				Logger.instance().println(args);
				while (msgIt.next()) {
					int itemType = msgIt.getItemType();
					int size = msgIt.getItemSize();
					Object args1[] = new Object[1];
					args1[0] = "Type = "+itemType+" Size = "+size;
					Logger.instance().println(args1);
					
					// Two of the accepted item types are read with getHolidayItem(true) and one
					// with false; any other type is skipped with discard so the iterator stays in
					// step.
					if (itemType == 2631){
						HolidayItem item = msgIt.getHolidayItem(false);
						holidays.addElement(item);
					}
					else if(itemType == 9242){
						HolidayItem item = msgIt.getHolidayItem(true);
						holidays.addElement(item);
					}
					else if(itemType == 9553){
						HolidayItem item = msgIt.getHolidayItem(true);
						holidays.addElement(item);
					}
					else msgIt.discard();
					// Integer percent of items read: item 3 of 12 gives 300 / 12 = 25.
					RuntimeContext.instance().getStatusBar().setProgress(100*msgIt.getCurrentItemNo() / msgIt.getNoOfItems());
				}
				
			}catch(IOException ie){
				// Items read before the failure stay in the vector and will still be shown, but
				// the flag stops OK from saving them.
				loadFailed = true;
				ie.printStackTrace();
			}
			
			break;
		// loading finished
		case 8:
			resetCursor();
			// The table is refreshed once here, after all items have arrived, not once per item.
			refreshTable();
			RuntimeContext.instance().getStatusBar().setProgress(0);
			break;
		default:
			break;

		}
		
	}

	/**
	 * Returns the node's context, or the one given to the IContext constructor when there is no
	 * node.
	 */
	@Override
	public IContext getContext() {
		return context;
	}
}
