/*
 * Collects Oracle restore options for one client and instance into an OracleRstTask, then submits
 * it at once, passes it to a schedule dialog, saves it as a script, or asks the backend for an
 * RMAN script preview. The constructor takes the task from the argument, builds the widgets
 * (initG), loads their state from the task (init), then starts a background browse of the database
 * tree and a status query for the destination instance. Checkbox and combo item events keep
 * mutually exclusive options in step and reload the destination client list. updateTask copies
 * widget state and argument values back onto the task, and isUserInputValid gates submission. Two
 * counters track outstanding background work so the parent's busy cursor is cleared only when that
 * work is done.
 */
package telnerex.oldschedule.ida.oracle.restore;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.net.IdIdNameItem;
import telnerex.databrowse.BrowseOptionInterface;
import telnerex.databrowse.TimeCollectDialog;
import telnerex.dialog.PDialog;
import telnerex.dialog.RetypePasswordDialog;
import telnerex.dialog.SqlScheduleDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.PrePostString;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OConfigPanel;
import telnerex.ida.oracle.ODataFile;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OInstanceRootNode;
import telnerex.ida.oracle.ORedirectItem;
import telnerex.ida.oracle.OStatus;
import telnerex.ida.oracle.OTableSpaceNode;
import telnerex.ida.oracle.OracleInstance;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsData;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsHelper;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsPanel;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsPresenter;
import telnerex.ida.oraclerac.OracleRACUtils;
import telnerex.ida.oraclerac.RACInstanceStreamPanel;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GetRestoreClients;
import telnerex.net.IdNameItem;
import telnerex.net.ResponseReturnHandler;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.OracleRstTask;
import telnerex.wizard.RestoreAdditionalField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The panel is its own listener for its buttons, checkboxes, destination combo and catalog
 * password focus. As a BrowseOptionInterface it receives the chosen point in time from
 * TimeCollectDialog through setFromTime and setTimeZone.
 */
