/*
 * Shows one Enable checkbox for each activity bit set in the activitiesToControl mask, mirrors the
 * on/off bitmask currentValues, and sends the user's changes to the server. The constructor needs
 * a fixed order: loadData fetches stored re-enable settings, init builds the rows, updateGUIStatus
 * syncs the checkboxes, and getOrigValues snapshots them for hasChanged. Each row's checkbox,
 * re-enable button and text area share one ComponetStructure record, keyed by the activity bit, in
 * componetStructureTable. actionPerformed updates these records and sends bit 128 changes at once.
 * controlActivity later sends every changed bit, and saveChanges posts the records in
 * componetStructureSaved.
 */
package telnerex.commcell;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.cte.util.DateUtilities;
import telnerex.msgs.App.ActivityControlAdvancedListReq;
import telnerex.msgs.App.ActivityControlAdvancedListResp;
import telnerex.msgs.App.ActivityControlAdvancedReq;
import telnerex.msgs.App.ActivityObject;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This panel is the Interface to the user for assigning activity status to
 * the machines.
 */

public final class ActivityControlPanel extends JPanel implements ActionListener
{

	/**
	 * Bitmask of the activities this panel shows. Each single bit (1, 2, 4 … 8192) is one
	 * activity, and code everywhere tests it as (mask & bit) == bit.
	 */
	private int         activitiesToControl = 0;
	/**
	 * Bitmask of the activities that are on. setActivityStatus and setCurrentValues change it, and
	 * getCurrentStatus reads it; changing it does not touch the checkboxes until updateGUIStatus
	 * runs.
	 */
	private int         currentValues       = 0;
	/**
	 * Maps each JCheckBox to its activity bit as an Integer. getButtonForActivity finds a box by
	 * scanning the values, and both layout rebuild methods replace this table, so only the newest
	 * boxes can be found.
	 */
	private Hashtable   buttonTable         = new Hashtable();
	/**
	 * Snapshot of activity bit to 1 or 0, filled by getOrigValues; didModify compares the live
	 * checkboxes against it.
	 */
	private Hashtable   origValues          = new Hashtable();
	/**
	 * Per activity bit, the row's widgets plus its re-enable schedule. loadData fills the schedule
	 * part first, and getButtonPanel then attaches the widgets to the same record.
	 */
	private Hashtable<Integer,ComponetStructure>   componetStructureTable      = new Hashtable<Integer,ComponetStructure>();

	/**
	 * Records that saveChanges sends. It holds every record loaded from the server plus every
	 * record the user touched through a checkbox or the time dialog.
	 */
	private Hashtable<Integer,ComponetStructure>   componetStructureSaved      = new Hashtable<Integer,ComponetStructure>();

	/**
	 * Set when the time dialog is confirmed. Such an edit leaves every checkbox as it was, so
	 * hasChanged ORs this flag in to report it.
	 */
	boolean  isActivityDataModified = false;
	private Vector      itemsToSend         = null;
	private Vector      shutdownServiceItems= new Vector();

	/**
	 * Separate vector holding the items the controller started with; later changes to itemsToSend
	 * through setItemsToSend do not reach it.
	 */
	private Vector      origItemsToSend     = new Vector();
	private int         activityControlType = 0;
	/**
	 * Groups the two radio buttons so selecting one clears the other; used only when init shows
	 * bit 128 as radio buttons.
	 */
	ButtonGroup         group               = new ButtonGroup();
	JRadioButton        enableAllButton     = new JRadioButton(StringBank.ONLINE_1.getI18n());
	JRadioButton        disableAllButton    = new JRadioButton(StringBank.OFFLINE_1.getI18n());
	/**
	 * Set to true when a radio button sends a bit 128 change straight to the server.
	 */
	private boolean     fullActivityControlInProcess = false;
	/**
	 * When true, actionPerformed ignores radio button events.
	 */
	private boolean     initiatedEvent      = false;
	/**
	 * The only card in this panel's CardLayout; every activity row is placed in it.
	 */
	JPanel mainPanel = new JPanel();
    ActivityController activityController = null;

    private GenericEntity entity = null;
    private IContext context;

    /**
     * Wrapper built around the controller; both the radio handler and controlActivity send their
     * changes through it.
     */
    private ActivityController.ActivityControllerRemote activityControllerRemote;

    public ActivityControlPanel(int activitiestoControl, int type, ActivityStatusListener listner, Vector items, int activityControlType) {
    }

    /**
     * Delegates with useDefault set to false.
     */
    public ActivityControlPanel(ActivityController _activityController)
    {
        this(_activityController,false);
    }
    /**
     * Delegates with isCommcellPanel set to false.
     */
    public ActivityControlPanel(ActivityController _activityController, boolean useDefault) {
        this(_activityController,useDefault,false);
    }
    public ActivityControlPanel(ActivityController _activityController, boolean useDefault, boolean isCommcellPanel)
    {
        this.activityController = _activityController;
        this.activityControllerRemote = new ActivityController.ActivityControllerRemote(_activityController);
        this.activitiesToControl  = _activityController.getActivitiesToControl();
        this.entity = _activityController.getEntity();
        this.context = _activityController.getContext();
        this.currentValues        = _activityController.getCurrentValues();
        itemsToSend        = _activityController.getItemsToSend();
        // addAll copies the element references into this panel's own vector, so origItemsToSend
        // keeps the starting list even if itemsToSend is replaced.
        origItemsToSend.addAll(itemsToSend);
        this.activityControlType    = _activityController.getActivityControlType();

        // Must run before init: getButtonPanel reuses any record already in
        // componetStructureTable, so loading first keeps the server's re-enable dates, time zones
        // and flags on the rows.
        loadData();

        // mainPanel goes in as the card named by FIRST_1, so it fills the whole panel.
        this.setLayout(new CardLayout());

		init();

        this.add(mainPanel, StringBank.FIRST_1.getI18n());
		// Sets each checkbox from currentValues and shows the re-enable button and text only for
		// unchecked activities; without this the boxes keep their initial state from
		// getButtonPanel.
		updateGUIStatus();

        // Rebuilds mainPanel into titled sections after init has filled it, replacing init's
        // single column.
        if(isCommcellPanel) {
            setCommcellLevelStrings();
        }

		// For an uninstalled client origValues stays empty, so didModify and hasChanged report no
		// checkbox change for any bit.
		if(!_activityController.isUninstalled())
			getOrigValues();
	}

