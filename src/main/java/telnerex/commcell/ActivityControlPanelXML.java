/*
 * Builds a Swing panel of checkboxes that enable or disable activity types for one entity, and
 * saves the user's choices. The constructor copies the entity, context and activity mask from the
 * controller, builds the panels in init(), and only then calls updateGUIStatus(), because that
 * step needs every checkbox to be registered. Each ButtonPanel makes one checkbox, an Enable
 * button and a text area for one activity, records them in buttonTable and componetStructureTable,
 * and on user action puts the changed structure into componetStructureSaved. saveChanges turns
 * componetStructureSaved into the options list of entityActivityControl. controlActivity sends the
 * difference from the original options to the remote controller. Client-group job checkboxes,
 * power management and Windows/MSSQL patching options are added around this when they apply.
 */
package telnerex.commcell;

import com.jgoodies.binding.value.Trigger;

import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.BufferedPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.xml.CVEnum;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.DateUtilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.jobmanager.JobmanagerStringBank;
import telnerex.mediamanagement.dialog.CloudVMManagementPanel;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.ClientGroupInfo;
import telnerex.msgs.App.EntityActivityControl;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.App.GetSetWindowsMSSQLPatchingReq;
import telnerex.msgs.CvEntities.CVDate;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.sys.RuntimeContext;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * The outer class is registered as an ActionListener, but its actionPerformed is empty; all
 * checkbox and button events are handled by the inner ButtonPanel instances.
 */
public final class ActivityControlPanelXML extends BindingPanel implements EntityActivityControl.Fields, ActionListener
{

	/**
	 * Bit mask of the activity types the controller wants shown. init compares it with
	 * addedActivitiesToControl to find types that must be given default panels.
	 */
	private int activitiesToControl = 0;
	/**
	 * Maps each activity checkbox to its EntityActivityType. Lookups by type scan the keys and
	 * return the first match, so the order is whatever the Hashtable gives.
	 */
	private Hashtable buttonTable = new Hashtable();
	/**
	 * Read only by getOrigValue, keyed by Integer activity values.
	 */
	private Hashtable origValues = new Hashtable();
	/**
	 * Holds one ComponetStructure per built activity, keyed by the type's toString(). The
	 * checkbox, Enable button and text area are given that same string as their name, so event
	 * handlers find the structure with getName().
	 */
	private Hashtable componetStructureTable = new Hashtable();
	/**
	 * Holds only the structures the user has changed, keyed by EntityActivityType. saveChanges and
	 * controlActivity read nothing else, so an activity that is never touched is never written or
	 * sent.
	 */
	private Hashtable componetStructureSaved = new Hashtable();
	/**
	 * Set to true when a re-enable time is confirmed in the time selection dialog.
	 */
	boolean isActivityDataModified = false;
	private int activityControlType = 0;

	ButtonGroup group = new ButtonGroup();

	private boolean fullActivityControlInProcess = false;
	private boolean initiatedEvent = false;

	private Vector itemsToSend = null;
	private Vector shutdownServiceItems = new Vector();

	JPanel mainPanel = new JPanel();
	// variables created for CS
	ActivityControllerXML activityController = null;
	ClientGroupInfo clientGroupInfo = null;
	private GenericEntity entity = null;
	private IContext context;

	/**
	 * Remote interface for activity controller
	 */
	private ActivityControllerXML.ActivityControllerRemote activityControllerRemote;

	/**
	 * The bound model. saveChanges replaces its options list.
	 */
	EntityActivityControl entityActivityControl;

	/**
	 * Options as loaded when the panel was built. checkNewValue compares the current checkbox
	 * states against this list.
	 */
	ArrayList<ActivityControlOptions> oldValues;

	/**
	 * ButtonPanel.init reads this to choose checkbox labels. The button panels are built inside
	 * the constructor, so a value assigned after construction does not relabel checkboxes that
	 * already exist.
	 */
	public ApplicationLevelSetings applicationLevelSetings;
	/*
	 * UI Containers of various options
	 */
	JPanel pAndRPanel = new JPanel(new GridBagLayout());

	JPanel allActivitiesPanel = new JPanel(new GridBagLayout());

	JPanel adminPanel = new JPanel(new GridBagLayout());

	JPanel disableSchedulePanel = new JPanel(new GridBagLayout());

	JPanel contentIndexingPanel = new JPanel(new GridBagLayout());

	/**
	 * Running OR of the type bits for which createPanels has placed a panel.
	 */
	int addedActivitiesToControl = 0;

	/**
	 * Listener told, through fireChanges, after each change the user commits.
	 */
	private InotifyActivityChanges notifyActivityChanges;

	/**
	 * Created only when a client group is given, and bound to that client group through a buffered
	 * model.
	 */
	private JCheckBox allowJobsToRunPastOperationWindowEnabled;

	private JCheckBox queueJobsConflictingJobsbCb;

	/**
	 * Commit trigger for the buffered client-group model. Its checkbox values reach
	 * clientGroupInfo only when saveChanges calls triggerCommit.
	 */
	private Trigger trigger = new Trigger();

	/**
	 * Enabled state of the ALLACTIVITY option, taken from createPanels. updateGUIStatus uses it to
	 * enable or grey out the other checkboxes.
	 */
	private boolean allActivityEnabled = true;

	/**
	 * Backup note label. It is enabled and disabled together with the activity checkboxes.
	 */
	private JSLabel bkNote;
	private CloudVMManagementPanel cloudVMMgmtPanel;
	private JPanel readOnlyNotePanel;
	private JPanel testNotePanel;

	/**
	 * This checkbox and the next one are added to adminPanel only by initSoftAppliancePanel.
	 */
	private JCheckBox enableWindowsPatching = new JCheckBox(CommcellStringBank.EnableWindowsPatching.getI18n());

	private JCheckBox enableMSSQLPatching = new JCheckBox(CommcellStringBank.EnableMSSQLPatching.getI18n());

	/**
	 * 0 means initSoftAppliancePanel has not run, so updateSoftAppliancePatching sends nothing.
	 */
	private int clientId = 0;

	/**
	 * Delegates with csOnly false, no client group and no trigger.
	 */
	public ActivityControlPanelXML(EntityActivityControl activityControl, ActivityControllerXML activityController)
	{
		this(activityControl, activityController, false);
	}

	public ActivityControlPanelXML(EntityActivityControl activityControl,
			ActivityControllerXML activityController, boolean csOnly)
	{
		this(activityControl, activityController, csOnly, false, null, null);
	}

	/**
	 * Uses the client group's own activity control as the model and passes the trigger to the
	 * binding superclass.
	 */
	public ActivityControlPanelXML(ClientGroupInfo clientGroup,
			ActivityControllerXML activityController, Trigger activityControlTrigger)
	{
		this(clientGroup.getClientGroupActivityControl(), activityController, false, false, clientGroup,
				activityControlTrigger);
	}

