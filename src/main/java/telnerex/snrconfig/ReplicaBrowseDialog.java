/*
 * Shows the replication (QR) volumes that a subclass loads in a multi-select table, with a
 * right-click menu of operations on the selected rows. Subclasses fill parallel lists of volumes,
 * applications and source volumes through setAllReplicationVolumes and
 * setFilteredReplicationVolumes, and updateTableModelWithVolumes pushes either set into the table
 * model depending on the hide-source-snapshots checkbox. Each action object listens to table
 * selection and enables itself from the selected volumes; the popup handler then picks a menu by
 * volume kind. Most actions ask for input, run a backend command off the event thread, and call
 * loadReplicationVolumes again so the table reflects the change.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.cte.component.table.NTable;
import telnerex.cte.help.CVHelp;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.CreateBackupsetForQRBackupToTapeReq;
import telnerex.msgs.EVGui.CreateBackupsetForQRBackupToTapeResp;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.snrconfig.net.DeleteSnapshotCommand;
import telnerex.snrconfig.net.EchoviewMountMsg;
import telnerex.snrconfig.net.EchoviewUnmountMsg;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.snrconfig.net.GetSourceVolumesForVssSnapMsg;
import telnerex.snrconfig.net.ImportVssSnapshotCommand;
import telnerex.snrconfig.net.MakeSnapshotActiveCommand;
import telnerex.snrconfig.net.ReleaseScratchVolumeCommand;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.SubClientNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog to browse all the available replication volumes
 */

public abstract class ReplicaBrowseDialog extends JDialog implements ListSelectionListener,CommCellAware
{
	/**
	 * Builds the two actions that need the dialog's context, so it must run after the context
	 * field is set and before initDisplay registers these actions as table selection listeners.
	 */
	public void initCommCellAwareFields() {
        _rollbackRecoveryAction = new RollbackRecoveryAction(getContext()); 
        _importVssShadowAction = new ImportVSSShadowAction(getContext());  

	}

	/**
	 * Holds the Recovery submenu of whichever popup menu was built most recently; it is null until
	 * the first popup is shown, and the dialog's own valueChanged enables or disables it.
	 */
	JMenu recoverySubMenu = null; 

	
	/**
	 * These labels are looked up once, when the class is loaded, and are shared by every dialog
	 * instance.
	 */
	private static final String  HIDE_SOURCE_SNAPS = SnrconfigStringBank.Hide_Source_Snaps.getI18n();
	private static final String  RECOVERY = StringBank.RECOVERY_1.getI18n();	
	
	private static final String _title = SnrconfigStringBank.Browse_OSSV_Volumes.getI18n();

	private JButton _ok, _details, _delete, _recover, _help;
	/**
	 * Each action object below is both a menu item and a table selection listener, so its enabled
	 * state follows the current selection without any extra wiring.
	 */
	private DetailsAction _detailsAction = new DetailsAction();
	private DeleteAction _deleteAction = new DeleteAction();
	private RecoverAction _recoverAction = new RecoverAction();
	private MakeSnapshotActiveAction _makeActiveAction = new MakeSnapshotActiveAction();
	private MakeSnapshotInactiveAction _makeInactiveAction = new MakeSnapshotInactiveAction();
	/**
	 * Stays null until initCommCellAwareFields runs, because it needs the context passed to the
	 * constructor.
	 */
	private RollbackRecoveryAction _rollbackRecoveryAction = null;
	private CopybackRecoveryAction _copybackRecoveryAction = new CopybackRecoveryAction();	
	private MountEchoviewSnapshotAction _mountEchoviewSnapshotAction = new MountEchoviewSnapshotAction();
	private UnmountEchoviewSnapshotAction _unmountEchoviewSnapshotAction = new UnmountEchoviewSnapshotAction();
	private NasFileRecoveryAction _nasFileRecoveryAction = new NasFileRecoveryAction();	 
	private BackupSnapshotToTapeAction _backupSnapshotToTapeAction = new BackupSnapshotToTapeAction();	  
	private ImportVSSShadowAction _importVssShadowAction = null;
	private CVHelp _helper;
	/**
	 * The table view and its model share row numbering through getSelectedRows, whose indices are
	 * passed straight to the model's getVolume.
	 */
	protected ReplicationVolumeTableModel _repvolModel = new ReplicationVolumeTableModel();
	protected NTable _repVolList = new NTable(_repvolModel);
	/**
	 * Column and direction of the last sort, kept across table refreshes by saveSortInfo and
	 * restoreSortInfo; until the user sorts, column 0 ascending is used.
	 */
	private int _sortColumn = 0;
	private boolean _sortAscending = true;

	protected HashMap _applicationsHm =	new HashMap();

	protected HashMap _sourceVolsHm = new HashMap();
	
	/** Map between replication volume ID and primary volume */
	protected HashMap _primaryVolumesMap = new HashMap();

	/**
	 * Only cleared in the shown code, which happens after a VSS shadow import.
	 */
	protected HashMap _destinationVolumesMap = new HashMap();

	/** Map between replication volume ID and QR policy */
	protected HashMap _qrPoliciesMap = new HashMap();

 	/** This holds all rows of the replication volume data */
 	private List allReplicationVolumes = new ArrayList();
 	/**
 	 * The three all* lists are parallel: entry i of each belongs to the same table row, and
 	 * filterSourceSnaps relies on that to remove matching entries together.
 	 */
 	private List allApplications = new ArrayList();
 	private List allSourceVolumes = new ArrayList();
 	
 	/** This holds the replication volume data with the source snapshots filtered out */
 	private List filteredReplicationVolumes = new ArrayList();
 	/**
 	 * Parallel to filteredReplicationVolumes in the same way as the all* lists.
 	 */
 	private List filteredApplications = new ArrayList();
 	private List filteredSourceVolumes = new ArrayList();

 	/**
 	 * Returned by getContext and used for every backend call and cache lookup made by this dialog.
 	 */
 	private IContext context;

	/**
	 * Builds the whole dialog, but loads no data; volumes are fetched only when setVisible(true)
	 * is called.
	 */
	public ReplicaBrowseDialog(Frame parent,IContext context)
	{
		super(parent);
		// The context has to be assigned before initCommCellAwareFields, since the rollback and
		// import actions read getContext() in their constructors.
		this.context = context;
		
		initCommCellAwareFields();
		
		initCommCellAwareFields();
		this.context = context;
		
		// initDisplay registers the context-dependent actions as listeners, so it has to come
		// after initCommCellAwareFields.
		initDisplay();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLocationRelativeTo(parent);
		// btnhldr and _help exist only after initDisplay, so removing the help button has to
		// happen here rather than earlier.
		if(OSSVMigrationUtil.isUIChangeNeeded()) {
			btnhldr.remove(_help);
		}
		
	}

	/**
	 * Panel holding the Close and Help buttons, kept as a field so the constructor can remove the
	 * Help button afterwards.
	 */
	private JPanel btnhldr;
	
