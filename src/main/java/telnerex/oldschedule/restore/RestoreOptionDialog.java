/*
 * Collects restore options from the user in a Swing dialog and turns them into an immediate
 * restore request, a schedule or a saved script. The options cover overwrite, ACLs, the
 * destination client and folder, how many source-path levels to keep or strip, the stream count,
 * and extras from the addition pane. Constructors copy a RestoreOptionsItem into fields, store the
 * source and filter paths, then call init to build and wire the controls. Every button event is
 * handled on a new thread. On OK, Schedule or Save As, makeMin validates the destination,
 * getOption folds control states into the option bit field, and the values are packed into a
 * request or a task item.
 */
package telnerex.oldschedule.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.UncStringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.CopyPrecedenceDialog;
import telnerex.dialog.MapFileRestoreOptionDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.jobmanager.CXJob;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.OldscheduleStringBank;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionAdvancedDialog;
import telnerex.oldschedule.ida.common.restore.RestorePrePostDialog;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.oldschedule.ida.common.restore.net.TimeBasedIndexFreeRestoreOption;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

public class RestoreOptionDialog extends PropertyDialog2 implements BrowseString, ActionListener, SetCopyPrecedenceInterface, SetPrePostInterface
{
	/**
	 * Impersonation flag stored by setImpersonateUserCheckBox; advancedAction hands it to the
	 * advanced dialog together with NTUserId and NTUserPassword.
	 */
	boolean userCheckBox=false;
	/**
	 * The three data/ACL radio buttons exist only for Windows file-system app types, since init
	 * creates them in that branch alone; getOption reads them only under the same test, so they
	 * stay null for every other type.
	 */
	JRadioButton dataAcls2;
	JRadioButton onlyAcls2;
	JRadioButton onlyData2;
	int srcClientId;

	/**
	 * While the dialog is open these vectors hold StringPath objects in path mode, or CXJob
	 * objects in job mode. For path mode, getOption replaces the StringPath objects with plain
	 * path strings in place.
	 */
	Vector srcPaths;
	Vector filterPaths;
	/**
	 * NT credentials forwarded to the request, the task and the advanced dialog; makeMin treats a
	 * null NTUserId as "no credentials" when the destination is a UNC path.
	 */
	String NTUserId;
	String NTUserPassword;
	public void setNTUserId(String s)
	{
		NTUserId = s;
	}

	public void setNTUserPassword(String s)
	{
		NTUserPassword = s;
	}

	int refTime;
	int fromTime;
	int appTypeId;
	int instanceId;
	int backupSetId;
	/**
	 * Bit field seeded from the item in setOptions. getOption only ORs bits into it, so any flag
	 * set by an earlier call stays set; only bit 36 is explicitly set or cleared, in
	 * okButtonActionPerformed and createRestoreTask.
	 */
	long option;
	/**
	 * Copy precedence sent with the request and task; 0 until setOptions or setCopyId changes it.
	 */
	int copyId = 0;
	boolean useExactIndex;
	/**
	 * Handed to RestoreOptionAdvancedDialog when advancedAction first creates it.
	 */
	boolean pathEditable = true;
	/**
	 * True only while "restore to same paths" is unchecked; advancedAction passes it to the
	 * advanced dialog.
	 */
	public boolean isAllowedSelectDeviceToRegularFile()
	{
		return !JCheckBox3.isSelected();
	}
	
	/**
	 * Field initializers run before the constructor body, so this pane already exists when
	 * thisDialog calls init, and the radio listeners' null checks always pass after construction.
	 */
	RestoreAdditionButtonPane additionButtonPane = new RestoreAdditionButtonPane(getContext(), false);
	/**
	 * Set only by the CXJob constructor; it selects job mode in getOption, isWildCard,
	 * saveAsAction and newSComboBox.
	 */
	private boolean isRestoringFromJob = false;

	/**
	 * Path-mode constructors take raw path values; convertToStringPath wraps each one as a
	 * StringPath for the item's app type. This variant is parented to an existing Dialog.
	 */
	public RestoreOptionDialog(Vector srcPaths, Vector filterPaths, RestoreOptionsItem item, boolean pathEditable, Dialog _dialog)
	{
		super(CommCellAware.OLD_SCHEDULE, _dialog);
		thisDialog(srcPaths, filterPaths, item, pathEditable);
	}

	public RestoreOptionDialog(Vector srcPaths, Vector filterPaths, RestoreOptionsItem item, boolean pathEditable)
	{
		super(CommCellAware.OLD_SCHEDULE);
		thisDialog(srcPaths, filterPaths, item, pathEditable);
	}

	protected int mediaAgentId = 0;
	private boolean deviceNodeEnabled;
	protected int drivePoolId;
	protected int library;
	/**
	 * Order matters: setOptions must run first because convertToStringPath and init both branch on
	 * appTypeId, and init reads srcPaths through isWildCard and isMultipleStreamSupported.
	 */
	private void thisDialog(Vector srcPaths, Vector filterPaths, RestoreOptionsItem item, boolean pathEditable)
	{
		this.srcPaths = srcPaths;
		this.filterPaths = filterPaths;
		this.pathEditable = pathEditable;
		setOptions(item);
		convertToStringPath();
		init();
	}

	/**
	 * Single-path constructors wrap the given StringPath in a one-element vector with no filters;
	 * no conversion runs because the element is already a StringPath.
	 */
	public RestoreOptionDialog(StringPath s, RestoreOptionsItem item, boolean pathEditable, Dialog _dialog)
	{
		super(CommCellAware.OLD_SCHEDULE, _dialog);
		thisDialog(s, item, pathEditable);
	}

	public RestoreOptionDialog(StringPath s, RestoreOptionsItem item, boolean pathEditable)
	{
		super(CommCellAware.OLD_SCHEDULE);
		thisDialog(s, item, pathEditable);
	}

	/**
	 * Optional extra option. When it is non-null, the request's writeUnknownItems writes it, and
	 * createRestoreTask attaches it to the task.
	 */
	private TimeBasedIndexFreeRestoreOption tbIndexFreeOption;

	/**
	 * Delegates to the job constructor with an empty job array, so the dialog is in job mode with
	 * no sources. isMultipleStreamSupported therefore returns false and no stream rows are added.
	 * The option object is stored only after init has run.
	 */
	public RestoreOptionDialog(TimeBasedIndexFreeRestoreOption obj, RestoreOptionsItem item) {
		this(new CXJob[0], item, false);
		tbIndexFreeOption = obj;
	}

	/**
	 * Opens the pre/post dialog seeded with the current items, user, password and app type,
	 * passing this dialog, which implements SetPrePostInterface.
	 */
	protected void prePostAction() {
		new RestorePrePostDialog(preItem, postItem, m_prepostUser, m_prepostPassword, appTypeId, this).setVisible(true);		
	}

	/**
	 * Job constructor: jobs stay CXJob objects because convertToStringPath is not called. The
	 * preserve/strip panel is hidden, since path levels are not offered for jobs.
	 */
	public RestoreOptionDialog(CXJob[] s, RestoreOptionsItem item, boolean pathEditable)
	{
		super(CommCellAware.OLD_SCHEDULE);
		isRestoringFromJob = true;
		thisDialog(new Vector(Arrays.asList(s)), item, pathEditable);
		preserveSrcPathPanel.setVisible(false);
		// For app type 1000, the ACL, same-path and overwrite controls are also hidden. pack below
		// recomputes the size after these visibility changes.
		if(item.appTypeId == 1000) {
			aclCheckBox.setVisible(false);
			JCheckBox3.setVisible(false);
			overwriteCheckBox.setVisible(false);
		}
		pack();

	}

	public boolean isRestoringFromJob()
	{
		return isRestoringFromJob;
	}

	/**
	 * Wraps one StringPath into a vector and uses the vector overload, which also sets empty
	 * filters.
	 */
	private void thisDialog(StringPath s, RestoreOptionsItem item, boolean pathEditable)
	{
		Vector v = new Vector();
		v.add(s);
		thisDialog(v, item, pathEditable);
	}