	/**
	 * Main constructor. All other constructors end here.
	 */
	public ActivityControlPanelXML(EntityActivityControl activityControl,
			ActivityControllerXML activityController, boolean csOnly, boolean switchEntity,
			ClientGroupInfo clientGroup, Trigger activityControlTrigger)
	{
		super(activityControl, activityControlTrigger);
		// Keeps the loaded options list as the baseline that checkNewValue compares against.
		oldValues = (ArrayList<ActivityControlOptions>) activityControl.getActivityControlOptions();
		entityActivityControl = activityControl;
		clientGroupInfo = clientGroup;
		int counter = 0;

		this.activityController = activityController;
		activityControllerRemote = new ActivityControllerXML.ActivityControllerRemote(activityController);
		// These values must be read before init(), because createPanels and ButtonPanel use
		// entity, context and activitiesToControl.
		this.activitiesToControl = activityController.getActivitiesToControl();
		this.entity = activityController.getEntity();
		this.context = activityController.getContext();
		this.activityControlType = activityController.getActivityControlType();

		// mainPanel is the only card added, so the CardLayout always shows it.
		this.setLayout(new CardLayout());

		// Create all the component needed for displaying the avtivities.

		init();

		add(mainPanel, StringBank.FIRST_1.getI18n());

		// Runs after init, so the ALLACTIVITY state can grey out checkboxes that were registered
		// after the ALLACTIVITY panel was built.
		updateGUIStatus();

	}

	/**
	 * If ALLACTIVITY is disabled, greys out the other activity checkboxes (SCHEDULE excepted),
	 * then syncs the visibility of the Enable buttons and text areas with the checkboxes.
	 */
	public void updateGUIStatus()
	{
		setButtonState(EntityActivityType.ALLACTIVITY, allActivityEnabled);
		handleTimeSelectionButtonVisibility();
	}

	/**
	 * For each activity, the Enable button and text area are shown only while its checkbox is
	 * unchecked, because a re-enable time only makes sense for a disabled activity. The checkbox
	 * state is also copied into enableActivityType.
	 */
	private void handleTimeSelectionButtonVisibility()
	{
		if (componetStructureTable != null && componetStructureTable.size() > 0)
		{
			for (Object obj : componetStructureTable.values())
			{
				ComponetStructure struc = (ComponetStructure) obj;
				if (struc == null)
				{
					continue;
				}
				if (struc.checkBox != null && struc.button != null)
				{
					
					struc.button.setVisible(!struc.checkBox.isSelected());
					struc.enableActivityType = struc.checkBox.isSelected();
				}
				if (struc.textArea != null)
				{
					struc.textArea.setVisible(!struc.checkBox.isSelected());
				}
				
				// When a delayed re-enable is stored, the text area and its tooltip show the label
				// followed by the re-enable date in local time.
				if(struc.enableAfterADelay && struc.textArea != null && struc.dateTime != null)
				{
					struc.textArea.setText(CommcellStringBank.Enable_At.getI18n() +"\n"+ Utilities.getDateStringLocalTime(struc.dateTime.getTime(),struc.dateTime.getTimeZoneID()));
					struc.textArea.setToolTipText(struc.textArea.getText());
				}
			}			
		}
	}

	/**
	 * Compares the int enum values of the types. Relabels and returns the first matching checkbox,
	 * or returns null when no checkbox is registered for that activity.
	 */
	public JCheckBox changeButtonTextForActivity(int activity, String text)
	{
		Enumeration enuma = buttonTable.keys();
		JCheckBox chk = null;
		while (enuma.hasMoreElements())
		{
			chk = (JCheckBox) enuma.nextElement();
			if (((EntityActivityType) buttonTable.get(chk)).getEnumValue() == activity)
			{
				chk.setText(text);
				return chk;
			}
		}

		return null;
	}

	/**
	 * Returns false only when origValues holds exactly 0 for the activity. A missing entry or any
	 * other value gives true. For example, a stored 0 gives false, a stored -1 gives true, and no
	 * entry gives true.
	 */
	public boolean getOrigValue(int activity)
	{
		int enable = 0, disable = -1;
		boolean retValue;
		Object orig = origValues.get(new Integer(activity));
		if (orig != null && ((Integer) orig).intValue() == enable)
			retValue = false;
		else
			retValue = true;
		return retValue;
	}

	/**
	 * This function is used to create the proper GUI mechanism to control the
	 * activity of CS only or client/agent. This function determines the various
	 * panels to be displayed and the components to display in these panels.
	 */