	/**
	 * Records, for each controlled activity bit, whether its checkbox is selected, as 1 or 0. The
	 * entry is keyed by the bit. Bit 128 in its radio button form has no checkbox and is not
	 * recorded, so didModify reports it unchanged.
	 */
	public void getOrigValues() {
		// Each bit writes only its own key, so the order of these checks does not matter. Every
		// bit except 128 calls isSelected with no null check, so each of those controlled bits
		// needs a checkbox in buttonTable when this runs.
		if((activitiesToControl&1)==1 )
			origValues.put(new Integer(1), new Integer((getButtonForActivity(1)).isSelected() ? 1:0));

		if(( activitiesToControl&2)==2 )
			origValues.put(new Integer(2), new Integer((getButtonForActivity(2)).isSelected() ? 1:0));

		if((activitiesToControl&4)==4 )
			origValues.put(new Integer(4), new Integer((getButtonForActivity(4)).isSelected() ? 1:0));

		if((activitiesToControl&2048)==2048 )
			origValues.put(new Integer(2048), new Integer((getButtonForActivity(2048)).isSelected() ? 1:0));

        if((activitiesToControl&8192)==8192 )
			origValues.put(new Integer(8192), new Integer((getButtonForActivity(8192)).isSelected() ? 1:0));


		if((activitiesToControl&8)==8 )
			origValues.put(new Integer(8), new Integer((getButtonForActivity(8)).isSelected() ? 1:0));

		if((activitiesToControl&16)==16 )
			origValues.put(new Integer(16), new Integer((getButtonForActivity(16)).isSelected() ? 1:0));


		if((activitiesToControl&32)==32 )
			origValues.put(new Integer(32), new Integer((getButtonForActivity(32)).isSelected() ? 1:0));

		if((activitiesToControl&256)==256 )
			origValues.put(new Integer(256), new Integer((getButtonForActivity(256)).isSelected() ? 1:0));

		if((activitiesToControl&64)==64 )
			origValues.put(new Integer(64), new Integer((getButtonForActivity(64)).isSelected() ? 1:0));

		if((activitiesToControl & 512) == 512)
			origValues.put(new Integer(512), new Integer((getButtonForActivity(512)).isSelected() ? 1:0));

		if((activitiesToControl & 1024) == 1024)
			origValues.put(new Integer(1024), new Integer((getButtonForActivity(1024)).isSelected() ? 1:0));

		if((activitiesToControl & 4096) == 4096)
			origValues.put(new Integer(4096), new Integer((getButtonForActivity(4096)).isSelected() ? 1:0));

		if((activitiesToControl&128)==128 && getButtonForActivity(128) != null)
			origValues.put(new Integer(128), new Integer((getButtonForActivity(128)).isSelected() ? 1:0));
    }

	/**
	 * Expects the key to be present; didModify checks containsKey before calling. Any stored value
	 * other than 0 counts as selected.
	 */
	public boolean getOrigValue(int activity) {
		int val = ((Integer)origValues.get(new Integer(activity))).intValue();
		if(val == 0)
			return false;
		else
			return true;

	}

 
    /**
     * This method is used to make a panel with a checkbox, a re-enable time button and a text area.
     * @param s - text for the JCheckBox
     * @param activity - the associated activity id for the checkbox
     * @param mnemonic - the mnemonic for the checkbox
     * @return - the JPanel
     */
    private JComponent getButtonPanel(String s, int activity, int mnemonic)
    {
        RuntimeContext.instance();

        JPanel finalPanel = new JPanel();
        finalPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        // The selection set here is replaced later, because updateGUIStatus sets every controlled
        // checkbox from getCurrentStatus.
        JCheckBox b = new JCheckBox(s, (currentValues^activity) == activity);
        b.setMnemonic(mnemonic);
        b.setBorder(new EmptyBorder(2,2,2,2));
        // Registering the box is what lets getButtonForActivity find it; actionPerformed also
        // returns early for a checkbox missing from buttonTable.
        buttonTable.put(b, new Integer(activity));

        b.addActionListener(this);
        b.setHorizontalAlignment(JCheckBox.LEFT);

        // The checkbox, button and text area are all named with the activity bit in decimal, such
        // as "2048"; actionPerformed parses that name back with Integer.valueOf to find the shared
        // ComponetStructure.
        b.setName(Integer.toString(activity));


        JButton timeChangeButton = new JButton(CommcellStringBank.Enable.getI18n());
        timeChangeButton.setName(Integer.toString(activity));
        timeChangeButton.addActionListener(this);
        // Keeps the button's natural width but fixes its height at 20 pixels so it fits the 40
        // pixel row.
        timeChangeButton.setPreferredSize(new Dimension(timeChangeButton.getPreferredSize().width, 20));
        timeChangeButton.setToolTipText(CommcellStringBank.Enable.getI18n());

        JTextArea tf = new JTextArea();
        tf.setName(Integer.toString(activity));
        tf.setEditable(false);
        tf.setLineWrap(true);
        // Read-only text area takes the checkbox background so the re-enable text blends into the
        // row.
        tf.setBackground(b.getBackground());

        // The int key is autoboxed. If loadData stored a record for this bit, its schedule data is
        // kept and only the widgets are attached; a new record is made only when the server sent
        // none for the bit.
        ComponetStructure componetStructure = componetStructureTable.get(activity);

        if(componetStructure==null) {
            componetStructure  = new ComponetStructure();
            componetStructure.activity = activity;
        }

        componetStructure.button = timeChangeButton;
        componetStructure.checkBox = b;
        componetStructure.textArea = tf;

        // Putting the record back also matters on a rebuild: when setCommcellLevelStrings calls
        // this again for the same bit, the record is pointed at the newest widgets.
        componetStructureTable.put(activity, componetStructure);

        finalPanel.add(b);
        finalPanel.add(timeChangeButton);
        finalPanel.add(tf);
	    // Adds 60 pixels to the natural width and fixes the height at 40, leaving room for the
	    // wrapped re-enable text.
	    finalPanel.setPreferredSize(new Dimension(finalPanel.getPreferredSize().width+60, 40));	    
	    return finalPanel;
    }