	/**
	 * Unlike the four-argument overload, this one does not call convertToStringPath, so the
	 * elements must already be in their final form (StringPath or CXJob).
	 */
	private void thisDialog(Vector v, RestoreOptionsItem item, boolean pathEditable)
	{
		srcPaths = v;
		filterPaths = new Vector();
		this.pathEditable = pathEditable;
		setOptions(item);
		init();
	}

	/**
	 * Feeds the addition pane the data it needs for its prediction. option is forced to 0 and
	 * fromTime is taken from refTime here, unlike the request built on OK. Each element is cast to
	 * StringPath and reduced to its getPath string.
	 */
	protected void addtionButtonPaneAction()
	{
		RestoreOptionsItem item = new RestoreOptionsItem(getContext());
		item.srcClientId = srcClientId;
		item.appTypeId = appTypeId;
		item.instanceId = instanceId;
		item.backupSetId = backupSetId;
		item.option = 0;
		item.refTime = refTime;
		item.fromTime = refTime;
		item.copyPrecedence = copyId;
		int c = srcPaths.size();
		Vector srcPathsStr = new Vector();
		for (int i = 0; i < c; i++)
		{
			srcPathsStr.addElement(((StringPath) srcPaths.elementAt(i)).getPath());
		}
		c = filterPaths.size();
		Vector filterPathsStr = new Vector();
		for (int i = 0; i < c; i++)
		{
			filterPathsStr.addElement(((StringPath) filterPaths.elementAt(i)).getPath());
		}
		additionButtonPane.setPredictionParams(item, srcPathsStr, filterPathsStr);
	}
	
	IdNameItem preItem = null;
	IdNameItem postItem = null;
	
	public void setPostItem(IdNameItem pi) {
		postItem = pi;
	}
	public void setPreItem(IdNameItem pi) {
		preItem = pi;
	}

	/**
	 * The primary and secondary client ids both report the client currently selected in the
	 * destination combo box.
	 */
	public int getPrimaryClientId() {
		return getDstClientId();
	}

	public int getSecondaryClientId() {
		return getDstClientId();
	}
	
	/**
	 * Read at send time: bit 36 of option is set when this is true and cleared when it is false.
	 */
	public boolean runPostWhenFail = false;
	public boolean getRunPostWhenFail() {
		return runPostWhenFail;
	}
	public void setRunPostWhenFail(boolean b) {
		runPostWhenFail = b;
	}
	
	/**
	 * Pre/post user defaults to id 0 with an empty name, and the password starts as
	 * UTF8String.emptyString; prePostAction passes both on.
	 */
	IdNameItem m_prepostUser = new IdNameItem(0, "");
	
	public void setPrePostUser(IdNameItem ui) {
		m_prepostUser = ui;
	}
	
	String m_prepostPassword= UTF8String.emptyString;
	public void setPrePostPassword(String s) {
		m_prepostPassword = s;
	}
	
	public static final String PRE_POST_BT = OldscheduleStringBank.Pre26Post.getI18n();
	JButton prePostButton  = new Utilities.NonDefaultButton(PRE_POST_BT);

	/**
	 * Copies the item's values into fields only. Controls are not refreshed, so calling this after
	 * init changes what is sent but not what is shown.
	 */
	public void setOptions(RestoreOptionsItem item)
	{
		srcClientId = item.srcClientId;
		appTypeId = item.appTypeId;
		instanceId = item.instanceId;
		backupSetId = item.backupSetId;
		option = item.option;
		refTime = item.refTime;
		fromTime = item.fromTime;
		copyId = item.copyPrecedence;
		useExactIndex = item.useExactIndex;
		mediaAgentId = item.mediaAgentId;
		library = item.library;
		drivePoolId = item.drivePoolId;
		appleResourceRecover = item.appleResourceRecover;
	}

	/**
	 * Rotates each vector in place: c times, take the head and append its StringPath form. For
	 * example, ["a", "b"] becomes [SP(a), SP(b)] in the same order. toString lets it accept raw
	 * values as well as the plain strings left by getOption, which saveAsAction relies on.
	 */
	void convertToStringPath()
	{
		int i;
		int c = srcPaths.size();
		for (i = 0; i < c; i++)
		{
			String sp = srcPaths.remove(0).toString();
			srcPaths.addElement(StringPath.getStringPath(appTypeId, sp, false));
		}
		c = filterPaths.size();
		for (i = 0; i < c; i++)
		{
			String sp = filterPaths.remove(0).toString();
			filterPaths.addElement(StringPath.getStringPath(appTypeId, sp, false));
		}
	}
	
	public int getAppTypeID(){return appTypeId;}