	private void init()
	{

		// create titled border for the panels.

		pAndRPanel.setBorder(new TitledBorder(CommcellStringBank.Data_Management_and_Recovery_Activity.getI18n()));
		pAndRPanel.setVisible(false);

		allActivitiesPanel.setBorder(new TitledBorder(CommcellStringBank.All_Activity.getI18n()));
		allActivitiesPanel.setVisible(false);

		adminPanel.setBorder(new TitledBorder(CommcellStringBank.Administration_Activity.getI18n()));
		adminPanel.setVisible(false);


		disableSchedulePanel.setBorder(new TitledBorder(CommcellStringBank.Schedule_Activity.getI18n()));
		disableSchedulePanel.setVisible(false);

		contentIndexingPanel.setBorder(new TitledBorder(CommcellStringBank.Content_Index_Activity.getI18n()));
		contentIndexingPanel.setVisible(false);
		// Each loaded option that has a type gets its own ButtonPanel through createPanels.
		// Options with a null type are skipped.
		Iterator activityControlOptionsIterator = entityActivityControl.getActivityControlOptions().iterator();
		// Power management is shown only for an existing client group (id above 0) whose power
		// management info reports support.
		if (clientGroupInfo != null && clientGroupInfo.getClientGroup() != null
				&& clientGroupInfo.getClientGroup().getClientGroupId() > 0
				&& clientGroupInfo.getPowerManagementInfo().getIsPowerMgmtSupported())
		{
			cloudVMMgmtPanel = new CloudVMManagementPanel(context,
					clientGroupInfo.getClientGroup().getClientGroupId(), EntityType.CLIENT_GROUP_ENTITY.getEnumValue());
			cloudVMMgmtPanel.setBorder(new TitledBorder(CommcellStringBank.Power_Management.getI18n()));
			cloudVMMgmtPanel.setVisible(true);
		}
		while (activityControlOptionsIterator.hasNext())
		{
			ActivityControlOptions activityControlOptions = (ActivityControlOptions) activityControlOptionsIterator
					.next();
			if (activityControlOptions.getActivityType() != null)
			{
				// createPanels returns the cumulative mask, so this assignment keeps the bits set
				// by earlier options.
				addedActivitiesToControl = createPanels(activityControlOptions);
			}
		}
		// Types that are in activitiesToControl but have no loaded option get a synthesized option
		// that is enabled by default. For example, if the mask holds BACKUP and RESTORE and only
		// BACKUP was loaded, an enabled RESTORE panel is added. Only the eight types checked below
		// are filled in this way. The synthesized options are not added to entityActivityControl,
		// so they reach the model only if the user changes them.
		if (addedActivitiesToControl != activitiesToControl)
		{
			if ((activitiesToControl & EntityActivityType.BACKUP.getEnumValue()) == EntityActivityType.BACKUP
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.BACKUP.getEnumValue()) != EntityActivityType.BACKUP
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.BACKUP);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.RESTORE.getEnumValue()) == EntityActivityType.RESTORE
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.RESTORE.getEnumValue()) != EntityActivityType.RESTORE
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.RESTORE);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.OFFLINECI.getEnumValue()) == EntityActivityType.OFFLINECI
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.OFFLINECI.getEnumValue()) != EntityActivityType.OFFLINECI
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.OFFLINECI);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.SCHEDULE.getEnumValue()) == EntityActivityType.SCHEDULE
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.SCHEDULE.getEnumValue()) != EntityActivityType.SCHEDULE
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.SCHEDULE);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.ARCHIVEPRUNE.getEnumValue()) == EntityActivityType.ARCHIVEPRUNE
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.ARCHIVEPRUNE.getEnumValue()) != EntityActivityType.ARCHIVEPRUNE
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.ARCHIVEPRUNE);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.AUXCOP.getEnumValue()) == EntityActivityType.AUXCOP
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.AUXCOP.getEnumValue()) != EntityActivityType.AUXCOP
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.AUXCOP);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.DDBACTIVITY.getEnumValue()) == EntityActivityType.DDBACTIVITY
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.DDBACTIVITY.getEnumValue()) != EntityActivityType.DDBACTIVITY
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.DDBACTIVITY);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
			if ((activitiesToControl & EntityActivityType.ALLACTIVITY.getEnumValue()) == EntityActivityType.ALLACTIVITY
					.getEnumValue())
			{
				if ((addedActivitiesToControl & EntityActivityType.ALLACTIVITY.getEnumValue()) != EntityActivityType.ALLACTIVITY
						.getEnumValue())
				{
					ActivityControlOptions activityControlOptions = new ActivityControlOptions();
					activityControlOptions.setActivityType(EntityActivityType.ALLACTIVITY);
					activityControlOptions.setEnableActivityType(true);
					createPanels(activityControlOptions);
				}
			}
		}

		// add all the panels to the Main panel.
		LayoutUtils.addRow(mainPanel, allActivitiesPanel);
		LayoutUtils.addRow(mainPanel, pAndRPanel);
		LayoutUtils.addRow(mainPanel, adminPanel);
		LayoutUtils.addRow(mainPanel, disableSchedulePanel);
		LayoutUtils.addRow(mainPanel, contentIndexingPanel);
		// Power management goes last among the activity panels, below content indexing.
		LayoutUtils.addRow(mainPanel, cloudVMMgmtPanel);
		if (clientGroupInfo != null)
		{
			// Checkbox values are buffered in this model until saveChanges calls
			// trigger.triggerCommit().
			BufferedPresentationModel bpm = new BufferedPresentationModel(clientGroupInfo, trigger);
			allowJobsToRunPastOperationWindowEnabled =
					UIFactory.createCheckBox(
							bpm.getModel("allowJobsToRunPastOperationWindowEnabled"),
							CommcellStringBank.Allow_Jobs_To_Run_Past_Operation_Window.getI18n());
			queueJobsConflictingJobsbCb = UIFactory.createCheckBox(
					bpm.getModel("queueConflictingJobsEnabledForCG"),
					JobmanagerStringBank.Queue_jobs_if_other_conflicting_jobs_are_active.getI18n());
			LayoutUtils
					.addRow(mainPanel, new JComponent[] { allowJobsToRunPastOperationWindowEnabled }, 40, true);
			LayoutUtils.addRow(mainPanel, new JComponent[] { queueJobsConflictingJobsbCb }, 40, true);

		}
		// Below code will show the note for read only commserve
		if (Utilities.isReadonlyCommServer())
		{
			readOnlyNotePanel = new JPanel(new GridBagLayout());
			JSLabel noteLabel = new JSLabel(CommcellStringBank.Note_Activities_disabled_for_read_only_commserve.getI18n());
			LayoutUtils.addRow(readOnlyNotePanel, noteLabel);
			LayoutUtils.addRow(mainPanel, readOnlyNotePanel);
			readOnlyNotePanel.setVisible(false);
		}
		if (Utilities.isTestCommServer())
		{
			testNotePanel = new JPanel(new GridBagLayout());
			JSLabel noteLabel = new JSLabel(CommcellStringBank.Note_Activities_disabled_for_test_commserve.getI18n());
			LayoutUtils.addRow(testNotePanel, noteLabel);
			LayoutUtils.addRow(mainPanel, testNotePanel);
			testNotePanel.setVisible(false);
		}
		// Fills the remaining space so the rows above stay at the top.
		LayoutUtils.fillRemaining(mainPanel);

	}

	
	/**
	 * Sends option 0 to read the client's current patching flags, then shows each patching
	 * checkbox only when the reply marks the client eligible (value above 0). Stores clientId so a
	 * later save can write the flags back.
	 */
	public void initSoftAppliancePanel(int clientId)
	{
		this.clientId = clientId;
		GetSetWindowsMSSQLPatchingReq setReq = new GetSetWindowsMSSQLPatchingReq();
		setReq.setClientId(this.clientId);
		setReq.setOption(0);
		// If the request throws, the trace is printed and setReq stays the locally built request,
		// whose fields then decide visibility.
		try
		{
			setReq = (GetSetWindowsMSSQLPatchingReq) XMLServerObject.getInstance(context).requestSPFromServer(
					setReq);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		EmptyBorder border = new EmptyBorder(0, 7, 20, 0);
		enableWindowsPatching.setBorder(border);
		enableWindowsPatching.setToolTipText(CommcellStringBank.EnableWindowsPatchingToolTip.getI18n());
		enableMSSQLPatching.setBorder(border);
		enableMSSQLPatching.setToolTipText(CommcellStringBank.EnableMSSQLPatchingToolTip.getI18n());
		LayoutUtils.addRow(adminPanel, enableWindowsPatching);
		LayoutUtils.addRow(adminPanel, enableMSSQLPatching);
		if (setReq.getEligibleForWindowsOSPatching() > 0)
		{
			enableWindowsPatching.setVisible(true);
			enableWindowsPatching.setSelected(setReq.getWindowsPatching() != 0);
		}
		else
		{
			enableWindowsPatching.setVisible(false);
		}
		if (setReq.getEligibleForMSSQLPatching() > 0)
		{
			enableMSSQLPatching.setVisible(true);
			enableMSSQLPatching.setSelected(setReq.getMSSQLPatching() != 0);
		}
		else
		{
			enableMSSQLPatching.setVisible(false);
		}
	}

	/**
	 * Does nothing unless init created the note panel, which happens only on a read-only
	 * CommServe.
	 */
	public void showReadOnlyNote()
	{
		if (readOnlyNotePanel != null)
		{
			readOnlyNotePanel.setVisible(true);
			revalidate();
			repaint();

			Utilities.disableComponent(readOnlyNotePanel, false);
		}

	}

	/**
	 * Does nothing unless init created the note panel, which happens only on a test CommServe.
	 */
	public void showTestNote()
	{
		if (testNotePanel != null)
		{
			testNotePanel.setVisible(true);
			revalidate();
			repaint();

			Utilities.disableComponent(testNotePanel, false);
		}

	}

	/**
	 * This function creates the Panels to display the controls for the
	 * particular role. The component structure stored in componetStructureTable
	 * hashtable holds the components which needs to be visible or invisible.
	 */

	private int createPanels(ActivityControlOptions activityControlOptions)
	{

		// Sets a fresh GridBagLayout on mainPanel on every call, before the rows are added at the
		// end of init.
		mainPanel.setLayout(new GridBagLayout());

		Vector selectedItems = new Vector();
		EntityActivityType activityControlType = activityControlOptions
				.getActivityType();

		// Depending on the role create the panel and put the correct options
		// in it.

		ButtonPanel buttonPanel = new ButtonPanel(activityControlOptions);

		// Each type goes into one titled group, and the group is made visible. Types with no
		// branch here (for example ONLINECI or DRBACKUP) build no checkbox, and their bit is not
		// added to the mask.
		if (activityControlType == EntityActivityType.ALLACTIVITY)
		{
			allActivitiesPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(allActivitiesPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.ALLACTIVITY.getEnumValue();
			// Records the ALLACTIVITY state so that updateGUIStatus can apply it to the other
			// checkboxes.
			allActivityEnabled = activityControlOptions.getEnableActivityType();
		}

		if (activityControlType == EntityActivityType.BACKUP)
		{
			pAndRPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(pAndRPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.BACKUP.getEnumValue();
			// The backup note is shown unless the entity is the CommCell itself. A null entity
			// also shows it.
			if (entity == null || entity.get_type_() != EntityType.COMMCELL_ENTITY)
			{
				bkNote = new JSLabel(CommcellStringBank.Note_Backup_activity_disable.getI18n());
				LayoutUtils.addRow(pAndRPanel, bkNote, new JSLabel(), GridBagConstraints.FIRST_LINE_START,
						true, 0, -2, 25);
			}
		}

		if (activityControlType == EntityActivityType.RESTORE)
		{
			pAndRPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(pAndRPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.RESTORE.getEnumValue();
		}

		if (activityControlType == EntityActivityType.ARCHIVEPRUNE)
		{
			adminPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(adminPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.ARCHIVEPRUNE.getEnumValue();
		}
		if (activityControlType == EntityActivityType.AUXCOP)
		{
			adminPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(adminPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.AUXCOP.getEnumValue();
		}
		if (activityControlType == EntityActivityType.DDBACTIVITY)
		{
			adminPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(adminPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.DDBACTIVITY.getEnumValue();
		}
		if (activityControlType == EntityActivityType.DATAVERIFICATION)
		{
			adminPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(adminPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.DATAVERIFICATION.getEnumValue();
		}
		if (activityControlType == EntityActivityType.SCHEDULE)
		{
			disableSchedulePanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(disableSchedulePanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.SCHEDULE.getEnumValue();
		}
		if (activityControlType == EntityActivityType.OFFLINECI)
		{
			contentIndexingPanel.setVisible(true);
			LayoutUtils.addRowNoFillLeftAligned(contentIndexingPanel, null,
					buttonPanel.getButtonPanel());
			addedActivitiesToControl |= EntityActivityType.OFFLINECI.getEnumValue();
		}
		// Returns the cumulative mask, not only the bit for this option.
		return addedActivitiesToControl;
	}

	/**
	 * One instance per activity option. It chooses the label, builds the checkbox, Enable button
	 * and text area, and handles their events.
	 */
	class ButtonPanel extends BindingPanel implements ActivityControlOptions.Fields,
			ActionListener
	{
		ActivityControlOptions activityControlOptions;

		EntityActivityType activityType;

		/**
		 * Reason text shown in the confirmation popup. Its plain text is copied into the
		 * structure's reason on every committed checkbox toggle.
		 */
		DescriptionPanel reasonPanel = new DescriptionPanel();

		String name;

		JPanel panel;

		int mnemonic;

		/**
		 * Counts the calls to getButtonPanel on this instance.
		 */
		public int counter = 0;

		public ButtonPanel(ActivityControlOptions activityControlOptions)
		{
			super(activityControlOptions);
			activityType = activityControlOptions.getActivityType();
			this.activityControlOptions = activityControlOptions;
			init();
		}

		/**
		 * Later checks override earlier ones. For BACKUP on a CommCell entity the label always
		 * ends as Enable_Data_Management, whatever the application type or application level.
		 */
		private void init()
		{
			switch (activityType)
			{
				case BACKUP:
					name = CommcellStringBank.Enable_Backup.getI18n();
					if (entity != null)
					{
						if (GUIMessage.isEDCApptype(entity.getApplicationId()))
							name = CommcellStringBank.enableDiscover.getI18n();
						if (GUIMessage.isSqlServerAppType(entity.getApplicationId())
								&& BackupTaskUtil.isDBArchiveSubclient(context, entity))
						{
							// Particular in case of SQL server.
							// It needs special handling if subclient is
							// archive subclient apart from generic subclient.
							name = CommcellStringBank.Enable_Archive.getI18n();
						}
						if (applicationLevelSetings == ApplicationLevelSetings.CLIENTSTRINGS)
						{
							name = CommcellStringBank.Enable_Data_Management.getI18n();
						}
						if (applicationLevelSetings == ApplicationLevelSetings.DATAARCHIVER)
						{
							name = CommcellStringBank.Enable_Compliance_Archive.getI18n();
						}
						if (applicationLevelSetings == ApplicationLevelSetings.DATAMIGRATOR)
						{
							name = CommcellStringBank.Enable_Archive.getI18n();
						}
						if (applicationLevelSetings == ApplicationLevelSetings.REPLICATION)
						{
							name = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Creation.getI18n();
						}
						if (entity.get_type_().equals(EntityType.COMMCELL_ENTITY))
						{
							name = CommcellStringBank.Enable_Data_Management.getI18n();
						}
					}
					// Several types share a mnemonic (C for both content indexing types, S for
					// scheduler and synthetic full). DDBACTIVITY sets none, so its mnemonic stays
					// 0.
					mnemonic = KeyEvent.VK_E;
					break;
				case RESTORE:

					name = CommcellStringBank.Enable_Restore.getI18n();
					mnemonic = KeyEvent.VK_R;
					if (applicationLevelSetings == ApplicationLevelSetings.SRM)
					{
						name = StringBank.N_SLASH_A.getI18n();
					}
					if (applicationLevelSetings == ApplicationLevelSetings.CLIENTSTRINGS)
					{
						name = CommcellStringBank.Enable_Data_Recovery.getI18n();
					}
					if (applicationLevelSetings == ApplicationLevelSetings.DATAARCHIVER)
					{
						name = CommcellStringBank.Enable_Retrieve.getI18n();
					}
					if (applicationLevelSetings == ApplicationLevelSetings.DATAMIGRATOR)
					{
						name = CommcellStringBank.Enable_Recovery.getI18n();
					}

					if (applicationLevelSetings == ApplicationLevelSetings.REPLICATION)
					{
						name = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Creation.getI18n();
					}
					// The entity is null-checked only for the CommCell test. The application-level
					// checks above do not use the entity.
					if (entity != null && entity.get_type_().equals(EntityType.COMMCELL_ENTITY))
					{
						name = CommcellStringBank.Enable_Data_Recovery.getI18n();
					}
					break;
				case AUXCOP:
					name = CommcellStringBank.Enable_Auxiliary_Copy.getI18n();
					mnemonic = KeyEvent.VK_A;
					break;
				case ARCHIVEPRUNE:
					name = CommcellStringBank.Enable_Data_Aging.getI18n();
					mnemonic = KeyEvent.VK_P;
					break;
				case ONLINECI:
					name = CommcellStringBank.Enable_Online_Content_Indexing.getI18n();
					mnemonic = KeyEvent.VK_C;
					break;
				case OFFLINECI:
					name = CommcellStringBank.Enable_Offline_Content_Indexing.getI18n();
					mnemonic = KeyEvent.VK_C;
					break;
				case SCHEDULE:

					name = CommcellStringBank.Enable_Scheduler.getI18n();
					mnemonic = KeyEvent.VK_S;
					break;
				case DRBACKUP:
					name = CommcellStringBank.Enable_DRBACKUP_ACTIVITY.getI18n();
					mnemonic = KeyEvent.VK_D;
					break;
				case MEDIARECYCLE:
					name = CommcellStringBank.Enable_MEDIARECYCLE_ACTIVITY.getI18n();
					mnemonic = KeyEvent.VK_M;
					break;
				case SYNTHETICFULL:
					name = CommcellStringBank.Enable_SYNTHETICFULL_ACTIVITY.getI18n();
					mnemonic = KeyEvent.VK_S;
					break;
				case ALLACTIVITY:
					name = CommcellStringBank.Enable_All_Job_Activity.getI18n();
					mnemonic = KeyEvent.VK_O;
					break;
				case DATAVERIFICATION:
					name = CommcellStringBank.Enable_Data_Verification.getI18n();
					mnemonic = KeyEvent.VK_Z;
					break;
				case DDBACTIVITY:
					name = CommcellStringBank.Enable_DDB_activity.getI18n();
					break;
			}

		}

		/*
		 * Function which returns the JComponent of the button and create the
		 * structure around that
		 */
		private JComponent getButtonPanel()
		{

			RuntimeContext.instance();
			panel = new JPanel();
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));

			// Checked means the activity is enabled.
			JCheckBox button = new JCheckBox();
			button.setSelected(activityControlOptions.getEnableActivityType());

			// The type string is the key in componetStructureTable, so actionPerformed finds the
			// structure from the component's name.
			button.setName(activityControlOptions.getActivityType().toString());
			button.setText(name);
			button.setMnemonic(mnemonic);

				button.setBorder(new EmptyBorder(2, 2, 2, 2));
			

			// Registers the checkbox so that lookups by type and actionPerformed can map it back
			// to its activity.
			buttonTable.put(button, activityControlOptions.getActivityType());
			button.addActionListener(this);
			button.setHorizontalAlignment(SwingConstants.LEFT);
			button.setName(activityControlOptions.getActivityType().toString());

			// The Enable button opens the time selection dialog. The text area beside it shows the
			// chosen re-enable time.
			JButton timeSelButton = new JButton(CommcellStringBank.Enable.getI18n());
			JTextArea tipArea = new JTextArea();
			timeSelButton.setName(activityControlOptions.getActivityType().toString());
			timeSelButton.addActionListener(this);
			timeSelButton.setPreferredSize(new Dimension(timeSelButton.getPreferredSize().width, 20));
			timeSelButton.setToolTipText(CommcellStringBank.Enable.getI18n());
			tipArea.setName(activityControlOptions.getActivityType().toString());
			tipArea.setEditable(false);
			tipArea.setLineWrap(true);
			

			
				tipArea.setBackground(button.getBackground());
			
				
			// Applies the ALLACTIVITY state to the checkboxes registered so far. Those built later
			// are covered by the updateGUIStatus call at the end of the constructor.
			if (activityControlOptions.getActivityType() == EntityActivityType.ALLACTIVITY)
				enableDisableActivities(activityControlOptions.getEnableActivityType());

			ComponetStructure activityComponent = (ComponetStructure) componetStructureTable
					.get(activityType);

			// A new structure is created when the lookup finds none.
			if (activityComponent == null)
			{
				activityComponent = new ComponetStructure();
			}
			activityComponent.activityType = activityControlOptions.getActivityType();
			activityComponent.button = timeSelButton;
			activityComponent.checkBox = button;
			activityComponent.textArea = tipArea;
			
			
			// Reason, delay flag and date are kept only for disabled activities. An enabled
			// activity keeps the defaults of its structure.
			activityComponent.enableActivityType = activityControlOptions.getEnableActivityType();
			
				if (!activityComponent.enableActivityType)
				{
					String reason = activityControlOptions.getReason();
					if (reason != null && !reason.isEmpty())
					{
						activityComponent.reason = reason;
					}
				}
				
				
				if (!activityComponent.enableActivityType)
				{
					activityComponent.enableAfterADelay = activityControlOptions.getEnableAfterADelay();
					activityComponent.dateTime = activityControlOptions.getDateTime();
				}			
			
			

			componetStructureTable.put(activityType.toString(), activityComponent);

			panel.add(button);
			panel.add(timeSelButton);
			panel.add(tipArea);
			
				// Widens the row by 60 pixels beyond its preferred width and fixes its height at
				// 50.
				panel.setPreferredSize(new Dimension(panel.getPreferredSize().width + 60, 50));
			
				counter++;
			

			return panel;
		}
		
		/**
		 * Handles two sources. A checkbox toggle records the new state, possibly after a
		 * confirmation popup. An Enable button opens the time selection dialog.
		 */
		@Override
		synchronized public void actionPerformed(ActionEvent ae)
		{
			

			if (ae.getSource() instanceof JCheckBox)
			{
				JCheckBox button = (JCheckBox) ae.getSource();
				final ComponetStructure struc = (ComponetStructure) componetStructureTable.get(button
						.getName());
				
				// The console setting decides whether toggling asks for confirmation. It defaults
				// to false.
				boolean isPopupEnabled = (Boolean) Utilities.getConsoleSettingKeyValue("bShowPopupWhileDisablingActivity", false);

				if(isPopupEnabled)
				{					
					String reason = struc.reason;
	
					JComponent warningDialogMainPanel;
					// Drops the first seven characters of the checkbox label to get the activity
					// name used in the message.
					final String activityName = name.substring(7);
					warningDialogMainPanel = getWarningDialogMainPanel(button.isSelected(), activityName, reason);
	
					String option = PropertyDialog.showYesNoDialog(context, BaseFrame.instance(), warningDialogMainPanel,
							StringBank.CONFIRM.getI18n(), 330, 210);
					// Only an OK answer commits. The structure is stored in componetStructureSaved
					// so that saveChanges writes it.
					if (option != null && option.equals(PropertyDialog.OK))
					{
						if (struc != null)
						{
							if (struc.button != null)
							{
								struc.reason = reasonPanel.getPlainText();
								struc.button.setVisible(!button.isSelected());
								struc.textArea.setVisible(!button.isSelected());
								struc.enableActivityType = button.isSelected();
								componetStructureSaved.put(struc.activityType, struc);
							}
						}
						ActivityControlPanelXML.this.fireChanges();
					}
					else
					{
						// Swing has already toggled the checkbox, so a cancel flips it back.
						// setSelected fires no ActionEvent, so this does not run the handler
						// again.
						button.setSelected(!button.isSelected());
					}
				}
				else
				{
					// With no popup the toggle is committed at once, and the reason is whatever
					// text reasonPanel holds at that moment.
					if (struc != null)
					{
						if (struc.button != null)
						{
							struc.reason = reasonPanel.getPlainText();
							struc.button.setVisible(!button.isSelected());
							struc.textArea.setVisible(!button.isSelected());
							struc.enableActivityType = button.isSelected();
							componetStructureSaved.put(struc.activityType, struc);
						}
					}
					ActivityControlPanelXML.this.fireChanges();
				}
				
				
				
			}

			if (ae.getSource() instanceof JButton)
			{
				JButton button = (JButton) ae.getSource();
				final ComponetStructure struc = (ComponetStructure) componetStructureTable.get(button
						.getName());
				// The dialog is positioned at the checkbox's screen location and starts from the
				// activity's current options.
				TimeSelectionDialogXML timeDialog = new TimeSelectionDialogXML(context,struc.checkBox.getText(),activityControlOptions);
				timeDialog.initComponents(struc.checkBox.getLocationOnScreen());

				timeDialog.setVisible(true);
				// isOk is read right after setVisible returns. Nothing is changed when the dialog
				// is not confirmed.
				if (timeDialog.isOk)
				{
					activityControlOptions.setDateTime(timeDialog.cvDate);
					
					// Shows the chosen re-enable time in local time when a delay was chosen.
					// Otherwise the text is cleared.
					if(timeDialog.getEnableAfterDelay() && timeDialog != null)
						struc.textArea.setText(CommcellStringBank.Enable_At.getI18n() +"\n"+ Utilities.getDateStringLocalTime(Integer.valueOf(timeDialog.cvDate.getTime()).intValue(),timeDialog.cvTimeZone.getTimeZoneID()));
					else
						struc.textArea.setText("");
					
					struc.textArea.setToolTipText(struc.textArea.getText());
					struc.dateTime = timeDialog.cvDate;
					// Keeps the numeric time and clears timeValue, so only the numeric time is
					// carried into the saved options.
					struc.dateTime.setTime(Integer.valueOf(struc.dateTime.getTime()));
					struc.dateTime.setTimeValue(null);
					struc.enableAfterADelay = timeDialog.getEnableAfterDelay();
					struc.enableActivityType = struc.checkBox.isSelected();
					componetStructureSaved.put(struc.activityType, struc);
					isActivityDataModified = true;
					ActivityControlPanelXML.this.fireChanges();
				}
			}

			// Enable-button events stop here. Checkbox events go on so that toggling ALLACTIVITY
			// greys out or restores the other checkboxes. After a cancel, the reverted state is
			// the one applied.
			if (!(ae.getSource() instanceof JCheckBox))
			{
				return;
			}

			EntityActivityType activityType = (EntityActivityType) buttonTable.get(ae.getSource());

			if (activityType == null)
			{
				return;
			}

			boolean enable = ((JCheckBox) ae.getSource()).isSelected();

			setButtonState(activityType, enable);

		}
		
		

		/**
		 * Builds the popup body from a message with the activity name as argument {0} and the
		 * reason panel. When enabling, the saved reason is shown but its text area is disabled.
		 * When disabling, the reason can be typed.
		 */
		private JComponent getWarningDialogMainPanel(boolean enable, String activityName, String reason)
		{
			JPanel panelNew = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
			final Object[] p =
			{ activityName };

			String messagePattern;
			reasonPanel.setBorder(new TitledBorder(StringBank.Reason.getI18n()));
			if (enable)
			{
				messagePattern = CommcellStringBank.ENABLE_ACTIVITY.getI18n();
				reasonPanel.resetDescription(reason);
			}
			else
			{
				messagePattern = CommcellStringBank.DISABLE_ACTIVITY.getI18n();
			}

			String message = MessageFormat.format(messagePattern, p);
			reasonPanel.getTextArea().setEnabled(!enable);

			LayoutUtils.addRow(panelNew, new JComponent[] { new JLabel(message) }, 20);
			LayoutUtils.addRow(panelNew, new JComponent[] { reasonPanel }, 20, false);
			return panelNew;
		}
	}

	/**
	 * Set the button enable status.
	 */
	
	private void setButtonStatus(EntityActivityType activityType)
	{
		JCheckBox chkBox = getButtonForActivity(activityType);

		if (chkBox != null)
		{
			if (activityType == EntityActivityType.ALLACTIVITY)
				enableDisableActivities(false);
			chkBox.setSelected(false);
		}
	}

	/**
	 * Get the check box component for the activity.
	 */
	private JCheckBox getButtonForActivity(EntityActivityType activityType)
	{
		Enumeration enuma = buttonTable.keys();
		JCheckBox button = null;
		while (enuma.hasMoreElements())
		{
			button = (JCheckBox) enuma.nextElement();
			if (activityType == (EntityActivityType) buttonTable.get(button))
			{
				return button;
			}
		}
		return null;
	}

	/**
	 * Set the replication specific string
	 */

	public void setReplicationStrings()
	{
		String allJobActivityStr = null;
		String allScheduleActivityStr = null;

		if (OSSVMigrationUtil.isUIChangeNeeded())
		{
			allJobActivityStr = OSSVStringBank.Enable_OSSV_Agent_Volume_Creation.getI18n();
			allScheduleActivityStr = OSSVStringBank.Enable_OSSV_Agent_Volume_Recovery.getI18n();
		}
		else
		{
			allJobActivityStr = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Creation.getI18n();
			allScheduleActivityStr = CommcellStringBank.Enable_Quick_Recovery_Agent_Volume_Recovery.getI18n();
		}

		setApplicationSpecificStrings(allJobActivityStr, allScheduleActivityStr);
	}

	/**
	 * Set the DataMigrator specific strings.
	 */

	public void setDataMigratorStrings()
	{
		String archivePruneStr = CommcellStringBank.Enable_Archive.getI18n();
		String scheduleStr = CommcellStringBank.Enable_Recovery.getI18n();

		setApplicationSpecificStrings(archivePruneStr, scheduleStr);
	}

	/**
	 * Set the DataArchiver specific strings.
	 */

	public void setDataArchiverStrings()
	{
		String archivePruneStr = CommcellStringBank.Enable_Compliance_Archive.getI18n();
		String scheduleStr = CommcellStringBank.Enable_Retrieve.getI18n();

		setApplicationSpecificStrings(archivePruneStr, scheduleStr);
	}

	/**
	 * Set the client specific strings.
	 */

	public void setClientStrings()
	{
		String archivePruneStr = CommcellStringBank.Enable_Data_Management.getI18n();
		String scheduleStr = CommcellStringBank.Enable_Data_Recovery.getI18n();
		setApplicationSpecificStrings(archivePruneStr, scheduleStr);
	}

	/**
	 * Set the application specific details.
	 */

	private void setApplicationSpecificStrings(String allJobActivityStr, String scheduleDataAgingStr)
	{

	}

	/**
	 * Writes slot index of the request arrays. If the checkbox differs from its original state,
	 * the slot gets the type value and the new state; otherwise it gets 0 and true. The original
	 * state is true if oldValues has no option for this type, and the last matching option wins
	 * if there are several. With no checkbox, the slot keeps its defaults.
	 */
	private void checkNewValue(EntityActivityType activityType, int activity[],
			boolean enable[], int index)
	{
		JCheckBox chkBox = getButtonForActivity(activityType);
		boolean origValue = true;
		for (ActivityControlOptions options : oldValues)
		{
			if (options.getActivityType() == activityType)
				origValue = options.getEnableActivityType();
		}
		if (chkBox != null)
		{
			boolean enabled = chkBox.isSelected();
			// Example: oldValues has BACKUP enabled and its checkbox is now unchecked, so the slot
			// gets BACKUP's enum value and false. If it is still checked, the slot gets 0 and
			// true.
			if (origValue != enabled)
			{
				activity[index] = activityType.getEnumValue();
				enable[index] = enabled;
			}
			else
			{
				activity[index] = 0;
				enable[index] = true;
			}
		}
	}

	/**
	 * Call the activityControl call. This function gets the activities to be
	 * controlled, prepares the array and call the controlActivity method on
	 * server function requests.
	 */

	public void controlActivity()
	{

		// Fixed eight slots. Changed activities fill consecutive slots in Hashtable key order.
		// Slots not written keep 0 and false, while unchanged activities that are written get 0
		// and true. Example: two saved entries fill slots 0 and 1, and slots 2 to 7 stay 0/false.
		boolean enable[] = new boolean[8];
		int activityType[] = new int[8];

		int index = 0;

		for (Enumeration items = componetStructureSaved.keys(); items.hasMoreElements();)
		{
			EntityActivityType item = (EntityActivityType) items.nextElement();

			checkNewValue(item, activityType, enable, index++);
		}

		// The remote call goes out only while the controller reference is set. Nulling it
		// afterwards means a second call still saves but sends nothing.
		if (activityController != null)
			activityControllerRemote.controlActivity(activityType, enable);

		activityController = null;

		saveChanges();

	}

	/**
	 * Enable/Disable a particular button.
	 */

	private void enableDisableButton(EntityActivityType activityType, boolean enable)
	{
		JCheckBox chkBox = getButtonForActivity(activityType);

		if (chkBox == null)
		{
			return;
		}

		chkBox.setEnabled(enable);
	}

	/**
	 * Enable disable all buttons.
	 */

	private void enableDisableAll(boolean enable)
	{
		Enumeration enuma = buttonTable.keys();
		JCheckBox button = null;

		while (enuma.hasMoreElements())
		{
			button = (JCheckBox) enuma.nextElement();
			button.setEnabled(enable);
		}

		if (bkNote != null)
			bkNote.setEnabled(enable);
	}

	/**
	 * Sets the button state based on the enable/disable of a specific activity.
	 */

	private void setButtonState(EntityActivityType activityType, boolean enable)
	{
		if (activityType == EntityActivityType.ALLACTIVITY)
			enableDisableActivities(enable);
	}

	/**
	 * Enable disable other activities if All activity is disabled.
	 */

	private void enableDisableActivities(boolean enable)
	{

		Enumeration enuma = buttonTable.keys();
		JCheckBox button = null;

		while (enuma.hasMoreElements())
		{
			button = (JCheckBox) enuma.nextElement();
			if (buttonTable.get(button) != EntityActivityType.ALLACTIVITY
					&& buttonTable.get(button) != EntityActivityType.SCHEDULE)
			{
				button.setEnabled(enable);
			}
		}

		if (bkNote != null)
			bkNote.setEnabled(enable);
	}

	/**
	 * Create and return the JPanel to show the uninstall note.
	 */
	private JPanel getUnInstallPanel()
	{

		JPanel pnl = new JPanel();
		pnl.setLayout(new GridBagLayout());

		pnl.add(new JSLabel(" "), new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0,
						0, 0), 0, 0));

		pnl.add(new JSLabel(CommcellStringBank.The_client_has_been_uninstalled.getI18n()),
				new GridBagConstraints(0, GridBagConstraints.RELATIVE, 0, 1, 1.0,
						0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 10, 0, 0), 0, 1));

		pnl
				.add(new JSLabel(CommcellStringBank.No_operation_can_be_done_at_this_point.getI18n()),
						new GridBagConstraints(0, GridBagConstraints.RELATIVE, 0, 1,
								1.0, 0.0, GridBagConstraints.WEST,
								GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 1));

		pnl.add(new JSLabel(" "), new GridBagConstraints(0,
				GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0,
						0, 0), 0, 0));

		return pnl;
	}

	/**
	 * Re-enabling also calls updateGUIStatus, so a disabled ALLACTIVITY still greys out the other
	 * checkboxes.
	 */
	public void setEditable(boolean flag)
	{
		if (!flag)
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
	 * Only the power management panel is validated. Without it the input is always valid.
	 */
	@Override
	public boolean isUserInputValid()
	{
		if (cloudVMMgmtPanel != null)
			return cloudVMMgmtPanel.isUserInputValid();
		else
			return true;
	}

	/**
	 * Order: write patching flags, save power management (a failure is logged, not thrown), commit
	 * the buffered client-group fields, then rebuild the options list. The new list holds only
	 * changed activities, and enabled activities get an empty reason.
	 */
	public void saveChanges()
	{
		updateSoftAppliancePatching();
		if (cloudVMMgmtPanel != null)
		{
			if (!cloudVMMgmtPanel.saveChanges())
			{
				Logger.instance().log(Logger.ERROR, this, this.getClass().getName(),
						new Object[] { "Failed to set ClientGroup CloudController and Power Management" });
			}
		}
		trigger.triggerCommit();

		// With no changed activity, the model's options list is left as it was.
		if (componetStructureSaved == null || componetStructureSaved.size() == 0)
		{
			return;
		}

		Iterator keyItertor = componetStructureSaved.values().iterator();
		ComponetStructure struct = null;
		ArrayList<ActivityControlOptions> newValues = new ArrayList<ActivityControlOptions>();

		while (keyItertor.hasNext())
		{
			struct = (ComponetStructure) keyItertor.next();
			ActivityControlOptions newOptions = new ActivityControlOptions();
			newOptions.setActivityType(struct.activityType);
			newOptions.setDateTime(struct.dateTime);
			newOptions.setEnableAfterADelay(struct.enableAfterADelay);
			newOptions.setEnableActivityType(struct.enableActivityType);
			if (!struct.enableActivityType)
			{
				newOptions.setReason(struct.reason);
			}
			else
			{
				newOptions.setReason("");
			}
			newValues.add(newOptions);
		}
		if (newValues != null && newValues.size() > 0)
		{
			entityActivityControl.setActivityControlOptions(newValues);
		}

		return;

	}

	/**
	 * Sends option 1 with each patching flag as 1 or 0. Skipped while clientId is 0. A failed
	 * request only prints its trace.
	 */
	private void updateSoftAppliancePatching()
	{
		if (clientId == 0)
		{
			return;
		}
		GetSetWindowsMSSQLPatchingReq setReq = new GetSetWindowsMSSQLPatchingReq();
		setReq.setClientId(this.clientId);
		setReq.setOption(1);
		setReq.setMSSQLPatching(enableMSSQLPatching.isSelected() ? 1 : 0);
		setReq.setWindowsPatching(enableWindowsPatching.isSelected() ? 1 : 0);
		try
		{
			setReq = (GetSetWindowsMSSQLPatchingReq) XMLServerObject.getInstance(context)
					.requestSPFromServer(setReq);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same option rebuild as saveChanges(), without patching or power management. Returns false
	 * when nothing was changed and true otherwise.
	 */
	public boolean saveChanges(boolean alertOneTimeJobData)
	{
		trigger.triggerCommit();

		if (componetStructureSaved == null || componetStructureSaved.size() == 0)
		{
			return false;
		}

		Iterator keyItertor = componetStructureSaved.values().iterator();
		ComponetStructure struct = null;
		ArrayList<ActivityControlOptions> newValues = new ArrayList<ActivityControlOptions>();

		while (keyItertor.hasNext())
		{
			struct = (ComponetStructure) keyItertor.next();
			ActivityControlOptions newOptions = new ActivityControlOptions();
			newOptions.setActivityType(struct.activityType);
			newOptions.setDateTime(struct.dateTime);
			newOptions.setEnableAfterADelay(struct.enableAfterADelay);
			newOptions.setEnableActivityType(struct.enableActivityType);
			if (!struct.enableActivityType)
			{
				newOptions.setReason(struct.reason);
			}
			else
			{
				newOptions.setReason("");
			}
			newValues.add(newOptions);
		}
		if (newValues != null && newValues.size() > 0)
		{
			entityActivityControl.setActivityControlOptions(newValues);
		}

		return true;

	}
	/**
	 * The widgets of one activity plus its pending state: enabled flag, reason and delayed
	 * re-enable time.
	 */
	private class ComponetStructure
	{
		public JButton button;

		public JCheckBox checkBox;
		
		public JTextArea textArea;
		
		/**
		 * Time at which a disabled activity should be enabled again. It is set only when a delay
		 * applies.
		 */
		public CVDate dateTime;
		
		public EntityActivityType activityType;

		public boolean enableActivityType;

		public boolean enableAfterADelay;
		
		public String reason;
	}
	
	/**
	 * Converts a seconds-since-epoch value through a TimeChooser and formats it with the user's
	 * date-and-time pattern.
	 */
	public static String getDateString(int secondsSinceEpoch, int timeZoneId)
	{
		TimeChooser time = new TimeChooser(0);

		time.setTimeForSchedule(secondsSinceEpoch);
		String format = DateUtilities.instance().getUserSpecificDateAndTimeFormat();

		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		String dateString = dateFormat.format(time.getTime().getTime());
		return dateString;
	}


	@Override
	public void actionPerformed(ActionEvent e)
	{
	}

	/**
	 * Retitles only the data management and recovery group.
	 */
	public void setBorderTitle(String title)
	{
		if (pAndRPanel != null)
			pAndRPanel.setBorder(new TitledBorder(title));
	}

	/**
	 * Passes null, so listeners learn only that something changed, not which component changed.
	 */
	private void fireChanges()
	{
		if (notifyActivityChanges != null)
		{
			notifyActivityChanges.notifyActivityChanges(null);
		}
	}
	
	public void setNotifyActivityChanges(InotifyActivityChanges notifyActivityChanges)
	{
		this.notifyActivityChanges = notifyActivityChanges;
	}

	/**
	 * Callback that ButtonPanel triggers, through fireChanges, after each committed user change.
	 */
	public static interface InotifyActivityChanges
	{
		void notifyActivityChanges(Object comp);

	}

	/**
	 * Each constant is a distinct single bit. ButtonPanel.init compares the constants by identity
	 * to choose labels.
	 */
	public static enum ApplicationLevelSetings implements CVEnum
	{
		SRM(0x00000001),
		REPLICATION(0x00000002),
		DATAMIGRATOR(0x00000004),
		DATAARCHIVER(0x00000008),
		CLIENTSTRINGS(0x00000010);

		int value;

		ApplicationLevelSetings(int value)
		{
			this.value = value;
		}

		public int getEnumValue()
		{
			return value;
		}
	}

}
