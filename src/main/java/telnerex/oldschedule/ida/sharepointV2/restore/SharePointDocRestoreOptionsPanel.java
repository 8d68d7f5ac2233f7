/*
 * A Swing panel collects the options for a SharePoint document restore and turns them into an
 * immediate restore request or a schedulable restore task. The constructor takes the options item
 * and the source and filter paths from the argument, wraps the paths as StringPath, builds an
 * initial RestoreTaskItem and lays out the controls. isUserInputValid calls setOption, which
 * writes the destination, overwrite and state bits into the shared rstOptions. performAction then
 * sends a RestoreBrowseRequest, while updateScheduleTask builds a fresh RestoreTaskItem; both
 * first add the run-post and all-versions bits and turn the paths back into plain values. When the
 * argument carries a remote-browse object, a remote destination panel takes the place of the
 * destination client box and supplies a UNC destination path.
 */
package telnerex.oldschedule.ida.sharepointV2.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.sharepointV2.remotebrowse.RemoteBrowseRestoreDestinationData;
import telnerex.ida.sharepointV2.remotebrowse.RemoteBrowseRestoreDestinationPanel;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.AbstractRestoreOptionsPanel;
import telnerex.oldschedule.ida.common.restore.RestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Listens to item events from the destination radios and the client combo, and to action events
 * from the browse button. Through BrowseString, ClientBrowseDialog hands the chosen destination
 * back to setSrcPath.
 */