	/**
	 * Lays out the button bar at the bottom, the volume table in the centre and the
	 * hide-source-snapshots checkbox at the top, then wires selection listeners, mouse handlers
	 * and help.
	 */
	private final void initDisplay()
	{
		Container cont = getContentPane();
		cont.setLayout(new BorderLayout());

		setTitle(getDialogTitle());

		JPanel panel;

		panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		btnhldr = new JPanel();
		// One row with any number of columns and a 3-pixel gap gives all buttons in the bar the
		// same size.
		btnhldr.setLayout(new GridLayout(1,0,3,0));
		_ok = new JButton(StringBank.CLOSE.getI18n());
		_ok.addActionListener(new AbstractAction()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Hides and then disposes the dialog; setVisible(false) does not reload data,
				// since only setVisible(true) does.
				setVisible(false);
				dispose();
			}
		});
		btnhldr.add(_ok);
		_help= new JButton(StringBank.HELP.getI18n());
		_help.addActionListener(new AbstractAction()
		{
			public void actionPerformed(ActionEvent evt)
			{
				_helper.displayHelp();
			}
		});
		btnhldr.add(_help);
		panel.add(btnhldr);

		cont.add(panel, BorderLayout.SOUTH);

		panel = new JPanel();
		panel.setLayout(new BorderLayout());

		JScrollPane scrollPane=new JScrollPane(_repVolList);
		// Sets the table's preferred size before pack() is called at the end of initDisplay.
		_repVolList.setPreferredSize(new Dimension(800, 300));
		// Every action below is notified on each selection change and recomputes its enabled state
		// from the rows selected at that moment.
		_repVolList.addListSelectionListener(_detailsAction);
		_repVolList.addListSelectionListener(_deleteAction);
		_repVolList.addListSelectionListener(_recoverAction);
		_repVolList.addListSelectionListener(_makeActiveAction);
		_repVolList.addListSelectionListener(_makeInactiveAction);
		_repVolList.addListSelectionListener(_rollbackRecoveryAction);
		_repVolList.addListSelectionListener(_copybackRecoveryAction);
		_repVolList.addListSelectionListener(_mountEchoviewSnapshotAction);
		_repVolList.addListSelectionListener(_unmountEchoviewSnapshotAction);
		// The dialog itself listens too, to enable or disable the Recovery submenu.
		_repVolList.addListSelectionListener(this);
		_repVolList.addListSelectionListener(_importVssShadowAction);
		panel.add(_repVolList, BorderLayout.CENTER);
		// A double-click opens the properties dialog only when exactly one row is selected and the
		// press is not a popup trigger.
		_repVolList.addJTableMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				int[] rows = getSelectedRows();

				if(!e.isPopupTrigger() && (e.getClickCount() > 1) &&
					(rows.length == 1))
				{
					displayProperties();
				}
			}
		});
		cont.add(panel, BorderLayout.CENTER);

		JPanel pnlNorth = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5)); 
		pnlNorth.add(uiHideSourceSnaps);

		// Toggling the checkbox re-renders from the lists already cached and makes no backend
		// call; passing true means no load error is shown.
		uiHideSourceSnaps.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				updateTableModelWithVolumes(true);
			}
		});    
		cont.add(pnlNorth, BorderLayout.NORTH);
		
		// Multiple selection is allowed so that recovery and copyback can act on several volumes
		// at once.
		_repVolList.getTable().setSelectionMode(
		ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Right-click menus are attached to the inner table, separately from the double-click
		// listener above.
		_repVolList.getTable().addMouseListener(new VolTablePopupMenuHandler());
		
        
		String helpModule = Utilities.MAINHELPMODULE;
        _helper = new CVHelp(this);
        _helper.createHelpBroker(helpModule);
        Utilities.getHelpModuleExtension(47);
        String HelpLink = "english-en-us-main-nt-NO_TOCHEADINGS.txt-ReplicatorBrowseOptionsDialog";
		Logger.instance().println(new Object[] {"Help link : " + HelpLink});
        _helper.setCurrentID(HelpLink);
        
		// pack() sizes the dialog from the preferred sizes set above before the constructor
		// centres it on the parent.
		pack();
	}
	
	
	/**
	 * Menu for one ordinary selected volume; each call creates a new menu and a new Recovery
	 * submenu, and that submenu replaces the one stored in recoverySubMenu.
	 */
	public JPopupMenu getMenuForSingleSelection()
	{
		JPopupMenu popupMenu = new JPopupMenu();		
		popupMenu.add(_makeActiveAction);
		popupMenu.add(_makeInactiveAction);  
		// Copyback and Recover share this submenu, so the dialog's valueChanged can turn both off
		// in a single step.
		recoverySubMenu = new JMenu(RECOVERY);
		recoverySubMenu.add(_copybackRecoveryAction);
		recoverySubMenu.add(_recoverAction);
		popupMenu.add(recoverySubMenu);
		popupMenu.add(_deleteAction);
		popupMenu.addSeparator();
		popupMenu.add(_importVssShadowAction);
		popupMenu.addSeparator();
		popupMenu.add(_detailsAction);
		
		return popupMenu;
	}

	/**
	 * With several rows selected, only the recovery operations are offered.
	 */
	public JPopupMenu getMenuForMultipleSelection()
	{
		// Returning null means showPopup displays no menu for multi-row selections.
		if(OSSVMigrationUtil.isUIChangeNeeded()) 
			return null;
		
		JPopupMenu popupMenu = new JPopupMenu();		
		recoverySubMenu = new JMenu(RECOVERY);
		recoverySubMenu.add(_copybackRecoveryAction);
		recoverySubMenu.add(_recoverAction);
		popupMenu.add(recoverySubMenu);
		
		return popupMenu;
	}
	
	/**
	 * Menu for a single Echoview QR volume that is not in a snapshot role: mount, unmount, delete,
	 * Copyback or Recover, and details.
	 */
	public JPopupMenu getMenuForEchoviewQRVolumeSingleSelection() {
		JPopupMenu popupMenu = new JPopupMenu();		
		popupMenu.add(_mountEchoviewSnapshotAction);
		popupMenu.add(_unmountEchoviewSnapshotAction);
		popupMenu.add(_deleteAction);
		popupMenu.addSeparator();
		recoverySubMenu = new JMenu(RECOVERY);
		recoverySubMenu.add(_copybackRecoveryAction);
		recoverySubMenu.add(_recoverAction);
		popupMenu.add(recoverySubMenu);
		popupMenu.addSeparator();
		popupMenu.add(_detailsAction);
		
		return popupMenu;
	}

	/**
	 * Menu for a single Echoview snapshot; its Recovery submenu offers Rollback instead of Recover
	 * and has no Delete item.
	 */
	public JPopupMenu getMenuForEchoviewSnapshotSingleSelection() {
		JPopupMenu popupMenu = new JPopupMenu();		
		popupMenu.add(_mountEchoviewSnapshotAction);
		popupMenu.add(_unmountEchoviewSnapshotAction);
		popupMenu.addSeparator();
		recoverySubMenu = new JMenu(RECOVERY);
		recoverySubMenu.add(_rollbackRecoveryAction); 
		recoverySubMenu.add(_copybackRecoveryAction);
		popupMenu.add(recoverySubMenu);
		popupMenu.addSeparator();
		popupMenu.add(_detailsAction);
		
		return popupMenu;
	}

	/**
	 * Menu for a NAS volume: file browsing, backup to tape, delete and details, with a Recovery
	 * submenu that holds only Copyback.
	 */
	public JPopupMenu getMenuForNasSelection()
	{
		JPopupMenu popupMenu = new JPopupMenu();
		popupMenu.add(_nasFileRecoveryAction);
		popupMenu.add(_backupSnapshotToTapeAction);
		recoverySubMenu = new JMenu(RECOVERY);
		recoverySubMenu.add(_copybackRecoveryAction);
		// The Recovery submenu is built in every case but only added to the menu when this check
		// allows it.
		if (OSSVMigrationUtil.showRecoveryOnReplicaBrowse())
			popupMenu.add(recoverySubMenu);
		popupMenu.addSeparator();		
		popupMenu.add(_deleteAction);
		popupMenu.add(_detailsAction);		

		return popupMenu;
	}
			
	/**
	 * Remembers the first sorting column and its direction so that restoreSortInfo can apply them
	 * again after the table rows are replaced.
	 */
	public void saveSortInfo()
	{
		List l = _repVolList.getSortingColumns();

		if((l != null) && !l.isEmpty())
		{
			// Nothing is recorded if the list is empty, or if it names as many entries as the
			// table has columns, and the previous values are kept; for example, with five columns
			// and sorting list [2], _sortColumn becomes 2.
			if((l.size() < _repVolList.getColumnCount()))
			{
				_sortColumn = ((Integer)(l.get(0))).intValue();
				_sortAscending = _repVolList.getSortAscending();
			}
		}
	}

	/**
	 * Sorts by the remembered column even if the user never sorted, which gives column 0
	 * ascending.
	 */
	public void restoreSortInfo()
	{
		_repVolList.sortByColumn(_sortColumn, _sortAscending);
	}

	/**
	 * Subclasses may override this to return the client whose volumes are
	 * shown; null when no specific client is selected.
	 */
	public SNRHost getClient() {
		return null;
	}
	
	/**
	 * Finds the client ID of the host of the volume's primary volume, and returns 0 when that
	 * primary volume has no associated host.
	 */
	private int getPrimaryVolumeClientIdFromReplVolume(SNRVolume vol) {
		SNRVolume snrv = getPrimarySNRVolume(vol);
		SNRHost snrh = snrv.getFirstAssociatedHost();
		int clientId = 0;
		if (snrh != null)
			clientId = snrh.getClientID();
		
		return clientId;
	}
	
	/**
	 * Each time the dialog is shown, volumes are reloaded before it becomes visible, so reopening
	 * it always shows current data.
	 */
	public void setVisible(boolean visible) {
		if(visible) {
			loadReplicationVolumes();
		}
		super.setVisible(visible);
	}
	
	/** Returns the dialog title. */
	protected String getDialogTitle() { return _title; }

	/**
	 * Method to load the replication volumes into the dialog. It will populate
	 * the all variables which holds this information.
	 */
	protected abstract void loadReplicationVolumes();

	protected abstract int recoverSelectedVolumes();

	protected abstract int copybackSelectedVolumes(SNRVolume[]  selectedSNRVolumes,int[] focalRows);

	/**
	 * Opens the volume configuration dialog for the single selected row and reloads the table
	 * unless the user cancels.
	 */
	protected void displayProperties()
	{
		SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
		SNRHost snrh = vol.getFirstAssociatedHost();
		int clientId = 0;
		// A client supplied by the subclass takes precedence; otherwise the client comes from the
		// host of the primary volume.
		if (getClient() != null)
			clientId = getClient().getClientID();
		else
			clientId = getPrimaryVolumeClientIdFromReplVolume(vol);
		if(vol != null) {
			VolumeConfigDialog dlg = new VolumeConfigDialog(BaseFrame.instance(),
				true, snrh, vol, true, false,clientId);
			dlg.setVisible(true);
			// The result is read right after setVisible returns, so the table is refreshed only
			// after the dialog closes with a confirmation.
			if(!dlg.isCancelClicked()) {
				loadReplicationVolumes();
			}
		}
	}

	/**
	 * setBusy and resetBusy only change the cursor and block nothing, so callers must pair them on
	 * every path they take.
	 */
	protected void setBusy()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	protected void resetBusy()
	{
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Enabled only when exactly one row is selected; it opens the same properties dialog as a
	 * double-click.
	 */
	private class DetailsAction extends AbstractAction
		implements ListSelectionListener
	{
		public DetailsAction()
		{
			super(StringBank.DETAILS_DOT_1.getI18n());
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent evt)
		{
			displayProperties();
		}

		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = getSelectedRows();
			boolean enableFlag = false;
            
			if(rows.length == 1) {
				enableFlag = true;
            }
			setEnabled(enableFlag);
		}
	}

	/**
	 * Returns the selected rows as indices into the table model, the form that
	 * _repvolModel.getVolume expects.
	 */
	public int[] getSelectedRows() {
		return _repVolList.getUnsortedSelectedRows();
	}

	/**
	 * Hands the recovery itself to the subclass through recoverSelectedVolumes, and reloads the
	 * table when that call returns 1.
	 */
	private class RecoverAction extends AbstractAction
		implements ListSelectionListener
	{
		public RecoverAction()
		{
			super(StringBank.RECOVER.getI18n());
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent evt)
		{
			// The recovery runs as a job on the shared thread pool, so the event thread is not
			// blocked while the subclass talks to the backend.
			Runnable runnable = new Runnable()
			{
				public void run()
				{
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					if (recoverSelectedVolumes() == 1)
						loadReplicationVolumes();
					setCursor(Cursor.getDefaultCursor());
				}
			};
			ThreadPoolManager.runJobInSharedInstance(runnable);
		}

		/**
		 * Enabled when at least one row is selected and no selected volume is a recovery volume or
		 * a destination snapshot of local or unknown volume type.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = getSelectedRows();
			boolean enableFlag = rows.length > 0;
			if(enableFlag)
			{
				SNRVolume vol = null;
                
				// Scans the rows from last to first and stops at the first volume that rules
				// recovery out; one such row disables the action for the whole selection.
				for(int ctr = rows.length - 1; ctr >=0; --ctr)
				{
					vol = _repvolModel.getVolume(rows[ctr]);
					if(vol.isRecoveryVolume()) {
						enableFlag = false;
						break;
					} else if (isMultipleDestinationSnapshotOfLocalType(vol)){
						enableFlag = false;
						break;
					}
				}
			}
			setEnabled(enableFlag);
		}
	}
	
	/**
	 * Deletes the single selected volume after confirmation, choosing the backend command by the
	 * volume's role, then reloads on success.
	 */
	private class DeleteAction extends AbstractAction
		implements ListSelectionListener
	{
		public DeleteAction()
		{
			super(StringBank.DELETE.getI18n());
			setEnabled(false);
		}

		/**
		 * All checks, prompts and backend calls run inside a job on the shared thread pool.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			Runnable runnable = new Runnable()
			{
				public void run()
				{					
					// The row is read when the job runs, not when the menu item was clicked, so a
					// selection change in between alters the target.
					SNRVolume vol = _repvolModel.getVolume(
						_repVolList.getUnsortedSelectedRow());
					if(vol == null)
					{
						return;
					}
					// Recovery volumes are refused with an error message before any confirmation
					// is asked.
					if(vol.isRecoveryVolume())
					{
						Utilities.showErrorMessage(ReplicaBrowseDialog.this,
							SnrconfigStringBank.Recovered_QR_volumes_cannot_be_deleted6.getI18n());
						return;
					}
					// Mounted volumes are refused unless their snap engine is the generic enabler.
					if(vol.isMounted() && !isGenericEnablerSnapshot(vol))
					{
						Utilities.showErrorMessage(ReplicaBrowseDialog.this,
							SnrconfigStringBank.Mounted_QR_volumes_cannot_be_deleted6.getI18n());
						return;
					}
					boolean okFlag = false; //default no

					// A transportable shadow whose destination is not yet imported gets a yes/no
					// prompt that names the volume; every other volume gets the generic OK/Cancel
					// prompt.
					if (exposeImportShadowMenu(vol)) {
						String message = MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicaBrowseDialog_key46.getI18n(), 
								vol.getDisplayText2());
						String title = SnrconfigStringBank.Confirm_deletion.getI18n();
					
						okFlag = (Utilities.showYesNoMessage(ReplicaBrowseDialog.this, message, title) == JOptionPane.YES_OPTION) ? true : false;

					} else {
						okFlag = ( JOptionPane.showConfirmDialog(ReplicaBrowseDialog.this,
								OSSVMigrationUtil.getVolumeDeletionConfirmation(),
								OSSVMigrationUtil.getVolumeDeletionConfirmationTitle(),
								JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION);
					}												
					
					if(okFlag)
					{
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
						boolean success = false;
						int clientId = 0;

						ArrayList errorMsgs = new ArrayList();
						Logger.instance().println(new Object[] {"volume.getRole() = " +  vol.getRole()});
						// Snapshot and destination snapshot roles are deleted directly, and the
						// NAS flag is passed through to the delete command.
						if(vol.getRole().equals(RVRole.SNAPSHOT) || vol.getRole().equals(RVRole.DESTINATION_SNAPSHOT))
						{
							success = DeleteSnapshotCommand.execute(vol, isNasReplicationVolume(vol));
						}
						else if(vol.getRole().equals(RVRole.BASIC_REPLICA))
						{
							// For basic replicas, NAS volumes release the scratch volume through
							// the dialog's context together with the replication volume ID, while
							// other volumes use the volume's own context and pass only the scratch
							// volume ID.
							if (isNasReplicationVolume(vol)) {
								success = ReleaseScratchVolumeCommand.releaseScratchVolume(getContext(),
										vol.getScratchVolumeID(), 
										vol.getReplicationVolumeID(), errorMsgs);
							} else {
								success = ReleaseScratchVolumeCommand.releaseScratchVolume(vol.getContext(),
										vol.getScratchVolumeID(), errorMsgs);
							}

						}
						else if (vol.getRole().equals(RVRole.ASYNC_MIRROR)) {
							if (isNasReplicationVolume(vol)) {
								success = ReleaseScratchVolumeCommand.releaseScratchVolume(getContext(),
										vol.getScratchVolumeID(),
										vol.getReplicationVolumeID(), errorMsgs);
							} else {
								success = ReleaseScratchVolumeCommand.releaseScratchVolume(vol.getContext(),
										vol.getScratchVolumeID(), 
										errorMsgs);
							}
						}
						else {
							// Any other role cannot be deleted; the user is told so and the table
							// is not reloaded.
							Utilities.showErrorMessage(ReplicaBrowseDialog.this,
									SnrconfigStringBank.This_QR_volume_doesn2t_support_deletion6.getI18n());
							success = false;
						}
						setCursor(Cursor.getDefaultCursor());
						// Messages that the release commands added to errorMsgs are shown before
						// reloading, whatever the outcome.
						Utilities.showErrorMessage(ReplicaBrowseDialog.this, errorMsgs);
						if (success) {
							ReplicaBrowseDialog.this.loadReplicationVolumes();
						}
					}
				}
			};
			ThreadPoolManager.runJobInSharedInstance(runnable);
		}

		/**
		 * Delete is offered only for a single selected row; the role and mount checks happen when
		 * it runs.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = getSelectedRows();
			boolean enableFlag = (rows.length == 1);
			setEnabled(enableFlag);
		}
	}

	/**
	 * Activates a snapshot that is activated but not currently active, then reloads the table.
	 */
	private class MakeSnapshotActiveAction extends AbstractAction
	implements ListSelectionListener
	{
		public MakeSnapshotActiveAction()
		{
			super(StringBank.MAKE_SNAPSHOT_ACTIVE_1.getI18n());
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent evt)
		{
			Runnable runnable = new Runnable()
			{
				public void run()
				{
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					SNRVolume vol = _repvolModel.getVolume(
							_repVolList.getUnsortedSelectedRow());

					if(vol == null) {
						return;
					}

					boolean success = false;

					// The condition checked at enable time is checked again here, because the
					// volume object may have changed since the selection was made.
					if (vol.isSnapshotActivated() && !vol.isSnapshotActive()) {
						success = MakeSnapshotActiveCommand.execute(vol, true);
					}


					if(success) {
						ReplicaBrowseDialog.this.loadReplicationVolumes();
					}

					setCursor(Cursor.getDefaultCursor());
				}
			};
			ThreadPoolManager.runJobInSharedInstance(runnable);
		}

		/**
		 * Enabled for a single non-Echoview volume that is activated but not active; Echoview
		 * volumes use the mount actions instead.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = ReplicaBrowseDialog.this.getSelectedRows();
			boolean enableFlag = false;
			if (rows.length == 1) {
				SNRVolume vol = _repvolModel.getVolume(
						rows[0]);
				if (!vol.isEchoviewQrVolume()) {
					enableFlag = vol.isSnapshotActivated() && !vol.isSnapshotActive();            
				}
			}
			setEnabled(enableFlag);
		}
	}


	/**
	 * The counterpart of MakeSnapshotActiveAction: it sends the same command with false to
	 * deactivate a snapshot that is currently active.
	 */
	private class MakeSnapshotInactiveAction extends AbstractAction
	implements ListSelectionListener
	{
		public MakeSnapshotInactiveAction()
		{
			super(StringBank.MAKE_SNAPSHOT_INACTIVE_1.getI18n());
			setEnabled(false);
		}

		public void actionPerformed(ActionEvent evt)
		{
			Runnable runnable = new Runnable()
			{
				public void run()
				{
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					SNRVolume vol = _repvolModel.getVolume(
							_repVolList.getUnsortedSelectedRow());
					boolean success = false;
					if(vol == null) {
						return;
					}

					// Does nothing unless the snapshot is both activated and active; without
					// success the table is not reloaded.
					if (vol.isSnapshotActivated() && vol.isSnapshotActive()) {
						success = MakeSnapshotActiveCommand.execute(vol, false);
					}

					if(success) {
						ReplicaBrowseDialog.this.loadReplicationVolumes();
					}

					setCursor(Cursor.getDefaultCursor());
				}
			};
			ThreadPoolManager.runJobInSharedInstance(runnable);
		}

		/**
		 * Enabled for a single non-Echoview volume that is activated and active, which is the
		 * exact opposite of the activate action's active test.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = ReplicaBrowseDialog.this.getSelectedRows();
			boolean enableFlag = false;
			if (rows.length == 1) {
				SNRVolume vol = _repvolModel.getVolume(
						rows[0]);
				if (!vol.isEchoviewQrVolume()) {
					enableFlag = vol.isSnapshotActivated() && vol.isSnapshotActive();            
				}
			}
			setEnabled(enableFlag);
		}
	}

	/**
	 * Builds one copyback entry per selected row, lets the user adjust them in an options dialog,
	 * and submits a single copyback job.
	 */
	private class CopybackRecoveryAction extends AbstractAction 
	implements ListSelectionListener
	{
		public CopybackRecoveryAction()
		{
			super(StringBank.COPYBACK_1.getI18n());			
			setEnabled(false);
		}


		/**
		 * Entries are built on the event thread; only the job submission and the reload are moved
		 * to a new thread.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			setBusy();
			int[] rows = getSelectedRows();
			
			ArrayList cpybkList = new ArrayList(rows.length);
			for (int i=0; i < rows.length; i++) {
				int rowNum = rows[i];
				SNRVolume copybksnapRowVol = _repvolModel.getVolume(rowNum);
				
				SNRVolume primarySrcVol = getPrimarySNRVolume(copybksnapRowVol);
				SNRHost primarySrcHost =	primarySrcVol.getFirstAssociatedHost();

				SNRVolume copybkpSrcVol = getDestinationSNRVolume(copybksnapRowVol);
				
				// The policy ID comes from the replication policy of the row volume itself, not
				// from its primary volume.
				int srcPolicyID = copybksnapRowVol.getReplicationPolicyID().getId();
								
				CopybackOptionsTableModel.CopybackData data = new CopybackOptionsTableModel.CopybackData();
				data.includeForCopyBack = true;
				data.originalSourceHost = primarySrcHost;
				data.originalSourceVol = primarySrcVol;
				data.cpbkSource = copybkpSrcVol;
				// The copyback destination is left null here, and every entry starts out included.
				data.cpbkDest = null;
				data.qrPolId = srcPolicyID;
				cpybkList.add(data);
			}
			resetBusy();
					
			String shortDesc2 = SnrconfigStringBank.Select_volumes_for_Copyback.getI18n();
			CopybackOptionsDialog optionsDialog = new CopybackOptionsDialog(getContext(),ReplicaBrowseDialog.this, shortDesc2, cpybkList);
			optionsDialog.setVisible(true);
						
			// The suspended-start choice is read before the OK check, but it is only used when OK
			// was clicked.
			final boolean startSuspended = optionsDialog.startJobInSuspendedState();
			
			// Cancelling the options dialog returns without submitting anything or reloading.
			if(!optionsDialog.isOkClicked()) {
				return;
			}
			// The job is submitted with the subclass's QR application ID, then the table is
			// reloaded on the same thread.
			Thread t = new Thread() {
				public void run() {						
					ReplicationCopybackTaskItem.submitCopybackJob(cpybkList,getQrAppId(), startSuspended);
					loadReplicationVolumes();
				}
			};
			t.start();		
			return;
		}

		/**
		 * Enabled when at least one row is selected and none is an unimported transportable
		 * shadow, a NAS replication volume or an EMC Snapview source snapshot.
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			int[] rows = getSelectedRows();
			boolean enableFlag = rows.length > 0;
			if(enableFlag)
			{
				SNRVolume vol = null;
                
				for(int ctr = rows.length - 1; ctr >=0; --ctr)
				{
					vol = _repvolModel.getVolume(rows[ctr]);
					if (exposeImportShadowMenu(vol)){
						enableFlag = false;
						break;						
					} else 	if (isNasReplicationVolume(vol)) {
						enableFlag = false;
						break;
					} else if(vol.isEMCSnapviewSourceSnap()){
						enableFlag = false;
						break;
					}
				}
			}			
			setEnabled(enableFlag);
		}
	}	
	
	
	/**
	 * Mounts Echoview volumes; an unmounted non-snapshot volume first needs a mount point added,
	 * and snapshots go straight to the mount dialog.
	 */
	private class MountEchoviewSnapshotAction extends AbstractAction
	implements ListSelectionListener
	{
		public MountEchoviewSnapshotAction()
		{
			super(StringBank.MOUNT_SNAPSHOT_1.getI18n());
			setEnabled(false);
		}
	
		/**
		 * The clicked row decides which path is taken: add a mount point, or mount a snapshot
		 * through actionPerformedForMounting.
		 */
		public void actionPerformed(ActionEvent evt ) {
			
			
			SNRVolume clickedVolume = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
			
			if (clickedVolume == null) {
				return;
			} 
			
			// An unmounted source volume is offered a mount point first
			if (!RVRole.isSnapshotRole(clickedVolume.getRole().getOrdinal()) && !clickedVolume.isMounted()) {
				String message = SnrconfigStringBank.snrconfig_ReplicaBrowseDialog_key36.getI18n();
				String title = StringBank.CONFIRM.getI18n();
				if (Utilities.showYesNoMessage(ReplicaBrowseDialog.this, message, title) == JOptionPane.YES_OPTION) { 
					// The mount point dialog is opened on the volume's first associated host.
					showMountDialog(clickedVolume.getFirstAssociatedHost(), clickedVolume);
					//check if the mount point was successfully added else return
					SNRVolume mountPointSuccessfullyAdded = 
						EnumSNRVolumes.getSNRVolume(getContext(), clickedVolume.getVolumeID());
					// The volume is fetched again from the backend to see whether a mount point
					// was actually added; if it was not, the table is left as it is.
					if (!mountPointSuccessfullyAdded.isMounted()) {
						return;
					}
					loadReplicationVolumes();
					return;
				} else {
					return;
				}
			}
			// Reached for snapshot roles, and for non-snapshot volumes that are already mounted.
			actionPerformedForMounting(evt);
		}		               		
	
		/**
		 * Opens the volume configuration dialog straight on its add-mount-point step, with this
		 * dialog as owner.
		 */
		private void showMountDialog(SNRHost host, SNRVolume volume)
		{
			ReplicaBrowseDialog owner = ReplicaBrowseDialog.this;
			VolumeConfigDialog dlg = new VolumeConfigDialog(owner, false, host,
                volume, true, true);
    
			dlg.showAddMountPoint();
		}
	
		/**
		 * Mounts the destination snapshot of the single selected volume on the
		 * host chosen in the mount dialog.
		 */
		private void actionPerformedForMounting(ActionEvent evt)
		{
			// The volume is read again from the selection rather than passed in from
			// actionPerformed.
			SNRVolume clickedVolume = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
	
			if (clickedVolume == null) {
				return;
			}

			// The mount dialog is filled from the destination volume, which by default is the row
			// volume itself, and its first host is the one preselected.
			SNRVolume vol = getDestinationSNRVolume(clickedVolume);
			final SNRHost snrh = vol.getFirstAssociatedHost();
			final String volumeName = vol.getDisplayText2();
	
			String title = StringBank.MOUNT_SNAPSHOT_1.getI18n();
	
			ArrayList hosts = new ArrayList();
			setBusy();
			// The host list comes from the regular host cache; the busy cursor covers only this
			// fetch.
			SNRHostsCache.getRegularCache(getContext()).getSNRHosts(hosts);
			resetBusy();
			MountSnapshotDialog mountDialog = new MountSnapshotDialog(ReplicaBrowseDialog.this, title, volumeName,
					hosts, snrh, false);
			mountDialog.setVisible(true);
			MountSnapshotDialog.MountSnapshotInputData inputData = mountDialog.getInputData();

			// A null result means the mount dialog was cancelled, and nothing is sent.
			if (inputData == null) {
				return;
			}
			final String appName = vol.getEchoviewApplianceId().getName();
			final String mountPath = inputData.mountPoint;
			final int clientId = inputData.hostId;
			final int volId = vol.getVolumeID();
			final int unixTime = inputData.unixTime;
			// The mount command is sent with the appliance name, mount path, chosen host ID,
			// volume ID and the time chosen in the dialog, and the table is reloaded afterwards on
			// a new thread.
			Thread thread = new Thread() {
				public void run() {
					setBusy();		
					EchoviewMountMsg.sendCommand(getContext(),appName, mountPath, clientId, volId, volumeName, false, unixTime);
					resetBusy();
					ReplicaBrowseDialog.this.loadReplicationVolumes();
				}
			};
			thread.start();
		}

		public void valueChanged(ListSelectionEvent evt)
		{
			setEnabledState();
		}
	
		/**
		 * Requires exactly one selected Echoview QR volume; snapshot roles must also be activated
		 * and not active, while other roles only need to be not active.
		 */
		private void setEnabledState() {
	        boolean enableFlag = false;
	         if(_repVolList.getSelectedRowCount() == 1) {
	             SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
	             if(vol != null) {
	            	 
	            	 if(RVRole.isSnapshotRole(vol.getRole().getOrdinal()))
	     			{
	            		 enableFlag = vol.isEchoviewQrVolume() && vol.isSnapshotActivated() && !vol.isSnapshotActive();
	     			}
	     			else
	     			{
	     				enableFlag = vol.isEchoviewQrVolume() && !vol.isSnapshotActive();
	     			}
	                
	             }
	         }
	         setEnabled(enableFlag);
	    }
	}

	/**
	 * Unmounts the destination volume of an Echoview selection after a warning prompt, then
	 * reloads the table.
	 */
	private class UnmountEchoviewSnapshotAction extends AbstractAction
		implements ListSelectionListener
	{
		public UnmountEchoviewSnapshotAction()
		{
			super(SnrconfigStringBank.Unmount_Echoview_Snapshot.getI18n());			
			setEnabled(false);
		}

		
		public void actionPerformed(ActionEvent evt ) {

			SNRVolume clickedVol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
			if (clickedVol == null) {
				return;
			}
			
			SNRVolume vol = getDestinationSNRVolume(clickedVol);
			final String volumeName = vol.getDisplayText2();
		
			// The volume name is put into the localized prompt text, which is shown as a warning.
			String message = MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicaBrowseDialog_key27.getI18n(), volumeName); 
			String title = SnrconfigStringBank.Confirm_Unmount_Operation.getI18n();
			if (Utilities.showYesNoMessage(ReplicaBrowseDialog.this, message, title, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {

				
				final SNRHost snrh = vol.getFirstAssociatedHost();			
				final String appName = vol.getEchoviewApplianceId().getName();
				// A volume with no associated host sends client ID 0.
				final int clientId = (snrh == null) ? 0 : snrh.getClientID() ;
				final int volId = vol.getVolumeID();
											
				// The unmount command and the reload that follows run on a new thread so the
				// dialog stays responsive.
				Thread thread = new Thread() {
					public void run() {
						setBusy();
						EchoviewUnmountMsg.sendCommand(getContext(),appName, clientId, volId, volumeName); 
						resetBusy();
						ReplicaBrowseDialog.this.loadReplicationVolumes();
					}
				};
				thread.start();
			
			} else {
				return;
			}				
		}               		

		public void valueChanged(ListSelectionEvent evt)
		{
			setEnabledState();
		}
	
		/**
		 * Enabled for a single Echoview QR volume that is activated and active, which matches the
		 * mount action's not-active test for snapshots.
		 */
		private void setEnabledState() {
			boolean enableFlag = false;	
		    if(_repVolList.getSelectedRowCount() == 1) {
		    	SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
		        if(vol != null) {
	                enableFlag = vol.isEchoviewQrVolume() && vol.isSnapshotActivated() && vol.isSnapshotActive();
		            
		        }
		    }
	        setEnabled(enableFlag);
	    }
	}


	/**
	 * Submits a rollback task for an Echoview volume using the options the user picks in the
	 * rollback dialog.
	 */
	private class RollbackRecoveryAction extends AbstractAction
		implements ListSelectionListener, CommCellAware
	{
		/**
		 * Holds the context given at construction and passed on to HostToOSMap, so the action
		 * works with the same context as the dialog.
		 */
		private IContext context;
		

		@Override
		public IContext getContext() {
			return context;
		}
		
		public RollbackRecoveryAction(IContext context)
		{
			super(SnrconfigStringBank.Rollback.getI18n());
			this.context = context;
			setEnabled(false);
		}

		/**
		 * The source of the rollback is the destination volume of the clicked row, and its first
		 * host gives the source client ID.
		 */
		public void actionPerformed(ActionEvent evt)
		{
			SNRVolume clickedVolume = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
			if (clickedVolume == null) {
				return;
			}
			
			SNRVolume mountedSnapshotVolume = getDestinationSNRVolume(clickedVolume);
			String title = SnrconfigStringBank.Rollback_Echoview_Snapshot.getI18n();

			RollbackOptionsDialog rollbackOptionsDialog = new RollbackOptionsDialog(ReplicaBrowseDialog.this,
					title, mountedSnapshotVolume, false);

			rollbackOptionsDialog.setVisible(true);
			// A null result means the user cancelled, and no task is submitted.
			RollbackOptionsDialog.RollbackOptionsInputData inputData = rollbackOptionsDialog.getInputData();
			if (inputData == null) {
				return;
			}

			final int clientId = mountedSnapshotVolume.getFirstAssociatedHost().getClientID();
			final int sourceVolId = mountedSnapshotVolume.getVolumeID();

			// The agent type is decided by the original primary volume's host, not by the host of
			// the snapshot being rolled back.
			SNRVolume origSrcVol = getPrimarySNRVolume(clickedVolume);
			SNRHost origSrcHost = origSrcVol.getFirstAssociatedHost();
			int srcHostClientId = origSrcHost.getClientID(); 
			// app type of the agent on the source host, depending on its OS
			final int appTypeId;
			// These are the same two type IDs that other actions in this class use to find the
			// replication agent node under a client.
			if (HostToOSMap.isUnixOs(getContext(), srcHostClientId)) {
				appTypeId = 50;
			} else {
				appTypeId = 47;
			}


			final String sourceVolumeName = mountedSnapshotVolume.getDisplayText2();

			SNRVolume destinationRecoveryVolume  =inputData.destVolume;
			final boolean diffMode = inputData.diffMode;
			final boolean keepOnline= inputData.keepOnline;
			int destVolId = 0, destHostClientId = 0;
			String destVolumeName = "";

			// In differential mode any destination picked in the dialog is ignored, leaving volume
			// ID 0 and an empty name.
			if (!diffMode) {
				if (destinationRecoveryVolume != null) {
					destVolId = destinationRecoveryVolume.getVolumeID();
					destHostClientId = destinationRecoveryVolume.getFirstAssociatedHost().getClientID();
					destVolumeName = destinationRecoveryVolume.getDisplayText2();
				}				
			}
			// With no destination host, including every differential-mode case, the task targets
			// the source client; for example, in diffMode the destination client becomes clientId.
			if (destHostClientId == 0) {
				destHostClientId = clientId;
			}
					
			// Copied into final locals so the anonymous thread below can read them.
			final int destVId = destVolId;
			final int destHostClientId2 = destHostClientId;
			final String destVolumeName2 = destVolumeName;

			Thread thread = new Thread() {
				public void run() {
					ReplicationRollbackTaskItem rollbackTask = new ReplicationRollbackTaskItem();
					rollbackTask.setSourceClientId(clientId);
					rollbackTask.setDestClientId(destHostClientId2);
					rollbackTask.setAppTypeId(appTypeId);
					rollbackTask.setSourceVolItem(new IdNameItem(sourceVolId, sourceVolumeName));
					rollbackTask.setDestVolItem(new IdNameItem(destVId, destVolumeName2));
					rollbackTask.setEchoviewApplianceName("");
					rollbackTask.setDiffMode(diffMode);
					rollbackTask.setKeepOnline(keepOnline);

					// Rollbacks started here always have point-in-time mount off, time 0 and an
					// empty appliance name, and the table is not reloaded afterwards.
					rollbackTask.setPitMount(false);
					rollbackTask.setUnixTime(0);
					rollbackTask.submitTask();
				}
			};
			thread.start();
		}

		public void valueChanged(ListSelectionEvent evt)
		{			
			setEnabledState();
		}


		/**
		 * Enabled for any single selected Echoview QR volume, without checking mount or activation
		 * state.
		 */
		private void setEnabledState() {
			boolean enableFlag = false;
			if(_repVolList.getSelectedRowCount() == 1) {
				SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
				if(vol != null) {
					enableFlag = vol.isEchoviewQrVolume();
				}
			}
			setEnabled(enableFlag);
		}
	}
	
	/**
	 * Backs up the snapshot of the selected QR volume to tape
	 */
	private class BackupSnapshotToTapeAction extends ActionInNewThread implements ListSelectionListener {
		/** Constructor */
		public BackupSnapshotToTapeAction() {
			// Inherits its threading from ActionInNewThread, which calls
			// actionPerformedInNewThread.
			super(SnrconfigStringBank.Backup_Snapshot_To_Tape.getI18n());
		}

		/** Enables the action when exactly one volume is selected */
		public void valueChanged(ListSelectionEvent evt) {
			// Any single non-null selection enables tape backup; no volume kind is checked here.
			boolean enableFlag = false;

			if (_repVolList.getSelectedRowCount() == 1) {
				SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
				if(vol != null) {
					getDestinationSNRVolume(vol);
					enableFlag = true;
				}
			}

			setEnabled(enableFlag);
		}

		// Holds the clientnode & replappnode for the volume selected while performing backup
		private ClientNode primaryClientNode; 
		/**
		 * Both fields are set again by initClientAndApptypeNode on each run, and actualAction
		 * stops if either is still null.
		 */
		private ReplicationApplicationNode replAppNode; 
		
		/** Action taken */
		public void actionPerformedInNewThread(ActionEvent evt) {
			// Exceptions from the whole sequence are caught and printed, so the busy cursor is
			// always reset.
			setBusy();
			try {
				actualAction();
			} catch (Exception e) {
				e.printStackTrace();
			}
			resetBusy();
		}

		/** Actual actions taken */
		private void actualAction() {
			// Steps run in this order: find the client and agent nodes, ask the backend for a
			// backup set and its subclient, tag the subclient with the QR volume, then open the
			// backup dialog.
			SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());			
			initClientAndApptypeNode(vol);
			if(primaryClientNode == null || replAppNode == null) {
				return;
			}
			SubClientNode subclientNode = sendRequestToBackendForNASSubclientNode(vol);
			if(subclientNode == null) {
				return;
			}
			// Tags the subclient with the replication volume ID before the backup starts.
			subclientNode.setReplicationVolumeId(vol.getReplicationVolumeID());
			executeBackupAction(subclientNode);
		}

		// Call the backup action to display the backup option dialog.
		private void executeBackupAction(SubClientNode subclientNode) {
			// Triggers the subclient node's own Backup menu entry, looked up by its localized
			// label.
			subclientNode.menuAction(StringBank.BACKUP.getI18n());
		}
		
		/** This also sets up the clientNode */
		private void initClientAndApptypeNode(SNRVolume vol) {
			// Both nodes are cleared first, so a failure in any step leaves them null rather than
			// holding the previous run's nodes.
			primaryClientNode = null;
			replAppNode = null;
			int clientId = 0;
			// A client supplied by the subclass wins; otherwise the host of the primary volume is
			// used, and a volume with no host is logged and stops here.
			if (getClient() != null) {
				clientId = getClient().getClientID();
			} else {
				SNRVolume primavol = getPrimarySNRVolume(vol);
				SNRHost snrh = primavol.getFirstAssociatedHost();
				if(snrh == null) {
					Logger.instance().println(new Object[]{ "Error: Host not found for SNR Volume ID = "+
						primavol.getVolumeID()});
					return;
				} 
				clientId = snrh.getClientID();
			}
			// The client node is looked up under the global clients tree node by client ID.
			ClientsNode csnode = ClientsNode.instance(getContext());
			primaryClientNode = (ClientNode)csnode.getChildOfId(clientId);
			if(primaryClientNode == null) {
				Logger.instance().println(new Object[]{ "Error: Client not found, client Id=" + clientId });
				return;
			}
			primaryClientNode.populate();
			// The client's children are populated first, then the agent node is looked up under
			// type 47 and, failing that, 50.
			replAppNode = (ReplicationApplicationNode)primaryClientNode.getChildOfId(47);
			if (replAppNode == null)
				replAppNode = (ReplicationApplicationNode)primaryClientNode.getChildOfId(50);
			if(replAppNode == null) {
				Logger.instance().println(new Object[]{ "Error: QR Agent node not found under client = " + primaryClientNode.getName() });
				return;			}
		}

		/** 
		 * Asks the CommServ to create a backup set for the selected QR volume
		 * and returns the node of its subclient.
		 */
		private SubClientNode sendRequestToBackendForNASSubclientNode(SNRVolume srcVolume) {
			// The request names the client, the agent type and the QR volume, all taken from the
			// nodes found in initClientAndApptypeNode.
			CreateBackupsetForQRBackupToTapeReq req = new CreateBackupsetForQRBackupToTapeReq();
			req.setClientId(primaryClientNode.getId());
			req.setAppTypeId(replAppNode.getId());
			req.setQrVolumeId(srcVolume.getReplicationVolumeID());

			XMLServerObject xmlObj = XMLServerObject.getInstance(getContext());
			// Errors are handled and reported by sendRequestAndHandleError; any reply that is not
			// the expected response type, null included, makes this return null.
			Object retValue = xmlObj.sendRequestAndHandleError(req, ReplicaBrowseDialog.this, null);
			if(!(retValue instanceof CreateBackupsetForQRBackupToTapeResp)) {
				return null;
			} else {
				CreateBackupsetForQRBackupToTapeResp resp =(CreateBackupsetForQRBackupToTapeResp)retValue;

				// The response's client, type, backup set and subclient IDs are combined into an
				// entity used to find the matching tree node.
				CvEntity entity = new CvEntity(getContext(), resp.getClientId(),
						resp.getAppTypeId(), 0, resp.getBackupSetId(),
						resp.getSubclientId());
				ClientsNode clientsNode = ClientsNode.instance(getContext());
				SubClientNode node = (SubClientNode) clientsNode.getTreeNodeOfAppIdItem(entity);
				// A missing node is only reported on stderr, and the null is returned, which makes
				// actualAction stop.
				if(node == null) {
					System.err.println("ERROR: Subclient node could not be found for AppIdItem="+entity);
				}
				return node;
			}
		}
	}

	/**
	 * Opens a file browser on a NAS replication volume by building a temporary browse tree under
	 * the client's root node.
	 */
	private class NasFileRecoveryAction extends AbstractAction
		implements ListSelectionListener 
	{
		public NasFileRecoveryAction() {
			super(SnrconfigStringBank.Browse_Files.getI18n());
		}
		
		/**
		 * The busy cursor is reset on every early return, and again just before the browser dialog
		 * opens.
		 */
		public void actionPerformed(ActionEvent evt) {
			setBusy();
			SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
			SNRVolume primavol = getPrimarySNRVolume(vol);
			SNRHost snrh = null;
			// A host of the primary volume that matches the subclass's client is preferred;
			// otherwise, or when there is none, its first host is used.
			if (getClient() != null) { 
				snrh = primavol.getAssociatedHostWithId(getClient().getClientID());
			}
			if (snrh == null) {
				snrh = primavol.getFirstAssociatedHost();
			}
			if(snrh == null) {
				Logger.instance().println(new Object[]{ "Error: Host not found for SNR Volume ID = "+
					primavol.getVolumeID()});
				resetBusy();
				return;
			} 
			int clientId = snrh.getClientID();
			ClientsNode csnode = ClientsNode.instance(getContext());
			ClientNode clientNode = (ClientNode)csnode.getChildOfId(clientId);
			if(clientNode == null) {
				Logger.instance().println(new Object[]{ "Error: Client not found, client Id=" + clientId + ", name=" + snrh.getName() });
				resetBusy();
				return;
			}
			// A new client root node is built and populated for each browse rather than reusing an
			// existing one.
			ClientRootNode2 rootNode = new ClientRootNode2(clientNode, 0, 0, false, false, false, false, 0);
			rootNode.populateClientRootNode2();
			clientNode.populate();
			// Looks up the replication agent node under type 47 and then 50, the same way the tape
			// backup action does.
			ReplicationApplicationNode replAppNode = (ReplicationApplicationNode)clientNode.getChildOfId(47);
			if (replAppNode == null)
				replAppNode = (ReplicationApplicationNode)clientNode.getChildOfId(50);
			if(replAppNode == null) {
				Logger.instance().println(new Object[]{ "Error: QR Agent node not found under client = " + clientNode.getName() });
				resetBusy();
				return;
			}

			// The browse tree is root, then agent type node, then a NAS volume node that carries
			// the row volume, its primary volume and its destination volume.
			QrBrowseAppTypeNode qrBrowseAppTypeNode = new QrBrowseAppTypeNode(replAppNode);
			rootNode.add(qrBrowseAppTypeNode);
			SNRVolume rvol = getDestinationSNRVolume(vol);
			// The OSSV flag comes from the volume's replication policy through isOssv.
			QrBrowseNasVolumeNode qrBrowseNasVolumeNode = new QrBrowseNasVolumeNode(getContext(), vol, primavol, rvol);
			qrBrowseNasVolumeNode.setOssv(isOssv(vol));			
			qrBrowseAppTypeNode.add(qrBrowseNasVolumeNode);
			// Browsing uses the CommServe time zone and no date range.
			TimeZone browseTimeZone = Application.commServerTimeZone;
			GregorianCalendar date1 = null;
			GregorianCalendar date2 = null;
			resetBusy();
			DataBrowserDialog dlg = new DataBrowserDialog(ReplicaBrowseDialog.this, 
					DataBrowserDialog.DEFAULT_TITLE, qrBrowseAppTypeNode, date1, date2, 
						browseTimeZone);
			dlg.setVisible(true);
		}

		/**
		 * Enabled only for a single row whose destination volume is a Snapvault secondary volume.
		 */
		public void valueChanged(ListSelectionEvent vt) {
			boolean enableFlag = false;

			if (_repVolList.getSelectedRowCount() == 1) {
				SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
				if(vol != null) {
					SNRVolume rvol = getDestinationSNRVolume(vol); 
					if(rvol.isSnapvaultSecondaryVolume())
						enableFlag = true;
				}
			}

			setEnabled(enableFlag);
		}
	}

	/**
	 * Imports a transportable VSS shadow: it fetches the snapshot's source volumes, gathers
	 * options in a dialog, sends the import command, and then refreshes.
	 */
	private class ImportVSSShadowAction extends AbstractAction
		implements ListSelectionListener, CommCellAware
	{
		private IContext context;

		@Override
		public IContext getContext() {
			return context;
		}
		
		public ImportVSSShadowAction(IContext context) {
			super(SnrconfigStringBank.Import_VSS_Shadow.getI18n());	
			this.context = context;
			setEnabled(false);
		}

		/**
		 * The whole import, including its dialog, runs on a new thread started from the event
		 * thread.
		 */
		public void actionPerformed(final ActionEvent e ) {
			Thread t = new Thread() {
				public void run() {
					actionPerformedInNewThread(e);
				}
			};
			t.start();			
		}
		
		public void actionPerformedInNewThread(ActionEvent evt ) {
			SNRVolume clickedVolume = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());			
			if (clickedVolume == null) {
				return;
			}
			
			// Source volumes are requested with the string ID of the destination volume; on
			// failure the import stops without a message from this code.
			SNRVolume vol = getDestinationSNRVolume(clickedVolume);
			String volId = vol.getID(); 
			List srcVols = new ArrayList();
			setBusy();
			boolean success = GetSourceVolumesForVssSnapMsg.send(getContext(), volId, srcVols);
			resetBusy();
			if (!success) {
				return;
			}
			
			String vssSnr = vol.getDisplayText2();
			ArrayList qraHosts = new ArrayList();
			QrUtilities.getQraWithVssSnrHosts(ReplicaBrowseDialog.this,qraHosts, getContext());			

			List srcDestData = new ArrayList();
			// Each entry is a two-element array holding the source volume ID and its destination
			// volume ID.
			for (Iterator it = srcVols.iterator(); it.hasNext(); ) {
				int [] volIds = (int[])it.next();
				int srcVolId = volIds[0];
				int srcDestVolId = volIds[1];				
				SNRVolume svol = EnumSNRVolumes.getSNRVolume(getContext(), srcVolId);
				// A source volume is described by its first mount point path, or by its display
				// text when it has no mount point.
				String mp = svol.getFirstMountPointPath();
				if (mp == null || mp.length() == 0) {
					mp = svol.getDisplayText2();
				}
				ImportVssShadowData.SrcDestData sdd = new ImportVssShadowData.SrcDestData();
				sdd.srcVol = svol;
				sdd.destVolId = srcDestVolId;
				sdd.srcVolDesc = mp;
				// Destination mount points start out empty in each entry.
				sdd.destMountPoint = "";
				srcDestData.add(sdd);
			}
			
			// The data object marks the call as coming from this browse dialog and carries the
			// snapshot name, the hosts able to run the import and the source/destination entries.
			ImportVssShadowData data = new ImportVssShadowData();
			data.calledFromBrowse = true;
			data.snapshot = vssSnr;
			data.hostsList = qraHosts;
			data.srcDestDataList = srcDestData;
			
			String msg = SnrconfigStringBank.Import_Snapshot.getI18n();			
			ImportVssShadowDialog importSnapshotDialog =
				new ImportVssShadowDialog(getContext(), ReplicaBrowseDialog.this, msg, data);
			importSnapshotDialog.setVisible(true);			
			// After the dialog closes with OK, the options it wrote back into data are sent
			// together with the production host and the job ID of the clicked volume.
			if(importSnapshotDialog.isOkClicked()){				
				byte[] volArr = data.getSrcDestArray();
				boolean clearReadOnly = data.clearReadOnly;
				// The execution host is whatever the dialog stored in data.executionHost.
				IdNameItem qraHost = new IdNameItem(data.executionHost.getClientID(), data.executionHost.getName());
				SNRVolume pvol = getPrimarySNRVolume(clickedVolume);
				SNRHost snrh = pvol.getFirstAssociatedHost();

				IdNameItem prodHost = new IdNameItem(
						snrh.getClientID(), snrh.getName());
				long cmJobId = clickedVolume.getJobId();					
				setBusy();				
				ImportVssSnapshotCommand.send(getContext(), 
						volArr, clearReadOnly, qraHost, prodHost, cmJobId, data.snapShotWritable);
				// Volumes are reloaded first and the destination cache cleared afterwards, so the
				// next destination lookup fetches fresh data.
				ReplicaBrowseDialog.this.loadReplicationVolumes();
				ReplicaBrowseDialog.this.clearDestinationVolumesMap();
				resetBusy();
			}
		}               		
		
		public void valueChanged(ListSelectionEvent evt)
		{
			setEnabledState();
		}

		/**
		 * Enabled only for a single transportable shadow whose destination has not been imported
		 * yet.
		 */
		private void setEnabledState() {
			boolean enableFlag = false;	
	        

		    if(_repVolList.getSelectedRowCount() == 1) {
		    	SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
		        if(vol != null) {
		        	 enableFlag = exposeImportShadowMenu(vol);
		        }
		    }
	        setEnabled(enableFlag);
	    }
	}
					
	/**
	 * Picks and shows the right popup menu for the current selection when the mouse event is a
	 * popup trigger.
	 */
	private class VolTablePopupMenuHandler extends MouseAdapter
    {
        /**
         * Both press and release are checked because platforms differ on which of the two is the
         * popup trigger.
         */
        public void mousePressed(MouseEvent e)
        {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
            showPopup(e);
        }

        public void showPopup(MouseEvent e)
        {
            if(!e.isPopupTrigger()) {
                return;
            }
			
            JPopupMenu popup = null;
            // The count comes from the inner table; with none selected no menu is shown.
            int numSelRows = _repVolList.getTable().getSelectedRowCount();
            if(numSelRows < 1) {
                return;
            } else if(numSelRows == 1)
            {
                SNRVolume vol = _repvolModel.getVolume(_repVolList.getUnsortedSelectedRow());
                // Echoview volumes are tested before NAS volumes, so an Echoview volume that also
                // counts as NAS gets an Echoview menu.
                if (vol.isEchoviewQrVolume()) {
                	if(RVRole.isSnapshotRole(vol.getRole().getOrdinal())) {
                		popup = getMenuForEchoviewSnapshotSingleSelection();
                	} else {
                		popup = getMenuForEchoviewQRVolumeSingleSelection();
                	}
                } else if(isNasReplicationVolume(vol)) {
                       popup = getMenuForNasSelection();
                       getPrimarySNRVolume(vol);
                       vol.getQrSnapEngineType();
                    } else {
                        popup = ReplicaBrowseDialog.this.getMenuForSingleSelection();
                    }
			} else
            {
                // Multi-row selections always get the multiple-selection menu, which may be null.
                popup = ReplicaBrowseDialog.this.getMenuForMultipleSelection();
            }
 
            // Each menu getter builds a new menu, so the item states come from the last selection
            // events.
            if(popup != null) { 
                popup.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
	
	/**
	 * By default a volume is its own destination; subclasses can override this, and most actions
	 * and checks in this class go through it.
	 */
	protected SNRVolume getDestinationSNRVolume(SNRVolume vol) {
		return vol;
	}
	
	
	/**
	 * Primary volumes are cached by replication volume ID; on a miss the volume is fetched by its
	 * primary volume ID.
	 */
	protected SNRVolume getPrimarySNRVolume(SNRVolume vol) {
		int qrPolicyId = vol.getReplicationVolumeID();
		SNRVolume snvol = (SNRVolume)_primaryVolumesMap.get(new Integer(qrPolicyId));
		if (snvol == null) {
			int volId = vol.getPrimaryVolumeID();
			snvol = EnumSNRVolumes.getSNRVolume(getContext(), volId);
			// A failed lookup is not cached, so the next call for the same volume asks the backend
			// again.
			if(snvol != null) {
				_primaryVolumesMap.put(new Integer(qrPolicyId), snvol);
			}
		}
		
		return snvol;
		
	}
	
	
	/**
	 * Empties the destination volume cache; the VSS import calls it after reloading.
	 */
	protected void clearDestinationVolumesMap() {
		_destinationVolumesMap.clear();
	}

	/**
	 * Empties the primary volume cache so that later lookups fetch from the backend again.
	 */
	protected void clearPrimaryVolumesMap() {
		_primaryVolumesMap.clear();
	}

	/**
	 * Policies are cached by replication volume ID but fetched by policy ID, so two volumes of the
	 * same policy each get their own cache entry.
	 */
	protected ReplicationPolicy getQrPolicyForReplicationVolume(SNRVolume vol) {
		int qrPolicyId = vol.getReplicationVolumeID();
		ReplicationPolicy qrPol = (ReplicationPolicy)_qrPoliciesMap.get(new Integer(qrPolicyId));

		// Only non-null policies are cached, so a missing policy is looked up again on every call.
		if(qrPol == null) {
			IdNameItem appInfo = vol.getReplicationPolicyID();
			qrPol = ReplicationPolicyMgr.getInstance(getContext())
							.getReplicationPolicy(appInfo.getId());
			if(qrPol != null) {
				_qrPoliciesMap.put(new Integer(qrPolicyId), qrPol);
			}
		}
		return qrPol;
	}


	/**
	 * True when the volume's replication policy uses the VSS shadow copy snap engine.
	 */
	protected boolean isVssSnapshot(SNRVolume volume) {
		ReplicationPolicy qrPol = getQrPolicyForReplicationVolume(volume);
		if (qrPol.usesVssShadowCopySnapEngine()) {
			return true;
		} else {
			return false;
		}

	}


	/**
	 * True when the volume's replication policy uses the OSSV copy manager; the NAS browse action
	 * uses this to set its OSSV flag.
	 */
	protected boolean isOssv(SNRVolume volume)
	{
		ReplicationPolicy qrPol = getQrPolicyForReplicationVolume(volume);

		if (qrPol.usesOssvCopyManager()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A volume counts as NAS when it is itself a NAS snapshot or local volume, or when its
	 * destination volume is a Snapvault secondary volume.
	 */
	protected boolean isNasReplicationVolume(SNRVolume vol) {
		
		if (vol.isNasSnapshotOrLocalVolume()) {
			return true;
		}
		
		SNRVolume dvol = getDestinationSNRVolume(vol);
		if (dvol.isSnapvaultSecondaryVolume()) {
			return true;
		} else {
			return false;
		}

	}
	
	protected boolean isGenericEnablerSnapshot(SNRVolume vol)
	{
		// snap engine type 6 is the generic enabler
		if(vol.getQrSnapEngineType() == 6)
			return true;
		return false;
	}
	/**
	 * True for a transportable shadow whose destination has not yet been imported; such volumes
	 * get the import action, a different delete prompt, and no copyback.
	 */
	private boolean exposeImportShadowMenu(SNRVolume vol) {
		return vol.isTransportableShadow() && !getDestinationSNRVolume(vol).isImportedShadow();
	}

	/**
	 * True for a volume in a destination snapshot role whose volume type is local or unknown;
	 * recovery is disabled for these.
	 */
	private boolean isMultipleDestinationSnapshotOfLocalType(SNRVolume vol) {
		boolean isDestinationSnapshot = RVRole.isDestinationSnapshotRole(vol.getRole().getOrdinal());
		boolean isLocalVolume = vol.isLocalVolume();
		boolean isVolumeTypeUnknown = vol.isVolumeTypeUnknown();
		boolean isMultipleDestinationSnapshotOfLocalType = isDestinationSnapshot && (isLocalVolume || isVolumeTypeUnknown);
		return isMultipleDestinationSnapshotOfLocalType;
	}
	
	/**
	 * Application ID that subclasses supply; copyback jobs are submitted with it.
	 */
	public abstract int getQrAppId();

	/**
	 * Keeps the lists of all the replication volume data and all the string tables
	 * for various other volumes (for e.g. the source volumes and all).
	 */
	protected void setAllReplicationVolumes(List allVols, List apps, List sourceVols)
	{
		// Both sets of lists are cleared and refilled, so the caller's own lists can be reused or
		// changed afterwards without touching the cached rows.
		allReplicationVolumes.clear();
		allApplications.clear();
		allSourceVolumes.clear();
		
		allReplicationVolumes.addAll(allVols);
		allApplications.addAll(apps);
		allSourceVolumes.addAll(sourceVols);
		System.out.println("all vols size="+allVols.size());
	}

	/**
	 * Stores the filtered lists of all the replication volume data and all the
	 * string tables for various other volumes (for e.g. the source volumes and all).
	 */
	protected void setFilteredReplicationVolumes(List filtVols, List apps, List sourceVols) {
		// Filled the same way as setAllReplicationVolumes; the three lists must have equal length
		// and matching order.
		filteredReplicationVolumes.clear();
		filteredApplications.clear();
		filteredSourceVolumes.clear();

		filteredReplicationVolumes.addAll(filtVols);
		filteredApplications.addAll(apps);
		filteredSourceVolumes.addAll(sourceVols);
		System.out.println("filtered vols size="+filtVols.size());
	}

	/**
	 * Used by updateTableModelWithVolumes() to get the data for the replication
	 * volumes depending on whether the hide source snapshots option is selected or not.
	 */
	protected List getReplicationVolumesForTable() {
		// Copies are returned, so the table model cannot change the cached lists; which set is
		// used depends on the checkbox at the moment of the call.
		if (uiHideSourceSnaps.isSelected()) {
			return new ArrayList(filteredReplicationVolumes);			
		} else {
			return new ArrayList(allReplicationVolumes);			
		}
	}

	/**
	 * Same choice as getReplicationVolumesForTable, so the returned lists stay aligned row for
	 * row.
	 */
	protected List getApplicationsForTable() {
		if (uiHideSourceSnaps.isSelected()) {
			return new ArrayList(filteredApplications);			
		} else {
			return new ArrayList(allApplications);			
		}
	}

	
	/**
	 * Same choice as getReplicationVolumesForTable, so the returned lists stay aligned row for
	 * row.
	 */
	protected List getSourceVolumesForTable() {
		if (uiHideSourceSnaps.isSelected()) {
			return new ArrayList(filteredSourceVolumes);			
		} else {
			return new ArrayList(allSourceVolumes);			
		}
	}

	/**
	 * Filters out the source snapshots from the list of replication volumes,
	 * removing the matching entries of the other two lists as well.
	 */
	protected void filterSourceSnaps(List cloneReplicationVolumes, List cloneApplications, List cloneSourceVolumes) {
		// Walks the three lists in step and changes them in place; if the application or source
		// list is shorter, next() throws NoSuchElementException.
		for (Iterator it = cloneReplicationVolumes.iterator(), app = cloneApplications.iterator(), 
				src = cloneSourceVolumes.iterator(); it.hasNext(); ) {
			SNRVolume vol = (SNRVolume)it.next();
			app.next();
			src.next();

			// A QSnap or Snapvault source snapshot removes entry i from all three lists; for
			// example, volumes [A, Bsrc, C] become [A, C], and entry 1 also goes from the other
			// two lists.
			if (vol.isQSnapSourceSnap() || vol.isSnapvaultSourceSnap()) {
				it.remove();
				app.remove();
				src.remove();				
			}

		}
	}

	/**
	 * Updates the table with the current volumes, showing an error message
	 * first if loading them failed.
	 */
	protected void updateTableModelWithVolumes(boolean success) {
		// On failure the error is shown, but the table is still refreshed from whatever lists are
		// cached.
		if (!success) {
			Utilities.showErrorMessage(
				ReplicaBrowseDialog.this, SnrconfigStringBank.Unable_to_load_QR_volumes6.getI18n());
		}
		setBusy();
		// Sort settings are saved before the rows are replaced and applied again afterwards, so a
		// refresh keeps the user's sort order.
		saveSortInfo();
		_repvolModel.updateTableRows(getReplicationVolumesForTable(),
			getApplicationsForTable(), getSourceVolumesForTable());
		restoreSortInfo();
		resetBusy();
	}

	/**
	 * Enables the Recovery submenu only when at least one row is selected and none of them is a
	 * transportable shadow that has not been imported.
	 */
	public void valueChanged(ListSelectionEvent arg0) {
		int[] rows = getSelectedRows();
		boolean enableFlag = rows.length > 0;
		if(enableFlag)
		{
			SNRVolume vol = null;

			for(int ctr = rows.length - 1; ctr >=0; --ctr)
			{
				vol = _repvolModel.getVolume(rows[ctr]);
				// This tests the row volume itself, whereas exposeImportShadowMenu tests its
				// destination volume.
				if (vol.isTransportableShadow() && !vol.isImportedShadow()) {
					enableFlag = false;
					break;
				}
				
			}
		}
		// It only affects the submenu of the most recently built popup, and does nothing before
		// any popup has been shown.
		if(recoverySubMenu != null ){
			recoverySubMenu.setEnabled(enableFlag);
		}			 	
	}
	
	/**
	 * Starts checked, so the table shows the filtered lists by default; the field is set before
	 * the constructor body runs, which initDisplay relies on.
	 */
	protected JCheckBox uiHideSourceSnaps = new JCheckBox(HIDE_SOURCE_SNAPS, true);

	/**
	 * Returns the context passed to the constructor, which the dialog's backend calls and cache
	 * lookups use.
	 */
	@Override
	public IContext getContext() {
		return context;
	}

}
