/*
 * Panel that lists a TemplateItem's actions in a two-column, read-only table and lets the user
 * add, edit and delete them. The panel is its own TableModel: rows come straight from
 * templateItem.actions, and the type bit flags choose the class each row is cast to and the dialog
 * that opens. Add and edit are handed to ThreadPoolManager.runJobInSharedInstance and open a
 * dialog on an action; refreshTable then sends one whole-table event to the registered listeners
 * and re-runs checkList to set button states. Callers set type, and appTypeIdName where edits need
 * it, before the user acts; an optional CheckListListener hears when the first row appears.
 */
package telnerex.oldschedule;

import telnerex.components.SnapToTapeTemplateAction;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CheckListListener;
import telnerex.mediamanagement.dialog.SnapToTapeTemplateActionDialog;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.policy.AuxCopyTemplateActionDialog;
import telnerex.wizard.BackupTaskItem;
import telnerex.sys.ThreadPoolManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

public class BackupTemplateActionsPanel extends JPanel 
                    implements ListSelectionListener,TableModel, MouseListener, ActionListener{
	
	/**
	 * The listener's checkList() is called only when an add brings the row count to exactly one.
	 */
	public void setCheckListListener(CheckListListener listener ){
		this.listener = listener;
	}

    private CheckListListener listener = null;
	
	/**
	 * Its actions Vector is the table data: row indexes go straight into it, and add and delete
	 * change it in place.
	 */
	TemplateItem templateItem;
	
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Template kind as bit flags: bit 2 means TemplateAction rows capped at six, and 0x40 means
	 * SnapToTapeTemplateAction rows; other kinds go through isSrmDCTemplate or fall to
	 * AuxCopyTemplateAction. The default 0 caps the table at one row.
	 */
	private int type = 0;
	
	private IdNameItem appTypeIdName;
	
	NTable scheduleTb;	
	
	public IdNameItem getAppTypeIdName() {
		return appTypeIdName;
	}

	/**
	 * A null argument throws NullPointerException at copy(); the id rewrite acts on the result of
	 * copy(), not on the argument.
	 */
	public void setAppTypeIdName( IdNameItem appTypeIdName ) {
		// ids without the 0x08000000 flag are resolved through their group
		IdNameItem idName  = appTypeIdName.copy();
		if ((idName.getId() & 0x08000000 ) != 0x08000000)	{
			idName.setId(TemplateMessanger.getIdFromGroup( idName.getId() ));
		}
		this.appTypeIdName = idName;			
		
	}
		
	public JButton addBt = new Utilities.NonDefaultButton(StringBank.ADD.getI18n());
	JButton editBt = new Utilities.NonDefaultButton(StringBank.EDIT.getI18n());
	JButton deleteBt =new Utilities.NonDefaultButton(StringBank.DELETE.getI18n());
	
	/**
	 * Sets the buttons at once; later checkList calls also require isEnabled(), so a disabled
	 * panel keeps its buttons off when the selection changes.
	 */
	public void setEnabled( boolean enable ) {
		addBt.setEnabled( enable );
		editBt.setEnabled( enable );
		deleteBt.setEnabled( enable );
		super.setEnabled( enable );
	}
	
	public BackupTemplateActionsPanel(TemplateItem templateItem)	{
		super();
		setLayout( new BorderLayout());
		
		this.templateItem = templateItem;

		addBt.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
		editBt.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
		deleteBt.setPreferredSize(Utilities.STANDARD_BUTTON_DIMENSION);
	
		// Passing this makes the panel the table's model, so the table registers through
		// addTableModelListener and reads cells through getValueAt.
		scheduleTb = new NTable(this);	
		
		// Needs the table built above, since it reads the column model.
		setColumnWidths();
		
		// shows the detailed cell text as tooltip
		scheduleTb.getTable().setDefaultRenderer(String.class, new DefaultTableCellRenderer() {
	    	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	    		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);					   
	            label.setToolTipText(getValueDetailAt(row, column));	   
	    		return label;
	    	} 						
		});
		
		scheduleTb.getTable().setPreferredScrollableViewportSize(new Dimension(300,150));
		add( scheduleTb,  BorderLayout.CENTER );	
		
				
		JPanel buttonsPanel = new JPanel();
		add( buttonsPanel , BorderLayout.SOUTH);
		buttonsPanel.setLayout( new FlowLayout(FlowLayout.RIGHT  ));
		buttonsPanel.add( addBt );
		buttonsPanel.add( editBt );	
		buttonsPanel.add( deleteBt );	
		
		addBt.addActionListener( this );
		editBt.addActionListener( this );
		deleteBt.addActionListener( this );

		addBt.setMnemonic('A');
		editBt.setMnemonic('E');
		deleteBt.setMnemonic('D');

		// A double-click starts an edit, and each selection change re-runs checkList.
		scheduleTb.getTable().addMouseListener( this );
		scheduleTb.getTable().getSelectionModel().addListSelectionListener( this );
		
	}
	
	/**
	 * Hides all three buttons and allows multi-row selection, so getSelectedAcionList can return
	 * several actions.
	 */
	public void initForRunSchedule() {
		addBt.setVisible( false );
		editBt.setVisible( false );
		deleteBt.setVisible( false );	
		scheduleTb.getTable().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
	}
	
	/**
	 * Edit and Delete need a selected row and an enabled panel. Add turns off when the row count
	 * equals the cap: for type 3 with 6 rows it is off, and for type 4 with 1 row it is off too.
	 * The cap test is an equality, so a count above the cap leaves Add enabled.
	 */
	public void checkList(){
		boolean isSelected = true;		
		if ( scheduleTb.getTable().getSelectionModel().isSelectionEmpty() )
			isSelected = false;
		
		// When row selection is not allowed, all three buttons go off whatever the selection.
		if (!scheduleTb.getTable().getRowSelectionAllowed()){
			editBt.setEnabled(false);
			deleteBt.setEnabled(false);
			addBt.setEnabled(false);
		}else{							
			editBt.setEnabled( isSelected && isEnabled() );
			deleteBt.setEnabled( isSelected && isEnabled() );		
			if ( getRowCount() == ((( type & 2) == 2) ? 6: 1) )
				addBt.setEnabled(false);
			else
				addBt.setEnabled( isEnabled() );				
		}
	}
	
	/**
	 * Filled by the table through addTableModelListener; refreshTable notifies each entry.
	 */
	Vector listeners = new Vector();
	public void addTableModelListener(TableModelListener arg0) {		
		listeners.addElement(arg0);
	}

	/**
	 * Every column is String, so the tooltip renderer registered for String.class covers every
	 * cell.
	 */
	public Class getColumnClass(int arg0) {		
		return String.class;
	}

	/**
	 * Column 0 holds the option text and column 1 the schedule pattern.
	 */
	public int getColumnCount() {		
		return 2;
	}

	public String getColumnName(int column) {
		String ret = null;
		switch( column ) {
			case 0:
				ret = OldscheduleStringBank.Type26Options.getI18n();
				break;
			default:				
				ret = OldscheduleStringBank.Schedule_Pattern.getI18n();				
		}
		return ret;
	}

	public int getRowCount() {				
		return templateItem.actions.size();
	}
	
	/**
	 * Builds the longer text used as the cell tooltip. Unlike getValueAt, the 4 and 64 branches
	 * need an exact type match; any type no branch matches yields null, which leaves the cell with
	 * no tooltip.
	 */
	public String getValueDetailAt(int row, int column) {		
		String ret = null;
		if ( ( type & 2) == 2 ) {		
			TemplateAction action = (TemplateAction) templateItem.actions.elementAt( row );			
			switch( column ) {
				case 0:					
					ret = action.taskItem.getOptionText();
					break;
				default:
					ret = action.scheduleItem.toString();					
			}			
		}else if (TemplateItem.isSrmDCTemplate(type)){
			TemplateAction action = (TemplateAction) templateItem.actions.elementAt( row );			
			switch( column ) {
				case 0:					
					ret = action.taskItem.getOptionText();
					break;
				default:
					ret = action.scheduleItem.toString();					
			}			
		}else if ( type == 4 ) {				
			AuxCopyTemplateAction action = (AuxCopyTemplateAction) templateItem.actions.elementAt( row );
			switch( column ) {
				case 0:
					// Adds ", " only when there is option text, so "X" becomes "X, " plus the
					// stream label and the stream string, while an empty option starts straight
					// with the label.
					String option = action.taskItem.getOptionText();
					if (option.length() > 0)
						option = option + ", ";							
					option = option + OldscheduleStringBank.Number_Of_Streams7.getI18n() +  " ";					
					option = option + action.taskItem.getStreamString();
					ret = option;
					break;
				default:
					ret = action.scheduleItem.toString();
			}						
		} else if (type == 64) {
			SnapToTapeTemplateAction action = (SnapToTapeTemplateAction) templateItem.actions.elementAt( row );
			switch( column ) {
				case 0:
					String option  = action.taskItem.getOptionText();
					if (option.length() > 0)
						option = option + ", ";
					option = option + OldscheduleStringBank.Number_Of_Simultaneous_Jobs7.getI18n() + " ";
					option = option + action.taskItem.getNumSumulJobs();
					ret = option;
					break;
				default:
					ret = action.scheduleItem.toString();
			}
		}									
		
		return ret;
	}
		
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */		
	public Object getValueAt(int row, int column) {		
		String ret = null;
		if (( type & 2) == 2) {		
			TemplateAction action = (TemplateAction) templateItem.actions.elementAt( row );			
			switch( column ) {
				case 0:					
					ret =  action.taskItem.toString2();
					break;
				default:
					ret = action.scheduleItem.getShortPattern();					
			}			
		}else if (( type & 0x40) == 0x40) {
			SnapToTapeTemplateAction action = (SnapToTapeTemplateAction) templateItem.actions.elementAt( row );
			switch( column ) {
				case 0:
					String option  = action.taskItem.getOptionText();
					// An option equal to the NONE_1 text is blanked, so the cell shows only the
					// simultaneous-jobs label and the count, with no leading comma.
					if (option.equalsIgnoreCase( StringBank.NONE_1.getI18n()))
						option = UTF8String.emptyString;
					if (option.length() > 0)
						option = option + ", ";
					option = option + OldscheduleStringBank.Number_Of_Simultaneous_Jobs7.getI18n() + " ";
					option = option + action.taskItem.getNumSumulJobs();
					ret = option;
					break;
				default:
					ret = action.scheduleItem.getShortPattern();
			}
		} else if (TemplateItem.isSrmDCTemplate(type)){
			TemplateAction action = (TemplateAction) templateItem.actions.elementAt(row);
			switch (column) {
			case 0:
				ret = action.taskItem.toString2();
				break;
			default:
				ret = action.scheduleItem.getShortPattern();
			}
		}else if (templateItem.actions.elementAt( row ) instanceof AuxCopyTemplateAction) {
			AuxCopyTemplateAction action = (AuxCopyTemplateAction) templateItem.actions.elementAt( row );			
			switch( column ) {
				case 0:
					String option = action.taskItem.getOptionText();
					if (option.equalsIgnoreCase( StringBank.NONE_1.getI18n()))
						option = UTF8String.emptyString;
					if (option.length() > 0)
						option = option + ", ";							
					option = option + OldscheduleStringBank.Number_Of_Streams7.getI18n() +  " ";					
					option = option + action.taskItem.getStreamString();
					ret = option;
					break;
				default:
					ret = action.scheduleItem.getShortPattern();
			}
		} 		
		return ret;
	}	

	/**
	 * All cells are read-only, and setValueAt does nothing; changes go only through the add, edit
	 * and delete dialogs.
	 */
	public boolean isCellEditable(int arg0, int arg1) {		
		return false;
	}

	public void removeTableModelListener(TableModelListener arg0) {
		listeners.remove(arg0);
		
	}

	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		
	}

	/**
	 * Preferred widths for columns 0 and 1.
	 */
	private int[] columnWidthArray = { 120,200 };
	private void setColumnWidths() {
		JTable table = scheduleTb.getTable();
		int nColumns = columnWidthArray.length;
		// Clamps the loop so a table with fewer columns than widths does not index past its column
		// model.
		if(table.getColumnCount() < nColumns) nColumns = table.getColumnCount();
		for ( int i = 0; i < nColumns; i++)
			table.getColumnModel().getColumn(i).setPreferredWidth( columnWidthArray[i]);		
	}

	public void valueChanged(ListSelectionEvent arg0) {		
		checkList();
	}

	/**
	 * Only a double-click on the table itself, with row selection allowed, starts an edit, and it
	 * hands editAction to runJobInSharedInstance.
	 */
	public void mouseClicked(MouseEvent arg0) {
		if ( arg0.getSource() == scheduleTb.getTable() ) {
			if ( arg0.getClickCount() == 2 && scheduleTb.getTable().getRowSelectionAllowed()){
				ThreadPoolManager.runJobInSharedInstance(new Runnable()
				{
					public void run()
					{
						editAction();
					}
				});
			}
		}
	}

	public void mousePressed(MouseEvent arg0) {		
	}

	public void mouseReleased(MouseEvent arg0) {
	}

	public void mouseEntered(MouseEvent e) {
		
	}

	public void mouseExited(MouseEvent e) {
		
	}

	/**
	 * Delete runs directly on the calling thread, while Add and Edit are handed to
	 * runJobInSharedInstance.
	 */
	public void actionPerformed(ActionEvent arg0) {		
		if ( arg0.getSource() == addBt ) {
			ThreadPoolManager.runJobInSharedInstance(new Runnable()
			{
				public void run()
				{
					addAction();
				}
			});
		} else if ( arg0.getSource() == deleteBt ) {
			deleteAction();
		} else if ( arg0.getSource() == editBt ) {
			ThreadPoolManager.runJobInSharedInstance(new Runnable()
			{
				public void run()
				{
					editAction();
				}
			});
		}
	}
	
	/**
	 * Each branch opens a dialog on a fresh action. The row is kept only if the dialog was not
	 * cancelled. isInit is true here and false in editAction.
	 */
	void addAction() {			
		if (( type & 2) == 2 ) {		
			// the dialog opens on the action's task item (its context), so the action has one first
			TemplateAction templAction = new TemplateAction(new BackupTaskItem(), null);
			
			templAction.isInit = true;
			// Passes the panel's enabled state and false where editAction passes
			// templateItem.isMyTemplate().
			TemplateActionDialog actionDlg = new TemplateActionDialog(templAction, appTypeIdName, isEnabled(), false, type);
									
			actionDlg.setSize( 620, 620 );
			actionDlg.setVisible( true );
	
			if ( !actionDlg.isCancelled() ) {
				templateItem.actions.addElement( templAction );
				refreshTable();
				// Only the step from zero to one row notifies the listener, so later adds do not
				// call it.
				if ( getRowCount() == 1 ) {
					if ( listener != null )
						listener.checkList();
				}
			}
		}
		else if (( type & 0x40 ) == 0x40 ) {	
			SnapToTapeTemplateAction templAction = new SnapToTapeTemplateAction();
			
			SnapToTapeTemplateActionDialog actionDlg = new SnapToTapeTemplateActionDialog( templAction );									
			actionDlg.setVisible( true );			
	
			// This dialog has no cancel check; the row is kept when the dialog has left a task
			// item on the action.
			if ( templAction.taskItem != null ) {
				templateItem.actions.addElement( templAction );
				refreshTable();
				if ( getRowCount() == 1 ) {
					if ( listener != null )
						listener.checkList();
				}
			}
		}else if (TemplateItem.isSrmDCTemplate(type)){
			TemplateAction templAction = new TemplateAction(new BackupTaskItem(), null);

			templAction.isInit = true;
			TemplateActionDialog actionDlg = new TemplateActionDialog(
					templAction, appTypeIdName, isEnabled(), false, type);
			
			actionDlg.setSize(620, 620);
			actionDlg.setVisible(true);

			if (!actionDlg.isCancelled()) {
				templateItem.actions.addElement(templAction);
				refreshTable();
				if (getRowCount() == 1) {
					if (listener != null)
						listener.checkList();
				}
			}
		}else {			
			// Every type not matched above, including the default 0, ends up here with
			// AuxCopyTemplateAction rows.
			AuxCopyTemplateAction templAction = new AuxCopyTemplateAction(new AuxCopyTaskItem(), null);
	
			AuxCopyTemplateActionDialog actionDlg = new AuxCopyTemplateActionDialog( templAction );									
			actionDlg.setVisible( true );
	
			if ( !actionDlg.isCancelled() ) {
				templateItem.actions.addElement( templAction );
				refreshTable();
				if ( getRowCount() == 1 ) {
					if ( listener != null )
						listener.checkList();
				}
			}
		}
	}
	
	void editAction() {		
		// getUnsortedSelectedRow gives the index used into actions; -1 means nothing is selected,
		// and the method returns.
		int row = scheduleTb.getUnsortedSelectedRow();
		if ( row == -1 ) return;
		if ( ( type & 2) == 2 ) {
			
			TemplateAction templAction = (TemplateAction) templateItem.actions.elementAt( row ) ;							
			// isInit is cleared before the appTypeIdName check, so it is reset even when that
			// check returns early.
			templAction.isInit = false;
						
			if ( appTypeIdName == null ) return ;
			
			TemplateActionDialog actionDlg = new TemplateActionDialog(templAction, appTypeIdName, isEnabled(), templateItem.isMyTemplate(), type);
									
			actionDlg.setSize( 620, 620 );
				
			actionDlg.setVisible( true );	
			
			// The table refreshes whether or not the dialog was cancelled, since no cancel check
			// is made here.
			refreshTable();
		}else if (TemplateItem.isSrmDCTemplate(type)){
			TemplateAction templAction = (TemplateAction) templateItem.actions
					.elementAt(row);
			templAction.isInit = false;

			if (appTypeIdName == null)
				return;

			TemplateActionDialog actionDlg = new TemplateActionDialog(
					templAction, appTypeIdName, isEnabled(), templateItem
							.isMyTemplate(), type);

			actionDlg.setSize(620, 620);

			actionDlg.setVisible(true);
			refreshTable();
		}else if (( type & 0x40) == 0x40 ) {
			SnapToTapeTemplateAction templAction = (SnapToTapeTemplateAction) templateItem.actions.elementAt( row ) ;										
			
			SnapToTapeTemplateActionDialog actionDlg = new SnapToTapeTemplateActionDialog(templAction);
			actionDlg.setVisible( true );	
			
			refreshTable();
		} else {
			
			AuxCopyTemplateAction templAction = (AuxCopyTemplateAction) templateItem.actions.elementAt( row ) ;							
			
			AuxCopyTemplateActionDialog actionDlg = new AuxCopyTemplateActionDialog(templAction);
			actionDlg.setVisible( true );	
			
			refreshTable();
		}
	}
	
	void deleteAction() {		
		int row = scheduleTb.getUnsortedSelectedRow();
		if ( row == -1 ) return;

		// A result of 1 is treated as the refusal and returns; any other result deletes the row.
		int ret = Utilities.showYesNoMessage( this, OldscheduleStringBank.Are_you_sure_you_want_to_delete_this_schedule9.getI18n(), 
				StringBank.CONFIRM_DELETE.getI18n() );
		if ( ret == 1 ) return;
		
		templateItem.actions.remove( row );
		refreshTable();
	}
	
	/**
	 * A TableModelEvent built from the source alone signals that all rows may have changed, so the
	 * table reloads fully before checkList re-evaluates the buttons.
	 */
	void refreshTable() {
		int n = listeners.size();
		TableModelEvent event =  new TableModelEvent( this );
		for ( int i = 0; i < n; i++ ){
			TableModelListener l = (TableModelListener)listeners.elementAt( i );
			l.tableChanged( event );
		}		
		checkList();
	}

	/**
	 * Returns the actions for every selected row, in the order getUnsortedSelectedRows gives them;
	 * with nothing selected the Vector is empty. The elements are the same objects held in
	 * templateItem.actions.
	 */
	public Vector getSelectedAcionList() {
		int rows[] = scheduleTb.getUnsortedSelectedRows();
		Vector selectedActionList = new Vector();
		for (int row : rows){
			selectedActionList.addElement(templateItem.actions.get(row));
		}
		return selectedActionList;
	}

}