	void init()
	{
		// NAS clients are mapped to a filer-specific type, used for the ACL and help choices below
		int tmpAppTypeId = appTypeId;
		
		// For app types 13 and 88, the source client is looked up in the populated client tree,
		// and the first filer predicate that matches picks the mapped type. If the client is
		// absent or nothing matches, tmpAppTypeId stays equal to appTypeId.
		if( tmpAppTypeId == 13 || tmpAppTypeId == 88 )
		{	
            ClientsNode root = ClientsNode.instance(getContext());
            root.populate();
            ClientNode client = (ClientNode)root.getChildOfId(srcClientId);
            if( client!=null )
            {
            	if( client.isEMCNAS() )
            		tmpAppTypeId = 100;
            	else if( client.isChameleon() )
            		tmpAppTypeId = 200;
            	else if( client.isBLUEARC_FILER_OS() )
            		tmpAppTypeId = 300;
            	else if( client.isHITACHI_FILER_OS() )
            		tmpAppTypeId = 500;
            	else if( client.isDinoStorNAS() )
            		tmpAppTypeId = 501;
            	else if( client.isCenteraNAS() )
            		tmpAppTypeId = 502;
            	else if( client.isGENERIC_FILER_OS() )
            		tmpAppTypeId = 400;
            }
        }
		if (GUIMessage.isDMA(appTypeId))
		{
			setTitle(OldscheduleStringBank.Recover_Options_for_All_Selected_Items7.getI18n());
		}
		else 
			setTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
		setVisible(false);
		JPanel jPanel1 = getCenterPanel();
		jPanel1.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = null;

		if (GUIMessage.isDMA(appTypeId))
			aclCheckBox.setText(OldscheduleStringBank.Recover_ACLs.getI18n());
		else
			aclCheckBox.setText(StringBank.RESTORE_ACLS_1.getI18n());
		
		// SharePoint/Data Migrator types hide the ACL box. It still starts selected, so getOption
		// still sets 0x1000 for them.
		if (GUIMessage.isSharePointV2DocOrDataMigratorIda(appTypeId)){
			aclCheckBox.setVisible(false);
		}
		aclCheckBox.setMnemonic('R');
		aclCheckBox.setSelected(true);

		
		m_useMapFileButton.setVisible(false);
		// The map-file button is shown only for Windows or Unix file systems whose source client
		// passes the 5.9-or-newer check. The listener is attached either way, and the button is
		// added to the pane further down.
		if ((GUIMessage.isWindowsFileSystemIDA(appTypeId) || GUIMessage.isUnixFileSystem(appTypeId)) && ClientsUtil.getInstance(getContext()).is59OrMoreRecentClient(srcClientId))
		{
			m_useMapFileButton.setVisible(true);
		}
		m_useMapFileButton.addActionListener(this);

		if (GUIMessage.isWindowsFileSystemIDA(appTypeId))
		{
			dataAcls2 = new JRadioButton();
			dataAcls2.setText(OldscheduleStringBank.Restore_Both_Data_and_ACLs.getI18n());
			onlyAcls2 = new JRadioButton();
			onlyAcls2.setText(OldscheduleStringBank.Restore_ACLs_Only.getI18n());
			onlyData2 = new JRadioButton();
			onlyData2.setText(OldscheduleStringBank.Restore_Data_Only.getI18n());

			// The button group keeps exactly one choice selected, so choosing another button fires
			// a DESELECTED event on the ACL-only button and re-enables the controls below.
			ButtonGroup bg = new ButtonGroup();
			bg.add(onlyAcls2);
			bg.add(onlyData2);
			bg.add(dataAcls2);
			// Choosing ACL-only disables unconditional overwrite and the rename button, since only
			// ACLs are restored; leaving it re-enables both.
			onlyAcls2.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent ie)
				{
					if (ie.getStateChange() == ItemEvent.SELECTED)
					{
						if (overwriteCheckBox != null)
						{
							overwriteCheckBox.setEnabled(false);
						}
						if (additionButtonPane != null)
						{
							additionButtonPane.enableOrDisableRename(false);
						}
					}
					else
					{
						if (overwriteCheckBox != null)
						{
							overwriteCheckBox.setEnabled(true);
						}
						if (additionButtonPane != null)
						{
							additionButtonPane.enableOrDisableRename(true);
						}
					}
				}
			});

			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(15, 20, 0, 20);

			jPanel1.add(onlyAcls2, gridBagConstraints);

			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(12, 20, 0, 20);
			jPanel1.add(onlyData2, gridBagConstraints);

			gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(12, 20, 0, 20);
			jPanel1.add(dataAcls2, gridBagConstraints);
			// Selected after the listener is installed; since the ACL-only button is never
			// selected at start, overwrite begins enabled.
			dataAcls2.setSelected(true);
		}
		else
		{

			java.awt.GridBagConstraints C2 = new java.awt.GridBagConstraints();
			C2.gridwidth = java.awt.GridBagConstraints.REMAINDER;
			C2.weightx = 1.0;
			C2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			C2.anchor = java.awt.GridBagConstraints.WEST;
			C2.insets = new Insets(15, 20, 0, 20);
			jPanel1.add(aclCheckBox, C2);
		}

		if(GUIMessage.isUnixAppType(appTypeId))
		{
			// Unix types get a device-node checkbox whose initial state mirrors deviceNodeEnabled,
			// which is false unless set earlier.
			jPanel1.add( deviceNodeC = new JCheckBox(OldscheduleStringBank.Data_in_device_node.getI18n()), 
					Utilities.getConstraints( 
							new GridBagConstraints(), 
							-1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 20) ) );
			deviceNodeC.setSelected(isDeviceNodeEnabled());
			// Checking device-node also checks overwrite; unchecking leaves overwrite as it is.
			deviceNodeC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					setDeviceNodeEnabled(deviceNodeC.isSelected());
					if(deviceNodeC.isSelected())
						overwriteCheckBox.setSelected(true);
					
				}
			});
		}
		
		overwriteCheckBox.setText(StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n());
		overwriteCheckBox.setMnemonic('U');
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		jPanel1.add(overwriteCheckBox, gridBagConstraints);

		  // Stream rows appear only when the first source is a job (see
		  // isMultipleStreamSupported). The group makes the two radios exclusive; the first one is
		  // built preselected.
		  if(isMultipleStreamSupported()){
		        Utils.addRow(jPanel1, new JComponent[] {restoreStreamsRB[0]}, 20);
		        Utils.addRow(jPanel1, new JComponent[] {restoreStreamsRB[1], numberOfStreamTF, new JSLabel(OldscheduleStringBank.streams.getI18n())}, 20);
		        final ButtonGroup group = new ButtonGroup();
		        for(int i=0; i<restoreStreamsRB.length; i++){
		        	group.add(restoreStreamsRB[i]);	
		        }
		    }		
		if (GUIMessage.isDMA(appTypeId))
		{
			restoreDestinationPanel.setBorder(BorderFactory.createTitledBorder(OldscheduleStringBank.Recovery_Destination.getI18n()));

		}
		else
		{
			restoreDestinationPanel.setBorder(BorderFactory.createTitledBorder(StringBank.RESTORE_DESTINATION.getI18n()));
		}
		restoreDestinationPanel.setLayout(new GridBagLayout());
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		jPanel1.add(restoreDestinationPanel, gridBagConstraints);

		destComputerLabel.setText(StringBank.DESTINATION_COMPUTER_1.getI18n());
		destComputerLabel.setDisplayedMnemonic('D');
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 10);
		restoreDestinationPanel.add(destComputerLabel, gridBagConstraints);

		// The client list depends on app type and job mode. Only SELECTED events call destChanged,
		// so each change is handled once and not again on deselect.
		destComboBox = newSComboBox();
		destComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent ie)
			{
				if (ie.getStateChange() == ItemEvent.SELECTED)
				{
					destChanged();
				}
			}
		});
		destComputerLabel.setLabelFor(destComboBox);
		ClientNode defaultClient = null;
		// Picks the entry whose id equals the source client, so by default the restore goes back
		// to where the data came from; if no entry matches, defaultClient stays null.
		for (int i = 0; i < destComboBox.getItemCount(); i++)
		{
			ClientNode client = (ClientNode) destComboBox.getItemAt(i);
			if (client.getId() == srcClientId)
				defaultClient = client;
		}
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 0, 20);
		restoreDestinationPanel.add(destComboBox, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		restoreDestinationPanel.add(JCheckBox3, gridBagConstraints);
		if (GUIMessage.isDMA(appTypeId))
		{
			JCheckBox3.setText(OldscheduleStringBank.Recover_to_Same_Paths.getI18n());
		}
		else
		{
			JCheckBox3.setText(OldscheduleStringBank.Restore_to_Same_Paths.getI18n());
		}
		JCheckBox3.setMnemonic('S');
		
		// For app type 1000 the same-path box is hidden, disabled and left unchecked, so a
		// destination folder is always required. All other types start with it checked.
		if(appTypeId == 1000) {
			JCheckBox3.setEnabled(false);
			JCheckBox3.setVisible(false);
			
		}else{			
			JCheckBox3.setSelected(true);
		} 
		JCheckBox3.addActionListener(this);

		destFolderLabel.setText(OldscheduleStringBank.Destination_folder7.getI18n());
		destFolderLabel.setDisplayedMnemonic('F');
		destFolderLabel.setEnabled(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 10);
		restoreDestinationPanel.add(destFolderLabel, gridBagConstraints);

		// The folder field is created for the source app type, so its getPath parses text with the
		// source's path rules.
		destFolderField = FSTextField.getTextField(appTypeId);
		destFolderField.setEnabled(false);
		destFolderLabel.setLabelFor(destFolderField);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 0, 20);
		restoreDestinationPanel.add(destFolderField, gridBagConstraints);

		// The default client is selected only after destFolderField exists, because the SELECTED
		// event calls destChanged, which enables or disables the folder label and field.
		if (defaultClient != null)
			destComboBox.setSelectedItem(defaultClient);
		browseButton.setText(StringBank.BROWSE.getI18n());
		browseButton.setMnemonic('B');
		browseButton.setEnabled(false);
		browseButton.addActionListener(this);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		restoreDestinationPanel.add(browseButton, gridBagConstraints);

		preserveSrcPathPanel.setBorder(BorderFactory.createTitledBorder(OldscheduleStringBank.Preserve_Source_Paths.getI18n()));
		preserveSrcPathPanel.setEnabled(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		jPanel1.add(preserveSrcPathPanel, gridBagConstraints);
		
	
		preserveSrcPathPanel.setLayout(new GridBagLayout());
		// Preserve and remove share one group; preserve starts selected. Everything in the panel
		// starts disabled until same-path is unchecked.
		ButtonGroup bg = new ButtonGroup();
		preserveButton.setSelected(true);
		preserveButton.setText(OldscheduleStringBank.Preserve.getI18n());
		preserveButton.setMnemonic('P');
		preserveButton.setEnabled(false);
		bg.add(preserveButton);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 8, 0, 1);
		preserveSrcPathPanel.add(preserveButton, gridBagConstraints);

		endLevelField.setEnabled(false);
		// Defaults: keep 1 level from the end, or strip 0 levels from the beginning.
		endLevelField.setText("1");
		endLevelLabel.setLabelFor(endLevelField);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 1, 0, 1);
		preserveSrcPathPanel.add(endLevelField, gridBagConstraints);

		endLevelLabel.setText(OldscheduleStringBank.level_from_the_end_of_the_source_path.getI18n());
		endLevelLabel.setDisplayedMnemonic('L');
		endLevelLabel.setEnabled(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 1, 0, 4);
		preserveSrcPathPanel.add(endLevelLabel, gridBagConstraints);

		removeButton.setEnabled(false);
		removeButton.setText(StringBank.REMOVE.getI18n());
		removeButton.setMnemonic('M');
		bg.add(removeButton);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 8, 0, 1);
		preserveSrcPathPanel.add(removeButton, gridBagConstraints);

		beginLevelField.setText("0");
		beginLevelLabel.setLabelFor(beginLevelField);
		beginLevelField.setEnabled(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 1, 0, 1);
		preserveSrcPathPanel.add(beginLevelField, gridBagConstraints);

		beginLevelLabel.setText(OldscheduleStringBank.level_from_beginning_of_the_source_path.getI18n());
		beginLevelLabel.setDisplayedMnemonic('F');
		beginLevelLabel.setEnabled(false);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 1, 0, 4);
		preserveSrcPathPanel.add(beginLevelLabel, gridBagConstraints);

		// When preserve becomes selected, the end-level field is enabled unless a wildcard source
		// is present. With a wildcard the text is forced to "1" instead, matching the fixed level
		// that getLevel returns.
		preserveButton.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				if (preserveButton.isSelected())
				{
					if (!isWildCard())
					{
						endLevelField.setEnabled(true);
					}
					else
					{
						endLevelField.setText("1");
					}
					beginLevelField.setEnabled(false);
				}
			}
		});

		// When remove becomes selected, the begin-level field takes over and the end-level field
		// is disabled.
		removeButton.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				if (removeButton.isSelected())
				{
					endLevelField.setEnabled(false);
					beginLevelField.setEnabled(true);
				}
			}
		});

		// Both client ids start as the source client; destChanged later moves the destination id
		// to whatever the user picks.
		additionButtonPane.addActionListener(this);
		additionButtonPane.setDestClientId(srcClientId);
		additionButtonPane.setSrcClientId(srcClientId);
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 20, 0, 20);
		jPanel1.add(additionButtonPane, gridBagConstraints);

		advancedButton.setText(StringBank.ADVANCED.getI18n());
		advancedButton.setMnemonic('V');
		advancedButton.addActionListener(this);
		additionButtonPane.add(advancedButton);
		
		prePostButton.addActionListener(this);
		prePostButton.setMnemonic('P');
		// The Pre/Post button is added only for app types that support restore pre/post commands.
		if (GUIMessage.isRestorePrePostSupported(appTypeId)) {
			additionButtonPane.add(prePostButton);
		}			
		additionButtonPane.addRenameFileButton(appTypeId);
		additionButtonPane.addChangePriorityButton(this, srcClientId, appTypeId);
		additionButtonPane.addStartSuspendedButton(this);

		if (GUIMessage.isWindowsFileSystemIDA(appTypeId) || GUIMessage.isUnixFileSystem(appTypeId))
		{
			additionButtonPane.add(m_useMapFileButton);
		}		
		
		scheButton.addActionListener(this);
		scheButton.setMnemonic('C');

		saveAsButton.addActionListener(this);
		saveAsButton.setMnemonic('A');

		// The default button bar is rebuilt as OK, Cancel, Schedule, optional Save As, then Help.
		m_buttonPanel.removeAll();
		m_buttonPanel.add(okButton);
		m_buttonPanel.add(cancelButton);

		m_buttonPanel.add(scheButton);
		// Save As (script export) is offered for file-system types and for types 41, 13 and 88.
		if (GUIMessage.isFileSystemIDA(appTypeId) || appTypeId == 41 || appTypeId == 13 || appTypeId == 88)
			m_buttonPanel.add(saveAsButton);
		m_buttonPanel.add(helpButton);

		// With no default client selected, setClient clicks the same-path box, which toggles it
		// and runs restoreToSamePathAction through actionPerformed.
		if (defaultClient == null)
		{
			setClient();
		}

		// NetWare/OES and type 10 relabel the ACL box as trustees. Unix types lock it checked,
		// though destChanged may later change its selection.
		if (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypeId) || appTypeId == 10)
		{
			aclCheckBox.setText(StringBank.RESTORE_TRUSTEES_1.getI18n());
		}
		else if(GUIMessage.isUnixAppType(appTypeId))
		{
			aclCheckBox.setEnabled(false);
			aclCheckBox.setSelected(true);
		}
		
		// HSM file systems and type 73 start with overwrite checked; type 73 and image types also
		// start with ACLs unchecked.
		if (GUIMessage.isHSMFs(appTypeId) || appTypeId == 73)//  hsm-FS
			overwriteCheckBox.setSelected(true);
		
		if (appTypeId == 73)
			aclCheckBox.setSelected(false);
		if(GUIMessage.isImageIDA(appTypeId)){
			aclCheckBox.setSelected(false);
			aclCheckBox.setVisible(false);
		}
		
		// For 13/88 the ACL box is removed when the source maps to a filer type. The overwrite box
		// is relabelled and follows the destination's DAR capability; getOption then sets 0x800
		// for it instead of 0x40. The preserve panel is hidden.
		if (appTypeId == 13 || appTypeId == 88) {
            ClientNode destClientNode = (ClientNode)destComboBox.getSelectedItem();
            if(tmpAppTypeId != appTypeId)
            {
	            jPanel1.remove(aclCheckBox);
	            aclCheckBox.setSelected(false);
            }
            overwriteCheckBox.setText(StringBank.USE_DIRECT_ACCESS_RESTORE.getI18n());
			if(destClientNode.getNDMPCapabilities().isDarRestoreSupported()){				
				overwriteCheckBox.setEnabled(true);
				overwriteCheckBox.setSelected(true);
			}else{
				overwriteCheckBox.setEnabled(false);
				overwriteCheckBox.setSelected(false);
			}
            
            preserveSrcPathPanel.setVisible(false);
            
        }

		// A generic help topic is set first, and the branches below override it. The final else
		// uses tmpAppTypeId, so filer-mapped sources get their own help module.
		createHelpBroker(Utilities.getHelpModuleTitle( -1));
		setCurrentID("english-en-us-filesys-netware-nt-NO_TOCHEADINGS.txt-RestoreOptionsDialog");
		if (appTypeId == 8)
		{
			setCurrentID("english-en-us-exmb-nt-NO_TOCHEADINGS.txt-RestoreOptions");
		}
		else if (appTypeId == 53)
		{
			setCurrentID("english-en-us-exdb-nt-NO_TOCHEADINGS.txt-RestoreOptions");
		}
		else if (appTypeId == 10)
		{
			String extension = Utilities.getHelpModuleExtension(appTypeId);
			setCurrentID("english-en-us-" + extension + "-NO_TOCHEADINGS.txt-NDSRestoreOptionsDialog");
		}
		else if (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypeId))
		{
			String extension = Utilities.getHelpModuleExtension(appTypeId);
			setCurrentID("english-en-us-" + extension + "-NO_TOCHEADINGS.txt-FileSystemRestoreOptionsDialog");
		}
		else if (appTypeId == 58 || appTypeId == 83 || appTypeId == 66 || appTypeId == 73)
		{
			String extension = Utilities.getHelpModuleExtension(appTypeId);
			setCurrentID("english-en-us-" + extension + "-NO_TOCHEADINGS.txt-RestoreOptions");
		}
		else
		{
			createHelpBroker( Utilities.getHelpModuleTitle( tmpAppTypeId));
			String extension = Utilities.getHelpModuleExtension( tmpAppTypeId);
			setCurrentID("english-en-us-" + extension + "-NO_TOCHEADINGS.txt-RestoreOptionsDialog");
		}

		// pack must run before centering on the main frame so the final size is used.
		pack();

		setLocationRelativeTo(BaseFrame.instance());

		// Unix types other than 40 click same-path once more, flipping its current state and
		// dispatching restoreToSamePathAction on a new thread.
		if (GUIMessage.isUnixAppType(appTypeId) )
		{
			if(appTypeId != 40)
			JCheckBox3.doClick();
		}
	}

	/**
	 * Only the first source element is checked. Example: [CXJob, ...] with appTypeId 1000 returns
	 * false, with any other type returns true; an empty vector or a StringPath first element
	 * returns false.
	 */
	private boolean isMultipleStreamSupported() {
		if(srcPaths == null )
			return false;
		
		Iterator itr = srcPaths.iterator();
		if(itr.hasNext()){
			if(itr.next() instanceof CXJob){
				if(appTypeId==1000)
					return false;
				return true;
			}else{
				return  false;
			}
		}
		return false;
	}

	/**
	 * Same-path is not allowed when exactly one of source and destination is a Unix type. For
	 * example, a Unix source with a Windows destination unchecks and disables it; two Unix or two
	 * non-Unix types re-enable it.
	 */
	private void handleFileSystemCompatibleIssue() {		
		ClientNode selectedNode = (ClientNode)destComboBox.getSelectedItem();
		int destAppType = selectedNode.getRestoreAppTypeId();
		
		if( (GUIMessage.isUnixAppType(appTypeId) && !GUIMessage.isUnixAppType(destAppType)) || 
			(GUIMessage.isUnixAppType(destAppType) && !GUIMessage.isUnixAppType(appTypeId)) ) 
		{
			// doClick is used rather than setSelected so the action listener also re-enables the
			// folder controls.
			if(JCheckBox3.isSelected())
				JCheckBox3.doClick();
			
			JCheckBox3.setEnabled(false);
		}
		else
		{
			JCheckBox3.setEnabled(true);
		}
	}

	/**
	 * Runs each time a new destination is selected. It adjusts ACLs, same-path compatibility and
	 * NAS folder rules, then tells the addition pane the new destination.
	 */
	void destChanged()
	{
		ClientNode selectedNode = (ClientNode) destComboBox.getSelectedItem();
		if(GUIMessage.isUnixAppType(appTypeId))
		{
			// For a Unix source, a destination whose restore app type is 29 gets ACLs unchecked;
			// every other destination gets them checked.
			if(selectedNode.getRestoreAppTypeId()==29)
			{
				aclCheckBox.setSelected(false);
			}
			else
			{
				aclCheckBox.setSelected(true);
			}
		}
		handleFileSystemCompatibleIssue();
		
		// For a NAS source, a destination that is not 13/88 forces a custom folder: same-path is
		// cleared and disabled, and folder entry and browse are enabled. Otherwise the folder
		// follows the checkbox and browse follows the destination's client-browse capability.
		if (GUIMessage.isNasAppType(appTypeId))
		{
			if ( selectedNode != null && 
				 selectedNode.getRestoreAppTypeId() != 13 && selectedNode.getRestoreAppTypeId() != 88 )
			{
				JCheckBox3.setSelected(false);
				JCheckBox3.setEnabled(false);
				destFolderLabel.setEnabled(true);
				destFolderField.setEnabled(true);
				browseButton.setEnabled(true);
			}
			else
			{
				boolean isSameAs = JCheckBox3.isSelected();
				destFolderLabel.setEnabled(!isSameAs);
				destFolderField.setEnabled(!isSameAs);
				JCheckBox3.setEnabled(true);
				browseButton.setEnabled(selectedNode.getNDMPCapabilities().isClientBrowseSupported());
			}
					

		}
		// Keeps the addition pane's destination id in step with the combo box.
		additionButtonPane.setDestClientId(selectedNode.getId());
	}

	/**
	 * Passes 1 as the extra argument in job mode and null otherwise. For 13/88 the source client
	 * id is passed as well.
	 */
	SComboBox newSComboBox()
	{
		Integer cId = null;
		if(isRestoringFromJob)
		{
			cId = new Integer( 1 );
		}
		if( appTypeId != 13 && appTypeId != 88 )
		{
			return new SComboBox(ClientsNode.instance(getContext()).getRestoreClients( appTypeId, cId ));
		}
		else
			return new SComboBox(ClientsNode.instance(getContext()).getRestoreClients( appTypeId, srcClientId, cId ));
	}

	/**
	 * Simulates a click on same-path so its state flips and the action listener runs.
	 */
	void setClient()
	{
		JCheckBox3.doClick();
	}

	public void setSrcPaths(Vector srcPaths)
	{
		this.srcPaths = srcPaths;
	}

	public Vector getSrcPaths()
	{
		return srcPaths;
	}

	public void setFilterPaths(Vector filterPaths)
	{
		this.filterPaths = filterPaths;
	}

	public Vector getFilterPaths()
	{
		return filterPaths;
	}

	/**
	 * Callback from ClientBrowseDialog, which receives this dialog as its BrowseString. Only
	 * DESTINATION_FOLDER mode writes the result into the folder field; MAP_FILE results are not
	 * applied here.
	 */
	public void setSrcPath(Object oPath)
	{
		if(GUIMessage.isSharePointV2DocOrDataMigratorIda(appTypeId) && oPath != null) {
			// Turn the browse path separator character back into '/'.
			String path = oPath.toString();
			path = path.replace('\u0013', '/');
			oPath = path;
		}
		
		switch (m_browsingFor)
		{
			case DESTINATION_FOLDER:
				destFolderField.setText(oPath.toString());
				break;
			default:
		}

	}

	/**
	 * Browse modes kept in m_browsingFor, which the two browse methods set so setSrcPath knows
	 * what a returned path is for.
	 */
	final public static int DESTINATION_FOLDER = 0;
	final public static int MAP_FILE = 1;
	int m_browsingFor = DESTINATION_FOLDER;

	/**
	 * Browses the selected destination using the destination's restore app type; the local
	 * appTypeId shadows the field. Write mode, however, is decided by the source type in
	 * this.appTypeId.
	 */
	public void browseAction()
	{
		boolean allowMultiSelections = true;
		m_browsingFor = DESTINATION_FOLDER;
		if (destComboBox.getSelectedIndex() == -1)
		{
			Utilities.showErrorMessage(this, OldscheduleStringBank.Please_select_a_destination_computer6.getI18n());
			return;
		}
		ClientNode client = (ClientNode) destComboBox.getSelectedItem();
		int appTypeId = client.getRestoreAppTypeId();

		Object[] _arg = new Object[1];
		_arg[0] = "Browse Id=" + appTypeId;
		Logger.instance().println(_arg);

		String title = MessageFormat.format(OldscheduleStringBank.Browsing_for_destination_folder_on_10012.getI18n(), client.toString());

		ClientBrowseDialog bdialog = new ClientBrowseDialog(false, this, client, 0, 1025, 0, 0, title, allowMultiSelections, appTypeId, false, this);
		if (isFolderCreationSupported(this.appTypeId))
			bdialog.enableWriteMode();
		bdialog.setVisible(true);
	}

	/**
	 * Returns false for the listed ids, which include 13 and 88 and the filer types mapped in
	 * init, and true for every other id.
	 */
	protected boolean isFolderCreationSupported(int appTypeId)
	{
		switch (appTypeId)
		{
		case 13:
		case 78:
		case 88:
		case 89:
		case 100:
		case 200:
		case 300:
		case 400:
		case 500:
		case 501:
		case 502:

			return false;
		}
		return true;
	}

	/**
	 * Same as browseAction, but single selection, MAP_FILE mode and no write mode. The title is
	 * formed by concatenating the client name and then passing it through MessageFormat.
	 */
	public void browseForMapFile()
	{
		boolean allowMultiSelections = false;
		m_browsingFor = MAP_FILE;
		if (destComboBox.getSelectedIndex() == -1)
		{
			Utilities.showErrorMessage(this, OldscheduleStringBank.Please_select_a_destination_computer6.getI18n());
			return;
		}
		ClientNode client = (ClientNode) destComboBox.getSelectedItem();
		int appTypeId = client.getRestoreAppTypeId();

		Object[] _arg = new Object[1];
		_arg[0] = "Browse Id=" + appTypeId;
		Logger.instance().println(_arg);

		String title = MessageFormat.format(OldscheduleStringBank.Browsing_for_map_file_on.getI18n() + " " + client.toString(), client.toString());

		ClientBrowseDialog bdialog = new ClientBrowseDialog(false, this, client, 0, 1025, 0, 0, title, allowMultiSelections, appTypeId, false, this);
		bdialog.setVisible(true);
	}

	JButton scheButton = new Utilities.NonDefaultButton(StringBank.SCHEDULE.getI18n());

	JButton saveAsButton = new Utilities.NonDefaultButton(StringBank.SAVE_AS.getI18n());
	JCheckBox overwriteCheckBox = new JCheckBox();
	JCheckBox aclCheckBox = new JCheckBox();

	JPanel preserveSrcPathPanel = new JPanel();
	JRadioButton preserveButton = new JRadioButton();
	JRadioButton removeButton = new JRadioButton();
	JSLabel endLevelLabel = new JSLabel();
	JSLabel beginLevelLabel = new JSLabel();
	/**
	 * Stream count and level fields, each backed by a NumericDocument given bounds 1–99 for
	 * streams and 0–99 for levels.
	 */
	JNumericTextField numberOfStreamTF = new JNumericTextField("1", new NumericDocument(1L, 99L));
	JNumericTextField endLevelField = new JNumericTextField("", new NumericDocument(0L, 99L));
	JNumericTextField beginLevelField = new JNumericTextField("", new NumericDocument(0L, 99L));

	JPanel restoreDestinationPanel = new JPanel();
	JSLabel destComputerLabel = new JSLabel();
	SComboBox destComboBox;
	/**
	 * The "restore to same paths" checkbox. Its state drives getDstPath, makeMin, the preserve
	 * panel and option bit 0x200.
	 */
	JCheckBox JCheckBox3 = new JCheckBox();
	JSLabel destFolderLabel = new JSLabel();
	FSTextField destFolderField = null;
	JButton browseButton = new Utilities.NonDefaultButton();
	JButton advancedButton = new Utilities.NonDefaultButton();
	JSeparator separator = new JSeparator();

	/**
	 * ORs control states into option. Example: overwrite on (type not 13/88), non-Windows type
	 * with ACLs on, same-path on and preserve selected gives 0x40 | 0x1000 | 0x200 | 0x80 =
	 * 0x12C0, plus any bits already present.
	 */
	long getOption()
	{
		if (overwriteCheckBox.isSelected())
		{
			if (appTypeId != 13 && appTypeId != 88)
			{
				option |= 0x40L;
			}
			else
			{
				option |= 0x800L;
			}
		}
		if (GUIMessage.isWindowsFileSystemIDA(appTypeId))
		{
			if (dataAcls2.isSelected())
			{
				option |= 0x1000L;
			}
			else if (onlyAcls2.isSelected())
			{
				option |= 0x400000000000L;
			}
		}
		else
		{
			if (aclCheckBox.isSelected())
				option |= 0x1000L;
		}

		if (JCheckBox3.isSelected())
			option |= 0x200L;
		if (preserveButton.isSelected())
			option |= 0x80L;
		else if (removeButton.isSelected())
			option |= 0x100L;
		if (isWildCard())
			option |= 2L;

		if (GUIMessage.isW2KFileSystemAppType(appTypeId )){

			option |= 0x8000000L;
		}
		// Precondition: in path mode each element must still be a StringPath, because the loops
		// cast it before replacing it with its path string. saveAsAction calls convertToStringPath
		// to restore them before getOption can run again.
		if (!isRestoringFromJob())
		{
			// the request carries plain path strings
			int c = srcPaths.size();
			for (int i = 0; i < c; i++)
			{
				StringPath ssp = (StringPath) srcPaths.remove(0);
				srcPaths.addElement(ssp.getPath());
			}
			c = filterPaths.size();
			for (int i = 0; i < c; i++)
			{
				StringPath ssp = (StringPath) filterPaths.remove(0);
				filterPaths.addElement(ssp.getPath());
			}
		}
		else
		{
			// In job mode the sources stay CXJob objects and bit 0x2000000000 is set instead.
			option |= 0x2000000000L;
		}
		return option;
	}

	/**
	 * Needs a selected destination; getSelectedItem is cast and dereferenced directly.
	 */
	int getDstClientId()
	{
		ClientNode client = (ClientNode) destComboBox.getSelectedItem();
		return client.getId();
	}

	/**
	 * Returns "" when same-path is checked. If the destination's restore type differs from the
	 * source's, the text is re-parsed through a field built for the destination type, so the path
	 * follows the destination's path rules.
	 */
	String getDstPath()
	{
		if (!JCheckBox3.isSelected())
		{
			StringPath sp;
			ClientNode dstClientNode = (ClientNode) destComboBox.getSelectedItem();
			int dstAppTypeId =dstClientNode.getRestoreAppTypeId(); 
			if (dstAppTypeId  == appTypeId)
			{
				sp = destFolderField.getPath();
			}
			else
			{
				FSTextField fTextField = FSTextField.getTextField(dstAppTypeId );
				fTextField.setText(destFolderField.getText());
				return fTextField.getPath().getPath();
			}
			return sp.getPath();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Preserve returns the end-level number (e.g. "3" gives 3), or 1 when a wildcard source is
	 * present or the text cannot be parsed. Remove parses the begin-level field (e.g. "2" gives
	 * 2). If neither is selected, it returns 0.
	 */
	int getLevel()
	{
		int level = 0;
		if (preserveButton.isSelected())
		{
			try
			{
				if (!isWildCard())
					level = Integer.parseInt(endLevelField.getText());
				else
					level = 1;

			}
			catch (Exception e)
			{
				level = 1;
			}
		}
		else if (removeButton.isSelected())
		{
			level = Integer.parseInt(beginLevelField.getText());
		}
		return level;
	}

	/**
	 * Validates before any send. It requires a destination, and, when same-path is off, a parsable
	 * folder using the same type rules as getDstPath. Either failure refocuses the folder field.
	 */
	boolean makeMin()
	{
		StringPath sp;
		if (destComboBox.getSelectedIndex() == -1)
		{
			Utilities.showErrorMessage(this, OldscheduleStringBank.Please_select_a_destination_computer6.getI18n());
			return false;
		}

		if (!JCheckBox3.isSelected())
		{
			try
			{
				ClientNode destNode = (ClientNode) destComboBox.getSelectedItem();
				if (destNode.getRestoreAppTypeId() ==appTypeId)
					sp = destFolderField.getPath();
				else
				{
					FSTextField fTextField = FSTextField.getTextField(destNode.getRestoreAppTypeId());
					fTextField.setText(destFolderField.getText());
					sp = fTextField.getPath();
				}
				if (sp == null)
				{
					destFolderField.requestFocus();
					return false;
				}
			}
			catch (Exception e)
			{
				destFolderField.requestFocus();
				return false;
			}

			// UNC destinations are refused for NAS sources. Otherwise they need NT credentials:
			// without them the user may open Advanced to enter them, but the call returns false
			// either way so OK must be pressed again.
			if (sp instanceof UncStringPath)
			{
				if (GUIMessage.isNasAppType(appTypeId))
				{
					Utilities.showErrorMessage(OldscheduleStringBank.dialog_RestoreOptionDialog_key25.getI18n());
					return false;
				}
				if (NTUserId == null)
				{
					if (Utilities.showConfirmMessage(OldscheduleStringBank.dialog_RestoreOptionDialog_key19.getI18n(), StringBank.INFORMATION.getI18n(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION)
						advancedButton.doClick();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Blank text gives 0 and " 4 " gives 4. When the first radio (maximum streams) is selected,
	 * the result is -1 regardless of the text.
	 */
	private int getRestoreStreamCount() {
		int count = numberOfStreamTF.getText().trim().equals("") ? 0 : Integer.parseInt(numberOfStreamTF.getText().trim());
		
		if(restoreStreamsRB[0].isSelected())
			count = -1;// configured stream in CC
		
		return count;
	}
	
	/**
	 * makeMin runs first so an invalid destination returns before getOption converts srcPaths to
	 * strings.
	 */
	public void okButtonActionPerformed(ActionEvent e)
	{
		if (!makeMin())
			return;

		getOption();

		// The progress dialog gets the destination id and the encryption pass from the addition
		// pane.
		ProgressDialog pdialog = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(), StringBank.SEARCHING_FOR_FILES.getI18n(), false, getDstClientId());
		RestoreAdditionalField restoreAdditionalField = new RestoreAdditionalField();
		restoreAdditionalField.encrytionPass = additionButtonPane.getEncrytionPass();
		pdialog.setRestoreAdditionalField(restoreAdditionalField);

		BrowseRequestHeaderItem item = new BrowseRequestHeaderItem();
		item.commCellId = CommCellRuntimeContext.instance(getContext()).getCommCell().getId();
		item.sourceClientId = srcClientId;
		item.destClientId = getDstClientId();
		item.destPath = getDstPath();
		// Both branches first set bit 36; the else then XORs it back off. For example,
		// 0x10000012C0 becomes 0x12C0, so the bit ends up clear regardless of its earlier state.
		if(runPostWhenFail) {
			option |= (1l << 36);
		} else {
			option |= (1l << 36);
			option ^= (1l << 36);
		}
		item.option = option;
		item.refTime = refTime;
		item.appTypeId = appTypeId;
		item.instanceId = instanceId;
		item.backupSetId = backupSetId;
		item.fromTime = fromTime;
		item.preserveOrStripLevel = getLevel();
		item.setPreItem(preItem);
		item.setPostItem(postItem);
		item.setPrePostUser(m_prepostUser);
		item.setPrePostPassword(m_prepostPassword);
		item.setRenameFileObject(additionButtonPane.getRenameFileObject());
		item.setMediaAgentId(mediaAgentId);
		item.setDrivePoolId(drivePoolId);
		item.setLibrary(library);
		item.setDeviceNodeFlag(deviceNodeEnabled);
		// The device-files flag is sent only if the advanced dialog was ever opened.
		if (null != ROADialog)
		{
			item.setRestoreDevFilesAsRegularFilesFlag(
					ROADialog.isSelectedRestoreDeviceFilesAsRegularFiles());
		}

		// getMapFileItem yields null when no map file name was chosen.
		item.m_mapFile = getMapFileItem();

		// Anonymous subclass so the optional index-free option is written into the request stream.
		RestoreBrowseRequest request = new RestoreBrowseRequest(getContext(), item){
			@Override
			protected void writeUnknownItems(UTFOuputStream stream) throws IOException
			{				
				if(tbIndexFreeOption != null){
					tbIndexFreeOption.writeToStream(stream);
				}
			}		
		};
		request.setSrcPath(srcPaths);
		request.setFilterPaths(filterPaths);
		request.setNTUserId(NTUserId);
		request.setNTUserPassword(NTUserPassword);

		request.setCopyId(copyId);
		
		request.setRestoreStreamCount(getRestoreStreamCount());
		request.setUseDefaultPriority(additionButtonPane.useDefaultPriority());
		request.setNewPriority(additionButtonPane.getNewPriority());
		request.setUseExactIndex(useExactIndex);
		request.setStartJobInSuspendedState(additionButtonPane.startJobInSuspendedState());
		
		// After the send, the advanced dialog (kept alive with dispose-on-close off) and this
		// dialog are both disposed.
		request.send(pdialog);

		if (ROADialog != null)
			ROADialog.dispose();
		dispose();
	}

	/**
	 * Turned on by the setter or by the advanced dialog's checkbox. While it is false, isWildCard
	 * is always false.
	 */
	protected boolean autoDetectWildCard = false;

	public void setAutoDetectWildCard(boolean b)
	{
		autoDetectWildCard = b;
	}

	/**
	 * Returns true only for a path-mode source whose app type is not 13/88, with auto-detect on
	 * and at least one StringPath reporting a wildcard. The elements must still be StringPath
	 * objects when this runs.
	 */
	boolean isWildCard()
	{
		if (appTypeId == 13 || appTypeId == 88)
			return false;

		if (!autoDetectWildCard)
			return false;

		if (isRestoringFromJob())
			return false;

		for (int i = 0; i < srcPaths.size(); i++)
			if (((StringPath) srcPaths.elementAt(i)).isWildCard())
				return true;
		return false;
	}

	/**
	 * Disposes the reused advanced dialog too, since it is not disposed on close.
	 */
	public void cancelButtonActionPerformed(ActionEvent e)
	{
		if (ROADialog != null)
			ROADialog.dispose();
		dispose();
	}

	RestoreOptionAdvancedDialog ROADialog = null;

	/**
	 * advancedAction gets its own thread, separate from the one that dispatched the click.
	 */
	public void advancedActionInNewThread()
	{
		new Thread()
		{
			public void run()
			{
				advancedAction();
			}
		}.start();
	}

	/**
	 * Types 13, 88 and 41 get only the copy-precedence dialog. Other types reuse one advanced
	 * dialog that is created lazily and refreshed from current fields before every show.
	 */
	void advancedAction()
	{
		if(appTypeId == 13 || appTypeId == 88 || appTypeId == 41)
		{
			CopyPrecedenceDialog w = new CopyPrecedenceDialog(getContext(), this, copyId);
			w.setVisible(true);
		}
		else
		{
			if (ROADialog == null)
			{
				ROADialog = new RestoreOptionAdvancedDialog(this, pathEditable, appTypeId);
				ROADialog.setDisposeOnClose(false);
				ROADialog.setAutoDetectWildCardEanble(autoDetectWildCard);
			}
			ROADialog.setModel1(srcPaths);
			ROADialog.setModel2(filterPaths);
			ROADialog.setNTUserNameAndPassword(userCheckBox, NTUserId, NTUserPassword);
			ROADialog.setCopyId(copyId);
			ClientNode node = (ClientNode) destComboBox.getSelectedItem();
			ROADialog.setDestClientId(node.getRestoreAppTypeId());
			ROADialog.setAutoDetectWildCard(autoDetectWildCard);
			ROADialog.setAllowSelectDeviceToRegularFile(isAllowedSelectDeviceToRegularFile());
			ROADialog.setMediaAgent(mediaAgentId);
			ROADialog.setLibrary(library);
			ROADialog.setDrivePool(drivePoolId);
			ROADialog.setVisible(true);

			// Read after setVisible returns: if wildcard detection now applies, the end level is
			// forced to 1 and the field is enabled.
			autoDetectWildCard = ROADialog.getAutoDetectWildCard();
			if (isWildCard())
			{
				endLevelField.setText("1");
				endLevelField.setEnabled(true);
			}
		}
	}

	public void setImpersonateUserCheckBox(boolean b)
	{
		userCheckBox = b;
	}

	/**
	 * Builds the scheduling/script task from the same values as the OK request, including the
	 * bit-36 rule. It calls getOption, so the path-mode string conversion happens here too.
	 */
	private RestoreTaskItem createRestoreTask()
	{
		RestoreTaskItem restoreTaskItem;
		getOption();
		
		if(runPostWhenFail) {
			option |= (1l << 36);
		} else {
			option |= (1l << 36);
			option ^= (1l << 36);
		}
		
		CvEntity entity = new CvEntity(getContext(), srcClientId, appTypeId, instanceId, backupSetId, 0).generateNodeNames();
		restoreTaskItem = new RestoreTaskItem(option, entity.getClientIdNameItem(), entity.getBackupSetIdNameItem(), ClientsNode.instance(getContext()).getChildOfId(getDstClientId()).getIdNameItem(), refTime, fromTime, entity
				.getAppTypeIdNameItem(), entity.getInstanceIdNameItem(), getLevel(), getDstPath(), srcPaths, filterPaths, NTUserId, NTUserPassword, copyId);
		restoreTaskItem.setPreItem(preItem);
		restoreTaskItem.setRestoreStreamCount(getRestoreStreamCount());
		restoreTaskItem.setPostItem(postItem);
		restoreTaskItem.setPrePostUser(m_prepostUser);
		restoreTaskItem.setPrePostPassword(m_prepostPassword);
		restoreTaskItem.setRenameFileObject(additionButtonPane.getRenameFileObject());
		restoreTaskItem.setUseDefaultPriority(additionButtonPane.useDefaultPriority());
		restoreTaskItem.setNewPriority(additionButtonPane.getNewPriority());
		restoreTaskItem.setUseExactIndex(useExactIndex);
		restoreTaskItem.setMediaAgentId(mediaAgentId);
		restoreTaskItem.setStartJobInSuspendedState(additionButtonPane.startJobInSuspendedState());
		restoreTaskItem.setDeviceNodeFlag(deviceNodeEnabled);
		restoreTaskItem.setDrivePool(drivePoolId);
		restoreTaskItem.setMapFile(getMapFileItem());
		restoreTaskItem.setIndexFreeRestoreOptions(tbIndexFreeOption);
        return restoreTaskItem;
    }

    /**
     * The dialog closes only when the script is saved. Otherwise, in path mode,
     * convertToStringPath turns the plain strings back into StringPath objects so the user can
     * retry.
     */
    protected void saveAsAction()
    {
        if (!makeMin())
            return;
        
        RestoreTaskItem restoreTask = createRestoreTask();
        ScheduleDetailDialog detailDialog = new ScheduleDetailDialog(restoreTask);
        if (detailDialog.saveAsScript())
        {
            if (ROADialog != null)
                ROADialog.dispose();
            dispose();
        }
        else if (!isRestoringFromJob())
        {
            convertToStringPath();
        }
    }

    /**
     * The dialog closes once the schedule dialog's setVisible returns, whatever the user did
     * there.
     */
    void scheduleAction()
    {
        if (!makeMin())
            return;
        
        RestoreTaskItem restoreTask = createRestoreTask();
        ScheduleDetailDialog detailDialog = new ScheduleDetailDialog(restoreTask);
        detailDialog.setVisible(true);
        if (ROADialog != null)
            ROADialog.dispose();
        dispose();
    }

    /**
     * Every registered action is handled on a new thread, not the event dispatch thread, so the
     * handlers below run concurrently with the UI.
     */
    public void actionPerformed(final ActionEvent e)
    {
        new Thread()
        {
            public void run()
            {
                actionPerformedInNewThread(e);
            }
        }.start();
    }

	/**
	 * Checked: folder entry, browse and the whole preserve panel are disabled. Unchecked: they are
	 * enabled, and the level field matching the selected radio becomes editable.
	 */
	protected void restoreToSamePathAction()
	{
		boolean isChecked = JCheckBox3.isSelected();
		destFolderLabel.setEnabled(!isChecked);
		destFolderField.setEnabled(!isChecked);
		browseButton.setEnabled(!isChecked);
		if (isChecked)
		{
			preserveSrcPathPanel.setEnabled(false);
			preserveButton.setEnabled(false);
			removeButton.setEnabled(false);
			endLevelLabel.setEnabled(false);
			beginLevelLabel.setEnabled(false);
			endLevelField.setEnabled(false);
			beginLevelField.setEnabled(false);
			browseButton.setEnabled(false);
		}
		else
		{
			 // For 13/88 sources, browse is switched off only when the destination is also 13/88
			 // and lacks client-browse support; any other destination keeps the browse state
			 // enabled just above.
			 if( appTypeId != 13 && appTypeId != 88){
				browseButton.setEnabled(true);
			 }else{
				ClientNode selectedNode = (ClientNode)destComboBox.getSelectedItem();
				if(selectedNode!= null ){
					if(selectedNode.getRestoreAppTypeId() == 13 ||selectedNode.getRestoreAppTypeId() == 88){
						 browseButton.setEnabled(selectedNode.getNDMPCapabilities().isClientBrowseSupported());						
					}
				}
			 }
			preserveSrcPathPanel.setEnabled(true);
			preserveButton.setEnabled(true);
			removeButton.setEnabled(true);
			endLevelLabel.setEnabled(true);
			beginLevelLabel.setEnabled(true);
			// A wildcard source forces the end level to "1" instead of enabling the field,
			// matching getLevel.
			if (preserveButton.isSelected())
			{
				if (!isWildCard())
					endLevelField.setEnabled(true);
				else
				{
					endLevelField.setText("1");
				}
			}
			else
			{
				beginLevelField.setEnabled(true);
			}
		}
	}

    public void actionPerformedInNewThread(ActionEvent e)
    {
        if (e.getSource() == JCheckBox3)
        {
        	restoreToSamePathAction();
        }
        else if (e.getSource() == advancedButton)
        {
            advancedActionInNewThread();
        }
		else if (e.getSource() == prePostButton) {
			prePostAction();
		}       
        else if (e.getSource() == additionButtonPane)
        {
            addtionButtonPaneAction();
        }
        else if (e.getSource() == scheButton)
        {
            scheduleAction();
        }
        else if (e.getSource() == saveAsButton)
        {
            saveAsAction();
        }
        else if (e.getSource() == browseButton)
        {
            browseAction();
        }
        else if (e.getSource() == m_useMapFileButton)
		{
			ClientNode selectedClientNode = (ClientNode)destComboBox.getSelectedItem();
			if (selectedClientNode == null)
			{
				Utilities.showErrorMessage(this, OldscheduleStringBank.Please_select_a_destination_computer6.getI18n());
				return;
			}
			MapFileRestoreOptionDialog mfrw = new MapFileRestoreOptionDialog(this, m_mapFileItem, selectedClientNode,getAppTypeID());
			mfrw.setVisible(true);
        }
        else
        {
            super.actionPerformed(e);
        }
    }

    /**
     * Values stored by these setters are read back when building the request, the task and the
     * advanced dialog.
     */
    public void setCopyId(int id){
    	copyId = id;
    }
    
	public int getDrivePool() {
		return drivePoolId;
	}
	
	public void setDrivePool(int a) {
		drivePoolId = a;
	}
	
	public void setMediaAgent(int a) {
		mediaAgentId = a;
	}
	public int getMediaAgent() {
		return mediaAgentId;
	}
	
	public int getLibrary() {
		return library;
	}
	
	public void setLibrary(int lib) {
		library = lib;
	}

	/**
	 * Sent as the device-node flag in both the request and the task; the Unix checkbox keeps it in
	 * sync.
	 */
	public void setDeviceNodeEnabled(boolean b)
	{
		deviceNodeEnabled = b;
	}

	public boolean isDeviceNodeEnabled()
	{
		return deviceNodeEnabled;
	}
	private JCheckBox deviceNodeC;

	public boolean isUseExactIndex() {
		return useExactIndex;
	}

	public void setUseExactIndex(boolean useExactIndex) {
		this.useExactIndex = useExactIndex;
	}
	/**
	 * Copied from the item in setOptions and exposed only through this getter and setter.
	 */
	boolean appleResourceRecover = false;

	private JButton m_useMapFileButton = new JButton(OldscheduleStringBank.Map.getI18n());
	private IdNameItem m_mapFileItem = new IdNameItem();
	/**
	 * Returns the map file item only when its name is non-blank; a null or whitespace name gives
	 * null.
	 */
	public IdNameItem getMapFileItem()
	{
		IdNameItem mfi = null;
		if (m_mapFileItem.getName() != null &&
			m_mapFileItem.getName().trim().length() > 0)
		{
			mfi = m_mapFileItem;
		}

		return mfi;
	}

	public boolean isAppleResourceRecover() {
		return appleResourceRecover;
	}

	public void setAppleResourceRecover(boolean appleResourceRecover) {
		this.appleResourceRecover = appleResourceRecover;
	}

	/**
	 * Index 0 (use maximum streams) is preselected, so getRestoreStreamCount returns -1 unless the
	 * limit option is chosen.
	 */
	private JRadioButton[] restoreStreamsRB =  new JRadioButton[] {new JRadioButton(OldscheduleStringBank.Use_maximum_streams_available.getI18n(), true),
	  new JRadioButton(OldscheduleStringBank.Limit_streams_to_be_used_for_restore_to.getI18n())};
	
	
}
