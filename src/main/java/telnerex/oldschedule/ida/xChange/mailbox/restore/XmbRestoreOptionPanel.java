/*
 * Builds the mailbox restore options panel, which collects the destination client, the destination
 * (a mailbox path, a PST file or an export file) and what to do when a message already exists.
 * initPanel creates the controls through setListenersAndInitComponents and then lays them out, and
 * itemStateChanged and actionPerformed keep the radios, combos and target mailbox list consistent
 * while the user edits. isUserInputValid checks the chosen destination, fills dstPath and ends
 * with setOption, which sets dstClientId and the option bits. After that, performAction sends a
 * browse-based restore request, or createRestoreTask builds a RestoreTaskItem for later use. Both
 * read shared state: the rstOptions bit flags, dstPath, dstClientId, and srcPaths and
 * filterPathStrings, which are converted in place between Strings and StringPath objects.
 */
package telnerex.oldschedule.ida.xChange.mailbox.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.client.clientbrowse.NetBrowseString;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.components.XPBStringPath;
import telnerex.cte.common.ui.ChangeUserAccountDialog;
import telnerex.cte.component.CheckBoxPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TitledComponent;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.events.JXTitledSeparator;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.ida.xChange.XmbFullPath;
import telnerex.ida.xChange.archiver.ExportToCommserveFilePanel;
import telnerex.ida.xChange.mailbox.GetTargetMailBoxs;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.FileSystemRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Acts as its own ItemListener for the radios and checkboxes, and through its inherited
 * ActionListener role for the buttons and client combo; every handler dispatches on the event
 * source.
 */
public class XmbRestoreOptionPanel extends FileSystemRestoreOptionsPanel implements ItemListener {

	/**
	 * Labels for the three message-exists choices, resolved once when the class loads;
	 * UnconditionalOverwrire.init applies them.
	 */
	private static final String SKIP = XChangeStringBank.Skip.getI18n();
	private static final String APPEND = XChangeStringBank.Append.getI18n();
	private static final String OVERWRITE = StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n();

	private XmailboxRestoreOptionDialog parentDialog;

	/**
	 * Holds the Strings from arg until convertToStringPath turns them into StringPath objects;
	 * performAction and createRestoreTask turn them back into Strings in place, so the element
	 * type depends on which step ran last.
	 */
	private Vector srcPaths;
	private Vector filterPathStrings;
	protected RestoreOptionsItem rstOptions;
	private RestoreTaskItem item;
	/**
	 * Set by setOption from the selected client; performAction uses it for the progress dialog and
	 * the request header, and createRestoreTask for the task item.
	 */
	protected int dstClientId;
	protected JRadioButton rstDiffClient, rstOrigClient;
	JSLabel targetMailboxesLabel;
	FSTextField targetPSTFile;
	SortedComboBoxModel mailBoxListModel;
	private JButton browseTargetPSTFile;
	/**
	 * Destination choices: to mailbox, to PST and to a different path, each created as a
	 * JRadioButton.
	 */
	JToggleButton pstRb, toMailbox, destnPath;

	JRadioButton localDrive, useNetwork;
	JButton changeUserButton;
	JSLabel inpersonateUserLabel;

	/**
	 * Credentials set by changeNTUserAction; performAction sends them with the request, and the
	 * PST browse thread copies them into netBrowseString.
	 */
	private String ntPassword = UTF8String.emptyString;
	private String ntUser = null;
	private PDialog owner;
	private NetBrowseStringImpl netBrowseString;
	protected UnconditionalOverwrire overwritePanel;

	/**
	 * Target mailbox combo for archiver types; its model is mailBoxListModel, which
	 * populateMailBoxsList refills.
	 */
	private SComboBox targetMailBoxList;
	private JToggleButton restoreToSamePath;
	/**
	 * Destination string chosen in isUserInputValid: a "PST:" path, an export-file path or the
	 * result of getDstPath; performAction refuses to run while it is null for public-folder or
	 * mailbox targets.
	 */
	private String dstPath;
	private ExportToCommserveFilePanel exportToCommserveFilePanel;

	/**
	 * Only keeps the owner; the controls are built later by initPanel.
	 */
	public XmbRestoreOptionPanel(RestoreOptionsArgument arg, PDialog owner, boolean eZ) {
		super(arg, owner, eZ);
		this.owner = owner;
	}