public class SharePointDocRestoreOptionsPanel extends AbstractRestoreOptionsPanel implements ItemListener,
                ActionListener, BrowseString {
    /**
     * After construction this holds StringPath entries. performAction and updateScheduleTask turn
     * them back into plain path values; the vector is rebuilt in place each time, never replaced.
     */
    private Vector srcPaths;
    private Vector filterPathStrings;
    private RestoreOptionsItem rstOptions;
    private RestoreTaskItem item;
    /**
     * Starts as the source client. setOption and browseAction recompute it from the radio and
     * combo choice, and the progress dialog, the request header and the task all use it.
     */
    private int dstClientId;
    private OverwritePanel overwritePanel;
    private JTextField destTf = new JTextField();
    JButton destBrowseBt = new JButton(StringBank.BROWSE.getI18n());

    private SharePointDocRestoreOptionsDialog parentDialog;

    //to different client
    JRadioButton rdRstToDiffClient = new JRadioButton(StringBank.RESTORE_TO_DIFFERENT_CLIENT_1.getI18n());

    //to original client
    JRadioButton rdRstToOrigClient = new JRadioButton(StringBank.RESTORE_ORIGINAL_CLIENT_1.getI18n());

    JRadioButton stateRb1 = new JRadioButton(IdaStringBank.Restore_the_Documents_in_Created_State.getI18n());
    JRadioButton stateRb2 = new JRadioButton(IdaStringBank.Restore_the_Documents_in_Checked_In_State.getI18n());
    JRadioButton stateRb3 = new JRadioButton(IdaStringBank.Restore_the_Documents_in_Published_State.getI18n());

    /**
     * Built in initPanel and disabled until the different-client radio is selected.
     */
    SComboBox cmbClientList = null;
    private JCheckBox restoreAllVersion = new JCheckBox(StringBank.RESTORE_ALL_VERSIONS_1.getI18n());
    private RemoteBrowseRestoreDestination remoteBrowseRestoreDestination;

    /**
     * constructor.
     * @param argument the restore options argument
     * @param dialog the restore options dialog
     */
    public SharePointDocRestoreOptionsPanel(RestoreOptionsArgument argument, PDialog dialog) {
        super(argument);

        // A dialog of any other type throws ClassCastException here. A null dialog passes the
        // cast, and later code checks parentDialog for null.
        parentDialog = (SharePointDocRestoreOptionsDialog)dialog;

        // Must exist before initPanel runs, because initPanel asks it whether this is a remote
        // browse and takes its panel.
        remoteBrowseRestoreDestination = new RemoteBrowseRestoreDestination(arg, parentDialog);

        rstOptions = arg.getRestoreOptionsItem();
        srcPaths = arg.getSrcPaths();
        filterPathStrings = arg.getFilterPaths();
        // Destination starts equal to the source, so the initial task item names the same client
        // id for both.
        dstClientId = rstOptions.srcClientId;
        // Paths are converted before the task item is built, so the item refers to the already
        // converted vectors.
        convertToStringPath();
        createRestoreTaskItem();
        initPanel();
        // With a source client id of zero or below, restoring to the original client is
        // impossible. Selecting the different-client radio fires itemStateChanged, which enables
        // the combo.
        if (argument.getSrcClientID() <= 0) {
            rdRstToOrigClient.setEnabled(argument.getSrcClientID() > 0);
            rdRstToDiffClient.setSelected(true);
        }
    }

    /**
     * Looks up the tree node of the application entity and forces the different-client choice when
     * that client is marked for delete. Any exception is printed and ignored, leaving the radios
     * as initPanel set them.
     */
    private void setStateOfRestoreRadioButtonsForUninstalledClient() {
        try {
            ClientsNode clientsNode = ClientsNode.instance(getContext());
            CvEntity appIdItem = new CvEntity(rstOptions);
            CommNetTreeNode node = clientsNode.getTreeNodeOfAppIdItem(appIdItem);
            if (node != null) {
                if (node.isMarkedForDelete()) {
                    rdRstToOrigClient.setEnabled(false);
                    rdRstToDiffClient.setSelected(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * initialize the panel
     */
    protected void initPanel() {
        if (parentDialog != null) {
            parentDialog.setDialogTitle(StringBank.RESTORE_OPTIONS_2.getI18n());
        }
        // Passed as the last argument of getRestoreClientsExclCaller: 0 normally, 4 for
        // search-and-retrieve.
        Integer i = new Integer(0);
        if (arg.isSearchAndRetrieve()) {
            i = 4;
        }
        cmbClientList = new SComboBox(ClientsNode.instance(getContext()).
                getRestoreClientsExclCaller(
                                      rstOptions.srcClientId,
                                      rstOptions.appTypeId, i));
        overwritePanel =  new OverwritePanel(1, "");
        // Removes the Append button and selects Skip, so by default getOption returns 34359738368L
        // rather than 0.
        setAppendEnabled(false);

        // Selected before the listener is added, so this first selection fires no event; the combo
        // is disabled explicitly below.
        rdRstToOrigClient.setSelected(true);
        rdRstToOrigClient.addItemListener(this);

        cmbClientList.setEnabled(false);

        ButtonGroup gp = new ButtonGroup();
        gp.add(rdRstToDiffClient);
        gp.add(rdRstToOrigClient);
        // Both radios report to itemStateChanged, and both branches set the combo's enabled state
        // from rdRstToDiffClient, so the outcome is the same whichever event comes first.
        rdRstToDiffClient.addItemListener(this);

        ButtonGroup gp1 = new ButtonGroup();
        gp1.add(stateRb1);
        gp1.add(stateRb2);
        gp1.add(stateRb3);
        stateRb2.setSelected(true);

        destBrowseBt.setMnemonic('B');
        rdRstToDiffClient.setMnemonic('R');
        rdRstToOrigClient.setMnemonic('E');

        stateRb1.setMnemonic('T');
        stateRb2.setMnemonic('C');
        stateRb3.setMnemonic('O');

        JPanel p = new JPanel(new GridBagLayout());

        GridBagConstraints gc = new GridBagConstraints();

        // Bit 8 in the incoming option means all versions were already chosen; performAction and
        // updateScheduleTask later set or clear this bit from the checkbox.
        boolean allVersionsChoosed = (rstOptions.option & 8L)>0?true:false;

        // The checkbox state is set even when the checkbox is not shown, and that hidden state
        // still decides bit 8. For example, if the client check is true and bit 8 is already set,
        // the box is hidden but selected, so bit 8 stays set. If the client check is false, the
        // box is unselected and bit 8 is cleared.
        restoreAllVersion.setSelected(ClientsUtil.getInstance(getContext()).is61OrMoreRecentClient(rstOptions.srcClientId));
        // Shown only for SharePoint V2 document or data migrator app types, when bit 8 is not set,
        // outside remote browse and when the client check passes.
        if (GUIMessage.isSharePointV2DocOrDataMigratorIda(rstOptions.appTypeId) &&
                                                                     !allVersionsChoosed &&
                                                                     !remoteBrowseRestoreDestination.isRemoteBrowse()&&
                                                                      ClientsUtil.getInstance(getContext()).is61OrMoreRecentClient(rstOptions.srcClientId)) {
            Utils.addRow(p, null, restoreAllVersion, true);
         }

        // In remote browse the destination client box is never added, so destTf stays empty and
        // setOption sets bit 0x200.
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            GridbagHelper.addPanel(p, remoteBrowseRestoreDestination.getPanel());
        } else {
            addDestinationClientPanel(p);
        }

        // The overwrite choices are hidden for the data migrator and for remote browse, yet
        // setOption still ORs in overwritePanel.getOption(), which then returns the Skip value.
        if (!GUIMessage.isSharePointDataMigratorIda(rstOptions.appTypeId) &&
            !remoteBrowseRestoreDestination.isRemoteBrowse()) {
            p.add(overwritePanel,
                  Utilities.getConstraints(gc, -1, -1, 0, 8,
                                           1.0, 0.0, 10, 1,
                                           new Insets(5, 20, 0, 20)));
        }

        // The restore state group appears only for app types that are not SharePoint V2 document
        // or data migrator; setOption uses the same test before writing the state bits.
        if (!GUIMessage.isSharePointV2DocOrDataMigratorIda(rstOptions.appTypeId)) {
            JPanel statePanel = new JPanel(new GridLayout(3, 1));
            statePanel.setBorder(new TitledBorder(IdaStringBank.Restore_State.getI18n()));
            statePanel.add(stateRb1);
            statePanel.add(stateRb2);
            statePanel.add(stateRb3);
            p.add(statePanel,
                  Utilities.getConstraints(gc, -1, -1, 0, 15, 1.0, 1.0,
                                           10, 1,
                                           new Insets(2, 20, 0, 20)));
        }

        setLayout(new BorderLayout());

        add(p, BorderLayout.NORTH);

        // Runs last so it can override the default original-client selection made above.
        setStateOfRestoreRadioButtonsForUninstalledClient();
    }

    /**
     * Puts a titled box of two radios, the client combo, the destination path label and field, and
     * the browse button into p. The combo listens for item events so that a new selection updates
     * the argument's destination client.
     */
    private void addDestinationClientPanel(JPanel p) {
        JPanel destination = new JPanel(new GridBagLayout());
        destination.setBorder(new TitledBorder(StringBank.DESTINATION_CLIENT_1.getI18n()));
        p.add(destination,
              Utilities.getConstraints(new GridBagConstraints(), -1, -1, 0, 17, 1.0, 0.0,
                                       10, 1,
                                       new Insets(7, 20, 0, 20)));
        GridBagConstraints tc = new GridBagConstraints();

        destination.add(rdRstToOrigClient,
                        Utilities.getConstraints(tc, -1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(5, 10, 0, 5)));
        destination.add(rdRstToDiffClient,
                        Utilities.getConstraints(tc, -1, -1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(5, 10, 0, 5)));
        destination.add(cmbClientList,
                        Utilities.getConstraints(tc, -1, -1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.BOTH, new Insets(5, 0, 0, 10)));
        cmbClientList.addItemListener(this);
        JSLabel destLb = new JSLabel(StringBank.DESTINATION_PATH_2.getI18n());
        destLb.setDisplayedMnemonic('D');
        destLb.setLabelFor(destTf);
        destBrowseBt.addActionListener(this);

        destination.add(destLb,
                        Utilities.getConstraints(tc, -1, -1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.NONE, new Insets(5, 25, 0, 5)));
        destination.add(destTf,
                        Utilities.getConstraints(tc, -1, -1, 7, 1, 1.0, 0.0,
                                                 13, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 45, 5, 0)));
        destination.add(destBrowseBt,
                        Utilities.getConstraints(tc, 7, -1, 0, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                 new Insets(7, 5, 7, 10)));
    }

    /**
     * Selects the combo entry whose id equals the source client, which also fires
     * itemStateChanged. If no entry matches, including when the combo is empty, it clicks the
     * different-client radio and disables the original-client radio. increment stays 0, so each
     * index i is read as is.
     */
    public void setClients() {
        int increment = 0;
        for (int i = 0; i < cmbClientList.getItemCount(); i++) {
            ClientNode cl = (ClientNode)cmbClientList.getItemAt(i - increment);
            if (cl.getId() == rstOptions.srcClientId) {
                cmbClientList.setSelectedItem(cl);
                return;
            }
        }
        rdRstToDiffClient.doClick();
        rdRstToOrigClient.setEnabled(false);
    }

    
    
    /**
     * Only false has an effect, because OverwritePanel.setAppendEnabled ignores true. The null
     * check covers calls made before overwritePanel is created.
     */
    protected void setAppendEnabled(boolean enable) {
    	if (overwritePanel != null) {
    		overwritePanel.setAppendEnabled(enable);
        }
    }

    /**
     * Builds a placeholder task whose names are a label followed by an id; for example, source
     * client 12 becomes the CLIENT text followed by "12". updateScheduleTask replaces this item.
     */
    private void createRestoreTaskItem() {
        item = new RestoreTaskItem(rstOptions.option,
                                   new IdNameItem(rstOptions.srcClientId,
                                                  StringBank.CLIENT.getI18n() + rstOptions.srcClientId),
                                   new IdNameItem(rstOptions.backupSetId,
                                                  StringBank.BACKUP_SET.getI18n() + rstOptions.backupSetId),
                                   new IdNameItem(dstClientId,
                                                  StringBank.CLIENT.getI18n() + dstClientId),
                                   rstOptions.refTime,
                                   rstOptions.fromTime,
                                   new IdNameItem(rstOptions.appTypeId,
                                                  StringBank.IDATAAGENT.getI18n() + rstOptions.appTypeId),
                                   new IdNameItem(rstOptions.instanceId,
                                                  StringBank.NOT_APPLICABLE.getI18n()),
                                   0, UTF8String.emptyString, srcPaths, filterPathStrings, null, null);
    }

    /**
     * Rotates each vector in place: it removes the head and appends the converted value, size
     * times, so order is kept. For example, [a, b] becomes [b, A] and then [A, B]. An empty vector
     * is left unchanged.
     */
    private void convertToStringPath() {
        int size = srcPaths.size();
        for (int i = 0; i < size; i++) {
            String path = srcPaths.remove(0).toString();
            srcPaths.addElement(StringPath.getStringPath(rstOptions.appTypeId, path, true));
        }

        size = filterPathStrings.size();
        for (int i = 0; i < size; i++) {
            String path = filterPathStrings.remove(0).toString();
            filterPathStrings.addElement(StringPath.getStringPath(rstOptions.appTypeId, path, true));
        }
    }

    /**
     * Copies the user's choices into rstOptions.option. The destination, overwrite and state bits
     * are cleared before being set again, so calling it more than once keeps only the latest
     * choices. It always returns true.
     */
    protected boolean setOption() {
        // Reset on every call, so only the current radio and combo choice counts.
        dstClientId = rstOptions.srcClientId;
        // Bit 0x200 is cleared and then set again only when the destination path is blank and the
        // destination is the source client, whichever radio was used. For example, with source 5
        // and combo client 7 selected, dstClientId becomes 7 and the bit stays clear even if the
        // path is blank.
        rstOptions.option = rstOptions.option & ~0x200L;
        if (rdRstToDiffClient.isSelected()) {
            ClientNode cn = (ClientNode)cmbClientList.getSelectedItem();
            if (cn.getId() != rstOptions.srcClientId) {
                dstClientId = cn.getId();
            } else {
                if (destTf.getText().trim().length() == 0) {
                    rstOptions.option = rstOptions.option | 0x200L;
                }
            }
        } else {
            if (destTf.getText().trim().length() == 0) {
                rstOptions.option = rstOptions.option | 0x200L;
            }
        }

        //overwrite
        rstOptions.option = (rstOptions.option & ~(64L | 34359738368L)) | overwritePanel.getOption();

        // Exactly one of the three state bits ends up set; the else branch covers the
        // published-state radio.
        if (!GUIMessage.isSharePointV2DocOrDataMigratorIda(rstOptions.appTypeId)) {
            rstOptions.option = rstOptions.option & ~(0x10000000000L | 0x20000000000L | 0x40000000000L);
            if (stateRb1.isSelected()) {
                rstOptions.option = rstOptions.option | 0x10000000000L;
            } else if (stateRb2.isSelected()) {
                rstOptions.option = rstOptions.option | 0x20000000000L;
            } else {
                rstOptions.option = rstOptions.option | 0x40000000000L;
            }
        }

        return true;
    }

    /**
     * In search-and-retrieve mode the user must confirm that the destination folder exists; any
     * return other than 0 stops with false before setOption runs.
     */
    public boolean isUserInputValid() {
    	if (arg.isSearchAndRetrieve())
        {
            if (0 != Utilities.showYesNoMessage(IdaStringBank.Are_you_sure_destination_folder_exists9.getI18n(),
                                      StringBank.WARNING.getI18n()))
            {
                return false;
            }
        }
        return setOption();
    }

    @Override
    public void updateRestoreOptionsWithUserInput() {
        //set the changed options to args
        arg.setRestoreOptionsItem(rstOptions);
    }

    /**
     * Sends the restore request immediately. StringPath entries in the paths are turned back into
     * plain path strings; entries that are already plain strings are kept as they are.
     */
    public boolean performAction() {
        // Pulls the current values from the remote panel into its data object before getData is
        // read below.
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            remoteBrowseRestoreDestination.updateData();
        }

        // Turns StringPath entries back into their getPath values and keeps other entries as they
        // are, so running this again changes nothing.
        int size = srcPaths.size();
        for (int i = 0; i < size; i++) {
            Object path = srcPaths.remove(0);
            srcPaths.addElement(path instanceof StringPath ? ((StringPath)path).getPath() : path);
        }

        size = filterPathStrings.size();
        for (int i = 0; i < size; i++) {
            Object path = filterPathStrings.remove(0);
            filterPathStrings.addElement(path instanceof StringPath ? ((StringPath)path).getPath() : path);
        }

        // The progress dialog is tied to dstClientId as setOption last computed it.
        ProgressDialog dlg = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
                                                StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);

        RestoreAdditionalField additionalField = new RestoreAdditionalField();
        additionalField.encrytionPass = arg.getEncryptionPass();

        dlg.setRestoreAdditionalField(additionalField);
        // OR followed by XOR always clears the bit. For example, an option that already has
        // 0x1000000000L stays set after the OR and is then cleared by the XOR; an option without
        // it gains the bit from the OR and loses it again.
        if (arg.isRunPostWhenFail()){
            rstOptions.option = rstOptions.option | 0x1000000000L;
        }else{
            rstOptions.option = rstOptions.option | 0x1000000000L;
            rstOptions.option = rstOptions.option^0x1000000000L;
        }

        // The same set-then-toggle step makes bit 8 follow the checkbox on both the current item
        // and rstOptions.
        item.options = item.options | 8L;
        rstOptions.option = rstOptions.option | 8L;
        if (!restoreAllVersion.isSelected()){
            item.options = item.options ^ 8L;
            rstOptions.option = rstOptions.option ^ 8L;
        }

        // The header copies the identity and time fields from rstOptions. The destination path is
        // the remote UNC path in remote browse, and the text field otherwise.
        BrowseRequestHeaderItem bri = new BrowseRequestHeaderItem();
        bri.sourceClientId = rstOptions.srcClientId;
        bri.destClientId = dstClientId;
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            bri.destPath = remoteBrowseRestoreDestination.getData().getDestinationUncPath();
        } else {
            bri.destPath = destTf.getText();
        }
        bri.option = rstOptions.option;
        bri.refTime = rstOptions.refTime;
        bri.appTypeId = rstOptions.appTypeId;
        bri.instanceId = rstOptions.instanceId;
        bri.backupSetId = rstOptions.backupSetId;
        bri.fromTime = rstOptions.fromTime;
        bri.preserveOrStripLevel = 0;
        bri.setPreItem(arg.getPreItem());
        bri.setPostItem(arg.getPostItem());
        bri.setPrePostUser(arg.getM_prepostUser());
        bri.setPrePostPassword(arg.getM_prepostPassword());
        bri.setMediaAgentId(arg.getMediaAgent());
        bri.setLibrary(arg.getLibraryID());
        bri.setDrivePoolId(arg.getDrivePoolID());
        // Extended option 38 follows the search-and-retrieve flag, 62 is set only for remote
        // browse, and 7 is always written as false.
        bri.setExtendedOption(38, arg.isSearchAndRetrieve());
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            bri.setExtendedOption(62, true);
        }
        
        bri.setExtendedOption(7,false);
        bri.setDescription(arg.getDescription());

        // When not in remote browse, getData returns null and null is passed on. The method
        // returns true whatever send does.
        RestoreBrowseRequest request = new RestoreBrowseRequest(getContext(), bri);
        request.setSrcPath(srcPaths);
        request.setFilterPaths(filterPathStrings);
        request.setNTUserId(UTF8String.emptyString);
        request.setNTUserPassword(UTF8String.emptyString);
        request.setCopyId(rstOptions.copyPrecedence);
        request.setRestoreStreamCount(-1);
        request.setUseDefaultPriority(arg.isM_useDefaultPriority());
        request.setNewPriority(arg.getM_newPriority());
        request.setUseExactIndex(rstOptions.useExactIndex);
        request.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        request.setAlertId(arg.getAlertId());
        request.setJobRetryOptions(arg.getJobRetryOptions());
        request.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        request.setRemoteBrowse(arg.getRemoteBrowse());
        request.setRemoteBrowseRestoreDestinationData(remoteBrowseRestoreDestination.getData());
        request.send(dlg);
        return true;
    }

    /**
     * An immediate job goes straight to performAction; the dialog argument is not used.
     */
    public boolean submitRunImmediatelyJob(JDialog dialog) {
        return performAction();
    }

    /**
     * Returns true at once while the task is built on a shared pool thread. The static
     * isReadyToDispose flag lets only the first OK across RestoreOptionDialog users dispose the
     * parent dialog.
     */
    public boolean submitScheduleJob(final JDialog owner) {

        Runnable f = new Runnable() {
            public void run() {
                if (updateScheduleTask()) { // updates the restore task item
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    dlg.setVisible(true);
                    if (dlg.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
                        RestoreOptionDialog.isReadyToDispose = true;
                       if (parentDialog != null) {
                            parentDialog.dispose();
                        }
                    }
                }
            }
        };
        ThreadPoolManager.runJobInSharedInstance(f);
        return true;
    }

    /**
     * Works like submitScheduleJob, but calls saveAsScript on the detail dialog instead of showing
     * it.
     */
    public boolean submitSaveAsScriptJob(final JDialog owner) {
        Runnable f = new Runnable() {
            public void run() {
                if (updateScheduleTask()) {
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    dlg.saveAsScript();
                    if (dlg.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
                        RestoreOptionDialog.isReadyToDispose = true;
                        if (parentDialog != null) {
                            parentDialog.dispose();
                        }
                    }
                }
            }
        };
        ThreadPoolManager.runJobInSharedInstance(f);
        return true;
    }

    /**
     * update the generated restore task.
     */
    private boolean updateScheduleTask() {
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            remoteBrowseRestoreDestination.updateData();
        }

        if (arg.isRunPostWhenFail()){
            rstOptions.option = rstOptions.option | 0x1000000000L;
        }else{
            rstOptions.option = rstOptions.option | 0x1000000000L;
            rstOptions.option = rstOptions.option^0x1000000000L;
        }

        rstOptions.option = rstOptions.option | 8L;
        if (!restoreAllVersion.isSelected()){
            rstOptions.option = rstOptions.option ^ 8L;
        }

        int size = srcPaths.size();
        for (int i = 0; i < size; i++) {
            Object path = srcPaths.remove(0);
            srcPaths.addElement(path instanceof StringPath ? ((StringPath)path).getPath() : path);
        }

        size = filterPathStrings.size();
        for (int i = 0; i < size; i++) {
            Object path = filterPathStrings.remove(0);
            filterPathStrings.addElement(path instanceof StringPath ? ((StringPath)path).getPath() : path);
        }

        // The name stays empty when dstClientId is not a child in the clients tree.
        String dstClientName = UTF8String.emptyString;
        CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(dstClientId);
        if (clientNode != null) {
            dstClientName = clientNode.toString();
        }

        IdNameItem dstClient = new IdNameItem(dstClientId, dstClientName);

        String destPath = destTf.getText();
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            destPath = remoteBrowseRestoreDestination.getData().getDestinationUncPath();
        }

        // Unlike the initial item, the source is given as the entity from getAppIdItem, and the
        // destination name comes from the clients tree.
        item = new RestoreTaskItem(rstOptions.option, getAppIdItem(),
                                           dstClient, rstOptions.refTime, rstOptions.fromTime,
                                           0,destPath
                                           , srcPaths, filterPathStrings, null, null, rstOptions.copyPrecedence);
        item.setPreItem(arg.getPreItem());
        item.setPostItem(arg.getPostItem());
        item.setPrePostUser(arg.getM_prepostUser());
        item.setPrePostPassword(arg.getM_prepostPassword());
        item.setUseDefaultPriority(arg.isM_useDefaultPriority());
        item.setNewPriority(arg.getM_newPriority());
        item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        item.setJobRetryOptions(arg.getJobRetryOptions());
        item.setAlertId(arg.getAlertId());
        item.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        item.setExtendedOption(38, arg.isSearchAndRetrieve());
        if (remoteBrowseRestoreDestination.isRemoteBrowse()) {
            item.setExtendedOption(62, true);
        }
        item.setRemoteBrowse(arg.getRemoteBrowse());
        item.setRemoteBrowseRestoreDestinationData(remoteBrowseRestoreDestination.getData());
        return true;
    }

    /**
     * get created restore task.
     * @return RestoreTaskItem
     */
    public RestoreTaskItem createRestoreTask() {
        updateScheduleTask();
        return item;
    }

    /**
     * @return the application entity of the restore options
     */
    protected CvEntity getAppIdItem() {
        return new CvEntity(rstOptions).generateNodeNames(false, true);
    }

    /**
     * Invoked when an item has been selected or deselected.
     * The code written for this method performs the operations
     * that need to occur when an item is selected (or deselected).
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == rdRstToOrigClient) {
            cmbClientList.setEnabled(rdRstToDiffClient.isSelected());
        } else if (e.getSource() == rdRstToDiffClient) {
            cmbClientList.setEnabled(rdRstToDiffClient.isSelected());
        } else if (e.getSource() == cmbClientList) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                ClientNode clientNode = (ClientNode)cmbClientList.getSelectedItem();
                if (clientNode != null) {
                    arg.setM_destinationClient(clientNode);
                }
            }
        }
    }

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase(StringBank.BROWSE.getI18n())) {
            browseAction();
        }
    }


    /**
     * browse the destination client pathes
     */
    private void browseAction() {
        dstClientId = rstOptions.srcClientId;
        if (rdRstToDiffClient.isSelected()) {
            ClientNode cn = (ClientNode)cmbClientList.getSelectedItem();
            if (cn.getId() != rstOptions.srcClientId) {
                dstClientId = cn.getId();
            }
        }
        ClientNode clientNode = (ClientNode)ClientsNode.instance(getContext()).getChildOfId(dstClientId);
        if (clientNode == null) {
            return;
        }
        int iAppTypeId = rstOptions.appTypeId;

        ClientBrowseDialog bwsDialog = new ClientBrowseDialog(false, this ,
                                                               clientNode, 0, 1025,
                                                               0, 0, IdaStringBank.Browsing_for_destination_path666.getI18n(),
                                                               false, iAppTypeId, false,
                                                               parentDialog == null ?
                                                               new JDialog(BaseFrame.instance()) : parentDialog);
        bwsDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
        bwsDialog.setRepeatAddedPaths(false);
        bwsDialog.setVisible(true);
    }

    /**
     * @param pathO Object
     */
    public void setSrcPath(Object pathO) {
        if (pathO == null) {
            return;
        }
        StringPath path = (StringPath)pathO;
        String stringPath = path.toString();
        if (!stringPath.startsWith("\\")) {
            stringPath = "\\" + stringPath;
        }
        destTf.setText(stringPath);
    }

    //private classes

    class OverwritePanel extends JPanel {
        public final String SKIP = IdaStringBank.Skip.getI18n();
        public final String APPEND = IdaStringBank.Append.getI18n();
        public final String OVERWRITE = StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n();

        public OverwritePanel(int row, String title)
        {
            // init must run first so that the buttons have their text and group before they are
            // added as rows.
            init();

            setBorder(new TitledBorder(IdaStringBank.When_Document_exists.getI18n()));
            setLayout(new GridBagLayout());

            Utils.addRow(this, null, rdOverwrite, true);
            Utils.addRow(this, null, rdAppend, true);
            Utils.addRow(this, null, rdSkip, true);

            rdOverwrite.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                }
            });

            rdOverwrite.addChangeListener(new ChangeListener() {
               public void stateChanged(ChangeEvent ce) {
                        if (rdOverwrite.isSelected()) {

                        } else {

                        }
                }
            });
        }

        protected void init() {
            rdOverwrite.setText(OVERWRITE);
            rdOverwrite.setMnemonic('U');
            rdAppend.setText(APPEND);
            rdAppend.setMnemonic('P');
            rdSkip.setText(SKIP);
            rdSkip.setMnemonic('S');

            ButtonGroup bg = new ButtonGroup();
            bg.add(rdOverwrite);
            bg.add(rdAppend);
            bg.add(rdSkip);

            // Append is the initial choice until setAppendEnabled(false) switches it to Skip.
            rdAppend.setSelected(true);
        }

        /**
         * returns the option value based on the button selected.
         * @return long
         */
        public long getOption() {
            if (rdSkip.isSelected()) {
                return 34359738368L;
            } else if (rdOverwrite.isSelected()) {
                return 64L;
            } else {
                return 0;
            }
        }

        /**
         * get the selected option string.
         * @return String
         */
        public String getOptionString() {
            if (rdSkip.isSelected()) {
                return rdSkip.getText();
            } else if (rdOverwrite.isSelected()) {
                return rdOverwrite.getText();
            } else {
                return rdAppend.getText();
            }
        }

        /**
         * Counts calls to the single-argument add: each call places its component in the next grid
         * row, and only the first gets fill BOTH and a top inset of 8.
         */
        int addRowCounter = 0;

        /**
         * do my own layout.
         * @param c Component
         * @return Component
         */
        public java.awt.Component add(java.awt.Component c) {

            addRowCounter++;
            if (addRowCounter == 1) {
                super.add(c, new GridBagConstraints(0, addRowCounter, 2, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                    new Insets(8,
                                                               10, 5, 10), 0, 0));
            } else {

                super.add(c, new GridBagConstraints(0, addRowCounter, 2, 1, 0.0, 0.0,
                                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                    new Insets(0,
                                                               10, 5, 10), 0, 0));
            }

            return c;
        }


        protected JRadioButton rdOverwrite = new JRadioButton();
        protected JRadioButton rdAppend = new JRadioButton();
        protected JRadioButton rdSkip = new JRadioButton();
        
        
        /**
         * Removing Append from the layout also needs Skip selected; otherwise a removed Append
         * button could stay the selected choice.
         */
        public void setAppendEnabled(boolean set){
        	if (!set){
        		remove(rdAppend);
        		rdSkip.setSelected(true);
        	}
        }
    }

	@Override
	public String getOptionsSummmary(boolean print) {
		StringBuilder strBuilder = new StringBuilder();
		String sValue;
		if (restoreAllVersion.isSelected()){
			sValue = IdaStringBank.Restore_all_versions6.getI18n();
		}
		else {
			sValue = IdaStringBank.Do_not_restore_all_versions6.getI18n();
		}
		strBuilder.append(buildTableRow(true, "", 2, new String[] {sValue}));
		
		if (rdRstToOrigClient.isSelected()){
			strBuilder.append(buildTableRow(true, "", 2, new String[] {rdRstToOrigClient.getText()}));
		} 
		else {
			strBuilder.append(buildTableRow(false, null, new String[] {StringBank.RESTORE_TO_CLIENT.getI18n() + " ", String.valueOf(cmbClientList.getSelectedItem())}));
		}
		strBuilder.append(buildTableRow(false, null, new String[] {StringBank.DESTINATION_PATH_2.getI18n() + " ", destTf.getText()}));
		strBuilder.append(buildTableRow(false, null, new String[] {IdaStringBank.When_document_exists7.getI18n() + " ", overwritePanel.getOptionString()}));
		return strBuilder.toString();
	}
	
	/**
	 * Remote browse mode is on when the argument's getRemoteBrowse() is non-null, and only then
	 * are data and panel created. Otherwise getPanel and getData return null and updateData would
	 * throw, so callers check isRemoteBrowse first.
	 */
	private class RemoteBrowseRestoreDestination {

        private RestoreOptionsArgument roa;
        private JDialog ownerDialog;
        private RemoteBrowseRestoreDestinationData data;
        private RemoteBrowseRestoreDestinationPanel panel;

        public RemoteBrowseRestoreDestination(RestoreOptionsArgument roa, JDialog ownerDialog) {
            this.roa = roa;
            this.ownerDialog = ownerDialog;
            if (isRemoteBrowse()) {
                initRemoteBrowseRestoreDestinationPanel();
            }
        }

        private void initRemoteBrowseRestoreDestinationPanel() {
            data = new RemoteBrowseRestoreDestinationData();
            // The panel is bound to the same data object, which updateDataFromPanel fills and
            // getData returns.
            panel = new RemoteBrowseRestoreDestinationPanel(getContext(), data, ownerDialog);
        }

        public boolean isRemoteBrowse() {
            return roa.getRemoteBrowse() != null;
        }
        
        public RemoteBrowseRestoreDestinationPanel getPanel() {
            return panel;
        }

        public void updateData() {
            panel.updateDataFromPanel();
        }

        public synchronized RemoteBrowseRestoreDestinationData getData() {
            return data;
        }
    }
 }