    /**
     * Replaces the default layout with titled sections for all activity, data management and
     * recovery, administration, schedule, and content index. Unlike init, bit 128 always gets a
     * checkbox here, so getButtonForActivity(128) finds it in this form.
     */
    public void setCommcellLevelStrings()
    {
        mainPanel.removeAll();
        // A fresh table drops the checkboxes of the previous layout, so later lookups and click
        // handling see only the boxes built below.
        buttonTable = new Hashtable();

        // Re-read so the new checkboxes start from the controller's latest state.
        this.currentValues = activityController.getCurrentValues();

        JComponent allCompCtrl = null;
        JComponent backupCompCtrl = null;
        JComponent restoreCompCtrl = null;
        JComponent auxCopyCompCtrl = null;
        JComponent dataAgingCompCtrl = null;
        JComponent schedCompCtrl = null;
        JComponent ddbCompCtrl = null;

        JComponent dataVerifCompCtrl = null;
	JComponent offlineContentIndexingCompCtrl = null;
	JComponent dataAnalyticsCompCtrl = null;

        // Each block builds a row only when its bit is controlled; an uncontrolled bit leaves its
        // variable null.
        if ((activitiesToControl&128) == 128)
        {
                allCompCtrl =  this.getButtonPanel( CommcellStringBank.Enable_All_Job_Activity.getI18n(),
                                                                                                    128,
                                                                                                    KeyEvent.VK_A);
        }

        if ((activitiesToControl&1) == 1)
        {
                backupCompCtrl = this.getButtonPanel(   CommcellStringBank.Enable_Data_Management.getI18n(),
                                                                                                1,
                                                                                                KeyEvent.VK_P);
        }


        if ((activitiesToControl&2) == 2)
        {
                restoreCompCtrl =this.getButtonPanel(   CommcellStringBank.Enable_Data_Recovery.getI18n(),
                                                                                                2,
                                                                                                KeyEvent.VK_R);
        }

        if ((activitiesToControl&4) == 4)
        {
                auxCopyCompCtrl = this.getButtonPanel(  CommcellStringBank.Enable_Auxiliary_Copy.getI18n(),
                                                                                                4,
                                                                                                KeyEvent.VK_X);
		}

        if ((activitiesToControl&2048) == 2048)
        {
                                ddbCompCtrl = this.getButtonPanel(  CommcellStringBank.Enable_DDB_activity.getI18n(),
                                                                                                2048,
                                                                                                KeyEvent.VK_C);
        }

        if ((activitiesToControl&8192) == 8192)
        {
                                dataVerifCompCtrl = this.getButtonPanel(  CommcellStringBank.Enable_Data_Verification.getI18n(),
                                                                                                8192,
                                                                                                KeyEvent.VK_C);
        }

        if ((activitiesToControl&16) == 16)
        {
                                dataAgingCompCtrl = this.getButtonPanel(  CommcellStringBank.Enable_Data_Aging.getI18n(),
                                                                                                16,
                                                                                                KeyEvent.VK_C);
        }

        if ((activitiesToControl&256) == 256)
        {
                                schedCompCtrl = this.getButtonPanel(  CommcellStringBank.Enable_Scheduler.getI18n(),
                                                                                                256,
                                                                                                KeyEvent.VK_D);
        }

        if ((activitiesToControl & 512) == 512) {
            // registered for status tracking only; not placed in any panel
            this.getButtonPanel(CommcellStringBank.Enable_Online_Content_Indexing.getI18n(),
                    512,
                    KeyEvent.VK_Y);
        }
        if ((activitiesToControl & 1024) == 1024) {
            offlineContentIndexingCompCtrl = this.getButtonPanel(CommcellStringBank.Enable_Offline_Content_Indexing.getI18n(),
                    1024,
                    KeyEvent.VK_Z);
        }
        if ((activitiesToControl & 4096) == 4096) {
            dataAnalyticsCompCtrl = this.getButtonPanel(CommcellStringBank.Enable_Data_Analytics.getI18n(),
                    4096,
                    KeyEvent.VK_L);
        }
                // Rows for bits 128, 1, 2, 4, 16, 2048, 256 and 1024 are added with no null check,
                // so this layout expects those bits in activitiesToControl; the 8192 and 4096 rows
                // are the only ones checked first.
                JPanel all_panel = new JPanel(new GridBagLayout());
        all_panel.setBorder(new TitledBorder(CommcellStringBank.All_Activity.getI18n()));
                
                all_panel.add( allCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                       1.0, 0.0, GridBagConstraints.WEST,
                                                                                       GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                       0, 0));
                JPanel dataOpPanel = new JPanel (new GridBagLayout());
                dataOpPanel.setBorder(new TitledBorder(CommcellStringBank.Data_Management_and_Recovery_Activity.getI18n()));
                dataOpPanel.add( backupCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST,
                                                                                                   GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                                   0, 0));
                dataOpPanel.add( restoreCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST,
                                                                                                   GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                                   0, 0));
                JPanel adminPanel = new JPanel (new GridBagLayout());
                adminPanel.setBorder(new TitledBorder(CommcellStringBank.Administration_Activity.getI18n()));
                adminPanel.add( auxCopyCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST,
                                                                                                   GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                                   0, 0));
                adminPanel.add( dataAgingCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                       1.0, 0.0, GridBagConstraints.WEST,
                                                                                       GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                       0, 0));
                adminPanel.add( ddbCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                        1.0, 0.0, GridBagConstraints.WEST,
                                                                        GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                        0, 0));
                                
                if ( dataVerifCompCtrl != null ) {
                       adminPanel.add( dataAgingCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                        1.0, 0.0, GridBagConstraints.WEST,
                                                                        GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                        0, 0));
                        adminPanel.add( dataVerifCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                        1.0, 0.0, GridBagConstraints.WEST,
                                                                        GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                        0, 0));
                }

                // The sections stack in mainPanel in this order, with schedule and content index
                // added below them.
                LayoutUtils.addRow(mainPanel, all_panel);
                LayoutUtils.addRow(mainPanel, dataOpPanel);
                LayoutUtils.addRow(mainPanel, adminPanel);

                
                JPanel schedulePanel = new JPanel (new GridBagLayout());
                schedulePanel.setBorder(new TitledBorder(CommcellStringBank.Schedule_Activity.getI18n()));
                schedulePanel.add( schedCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                         1.0, 0.0, GridBagConstraints.WEST,
                                                                         GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                         0, 0));
                LayoutUtils.addRow(mainPanel, schedulePanel);

		    JPanel indexPanel = new JPanel (new GridBagLayout());
                    indexPanel.setBorder(new TitledBorder(CommcellStringBank.Content_Index_Activity.getI18n()));
                    indexPanel.add( offlineContentIndexingCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                1.0, 0.0, GridBagConstraints.WEST,
                                                                                GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                0, 0));
                    if ( dataAnalyticsCompCtrl != null ) {
                        indexPanel.add( dataAnalyticsCompCtrl, new GridBagConstraints (GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                1.0, 0.0, GridBagConstraints.WEST,
                                                                                GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                0, 0));
                    }
                    LayoutUtils.addRow(mainPanel, indexPanel);


                LayoutUtils.fillRemaining(mainPanel);
                // Syncs the newly built checkboxes from the controller and refreshes the re-enable
                // buttons and texts; without it the new boxes would keep getButtonPanel's initial
                // selection.
                this.setCurrentValues(this.activityController.getCurrentValues());                
    }

    /**
     * Only the labels for bits 1 and 2 change: when OSSVMigrationUtil.isUIChangeNeeded() is true
     * they come from OSSVStringBank, otherwise from CommcellStringBank.
     */
    public void setReplicationStrings()
    {
        String agentCommandEnable = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Creation.getI18n();
        String agentRecoveryCommand = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Recovery.getI18n();

        if (OSSVMigrationUtil.isUIChangeNeeded()){
            agentCommandEnable = OSSVStringBank.Enable_OSSV_Agent_Volume_Creation.getI18n();
            agentRecoveryCommand = OSSVStringBank.Enable_OSSV_Agent_Volume_Recovery.getI18n();
        }
        setApplicationSpecificStrings(agentCommandEnable, agentRecoveryCommand);
    }

    /**
     * Like setReplicationStrings and the two methods below, only the labels for bits 1 and 2 are
     * supplied here; the layout itself comes from setApplicationSpecificStrings.
     */
    public void setDataMigratorStrings()
    {
        setApplicationSpecificStrings(CommcellStringBank.Enable_Archive.getI18n(),
                    CommcellStringBank.Enable_Recovery.getI18n());
    }

    public void setDataArchiverStrings()
    {
        setApplicationSpecificStrings(CommcellStringBank.Enable_Compliance_Archive.getI18n(),
                    CommcellStringBank.Enable_Retrieve.getI18n());
    }

    public void setClientStrings()
    {
        setApplicationSpecificStrings(CommcellStringBank.Enable_Data_Management.getI18n(),
                    CommcellStringBank.Enable_Data_Recovery.getI18n());
    }

    /**
     * Rebuilds mainPanel as one column holding only bits 1, 2, 512, 1024 and 4096 when controlled.
     * Other bits, 128 included, get no checkbox in this form, so getButtonForActivity returns null
     * for them and setButtonState, didModify and checkNewValue skip them.
     */
    private void setApplicationSpecificStrings(String agentCommandEnable, String agentRecoveryCommand)
    {
        mainPanel.removeAll();
        buttonTable = new Hashtable();

        this.currentValues = activityController.getCurrentValues();

        // Blank label as a top spacer row; REMAINDER puts it on its own line.
        mainPanel.add(new JSLabel(" "), new GridBagConstraints (GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 1, 1,
                                                                       1.0, 0.0, GridBagConstraints.EAST,
                                                                       GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                       0, 0));



        if ((activitiesToControl&1) == 1)
        {
                JComponent backupCompCtrl = this.getButtonPanel( agentCommandEnable,
                                                                                                1,
                                                                                                KeyEvent.VK_E);
                // gridx 0 and REMAINDER width give each row its own line; weightx 1.0 stretches it
                // across, and ipady adds one pixel of height.
                mainPanel.add(backupCompCtrl, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));

        }


        if ((activitiesToControl&2) == 2)
        {
                JComponent restoreCompCtrl =this.getButtonPanel( agentRecoveryCommand,
                                                                                                2,
                                                                                                KeyEvent.VK_R);
                mainPanel.add(restoreCompCtrl, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
        }

        if ((activitiesToControl&512) == 512) {
            JComponent contentIndexingCompCtrl = this.getButtonPanel(CommcellStringBank.Enable_Online_Content_Indexing.getI18n(),
                    512, KeyEvent.VK_C);
            mainPanel.add(contentIndexingCompCtrl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
        }

        if ((activitiesToControl & 1024) == 1024) {
            JComponent offlineContentIndexingCompCtrl = this.getButtonPanel(CommcellStringBank.Enable_Offline_Content_Indexing.getI18n(),
                    1024, KeyEvent.VK_D);

            mainPanel.add(offlineContentIndexingCompCtrl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
        }

        if ((activitiesToControl & 4096) == 4096) {
            JComponent dataAnalyticsCompCtrl = this.getButtonPanel(CommcellStringBank.Enable_Data_Analytics.getI18n(),
                    4096, KeyEvent.VK_L);

            mainPanel.add(dataAnalyticsCompCtrl, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
        }
        // The only component with weighty 1.0, so it takes all spare vertical space and keeps the
        // rows packed at the top.
        mainPanel.add(new JSLabel(""), new GridBagConstraints (GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 1, 1,
                                                                    1.0, 1.0, GridBagConstraints.EAST,GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                    0, 0));


        // Re-syncs the newly built checkboxes and re-enable controls from the controller's current
        // bitmask.
        this.setCurrentValues(this.activityController.getCurrentValues());
    }

    /**
     * Builds the default layout: one row for each controlled bit in a fixed order, while counting
     * the rows. That count decides how bit 128 appears: a lone checkbox when no other row exists,
     * or online and offline radio buttons otherwise.
     */
    private void init()
    {
        JComponent comp = null;
        JComponent backuControlCompo = null;
        JComponent restoreControlComp = null;
        JComponent auxCopyControlCompo = null;
        JComponent drBackupControlCompo = null;
        JComponent archPruneControlComp = null;
        JComponent mediaRecycleControlComp = null;
        JComponent syntheticControlComp = null;
        JComponent contentIndexingControlComp = null;
        JComponent offlineContentIndexingControlComp = null;
        JComponent dataAnalyticsControlComp = null;
        JComponent schedControlComp = null;

        mainPanel.setLayout(new GridBagLayout());

        // Counts the rows added for bits other than 128; the bit 128 block reads it.
        int controlledactivities  = 0;

        mainPanel.add(new JSLabel(" "), new GridBagConstraints (GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 1, 1,
                                                                                                       1.0, 0.0, GridBagConstraints.EAST,GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                                                       0, 0));

        if ((activitiesToControl&1) == 1)
        {
            // EDC application types show a discover label instead of backup
            String displayMessage = CommcellStringBank.Enable_Backup.getI18n();

            // Without an entity the default backup label is kept.
            if (this.entity != null && GUIMessage.isEDCApptype(this.entity.getApplicationId()))
            {
                        displayMessage = CommcellStringBank.enableDiscover.getI18n();
            }

            backuControlCompo = this.getButtonPanel(  displayMessage,
                                                                                                1,
                                                                                                KeyEvent.VK_E);
            mainPanel.add(backuControlCompo, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));

            controlledactivities++;
        }


        if ((activitiesToControl&2) == 2)
        {
            restoreControlComp =this.getButtonPanel(        CommcellStringBank.Enable_Restore.getI18n(),
                                                                                                            2,
                                                                                                            KeyEvent.VK_R);
            mainPanel.add(restoreControlComp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
            controlledactivities++;
        }

        if ((activitiesToControl&2048) == 2048)
        {
            comp = this.getButtonPanel(         CommcellStringBank.Enable_DDB_activity.getI18n(),
                                                                                                2048,
                                                                                                KeyEvent.VK_P);
            mainPanel.add(comp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
            controlledactivities++;
        }

        if ((activitiesToControl&8192) == 8192)
        {
            comp = this.getButtonPanel(         CommcellStringBank.Enable_Data_Verification.getI18n(),
                                                                                                8192,
                                                                                                KeyEvent.VK_P);
            mainPanel.add(comp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
            controlledactivities++;
        }

        if ((activitiesToControl&4) == 4)
        {
                auxCopyControlCompo = this.getButtonPanel( CommcellStringBank.Enable_AUXCOPY_ACTIVITY.getI18n(),
                                                                                                4,
                                                                                                KeyEvent.VK_A);

                mainPanel.add(auxCopyControlCompo, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
                controlledactivities++;
        }



        if ((activitiesToControl&8) == 8)
        {
                drBackupControlCompo = this.getButtonPanel( CommcellStringBank.Enable_DRBACKUP_ACTIVITY.getI18n(),
                                                                                                8,
                                                                                                KeyEvent.VK_D);
                mainPanel.add(drBackupControlCompo, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
                controlledactivities++;
        }

        if ((activitiesToControl&16) == 16)
        {
                archPruneControlComp = this.getButtonPanel( CommcellStringBank.Enable_ARCHPRUNE_ACTIVITY.getI18n(),
                                                                                                16,
                                                                                                KeyEvent.VK_P);
                mainPanel.add(archPruneControlComp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
                controlledactivities++;
        }


        if ((activitiesToControl&32) == 32)
        {
                mediaRecycleControlComp = this.getButtonPanel( CommcellStringBank.Enable_MEDIARECYCLE_ACTIVITY.getI18n(),
                                                                                                32,
                                                                                                KeyEvent.VK_M);
                mainPanel.add(mediaRecycleControlComp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                                   1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                                                                   new Insets(0,10,0,0), 0, 1));
                controlledactivities++;
        }

        if ((activitiesToControl & 512) == 512) {
            contentIndexingControlComp = this.getButtonPanel(CommcellStringBank.Enable_Online_Content_Indexing.getI18n(),
                    512,
                    KeyEvent.VK_C);
            mainPanel.add(contentIndexingControlComp, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
            controlledactivities++;
        }

        if ((activitiesToControl & 1024) == 1024) {
            offlineContentIndexingControlComp = this.getButtonPanel(CommcellStringBank.Enable_Offline_ContentIndexing.getI18n(),
                    1024,
                    KeyEvent.VK_D);
            mainPanel.add(offlineContentIndexingControlComp, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
            controlledactivities++;
        }

        if ((activitiesToControl & 4096) == 4096) {
            dataAnalyticsControlComp = this.getButtonPanel(CommcellStringBank.Enable_Data_Analytics.getI18n(),
                    4096,
                    KeyEvent.VK_L);
            mainPanel.add(dataAnalyticsControlComp, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
            controlledactivities++;
        }


        if ((activitiesToControl&64) == 64)
        {
                syntheticControlComp = this.getButtonPanel( CommcellStringBank.Enable_SYNTHETICFULL_ACTIVITY.getI18n(),
                                                                                                64,
                                                                                                KeyEvent.VK_S);
                mainPanel.add(syntheticControlComp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        new Insets(0, 10, 0, 0), 0, 1));
                controlledactivities++;
        }

        if ((activitiesToControl & 256) == 256) {
            schedControlComp = this.getButtonPanel(CommcellStringBank.Enable_Scheduler.getI18n(),
                    256,
                    KeyEvent.VK_S);
            mainPanel.add(schedControlComp, new GridBagConstraints(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                            new Insets(0, 10, 0, 0), 0, 1));
            controlledactivities++;
        }

            // The filler with weighty 1.0 pushes the rows to the top; it is added only when at
            // least one row exists, and the lone bit 128 branch adds its own.
            if ( controlledactivities != 0) {
                    mainPanel.add(new JSLabel(""), new GridBagConstraints (GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 1, 1,
                                                                                                       1.0, 1.0, GridBagConstraints.EAST,GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                                                       0, 0));
            }

        if ((activitiesToControl&128) == 128)
        {
                JComponent allcomp = null;
                // with no other activity shown, a single online checkbox is used;
                // otherwise online/offline radio buttons control all activities
                if ( controlledactivities == 0) {
                        allcomp = this.getButtonPanel(  StringBank.ONLINE_1.getI18n(),
                                                                                        128,
                                                                                        KeyEvent.VK_O);

                        mainPanel.add( allcomp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                               1.0, 0.0, GridBagConstraints.WEST,
                                                                                               GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                               0, 1));

                        controlledactivities++;
                        mainPanel.add(new JSLabel(""), new GridBagConstraints (GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, 1, 1,
                                                                                                       1.0, 1.0, GridBagConstraints.EAST,GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                                                       0, 0));

                } else {
                        // In this form bit 128 has no checkbox in buttonTable, so
                        // getButtonForActivity(128) returns null. getOrigValues then records no
                        // value for it, and didModify reports it unchanged.
                        group.add(enableAllButton);
                        group.add(disableAllButton);

                        // The radio that starts selected follows bit 128 of currentValues; for
                        // example, currentValues 129 has bit 128 set, so online is selected.
                        if((this.currentValues&128) == 128)
                                enableAllButton.setSelected(true);
                        else
                                disableAllButton.setSelected(true);

                        // Both radios report to actionPerformed, which sends a bit 128 change to
                        // the server at once instead of waiting for controlActivity.
                        enableAllButton.addActionListener(this);
                        disableAllButton.addActionListener(this);

                        allcomp = new JPanel();
                        allcomp.setLayout(new FlowLayout(FlowLayout.LEFT));
                        allcomp.add(enableAllButton);
                        allcomp.add(Box.createHorizontalStrut(20));
                        allcomp.add(disableAllButton);

                        mainPanel.add( allcomp, new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                                               1.0, 0.0, GridBagConstraints.WEST,
                                                                                               GridBagConstraints.BOTH, new Insets(0,10,0,0),
                                                                                               0, 1));
                }
        }
    }


    public void setItemsToSend(Vector newItemsToSend)
    {
        this.itemsToSend = newItemsToSend;
    }

    public void setItemsForShutdownService(Vector shutdownItems)
    {
        this.shutdownServiceItems = shutdownItems;
    }

    /**
     * Only currentValues changes; callers must then call updateGUIStatus or setCurrentValues for
     * the checkboxes to show it. It is synchronized with actionPerformed, so the two never run at
     * the same time on one panel.
     */
    public synchronized void setActivityStatus(int activity,boolean status)
    {
        // Bit 128 acts on everything: turning it off clears the whole mask to 0, and turning it on
        // ORs in 128 plus the thirteen other activity bits.
        if ( activity == 128)
        {
                if (status == false)
            {
                this.currentValues = 0;
            }
                else
            {
                setActivity(128);
                setActivity(1);
                setActivity(2);
                setActivity(4);
                setActivity(2048);
                setActivity(8192);
                setActivity(8);
                setActivity(16);
                setActivity(32);
                setActivity(64);
                setActivity(256);
                setActivity(512);
                setActivity(1024);
                setActivity(4096);
            }
            return;
        }

        // Clears just this bit; for example, currentValues 5 with activity 4 and status false
        // gives 5 & ~4 = 1. A mask argument with several bits clears or sets all of them.
        if (status == false)
            currentValues = currentValues&(~activity);
        else
            setActivity(activity);
    }

    /**
     * OR-ing makes this idempotent: setting a bit that is already on leaves currentValues
     * unchanged.
     */
    private void setActivity(int activity)
    {
            this.currentValues = this.currentValues | activity;
    }

	/**
	 * Maps an activity bit to a fixed number. Any other id, including 2048 and 8192, returns -1.
	 */
	public static int getItemNo(int id) {
		switch(id) {
			case 1:
			    return 7461;
			case 2:
					return 7462;
			case 4:
			    return 7463;
			case 8:
			    return 7464;
			case 16:
			    return 7465;
			case 32:
			    return 7466;
                   	 case 128:
				return 7468;
				 case 64:
					return 7467;
				case 256:
					return 7412;
				case 512:
					return 7479;
				case 1024:
					return 7480;
				case 4096:
					return 7481;
		}

		return -1;
	}


    /**
     * An activity the panel does not control always reports on. For a controlled one the bit is
     * tested, so with currentValues 3, bit 2 gives true and bit 4 gives false.
     */
    public boolean getCurrentStatus(int activity)
    {
        if ( !isControllingActivity(activity))
            return true;

        if ((currentValues&activity) == activity)
            return true;

        return false;
    }

    /**
     * All bits of the argument must be in the mask, so a combined value such as 3 needs both 1 and
     * 2, and 0 always returns true.
     */
    public boolean isControllingActivity(int activity)
    {
        if ((activitiesToControl&activity) == activity)
            return true;

        return false;
    }

    /**
     * Does nothing when the bit has no checkbox. When bit 128 is off, the other activity
     * checkboxes are disabled as well, and a box whose control the controller reports in progress
     * is disabled. Nothing here enables a box again; setEditable(true) and setButtonState(128,
     * true) do that.
     */
    private void setButtonStatus(int activity)
    {
        JCheckBox box = getButtonForActivity(activity);
        if (box != null)
        {
                if (getCurrentStatus(activity))
                    box.setSelected(true);
                else
                {
                    if (activity == 128)
            {
                            enableDisableActivities(false);
            }

                    box.setSelected(false);
                }

            if ( activityController.isControlInProgress(activity)) {
                box.setEnabled(false);
            }
        }
    }

    /**
     * Calls setButtonStatus for each controlled bit. The order does not matter, since this path
     * only selects, clears or disables boxes and never enables one. It ends by refreshing the
     * re-enable buttons and texts to match.
     */
    public void updateGUIStatus()
    {

        if ((activitiesToControl&1) == 1)
        {
            setButtonStatus(1);
        }

        if ((activitiesToControl&2) == 2)
        {
            setButtonStatus(2);
        }

        if ((activitiesToControl&4) == 4)
        {
        setButtonStatus(4);
        }

        if ((activitiesToControl&2048) == 2048)
        {
            setButtonStatus(2048);
        }

        if ((activitiesToControl&8192) == 8192)
        {
            setButtonStatus(8192);
        }


        if ((activitiesToControl&8) == 8)
        {
            setButtonStatus(8);
        }

        if ((activitiesToControl&16) == 16)
        {
            setButtonStatus(16);
        }

        if ((activitiesToControl&32) == 32)
        {
            setButtonStatus(32);
        }

        if ((activitiesToControl&64) == 64)
        {
            setButtonStatus(64);
        }

        if ((activitiesToControl&128) == 128)
        {
            setButtonStatus(128);
        }

        if ((activitiesToControl&256) == 256)
        {
            setButtonStatus(256);
        }

        if ((activitiesToControl & 512) == 512) {
            setButtonStatus(512);
        }
        if ((activitiesToControl & 1024) == 1024) {
            setButtonStatus(1024);
        }

        if ((activitiesToControl & 4096) == 4096) {
            setButtonStatus(4096);
        }

        handleTimeSelectionButtonVisibility();

    }

    /**
     * Shows a record's re-enable button and text area only while its checkbox is unchecked.
     * isSelected is stored as the opposite of the checkbox, and saveChanges sends that value as
     * the enabled flag.
     */
    private void handleTimeSelectionButtonVisibility() {
        if(componetStructureTable != null && componetStructureTable.size() > 0){
            Iterator<Integer> iter = componetStructureTable.keySet().iterator();
            while(iter.hasNext()){
                Integer key = iter.next();
                ComponetStructure comp = componetStructureTable.get(key);
                // A record loaded from the server for a bit that has no row on this panel has null
                // widgets; the null checks skip it.
                if(comp == null)
                    continue;
                if(comp.checkBox != null && comp.button != null) {
                    comp.button.setVisible(!comp.checkBox.isSelected());

                    comp.isSelected = !comp.checkBox.isSelected();
                }
                // getButtonPanel sets the text area and checkbox together, so checkBox is not null
                // whenever textArea is set.
                if(comp.textArea != null) {
                    comp.textArea.setVisible(!comp.checkBox.isSelected());
                }

                // Writes the re-enable text only for a record that is not infinite and has a time
                // zone; other records keep their current text.
                if(!comp.isInfinite && comp.timeZone != null && comp.textArea != null) {
                    comp.textArea.setText(CommcellStringBank.Enable_At.getI18n() + '\n' + getDateString(comp.date, comp.timeZone.getId()));
                    comp.textArea.setToolTipText(comp.textArea.getText());
                }
            }
        }
    }

    /**
     * Handles three kinds of source: activity checkboxes, re-enable time buttons and the two bit
     * 128 radio buttons. A checkbox passes through two branches, first to update its re-enable
     * controls and then to apply its selection.
     */
    @Override
    public synchronized void actionPerformed(ActionEvent e)
    {
        if (e.getSource() instanceof JCheckBox)
        {

            JCheckBox checkBox =  (JCheckBox)e.getSource();
            // The checkbox name holds its activity bit, set in getButtonPanel.
            ComponetStructure cs = componetStructureTable.get(Integer.valueOf(checkBox.getName()));

            if(cs != null && cs.button != null) {
                    cs.button.setVisible(!checkBox.isSelected());
                    cs.textArea.setVisible(!checkBox.isSelected());
                    cs.isSelected = ! checkBox.isSelected();
                    // Queues the record so saveChanges sends its new enabled flag.
                    componetStructureSaved.put(cs.activity, cs);
                }
        }
        // The re-enable button's name is its activity bit; the dialog is placed near the matching
        // checkbox and starts from the record's time zone, date and infinite flag.
        if(e.getSource() instanceof JButton){
            JButton button =  (JButton)e.getSource();
            ComponetStructure cs = componetStructureTable.get(Integer.valueOf(button.getName()));
            TimeSelectionDialog timeSel = new TimeSelectionDialog(cs.checkBox.getText());
            Point loc =  cs.checkBox.getLocationOnScreen();
            timeSel.initComponents(loc, cs.timeZone, cs.date, cs.isInfinite);
            timeSel.setVisible(true);

            // Only a confirmed dialog changes the record: its values are copied in, the record is
            // queued for saveChanges, and isActivityDataModified makes hasChanged report the edit.
            if(timeSel.isOk){
                if(timeSel.getInfinite() && timeSel.getTimeZone() != null){
                    cs.textArea.setText(CommcellStringBank.Enable_At.getI18n() + '\n' + getDateString(timeSel.getDate(), timeSel.getTimeZone().getId()));
                }else{
                    cs.textArea.setText("");
                }
                cs.textArea.setToolTipText(cs.textArea.getText());
                cs.timeZone = timeSel.getTimeZone();
                cs.date = timeSel.getDate();
                cs.isInfinite =  !timeSel.getInfinite();

                componetStructureSaved.put(cs.activity, cs);
                isActivityDataModified = true;
            }
        }

        // Returns without sending when the selected radio already matches bit 128 of
        // currentValues, so selecting the current choice again does nothing.
        if ( (e.getSource() == enableAllButton) || (e.getSource() == disableAllButton))
        {
            if(initiatedEvent)
                return;

            if(enableAllButton.isSelected())
            {
                if(getCurrentStatus(128))
                    return;
            }
            if(disableAllButton.isSelected())
            {
                if(!getCurrentStatus(128))
                    return;
            }

            // Every checkbox and both radios are disabled before the request, and they stay
            // disabled until setEditable(true) enables them again.
            fullActivityControlInProcess = true;
            enableDisableAll(false);
            if ( enableAllButton.isSelected() && !getCurrentStatus(128))
            {
                activityControllerRemote.controlActivity(128,true);
            }
            else if ( disableAllButton.isSelected() && getCurrentStatus(128))
            {
                activityControllerRemote.controlActivity(128,false);
            }

        }
        else if (e.getSource() instanceof JCheckBox)
        {
                // A checkbox missing from buttonTable, such as one from a replaced layout, is
                // ignored.
                Integer x = (Integer)buttonTable.get(e.getSource());

                if(x == null )
                    return;

                int activity = x.intValue();

                boolean selection = ((JCheckBox)e.getSource()).isSelected();

                RuntimeContext.instance();

                // Mirrors the user's click through setButtonState, which for bit 128 also enables
                // or disables the other activity checkboxes to match.
                setButtonState(activity,(selection));
        }
    }

    /**
     * Checks the controlled bits in a fixed order and returns true at the first one whose checkbox
     * differs from its snapshot. When none differ, the result is isActivityDataModified, so a
     * confirmed re-enable time change alone also counts.
     */
    public boolean hasChanged()
    {
	boolean bnotSet = false;
	if ((activitiesToControl&1) == 1) {
	    bnotSet = didModify(1);
	    if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&2) == 2) {
		bnotSet = didModify(2);
		if(bnotSet) return bnotSet;
	}

    if ((activitiesToControl&4) == 4) {
		bnotSet = didModify(4);
		if(bnotSet) return bnotSet;
    }

    if ((activitiesToControl&2048) == 2048) {
        bnotSet = didModify(2048);
        if(bnotSet) return bnotSet;
    }

    if ((activitiesToControl&8192) == 8192) {
        bnotSet = didModify(8192);
        if(bnotSet) return bnotSet;
    }

    if ((activitiesToControl&8) == 8) {
			bnotSet = didModify(8);
			if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&16) == 16) {
		bnotSet = didModify(16);
		if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&32) == 32) {
		bnotSet = didModify(32);
		if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&256) == 256) {
		bnotSet = didModify(256);
		if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&64) == 64) {
		bnotSet = didModify(64);
		if(bnotSet) return bnotSet;
	}

	if ((activitiesToControl&128) == 128) {
		bnotSet = didModify(128);
		if(bnotSet) return bnotSet;
	}

        if ((activitiesToControl & 512) == 512) {
            bnotSet = didModify(512);
            if(bnotSet) return bnotSet;
        }

        if ((activitiesToControl & 1024) == 1024) {
            bnotSet = didModify(1024);
            if(bnotSet) return bnotSet;
        }


        if ((activitiesToControl & 4096) == 4096) {
            bnotSet = didModify(4096);
            if(bnotSet) return bnotSet;
        }

        bnotSet |= isActivityDataModified;
	return bnotSet;
    }

    /**
     * Returns false for any bit with no snapshot, such as bit 128 in its radio button form or any
     * bit on an uninstalled client's panel.
     */
    private boolean didModify(int activity) {
	boolean bnotSet = false;

	if(origValues.containsKey(new Integer(activity))==true)
		bnotSet = getButtonForActivity(activity).isSelected()!=getOrigValue(activity);

	return bnotSet;

    }

    /**
     * Linear search over the checkbox keys by their stored activity value, with at most fourteen
     * entries; returns null when the current layout built no checkbox for the bit.
     */
    private JCheckBox getButtonForActivity(int activity)
    {
        Enumeration e = buttonTable.keys();
        JCheckBox b = null;
        while (e.hasMoreElements())
        {
            b = (JCheckBox)e.nextElement();

            if(((Integer)buttonTable.get(b)).intValue() == activity)
                return b;
        }

        return null;
    }

    /**
     * Uses the same scan as getButtonForActivity, relabels the first box it finds for the bit, and
     * returns it, or returns null when no checkbox exists.
     */
    public JCheckBox changeButtonTextForActivity(int activity, String s)
    {
        Enumeration e = buttonTable.keys();
        JCheckBox b = null;
        while (e.hasMoreElements())
        {
            b = (JCheckBox)e.nextElement();

            if(((Integer)buttonTable.get(b)).intValue() == activity)
            {
                b.setText(s);
                return b;
            }
        }

        return null;
    }

    /**
     * Bits with no checkbox are skipped silently, so callers can pass any bit.
     */
    private void enableDisableButton(int activity, boolean x)
    {

        JCheckBox b = getButtonForActivity(activity);
        if (b == null)
            return;

        b.setEnabled(x);
    }

    /**
     * Covers every activity bit except 128 and 256; those two boxes keep their enabled state.
     */
    private void enableDisableActivities(boolean x)
    {

        enableDisableButton(1, x);
        enableDisableButton(2, x);
        enableDisableButton(4, x);
        enableDisableButton(2048, x);
        enableDisableButton(8192, x);
        enableDisableButton(8, x);
        enableDisableButton(16, x);
        enableDisableButton(32, x);
        enableDisableButton(64, x);
        enableDisableButton(512, x);
        enableDisableButton(1024, x);
        enableDisableButton(4096, x);
    }

    /**
     * Adds bit 128's checkbox and both radio buttons to the activities, so every control on the
     * panel follows the flag.
     */
    private void enableDisableAll(boolean x)
    {
        enableDisableActivities(x);
        enableDisableButton(128, x);
        if ( enableAllButton != null)
                        enableAllButton.setEnabled(x);
        if ( disableAllButton != null)
                        disableAllButton.setEnabled(x);
    }

    /**
     * For bit 128 the other activity checkboxes become enabled or disabled to match its new state,
     * so the others cannot be changed while everything is switched off.
     */
    private void setButtonState(int activity, boolean status)
    {
        JCheckBox b = getButtonForActivity(activity);
        if (b == null)
            return;

        b.setSelected(status);

        if ( activity == 128)
        {
            enableDisableActivities(status);
        }
    }

    private void setAllButtonState(boolean status)
    {
        setButtonState(1,status);
        setButtonState(2,status);
        setButtonState(4,status);
        setButtonState(2048,status);
        setButtonState(8192,status);
        setButtonState(8,status);
        setButtonState(16,status);
        setButtonState(32,status);
        setButtonState(64,status);
        setButtonState(128,status);
        setButtonState(256,status);
        setButtonState(512,status);

    }


    /**
     * Builds a column with a top spacer, two message rows and a bottom filler whose weighty of 1.0
     * keeps the text at the top.
     */
    private JPanel getUnInstallPanel()
    {
        JPanel pnl = new JPanel();
        pnl.setLayout(new GridBagLayout());
        pnl.add( new JSLabel(" "), new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                                                        1.0, 0.0, GridBagConstraints.WEST,GridBagConstraints.BOTH, new Insets(0,0,0,0),
                                                                        0, 0));

        pnl.add( new JSLabel(CommcellStringBank.The_client_has_been_uninstalled.getI18n()),
                    new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                        new Insets(0,10,0,0), 0, 1));

        pnl.add( new JSLabel(CommcellStringBank.No_operation_can_be_done_at_this_point.getI18n()),
                        new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                            new Insets(0,10,0,0),0, 1));

         pnl.add( new JSLabel(" "), new GridBagConstraints (0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
                               1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                               new Insets(0,0,0,0), 0, 0));


        return pnl;
    }


    /**
     *  Records the activity at the given index if its checkbox differs from the current status.
     *
     */
    private void checkNewValue(int activity,int[] newactivity, boolean[] newstatus, int index)
    {
        // With no checkbox for the bit, the slot keeps its array defaults of 0 and false. For
        // example, bit 4 on in currentValues with its box unchecked stores activity 4 with status
        // false.
        JCheckBox cb = getButtonForActivity(activity);
        if (cb != null)
        {
                boolean selected = cb.isSelected();
                if ( getCurrentStatus(activity) != selected)
                {
                        newactivity[index] = activity;
                        newstatus[index] = selected;
                }
                else
                {
                    newactivity[index] = 0;//unchanged, ignored
                    newstatus[index] = true;
                }
        }
    }

    /**
     *  Controls all the activities which have changed their status from the current status...
     */

    public void controlActivity()
    {
        // One slot for each of the 14 bits that can be controlled. index grows for every
        // controlled bit, changed or not; an unchanged one leaves 0, which is not sent.
        boolean []statusarray = new boolean[14];
        // Slot order follows the checks below: 1, 2, 4, 2048, 8192, 8, 16, 32, 64, 256, 512, 1024,
        // 4096, then 128. For example, mask 1|2|128 with the bit 2 box newly unchecked gives
        // activities [0, 2, 0] and statuses [true, false, true] in the first three slots.
        int [] activityarray = new int[14];

        int index = 0;
        if (isControllingActivity(1))
        {
                checkNewValue(1,activityarray,statusarray, index++);
                    }

        if (isControllingActivity(2))
        {
            checkNewValue(2,activityarray,statusarray, index++);
                }
        if (isControllingActivity(4))
        {
            checkNewValue(4,activityarray,statusarray, index++);
            }
        if (isControllingActivity(2048))
        {
            checkNewValue(2048,activityarray,statusarray, index++);
            }
        if (isControllingActivity(8192))
        {
            checkNewValue(8192,activityarray,statusarray, index++);
            }
        if (isControllingActivity(8))
        {
            checkNewValue(8,activityarray,statusarray, index++);
            }
        if (isControllingActivity(16))
        {
                checkNewValue(16,activityarray,statusarray, index++);
                }
        if (isControllingActivity(32))
        {
                checkNewValue(32,activityarray,statusarray, index++);
                }
        if (isControllingActivity(64))
        {
                checkNewValue(64,activityarray,statusarray, index++);
                }
        if (isControllingActivity(256))
            {
                checkNewValue(256,activityarray,statusarray, index++);
                }

        if (isControllingActivity(512))
            {
                checkNewValue(512,activityarray,statusarray, index++);
            }
        if (isControllingActivity(1024))
            {
                checkNewValue(1024,activityarray,statusarray, index++);
            }

        if (isControllingActivity(4096))
            {
                checkNewValue(4096,activityarray,statusarray, index++);
            }

        if (isControllingActivity(128))
            {
                // Bit 128 always takes the last slot used. In its radio button form it has no
                // checkbox, so the slot keeps 0 and false.
                checkNewValue(128,activityarray,statusarray, index++);
            }

        // Requests are sent only while the controller is held.
        if (activityController != null)
        activityControllerRemote.controlActivity(activityarray,statusarray);

        // Dropping the controller means a second call sends no activity changes, though
        // saveChanges still runs each time.
        activityController = null;
        // Posts the queued re-enable schedules after the activity changes have been handed to the
        // remote wrapper.
        saveChanges();
    }

    /**
     * Replaces the whole bitmask and redraws at once; both layout rebuild methods end by calling
     * this.
     */
    public void setCurrentValues(int currentValues)
    {
            this.currentValues = currentValues;
            updateGUIStatus();
    }

    

    /**
     * On true, everything is enabled first, and then updateGUIStatus disables again the boxes that
     * must stay off, such as activities whose control is in progress or all of them when bit 128
     * is off.
     */
    public void setEditable(boolean status)
    {
        if(!status)
        {
            enableDisableAll(false);
        }
        else
        {
            enableDisableAll(true);
            updateGUIStatus();
        }
    }

    /**
     * One row's state: its widgets, the re-enable schedule (date as the int TimeChooser schedules,
     * plus time zone), the activity bit, the enabled flag sent to the server, and the flag sent as
     * NoSchedEnable.
     */
    private class ComponetStructure {
        public JButton button;
        public JCheckBox checkBox;
        public JTextArea textArea;
        public IdNameItem timeZone;
        public int date;
        public int activity;
        public boolean isSelected;
        public boolean isInfinite;
    }

    /**
     * Loads the schedule int into a TimeChooser and formats the resulting time with the user's
     * date and time pattern from DateUtilities.
     */
    static public String getDateString(int date, int timeZone){
        TimeChooser temp = new TimeChooser(0);
        temp.setTimeForSchedule(date);
		return (new SimpleDateFormat(DateUtilities.instance().getUserSpecificDateAndTimeFormat())).format(temp.getTime().getTime());
    }

    /**
     * Asks the server for the stored advanced settings of this entity and creates a record for
     * each returned activity type in both tables, so saveChanges would send them back unchanged.
     * Enabled objects bring their re-enable time, time zone id and flag; disabled ones are marked
     * infinite with no time zone, so no re-enable text is written for them.
     */
    public void loadData(){
        ActivityControlAdvancedListReq req = new ActivityControlAdvancedListReq();
        req.setEntity(this.entity);
        try {
            XMLServerObject gso = XMLServerObject.getInstance(activityController.getContext());
            ActivityControlAdvancedListResp resp = (ActivityControlAdvancedListResp)gso.requestServer(req);
            // A null response or an empty list leaves both tables empty, and the rows then get
            // fresh records in getButtonPanel.
            if (resp == null) return;
            List<ActivityObject> list = resp.getAcObjects();

            if (list == null || list.size() == 0) return;
            Iterator<ActivityObject> iter = list.iterator();
            ComponetStructure comp = null;

            while(iter.hasNext()) {
                comp = new ComponetStructure();
                ActivityObject ao = iter.next();
                comp.activity = ao.getActivityType();
                if(ao.getEnabled()) {
                    comp.date = ao.getReEnableTime();
                    comp.isInfinite = ao.getNoSchedEnable();
                    IdNameItem item = new IdNameItem();
                    item.setId(ao.getReenableTimeZone());
                    comp.timeZone = item;
                }else {
                    comp.isInfinite = true;
                }
                comp.isSelected = ao.getEnabled();
                componetStructureTable.put(ao.getActivityType(), comp);
                componetStructureSaved.put(ao.getActivityType(), comp);
            }

        } catch (Exception e) {
                // Any exception ends loading quietly; records already stored stay, and the panel
                // is still built.
                e.getMessage();
        }
    }

    /**
     * Turns each queued record into an ActivityObject and sends them all in one request. An empty
     * queue sends nothing.
     */
    public void saveChanges() {

        if (componetStructureSaved == null || componetStructureSaved.size() == 0) return;

        Iterator<ComponetStructure> iter = componetStructureSaved.values().iterator();
        ComponetStructure comp = null;
        List<ActivityObject> list = new ArrayList<ActivityObject>();
        while(iter.hasNext()) {
            comp = iter.next();
            ActivityObject ao = new ActivityObject();
            ao.setActivityType(comp.activity);
            ao.setReEnableTime(comp.date);

            // Without a stored time zone, the application's server time zone is used when it is a
            // CVTimezone; otherwise no time zone is set on the object.
            if(comp.timeZone != null)
                ao.setReenableTimeZone(comp.timeZone.getId());
            else
                if(Application.commServerTimeZone instanceof CVTimezone)
                    ao.setReenableTimeZone(((CVTimezone)Application.commServerTimeZone).getTZId());

            ao.setNoSchedEnable(comp.isInfinite);

            ao.setEnabled(comp.isSelected);


            list.add(ao);

        }

        // The list is never null here, and it is non-empty whenever the queue was, since each
        // record adds one object.
        if(list != null && list.size() > 0) {
            ActivityControlAdvancedReq ac = new ActivityControlAdvancedReq();
            ac.setEntity(this.entity);
            ac.setAcObjects(list);
            try {
                XMLServerObject gso = XMLServerObject.getInstance(this.context);
                gso.requestServer(ac);
            } catch(RemoteException ex) {
                Utilities.showErrorMessage(ex.getMessage());
            }
        }
    }
}