	/**
	 * Reads the restore options and path vectors from arg and creates the client radios, the
	 * overwrite panel and a provisional task item. dstClientId still holds its current value, 0 by
	 * default, and createRestoreTask builds a fresh item later.
	 */
	private void initialize() {

		// Creates the holder if it is still null at this point.
		if(saveToFileHolder == null)
			saveToFileHolder = new JPanel(new BorderLayout(0, 0));

		rstOptions = arg.getRestoreOptionsItem();
		srcPaths = arg.getSrcPaths();
		filterPathStrings = arg.getFilterPaths();
		overwritePanel = new UnconditionalOverwrire();
		rstDiffClient = new JRadioButton(StringBank.RESTORE_TO_DIFFERENT_CLIENT_1.getI18n());
		rstOrigClient = new JRadioButton(StringBank.RESTORE_ORIGINAL_CLIENT_1.getI18n());
		browseTargetPSTFile = new JButton(StringBank.BROWSE.getI18n());
		
		// Each IdNameItem pairs an id with a label made of a localized word followed by that id,
		// so client id 7 gets the client label followed by 7.
		item = new RestoreTaskItem(rstOptions.option,
				new IdNameItem(rstOptions.srcClientId, StringBank.CLIENT.getI18n() +
					rstOptions.srcClientId),
				new IdNameItem(rstOptions.backupSetId, StringBank.BACKUP_SET.getI18n() +
					rstOptions.backupSetId),
				new IdNameItem(dstClientId, StringBank.CLIENT.getI18n() + dstClientId),
				rstOptions.refTime, rstOptions.fromTime,
				new IdNameItem(rstOptions.appTypeId, StringBank.IDATAAGENT.getI18n() +
					rstOptions.appTypeId),
				new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n()),
				0, UTF8String.emptyString, srcPaths, filterPathStrings, null, null);
	}
	JPanel saveToFileHolder = new JPanel(new BorderLayout(0, 0));
	/**
	 * Order matters here: initialize must run first so rstOptions exists, and
	 * setListenersAndInitComponents must run before the layout because it creates the combos, text
	 * fields and PST controls that the rows below add.
	 */
	protected void initPanel(PDialog parent) {
		if (parent != null) {
			parentDialog = (XmailboxRestoreOptionDialog) parent;
		}

		initialize();
		JPanel holder = new JPanel();
		holder.setLayout(new GridBagLayout());

		// Archiver types get retrieve wording in the title, other types for which isDMA holds get
		// recovery wording, and all remaining types get plain restore wording.
		if (parentDialog != null) {
			if (GUIMessage.isDMA(rstOptions.appTypeId)) {
				if (GUIMessage.isArchiver(rstOptions.appTypeId)) {
					parentDialog.setDialogTitle(XChangeStringBank.
						Retrieve_Options_for_All_Selected_Items.getI18n());
				}
				else {
					parentDialog.setDialogTitle(
						XChangeStringBank.Recovery_Options_for_All_Selected_Items.getI18n());
				}
			}
			else {
				parentDialog.setDialogTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
			}
		}

		toMailbox = new JRadioButton(XChangeStringBank.To_Mailbox.getI18n());
		pstRb = new JRadioButton(XChangeStringBank.To_PST_File.getI18n());
		exportToCommserveFilePanel = new ExportToCommserveFilePanel(getContext());
		restoreToSamePath = new JRadioButton(
				XChangeStringBank.Restore_to_Same_Path6.getI18n());
		destnPath = new JRadioButton(
				XChangeStringBank.Restore_to_Different_Path6.getI18n());

		// Types for which isDMA holds switch the labels to recovery wording; archiver types
		// overwrite these labels again further down.
		if (GUIMessage.isDMA(rstOptions.appTypeId)) {
			rstOrigClient.setText(
				XChangeStringBank.Recover_to_Original_Client6.getI18n());
			rstDiffClient.setText(
				XChangeStringBank.Recover_to_Different_Client6.getI18n());

			destnPath.setText(
					XChangeStringBank.Recover_to_Different_Path6.getI18n());
			restoreToSamePath.setText(
					XChangeStringBank.Recover_to_Same_Path6.getI18n());

		}

		setListenersAndInitComponents();

		JPanel destinationPanel;

		// Outside eZ mode the destination rows sit in a TogglePanel driven by toMailbox. For types
		// where isW2KXmbLikeAppType is false the rows go straight into holder, which is why
		// destinationPanel is added to holder later only when that check holds.
		if (!isEz) {
			destinationPanel = new TogglePanel(toMailbox, true);
		}
		else {
			destinationPanel = new JPanel();
		}

		if (!GUIMessage.isW2KXmbLikeAppType(arg.getAppTypeId())) {
			destinationPanel = holder;
		}

		destinationPanel.setLayout(new GridBagLayout());
		Utils.addRow(destinationPanel, null, rstOrigClient, 17, true, 10, 0);

		Utils.addRow(destinationPanel,  rstDiffClient, cmbDestClientList, 17, true, 10, 0);
		// The destination separator appears for archivers and for every type that is not a
		// public-folder type.
		if(GUIMessage.isArchiver(arg.getAppTypeId()) ||
			!GUIMessage.isXPublicFolderAppType(rstOptions.appTypeId))
			Utils.addRow(destinationPanel, null,
				new JXTitledSeparator(StringBank.DESTINATION_1.getI18n()), true);

		// Archivers get retrieve wording and the target mailbox combo row.
		if(GUIMessage.isArchiver(arg.getAppTypeId())) {
			rstOrigClient.setText(XChangeStringBank.Retrieve_to_Original_Client6.getI18n());
			rstDiffClient.setText(XChangeStringBank.Retrieve_to_Different_Client6.getI18n());
			destnPath.setText(
					XChangeStringBank.Retrieve_to_Different_Folder6.getI18n());
			restoreToSamePath.setText(
					XChangeStringBank.Retrieve_to_Default_Destination_Folder6.
					getI18n());

			JPanel targetMailboxes = new JPanel(new BorderLayout(10, 0));

			targetMailboxes.add(new JSLabel(XChangeStringBank.Target_Mailbox.getI18n() + "     "), BorderLayout.WEST);
			targetMailboxes.add(targetMailBoxList);
			Utils.addRow(destinationPanel, targetMailboxes, true);
		}
		// The same-path and different-path choices exist only for non-public-folder types.
		// destnPath.doClick selects it and fires its listeners, and restoreToSamePath.setSelected
		// later in initPanel leaves the same path chosen when the panel opens.
		if (!GUIMessage.isXPublicFolderAppType(rstOptions.appTypeId)) {
			ButtonGroup group = new ButtonGroup();
			Utils.addRow(destinationPanel, null, restoreToSamePath);
			group.add(restoreToSamePath);
			group.add(destnPath);
			CheckBoxPanel destPathPanel = new CheckBoxPanel(destnPath);
			destnPath.doClick();
			destPathPanel.setLayout(new BorderLayout());
			destPathPanel.add(txtDestPath);
			destPathPanel.add(btnBrowse, BorderLayout.EAST);
			destPathPanel.setBorder( BorderFactory.createEmptyBorder(0, 20, 0, 0));
			Utils.addRow(destinationPanel, null, new TitledComponent(destnPath, destPathPanel), true);
		}

		Utils.addRow(destinationPanel,
				new JXTitledSeparator(
				XChangeStringBank.When_message_exists.getI18n()));
		Utils.addRow(destinationPanel, null, overwritePanel, true);

		if(GUIMessage.isW2KXmbLikeAppType(arg.getAppTypeId())) {
			Utils.addRow(holder, null, destinationPanel, true);
		}
		// PST destination section with a path field, a browse button and the local or network
		// choice; it appears only for isW2KXmbLikeAppType types outside eZ mode.
		if(GUIMessage.isW2KXmbLikeAppType(arg.getAppTypeId()) && !isEz) {
			TogglePanel pstPanel = new TogglePanel(pstRb, true);
			pstPanel.setLayout(new GridBagLayout());
			JPanel pstPathPanel = new JPanel(new BorderLayout());
			pstPathPanel.add(targetPSTFile);
			pstPathPanel.add(browseTargetPSTFile, BorderLayout.EAST);
			Utils.addRow(pstPanel, pstPathPanel, true);
			Utils.addRow(pstPanel, localDrive, useNetwork, true);
			Utils.addRow(holder, null, pstPanel, true);
		}
		
		// Empty filler row at the bottom of holder.
		Utils.addRow(holder, null, new JPanel(), true);

		// netBrowseString writes browsed PST paths into targetPSTFile and impersonation text into
		// inpersonateUserLabel, so both must already exist.
		netBrowseString = new NetBrowseStringImpl(parent, targetPSTFile, inpersonateUserLabel);

		// Switches to a different client when newSComboBox did not find the original client among
		// the restore clients.
		setClients();

		setLayout(new BorderLayout());
		add(holder, BorderLayout.NORTH);

		setDestClientComboBox();

		restoreToSamePath.setSelected(true);

		// A source client that is marked for delete, or that cannot be looked up, cannot be the
		// original target. In the deleted case the different-client choice is also selected; on an
		// exception only the original choice is disabled.
		try {
			CommNetTreeNode clientNode
				= ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(
				new CvEntity(rstOptions));
			if(clientNode!=null && clientNode.isMarkedForDelete()) {
				rstOrigClient.setEnabled(false);
				rstDiffClient.setSelected(true);
			}
		}
		catch(Exception ex) {
			rstOrigClient.setEnabled(false);
		}
		// A source client id of 0 or less also forces the different-client choice; the setEnabled
		// argument is always false inside this branch.
		if(arg.getSrcClientID() <= 0) {
			rstOrigClient.setEnabled(arg.getSrcClientID() > 0);
			rstDiffClient.setSelected(true);
		}
		// The client combo stays usable only while a different client is chosen.
		cmbDestClientList.setEnabled(rstDiffClient.isSelected());

	}
	/**
	 * When the combo has no clients it is disabled, and the different-client radio is enabled.
	 */
	private void setDestClientComboBox() {
		if(cmbDestClientList != null) {
			if(cmbDestClientList.getModel().getSize() == 0) {
				cmbDestClientList.setEnabled(false);
				rstDiffClient.setEnabled(true);
			}
		}
	}



	/**
	 * Creates and wires most controls. toMailbox, pstRb and the export radio form one group, and
	 * toMailbox is clicked so that the mailbox is the default destination. The original and
	 * different client radios form another group; the original is selected before their listeners
	 * are added, so that preselection triggers no itemStateChanged call.
	 */
	private void setListenersAndInitComponents() {

		toMailbox.addItemListener(this);
		pstRb.addItemListener(this);
		exportToCommserveFilePanel.getExportToFileRadioButton().addItemListener(this);

		ButtonGroup destGroup = new ButtonGroup();
		destGroup.add(toMailbox);
		destGroup.add(pstRb);
		destGroup.add(exportToCommserveFilePanel.getExportToFileRadioButton());
		toMailbox.doClick();

		ButtonGroup grp = new ButtonGroup();
		grp.add(rstDiffClient);
		grp.add(rstOrigClient);
		rstOrigClient.setSelected(true);

		rstOrigClient.addItemListener(this);
		rstDiffClient.addItemListener(this);

		// newSComboBox can enable or disable rstOrigClient and rstDiffClient depending on the
		// client list. The prototype value only sets the combo width.
		targetMailBoxList = JTargetMailBoxComboBox();
		targetMailBoxList.setPrototypeDisplayValue("ABC DEF GHI JKL MNO");
		cmbDestClientList = newSComboBox();
		cmbDestClientList.setPrototypeDisplayValue("ABC DEF GHI JKL MNO");

		// Combo changes reach actionPerformed, which refreshes the archiver mailbox list.
		cmbDestClientList.addActionListener(this);

		// The destination path field is read-only and is filled only through setSrcPath after
		// browsing.
		txtDestPath = FSTextField.getTextField(arg.getAppTypeId());

		txtDestPath.setEditable(false);
		txtDestPath.setCheckForDriveLetter(false);
		txtDestPath.setEnabled(false);
		txtDestPath.setPreferredSize(new Dimension(250, 22));

		btnBrowse.addActionListener(this);
		btnBrowse.setText(StringBank.BROWSE.getI18n());

		// When the source client has no target mailboxes, the destination browse button starts
		// disabled.
		if(targetMailBoxList != null && targetMailBoxList.getModel().getSize() == 0)
			btnBrowse.setEnabled(false);

		// PST controls: path field, browse button, and a local drive or network pair with local
		// drive preselected.
		targetPSTFile = FSTextField.getTextField(1);
		browseTargetPSTFile.addActionListener(this);
		targetPSTFile.setPreferredSize(new Dimension(250, 22));

		localDrive = new JRadioButton(
			XChangeStringBank.Local_Drive.getI18n(), true);
		useNetwork = new JRadioButton(StringBank.NETWORK.getI18n());

		ButtonGroup grp1 = new ButtonGroup();
		grp1.add(localDrive);
		grp1.add(useNetwork);



		// The inherited same-paths checkbox starts selected; its item events toggle txtDestPath
		// and btnBrowse in itemStateChanged.
		cb_restoreToSamePath.addItemListener(this);
		if (GUIMessage.isDMA(arg.getAppTypeId())) {
			cb_restoreToSamePath.setText(
					XChangeStringBank.Recover_to_Same_Paths.getI18n());
		}
		else {
			cb_restoreToSamePath.setText(
					XChangeStringBank.Restore_to_Same_Paths.getI18n());
		}
		cb_restoreToSamePath.setSelected(true);

		// The impersonation controls start disabled; once enabled, changeUserButton leads to
		// changeNTUserAction.
		changeUserButton = new JButton(StringBank.CHANGE.getI18n());
		changeUserButton.setEnabled(false);
		changeUserButton.addActionListener(this);
		inpersonateUserLabel = new JSLabel(
			XChangeStringBank.Impersonate_User.getI18n());
		inpersonateUserLabel.setEnabled(false);
	}

	public void setClients() {
		if(!rstOrigClient.isEnabled()) {
			rstDiffClient.doClick();
		}
	}

	/**
	 * Lists the target mailboxes of the source client and wraps each display name in a
	 * MailboxRecord inside a sorted model. The model is kept in mailBoxListModel so that
	 * populateMailBoxsList can refill the same combo and performAction and createRestoreTask can
	 * read its selection.
	 */
	protected SComboBox JTargetMailBoxComboBox() {

		Vector mailBoxs = GetTargetMailBoxs.instance(getContext()).getTargetMailBoxs(rstOptions.srcClientId,
			rstOptions.appTypeId, "");

		if(mailBoxs.size() == 0) {
		}

		Vector targetMailboxes = new Vector();
		for (int i = 0; i < mailBoxs.size(); i++) {
			String displayName = (String) mailBoxs.get(i);
			XmbArchiverApplicationNode.MailboxRecord mb =
				new XmbArchiverApplicationNode.MailboxRecord(displayName);
			targetMailboxes.addElement(mb);
		}
		mailBoxListModel = new SortedComboBoxModel(targetMailboxes);

		SComboBox targetMailBoxCombo = new SComboBox(mailBoxListModel);

		return targetMailBoxCombo;
	}

	/**
	 * Refills the shared model for the client and app type currently chosen. When the lookup
	 * returns nothing, an error is shown and the list stays empty, which makes isUserInputValid
	 * reject an archiver mailbox restore.
	 */
	protected void populateMailBoxsList() {
		mailBoxListModel.removeAllElements();
		Vector mailBoxs = GetTargetMailBoxs.instance(getContext()).getTargetMailBoxs(
			getDestClientID(), getAppTypeID(), "");
		if(mailBoxs.size() == 0) {
			Utilities.showErrorMessage(this,
				XChangeStringBank.ida_xChange_mailbox_restore_XmbRestoreOptionPanel_key12.
				getI18n());
		}
		for (int i = 0; i < mailBoxs.size(); i++) {
			String displayName = (String) mailBoxs.get(i);
			XmbArchiverApplicationNode.MailboxRecord mb =
				new XmbArchiverApplicationNode.MailboxRecord(
					displayName);

			mailBoxListModel.addElement(mb);
		}
	}

	/**
	 * Returns the source app type for the original client, or the restore app type of the selected
	 * node for a different client. Returns 0 when a different client is chosen but nothing is
	 * selected in the combo.
	 */
	private int getAppTypeID() {
		if (cmbDestClientList.getSelectedItem() == null && !rstOrigClient.isSelected()) {
		    return 0;
		}
		return rstOrigClient.isSelected()
				? rstOptions.appTypeId
				: ((ClientNode)cmbDestClientList.getSelectedItem()).getRestoreAppTypeId();
	}


	/**
	 * Gets the restore clients for the source app type, with client type 4 for search-and-retrieve
	 * and 0 otherwise. The source client is removed from the list, rstOrigClient is enabled only
	 * if it was found, and rstDiffClient is disabled when nothing else remains. Example: clients 5
	 * and 7 with source 5 leave only 7 in the combo and both radios enabled.
	 */
	protected SComboBox newSComboBox() {

		Vector clients = new Vector();
		Integer clientType = new Integer(0);

		if (arg.isSearchAndRetrieve()) {
		    clientType = 4;
		}

		clients = ClientsNode.instance(getContext()).
				  getRestoreClients(rstOptions.appTypeId, rstOptions.srcClientId, clientType);

		rstOrigClient.setEnabled(false);
		for (int i = 0; i < clients.size(); i++) {
			if (((CommNetTreeNode)clients.elementAt(i)).getId() == rstOptions.srcClientId) {
				clients.remove(i);
				rstOrigClient.setEnabled(true);
				break;
			}
		}
		if (clients.size() == 0) {
			rstDiffClient.setEnabled(false);
		}

		return (new SComboBox(clients));
	}

	/**
	 * Converts srcPaths, the find paths and filterPathStrings in place to StringPath objects for
	 * the source app type. Each loop runs size times, removing the head and appending the
	 * converted value, so the order is kept and no second vector is needed.
	 */
	protected void convertToStringPath() {
		// Convert Vector of strings into Vector of StringPaths
		int size = srcPaths.size();
		StringPath sp = null;
		for (int i = 0; i < size; i++) {
			String oldPath = srcPaths.remove(0).toString();
			sp = StringPath.getStringPath(rstOptions.appTypeId, oldPath, true);
			srcPaths.addElement(sp);
		}

		// Find paths carry a time between their first two colons, so each entry needs at least two
		// colons for the substrings to work. Example: :42:\MB\box gives a=0, b=3, time 42 and path
		// \MB\box. The time is kept only on XmbFullPath or XPBStringPath results, and
		// performAction rebuilds this same form.
		Vector findPath = arg.getSrcPathsFromFind();
		if (findPath != null) {
			size = findPath.size();
			for (int i = 0; i < size; i++) {
				String oldPath = findPath.remove(0).toString();
				int a = oldPath.indexOf(":");
				int b = oldPath.indexOf(":", a + 1);

				String time = oldPath.substring(a + 1, b);
				oldPath = oldPath.substring(b + 1);

				sp = StringPath.getStringPath(rstOptions.appTypeId, oldPath, true);
				if (sp instanceof XmbFullPath || sp instanceof XPBStringPath) {
					sp.setFindTime(time);
				}
				findPath.addElement(sp);
			}
		}

		size = filterPathStrings.size();
		for (int i = 0; i < size; i++) {
			String oldPath = filterPathStrings.remove(0).toString();
			sp = StringPath.getStringPath(rstOptions.appTypeId, oldPath, true);
			filterPathStrings.addElement(sp);
		}
	}

	public void itemStateChanged(ItemEvent e) {
		// For the original client, archivers reload the mailboxes of the source client, and both
		// path choices become available again.
		if(e.getSource() == rstOrigClient) {
			if (GUIMessage.isArchiver(rstOptions.appTypeId) && rstOrigClient.isSelected()) {
				populateMailBoxsList();
			}
			restoreToSamePath.setEnabled(true);
			destnPath.setEnabled(true);
		}
		else if(e.getSource() == rstDiffClient) {
			cmbDestClientList.setEnabled(rstDiffClient.isSelected());
			if (GUIMessage.isArchiver(rstOptions.appTypeId) && rstDiffClient.isSelected()) {
				populateMailBoxsList();
			}
			restoreToSamePath.setEnabled(false);
			destnPath.setSelected(true);
		}
		else if(e.getSource() == cmbDestClientList) {
			if(e.getStateChange() == ItemEvent.SELECTED) {

				ClientNode destClientNode = (ClientNode) cmbDestClientList.getSelectedItem();
				arg.setM_destinationClient(destClientNode);
			}
		}
		else if(e.getSource().equals(toMailbox))
		{
			setDestClientComboBox();
		}
		else if(e.getSource().equals(cb_restoreToSamePath)) {
			txtDestPath.setEnabled(!cb_restoreToSamePath.isSelected());
			btnBrowse.setEnabled(!cb_restoreToSamePath.isSelected());
		}
		// Switching to PST or export turns off the destination browse button, because toMailbox is
		// then not selected. It acts only when the button is enabled, so this branch never
		// re-enables it.
		if (e.getSource().equals(pstRb)
				|| e.getSource().equals(exportToCommserveFilePanel.getExportToFileRadioButton())
			) {
			if(btnBrowse.isEnabled()) {
				btnBrowse.setEnabled(toMailbox.isSelected());
			}
		}

	}

	/**
	 * The PST browse runs on a new thread only while the PST radio is selected; the thread first
	 * hands the current impersonation user and password to netBrowseString. Any other source, such
	 * as btnBrowse, goes to the superclass.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == browseTargetPSTFile) {
			Thread thread = new Thread(){

				public void run() {
					if(pstRb.isSelected()) {
						netBrowseString.setUserInfo(ntUser, ntPassword);
						browsePstPath(localDrive.isSelected(), netBrowseString);
					}

				}
			};
			thread.start();
		} else if (e.getSource() == changeUserButton) {
			changeNTUserAction();
		}else if (e.getSource().equals(cmbDestClientList)) {
		    if (GUIMessage.isArchiver(rstOptions.appTypeId)) {
			populateMailBoxsList();
		    }
		} else {
		    super.actionPerformed(e);
		}
	}

	public boolean setArchiverOption() {

		return true;
	}

	/**
	 * Resolves dstClientId and the final option bits; isUserInputValid calls it as its last step.
	 */
	protected boolean setOption() {
		dstClientId = getDestClientID();

		if(GUIMessage.isArchiver(arg.getAppTypeId())) {
			setArchiverOption();
		}

		// For a different client, dstClientId becomes the selected node, and the out-of-place bit
		// is set only when that node is the source client; the original client always gets the
		// bit. Example: with source 5, choosing client 7 gives dstClientId 7 and no bit, while
		// choosing the original client gives 5 and the bit.
		if (rstDiffClient.isSelected())
		{
			ClientNode clientNode = (ClientNode) cmbDestClientList.getSelectedItem();
			if (clientNode.getId() != rstOptions.srcClientId)
			{
				dstClientId = clientNode.getId();
			}
			else {
				rstOptions.option = (rstOptions.option | 0x00000200); // Out of Place
			}
		}
		else {
			rstOptions.option = (rstOptions.option | 0x00000200); // Out of Place
		}

		// The overwrite choice is ORed in, and all option bits are then merged into
		// restoreOptions. Bits are only ever added here, so repeated calls keep earlier choices.
		long inState = overwritePanel.getOption();
		rstOptions.option = rstOptions.option |  inState;

		rstOptions.restoreOptions |= rstOptions.option;
		return true;
	}

	/**
	 * Same rule as getAppTypeID: the source id for the original client, the selected node's id
	 * otherwise, and 0 when a different client is chosen with nothing selected.
	 */
	private int getDestClientID() {
		if (cmbDestClientList.getSelectedItem() == null && !rstOrigClient.isSelected()) {
		    return 0;
		}
		return rstOrigClient.isSelected()
				? rstOptions.srcClientId
				: ((ClientNode)cmbDestClientList.getSelectedItem()).getId();
	}

	/**
	 * The original client is looked up by source id in the clients tree and may come back null;
	 * browsePstPath checks for that case.
	 */
	private ClientNode getDestClientNode() {
	    return rstOrigClient.isSelected()
		    ? (ClientNode)ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId)
		    : (ClientNode)cmbDestClientList.getSelectedItem();
	}

	private boolean isPath(StringPath path) {
		if (path == null) {
			Utilities.showErrorMessage(this, XChangeStringBank.Please_enter_valid_destination_path6.getI18n());
			return false;
		}
		return true;
	}



	public String getDstPath() {

		if (destnPath != null && destnPath.isSelected()) {
			int destAppTypeId = arg.getAppTypeId();
			if (rstDiffClient.isSelected()) {
				destAppTypeId = ((ClientNode) cmbDestClientList.getSelectedItem()).getRestoreAppTypeId();
			}
			// destinationPath comes from setSrcPath. When it is null an error is shown and the
			// method falls through to the end-user check at the bottom.
			StringPath path = destinationPath;
			if (isPath(path)) {
				return path.getPath();
			}
		}
		else if (GUIMessage.isArchiver(rstOptions.appTypeId)) {
			if(targetMailBoxList != null && targetMailBoxList.isEnabled()
					&& targetMailBoxList.getModel().getSize() > 0) {
				XmbArchiverApplicationNode.MailboxRecord smb =
					(XmbArchiverApplicationNode.MailboxRecord) targetMailBoxList.getSelectedItem();
				return ("\\MB\\" + smb.displayName + '\u0012'
						+ smb.aliasName + '\u0012'
						+ smb.smtpAddress);
			}
			if (exportToCommserveFilePanel.getExportToFileRadioButton().isSelected()) {
				return "CommserveFile:" + exportToCommserveFilePanel.getExportPath();
			}
			if (!targetPSTFile.getText().trim().equals("")) {
				return "PST:" + targetPSTFile.getText();
			}
		}
		if (RuntimeContext.instance().isEndUserEnabled()
			&& RuntimeContext.instance().getAddinSrcMailboxPath() != null) {
		    return RuntimeContext.instance().getAddinSrcMailboxPath() + "\\Recovered Items";
		}
		return "";
	}


	/**
	 * Sends the restore as a browse request. It relies on isUserInputValid having set dstPath and
	 * dstClientId, and returns false while dstPath is still null for public-folder or mailbox
	 * targets.
	 */
	public boolean performAction() {
		if (GUIMessage.isXPublicFolderAppType(rstOptions.appTypeId)) {
			if (dstPath == null) {
				return false;
			}
		}
		else if (toMailbox != null && toMailbox.isSelected() && dstPath == null) {
			return false;
		}
		// For non-archivers the StringPath vectors go back to Strings in place; a path with a find
		// time becomes :time:path, the form convertToStringPath parses. Every element must be a
		// StringPath here, or the cast fails.
		if (!GUIMessage.isArchiver(arg.getAppTypeId())) {
			//Reading string paths
			int size = srcPaths.size();
			StringPath sp = null;

			for (int i = 0; i < size; i++) {
				sp = (StringPath) srcPaths.remove(0);
				String oldPath = sp.getPath();
				if (sp.getFindTime() != null) {
					oldPath = ":" + sp.getFindTime() + ":" + oldPath;
				}
				srcPaths.addElement(oldPath);
			}

			//Reading string paths
			size = filterPathStrings.size();

			for (int i = 0; i < size; i++) {
				sp = (StringPath) filterPathStrings.remove(0);
				filterPathStrings.addElement(sp.getPath());
			}
		}

		ProgressDialog progressDialog = null;

		// Archivers get retrieve wording in the progress dialog, other isDMA types recovery
		// wording, and the rest plain restore wording.
		if (GUIMessage.isDMA(arg.getAppTypeId())) {
			String title = GUIMessage.isArchiver(arg.getAppTypeId()) ?
				XChangeStringBank.Retrieve_Progress.getI18n() : XChangeStringBank.Recovery_Progress.
				getI18n();
			String text = GUIMessage.isArchiver(arg.getAppTypeId()) ?
				XChangeStringBank.Searching_for_files_to_retrieve666.getI18n() : XChangeStringBank.
				Searching_for_files_to_recover666.getI18n();
			progressDialog = new ProgressDialog(getContext(), title, text, false, dstClientId);
		}
		else {
			progressDialog = new ProgressDialog(getContext(),
				StringBank.RESTORE_PROGRESS.getI18n(), StringBank.SEARCHING_FOR_FILES.getI18n(),
				false, dstClientId);
		}
		RestoreAdditionalField fld = new RestoreAdditionalField();
		fld.encrytionPass = arg.getEncryptionPass();
		progressDialog.setRestoreAdditionalField(fld);
		progressDialog.setLocationRelativeTo(owner);

		// When run-post-on-failure is requested the bit is set; otherwise OR followed by XOR
		// clears it whatever its prior state. A set bit survives the OR and is removed by the XOR,
		// and a clear bit is set by the OR and removed by the XOR.
		if (arg.isRunPostWhenFail()) {
			rstOptions.option = rstOptions.option | 0x1000000000L;
		} else {
			rstOptions.option = rstOptions.option | 0x1000000000L; //set flag
			rstOptions.option = rstOptions.option ^ 0x1000000000L;
		}

		// When all three criteria are empty both values stay unchanged; each criterion must be
		// non-null, because length is called on it.
		if(arg.getWordCriteria().length() > 0
			|| arg.getPhraseCriteria().length() > 0
			|| arg.getExceptionCriteria().length() > 0) {
		    rstOptions.option = rstOptions.option | 0x800000000000L; //Set full text flag
		    rstOptions.searchOptions = rstOptions.searchOptions | 0x800000000000L; //set full text flag
		}

		// The header copies the source and destination clients, dstPath, the option bits and the
		// storage details from rstOptions and arg; preserveOrStripLevel is fixed at 0.
		BrowseRequestHeaderItem bqhi = new BrowseRequestHeaderItem();
		bqhi.sourceClientId = rstOptions.srcClientId;
		bqhi.destClientId = dstClientId;
		bqhi.destPath = dstPath;
		bqhi.option = rstOptions.option;
		bqhi.refTime = rstOptions.refTime;
		bqhi.appTypeId = rstOptions.appTypeId;
		bqhi.instanceId = rstOptions.instanceId;
		bqhi.backupSetId = rstOptions.backupSetId;
		bqhi.fromTime = rstOptions.fromTime;
		bqhi.preserveOrStripLevel = 0;
		bqhi.setPreItem(arg.getPreItem());
		bqhi.setPostItem(arg.getPostItem());
		bqhi.setPrePostUser(arg.getM_prepostUser());
		bqhi.setPrePostPassword(arg.getM_prepostPassword());
		bqhi.setMediaAgentId(rstOptions.mediaAgentId);
		bqhi.setDrivePoolId(rstOptions.drivePoolId);
		bqhi.setLibrary(rstOptions.library);

		bqhi.setRenameFileObject(arg.getRenameFileObject());

		//extended options

		bqhi.setExtendedOption(5, recoverOnlyIfStubExist.isSelected());
		bqhi.setExtendedOption(38, arg.isSearchAndRetrieve());
		bqhi.setExtendedOption(23, arg.isRelativeTime());
		bqhi.setExtendedOption(27, arg.isSkipAndContinue());

		//full text options
		
		bqhi.wordCriteria = arg.getWordCriteria();
		bqhi.phraseCriteria = arg.getPhraseCriteria();
		bqhi.exceptionCriteria = arg.getExceptionCriteria();

		bqhi.summaryDescription = arg.getSummaryDescription();
		bqhi.timeRangeItem = arg.getTimeRangeItem();

		// For app types other than 82, 35, 44 and 55: when the mailbox combo is enabled, the
		// target is \MB\ plus the selected record's unparsed form; otherwise it is an export or
		// PST target.
		if (arg.getAppTypeId() != 82 && arg.getAppTypeId() != 35 && arg.getAppTypeId() != 44
			&& arg.getAppTypeId() != 55) {
			if (targetMailBoxList != null && targetMailBoxList.isEnabled()) {
				XmbArchiverApplicationNode.MailboxRecord mb =
					(XmbArchiverApplicationNode.MailboxRecord)mailBoxListModel.getSelectedItem();
				if (mb != null) {
					bqhi.m_targetMailBox = "\\MB\\" + mb.getUnParsedRecord();
				}
			}
			else {
				// Export and PST are exclusive here: export is checked first, as in
				// createRestoreTask.
				if (this.exportToCommserveFilePanel.getExportToFileRadioButton().isSelected()) {
					bqhi.m_targetMailBox = "CommserveFile:" + exportToCommserveFilePanel.getExportPath();
					bqhi.setTargetCommserveFile(this.exportToCommserveFilePanel.getExportPath());
					bqhi.setExtendedOption(31, true);
				}
				else if (!targetPSTFile.getText().trim().equals("")) {
					bqhi.m_targetMailBox = "PST:" + targetPSTFile.getText();
				}
			}
		}

		// Non-empty search paths override any target mailbox chosen above.
		if (rstOptions.getSearchPaths() != null && rstOptions.getSearchPaths().size() > 0) {
			bqhi.m_targetMailBox = null;
		}
		
		bqhi.summaryDescription = arg.getSummaryDescription();
		bqhi.setDescription(arg.getDescription());
		
		// The request receives the header plus paths, credentials, copy precedence, priority and
		// option values; the stream count of -1 is passed as is, and send takes the progress
		// dialog.
		RestoreBrowseRequest dialog = new RestoreBrowseRequest(getContext(), bqhi);
		dialog.setSearchPaths(rstOptions.getSearchPaths());
		if (arg.getSrcPathsFromFind() != null) {
			dialog.setSrcPathsFromFind(arg.getSrcPathsFromFind());
		}
		dialog.setSrcPath(srcPaths);
		dialog.setFilterPaths(filterPathStrings);
		// An unset user is sent as an empty string, and the password as stored, which is null
		// after the no-user choice.
		dialog.setNTUserId(ntUser != null ? ntUser : "");
		dialog.setNTUserPassword(ntPassword);
		dialog.setCopyId(rstOptions.copyPrecedence);
		dialog.setRestoreStreamCount(-1);
		dialog.setUseDefaultPriority(arg.isM_useDefaultPriority());
		dialog.setNewPriority(arg.getM_newPriority());
		dialog.setUseExactIndex(rstOptions.useExactIndex);
		dialog.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		dialog.setAlertId(arg.getAlertId());
		dialog.setSearchOptions(rstOptions.searchOptions);
		dialog.setRestoreOptions(rstOptions.restoreOptions);
		dialog.setRelativeTime(arg.isRelativeTime());
		dialog.setSuperSearchPathsId(arg.getSuperSearchPathsId());

		dialog.send(progressDialog);

		return true;
	}


	protected CvEntity getAppIdItem() {
		return (new CvEntity(rstOptions)).generateNodeNames(false, true);
	}

	/**
	 * Builds a RestoreTaskItem instead of sending a request, with the same flag handling as
	 * performAction. It likewise relies on isUserInputValid for dstPath and dstClientId, and it
	 * runs between the parent's busy and reset cursor calls.
	 */
	public RestoreTaskItem createRestoreTask() {
		if (parentDialog != null) {
			parentDialog.setFullBusyCursor();
		}

		if (arg.isRunPostWhenFail()) {
			rstOptions.option = rstOptions.option | 0x1000000000L;
		} else {
			rstOptions.option = rstOptions.option | 0x1000000000L; //set flag
			rstOptions.option = rstOptions.option ^ 0x1000000000L;
		}

		if(arg.getWordCriteria().length() > 0
			|| arg.getPhraseCriteria().length() > 0
			|| arg.getExceptionCriteria().length() > 0) {
		    rstOptions.option = rstOptions.option | 0x800000000000L; //Set full text flag
		    rstOptions.searchOptions = rstOptions.searchOptions | 0x800000000000L; //set full text flag
		}

		// Converts StringPaths back to plain paths. Unlike performAction no find time is added
		// here; the find paths are attached separately through setSrcPathsFromFind.
		if (!GUIMessage.isArchiver(arg.getAppTypeId())) {
			//Reading string paths
			int size = srcPaths.size();
			StringPath sp = null;

			for (int i = 0; i < size; i++) {
				sp = (StringPath) srcPaths.remove(0);
				srcPaths.addElement(sp.getPath());
			}

			//Reading string paths
			size = filterPathStrings.size();
			for (int i = 0; i < size; i++) {
				sp = (StringPath) filterPathStrings.remove(0);
				filterPathStrings.addElement(sp.getPath());
			}
		}

		String dstClientName = UTF8String.emptyString;

		// The client name comes from the clients tree and stays empty when the id is not found, as
		// with dstClientId 0.
		CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(
			dstClientId);

		if (clientNode != null) {
			dstClientName = clientNode.toString();
		}
		IdNameItem idItem = new IdNameItem(dstClientId, dstClientName);

		item = new RestoreTaskItem(rstOptions.option, getAppIdItem(), idItem,
			rstOptions.refTime, rstOptions.fromTime, 0, UTF8String.emptyString, srcPaths,
			filterPathStrings, null, null, rstOptions.copyPrecedence);
		item.setDstPath(dstPath);
		item.setSrcPathsFromFind(arg.getSrcPathsFromFind());
		item.setPreItem(arg.getPreItem());
		item.setPostItem(arg.getPostItem());
		item.setPrePostUser(arg.getM_prepostUser());
		item.setPrePostPassword(arg.getM_prepostPassword());
		item.setRenameFileObject(arg.getRenameFileObject());
		item.setMediaAgentId(rstOptions.mediaAgentId);
		item.setLibrary(rstOptions.library);
		item.setDrivePool(rstOptions.drivePoolId);
		item.setExtendedOption(38, arg.isSearchAndRetrieve());
		item.setExtendedOption(23, arg.isRelativeTime());
		item.setUseDefaultPriority(arg.isM_useDefaultPriority());
		item.setNewPriority(arg.getM_newPriority());
		item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
		// Same target choice as performAction, but applied to every app type; the null check runs
		// on the model selection before the record is used.
		if(targetMailBoxList != null && targetMailBoxList.isEnabled()) {
			XmbArchiverApplicationNode.MailboxRecord smb =
				(XmbArchiverApplicationNode.MailboxRecord) mailBoxListModel.getSelectedItem();
			if(mailBoxListModel.getSelectedItem() != null) {
				item.m_targetMailBox = "\\MB\\" + smb.getUnParsedRecord();
			}
		}
		else{
			if (this.exportToCommserveFilePanel.getExportToFileRadioButton().isSelected()) {
				item.m_targetMailBox = "CommserveFile:" + exportToCommserveFilePanel.getExportPath();
				item.setTargetCommserveFile(exportToCommserveFilePanel.getExportPath());
				item.setExtendedOption(31, true);
			}
			else if (!targetPSTFile.getText().trim().equals("")) {
				item.m_targetMailBox = "PST:" + targetPSTFile.getText();
			}
		}

		// Non-empty search paths override the target mailbox, as in performAction.
		if (rstOptions.getSearchPaths() != null && rstOptions.getSearchPaths().size() > 0) {
			item.m_targetMailBox = null;
		}

		if (parentDialog != null) {
			parentDialog.resetFullBusyCursor();
		}

		item.setAlertId(arg.getAlertId());
		item.setSearchOptions(rstOptions.searchOptions);
		item.setRestoreOptions(rstOptions.restoreOptions);
		item.setSearchPaths(rstOptions.getSearchPaths());
		
		item.setTimeRangeItem(arg.getTimeRangeItem());
		item.setWordCriteria(arg.getWordCriteria());
		item.setPhraseCriteria(arg.getPhraseCriteria());
		item.setExceptionCriteria(arg.getExceptionCriteria());
		item.setSummaryDescription(arg.getSummaryDescription());
		item.setTimeRangeItem(arg.getTimeRangeItem());
		item.setEncryptionPass(arg.getEncryptionPass());
		item.setSuperSearchPathsId(arg.getSuperSearchPathsId());
		return item;
	}

	public void updateRestoreOptionsWithUserInput() {

	}

	/**
	 * Checks the chosen destination and fills dstPath, then finishes with setOption, so it must
	 * run before performAction or createRestoreTask.
	 */
	public boolean isUserInputValid() {
		// A PST target must start with two backslashes when network is chosen, pass validatePath
		// when local drive is chosen, and end in .pst or .PST. Example: \\srv\share\a.pst passes
		// with network, while C:\mail\a.Pst fails the extension check.
		if(pstRb != null && pstRb.isSelected()) {
			String pstFilePath = targetPSTFile.getText();
			if(useNetwork.isSelected() && !pstFilePath.startsWith("\\\\")) {
				targetPSTFile.requestFocus();
				Utilities.showErrorMessage(XChangeStringBank.
					Please_enter_valid_network_path_for_pst_file.getI18n());
				return false;
			}
			if(localDrive.isSelected() && !targetPSTFile.validatePath(pstFilePath, "\\")) {
				targetPSTFile.requestFocus();
				Utilities.showErrorMessage(
						XChangeStringBank.
					Please_enter_valid_pst_file_path.getI18n());
				return false;
			}
			if(!pstFilePath.endsWith(".pst") && !pstFilePath.endsWith(".PST")) {
				targetPSTFile.requestFocus();
				Utilities.showErrorMessage(
						XChangeStringBank.
					Please_enter_valid_PST_file.getI18n());
				return false;
			}

			dstPath = "PST:" + targetPSTFile.getText();
		}else if(this.exportToCommserveFilePanel.getExportToFileRadioButton().isSelected()){
			if(!this.exportToCommserveFilePanel.isUserInputValid()){
				return false;
			}
			dstPath = "CommserveFile:" + exportToCommserveFilePanel.getExportPath();
		}
		else if(toMailbox != null && toMailbox.isSelected()) {
			if (this.arg.isSearchAndRetrieve() && restoreToSamePath.isSelected()) {
				Utilities.showErrorMessage(XChangeStringBank.ida_xChange_mailbox_restore_XmbRestoreOptionPanel_key34.getI18n());
				return false;
			}
			boolean getPath = true;
			if (txtDestPath != null && (!txtDestPath.isVisible() || txtDestPath.getParent() == null)) {
				if (destinationPath == null) {
					dstPath = "";
					getPath = false;
				}
			}

			if (getPath) {
				dstPath = getDstPath();
				if(dstPath != null && dstPath.equals("")) {
					if(destnPath != null && destnPath.isEnabled() && destnPath.isSelected()) {
						return false;
					}
				}
			}
		}
		// Archiver mailbox restores need a mailbox selected in the shared model.
		if( toMailbox != null && toMailbox.isSelected() && GUIMessage.isArchiver(arg.getAppTypeId())) {
			if(mailBoxListModel.getSelectedItem() == null) {
				Utilities.showErrorMessage(this, XChangeStringBank.Please_select_target_mailbox6.getI18n());
				return false;
			}
		}

		return setOption();
	}

	/**
	 * Passes through to the overwrite panel once it exists.
	 */
	protected void setAppendEnabled(boolean isEnabled) {
		if (overwritePanel != null) {
			overwritePanel.setAppendEnabled(isEnabled);
		}
	}

	/**
	 * Nulls every non-primitive field declared by the runtime class through reflection, then runs
	 * the superclass cleanup. Any exception ends the loop and is ignored.
	 */
	public void collectGarbage() {
		System.out.println("Disposing .............................." + this.getClass());
		try {
			Field[] pvars = this.getClass().getDeclaredFields();

			for (int i = 0; i < pvars.length; i++) {
				if (pvars[i].getType().isPrimitive()) {
					continue;
				}
				pvars[i].set(this, null);
			}
		} catch (Exception ex) {
			//ignore
		}
		super.collectGarbage();

	}

	/**
	 * Opens a destination folder browser on the client returned by getDestClientNode, with that
	 * client's restore app type as the version. Archivers with an empty mailbox list get an error
	 * instead. setSrcPath is the method that records a browsed folder.
	 */
	public void browseAction() {
		if (GUIMessage.isArchiver(rstOptions.appTypeId)) {
			if (targetMailBoxList != null && targetMailBoxList.getModel().getSize() == 0 && targetMailBoxList.getSelectedIndex() < 0) {
				Utilities.showErrorMessage(this, XChangeStringBank.Please_select_target_mailbox6.getI18n());
				return;
			}
		}
		boolean isMultiSelect = true;

		int version = 0;
		ClientNode destClientNode = getDestClientNode();
		version = destClientNode.getRestoreAppTypeId();
		int browseFlags = 1025;

		Object[] oa = new Object[1];
		// Logs the browse version before the dialog opens.
		oa[0] = "Browse Id=" + version;
		Logger.instance().println(oa);
		String title = MessageFormat.format(
				XChangeStringBank.Browsing_for_destination_folder_on_10012.getI18n(),
				destClientNode.toString());


		ClientBrowseDialog dlg;
		dlg = new ClientBrowseDialog(false, this, destClientNode, 0, browseFlags, 0, 0,
			title, isMultiSelect, version, false, new JDialog());

		dlg.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
		dlg.setVisible(true);
	}

	/**
	 * Last browsed destination; null until setSrcPath receives a StringPath.
	 */
	StringPath destinationPath = null;
	/**
	 * Only StringPath values are accepted; anything else leaves destinationPath and the field
	 * unchanged.
	 */
	public void setSrcPath(Object p) {
		if (p instanceof StringPath) {
			destinationPath = (StringPath)p;
			txtDestPath.setText(p.toString());
		}
	}


	/**
	 * Cancelling changes nothing. Choosing no user clears the user and sets the password to null;
	 * otherwise both come from the dialog.
	 */
	public void changeNTUserAction() {
		ChangeUserAccountDialog dlg = new ChangeUserAccountDialog(ntUser, false, owner);
		dlg.setVisible(true);
		if (dlg.isCancelled()) {
			return;
		}

		if (dlg.isNoUserOptionSelected()) {
			setNtUserName(null);
			ntPassword = null;
		}
		else {
			ntUser = dlg.getUserName();
			setNtUserName(dlg.getUserName());
			ntPassword = dlg.getPassword();
		}
	}

	/**
	 * The label shows the base wording and two spaces, followed by ": " and the name when a name
	 * is given; ntUser is updated as well.
	 */
	public void setNtUserName(String userName) {
		inpersonateUserLabel.setText(XChangeStringBank.Impersonate_User.getI18n() + "  "
			+ (userName == null ? "" : ": " + userName));
		ntUser = userName;
	}

	/**
	 * Local drive browses the destination client and returns early when none is found; network
	 * browsing uses the context-level dialog. Both dialogs get netBrowse, which writes the chosen
	 * path into targetPSTFile, and both open in write mode.
	 */
	public void browsePstPath(boolean localDrive, NetBrowseString netBrowse) {
		String title = XChangeStringBank.Browse_for_PST_Path.getI18n();
		ClientBrowseDialog dlg = null;

		if (localDrive) {
			ClientNode destClientNode = getDestClientNode();
			if (destClientNode == null) {
				return;
			}

			dlg = new ClientBrowseDialog(true, netBrowse, destClientNode,
				0,
				1025, 0, 0, title,
				false, 1);
		}
		else {
			dlg = new ClientBrowseDialog(getContext(), false, 0,
				1024,
				title,
				false,
				netBrowse,
				"",
				0);
		}

		dlg.enableWriteMode();
		dlg.setVisible(true);
	}

	/**
	 * Casts the current combo item, which is null when nothing is selected.
	 */
	public XmbArchiverApplicationNode.MailboxRecord getSelectedTargetMailbox(){
		return (XmbArchiverApplicationNode.MailboxRecord) this.targetMailBoxList.getSelectedItem();
	}

	/**
	 * Empties the holder and puts the export panel back only when enabled.
	 */
	public void enableExportToCommserveFilePanel(boolean enable){
		saveToFileHolder.removeAll();
		if(enable){
			saveToFileHolder.add(this.exportToCommserveFilePanel);
		}

	}

	/**
	 * Connects the PST browse dialogs to the panel: the chosen path goes into the wrapped text
	 * field, and the impersonation user goes into the wrapped label.
	 */
	private class NetBrowseStringImpl implements NetBrowseString {

		private String userName;
		private String userPassword;
		private String srcPath;
		Dialog m_dialog;
		JTextField m_field;
		JSLabel impersonateLabel = null;

		public NetBrowseStringImpl(Dialog jdialog, JTextField jtextfield, JSLabel impersonateLabel) {
			m_dialog = jdialog;
			m_field = jtextfield;
			this.impersonateLabel = impersonateLabel;
		}

		public String getSrcPath() {
			return srcPath;
		}

		public void setUserInfo(String userName, String userPassword) {
			// The label shows the base wording, one space, then the user name.
			impersonateLabel.setText(XChangeStringBank.Impersonate_User.getI18n() + " " + userName);
			this.userName = userName;
			this.userPassword = userPassword;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserPassword() {
			return userPassword;
		}

		public void repaint() {
			m_dialog.repaint();
		}

		/**
		 * Writes the browsed path's text into the wrapped field.
		 */
		public void setSrcPath(Object path) {
			m_field.setText(path.toString());
		}
	}

	/**
	 * Radio group for the message-exists choice: overwrite, append or skip, with an extra stub
	 * checkbox under overwrite for data-migrator types.
	 */
	public class UnconditionalOverwrire extends JPanel {

		/**
		 * The radio fields are assigned by their initializers before this constructor body runs,
		 * so init can use them. For data-migrator types, the stub checkbox is indented under
		 * overwrite and starts disabled.
		 */
		public UnconditionalOverwrire() {
			super(new VerticalFlowLayout(0, 0, 0, true, false));
			init();
			if(GUIMessage.isXchangeDataMigrator(arg.getAppTypeId())) {
				CheckBoxPanel chkPanel = new CheckBoxPanel(rdOverwrite);
				chkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
				chkPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
				chkPanel.add(recoverOnlyIfStubExist);
				recoverOnlyIfStubExist.setEnabled(false);
				Utils.addRow(this, null, rdOverwrite, true);
				Utils.addRow(this, null, chkPanel, true);
			}
			else {
				Utils.addRow(this, null, rdOverwrite, true);
			}
			Utils.addRow(this, null, rdAppend, true);
			Utils.addRow(this, null, rdSkip, true);
		}

		/**
		 * Each choice resets the stub checkbox: overwrite enables it, while append and skip clear
		 * and disable it. Append is selected by default.
		 */
		protected void init() {
			rdOverwrite.setText(OVERWRITE);
			rdOverwrite.setMnemonic('U');
			rdAppend.setText(APPEND);
			rdAppend.setMnemonic('P');
			rdSkip.setText(SKIP);
			rdSkip.setMnemonic('S');

			rdOverwrite.addActionListener(
                    new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if(rdOverwrite.isSelected()
							&& recoverOnlyIfStubExist != null) {
						recoverOnlyIfStubExist.setEnabled(true);
					}
				}
			});
			rdAppend.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if(rdAppend.isSelected()
							&& recoverOnlyIfStubExist != null) {
						recoverOnlyIfStubExist.setSelected(false);
						recoverOnlyIfStubExist.setEnabled(false);
					}
				}
			});
			rdSkip.addActionListener(
                new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if(rdSkip.isSelected()
							&& recoverOnlyIfStubExist != null) {
						recoverOnlyIfStubExist.setSelected(false);
						recoverOnlyIfStubExist.setEnabled(false);
					}
				}
			});

			ButtonGroup grp = new ButtonGroup();
			grp.add(rdOverwrite);
			grp.add(rdAppend);
			grp.add(rdSkip);
			rdAppend.setSelected(true);
		}

		/**
		 * Skip takes precedence over overwrite; append yields 0, so ORing it into option changes
		 * nothing.
		 */
		public long getOption() {
			if(rdSkip.isSelected()) return 34359738368L;
			else if(rdOverwrite.isSelected()) return 64L;
			else return 0;
		}

		public String getOptionString() {
			String out = null;
			if(rdSkip.isSelected()) out = rdSkip.getText();
			else if(rdOverwrite.isSelected()) out = rdOverwrite.getText();
			else if(rdAppend.isSelected()) out = rdAppend.getText();
			return out;
		}

		/**
		 * Disabling append removes its button and selects skip; passing true changes nothing, so a
		 * removed button stays removed.
		 */
		public void setAppendEnabled(boolean bool) {
			if (!bool) {
				this.remove(rdAppend);
				rdSkip.setSelected(true);
			}
		}
		protected JRadioButton rdOverwrite = new JRadioButton();
		protected JRadioButton rdAppend = new JRadioButton();
		protected JRadioButton rdSkip = new JRadioButton();
	}

	/**
	 * Only wizard mode produces rows: the destination client, the path (browsed text or the
	 * same-path label) and the message-exists choice. Otherwise the result is an empty string.
	 */
	public String getOptionsSummmary(boolean isWizard) {
		StringBuilder summary = new StringBuilder();

		if (isWizard) {
			if (rstDiffClient.isSelected()) {

				summary.append(buildTableRow(false, null,
						new String[] {
							StringBank.RESTORE_TO_CLIENT.getI18n() + " ",
							cmbDestClientList.getSelectedItem() + ""
				}));
			} else {

				summary.append(buildTableRow(true, "", 2, new String[] {
					rstOrigClient.getText()}));

			}
			if (!restoreToSamePath.isSelected()) {
				summary.append(buildTableRow(false, null,
						new String[] { XChangeStringBank.Restore_to_Path7.getI18n() + " ",
							txtDestPath.getText()}));
			} else {
				summary.append(buildTableRow(true, "", 2, new String[] {
					restoreToSamePath.getText()}));
			}
			summary.append(buildTableRow(false, null,
					new String[] { XChangeStringBank.When_message_exists_7.getI18n() + " ",
						overwritePanel.getOptionString()}));
		}

		return  summary.toString();
	}


}