public class OracleRestoreOptionsPanel extends AbstractRestoreOptionsPanel implements ActionListener,
		ItemListener, BrowseOptionInterface, FocusListener
{
	public static final String	NO_CATALOG		                   = OracleStringBank.NO_CATALOG
	                                                                       .getI18n();

	/**
	 * The owning dialog, cast from the PDialog passed in; it supplies the title, the tabbed pane,
	 * the extra button row and the busy cursor.
	 */
	private OracleRestoreOptionDialog	parent;

	/**
	 * The task being edited. init reloads it from the argument, and updateTask writes widget state
	 * back into it.
	 */
	private OracleRstTask task = null;
	
	private JCheckBox recoverCb = new JCheckBox(StringBank.RECOVER.getI18n());
	
	private JCheckBox logCb= new JCheckBox(StringBank.RESTORE_ARCHIVE_LOG_1.getI18n());
	
	private JCheckBox controlFileCb= new JCheckBox(StringBank.RESTORE_CONTROL_FILE_1.getI18n());
	
	private JCheckBox uiNoCatalogCb= new JCheckBox(NO_CATALOG);
	
	JCheckBox spFileCb= new JCheckBox(StringBank.RESTORE_SP_FILE_1.getI18n());
	
	private JCheckBox duplicateCb= new JCheckBox(OracleStringBank.Duplicate_DB.getI18n());
	
	private JCheckBox dataCb = new JCheckBox(StringBank.RESTORE_DATA_1.getI18n());
	
	private JSLabel destLb = new JSLabel(StringBank.DESTINATION_CLIENT_2.getI18n());
	
	/**
	 * Sorted model of IdNameItem clients; getDestinationClients clears and refills it on a pool
	 * thread.
	 */
	private SortedComboBoxModel	destModel	= new SortedComboBoxModel();
	
	private SComboBox destCombo	= new SComboBox(destModel);

	/**
	 * Client list cached for duplicate restores; it is valid only while duplicateDB equals the
	 * task's duplicate-to name, ignoring case.
	 */
	private Vector<IdNameItem> duplicateClients;
	
	private String	duplicateDB;

	/**
	 * Client list for ordinary restores, fetched once and kept only if it came back non-empty.
	 */
	private Vector<IdNameItem> destinationClients;
	
	/**
	 * Number of background jobs bracketed by startEnd; the busy cursor is reset only when this
	 * drops back to zero.
	 */
	private int outStandingWait = 0;

	/**
	 * Status query state used by startEnd2: 0 before a query, positive while one runs, -1 once it
	 * has finished.
	 */
	private int outStandingStatus = 0;

	private JButton browseBt = new JButton(StringBank.NEW_BROWSE.getI18n());
	
	private OConfigPanel browsePanel = null;
	
	private JTextField catalogConnectTf1 = new JTextField();
	
	/**
	 * Catalog password field; it is made read-only, so its text comes only from the retype dialog
	 * opened in focusGained.
	 */
	private JPasswordField catalogConnectTf2 = new JPasswordField();
	
	private JTextField catalogConnectTf3 = new JTextField();
	
	private JSLabel catalogConnectLb1 = new JSLabel(OracleStringBank.Catalog_Connect7.getI18n());
	
	private JSLabel catalogConnectLb2  = new JSLabel("/", SwingConstants.CENTER);
	
	private JSLabel catalogConectLb3 = new JSLabel("@", SwingConstants.CENTER);
	
	private JSLabel statusLb = new JSLabel();
	
	private JSLabel streamLb = new JSLabel(OracleStringBank.Number_of_streams_to_use_for_restore7.getI18n());
	
	private JButton refresh = new Utilities.NonDefaultButton(StringBank.REFRESH.getI18n());
	
	/**
	 * Last OStatus read for the destination instance by getStatus; performAction turns it into a
	 * restore warning.
	 */
	private IdNameItem status;
	
	/**
	 * Stream count field; its NumericDocument is built with the bounds 1 and 30, and it starts at
	 * 1.
	 */
	private JNumericTextField streamTf = new JNumericTextField("1",new NumericDocument(1L, 30L));
	
	/**
	 * Created on the first press of the browse button and reused afterwards, since it is set not
	 * to dispose on close.
	 */
	private TimeCollectDialog timeDialog = null;
	
	/**
	 * Toggles on each focus gain of the password field, so the retype dialog opens only on every
	 * other gain; the gain that follows the dialog is swallowed and moves focus to the connect
	 * string field.
	 */
	private boolean ignore;
	
	/**
	 * Last text returned by the retype dialog, passed back to it as the starting value.
	 */
	private String connectString2;
	
	/**
	 * True from initPanel until the first markOldData call, so the first browse marks the task's
	 * saved source paths rather than the panel's current selection.
	 */
	private boolean isInit;
	
	/**
	 * Point in time used for browsing; 0 means the latest view.
	 */
	private int browseTime = 0;
	
	private JSLabel browseLb = new JSLabel();
	
	private DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	
	/**
	 * One-character marker string built in initG and handed to OConfigPanel.
	 */
	private static String RESTORE_SUB = null;

	/**
	 * Created only when the task carries table restore data; otherwise null, and every use checks
	 * for null.
	 */
	private TableRestorePanelManager tableRestorePanelManager = null;

	
	protected final Utilities.DefaultCapableButton scriptPreviewButton = new Utilities.DefaultCapableButton(
			OracleStringBank.Script_Preview.getI18n());

	
	/**
	 * If the task is not restorable the parent dialog is disposed and initPanel is skipped, yet
	 * the table restore manager is still set up afterwards.
	 */
	public OracleRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog parent, boolean isEz) {
		super(arg, isEz);
		task = arg.getOracleRstTask();
		
		this.parent = (OracleRestoreOptionDialog)parent;
		
		if(!task.isRestorable())
        	this.parent.dispose();
	    else 
        {
	        initPanel();
        }
		
		initTableRestorePanelManager();
	}

	/**
	 * Order matters: widgets first, then task values, then isInit set so that browseAction's
	 * markOldData uses the saved source paths, then the status query.
	 */
	protected void initPanel() {
		super.initPanel();
		
		initG();
		
		init();
		
		isInit = true;
		
		browseAction();
		
		getStatus();
	}

	public void init()
	{
		// Takes the task from the argument again, so values come from whatever task the argument
		// holds now.
		task = arg.getOracleRstTask();
		controlFileCb.setSelected(task.getControlFile());
		uiNoCatalogCb.setSelected(task.getNoCatalog());
		spFileCb.setSelected(task.getSPFile());
		
		// The SP file option is offered only when the major version is above 8.
		spFileCb.setEnabled(task.getVersion().getMajorVersion()>8);
		
		logCb.setSelected(task.getArchiveLog());
		recoverCb.setSelected(task.getRecover());
		dataCb.setSelected(task.getRestoreData());
		duplicateCb.setSelected(task.getDuplicate());
		streamTf.setInt(task.getRestoreStream());
		
		// Runs after duplicateCb is loaded, because getDestClients picks the duplicate or normal
		// client list from that checkbox.
		getDestinationClients();
		
		// A validate-only task cannot recover, so the recover box is cleared and disabled.
		if(task.getValidate())
		{
			recoverCb.setSelected(false);
		}
		
		recoverCb.setEnabled(!task.getValidate());
		
	}

	private JPanel createTopPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		destCombo.setPreferredSize(new Dimension(156, 24));
		streamTf.setPreferredSize(new Dimension(40,24));
		
		
		// The flag is true for app type 80, and then the stream label and field are disabled;
		// changeStreams may change that later for the chosen client.
		boolean restoreStreamEnable = getAppType() == 80;
		
		streamLb.setEnabled(!restoreStreamEnable);
		streamTf.setEnabled(!restoreStreamEnable); 
		
		
		// The full layout adds the stream count and the catalog connect row (user / password @
		// connect string); the Ez layout shows only the destination client.
		if(!isEz)
		{
			JComponent[] labels = { destLb, destCombo , streamLb, streamTf};
			Utils.addRow(panel, labels, false);
			JPanel middlePanel = new JPanel();
			middlePanel.setBorder(new CompoundBorder(new EmptyBorder(5, 5, 5, 5), BorderFactory
					.createEtchedBorder()));
			
			catalogConnectTf1.setPreferredSize(new Dimension(75, 24));

			catalogConnectTf2.setPreferredSize(new Dimension(75, 24));

			// Focus on the read-only password field opens RetypePasswordDialog through
			// focusGained.
			catalogConnectTf2.addFocusListener(this);
				
			catalogConnectTf2.setEditable(false);
			
			catalogConnectTf3.setPreferredSize(new Dimension(75, 24));

			JPanel statusPanel = new JPanel(new GridBagLayout());
			
			statusPanel.setBorder(new EmptyBorder(3, 3, 0, 3));
			
			middlePanel.setLayout(new GridBagLayout());
			
			labels = new JComponent[] { catalogConnectLb1, catalogConnectTf1, catalogConnectLb2,
					catalogConnectTf2, catalogConectLb3, catalogConnectTf3 };
			Utils.addRow(middlePanel, labels, true);
			
			Utils.addRow(middlePanel, null, statusPanel, true);

			Utils.addRow(panel, null, middlePanel, true);
		}
		else
		{
			JComponent[] labels = { destLb, destCombo };

			Utils.addRow(panel, labels, false);
		}

		return panel;
	}

	/**
	 * Needs browsePanel, which initG creates before calling this. The layout puts control file,
	 * archive log and SP file first, then data, recover and duplicate, then no catalog, the browse
	 * label and tree, and finally status, refresh and browse.
	 */
	private JPanel createMiddlePanel()
	{
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBorder(new CompoundBorder(new EmptyBorder(10, 14, 2, 10),
				BorderFactory.createEtchedBorder()));
		
		JComponent[] comps = null;
		comps = new JComponent[3];
		comps[0] = dataCb;
		comps[1] = recoverCb;
		comps[2] = duplicateCb;
		
		JComponent[] comps1 = new JComponent[3];
		comps1[0] = controlFileCb;
		comps1[1] = logCb;
		comps1[2] = spFileCb;
		
		JComponent[] comps2 = new JComponent[3];
		comps2[0] = uiNoCatalogCb;
		// Empty panels fill the third row to the same three columns as the rows above it.
		comps2[1] = new JPanel();
		comps2[2] = new JPanel();
		
		Utils.addRow(panel, comps1, true);
		Utils.addRow(panel, comps, true);
		Utils.addRow(panel, comps2, true);
		Utils.addRow(panel, null, browseLb);
		Utils.addRow(panel, null, browsePanel, true);
		JPanel panel4 = new JPanel();
		panel4.setBorder(new EmptyBorder(3, 3, 3, 3));
		
		JComponent[] comps3 = new JComponent[3];
		comps3[0] = statusLb;
		comps3[1] = refresh;
		comps3[2] = browseBt;
		refresh.setPreferredSize(browseBt.getPreferredSize());
		
		Utils.addRow(panel, comps3, false);
		Utils.addRow(panel, null, panel4, false);
	

		browsePanel.setPreferredSize(new Dimension(265, 183));
		browsePanel.setMinimumSize(new Dimension(238, 173));
		
		// getStatus returns at once for app type 80, so the status label and refresh button are
		// hidden there.
		if(getAppType() == 80)
		{
			statusLb.setVisible(false);
			refresh.setVisible(false);
		}
		
		return panel;
	}

	/**
	 * Item listeners are attached here, before init loads the task, so each checkbox whose value
	 * init changes fires itemStateChanged and the exclusivity rules apply to the loaded values
	 * too.
	 */
	protected void initG()
	{
		parent.setDialogTitle(OracleStringBank.Oracle_Restore_Options_for_Client7.getI18n() + " "
				+ task.getClient().toString() + "  " + StringBank.SID_1.getI18n() + " " + task.getInst().toString());
		// A one-character string made from character code 18, passed to the browse tree as its
		// marker.
		RESTORE_SUB = new Character((char)18).toString();
		browsePanel = new OConfigPanel(getContext(), this.task.getClient(), this.task
		        .getAppType(), this.task.getInst(), RESTORE_SUB, new Vector<Vector<String>>(), false, 0);
		JPanel tab = createTopPanel();
		refresh.addActionListener(this);

		// Copies the task's copy id into the argument, because updateTask later reads it back from
		// the argument.
		arg.setCopyID(task.getCopyId());

		browseBt.addActionListener(this);

		parent.buttonPaneAdd(scriptPreviewButton);
		scriptPreviewButton.addActionListener(this);
		
		destCombo.addItemListener(this);
		controlFileCb.addItemListener(this);
		dataCb.addItemListener(this);
		duplicateCb.addItemListener(this);
		logCb.addItemListener(this);
		recoverCb.addItemListener(this);
		spFileCb.addItemListener(this);
		
		uiNoCatalogCb.addItemListener(this);
		
		setLayout(new BorderLayout(0, 5));
		add(tab, BorderLayout.NORTH);
		
		// Applies only to the full layout; a table restore shows just the no-catalog box in the
		// center.
		if(!isEz)
			if (task.getOracleTableRestoreOptionsData() == null) {
				add(createMiddlePanel(), BorderLayout.CENTER);
			}
			else {
				// this is a table restore. therefore show only NO_CATALOG.
				JPanel temp = new JPanel(new GridBagLayout());
				GridbagHelper.addCheckBox(temp, uiNoCatalogCb);
				GridbagHelper.addPanelStretched(temp, new JPanel());
				add(temp, BorderLayout.CENTER);
			}
		
		if(isEz)
			catalogConnectLb1.setEnabled(false);
	}

	/**
	 * Uses the task's restore time only when the task restores from something other than 0,
	 * otherwise the latest view. The browse runs on a shared pool thread inside a startEnd pair,
	 * so the busy cursor stays up until it finishes.
	 */
	public void browseAction()
	{
		if(task.getRestoreFrom() != 0) 
			browseTime = task.getRestoreTime();
		else
			browseTime = 0;
		
		setBrowseLb(browseTime);
		
		startEnd(true);

		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
		    public void run()
		    {
		    	int flag = 0 | 1;
		    	
		    	// markOldData runs on the pool thread, so the first browse after initPanel
		    	// consumes isInit here.
		    	browsePanel.setBrowse(flag, browseTime, markOldData());
		    	
		    	startEnd(false);
		    }
        });
	}
	
	/**
	 * Show 'the latest Database view' if browseTime is 0, else show 'The Database View as of'
	 * @param time
	 */
	public void setBrowseLb(int time)
	{
		// A nonzero time is shown in the argument's time zone, with the zone ID added. The tooltip
		// is set only in that branch, so after a return to 0 the old tooltip stays.
		if(time == 0)
			browseLb.setText(OracleStringBank.The_latest_Database_View7.getI18n());
		else
		{
			TimeChooser timer = new TimeChooser();
			 
			timer.setTime(time);
			
			dateFormat.setTimeZone(arg.getTimeZone());
			
			String text = dateFormat.format(timer.getTime().getTime());
			
			browseLb.setText(OracleStringBank.The_Database_View_as_of7.getI18n()
			        + " " + text + " " + arg.getTimeZone().getID());
			
			browseLb.setToolTipText(browseLb.getText());
		}
	}
	
	/**
	 * Returns null unless data or recover is selected. The first call returns the task's saved
	 * source paths when the task is partial. Later calls return the tree's current selection
	 * unless the whole database is chosen.
	 */
	private Vector markOldData()
	{
		Vector list = null;
		
		if(recoverCb.isSelected() || dataCb.isSelected())
		{
			if(isInit)
			{
				isInit = false;
				
				if(task.getPatial())
					list = task.getSrcPath();
			}
			else
			{
				if(!browsePanel.isEntire())
					list = browsePanel.getContentList();
			}
		}
		
		return list;
	}
	
	/**
	 * Both selection and deselection events arrive here. Example: selecting duplicate clears data,
	 * which fires this method for dataCb and calls enableRedirectTab(false); the duplicate branch
	 * then runs enableRedirectTab(true), so the redirect tab ends up enabled.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object src = e.getSource();
		
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
		}
		
		// Items with a null value are ignored. A real change pushes the selection into the task
		// and refreshes status, inside setCatalogConnectEnabled.
		if(src == destCombo && e.getItem() != null)
		{
			setCatalogConnectEnabled();
			
		    if(getAppType() == 80)
		    {
		    	// For app type 80 the stream tab and the destination instance id must follow the
		    	// newly chosen client.
		    	changeStreams();
		    	resetInstanceIdOfTheDestinationInstance();
		    }
		}
		else if(src == uiNoCatalogCb)
		{
			// Writes no-catalog into the task before enabling fields, because
			// setCatalogConnectEnabled reads the task, not the checkbox.
			task.setNoCatalog(uiNoCatalogCb.isSelected());
			setCatalogConnectEnabled();
		}
		else if(src == dataCb)
		{
			if(dataCb.isSelected())
				duplicateCb.setSelected(false);
			
			arg.enableRedirectTab(dataCb.isSelected());
			
			setPartialRbEnabled();
		}
		else if(src == controlFileCb)
		{
			if(controlFileCb.isSelected())
				duplicateCb.setSelected(false);
		}
        else if (src == spFileCb) {
            if (spFileCb.isSelected())
                duplicateCb.setSelected(false);
        }
		else if(src == duplicateCb)
		{
			if(duplicateCb.isSelected())
			{
				dataCb.setSelected(false);
				logCb.setSelected(false);
				controlFileCb.setSelected(false);
				spFileCb.setSelected(false);
				recoverCb.setSelected(false);
				
				// If a stream tab exists, its instances are refreshed under a busy cursor after
				// the other restore items are cleared.
				int index = parent.getTabbedPane().indexOfTab(OracleRestoreOptionDialog.STREAM);
				
				if(index >= 0)
				{
					RACInstanceStreamPanel p = (RACInstanceStreamPanel)parent.getTabbedPane().getComponentAt(index);
					parent.setBusyCursor();
					p.refreshAll();
					parent.resetCursor();					
				}
			}
			
			arg.enableDuplicate(duplicateCb.isSelected());
			arg.enableRedirectTab(duplicateCb.isSelected());
			setPartialRbEnabled();
			// Duplicate on or off switches between the two client lists, so the combo is refilled.
			getDestinationClients();
		}
		else if(src == logCb)
		{
			// Archive log and recover exclude each other, and both exclude duplicate.
			if(logCb.isSelected())
			{
				recoverCb.setSelected(false);
				duplicateCb.setSelected(false);
			}
			setPartialRbEnabled();
		}
		else if(src == recoverCb)
		{
			if(recoverCb.isSelected())
			{
				logCb.setSelected(false);
				duplicateCb.setSelected(false);
			}
		}
	}
	
	/**
	 * Removes any existing stream tab, then for a pseudo-RAC destination adds a
	 * RACInstanceStreamPanel built from the first instance under the client's Oracle application
	 * node. The single stream field is disabled for such clients. It returns early when nothing is
	 * selected or the client is not in the tree.
	 */
	private synchronized void changeStreams()
	{
		IdNameItem item = (IdNameItem) destCombo.getSelectedItem();
		
		if (item == null) {
			return;
		}
		
		ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(item.getId());
		
		if (client == null) {
			return;
		}
		
		streamLb.setEnabled(!client.isClientMarkedPsuedoRac());
		streamTf.setEnabled(!client.isClientMarkedPsuedoRac());
		
		int index = parent.getTabbedPane().indexOfTab(OracleRestoreOptionDialog.STREAM);
		if(index >= 0)
		{
			parent.getTabbedPane().removeTabAt(index);
		}
		
		if(client.isClientMarkedPsuedoRac())
		{
			client.populate();
			OApplicationNode appNode = (OApplicationNode)client.getChildOfClass(OApplicationNode.class);
			appNode.populate();
			OInstanceNode instanceNode = (OInstanceNode)appNode.getChildAt(0);
 			parent.getTabbedPane().addTab(OracleRestoreOptionDialog.STREAM, 
					new RACInstanceStreamPanel(instanceNode, new LinkedHashMap<>(), 10));
		}
	}
	
	/**
	 * Counts nested background jobs. Example: two jobs start (count 2, busy); the first ends
	 * (count 1, cursor kept); the second ends (count 0, cursor reset).
	 */
	private synchronized void startEnd(boolean start)
	{
		if(start)
		{
			outStandingWait++;
			parent.setBusyCursor();
		}
		else
		{
			outStandingWait--;
			if(outStandingWait == 0)			
				parent.resetCursor();
		}
	}

	/**
	 * Returns true only when called to start after a status query has already finished (count -1).
	 * Otherwise a start raises the count and shows the busy cursor, and an end resets the cursor
	 * if a query was pending and leaves the count at -1. performAction uses the true result to
	 * mean the status is ready.
	 */
	private synchronized boolean startEnd2(boolean start)
	{
		if(start)
		{
			if(outStandingStatus < 0)
				return true;
			
			outStandingStatus++;
			parent.setBusyCursor();
		}
		else
		{
			if(outStandingStatus > 0)
			{
				parent.resetCursor();
				outStandingStatus = -1;
			}
			
			outStandingStatus = -1;
		}
		
		return false;
	}
	
	/**
	 * get clients which can be chosen as the destination client in local restore
	 *
	 */
	public void getDestinationClients()
	{
		// The combo listener is removed while the model is refilled on a pool thread, so each
		// added element does not run itemStateChanged; the listener is added back at the end.
		startEnd(true);

		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
		    public void run()
		    {
		    	destCombo.removeItemListener(OracleRestoreOptionsPanel.this);
				
				// The HashSet drops entries that are equal as IdNameItem; the model sorts what is
				// added.
				Set<IdNameItem> clientList = new HashSet<IdNameItem>(getDestClients());
				
				// For app type 80 without duplicate enabled, the RAC clients from the client tree
				// are offered as well.
				if(arg.getAppTypeId() == 80 && !arg.isDuplicateCBEnabled())
				{
					clientList.addAll(ClientsNode.instance(getContext()).getRACClients ());
				}
				
				IdNameItem item = null;
				
				// The client to preselect is the task's destination client, or the source client
				// if no destination is set; items are matched on their display text.
				String inst = task.getDestClient() != null ? task.getDestClient().toString() : task.getClient().toString();
				
				destModel.removeAllElements();
				
				for(Iterator iter=clientList.iterator(); iter.hasNext(); )
				{
					IdNameItem client = (IdNameItem)iter.next();
					
					destModel.addElement(client);
					
					if(item == null && client.toString().equals(inst))
					    	item = client;
				}
				// In a table restore with no match, the table restore panel chooses the auxiliary
				// instance instead.
				if (item == null
			            && arg.getOracleRstTask().getOracleTableRestoreOptionsData() != null) {
			        getOracleTableRestoreOptionsPanel().synchronizeAuxiliaryInstance();
				}
			    else if(item == null || (duplicateCb.isSelected() && !task.getDuplicateToName().equals("")))
				{
					// With no match, or for a duplicate with a target name, the first entry is
					// chosen. Because the listener is detached, the change handler is then called
					// by hand.
					destCombo.setSelectedIndex(destCombo.getItemCount() > 0 ? 0: -1);
					
					// fire the item state change by hand, the listener is detached here
					itemStateChanged(new ItemEvent(destCombo, 0, destCombo.getSelectedItem(), ItemEvent.SELECTED));
				}
				else
				{
					destModel.setSelectedItem(item);
				}
				
				startEnd(false);
				
				destCombo.addItemListener(OracleRestoreOptionsPanel.this);
		    }
        });
	}
	
	/**
	 * add the client if necessary and selected the client.
	 * 
	 * @param item
	 *            the client to be selected.
	 */
	public void syncDestinationClients(Object item) {
		// The item is added to the model only if it is not already there. A null item selects the
		// task's source client instead.
		if (item != null) {
			// add the item in case it has not been added yet.
			if (item != null && destModel.getIndexOf(item) == -1) {
				destModel.addElement(item);
			}
			destCombo.setSelectedItem(item);
		}
		else {
			destCombo.setSelectedItem(task.getClient());
		}
	}
	
	/**
	 * Duplicate restores reuse the cached list when the target name is the same ignoring case.
	 * Example: cached for "ORCL" and the task now names "orcl", so the cache is reused; a new name
	 * fetches again and replaces the cache only if the result is non-empty.
	 */
	protected Vector<IdNameItem> getDestClients()
	{
		Vector<IdNameItem> clientList = null;
		
		if(duplicateCb.isSelected())
		{
			boolean flag = true;
			
			// For app type 80 the source client is included only when no duplicate-to name is set;
			// for other types it is always included.
			if(getAppType() == 80)
				flag = task.getDuplicateToName().equals("");
			
			clientList = (duplicateClients != null && duplicateDB != null && duplicateDB.equalsIgnoreCase(task.getDuplicateToName())) ?
					duplicateClients : 
					getRestoreClients(this.task.getClient().getId(), this.task.getAppType().getId(), task.getDuplicateToName(), flag);
			
			if( (duplicateClients == null || duplicateDB == null || !duplicateDB.equalsIgnoreCase(task.getDuplicateToName())) && clientList.size() > 0)
				duplicateClients = clientList;
			
			duplicateDB = task.getDuplicateToName();
		}
		else
		{
			// Ordinary restores query by the source instance name, without the source client, and
			// the result is cached after the first non-empty fetch.
			clientList = destinationClients == null ? getRestoreClients(this.task.getClient().getId(), this.task.getAppType().getId(), task.getInst().toString(), false) : destinationClients;
			
			if(destinationClients == null && clientList.size() > 0)
				destinationClients = clientList;
		}
		
		return clientList;
	}
	
	/**
	 * Queries candidate clients for the app type and instance name, keeps those whose OS matches
	 * the source client, and records on each kept node the app type id from the reply. The source
	 * client is appended when asked for and not already present, and the result is sorted.
	 */
	private Vector getRestoreClients(int clientId, int appId, String instName, boolean includeSourceClient)
	{
	    ClientsNode clientsNode = ClientsNode.instance(
	            getContext());
        clientsNode.getChildOfId(this.task.getClient().getId());
		
		// With an empty instance name and includeSourceClient true the server is not queried, so
		// the result holds only the source client.
		Vector oldList = !instName.equals("") || !includeSourceClient ? GetRestoreClients.instance(getContext()).getRestoreClients(
				0, appId,instName) : new Vector();
		
		Vector clientList = new Vector();
		
		ClientNode sclientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(clientId);
		
		boolean notFound = true;
		
		for (int i = 0; i < oldList.size(); i++)
		{		
			IdIdNameItem item = (IdIdNameItem)oldList.elementAt(i);
			
			ClientNode node = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(item.getSecondId());
			
			if(matchOsVersion(sclientNode, node))
			{
				node.setRestoreAppTypeId(item.getFirstId());
				
				clientList.addElement(new IdNameItem(item.getSecondId(), item.toString()));
				
				if(clientId == item.getSecondId())
					notFound = false;
			}
		}
		
		if(notFound && includeSourceClient)
		{
			clientList.addElement(sclientNode.getIdNameItem());
		}
		
		Utilities.sort(clientList);
		
		return clientList;
	}
	
	/** Check if the client's OS platform matches the destination client's
	 * 
	 * @param client
	 * @param destClient
	 * @return true if the OS versions match
	 */
	private boolean matchOsVersion(ClientNode client, ClientNode destClient)
	{
		if(client.isClientMarkedPsuedoRac())
		{
			client.populate();
			CommNetTreeNode appNode = client.getLogicalChildAt(0);
			
			appNode.populate();
			
			OInstanceNode instanceNode = (OInstanceNode)appNode.getLogicalChildAt(0);
			
			boolean match = false;
			
			List<OracleInstance> instances =
				OracleRACUtils.getRACInstances(getContext(), instanceNode.getClientId(),instanceNode.getAppTypeId(),
								instanceNode.getId());
			for (OracleInstance inst : instances) {
				ClientNode clientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(inst.getClient().getId());
				if (matchOsVersion(clientNode, destClient)) {
					match = true;
				}
			}
			
			return match;
		}
		else
		{
			String os0 = client.getOSVersion(); 
			
			int port = Math.min(4, Math.min(os0.length(), destClient.getOSVersion().length()));
			
			return os0.equals(destClient.getOSVersion()) || 
				os0.substring(0, port).equals(destClient.getOSVersion().substring(0, port));
		}
	}

	/**
	 * Browsing a subset only matters for data or recover restores, so the browse button and tree
	 * follow those two boxes.
	 */
	private void setPartialRbEnabled()
	{
		boolean flag = dataCb.isSelected() | recoverCb.isSelected() ;
		
		browseBt.setEnabled(flag);
		browsePanel.setEnabled(flag);
	}

	/**
	 * Catalog fields are enabled unless the task is set to no catalog. A changed combo selection
	 * is first copied into the task and the status is read again. Fields that were disabled before
	 * this call have their text cleared.
	 */
	public void setCatalogConnectEnabled()
	{
		boolean flag = true;
		
		if(task.getNoCatalog())
			flag = false;
		
		// Both the task's destination client and the combo selection must be non-null here.
		if(!task.getDestClient().toString().equals(destCombo.getSelectedItem().toString()))
		{
			task.setDestClient((IdNameItem)destCombo.getSelectedItem());
			System.out.println("CALLING getStatus() from .......................1");
			getStatus();
		}

		
		if(!catalogConnectTf1.isEnabled())
		{
			catalogConnectTf1.setText("");
			catalogConnectTf2.setText("");
			catalogConnectTf3.setText("");
		}
		
		catalogConnectLb1.setEnabled(flag);
		catalogConnectTf1.setEnabled(flag);
		catalogConnectLb2.setEnabled(flag);
		catalogConnectTf2.setEnabled(flag);
		catalogConectLb3.setEnabled(flag);
		catalogConnectTf3.setEnabled(flag);
		
		
	}
		
	/**
	 * Skipped for app type 80. The lookup runs later on the event thread: the application node
	 * under the destination client is repopulated and the instance is found by name. For a
	 * duplicate it tries the duplicate database name first and then the source instance name, and
	 * shows nothing if no duplicate name is known.
	 */
	private void getStatus()
	{
		if(getAppType() == 80)
			return;
		
		// Resetting to 0 lets startEnd2 count this query even when an earlier one left -1.
		outStandingStatus = 0;
		
		statusLb.setText(" " + StringBank.GETTING_STATUS_DOT_1.getI18n() + "   ");
		
		refresh.setEnabled(false);
		
		startEnd2(true);
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (!duplicateCb.isSelected()) {
					final CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(task.getDestClient().getId());

					final CommNetTreeNode applicationNode = clientNode.getChildOfId(task.getAppType().getId());
					
					applicationNode.repopulate();
					
					OInstanceNode instanceNode = (OInstanceNode)applicationNode.getChildOfName(task.getInst().toString());

					if (instanceNode != null) {
						status = instanceNode.getOStatus();

						statusLb
						        .setText(" "
						                + StringBank.STATUS2.getI18n()
						                + " "
						                + status
						                        .toString()
						                + "   ");
					}
				}
				else {
					if (duplicateDB != null && !duplicateDB.equals("")) {
						OInstanceNode instanceNode = null;

						OracleRestoreOptionsPanel.this.parent.setBusyCursor();

						if (!task.getDestClient().toString().equals(destCombo.getSelectedItem().toString())) {
							task.setDestClient((IdNameItem) destCombo.getSelectedItem());
						}
						
						final CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(task.getDestClient().getId());

						final CommNetTreeNode applicationNode = clientNode.getChildOfId(task.getAppType().getId());
						
						applicationNode.repopulate();

						instanceNode = (OInstanceNode)applicationNode.getChildOfName(duplicateDB);
						
						if (instanceNode == null) {
							instanceNode = (OInstanceNode) applicationNode.getChildOfName(task.getInst().toString());
						}

						if (instanceNode != null) {
							status = instanceNode.getOStatus();

							statusLb
							        .setText(" "
							                + StringBank.STATUS2.getI18n()
							                + " "
							                + status
							                        .toString()
							                + "   ");
						}
					}
				}

				startEnd2(false);

				refresh.setEnabled(true);
			}
		});
		
		
	}
	
	/**
	 * Only switches the restore source between 0 and 1 when the other of the two is set, so any
	 * other source such as a tag (2) is kept while the time is still stored. It reads the zone
	 * from timeDialog, which exists once the browse button has been used.
	 */
	public void setFromTime(int fromTime, int browseFrom, GregorianCalendar fromGTime)
	{
		int action = task.getRestoreFrom();
		
		if(fromTime == 0)
		{
			if(action == 1)
				task.setRestoreFrom(0);
		}
		else
		{
			if(action == 0)
				task.setRestoreFrom(1);
		}
		
		task.setRestoreTime(fromTime);
		
		arg.setTimeZone(timeDialog.getTimeZone());
	}
	
	public void setTimeZone(TimeZone tz)
	{ 
		arg.setTimeZone(tz);
	}
	
	/**
	 * Always returns the current time.
	 */
	public GregorianCalendar getGTime()
	{
		return new GregorianCalendar();
	}
	
	public final int getAppType()
	{
		return arg.getAppTypeId();
	}
	
	/**
	 * Example: the first focus gain sets ignore and opens the retype dialog; when focus comes back
	 * the next gain sees ignore, clears it and moves focus to the connect string field.
	 */
	public void focusGained(FocusEvent e)
	{
		if(ignore)
		{
			ignore = false;
			
			if(e.getSource() == catalogConnectTf2)
				catalogConnectTf3.requestFocus();
			
			return;
		}
		
		ignore = !ignore;
		
		if(e.getSource() == catalogConnectTf2)
		{
			// A null result leaves the field unchanged.
			connectString2 = new RetypePasswordDialog(getContext(), connectString2).getText();
			
			if(connectString2 != null)
				catalogConnectTf2.setText(connectString2);
		}
	}	
	
	public void focusLost(FocusEvent e) {}
	
	/**
	 * Script preview runs through a SwingWorker; other actions call actionPerformedInNewThread
	 * directly on the current thread.
	 */
	public void actionPerformed(ActionEvent e)
	{
        if (e.getSource() == scriptPreviewButton) {
        	scriptPreviewAction();
        }
        else {
        	actionPerformedInNewThread(e);
        }
	}
	
    /**
     * Returns false when the yes/no dialog answers 1, and true for any other answer.
     */
    private boolean showPartialWarning()
    {
        if (Utilities.showYesNoMessage(
                OracleStringBank.dialog_OracleRstDialog_key31.getI18n(),
                StringBank.WARNING.getI18n()) == 1) 
            return false;
        
        return true;        
    }
	
	public void actionPerformedInNewThread(ActionEvent e)
	{
		if(e.getSource() == browseBt)
		{
		    // The warning is shown only when data or recover is selected and a non-empty subset of
		    // the tree, not the whole database, is chosen.
		    boolean browseValid = (dataCb.isSelected()||recoverCb.isSelected())&&!browsePanel.isEmpty()&&!browsePanel.isEntire();
		    
		    if (browseValid && !showPartialWarning()) {
		        return;
		    }
		    
			if (timeDialog == null) {
				timeDialog = new TimeCollectDialog(getContext(), this);
			    timeDialog.setDisposeOnClose(false);
			}
			
		    timeDialog.setTimeZone(arg.getTimeZone());
		    
			timeDialog.setVisible(true);
			
			// Runs after the time dialog returns, reading the restore time that setFromTime may
			// have stored in the task.
			browseAction();
		}
		else if(e.getSource() == refresh)
		{
			refreshAction();
		}
	}
	
	void refreshAction()
	{
		System.out.println("CALLING getStatus() from .......................2");
		getStatus();
	}
	
	/**
	 * Checks run in order, and the first failure shows its message and returns false. The table
	 * restore presenter is asked last.
	 */
	public boolean isUserInputValid()
	{
		if (destCombo.getSelectedItem() == null) {
			Utilities.showErrorMessage(OracleStringBank.Please_select_destination_client.getI18n());
			return false;
		}
		
		// For versions above 8 with no control file, SP file, log or duplicate, a data or recover
		// choice with a non-empty tree selection is needed, unless the task resets the database.
		// Versions 8 and below skip this check.
		if(!controlFileCb.isSelected() && task.getVersion().getMajorVersion()>8 && !spFileCb.isSelected() && !logCb.isSelected() && !duplicateCb.isSelected())
		{   
		    if (!(dataCb.isSelected() || recoverCb.isSelected()) || (dataCb.isSelected() || recoverCb.isSelected()) && browsePanel.isEmpty())
		    {
		        if(!task.getResetDataBase())
		        {
		            Utilities.showErrorMessage(OracleStringBank.Please_select_restore_items6.getI18n());
		            return false;
		        }
		    }
		}
		
		// A duplicate must be either a duplicate-to or a standby duplicate.
		if(duplicateCb.isSelected() && !task.getDuplicateTo() && !task.getDuplicateStandby())
		{
			Utilities.showErrorMessage(OracleStringBank.dialog_OracleBaseRstDialog_key102.getI18n());
			return false;
		}

		// The confirmation text is filled with the source instance, source client, target name and
		// destination client; an answer of 1 stops validation.
		if (duplicateCb.isSelected() && (task.getDuplicateTo() || task.getDuplicateStandby()) && task.getDuplicateToName() != null)
        {
            Object[] errMsg = {task.getInst(), task.getClient(), task.getDuplicateToName(), task.getDestClient()};

            if (Utilities.showYesNoMessage(
                    this,
                    MessageFormat
                            .format(
                                    OracleStringBank.dialog_OracleBaseRstDialog_key103
                                            .getI18n(), errMsg),
                    StringBank.WARNING.getI18n()) == 1)
            {
                return false;
            }
        }
		
		// While catalog fields are enabled, the user name and connect string must be non-blank;
		// the password is not checked.
		if(catalogConnectLb1.isEnabled() && (catalogConnectTf1.getText().trim().length() == 0 || catalogConnectTf3.getText().trim().length() == 0))
		{
			Utilities.showErrorMessage(OracleStringBank.Please_enter_the_Catalog_Connect6.getI18n());
			
			catalogConnectTf1.requestFocus();
			
			return false;
		}
		
        // A partial, non-validate restore with reset logs set to 1 needs an explicit yes.
        if (task.getOracleTableRestoreOptionsData() == null
                && !browsePanel.isEntire()
                && !task.getValidate()
                && task.getResetLogs() == 1) {
            int answer = JOptionPane
                    .showConfirmDialog(
                            this,
                            OracleStringBank.ida_oracle_restore_OracleRestoreOptionsPanel_key7
                                    .getI18n(),
                            StringBank.CONFIRM.getI18n(),
                            JOptionPane.YES_NO_OPTION);

            if (answer != JOptionPane.YES_OPTION) {
                return false;
            }
        }

		if (task.getOracleTableRestoreOptionsData() == null
		        && queryOpenDBOption()) {
		    return false;
		}
		if(tableRestorePanelManager!=null &&
				!tableRestorePanelManager.isUserInputValid())
			return false;
		
		return true;
	}
	
	/**
	 * The stream count goes into the argument's task before updateTask, which stores the task back
	 * in the argument only if it succeeds.
	 */
	public void updateRestoreOptionsWithUserInput()
	{
		arg.getOracleRstTask().setRestoreStream(streamTf.getInt());
		
		if(updateTask(false))
		    arg.setOracleRstTask(task);
	}
	
	/**
	 * @param submit
	 * 			validate the user input first if true.
	 * @return
	 * 		true if the task was updated.
	 */
	public boolean updateTask(boolean submit)
	{
		if(submit && !isUserInputValid()) 
			return false;
				
		arg.getOracleRstTask().setRestoreStream(streamTf.getInt());
		
		// With duplicate enabled, the pre and post items are replaced by new IdNameItems built
		// from them that carry the destination client id.
		if(arg.isDuplicateCBEnabled())
		{
			IdNameItem item = arg.getPreItem();
			if(item != null)
			{
				item = new IdNameItem(item);
				item.setId(getDstClientId());
				arg.setPreItem(item);
			}
			
			item = arg.getPostItem();
			if(item != null)
			{
				item = new IdNameItem(item);
				item.setId(getDstClientId());
				
				arg.setPostItem(item);
			}
		}
		
		task.setCatalogConnect1(catalogConnectTf1.getText());

		task.setCatalogConnect2(new String(catalogConnectTf2.getPassword()));

		task.setCatalogConnect3(catalogConnectTf3.getText());

		task.setControlFile(controlFileCb.isSelected());
		
		task.setNoCatalog(uiNoCatalogCb.isSelected());
		
		task.setSPFile(spFileCb.isSelected());
		
		task.setArchiveLog(logCb.isSelected());

		task.setRecover(recoverCb.isSelected());
		
		task.setRecoverEnable(recoverCb.isEnabled());

		task.setRestoreData(dataCb.isSelected());
		
		// The partial flag changes only for data or recover restores outside a table restore;
		// otherwise the task's earlier value stays.
		if(dataCb.isSelected() || recoverCb.isSelected())
		{
			if(task.getOracleTableRestoreOptionsData() == null){
			//if not a table restore
				task.setPatial(!browsePanel.isEntire());
			}
		}
		
		// A partial restore always clears the recover-from choice back to 0.
		if(task.getPatial())
			task.setRecoverFrom(0);
		
		// Source paths are kept only for a partial data or recover restore; in every other case
		// they are set to null.
		if((!recoverCb.isSelected() && !dataCb.isSelected()) || !task.getPatial())
			task.setSrcPath(null);
		else
			task.setSrcPath(browsePanel.getContentList());
		
		task.setDuplicate(duplicateCb.isSelected());		
		
		//copy redirection items
		
		boolean patial = false;
		
		// Starts empty, so with neither data nor duplicate selected the task gets an empty
		// redirect list.
		Vector list = new Vector();
		if (dataCb.isSelected() || duplicateCb.isSelected()) {
			if (this.arg.getRedirectItems() != null) {
				list = new Vector(this.arg.getRedirectItems());
			}
			else {
				// With no redirect items the list is null, and it is left null even for a
				// partial restore.
				list = null;
			}
			// A single-string redirect is kept as it is; per-item redirects are filtered for
			// partial restores.
			if (!isRedirectItemASingleString(list)) {
				if (task.getPatial() && list != null) {
					// Source paths are split on a backslash when the browse app type id is 1, and
					// on a slash otherwise.
					String sep = task.getClientBrowseAppTypeId() == 1 ? "\\"
							:
					    "/";
					Vector rlist = new Vector();
					// The first token of each source path is a tablespace name, and every redirect
					// item for that tablespace is kept, scanning from the end of the list.
					for (int i = 0; i < task.getSrcPath().size(); i++) {
						StringTokenizer stk = new StringTokenizer(task.getSrcPath().elementAt(i)
										.toString(), sep);
						if (stk.hasMoreTokens()) {
							String tabespaceName = stk.nextToken();
							for (int j = list.size() - 1; j >= 0; j--) {
								ORedirectItem item = (ORedirectItem) list.elementAt(j);
								if (item.tableSpace.equals(tabespaceName)) {
									// The in-place flag is decided by the first matching item
									// only: true when its new path is non-empty and appears in its
									// old path after position 0. Example: old
									// "/u01/data/users01.dbf" and new "/data" give index 4, so
									// true.
									if (!patial) {
										StringTokenizer rStk = new StringTokenizer(item.toString(),
										        PrePostString.DELIMITER);
										if (rStk.hasMoreTokens()) {
											String oldPath = rStk.nextToken();
											String newPath = rStk.hasMoreTokens() ? rStk.nextToken()
											        :
											        "";
											patial = newPath.length() > 0 && oldPath.indexOf(newPath) > 0;
										}
									}
									rlist.addElement(item);
								}
							}
						}
					}
					list = rlist;
				}
			}
		}

		task.setInPlaceRestore(patial);
		
		// Copies the stream count set at the top of this method from the argument's task.
		task.setRestoreStream(arg.getOracleRstTask().getRestoreStream());
		
		task.setCopyId(arg.getCopyID());
		
		task.setLibrary(arg.getLibraryID());
		
		task.setMediaAgent(arg.getMediaAgent());
		
		task.setDrivePool(arg.getDrivePoolID());
		
		task.setPreItem(arg.getPreItem());
		
		task.setPostItem(arg.getPostItem());
		
		task.setRunPostWhenFail(arg.isRunPostWhenFail());
		
		task.setPrePostUser(arg.getM_prepostUser());
		
		task.setPrePostPassword(arg.getM_prepostPassword());
		
		task.setRedirectItems(list);
		
		task.setUseDefaultPriority(arg.isM_useDefaultPriority());
		
		task.setNewPriority(arg.getM_newPriority());
		
		task.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		
		task.setAlertId(arg.getAlertId());
		
		task.setJobRetryOptions(arg.getJobRetryOptions());
		
		task.setDescription(arg.getDescription());
	
        // Ez restores always use no catalog and reset logs 0, on both this task and the argument's
        // task.
        if (isEz) {
    
            task.setNoCatalog(true);
            
        	arg.getOracleRstTask().setResetLogs(0);  	
            task.setResetLogs(0);
            
        }
        
        // The table restore model is updated last, after the shared fields are written.
        if (tableRestorePanelManager != null) {
        	tableRestorePanelManager.updateModelFromView();
        }
        
        if(GUIMessage.isSnapBackupSupported(arg.getAppTypeId()))
        	task.setSnapProxyHost(arg.getSnapProxyHost());
        
        return true;
	}
	
	/**
	 * True only for a one-element list whose element is a String, the form used for one target
	 * path for all datafiles.
	 */
	private boolean isRedirectItemASingleString(Vector obj) {
		return obj != null && obj.size() == 1 && obj.elementAt(0) instanceof String;
	}

	/**
	 * For types other than 80 it refuses while the status query is unfinished; the startEnd2 call
	 * then also counts up and shows a busy cursor. The task is then updated and the status warning
	 * checked: for id 1 a yes/no answer of 1 cancels, for id 2 an OK/Cancel answer of 2 cancels.
	 * Otherwise the task is submitted and the shared dispose flag is set.
	 */
	public boolean performAction()
	{
		if(getAppType() != 80 && !startEnd2(true))
			return false;
		
		if(updateTask(false))
		{
			if(status != null && task.getOracleTableRestoreOptionsData() == null)
			{
				IdNameItem item = OStatus.getRestoreWarning(status, task);
				
				if(item.getId() == 1)
				{
					System.out.println("WARNONG MESSAGE  = " + item.toString());
					
					if(Utilities.showYesNoMessage(this, item.toString(), StringBank.WARNING.getI18n()) == 1)
					{
						System.out.println("NO OPTION SELECTED  = " + item.toString());
						return false;
					}
				}
				else if(item.getId() == 2)
				{
					System.out.println("WARNONG MESSAGE  = " + item.toString());
					if(Utilities.showOKCancelMessage(this, item.toString(),
											StringBank.WARNING.getI18n(), 2) == 2)
					{
						System.out.println("CANCEL OPTION SELECTED  = " + item.toString());
						return false;
					}
				}
			}
			
			RestoreAdditionalField restoreAdditionalField = new RestoreAdditionalField();
			restoreAdditionalField.encrytionPass = arg.getEncryptionPass();
			task.setRestoreAdditionalField(restoreAdditionalField);
			
			task.submit();
			
			FSRestoreOptionDialog.isReadyToDispose = true;
			
			return true;
		}
		
		return false;
	}
	
	public boolean submitRunImmediatelyJob(JDialog parent) {
		return performAction();
	}

    /**
     * Asks about the 'open database' option when it conflicts with the selected items.
     * 
     * @return true if validation should stop, otherwise false.
     */
    private boolean queryOpenDBOption() {

        boolean cancel = false;
        if (isConflictWithOpenDBOption()) {
            cancel = Utilities.showYesNoMessage(this, Utilities
                    .wrapStringInHtml(OracleStringBank.ida_oracle_restore_OracleRestoreOptionsPanel_key11
                            .getI18n()), StringBank.WARNING.getI18n()) == 0;
        }

        return cancel;
    }

    /**
     * A conflict is an open-database task restoring a subset of data or recover without the
     * control file or SP file.
     */
    private boolean isConflictWithOpenDBOption() {
        return task.getOpenDb() && !browsePanel.isEntire()
                && (dataCb.isSelected() || recoverCb.isSelected())
                && !controlFileCb.isSelected() && !spFileCb.isSelected();
    }

	/**
	 * The update and the schedule dialog run on a pool thread, so the method returns true at once,
	 * whatever updateTask later gives.
	 */
	public boolean submitScheduleJob(final JDialog parent)
	{
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
		    public void run()
		    {
			    if(updateTask(false))
			    {
			        printData(task);
			    	SqlScheduleDialog dlg = new SqlScheduleDialog(task, task.getAppType().getId());
			    	dlg.setSourceDialog(OracleRestoreOptionsPanel.this.parent);
			    	dlg.setVisible(true);
			    }
		    }
        });
		
		return true;
    }

        private void printData(OracleRstTask task) {
            System.out.println("task.getOpenDb() = " + task.getOpenDb());
            System.out.println("task.getResetLogs() = " + task.getResetLogs());
        }

    /**
     * Same flow as scheduling, but the dialog saves the task as a script instead of being shown.
     */
    public boolean submitSaveAsScriptJob(final JDialog parent)
	{
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
		    public void run()
		    {
			    if(updateTask(false))
			    {
			    	SqlScheduleDialog dlg = new SqlScheduleDialog(task, task.getAppType().getId());
			    	dlg.setSourceDialog(OracleRestoreOptionsPanel.this.parent);
			    	dlg.saveAsScript();
			    }
		    }
        });
		
		return true;
	}
	
	/**
	 * Requires a selected destination; a null selection fails on the cast result.
	 */
	protected int getDstClientId()
	{
		return ((IdNameItem)destCombo.getSelectedItem()).getId();
	}
	
	public int getbrowseTime()
	{
		return browseTime;
	}
	
	/**
	 * Uses reflection on the fields declared in this class, static ones included, setting each
	 * non-primitive one to null. Any exception ends the loop with no message.
	 */
	public void collectGarbage() {
		System.out.println("Disposing .............................." + this
		        .getClass());
        try {
            Field fields[] = this.getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Class obj = fields[i].getType();
                if (!obj.isPrimitive()) {
                    fields[i].set(this, null);
                }
            }
        }
        catch (Exception ex) {
        }
    }

	public OracleRstTask getTask() {
		return task;
	}

	public void setTask(OracleRstTask task) {
		this.task = task;
	}
	
	/**
	 * Generate the restore script for RMAN and show it on screen.
	 */
	private void scriptPreviewActionOLD() {
		updateTask(false);
		String script = this.createScript();
		JTextArea textArea = new JTextArea(script, 20, 80);
		textArea.setEditable(false);
		
		
		JOptionPane.showMessageDialog(this,
				new JScrollPane(textArea),
				OracleStringBank.Rman_Script_For_Restore_Job.getI18n(),
				JOptionPane.PLAIN_MESSAGE,
				null
		);
	}
	
	public static final String	STREAM	= StringBank.STREAM.getI18n();
	
	/**
	 * Set through setOracleInstanceNode; it is the source for catalog connect defaults, the DBID
	 * and the SBT library.
	 */
	private OInstanceNode oInstanceNode;

    /**
     * construct runs off the event thread: it copies per-instance stream counts for app type 80,
     * updates the task and waits for the backend script. finished shows the script only when it is
     * non-null.
     */
    private void scriptPreviewAction() {

        final SwingWorker worker = new SwingWorker() {
            public Object construct() {

                // Only a stream tab found after the first tab position is read here.
                if (arg.getAppTypeId() == 80
                        && parent.getTabbedPane().indexOfTab(STREAM) > 0) {
                    RACInstanceStreamPanel streamPanel = ((RACInstanceStreamPanel) parent
                            .getTabbedPane().getComponent(
                                    parent.getTabbedPane().indexOfTab(STREAM)));
                    if (streamPanel != null) {
                        arg.getOracleRstTask().setRestoreInstanceStreams(
                                streamPanel.getInstanceStreamCounts());
                    }
                }
                updateTask(false);
                return fetchScriptFromBackend();
            }

            @Override
            public void finished() {

                String script = (String) (get());
                if (script != null) {
                    JTextArea textArea = new JTextArea(script, 20, 80);
                    textArea.setEditable(false);

                    JOptionPane.showMessageDialog(OracleRestoreOptionsPanel.this,
                            new JScrollPane(textArea),
                            OracleStringBank.Rman_Script_For_Restore_Job.getI18n(),
                            JOptionPane.PLAIN_MESSAGE, null);
                }
            }
        };

        worker.start();
    }
	
    /**
     * The preview flag is set only around this one submit, and finally clears it so a later real
     * submit is not treated as a preview. An error reply shows a message and returns null.
     */
    private String fetchScriptFromBackend() {

        String script = "";

        try {
            task.setForRMANScriptPreview(true);
            ResponseReturnHandler response = new ResponseReturnHandler(
                    getContext());
            task.submit(response);
            response.waitForResponse();
            if (response.isErrorReceived()) {
                Utilities.showErrorMessage(this, response.getResponseText());
                return null;
            }
            script = response.getResponseText();
            return script;
        }
        finally {
            task.setForRMANScriptPreview(false);
        }        
    }
    
	/**
	 * Builds an RMAN script locally: an optional SET DBID line, then a run block with one channel
	 * for the SP file and control file, then a run block with the stream count of channels for
	 * duplicate, data, archive log and recover. Each block is written only when one of its boxes
	 * is selected.
	 */
	private String createScript()
	{
		StringBuffer rval = new StringBuffer();
			
		boolean	controlFileBlockRequired = false;
		String token;
		browsePanel.getRoot().getSeparator();
		
		appendDBIDOptionToScript(rval);
		appendRevertToScript(rval);

		if(controlFileCb.isSelected() || spFileCb.isSelected())
		{
			controlFileBlockRequired = true;
			
			rval.append("run {\n");
		
			allocateChannels(rval, 1, false);
			
			if(spFileCb.isSelected())
			{
				if(this.task.getSpecifySPFilePath() && this.task.getSPFilePath().length() > 0)
				{
					rval.append(" restore spfile to '");
					rval.append(this.task.getSPFilePath());
					rval.append("'\n");
				}
				else
				{
					rval.append(" restore spfile ");
				}
				
				if(this.task.getSpecifySPFileTime())
				{
					rval.append("until time = \"");	
					
					rval.append(convertToOraDate(this.task.getSPFileTime()));
					
					rval.append("\" ");
				}
				
				if(this.task.getSPFileAutobackup())
				{
					rval.append("from autobackup ");
				}                                                                            
				
				if(this.task.getValidate())
				{
					rval.append("validate ");
				}
				
				rval.append(";\n");
			}
			
			if(controlFileCb.isSelected())
			{
				boolean controlFileReplicate = false;
				
				if(this.task.getSpecifyControlFilePath() && this.task.getControlPath().length() > 0)
				{
					rval.append(" restore controlfile to '");
					rval.append(this.task.getControlPath());
					rval.append("'\n");
				}
				else if(this.task.getControlFileReplicate())
				{
					controlFileReplicate = true;
					
					// The replicate path writes angle-bracket placeholders into the text as they
					// are, then adds replicate, mount and channel release lines.
					rval.append(" restore controlfile to '<GalaxyBaseTempPath>/ctrlFile<JobId>'\n");
				}
				else
				{
					rval.append(" restore control ");
				}
				
				if(this.task.getSpecifyControlFileTime())
				{
					rval.append("until time = \"");
					
					rval.append(convertToOraDate(this.task.getControlFileTime()));
					
					rval.append("\" ");
				}
				
				if(this.task.getControlFileAutobackup())
				{
					rval.append("from autobackup ");
				}                                                                            
				
				if(this.task.getValidate())
				{
					rval.append("validate ");
				}
				
				rval.append(";\n");
				
				if(controlFileReplicate)
				{
					rval.append(" replicate controlfile from '<GalaxyBaseTempPath>/ctrlFile<JobId>';\n");
					rval.append("sql 'alter database mount';\n");
					rval.append(" release channel ch1;\n");
				}
			}
		}
		
		if(controlFileBlockRequired)
			rval.append("}\n");
		
		boolean dataBlockRequirement = false;
		
		// Channels are auxiliary for a duplicate; redirect lines come before every restore
		// command.
		if(dataCb.isSelected() || 
			recoverCb.isSelected()	|| logCb.isSelected() || duplicateCb.isSelected())
		{
			dataBlockRequirement = true;
			
			int countStream = streamTf.getInt();
			
			//allocate the streams
			
			rval.append("run {\n");
			
			allocateChannels(rval, countStream, duplicateCb.isSelected());
			
			addSbtLibraryToScript(rval);
			
			appendRedirectItemsToScript(rval);
			
			if(duplicateCb.isSelected())
			{
				// && binds tighter, so this is duplicate-to, or standby with dorecover; then a
				// recover-from other than 0 adds a set-until clause.
				if(task.getDuplicateTo() || task.getDuplicateStandby() && task.getDuplicateStandbyDorecover())
				{
					if(task.getRecoverFrom() != 0)
					{
						rval.append("set ");
						
						setRecoverBlock(rval);
					}
				}
				
				if(task.getDuplicateStandby())
				{
					rval.append("DUPLICATE TARGET DATABASE FOR STANDBY\n");
										
					if(task.getDuplicateStandbyDorecover())
					{
						rval.append("DORECOVER\n");
					}
				}
				else if(task.getDuplicateTo())
				{
					rval.append("DUPLICATE TARGET DATABASE TO ");
					
					rval.append(task.getDuplicateToName());
					
					rval.append("\n");
					
					if(task.getDuplicateToPfile().length() > 0)
					{
						rval.append(" PFILE= '");
						
						rval.append(task.getDuplicateToPfile());
						
						rval.append("' \n");	
					}
					
					if(task.getDuplicateToSkipReadOnly())
					{
						rval.append(" skip readonly\n");
					}
					
					if(task.getDuplicateToOpenRestricted())
					{
						rval.append(" open restricted\n");
					}
					
					if(task.getDuplicateToSkipTablespace() && task.getDuplicateToSkipTablespaces().size() > 0)
					{
						Vector dstList = task.getDuplicateToSkipTablespaces();
						
						rval.append(" skip tablespace ");
						
						for(int i=0; i<dstList.size(); i++)
						{
							rval.append("'");
							
							rval.append(dstList.elementAt(i).toString());
							
							rval.append("'");
							
							if(i < dstList.size() - 1)
								rval.append(",");
						}
						
						rval.append(" \n");
					}
					
					if(task.getDuplicateToLogFile() && (task.getDuplicateToLogFileGroup() || task.getDuplicateToLogFileFile()))
					{
						// Appends the vector's own toString output for log files or groups.
						if(task.getDuplicateToLogFileFile())
							rval.append(task.getDuplicateToFiles().toString());
						else
							rval.append(task.getDuplicateToGroups().toString());
						
					}
				}
				
				if(task.getDuplicateNoFileNameCheck())
				{
					rval.append("NOFILENAMECHECK\n");					
				}
				
				rval.append(";\n");
			}
			
			if(dataCb.isSelected())
			{
				token = " restore";
				
				objectList(token, rval);
				
				// Restore source 1 adds an until-time clause and 2 a tag clause; any other value
				// adds nothing.
				switch(task.getRestoreFrom())
				{
					case 1:
					{
						rval.append("\n until time = \"");	
						
						rval.append(convertToOraDate(task.getRestoreTime()));
						
						rval.append("\" ");
						
						break;
					}
					case 2:
					{
						rval.append("\n from tag = \"");	
						
						rval.append(task.getRestoreTag());
												
						rval.append("\" ");
						
						break;
					}
				}
				
				if(task.getCheckReadOnly())
				{
					rval.append("  check readonly ");
				}
				
				if(task.getValidate())
				{
					rval.append(" validate ");
				}
				
				rval.append(";\n");
			}
			
			if(logCb.isSelected())
			{	
				if(task.getLogTaget().length() > 0)
				{
					rval.append(" set archivelog destination to '");
					rval.append(task.getLogTaget());
					rval.append("';\n");
				}
				
				
				rval.append(" restore  (archivelog \n");
				
				// 0 restores all archive logs; 1 uses optional log sequence bounds with thread 1;
				// 2 uses optional time bounds.
				switch(task.getArchiveLogBy())
				{	
					case 0:
					{
						rval.append(" all ");
						
						break;
					}
			
					case 1:
					{
						
						if(task.getStartLSN())
						{
							rval.append("\n from logseq ");
							
							rval.append(task.getStartLSNNum());
						}
						
						
						if(task.getEndLSN())
						{
							rval.append("\n until logseq ");
							
							rval.append(task.getEndLSNNum());
						}
					
						rval.append(" thread = 1 ");
						
						break;
					}
					
					case 2:
					{
						if(task.getStartLog())
						{
							rval.append("\n from time = \"");
							
							rval.append(convertToOraDate(task.getStartLogTime()));
							
							rval.append("\" ");
						}
						
						
						if(task.getEndLog())
						{
							rval.append("\n until time = \"");
							
							rval.append(convertToOraDate(task.getEndLogTime()));
							
							rval.append("\" ");
						}
						
						break;
					}
					
				}	
				
				if(task.getValidate())
				{
					rval.append(" validate ");
				}
				
				rval.append(");\n");				
			}
			
			if(recoverCb.isSelected())
			{
				token = " recover";
				
				objectList(token, rval);
				
				setRecoverBlock(rval);
			}
			
			// A single-string redirect adds a switch of all datafiles; the argument's redirect
			// list must be non-null here.
			Object obj = arg.getRedirectItems().size() > 0 ? arg.getRedirectItems().get(0) : null;
			
			if(obj instanceof String)
				rval.append(" switch datafile all;\n");
				
		}
			
		if(dataBlockRequirement)
		{
			rval.append("}\n");
		}
		
		return rval.toString();
	}


	/**
	 * Writes SET DBID only when extended option 44 is set; the value is empty when the instance
	 * node has no DBID.
	 */
	private void appendDBIDOptionToScript(StringBuffer rval)
	{
		if(task.isExtendedOptionSet(44))
		{
			rval.append("SET DBID " + getDBIdValue() + ";\n");
		}
	}

	private void appendRevertToScript(StringBuffer rval) {
	}
	
	/**
	 * Builds keys of the form tablespace, separator, datafile from every tablespace in the tree,
	 * populating unloaded nodes, then narrows them to the browse selection. Each key then gets a
	 * new datafile name, either from the single path or from per-item redirects.
	 */
	private void appendRedirectItemsToScript(StringBuffer rval)
	{
		String sep = this.browsePanel.getRoot().getSeparator();
		Vector redirectList = arg.getRedirectItems();
		
		Vector oldList = new Vector();
		Vector newList = new Vector();
				
		if(redirectList.size() > 0)
		{
			Vector tmpList = new Vector();	
			OInstanceRootNode tmp = this.browsePanel.getRoot();
			for(int i=0; i<tmp.getChildCount(); i++)
			{				
				OTableSpaceNode tNode = (OTableSpaceNode)tmp.getChildAt(i);
				String tName = tNode.toString();
				
				if(tNode.getChildCount() == 0)
					tNode.populate();
				
				for(int j=0; j<tNode.getChildCount(); j++)
				{	
					DefaultMutableTreeNode dNode = (DefaultMutableTreeNode)tNode.getChildAt(j);
					ODataFile item = (ODataFile)dNode.getUserObject();
					
					ORedirectItem ritem = item.getORedirectItem(tName);
					
					// Empties the new path on the item from the tree before its text becomes the
					// key, and the key drops the text's last character.
					ritem.newPath = new String("");
					
					String key = ritem.toString().substring(0, ritem.toString().length()-1);
					
					tmpList.addElement(key);
				}
			}
			
			Vector allList = new Vector();
			
			if(this.browsePanel.isEntire())
			{
				allList = tmpList;
			}
			else
			{
				// Selections without the separator are tablespaces and expand to all their keys;
				// the others are datafile keys, added if not already present.
				Vector sList = this.browsePanel.getContentList();
				
				if(sList == null || sList.size() == 0)
				{
					rval.append("\n ERROR!!! <<select Tablespaces or\\and Datafiles to backup>>\n");
				}
				else
				{
					Vector dList = new Vector();
					Vector tList = new Vector();
					
					for(int i=0; i<sList.size(); i++)
					{
						if(sList.elementAt(i).toString().indexOf(sep) == -1)
							dList.addElement(sList.elementAt(i).toString());
						else
							tList.addElement(sList.elementAt(i).toString());
					}
					
					for(int i=0; i<dList.size(); i++)
					{
						for(int j=0; j<tmpList.size(); j++)
						{
							int idx = tmpList.elementAt(j).toString().indexOf(sep);
							
							if(dList.elementAt(i).toString().equals(tmpList.elementAt(j).toString().substring(0, idx)))
								allList.addElement(tmpList.elementAt(j));
						}
					}
					
					for(int i=0; i<tList.size(); i++)
					{
						if(!allList.contains(tList.elementAt(i)))
							allList.addElement(tList.elementAt(i));
					}
				}
			}
			
			if(redirectList.elementAt(0) instanceof String)// a single target path for all datafiles
			{
				String path = task.getRedirectItems().elementAt(0).toString();
				
				for(int i=0; i<allList.size(); i++)
				{
					String key = allList.elementAt(i).toString();
					int idx = key.indexOf(sep);
					
					String dataFile = key.substring(idx+1);// datafile part of the key
					
					oldList.addElement(dataFile);
					
					
					// A single target path keeps each file name from its last tree separator.
					// Example: path "/new" and datafile "/u01/users01.dbf" give
					// "/new/users01.dbf".
					idx = dataFile.lastIndexOf(tmp.getSeparator());
					
					newList.addElement(path + dataFile.substring(idx));
				}
			}
			else
			{
				
				for(int i=0; i<allList.size(); i++)
				{
					String key = allList.elementAt(i).toString();
					//tablespace + datafile like newtest1\redo01.log
					int idx = key.indexOf(sep);
					
					String tablespace = key.substring(0, idx);
					String dataFile = key.substring(idx+1);
					
					String path = null;
					String npath = null;
					
					// A redirect for the exact datafile wins over one for its tablespace; a key
					// with neither is left out.
					for(Iterator it=redirectList.iterator(); it.hasNext();)
					{
						ORedirectItem oitem = (ORedirectItem)it.next();
						
						if(oitem.dataFile != null && oitem.dataFile.equals(dataFile))
						{
							path = oitem.newPath;
							break;
						}
					}
					
					if(path == null)
					{
						for(Iterator it=redirectList.iterator(); it.hasNext();)
						{
							ORedirectItem oitem = (ORedirectItem)it.next();
							
							if(oitem.tableSpace != null && oitem.tableSpace.equals(tablespace))
							{
								path = oitem.newPath;
								break;
							}
						}
					}
					
					if(path != null)
					{
						idx = dataFile.lastIndexOf(tmp.getSeparator());
						
						npath = path + dataFile.substring(idx);
					
						oldList.addElement(dataFile);
						newList.addElement(npath);
					}
				}
			}
		}
		
		if(oldList.size() > 0)
		{
			for(int i =0; i<oldList.size(); i++)
			{
				rval.append("set newname for datafile '");
				rval.append(oldList.elementAt(i).toString());
				rval.append("' to '");
				rval.append(newList.elementAt(i).toString());
				rval.append("';\n");
			}
		}
		else
		{
			// If no key was mapped, every redirect item with both a datafile and a new path is
			// written directly; each element must be an ORedirectItem.
			for(int i =0; i<redirectList.size(); i++)
			{
				ORedirectItem item = (ORedirectItem)redirectList.get(i);
				if(item.dataFile != null && item.newPath != null)
				{
					rval.append("set newname for datafile '");
					rval.append(item.dataFile);
					rval.append("' to '");
					rval.append(item.newPath);
					rval.append("';\n");
				}
			}
		}		
	}
	
	/**
	 * Recover-from 1 adds an until-time clause and 2 an until-SCN clause; the terminating
	 * semicolon is always written, so 0 ends the command with no clause.
	 */
	private void setRecoverBlock(StringBuffer rval)
	{
		String token;
		switch(task.getRecoverFrom())
		{
			case 1:
			{
				rval.append("\n until time = \"");	
			
				rval.append(convertToOraDate(task.getRecoverTime()));
				
				rval.append("\" ");
				
				
				break;
			}
				case 2:
			{
				token = "scn";
				
				rval.append("\n until ");
				rval.append(token);
				rval.append(" ");
				rval.append(task.getSCN());
				rval.append(" ");
				break;
			}
		}	
		
		rval.append(";\n");
	}
	
	private void objectList(String token, StringBuffer rval)
	{
		rval.append(token);
		
		if(this.browsePanel.isEntire())
		{
			rval.append(" database ");
		}
		else
		{
			Vector sList = this.browsePanel.getContentList();
			
			if(sList == null || sList.size() == 0)
			{
				rval.append("\n ERROR!!! <<select Tablespaces or\\and Datafiles to backup>>\n");
			}
			else
			{
				Vector tables = new Vector();
				Vector files = new Vector();
				
				for(int i=0; i<sList.size(); i++)
				{
					int idx = sList.elementAt(i).toString().indexOf('\\');
					
					if(idx == -1)
						tables.addElement(sList.elementAt(i).toString());
					else
						files.addElement(sList.elementAt(i).toString().substring(idx+1));
				}
				
				if(tables.size() > 0)
				{
					rval.append(" tablespace ");
					
					for(int i=0; i<tables.size(); i++)
					{
						rval.append("'");
						rval.append(tables.elementAt(i).toString());
						rval.append("'");		
					
						if(i < tables.size() - 1)
							rval.append(",");
					}
					
					rval.append("\n");
				}
				
				if(files.size() > 0)
				{
					rval.append(" datafile \n");
					
					for(int i=0; i<files.size(); i++)
					{
						rval.append("  '");
						rval.append(files.elementAt(i).toString());
						rval.append("'");
						
						if(i < files.size() - 1)
							rval.append(",\n");		
					}
					
					rval.append("\n");
				}
			}
		}
	}
	
	/**
	 * Example: 2 streams give channels ch1 and ch2, each with the task's block size. With a max
	 * open files value above 0, each channel also gets a setlimit line.
	 */
	private void allocateChannels(StringBuffer rval, int countStream,boolean aux)
	{
		long blkSize = task.getBlockSize();
		
		for(int i=0; i<countStream; i++)
		{
			rval.append("allocate ");
			if(aux) {
				rval.append("auxiliary ");
			}
			rval.append("channel ch");
			rval.append(i+1);
			rval.append(" type 'sbt_tape'\n");
			rval.append("PARMS=\"BLKSIZE=");
			rval.append(blkSize);
			rval.append("\";\n");
		}	
		
		if(task.getMaxOpenFiles() > 0)
		{
			String tmp = "setlimit channel ch";
			
			StringBuffer buf = new StringBuffer();	
			
			buf.append(" maxopenfiles ");
			
			buf.append(task.getMaxOpenFiles());
			
			for(int i=0; i<countStream; i++)
			{
				rval.append(tmp);
				
				rval.append(i+1);
				
				rval.append(buf.toString());
				
				rval.append(";\n");
			}			
		}
	}
	
	/**
	 * The time is formatted with the JVM's default zone, since the SimpleDateFormat gets no zone,
	 * and wrapped in a TO_DATE call whose mask matches the Java pattern.
	 */
	private String convertToOraDate(int itime)
	{
		SimpleDateFormat fmt = new SimpleDateFormat(new String("MM/dd/yyyy HH:mm:ss"));

		TimeChooser timer = new TimeChooser();
		timer.setTime(itime);
		String dateTimeStr = fmt.format((timer.getTime().getTime()));
		
		StringBuffer tmp = new StringBuffer("TO_DATE('");
		
		tmp.append(dateTimeStr);
		
		tmp.append("','MM/DD/YYYY HH24:MI:SS')");
				
		return tmp.toString();
	}
	
	/**
	 * Looks under the selected destination client for an instance named like the source instance
	 * and stores it as the destination instance; if none is found the task keeps its earlier
	 * value.
	 */
	private void resetInstanceIdOfTheDestinationInstance(){
		IdNameItem item = (IdNameItem) destCombo.getSelectedItem();
		
		ClientNode client = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(item.getId());
		
		if ((client != null)) {
			OInstanceNode dstInstance = getOracleInstanceNodeUnderClient(client);
			if(dstInstance != null) {
				task.setDestinationInstance(dstInstance.getIdNameItem());
			}
		}
	}
	
	/**
	 * Assumes the client has an Oracle application node below it.
	 */
	private OInstanceNode getOracleInstanceNodeUnderClient(ClientNode client){
		client.populate();
		OApplicationNode appNode = (OApplicationNode)client.getChildOfClass(OApplicationNode.class);
		appNode.populate();	
		return (OInstanceNode)appNode.getChildOfName(this.task.getInst().getName());
	}
	
    /**
     * One table row holding the destination label and the combo's selected item; with no selection
     * String.valueOf gives "null".
     */
    public String getOptionsSummmary(boolean backup)
    {
        String destClientLabel = StringBank.DESTINATION_COMPUTER_1.getI18n()
                + " ";
        String summary = buildTableRow(false, null, new String[] {
                destClientLabel, String.valueOf(destModel.getSelectedItem()) });
        
        return summary;
    }

	public void setOracleInstanceNode(OInstanceNode instanceNode) {
		this.oInstanceNode = instanceNode;
	}

	/**
	 * Fills only the user and connect string, never the password; both are left empty when the
	 * instance has catalog connect disabled.
	 */
	public void initCatalogConnectFromInstance() {

		if (oInstanceNode == null) {
			return;
		}

		String userName = "";
		String connectStr = "";
		if (oInstanceNode.isCatalogConnectEnabled()) {
			userName = oInstanceNode.getCatalogConnect1();
			connectStr = oInstanceNode.getCatalogConnect3();
		}
		if (userName == null) {
			userName = "";
		}
		if (connectStr == null) {
			connectStr = "";
		}
		this.catalogConnectTf1.setText(userName);
		this.catalogConnectTf3.setText(connectStr);
	}
	
	public String getDBIdValue() {
		String dbId = null;
		if (oInstanceNode != null) {
			dbId = oInstanceNode.getDbId();
		}
		if (dbId == null || dbId.length() == 0) {
			dbId = "";
		}
		return dbId;
	}
	
	/**
	 * An empty library value is treated as none.
	 */
	private String getSbtLibrary() {
		String sbtLib = null;
		if (oInstanceNode != null) {
			sbtLib = oInstanceNode.getSbtLibrary();
			if ((sbtLib != null) && sbtLib.length() == 0) {
				sbtLib = null;
			}
		}
		return sbtLib;
	}
	
	/**
	 * Adds a PARMS line with the SBT library after the channel allocations, only when one is set.
	 */
	private void addSbtLibraryToScript(StringBuffer rval) {
		String sbtLib = getSbtLibrary();
		if (sbtLib != null && sbtLib.length() > 0) {
			String text = MessageFormat.format("PARMS=\"SBT_LIBRARY={0}\"",
					sbtLib);
			rval.append(text + "\n");
		}
	}
	
	/**
	 * Owns the table restore view and its presenter; init must run before the other methods, and
	 * it needs the task's table restore data.
	 */
	private class TableRestorePanelManager {
		private OracleTableRestoreOptionsPanel oracleTableRestoreOptionsPanel;
		private OracleTableRestoreOptionsPresenter oracleTableRestoreOptionsPresenter;

		public void init() {
			OracleTableRestoreOptionsData model = task
					.getOracleTableRestoreOptionsData();
			oracleTableRestoreOptionsPanel = new OracleTableRestoreOptionsPanel();
			OracleTableRestoreOptionsHelper helper = new OracleTableRestoreOptionsHelper(
					getContext(), arg.getAppTypeId());
			if(arg.getAppTypeId() == 80) {
				// For an Oracle RAC backup, the clientId will correspond to the virtual client.
				// When we browse into an Oracle RAC backup, we can get only the clientId and appTypeId
				// of the requisite instance. However, to populate the OracleTableRestoreOptionsHelper,
				// we need to set the list of actual clients underneath the backup.
				CvEntity entity = new CvEntity(getContext(),
		                arg.getSrcClientID(),
		                arg.getAppTypeId(),
		                arg.getInstanceId(),
		                0,0);
				// Finds the instance node for the source client, app type and instance, then
				// collects the client of each RAC instance under it.
				OInstanceNode oracleRACNode = (OInstanceNode)ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(entity);
				Iterator<OracleInstance> racInstances = OracleRACUtils.getRACInstances(getContext(),oracleRACNode.getClientId(),oracleRACNode.getAppTypeId(),oracleRACNode.getId()).iterator();
				List<IdNameItem> racInstanceClientIds = new ArrayList<IdNameItem>();
				while(racInstances.hasNext()) {
					OracleInstance instance = racInstances.next();
					racInstanceClientIds.add(instance.getClient());
				}
				
				oracleTableRestoreOptionsPresenter = new OracleTableRestoreOptionsPresenter(
						model, oracleTableRestoreOptionsPanel, helper, racInstanceClientIds);
			}
			else {
				oracleTableRestoreOptionsPresenter = new OracleTableRestoreOptionsPresenter(
						model, oracleTableRestoreOptionsPanel, helper);
			}
		}

		public void updateModelFromView() {
			oracleTableRestoreOptionsPresenter.updateModelFromView();
		}

		public boolean isUserInputValid() {
			return oracleTableRestoreOptionsPresenter.isUserInputValid();
		}

		public OracleTableRestoreOptionsPanel getPanel() {
			return oracleTableRestoreOptionsPanel;
		}

	}

	/**
	 * The manager exists only for table restores, and every later use checks it for null.
	 */
	private void initTableRestorePanelManager() {
		if (task.getOracleTableRestoreOptionsData() != null) {
			tableRestorePanelManager = new TableRestorePanelManager();
			tableRestorePanelManager.init();
		}
	}
	
	/**
	 * Returns null when this is not a table restore.
	 */
	public OracleTableRestoreOptionsPanel getOracleTableRestoreOptionsPanel() {
		if (tableRestorePanelManager != null) {
			return tableRestorePanelManager.getPanel();
		}
		else {
			return null;
		}
	}

	public RestoreTaskExtendedOptions getExtendedOptions() {
		return null;
	}
	
	@Override
	public int getClientId() {
		return 0;
	}
}
