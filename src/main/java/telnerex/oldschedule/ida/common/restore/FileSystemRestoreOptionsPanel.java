/*
 * Builds and reads the restore options panel for file-system style agents, where every control
 * shown depends on the app type id and flags held in the shared `arg` object from the superclass.
 * The constructors build the layout and then turn source paths into StringPath objects. Listeners
 * keep linked controls consistent and write some choices straight into `arg`. Before a submit,
 * updateRestoreOptionsWithUserInput folds the remaining choices into `arg`'s option bit mask and
 * turns the paths back into strings, and isUserInputValid checks the destination and any System
 * State selection. Then performAction sends a RestoreBrowseRequest at once, or createRestoreTask
 * builds a RestoreTaskItem that ScheduleDetailDialog schedules or saves as a script.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.SystemDatabaseRestorePanel;
import telnerex.components.UncStringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.GradientButton;
import telnerex.cte.component.GradientPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SimplePrintableJTextArea;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.table.SaveAction;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.dialog.PropertyDialogEx;
import telnerex.ida.SDM.ServerlessBrowseVolumeName;
import telnerex.ida.activeDirectory.offline.ADOfflineRestoreOptionsData;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.jobmanager.CXJob;
import telnerex.msgs.EVGui.ClientOSandSPinfoReq;
import telnerex.msgs.EVGui.ClientOSandSPinfoResp;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GetRestoreClients;
import telnerex.net.UTFOuputStream;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.RestoreAdditionalField;
import telnerex.wizard.RestoreTaskItem;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Options panel whose controls, defaults and output bits all switch on `arg.getAppTypeId()`. It is
 * its own action and item listener for the same-path box, the browse button and the overwrite
 * toggle. As the BrowseString callback of ClientBrowseDialog, it receives the folder picked by
 * browsing.
 */
public class FileSystemRestoreOptionsPanel
        extends AbstractRestoreOptionsPanel
        implements ActionListener, BrowseString, ItemListener {
    /**
     * Written as option bit 0x1000 by updateRestoreOptionsWithUserInput, except for Windows
     * file-system types, which use the three ACL radio buttons instead.
     */
    protected JCheckBox aclCheckBox = new JCheckBox();
    /**
     * Single overwrite control for app types outside the toggle-panel branch of initPanel. For app
     * types 13 and 88 it is relabelled for direct access restore and maps to bit 0x800 instead of
     * 0x40.
     */
    protected JCheckBox overwriteCheckBox = new JCheckBox();
    /**
     * Holds the Preserve/Remove radio pair and their level fields. It stays disabled while
     * restoring to the same path.
     */
    protected JPanel preserveSrcPathPanel = new JPanel();
    private JRadioButton preserveRadioButton = new JRadioButton();
    private JRadioButton removeRadioButton = new JRadioButton();
    private JSLabel levelFromEndLabel = new JSLabel();
    private JSLabel levelFromBeginningLabel = new JSLabel();
    /**
     * Stream limit text, built with a NumericDocument bounded 1 to 99. getRestoreStreamCount uses
     * it only when the second stream radio button is selected.
     */
    private JNumericTextField numberOfStreamTF = new JNumericTextField("1", new NumericDocument(1L, 99L));
    /**
     * Level counted from the end of the source path. It is read by getLevel when Preserve is
     * selected, and initPanel gives it the text "1".
     */
    public JNumericTextField JTextField1 = new JNumericTextField("", new NumericDocument(0L, 99L));
    /**
     * Level counted from the beginning of the source path. It is read by getLevel when Remove is
     * selected, and initPanel gives it the text "0".
     */
    private JNumericTextField levelFromBeginningField = new JNumericTextField("", new NumericDocument(0L, 99L));
    protected JPanel restoreDestinationPanel = new JPanel();

    /**
     * A StateSensitiveCheckBox, so it reads unselected whenever it is disabled. Disabling it for
     * older destination clients or an unticked overwrite toggle therefore makes
     * updateOverwriteOptionsWithUserInput record false.
     */
    protected JCheckBox restoreOnlyIfTargetExists = new StateSensitiveCheckBox(CommonStringBank.Restore_only_if_target_exists.getI18n());
    protected JSLabel JLabel3 = new JSLabel();
    /**
     * Filled by newSComboBox. Every item is cast to ClientNode throughout the class, and selecting
     * an item runs destChanged.
     */
    protected SComboBox cmbDestClientList;
    /**
     * Selected adds option bit 0x200. Its action events run restoreToSamePathAction, which enables
     * or disables every destination-path and preserve-path control.
     */
    protected JCheckBox cb_restoreToSamePath = new JCheckBox();
    protected JSLabel destinationPath = new JSLabel();
    /**
     * Created in initPanel by FSTextField.getTextField for the source app type, so its path
     * parsing follows that type's rules.
     */
    protected FSTextField txtDestPath = null;
    protected JButton btnBrowse = new Utilities.NonDefaultButton();
    /**
     * Sent as extended option 5 by both performAction and createRestoreTask. Change listeners in
     * initPanel keep it from being selected together with overwriteCheckBox.
     */
    protected JRadioButton recoverOnlyIfStubExist = new JRadioButton(CommonStringBank.Restore_only_if_Target_is_a_DataArchive_Stub.getI18n(), false);
    /**
     * The three ACL radio buttons exist only for Windows file-system app types and are null
     * otherwise. They are read only under the same app-type test.
     */
    private JRadioButton dataAclsRadio;
    private JRadioButton onlyAclsRadio;
    private JRadioButton onlyDataRadio;
    /**
     * Created only for Unix app types. getOptionsSummmary reads it on the same condition.
     */
    private JCheckBox deviceNodeC;
    /**
     * Index 0 means use all available streams and makes getRestoreStreamCount return -1. Index 1
     * limits the count to numberOfStreamTF. Index 0 is selected at construction even when the rows
     * are never shown.
     */
    private JRadioButton[] restoreStreamsRB = {
            new JRadioButton(CommonStringBank.Use_maximum_streams_available.getI18n(), true),
            new JRadioButton(CommonStringBank.Limit_streams_to_be_used_for_restore_to.getI18n())
    };
    /**
     * Exists only when system state was backed up. When it is null, a Windows 2000 file-system
     * type still gets bit 134217728 in updateRestoreOptionsWithUserInput.
     */
    private JCheckBox recreateMPCheck;
    /**
     * Exists only when system state was backed up. The id of the selected IdNameItem is ORed
     * straight into the option mask.
     */
    private SComboBox sysVolOptions;
    /**
     * Declared as JToggleButton so it can hold either a JCheckBox for file-system IDAs or a
     * JRadioButton otherwise. It is also the header of the TogglePanel that holds the overwrite
     * mode radio buttons.
     */
    private JToggleButton ckOverwrite;
    /**
     * Both overwrite-mode radio buttons are created only in initPanel's Windows FS / FSDMA / Unix
     * FS branch. Code that reads them runs only under the same app-type test.
     */
    private StateSensitiveRadioButton overwriteUnconditional;
    private StateSensitiveRadioButton overwriteifMediaNewerRb;
    /**
     * Latch for NAS app types in destChanged. It makes the switch to or from a non-NAS destination
     * apply its control changes once per transition instead of on every selection.
     */
    private boolean m_bRestoreToWindows = false;
    /**
     * Set only by the constructors that take a PDialog. It stays null after the one-argument
     * constructor.
     */
    private PDialog containingDialog;
    /**
     * Created only for qualifying source clients with a cluster database backup. performAction
     * treats a selected id of 4194304 as authoritative (extended option 78).
     */
    private SComboBox allowAuthoritativeCB;

    /**
     * Values of m_browsingFor. setSrcPath writes a browsed path into txtDestPath only for
     * DESTINATION_FOLDER and ignores MAP_FILE.
     */
    public static final int DESTINATION_FOLDER = 0;
    public static final int MAP_FILE = 1;

    /**
     * Builds the layout first, then converts source paths to StringPath. This order lets
     * removeSizeValueFromImageLevelPaths in initPanel treat the paths as plain String values for
     * its app types, which convertToStringPath excludes anyway.
     */
    public FileSystemRestoreOptionsPanel(RestoreOptionsArgument arg) {
        super(arg);
        initPanel();
        convertToStringPath();
    }

    public FileSystemRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog containingDialog) {
        this(arg, containingDialog, false);
    }

    /**
     * Passes the remote-browse flag to the superclass before layout, because initPanel reads
     * `arg.isWorkstationRemoteBrowse()` to decide whether to add the preserve-path panel.
     */
    public FileSystemRestoreOptionsPanel(RestoreOptionsArgument arg, PDialog containingDialog, boolean isWorkstationRemoteBrowse) {
        super(arg, isWorkstationRemoteBrowse);
        initPanel(containingDialog);
        convertToStringPath();
    }

    /**
     * Stores the dialog before the shared initPanel runs, so getContainingDialog is set for the
     * whole build.
     */
    protected void initPanel(PDialog containingDialog) {
        this.containingDialog = containingDialog;
        initPanel();
    }

    /**
     * Builds every row into showPanel in a fixed top-to-bottom order and sets the initial
     * selections. Later blocks override earlier defaults, such as the ACL box selection, which is
     * set several times by app-type rules. The final state depends on running the whole method in
     * order.
     */
    protected void initPanel() {
        JPanel showPanel = new JPanel();
        showPanel.setLayout(new GridBagLayout());

        // DMA app types use the "Recover" wording instead of "Restore".
        if (GUIMessage.isDMA(arg.getAppTypeId()))
            aclCheckBox.setText(CommonStringBank.Recover_ACLs.getI18n());
        else
            aclCheckBox.setText(StringBank.RESTORE_ACLS_1.getI18n());
        // Hidden for one family of app types checked by GUIMessage. It is still selected below, so
        // it still sets bit 0x1000 in updateRestoreOptionsWithUserInput.
        if (GUIMessage.isSharePointV2DocOrDataMigratorIda(arg.getAppTypeId()))
            aclCheckBox.setVisible(false);
        aclCheckBox.setSelected(true);
        // App type 63 hides and clears the box. The Unix block further down then skips
        // re-selecting it for type 63.
        if (arg.getAppTypeId() == 63) {
            aclCheckBox.setVisible(false);
            aclCheckBox.setSelected(false);
        }
        aclCheckBox.setMnemonic('R');

        // File-system IDAs get a check box. Other types get a radio button so it can share a
        // ButtonGroup with the stub option further down.
        if (GUIMessage.isFileSystemIDA(arg.getAppTypeId())) {
            this.ckOverwrite = new JCheckBox(CommonStringBank.Overwrite_Files.getI18n());
        } else {
            this.ckOverwrite = new JRadioButton(CommonStringBank.Overwrite_Files.getI18n());
        }

        // Windows file-system types replace the single ACL box with three exclusive radio buttons.
        // aclCheckBox is still created but is never added to the layout.
        if (GUIMessage.isWindowsFileSystemIDA(arg.getAppTypeId())) {
            this.dataAclsRadio = new JRadioButton();
            this.dataAclsRadio.setText(CommonStringBank.Restore_Both_Data_and_ACLs.getI18n());
            this.onlyAclsRadio = new JRadioButton();
            this.onlyAclsRadio.setText(CommonStringBank.Restore_ACLs_Only.getI18n());
            this.onlyDataRadio = new JRadioButton();
            this.onlyDataRadio.setText(CommonStringBank.Restore_Data_Only.getI18n());
            ButtonGroup group = new ButtonGroup();
            group.add(this.onlyAclsRadio);
            group.add(this.onlyDataRadio);
            group.add(this.dataAclsRadio);
            // ItemEvent state 1 is SELECTED. Choosing ACLs only unticks overwrite and writes
            // doNotOverWriteFileOndisk=true and rename=false into `arg`. Any later deselection of
            // that button restores overwrite, false and true.
            this.onlyAclsRadio.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (e.getStateChange() == 1) {
                        FileSystemRestoreOptionsPanel.this.ckOverwrite.setSelected(false);
                        FileSystemRestoreOptionsPanel.this.arg.setDoNotOverWriteFileOndisk(true);
                        FileSystemRestoreOptionsPanel.this.arg.setRenameEnabled(false);
                    } else {
                        FileSystemRestoreOptionsPanel.this.ckOverwrite.setSelected(true);
                        FileSystemRestoreOptionsPanel.this.arg.setDoNotOverWriteFileOndisk(false);
                        FileSystemRestoreOptionsPanel.this.arg.setRenameEnabled(true);
                    }
                }
            });
            // In an EZ operation the rows are not added and none of the three is selected.
            // updateRestoreOptionsWithUserInput then adds neither bit 0x1000 nor bit
            // 0x400000000000.
            if (!arg.isEzOperation()) {
                Utils.addRow(showPanel, new JComponent[]{this.onlyAclsRadio, this.onlyDataRadio, this.dataAclsRadio}, false);
                this.dataAclsRadio.setSelected(true);
            }
        } else if (!arg.isEzOperation()) {
            Utils.addRow(showPanel, this.aclCheckBox);
        }
        // Unix types add the device-node box, starting from `arg`'s value. Ticking it writes to
        // `arg` and forces unconditional overwrite on, since the listener selects
        // overwriteCheckBox.
        if (GUIMessage.isUnixAppType(arg.getAppTypeId())) {
            Utils.addRow(showPanel, this.deviceNodeC = new JCheckBox(CommonStringBank.Data_in_device_node.getI18n()));
            deviceNodeC.setSelected(arg.isDataInDeviceNode());
            deviceNodeC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    FileSystemRestoreOptionsPanel.this.arg.setDataInDeviceNode(FileSystemRestoreOptionsPanel.this.deviceNodeC
                            .isSelected());
                    if (FileSystemRestoreOptionsPanel.this.deviceNodeC.isSelected())
                        FileSystemRestoreOptionsPanel.this.overwriteCheckBox.setSelected(true);
                }
            });
        }
        // Records whether the overwrite TogglePanel was built. The HSM block below needs this to
        // decide whether to group ckOverwrite with the stub radio button.
        boolean bOverWrite = false;
        TogglePanel tPanel = new TogglePanel(this.ckOverwrite);
        int appType = arg.getAppTypeId();
        // Windows file-system, FSDMA and Unix file-system types get a toggle panel with two
        // overwrite modes and the target-exists box. updateOverwriteOptionsWithUserInput and
        // getOptionsSummmary test the same conditions before touching these controls.
        if ((GUIMessage.isWindowsFileSystemIDA(arg.getAppTypeId())) || (GUIMessage.isFSDMA(appType)) || (GUIMessage.isUnixFileSystem(appType))) {
            bOverWrite = true;
            tPanel.setLayout(new GridBagLayout());
            this.overwriteifMediaNewerRb = new StateSensitiveRadioButton(CommonStringBank.Overwrite_if_file_on_media_is_newer
                    .getI18n(), false);
            Utils.addRow(tPanel, null, this.overwriteifMediaNewerRb, true);
            this.overwriteUnconditional = new StateSensitiveRadioButton(StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n());
            Utils.addRow(tPanel, null, this.overwriteUnconditional, true);
            Utils.addRow(tPanel, this.restoreOnlyIfTargetExists);

            Utils.addRow(showPanel, null, tPanel, true);

            // Groups the two modes so exactly one is chosen. Because they are
            // StateSensitiveRadioButton objects, a disabled button reads as unselected regardless
            // of the group.
            ButtonGroup group = new ButtonGroup();
            group.add(this.overwriteifMediaNewerRb);
            group.add(this.overwriteUnconditional);
            // Overwrite starts ticked, and the panel itself listens for its changes (see
            // itemStateChanged). FSDMA defaults to unconditional overwrite, the other types to
            // overwrite-if-newer, and `arg` starts with doNotOverWriteFileOndisk=false.
            this.ckOverwrite.setSelected(true);
            this.ckOverwrite.addItemListener(this);
            if(GUIMessage.isFSDMA(appType))
                this.overwriteUnconditional.setSelected(true);
            else
                this.overwriteifMediaNewerRb.setSelected(true);
            arg.setDoNotOverWriteFileOndisk(false);
        } else {
            // All other app types get a single unconditional-overwrite check box with mnemonic U.
            this.overwriteCheckBox.setText(StringBank.UNCONDITIONAL_OVERWRITE_1.getI18n());
            this.overwriteCheckBox.setMnemonic('U');
            Utils.addRow(showPanel, this.overwriteCheckBox);
        }
        boolean bStubOption = false;
        // For HSM types the stub option needs a source client passing is61OrMoreRecentClient. One
        // data-migrator family and app type 73 also need is70OrMoreRecentClient. The row uses a
        // 25-pixel indent.
        if (GUIMessage.isHSMFs(arg.getAppTypeId())) {
            if (ClientsUtil.getInstance(this.getContext()).is61OrMoreRecentClient(arg.getSrcClientID())) {
                if ((GUIMessage.isNetwareFSDataMigrator(arg.getAppTypeId()))
                        || (arg.getAppTypeId() == 73)) {
                    if (ClientsUtil.getInstance(this.getContext()).is70OrMoreRecentClient(arg.getSrcClientID())) {
                        Utils.addRow(showPanel, new JComponent[]{this.recoverOnlyIfStubExist}, 25);
                        bStubOption = true;
                    }
                } else {
                    Utils.addRow(showPanel, new JComponent[]{this.recoverOnlyIfStubExist}, 25);
                    bStubOption = true;
                }
            }
            // When both the overwrite toggle and the stub radio exist, a ButtonGroup makes them
            // exclusive. Choosing "only if stub exists" then turns overwrite off.
            if ((bOverWrite) && (bStubOption)) {
                ButtonGroup group = new ButtonGroup();
                group.add(this.ckOverwrite);
                group.add(this.recoverOnlyIfStubExist);
            }
            // These two listeners give the same mutual exclusion between overwriteCheckBox and the
            // stub radio, which are never put in a ButtonGroup together.
            this.overwriteCheckBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (FileSystemRestoreOptionsPanel.this.overwriteCheckBox.isSelected()) {
                        FileSystemRestoreOptionsPanel.this.recoverOnlyIfStubExist.setSelected(false);
                    }
                }
            });
            this.recoverOnlyIfStubExist.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (FileSystemRestoreOptionsPanel.this.recoverOnlyIfStubExist.isSelected())
                        FileSystemRestoreOptionsPanel.this.overwriteCheckBox.setSelected(false);
                }
            });
        }
        // With system state in the backup, mount-point recreation starts ticked. The SYSVOL combo
        // offers three ids, and index 2 preselects the third.
        if (arg.isSystemStateBackedup()) {
            this.recreateMPCheck = new JCheckBox(CommonStringBank.Recreate_Mount_Points.getI18n(), true);
            Utils.addRow(showPanel, this.recreateMPCheck);

            Object[] options = {new IdNameItem(2097152, CommonStringBank.Primary.getI18n()),
                    new IdNameItem(4194304, CommonStringBank.Authoritative.getI18n()),
                    new IdNameItem(8388608, CommonStringBank.Non_15_Authoritative.getI18n())};
            this.sysVolOptions = new SComboBox(options, false);
            this.sysVolOptions.setSelectedIndex(2);
            Utils.addRow(showPanel, new JSLabel(CommonStringBank.Restore_option_for_SYSVOL.getI18n()), this.sysVolOptions);
        }
        // For a qualifying source client with a cluster database backup, the second entry (id
        // 8388608) is preselected. performAction therefore sends extended option 78 as false
        // unless the user changes it.
        if (ClientsUtil.getInstance(this.getContext()).isLonghornClient(arg.getSrcClientID())) {
            if (arg.isClusterDBBackedup()) {
                Object[] options = {new IdNameItem(4194304, CommonStringBank.Authoritative.getI18n()),
                        new IdNameItem(8388608, CommonStringBank.Non_15_Authoritative.getI18n())};
                this.allowAuthoritativeCB = new SComboBox(options, false);
                this.allowAuthoritativeCB.setSelectedIndex(1);
                Utils.addRow(showPanel, new JSLabel(CommonStringBank.Allow_Authoritative_for_Cluster_Database.getI18n()), this.allowAuthoritativeCB);
            }

        }
        // The stream rows appear only when isMultipleStreamSupported holds. Otherwise
        // restoreStreamsRB[0] keeps its initial selection and getRestoreStreamCount returns -1.
        if (isMultipleStreamSupported()) {
            Utils.addRow(showPanel, new JComponent[]{
                    this.restoreStreamsRB[0]}, 20);
            Utils.addRow(showPanel, new JComponent[]{
                    this.restoreStreamsRB[1],
                    this.numberOfStreamTF,
                    new JSLabel(CommonStringBank.streams.getI18n())}, 20);

            ButtonGroup group = new ButtonGroup();
            for (int i = 0; i < this.restoreStreamsRB.length; i++)
                group.add(this.restoreStreamsRB[i]);
        }
        if (GUIMessage.isDMA(arg.getAppTypeId()))
            this.restoreDestinationPanel.setBorder(BorderFactory.createTitledBorder(CommonStringBank.Recovery_Destination.getI18n()));
        else
            this.restoreDestinationPanel.setBorder(BorderFactory.createTitledBorder(StringBank.RESTORE_DESTINATION.getI18n()));
        this.restoreDestinationPanel.setLayout(new GridBagLayout());
        // GridBag values used here: gridwidth 0 is REMAINDER, fill 1 is BOTH, fill 2 is
        // HORIZONTAL, and anchor 17 is WEST. The destination panel spans the row and takes spare
        // space.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.weighty = 1.0D;
        gridBagConstraints2.fill = 1;
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.insets = new Insets(10, 20, 0, 20);
        showPanel.add(this.restoreDestinationPanel, gridBagConstraints2);
        this.JLabel3.setText(StringBank.DESTINATION_COMPUTER_1.getI18n());
        this.JLabel3.setDisplayedMnemonic('D');
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.insets = new Insets(10, 20, 0, 10);
        this.restoreDestinationPanel.add(this.JLabel3, gridBagConstraints2);
        // The listener reacts only to state 1 (SELECTED), so a deselect event does not run
        // destChanged a second time for one change.
        this.cmbDestClientList = newSComboBox();
        this.cmbDestClientList.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == 1) {
                    FileSystemRestoreOptionsPanel.this.destChanged();
                }
            }
        });
        this.JLabel3.setLabelFor(this.cmbDestClientList);

        // preselect the source client as destination when it is in the list
        ClientNode selectedClient = null;
        // No break: if the list held the source client twice, the last match would be used.
        for (int cnt = 0; cnt < this.cmbDestClientList.getItemCount(); cnt++) {
            ClientNode cn = (ClientNode) this.cmbDestClientList.getItemAt(cnt);
            if (cn.getId() == arg.getSrcClientID()) {
                selectedClient = cn;
            }
        }
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.fill = 2;
        gridBagConstraints2.insets = new Insets(10, 10, 0, 20);
        this.restoreDestinationPanel.add(this.cmbDestClientList, gridBagConstraints2);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.fill = 2;
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.insets = new Insets(10, 20, 0, 20);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.fill = 2;
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.insets = new Insets(10, 20, 0, 20);
        // App types 88 and 106 and search-and-retrieve do not show the same-path box. It is still
        // built, and its selection still drives the other controls.
        if (88 != arg.getAppTypeId() && !arg.isSearchAndRetrieve() && 106 != arg.getAppTypeId())
            this.restoreDestinationPanel.add(this.cb_restoreToSamePath, gridBagConstraints2);

        if (GUIMessage.isDMA(arg.getAppTypeId()))
            this.cb_restoreToSamePath.setText(CommonStringBank.Recover_to_Same_Paths.getI18n());
        else
            this.cb_restoreToSamePath.setText(CommonStringBank.Restore_to_Same_Paths.getI18n());
        this.cb_restoreToSamePath.setMnemonic('S');
        // Starts selected, matching the disabled path field and browse button. setClient may
        // untick it further down when the source client is not a destination choice.
        this.cb_restoreToSamePath.setSelected(true);
        this.cb_restoreToSamePath.addActionListener(this);
        this.destinationPath.setText(CommonStringBank.Destination_folder7.getI18n());
        this.destinationPath.setDisplayedMnemonic('F');
        this.destinationPath.setEnabled(false);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.insets = new Insets(10, 20, 0, 10);
        // App type 88 shows no destination folder label, field or browse button. Only the client
        // combo and same-path logic apply to it.
        if (88 != arg.getAppTypeId()) {
            this.restoreDestinationPanel.add(this.destinationPath, gridBagConstraints2);
        }
        // The field kind follows the source app type. isUserInputValid and getDstPath reparse its
        // text with the destination's type when the two differ.
        this.txtDestPath = FSTextField.getTextField(arg.getAppTypeId());
        this.txtDestPath.setEnabled(false);
        this.destinationPath.setLabelFor(this.txtDestPath);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 1;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.anchor = 17;
        gridBagConstraints2.fill = 2;
        gridBagConstraints2.insets = new Insets(10, 10, 0, 10);
        if (88 != arg.getAppTypeId())
            this.restoreDestinationPanel.add(this.txtDestPath, gridBagConstraints2);
        // Selecting the source client here runs destChanged through the item listener registered
        // above. That listener adjusts the ACL, target-exists and same-path controls for that
        // client.
        if (selectedClient != null) {
            this.cmbDestClientList.setSelectedItem(selectedClient);
        }
        this.btnBrowse.setText(StringBank.BROWSE.getI18n());
        this.btnBrowse.setMnemonic('B');
        // Browse mirrors the same-path box, which is selected at this point, so it starts
        // disabled.
        if (this.cb_restoreToSamePath.isSelected()) {
            this.btnBrowse.setEnabled(false);
        } else {
            this.btnBrowse.setEnabled(true);
        }
        this.btnBrowse.addActionListener(this);
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridwidth = 1;
        gridBagConstraints2.weightx = 0.0D;
        gridBagConstraints2.anchor = 13;
        gridBagConstraints2.insets = new Insets(10, 10, 0, 10);
        if (88 != arg.getAppTypeId()) {
            this.restoreDestinationPanel.add(this.btnBrowse, gridBagConstraints2);
        }
        
        // Runs after all destination controls are added, so the disable reaches every child of the
        // destination panel.
        disableRestoreDestinationPanelForNASMapFileRestore();
                
        this.preserveSrcPathPanel.setBorder(BorderFactory.createTitledBorder(CommonStringBank.Preserve_Source_Paths
                .getI18n()));
        this.preserveSrcPathPanel.setEnabled(false);
        // anchor 10 is CENTER. The panel takes the full row (REMAINDER) and fills both ways, like
        // the destination panel.
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = 0;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.weighty = 1.0D;
        gridBagConstraints3.fill = 1;
        gridBagConstraints3.anchor = 10;
        gridBagConstraints3.insets = new Insets(10, 20, 0, 20);
        // Hidden for EZ operations and workstation remote browse, but still built and initialised,
        // so getLevel keeps returning the defaults.
        if ((!arg.isEzOperation()) && (!arg.isWorkstationRemoteBrowse()))
            showPanel.add(this.preserveSrcPathPanel, gridBagConstraints3);
        this.preserveSrcPathPanel.setLayout(new GridBagLayout());
        ButtonGroup bg = new ButtonGroup();
        // Preserve is the default, and every preserve control starts disabled because same path is
        // selected. With these defaults getLevel returns 1 from JTextField1's "1" once the field
        // can be parsed.
        this.preserveRadioButton.setSelected(true);
        this.preserveRadioButton.setText(CommonStringBank.Preserve.getI18n());
        this.preserveRadioButton.setMnemonic('P');
        this.preserveRadioButton.setEnabled(false);
        bg.add(preserveRadioButton);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.insets = new Insets(10, 8, 0, 1);
        this.preserveSrcPathPanel.add(this.preserveRadioButton, gridBagConstraints3);
        this.JTextField1.setEnabled(false);
        this.JTextField1.setText("1");
        this.levelFromEndLabel.setLabelFor(this.JTextField1);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.fill = 2;
        gridBagConstraints3.insets = new Insets(10, 1, 0, 1);
        this.preserveSrcPathPanel.add(this.JTextField1, gridBagConstraints3);
        this.levelFromEndLabel.setText(CommonStringBank.level_from_the_end_of_the_source_path.getI18n());
        this.levelFromEndLabel.setDisplayedMnemonic('L');
        this.levelFromEndLabel.setEnabled(false);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = 0;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.fill = 2;
        gridBagConstraints3.insets = new Insets(10, 1, 0, 4);
        this.preserveSrcPathPanel.add(this.levelFromEndLabel, gridBagConstraints3);
        this.removeRadioButton.setEnabled(false);
        this.removeRadioButton.setText(StringBank.REMOVE.getI18n());
        this.removeRadioButton.setMnemonic('M');
        bg.add(this.removeRadioButton);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.insets = new Insets(10, 8, 0, 1);
        this.preserveSrcPathPanel.add(this.removeRadioButton, gridBagConstraints3);
        this.levelFromBeginningField.setText("0");
        this.levelFromBeginningLabel.setLabelFor(this.levelFromBeginningField);
        this.levelFromBeginningField.setEnabled(false);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.fill = 2;
        gridBagConstraints3.insets = new Insets(10, 1, 0, 1);
        this.preserveSrcPathPanel.add(this.levelFromBeginningField, gridBagConstraints3);
        this.levelFromBeginningLabel.setText(CommonStringBank.level_from_beginning_of_the_source_path.getI18n());
        this.levelFromBeginningLabel.setDisplayedMnemonic('F');
        this.levelFromBeginningLabel.setEnabled(false);
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = 0;
        gridBagConstraints3.weightx = 1.0D;
        gridBagConstraints3.anchor = 17;
        gridBagConstraints3.fill = 2;
        gridBagConstraints3.insets = new Insets(10, 1, 0, 4);
        this.preserveSrcPathPanel.add(this.levelFromBeginningLabel, gridBagConstraints3);
        // Preserve enables the level-from-end field unless the paths hold a wildcard; then the
        // level is reset to "1" and the field stays disabled. In both cases the
        // level-from-beginning field is disabled.
        this.preserveRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (FileSystemRestoreOptionsPanel.this.preserveRadioButton.isSelected()) {
                    if (!FileSystemRestoreOptionsPanel.this.isWildCard())
                        FileSystemRestoreOptionsPanel.this.JTextField1.setEnabled(true);
                    else {
                        FileSystemRestoreOptionsPanel.this.JTextField1.setText("1");
                    }
                    FileSystemRestoreOptionsPanel.this.levelFromBeginningField.setEnabled(false);
                }
            }
        });
        // Remove disables the level-from-end field and enables the level-from-beginning one that
        // getLevel then reads.
        this.removeRadioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (FileSystemRestoreOptionsPanel.this.removeRadioButton.isSelected()) {
                    FileSystemRestoreOptionsPanel.this.JTextField1.setEnabled(false);
                    FileSystemRestoreOptionsPanel.this.levelFromBeginningField.setEnabled(true);
                }
            }
        });
        // When the source client is not in the destination list, setClient toggles the same-path
        // box off so a different destination path can be entered.
        if (selectedClient == null)
            setClient();
        // One family of app types and app type 10 relabel the box for trustees. Otherwise Unix
        // types lock it: disabled, and selected unless the app type is 63.
        if ((GUIMessage.isNetwareOrLinuxOesFileSystem(arg.getAppTypeId())) || (arg.getAppTypeId() == 10)) {
            this.aclCheckBox.setText(StringBank.RESTORE_TRUSTEES_1.getI18n());
        } else {
            if (GUIMessage.isUnixAppType(arg.getAppTypeId())) {
                this.aclCheckBox.setEnabled(false);
                if (arg.getAppTypeId() != 63)
                    this.aclCheckBox.setSelected(true);
            }
        }

        // HSM types and app type 73 start with overwrite ticked. Type 73 also starts without ACLs.
        if ((GUIMessage.isHSMFs(arg.getAppTypeId())) || (arg.getAppTypeId() == 73)) {
            this.overwriteCheckBox.setSelected(true);
        }
        if (arg.getAppTypeId() == 73) {
            this.aclCheckBox.setSelected(false);
        }
        // Image IDAs never restore ACLs from this panel: hidden and cleared.
        if (GUIMessage.isImageIDA(arg.getAppTypeId())) {
            this.aclCheckBox.setSelected(false);
            this.aclCheckBox.setVisible(false);
        }
        // App types 13 and 88 read the capabilities of the selected destination, so the combo must
        // have a selection here. ACLs are removed when unsupported, and the overwrite box becomes
        // the direct-access choice, usable and ticked only when DAR restore is supported.
        if ((13 == arg.getAppTypeId()) || (88 == arg.getAppTypeId())) {
            ClientNode dstNode = (ClientNode) this.cmbDestClientList.getSelectedItem();
            if (!dstNode.getNDMPCapabilities().isRestoreAclsSupported()) {
                showPanel.remove(this.aclCheckBox);
                this.aclCheckBox.setVisible(false);
                this.aclCheckBox.setSelected(false);
            }
            this.overwriteCheckBox.setText(StringBank.USE_DIRECT_ACCESS_RESTORE.getI18n());
            if (dstNode.getNDMPCapabilities().isDarRestoreSupported()) {
                this.overwriteCheckBox.setEnabled(true);
                this.overwriteCheckBox.setSelected(true);
            } else {
                this.overwriteCheckBox.setEnabled(false);
                this.overwriteCheckBox.setSelected(false);
            }
        }
        // Stores the chosen destination in `arg`. The target-exists option is disabled for
        // destinations that fail is80OrMoreRecentClient.
        if (this.cmbDestClientList != null) {
            ClientNode scn = (ClientNode) this.cmbDestClientList.getSelectedItem();
            arg.setM_destinationClient(scn);
            if (scn != null)
                if (!ClientsUtil.getInstance(this.getContext()).is80OrMoreRecentClient(scn.getId())) {
                    this.restoreOnlyIfTargetExists.setEnabled(false);
                }
        }
        // When restoring from a job the path-level panel is hidden. App type 1000 also hides the
        // ACL, same-path and overwrite controls.
        if (arg.isRestoringFromJob()) {
            this.preserveSrcPathPanel.setVisible(false);
            if (arg.getAppTypeId() == 1000) {
                this.aclCheckBox.setVisible(false);
                this.cb_restoreToSamePath.setVisible(false);
                this.overwriteCheckBox.setVisible(false);
            }
        }
        if((GUIMessage.isUnixAppType(arg.getAppTypeId())) && (arg.getAppTypeId() != 40))
        {
        }
        // These cases can never restore to the same path. The box is unticked and locked, and
        // restoreToSamePathAction is called directly because setSelected fires no action event.
        if ((1000 == arg.getAppTypeId())
                || (arg.isSearchAndRetrieve())
                || (106 == arg.getAppTypeId())) {
            cb_restoreToSamePath.setSelected(false);
            cb_restoreToSamePath.setEnabled(false);
            restoreToSamePathAction();
        }
        // The panel sits at the North of a BorderLayout, so its rows keep their preferred height.
        this.setLayout(new BorderLayout());
        this.add(showPanel, "North");

        // Runs last because it rewrites `arg`'s source path list that the earlier steps read.
        removeSizeValueFromImageLevelPaths();
    }

    /**
     * A NAS restore that uses a map file takes its targets from that file, so every control inside
     * the destination panel is disabled.
     */
    private void disableRestoreDestinationPanelForNASMapFileRestore() {
        if(GUIMessage.isNasAppType( arg.getAppTypeId() ) && 
                arg.getM_mapFileItem() != null)
        {
            Utilities.disableComponent( restoreDestinationPanel, true );
        }
    }

    /**
     * For app types 65, 75, 76 and 87 it rewrites each source path through
     * ServerlessBrowseVolumeName.removeSizeComponentFromPath. The second argument is true only for
     * 75 and 87. The list is copied first, then cleared and refilled, so the same Vector keeps the
     * new paths in their original order. Elements are treated as String, which holds because these
     * four types are excluded from StringPath conversion.
     */
    protected void removeSizeValueFromImageLevelPaths() {
        switch (arg.getAppTypeId()) {
            case 65:
            case 75:
            case 76:
            case 87:
                ArrayList<String> arrSrcPaths = new ArrayList<String>(arg.getSrcPaths());
                ArrayList<String> newSrcPaths = new ArrayList<String>(arrSrcPaths.size());
                for (String path : arrSrcPaths) {
                    newSrcPaths.add(ServerlessBrowseVolumeName.removeSizeComponentFromPath(path,
                            (arg.getAppTypeId() == 75 ||
                                    arg.getAppTypeId() == 87)));
                }
                arg.getSrcPaths().clear();
                arg.getSrcPaths().addAll(newSrcPaths);
        }
    }

    /**
     * doClick toggles the box and fires its action event. The handler then records the new value
     * in `arg` and runs restoreToSamePathAction on a separate thread.
     */
    protected void setClient() {
        this.cb_restoreToSamePath.doClick();
    }

    /**
     * Writes the overwrite choice into `arg` and only ever ORs bits into the option mask. The
     * target-exists value is recorded for Windows FS, FSDMA, Unix and one more file-system family.
     * The rest splits on the same test that created the toggle-panel controls in initPanel.
     */
    public void updateOverwriteOptionsWithUserInput() {
        int appTypeId = arg.getAppTypeId();

        if ((GUIMessage.isWindowsFileSystemIDA(appTypeId)) || (GUIMessage.isFSDMA(appTypeId))
                || (GUIMessage.isUnixAppType(appTypeId)) || (GUIMessage.isNetwareFileSystem(appTypeId)))
            arg.setRestoreOnlyIfTargetExists(this.restoreOnlyIfTargetExists.isSelected());
        // Types without the toggle panel use overwriteCheckBox. Ticked adds 0x800 for app types
        // 13/88 (direct access) or 0x40 for the others; unticked sets doNotOverWriteFileOndisk.
        if ((!GUIMessage.isWindowsFileSystemIDA(arg.getAppTypeId())) && (!GUIMessage.isUnixFileSystem(arg.getAppTypeId())) && (!GUIMessage.isFSDMA(arg.getAppTypeId())))
        {
            if (this.overwriteCheckBox.isSelected()) {
                if ((arg.getAppTypeId() == 13) || (arg.getAppTypeId() == 88))
                    arg.setOption(arg.getOption()
                            | 0x800L);
                else
                    arg.setOption(arg.getOption()
                            | 0x40L);
            }
            else
                arg.setDoNotOverWriteFileOndisk(true);
        }
        else
        {
            // Toggle-panel types: overwrite-if-newer clears doNotOverWriteFileOndisk without
            // setting a bit, unconditional adds 0x40, and an unticked toggle sets
            // doNotOverWriteFileOndisk. If neither radio reads selected (both disabled), nothing
            // is written.
            if (this.ckOverwrite.isSelected())
            {
                if (this.overwriteifMediaNewerRb.isSelected())
                {
                    arg.setDoNotOverWriteFileOndisk(false);
                }
                else if (this.overwriteUnconditional.isSelected()) {
                    arg.setOption(arg.getOption()
                            | 0x40L);
                }
            }
            else
            {
                arg.setDoNotOverWriteFileOndisk(true);
            }
        }
    }

    /**
     * Folds all remaining UI state into `arg` just before a submit. Paths are converted to
     * StringPath first so isWildCard can inspect them. They are then turned back into strings at
     * the end, so the method leaves srcPaths as plain strings unless the restore comes from a job.
     */
    public void updateRestoreOptionsWithUserInput() {
        convertToStringPath();
        updateOverwriteOptionsWithUserInput();

        // Windows file-system types add 0x1000 for data and ACLs or 0x400000000000 for ACLs only;
        // data only adds no bit. Other types add 0x1000 when the ACL box is ticked.
        if (GUIMessage.isWindowsFileSystemIDA(arg.getAppTypeId())) {
            if (this.dataAclsRadio.isSelected())
                arg.setOption(arg.getOption()
                        | 0x1000L);
            else if (this.onlyAclsRadio.isSelected()) {
                arg.setOption(arg.getOption()
                        | 0x400000000000L);
            }
        } else if (this.aclCheckBox.isSelected())
            arg.setOption(arg.getOption()
                    | 0x1000L);
        if (this.cb_restoreToSamePath.isSelected()) {
            arg.setOption(arg.getOption()
                    | 0x200L);
        }
        // Preserve adds 0x80 and Remove adds 0x100. The level itself travels separately through
        // getLevel.
        if (this.preserveRadioButton.isSelected()) {
            arg.setOption(arg.getOption()
                    | 0x80L);
        } else if (this.removeRadioButton.isSelected()) {
            arg.setOption(arg.getOption()
                    | 0x100L);
        }
        if (isWildCard()) {
            arg.setOption(arg.getOption()
                    | 2L);
        }
        // Example: with no system state in the backup, recreateMPCheck is null and bit 134217728
        // is added. Only an existing, unticked check box leaves it out.
        if (GUIMessage.isW2KFileSystemAppType(arg.getAppTypeId())) {
            arg.setOption(arg.getOption()
                    | (this.recreateMPCheck != null
                    && !this.recreateMPCheck.isSelected() ? 0 : 134217728)
            );
        }
        // The SYSVOL choice is carried as the id of the selected item: 2097152, 4194304 or
        // 8388608.
        if (this.sysVolOptions != null) {
            arg.setOption(arg.getOption()
                    | ((IdNameItem) ((DefaultComboBoxModel) this.sysVolOptions.getModel())
                    .getSelectedItem()).getId());
        }
        if (arg.isRestoringFromJob()) {
            arg.setOption(arg.getOption()
                    | 0x2000000000L);
        } else {
            // paths go back to plain strings, with the find time kept as a ":time:" prefix
            if (arg.getSrcPaths() != null) {
                int imax = arg.getSrcPaths().size();
                // Rotates the list: each pass removes the head and appends its string form, so
                // after size passes the order is kept. Example: [a, b] becomes [b, a'] and then
                // [a', b']. convertToStringPath parses the ":time:" prefix back.
                for (int i = 0; i < imax; i++) {
                    Object obj = arg.getSrcPaths().remove(0);
                    if ((obj instanceof StringPath)) {
                        String path = ((StringPath) obj).getPath();
                        if (((StringPath) obj).getFindTime() != null) {
                            path = ":" + ((StringPath) obj).getFindTime() + ":" + path;
                        }
                        arg.getSrcPaths().addElement(path);
                    } else {
                        arg.getSrcPaths().addElement(obj.toString());
                    }
                }
            }
            if (arg.getFilterPaths() != null) {
                int jux = arg.getFilterPaths().size();
                // Same rotation for filter paths, which drop any find time.
                for (int j = 0; j < jux; j++) {
                    Object obj = arg.getFilterPaths().remove(0);
                    if ((obj instanceof StringPath)) {
                        String path = ((StringPath) obj).getPath();
                        arg.getFilterPaths().addElement(path);
                    } else {
                        arg.getFilterPaths().addElement(obj.toString());
                    }
                }
            }
        }
    }

    /**
     * Releases the panel by nulling, through reflection, the non-primitive fields declared by the
     * runtime class. Any exception ends the loop and is ignored, and the superclass cleanup runs
     * in every case. Afterwards the component fields are null, so no other method of the panel can
     * be used.
     */
    public void collectGarbage() {
        System.out.println("Disposing .............................."
                + getClass());
        try {
            // release every non-primitive field of this panel
            Field[] fields = getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getType().isPrimitive())
                    continue;
                fields[i].set(this, null);
            }
        } catch (Exception e) {
        }
        super.collectGarbage();
    }

    /**
     * Runs the checks in order and stops at the first failure, after showing an error or moving
     * focus: destination chosen, destination path parseable, no UNC path for NAS, then the System
     * State rules. Passing the System State checks appends two entries to `arg`'s source paths,
     * even if a later check then fails.
     */
    public boolean isUserInputValid() {
        ClientNode cn;
        if (this.cmbDestClientList.getSelectedIndex() == -1) {
            Utilities
                    .showErrorMessage(
                            this,
                            CommonStringBank.Please_select_a_destination_computer6
                                    .getI18n());
            return false;
        }
        // The path is parsed with the destination client's restore app type. When that differs
        // from the source type, the text is copied into a fresh field of the destination type
        // first. A null path or any exception only returns focus to the field, with no message.
        if (!this.cb_restoreToSamePath.isSelected()) {
            StringPath sp = null;
            try {
                cn = (ClientNode) this.cmbDestClientList.getSelectedItem();
                if (cn.getRestoreAppTypeId() == arg.getAppTypeId())
                    sp = this.txtDestPath.getPath();
                else {
                    FSTextField fst = FSTextField.getTextField(cn
                            .getRestoreAppTypeId());
                    fst.setText(this.txtDestPath.getText());
                    sp = fst.getPath();
                }
                if (sp == null) {
                    this.txtDestPath.requestFocus();
                    return false;
                }
            } catch (Exception e) {
                this.txtDestPath.requestFocus();
                return false;
            }

            // NAS app types reject a UNC destination path.
            if (sp instanceof UncStringPath && GUIMessage.isNasAppType(arg.getAppTypeId()))
            {
                Utilities.showErrorMessage(CommonStringBank.dialog_RestoreOptionDialog_key25.getI18n());
                return false;
            }
        }

        boolean isComp = false;
        Vector srcPaths = this.arg.getSrcPaths();
        String srcPath;

        boolean isSystemStateRestored = this.arg.isSystemStateBackedup();
        // Any path containing "[System State]" marks a System State restore. A component path
        // stops the scan: it must contain "Components" after position 0, not end with it, and not
        // be the Registry path. Example: "\[System State]\Components\Active Directory" sets
        // isComp, while "\[System State]\Components" does not.
        for (Iterator srcPathIterator = srcPaths.iterator(); srcPathIterator.hasNext(); ) {
            Object selected = srcPathIterator.next();
            srcPath = selected.toString();
            if (srcPath.indexOf("[System State]") >= 0) {
                isSystemStateRestored = true;
                if ((srcPath.indexOf("Components") > 0)
                        && (!srcPath.endsWith("Components"))
                        && (!srcPath.equals("\\[System State]\\Components\\Registry"))) {
                    isComp = true;
                    break;
                }
            }

        }

        // Individual System State components cannot go back to the same path.
        if ((isComp) && (this.cb_restoreToSamePath.isSelected())) {
            Utilities.showErrorMessage(this, CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key6.getI18n());
            return false;
        }
        if (isSystemStateRestored) {
            // Shows the confirmation once, for the first source path that is a prefix of the
            // Active Directory components string, such as "[System State]". A return value of 2
            // from showOKCancelMessage ends validation with false.
            for (Iterator srcPathIterator = srcPaths.iterator(); srcPathIterator
                    .hasNext(); ) {
                Object selected = srcPathIterator.next();
                String sourcePath = selected.toString();
                if (!"[System State]\\Components\\Active Directory"
                        .startsWith(sourcePath)) {
                    continue;
                }
                if (Utilities.showOKCancelMessage(
                        CommonStringBank.dialog_TTFullSystemRestoreDialog_key18
                                .getI18n(), StringBank.NOTE.getI18n(), 1) == 2)

                    return false;
                break;
            }

        }

        // Registry and BCD entries are added to the shared path Vector on each successful pass
        // through here, so validating twice adds them twice.
        if (isSystemStateRestored) {
            srcPaths.add("\\[System State]\\Components\\Registry");
            srcPaths.add("\\[System State BCD]");
        }
        // For a same-path System State restore the destination must not also be the server, and
        // must appear as a second id in the list from GetRestoreClients. Outside EZ mode the user
        // must also confirm with OK in the Message dialog, which can open a service pack
        // comparison.
        if ((isSystemStateRestored) && (this.cb_restoreToSamePath.isSelected())) {
            List nodes = GetRestoreClients.instance(getContext())
                    .getRestoreClients(arg.getSrcClientID(), arg.getAppTypeId(),
                            "", 2);

            boolean found = false;
            boolean isClientAlsoCommServer = ((ClientNode) this.cmbDestClientList
                    .getSelectedItem()).getIsClientAlsoCommServer();
            if (isClientAlsoCommServer) {
                Utilities
                        .showErrorMessage(
                                this,
                                CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key17
                                        .getI18n());
                return false;
            }
            found = false;
            for (Iterator restoreClientIterator = nodes.iterator(); restoreClientIterator
                    .hasNext(); ) {
                IdIdNameItem ii = (IdIdNameItem) restoreClientIterator.next();
                if (ii.getSecondId() == ((ClientNode) this.cmbDestClientList
                        .getSelectedItem()).getId()) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                Utilities
                        .showErrorMessage(
                                this,
                                CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key7
                                        .getI18n());
                return false;
            }
            if (!arg.isEzOperation()) {
                Message msg = new Message();
                msg.pack();
                msg.setVisible(true);
                if (msg.getLastAction() != PropertyDialogEx.OK) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    /**
     * Wraps a text area in a panel with a gradient title bar and print and save buttons. With
     * includeHotfix the destination OS and service pack are fetched once from the server, and a
     * check box switches the text between the short form and the one with getSPDetailInfo
     * appended.
     */
    private JPanel createScrollPane(String title, final SimplePrintableJTextArea area,
                                    final boolean includeHotfix) throws RemoteException {
        JScrollPane scrollPane = new JScrollPane(area);
        GradientPanel titlePanel = new GradientPanel(new BorderLayout());

        JToolBar tb = new JToolBar();
        tb.setFloatable(false);
        final ClientOSandSPinfoResp destSP = includeHotfix ? getDestSPInfo() : null;
        Action printAction;
        if (includeHotfix) {
            area.setText(destSP.getOSname() + destSP.getSPinfo());
            JCheckBox ckHotfix = new JCheckBox(CommonStringBank.Include_Hotfix.getI18n());
            ckHotfix.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    area.setText(ckHotfix.isSelected() ? destSP.getOSname() + destSP.getSPinfo() + destSP.getSPDetailInfo() : destSP.getOSname()
                            + destSP.getSPinfo());
                }
            });
            ckHotfix.setOpaque(false);
            tb.add(ckHotfix);
        }

        printAction = createToolBarAction(StringBank.PRINT.getI18n(), null, new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                area.submitPrintJob();
            }
        });
        printAction.putValue("SmallIcon", ImageManager.getInstance().getIcon("printIcon24"));
        tb.add(new GradientButton(printAction));

        Action saveAction = new SaveAction(area);
        tb.add(new GradientButton(saveAction));
        saveAction.putValue("SmallIcon", ImageManager.getInstance().getIcon("saveIcon"));

        tb.setOpaque(false);
        titlePanel.add(new JSLabel(title));
        titlePanel.add(tb, BorderLayout.EAST);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scrollPane);
        panel.add(titlePanel, BorderLayout.NORTH);

        return panel;
    }

    /**
     * Creates a CTEAction from the name and listener. The caller adds the icon afterwards through
     * putValue("SmallIcon", ...).
     */
    private Action createToolBarAction(String name, String icon, ActionListener listener) {
        return new CTEAction(name, listener);
    }

    /**
     * Sends a ClientOSandSPinfoReq for the selected destination client and casts the server's
     * reply. A RemoteException reaches showSPComparision.
     */
    private ClientOSandSPinfoResp getDestSPInfo() throws RemoteException {
        ClientOSandSPinfoReq req = new ClientOSandSPinfoReq();
        req.setClientId(getDstClientId());
        return (ClientOSandSPinfoResp) XMLServerObject.getInstance(this.getContext()).requestServer(req);
    }

    /**
     * Shows source and destination service pack text side by side, with the divider at 300 pixels
     * in a 600 by 400 dialog. The source text comes from GetServicePackInfo using the backup's
     * identifiers, and the destination text from getDestSPInfo. Cursor 3 is WAIT_CURSOR. The
     * default cursor is restored after the dialog or after a RemoteException error message.
     */
    protected void showSPComparision() {
        setCursor(Cursor.getPredefinedCursor(3));
        String servicePackText = new SystemDatabaseRestorePanel.GetServicePackInfo(this
                .getContext(), arg.getSrcClientID(), arg.getAppTypeId(), arg
                .getInstanceId(), arg.getFromTime(), arg.getRefTime(), arg
                .getBackupSetId(), arg.getCommcellId()).getServicePackInfo().getName();
        try {
            JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                    createScrollPane(StringBank.SOURCE_1.getI18n(),
                            new SimplePrintableJTextArea(servicePackText), false),
                    createScrollPane(StringBank.DESTINATION_1.getI18n(),
                            new SimplePrintableJTextArea(), true)
            );

            splitPane.setDividerLocation(300);
            PropertyDialogEx.showMessageDialog(
                    this,
                    splitPane,
                    CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key12
                            .getI18n(), 600, 400);
        } catch (RemoteException ef) {
            Utilities.showErrorMessage(ef.getMessage());
        }
        setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Decided by the first source path alone, because the loop returns on its first pass. A CXJob
     * there enables streams unless the app type is 1000. An empty or null list gives false.
     */
    private boolean isMultipleStreamSupported() {
        if (arg.getSrcPaths() == null)
            return false;
        for (Iterator srcPathIterator = arg.getSrcPaths().iterator(); srcPathIterator
                .hasNext(); ) {
            Object path = srcPathIterator.next();
            if ((path instanceof CXJob)) {
                if (arg.getAppTypeId() == 1000)
                    return false;
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Builds the destination list from ClientsNode with a flag word: 1 when restoring from a job,
     * plus 4 for search-and-retrieve. Example: both give 5. App type 58 asks per instance; 13, 88
     * and 10 ask relative to the source client; all others by app type only.
     */
    SComboBox newSComboBox() {
        Integer flg = Integer.valueOf(0);
        if (arg.isRestoringFromJob())
            flg = Integer.valueOf(1);
        if (arg.isSearchAndRetrieve())
            flg = Integer.valueOf(flg.intValue() | 4);
        if (arg.getAppTypeId() == 58)
            return new SComboBox(ClientsNode.instance(this.getContext())
                    .getRestoreClients(
                            arg.getSrcClientID(),
                            arg.getAppTypeId(),
                            new telnerex.net.IdNameItem(arg
                                    .getInstanceId(), ""), flg));

        if ((arg.getAppTypeId() == 13)
                || (arg.getAppTypeId() == 88)
                || (arg.getAppTypeId() == 10))
            return new SComboBox(ClientsNode.instance(this.getContext())
                    .getRestoreClients(arg.getAppTypeId(),
                            arg.getSrcClientID(), flg));

        return new SComboBox(ClientsNode.instance(this.getContext())
                .getRestoreClients(arg.getAppTypeId(), flg));
    }

    /**
     * Runs on each newly selected destination. It records the client in `arg`, enables
     * target-exists only for destinations passing is80OrMoreRecentClient, sets the Unix ACL
     * default, and rechecks same-path compatibility. It then applies the rules for app type 91 and
     * for NAS types.
     */
    protected void destChanged() {
        ClientNode scn = (ClientNode) this.cmbDestClientList.getSelectedItem();
        arg.setM_destinationClient(scn);
        if (!ClientsUtil.getInstance(this.getContext()).is80OrMoreRecentClient(
                scn.getId())) {
            this.restoreOnlyIfTargetExists.setEnabled(false);
        } else {
            this.restoreOnlyIfTargetExists.setEnabled(true);
        }

        // For Unix app types, ACLs are turned off when the destination restore type is 29 or 63,
        // and on for any other destination.
        if (GUIMessage.isUnixAppType(arg.getAppTypeId())) {
            if ((((ClientNode) this.cmbDestClientList.getSelectedItem())
                    .getRestoreAppTypeId() == 29)
                    || (((ClientNode) this.cmbDestClientList.getSelectedItem())
                    .getRestoreAppTypeId() == 63))
                this.aclCheckBox.setSelected(false);
            else {
                this.aclCheckBox.setSelected(true);
            }
        }
        handleFileSystemCompatibleIssue();

        // App type 91 always opens the destination path fields. Same path becomes usable again
        // only when the destination is the source client; it is left unticked.
        if(91 == arg.getAppTypeId()) {
            this.cb_restoreToSamePath.setSelected(false);
            this.cb_restoreToSamePath.setEnabled(false);
            this.destinationPath.setEnabled(true);
            this.txtDestPath.setEnabled(true);
            this.btnBrowse.setEnabled(true);
            if(arg.getSrcClientID() == scn.getId())
                this.cb_restoreToSamePath.setEnabled(true);
        }

        // For NAS types the first pick of a destination whose restore type is not 13 or 88 locks
        // same path off, overwrite on and ACLs off, and opens the path fields. setSelected fires
        // no action event, so restoreToSamePathAction is called when same path had been ticked.
        // Choosing a 13/88 destination again undoes this once and sets browse from the NDMP
        // capabilities.
        if(GUIMessage.isNasAppType(arg.getAppTypeId()))
        {
            ClientNode dstNode = (ClientNode) this.cmbDestClientList.getSelectedItem();
            if (dstNode != null && dstNode.getRestoreAppTypeId() != 13
                        && dstNode.getRestoreAppTypeId() != 88)
            {
                if (!m_bRestoreToWindows)
                {
                    boolean bRestoreToSamePath = cb_restoreToSamePath.isSelected();
                    m_bRestoreToWindows = true;
                    cb_restoreToSamePath.setSelected(false);
                    cb_restoreToSamePath.setEnabled(false);

                    overwriteCheckBox.setSelected(true);
                    overwriteCheckBox.setEnabled(false);

                    aclCheckBox.setSelected(false);
                    aclCheckBox.setEnabled(false);

                    this.destinationPath.setEnabled(true);
                    this.txtDestPath.setEnabled(true);
                    this.btnBrowse.setEnabled(true);

                    if (bRestoreToSamePath)
                    {
                        restoreToSamePathAction();
                    }
                }
            }
            else
            {
                if (m_bRestoreToWindows)
                {
                    boolean bRestoreToSamePath = cb_restoreToSamePath.isSelected();
                    m_bRestoreToWindows = false;
                    this.destinationPath.setEnabled(!bRestoreToSamePath);
                    this.txtDestPath.setEnabled(!bRestoreToSamePath);
                    cb_restoreToSamePath.setEnabled(true);
                    overwriteCheckBox.setEnabled(true);
                    if(aclCheckBox.isVisible())
                    {
                        aclCheckBox.setEnabled(true);
                        aclCheckBox.setSelected(true);
                    }
                    
                    btnBrowse.setEnabled(dstNode.getNDMPCapabilities().isClientBrowseSupported());
                }
            }
        }
    }

    /**
     * Each event starts a new thread, so this returns at once, and the work in
     * actionPerformedInNewThread runs after it on that thread.
     */
    public void actionPerformed(final ActionEvent ae) {
        new Thread() {
            public void run() {
                FileSystemRestoreOptionsPanel.this.actionPerformedInNewThread(ae);
            }
        }.start();
    }

    public void actionPerformedInNewThread(ActionEvent ae) {
        // The same-path value is written to `arg` before the dependent controls are updated.
        if (ae.getSource() == this.cb_restoreToSamePath) {
            arg.setRestoreToSamePath(this.cb_restoreToSamePath.isSelected());
            restoreToSamePathAction();
        } else if (ae.getSource() == this.btnBrowse) {
            browseAction();
        }
    }

    /**
     * Set to DESTINATION_FOLDER at the start of each browse; read when ClientBrowseDialog calls
     * setSrcPath.
     */
    int m_browsingFor = 0;

    /**
     * Opens a folder browser on the selected destination client, with this panel as the receiver
     * of the chosen path. Workstation-agent destinations are browsed as app type 19 when isUnixOS
     * is true, otherwise as 1. Write mode is enabled when isFolderCreationSupported allows it for
     * the source app type.
     */
    public void browseAction() {
        boolean oneTimeDownloadRequired = true;
        this.m_browsingFor = 0;
        if (this.cmbDestClientList.getSelectedIndex() == -1) {
            Utilities
                    .showErrorMessage(
                            this,
                            CommonStringBank.Please_select_a_destination_computer6
                                    .getI18n());
            return;
        }

        int appType;
        ClientNode scn = (ClientNode) this.cmbDestClientList.getSelectedItem();
        appType = scn.getRestoreAppTypeId();
        if (GUIMessage.isWorkstationAgent(appType))
            if (scn.isUnixOS())
                appType = 19;
            else {
                appType = 1;
            }
        Object[] logObjAry =
                new Object[]{"Browse Id="
                        + appType};
        Logger.instance().println(logObjAry)
        ;

        String viewTitle = MessageFormat.format(
                CommonStringBank.Browsing_for_destination_folder_on_10012
                        .getI18n(), scn.toString());

        ClientBrowseDialog spb = new ClientBrowseDialog(false, this, scn,
                DESTINATION_FOLDER, 1025,
                0, 0, viewTitle, oneTimeDownloadRequired, appType, false,
                (JDialog) SwingUtilities.getWindowAncestor(this)
        );

        if (isFolderCreationSupported(arg.getAppTypeId())) {
            spb.enableWriteMode();
        }
        spb.setVisible(true);
    }

    /**
     * Returns false for the nine listed app types and true for every other, including unknown ids.
     */
    protected boolean isFolderCreationSupported(int appTypeId) {
        boolean isSupported;
        switch (appTypeId) {
            case 13:
            case 78:
            case 88:
            case 89:
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                isSupported = false;
                break;
            default:
                isSupported = true;
        }
        return isSupported;
    }

    /**
     * Applies the same-path state to the dependent controls. When it is ticked, every
     * destination-path and preserve-path control is disabled. When it is not, browse is enabled,
     * except that for app types 13/88 with a null or type-13 destination it follows the NDMP
     * browse capability. The level fields are then enabled as the Preserve/Remove listeners would.
     */
    protected void restoreToSamePathAction() {
        boolean bRestoreToSamePath = this.cb_restoreToSamePath.isSelected();
        this.destinationPath.setEnabled(!bRestoreToSamePath);
        this.txtDestPath.setEnabled(!bRestoreToSamePath);
        this.btnBrowse.setEnabled(!bRestoreToSamePath);
        if (bRestoreToSamePath) {
            this.preserveSrcPathPanel.setEnabled(false);
            this.preserveRadioButton.setEnabled(false);
            this.removeRadioButton.setEnabled(false);
            this.levelFromEndLabel.setEnabled(false);
            this.levelFromBeginningLabel.setEnabled(false);
            this.JTextField1.setEnabled(false);
            this.levelFromBeginningField.setEnabled(false);
            this.btnBrowse.setEnabled(false);
        } else {
            if ((arg.getAppTypeId() == 13)
                    || (arg.getAppTypeId() == 88)) {
                ClientNode dstNode = (ClientNode) this.cmbDestClientList
                        .getSelectedItem();
                if ((dstNode == null)
                        || (dstNode.getRestoreAppTypeId() == 13))
                    this.btnBrowse.setEnabled(dstNode
                            .getNDMPCapabilities()
                            .isClientBrowseSupported());
            } else {
                this.btnBrowse.setEnabled(true);
            }
            this.preserveSrcPathPanel.setEnabled(true);
            this.preserveRadioButton.setEnabled(true);
            this.removeRadioButton.setEnabled(true);
            this.levelFromEndLabel.setEnabled(true);
            this.levelFromBeginningLabel.setEnabled(true);
            if (this.preserveRadioButton.isSelected()) {
                if (!isWildCard())
                    this.JTextField1.setEnabled(true);
                else {
                    this.JTextField1.setText("1");
                }
            } else {
                this.levelFromBeginningField.setEnabled(true);
            }
        }
    }

    /**
     * True only when a source path reports a wildcard. App types 13/88, auto-detection switched
     * off, or a restore from a job all give false. Each element must already be a StringPath,
     * which convertToStringPath provides.
     */
    protected boolean isWildCard() {
        switch (arg.getAppTypeId()) {
            case 13:
            case 88:
                return false;
        }
        if (!arg.isAutoDetectWildCard())
            return false;
        if (arg.isRestoringFromJob()) {
            return false;
        }
        for (int i = 0; i < arg.getSrcPaths().size(); i++) {
            if (((StringPath) arg.getSrcPaths().elementAt(i)).isWildCard()) {
                return true;
            }
        }
        return false;
    }

    /**
     * BrowseString callback from ClientBrowseDialog. For one family of app types, character code
     * 19 in the path is replaced with '/' before the path is placed in the destination field.
     */
    public void setSrcPath(Object srcPath) {
        if ((GUIMessage.isSharePointV2DocOrDataMigratorIda(this.arg
                .getAppTypeId()))
                && (srcPath != null)) {
            srcPath = srcPath.toString().replace((char) 19, '/');
        }
        switch (this.m_browsingFor) {
            case DESTINATION_FOLDER:
                this.txtDestPath.setText(srcPath.toString());
                break;
            case MAP_FILE:
                break;
        }
    }

    /**
     * Reads the restore app type of the selected destination. doClick is used instead of
     * setSelected so the action handler also updates `arg` and the dependent controls. Example: a
     * Unix source and a non-Unix destination leave the box unticked and disabled.
     */
    private void handleFileSystemCompatibleIssue() {
        int appType;
        appType = ((ClientNode) this.cmbDestClientList.getSelectedItem())
                .getRestoreAppTypeId();
        // same-path restore is not possible between Unix and non-Unix clients
        if (((GUIMessage.isUnixAppType(arg.getAppTypeId())) && (!GUIMessage
                .isUnixAppType(appType)))
                || ((GUIMessage.isUnixAppType(appType)) && (!GUIMessage
                .isUnixAppType(arg.getAppTypeId())))) {
            if (this.cb_restoreToSamePath.isSelected()) {
                this.cb_restoreToSamePath.doClick();
            }
            this.cb_restoreToSamePath.setEnabled(false);
        } else {
            this.cb_restoreToSamePath.setEnabled(true);
        }
    }

    /**
     * Returns "" when restoring to the same path. Otherwise the typed text is reparsed with the
     * destination's restore app type when it differs from the source type. isUserInputValid must
     * have accepted the path, because a null parse result is not handled here.
     */
    public String getDstPath() {
        if (!this.cb_restoreToSamePath.isSelected()) {

            int appType = ((ClientNode) this.cmbDestClientList
                    .getSelectedItem()).getRestoreAppTypeId();
            if (appType == arg.getAppTypeId()) {
                return this.txtDestPath.getPath().getPath();
            }
            FSTextField fst = FSTextField.getTextField(appType);
            fst.setText(this.txtDestPath.getText());
            return fst.getPath().getPath();
        }
        return "";
    }

    /**
     * Neither radio button selected gives 0.
     */
    public int getLevel() {
        int level = 0;

        // Preserve uses the level-from-end field, falling back to 1 for wildcard paths or
        // unparsable text; Remove parses the level-from-beginning field, reading empty text as 0.
        if (this.preserveRadioButton.isSelected()) {
            try {
                if (!isWildCard())
                    level = Integer.parseInt(this.JTextField1.getText());
                else {
                    level = 1;
                }
            } catch (Exception ef) {
                level = 1;
            }
        } else if (this.removeRadioButton.isSelected()) {
            String text = this.levelFromBeginningField.getText().trim();
            level = text.equals("") ? 0 : Integer.parseInt(text);
        }
        return level;
    }

    /**
     * The field is parsed even when the maximum-streams button is selected; that choice then
     * overrides the result with -1. An empty field gives 0.
     */
    public int getRestoreStreamCount() {
        int streamCount = this.numberOfStreamTF.getText().trim().equals("") ? 0 : Integer.parseInt(this.numberOfStreamTF
                .getText().trim());

        if (this.restoreStreamsRB[0].isSelected()) {
            streamCount = -1;
        }
        return streamCount;
    }

    /**
     * Returns -1 only when the combo is null, for example after collectGarbage. Otherwise the
     * selected ClientNode must be present.
     */
    public int getDstClientId() {
        if (this.cmbDestClientList != null) {
            ClientNode scn = (ClientNode) this.cmbDestClientList
                    .getSelectedItem();

            return scn.getId();
        }
        return -1;
    }

    /**
     * Submits straight away through performAction; the dialog argument is not used.
     */
    public boolean submitRunImmediatelyJob(JDialog dlg) {
        return performAction();
    }

    /**
     * The task and its option bits are built on the calling thread. The schedule dialog opens on
     * the shared thread pool, and the method returns true without waiting for it.
     */
    public boolean submitScheduleJob(final JDialog sourceDialog) {
        final RestoreTaskItem item = createRestoreTask();
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                new ScheduleDetailDialog(item, sourceDialog).setVisible(true);
            }
        });
        return true;
    }

    /**
     * Builds the task in the same way, then lets ScheduleDetailDialog save it as a script on the
     * shared thread pool.
     */
    public boolean submitSaveAsScriptJob(final JDialog sourceDialog) {
        final RestoreTaskItem item = createRestoreTask();
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                new ScheduleDetailDialog(item, sourceDialog).saveAsScript();
            }
        });
        return true;
    }

    /**
     * Builds a schedulable task from `arg` and the current controls.
     * updateRestoreOptionsWithUserInput should have run first, since only the option mask is
     * copied here. The extended option keys match those performAction sends for an immediate
     * restore.
     */
    public RestoreTaskItem createRestoreTask() {
        // OR then XOR forces bit 0x1000000000 off when post-processing should not run on failure.
        // Example: set or not set beforehand, both steps leave it 0.
        if (arg.isRunPostWhenFail()) {
            arg.setOption(arg.getOption() | 0x1000000000L);
        } else {
            arg.setOption(arg.getOption() | 0x1000000000L);
            arg.setOption(arg.getOption() ^ 0x1000000000L);
        }

        // Any non-empty word, phrase or exception criterion adds bits 2 and 4 (value 6). The three
        // getters must return non-null strings.
        if ((arg.getWordCriteria().length() > 0)
                || (arg.getPhraseCriteria().length() > 0)
                || (arg.getExceptionCriteria().length() > 0))
            arg.setOption(arg.getOption() | 6L);

        // CvEntity produces the id/name items for client, backup set, app type and instance. The
        // destination's item comes from the ClientsNode child with getDstClientId.
        CvEntity entity = new CvEntity(getContext(), arg.getSrcClientID(), arg.getAppTypeId(), arg.getInstanceId(), arg.getBackupSetId(), 0).generateNodeNames();
        RestoreTaskItem item = new RestoreTaskItem(arg.getOption(), entity.getClientIdNameItem(),
                entity.getBackupSetIdNameItem(), ClientsNode.instance(this.getContext()).getChildOfId(getDstClientId()).getIdNameItem(),
                arg.getRefTime(), arg.getFromTime(), entity.getAppTypeIdNameItem(), entity.getInstanceIdNameItem(), getLevel(),
                getDstPath(), arg.getSrcPaths(), arg.getFilterPaths(), arg.getNTUserId(), arg.getNTUserPassword(), arg.getCopyID()
        );
        // a System State filter is replaced by the BCD and System State entries
        if ((item.getFilterPaths() != null)
                && (item.getFilterPaths().contains("[System State]\\"))) {
            item.getFilterPaths().remove("[System State]\\");

            item.getFilterPaths().add("\\/[System State BCD]");
            item.getFilterPaths().add("\\/[System State]");
        }

        item.setPreItem(arg.getPreItem());

        item.appTypeId = arg.getAppTypeId();

        item.setJobRetryOptions(arg.getJobRetryOptions());

        item.setRestoreStreamCount(getRestoreStreamCount());

        item.setPostItem(arg.getPostItem());
        item.setPrePostUser(arg.getM_prepostUser());
        item.setPrePostPassword(arg.getM_prepostPassword());
        item.setRenameFileObject(arg.getRenameFileObject());
        item.setUseDefaultPriority(arg.isM_useDefaultPriority());
        item.setNewPriority(arg.getM_newPriority());
        item.setUseExactIndex(arg.useExactIndex());
        item.setMediaAgentId(arg.getMediaAgent());
        item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        item.setDeviceNodeFlag(arg.isDataInDeviceNode());
        item.setDrivePool(arg.getDrivePoolID());
        item.setLibrary(arg.getLibraryID());
        item.setAlertId(arg.getAlertId());
        item.setEncryptionPass(arg.getEncryptionPass());

        // A map file item whose text is empty is turned into null, both in `arg` and in the task.
        if ((arg.getM_mapFileItem() == null)
                || (arg.getM_mapFileItem().toString().equals(""))) {
            arg.setM_mapFileItem(null);
            item.setMapFile(arg.getM_mapFileItem());
        } else {
            item.setMapFile(arg.getM_mapFileItem());
        }

        item.setTimeRangeItem(arg.getTimeRangeItem());

        item.setWordCriteria(arg.getWordCriteria());
        item.setPhraseCriteria(arg.getPhraseCriteria());
        item.setExceptionCriteria(arg.getExceptionCriteria());
        item.setSummaryDescription(arg.getSummaryDescription());
        item.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        item.setIndexFreeRestoreOptions(arg.getTimeBasedIndexFreeRestoreOption());
        item.setJobRetryOptions(arg.getJobRetryOptions());
        // Extended option 45 is copied only when a restore options item exists.
        if (arg.getRestoreOptionsItem() != null) {
            item.setExtendedOption(
                    45,
                    arg.getRestoreOptionsItem().multiApptypeRestore);
        }

        item.setExtendedOption(
                27,
                arg.isSkipAndContinue());
        item.setErNasOptions(arg.getErNasOptions().getOptions());
        item.setExtendedOption(
                5,
                this.recoverOnlyIfStubExist.isSelected()
        );
        item.setExtendedOption(
                39,
                arg.isDoNotOverWriteFileOndisk());

        item.setExtendedOption(
                40,
                arg.isSystemStateBackedup());

        item.setExtendedOption(
                38,
                arg.isSearchAndRetrieve());

        item.setExtendedOption(
                49,
                arg.isRestoreOnlyIfTargetExists());

        item.setExtendedOption(
                50,
                arg.isSkipMountpointRestore());

        item.setDescription(arg.getDescription());

        item.setExtendedOption(
                65,
                arg.useAppleEncoding());


        item.setExtendedOption(
                76,
                arg.isEnforceLabelCheckingOnTrustedSolaris());

        item.setExtendedOption(
                64,
                arg.isRevert());

        // Any remote browse setting turns on extended option 62; file replication or workstation
        // agent types add 74.
        if (arg.getRemoteBrowse() != null) {
            item.setExtendedOption(
                    62,
                    true);
        }


        if (GUIMessage.isFileReplicationOrWorkstationAgent(arg.getAppTypeId()))
            item.setExtendedOption(
                    74,
                    true);


        // Only app types that support snap backups carry the proxy host.
        if (GUIMessage.isSnapBackupSupported(arg.getAppTypeId()))
        {
            item.setSnapProxyHost(arg.getSnapProxyHost());
        }

        return item;
    }

    /**
     * Replaces each source and filter path in `arg` with a StringPath for the source app type,
     * rotating through the list in the same way as updateRestoreOptionsWithUserInput. Nothing is
     * done when restoring from a job or for the app types excluded by
     * isConversionToStringPathRequired.
     */
    protected void convertToStringPath() {
        if (arg.isRestoringFromJob()) {
            return;
        }

        if (!isConversionToStringPathRequired()) {
            return;
        }

        for (int i = 0; (arg.getSrcPaths() != null)
                && (i < arg.getSrcPaths().size()); i++) {
            Object obj = arg.getSrcPaths().remove(0);

            String path = obj.toString();
            // a leading ":time:" carries the find time of the path
            if (path.startsWith(":")) {
                int pos1 = path.indexOf(":");
                int pos2 = path.indexOf(":", pos1 + 1);

                String findTime = path.substring(pos1 + 1, pos2);
                path = path.substring(pos2 + 1);
                StringPath sp = StringPath.getStringPath(arg.getAppTypeId(),
                        path, false);
                sp.setFindTime(findTime);
                arg.getSrcPaths().addElement(sp);
            } else if ((obj instanceof StringPath)) {
                arg.getSrcPaths().addElement(obj);
            } else {
                StringPath sp = StringPath.getStringPath(arg.getAppTypeId(),
                        path, false);

                arg.getSrcPaths().addElement(sp);
            }
        }

        // Every filter path is rebuilt from its string form, even one that is already a
        // StringPath.
        for (int j = 0; (arg.getFilterPaths() != null)
                && (j < arg.getFilterPaths().size()); j++) {
            String path = arg.getFilterPaths().remove(0).toString();

            arg.getFilterPaths().addElement(
                    StringPath.getStringPath(arg.getAppTypeId(), path, false));
        }
    }

    /**
     * Returns false for the nine listed app types and true otherwise. Example: app type 73 keeps
     * string paths.
     */
    private boolean isConversionToStringPathRequired() {
        int[] appTypes = {76, 87, 65, 75, 24, 48, 73, 10, 41};

        boolean isConversionRequired = true;
        for (int i = 0; i < appTypes.length; i++) {
            if (arg.getAppTypeId() == appTypes[i]) {
                isConversionRequired = false;
                break;
            }
        }
        return isConversionRequired;
    }

    /**
     * Sends the restore at once: it copies `arg`, the destination and the level into a
     * BrowseRequestHeaderItem, wraps it in a RestoreBrowseRequest with the paths and job settings,
     * and sends it with a ProgressDialog. It returns true without looking at the outcome of send.
     */
    public boolean performAction() {
        RestoreAdditionalField rField = new RestoreAdditionalField();
        rField.encrytionPass = arg.getEncryptionPass();


        BrowseRequestHeaderItem outMsg = new BrowseRequestHeaderItem();
        outMsg.commCellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;

        outMsg.sourceClientId = arg.getSrcClientID();
        outMsg.destClientId = getDstClientId();
        outMsg.destPath = getDstPath();

        outMsg.setExtendedOption(5, recoverOnlyIfStubExist.isSelected());

        // Authoritative is true only for a qualifying source client with a cluster database backup
        // and id 4194304 chosen in allowAuthoritativeCB.
        boolean isAuthoritative = false;
        if (ClientsUtil.getInstance(this.getContext()).isLonghornClient(arg.getSrcClientID()) &&
                arg.isClusterDBBackedup() && this.allowAuthoritativeCB != null) {
            isAuthoritative = ((IdNameItem) ((DefaultComboBoxModel) this.allowAuthoritativeCB.getModel()).getSelectedItem())
                    .getId() == 4194304;
        }
        outMsg.setExtendedOption(78, isAuthoritative);

        // OR then XOR forces bit 0x1000000000 off when post-processing should not run on failure,
        // as in createRestoreTask.
        if (arg.isRunPostWhenFail()) {
            arg.setOption(arg.getOption() | 0x1000000000L);
        } else {
            arg.setOption(arg.getOption() | 0x1000000000L);
            arg.setOption(arg.getOption() ^ 0x1000000000L);
        }

        outMsg.option = arg.getOption();

        outMsg.refTime = arg.getRefTime();
        outMsg.appTypeId = arg.getAppTypeId();
        outMsg.instanceId = arg.getInstanceId();
        outMsg.backupSetId = arg.getBackupSetId();
        outMsg.fromTime = arg.getFromTime();

        outMsg.preserveOrStripLevel = getLevel();
        outMsg.setPreItem(arg.getPreItem());
        outMsg.setPostItem(arg.getPostItem());
        outMsg.setPrePostUser(arg.getM_prepostUser());
        outMsg.setPrePostPassword(arg.getM_prepostPassword());
        outMsg.setRenameFileObject(arg.getRenameFileObject());
        outMsg.setMediaAgentId(arg.getMediaAgent());
        outMsg.setDrivePoolId(arg.getDrivePoolID());
        outMsg.setLibrary(arg.getLibraryID());

        outMsg.setDeviceNodeFlag(arg.isDataInDeviceNode());
        outMsg.setRestoreDevFilesAsRegularFilesFlag(arg.isDeviceToRegularFileC());

        if (arg.getRestoreOptionsItem() != null) {
            outMsg.setExtendedOption(
                    45,
                    arg.getRestoreOptionsItem().multiApptypeRestore);
        }

        outMsg.setExtendedOption(
                5,
                this.recoverOnlyIfStubExist.isSelected());

        outMsg.setExtendedOption(
                27,
                arg.isSkipAndContinue());

        outMsg.setExtendedOption(
                39,
                arg.isDoNotOverWriteFileOndisk());

        outMsg.setExtendedOption(
                40,
                arg.isSystemStateBackedup());

        outMsg.setExtendedOption(
                38,
                arg.isSearchAndRetrieve());

        outMsg.setExtendedOption(
                49,
                arg.isRestoreOnlyIfTargetExists());

        outMsg.setExtendedOption(
                50,
                arg.isSkipMountpointRestore());

        outMsg.setDescription(arg.getDescription());

        outMsg.setExtendedOption(
                65,
                arg.useAppleEncoding());

        outMsg.setExtendedOption(
                76,
                arg.isEnforceLabelCheckingOnTrustedSolaris());

        outMsg.setExtendedOption(
                64,
                arg.isRevert());

        // Extended option 60 is passed on only when `arg` already holds it; 83 carries the
        // junction-point choice.
        outMsg.setExtendedOption(
                60,
                arg.getExtendedOptions().isExtendedOptionExists(60));

        outMsg.setExtendedOption(
                83,
                arg.isRestoreJunctionPoints());

        if (arg.getRemoteBrowse() != null) {
            outMsg.setExtendedOption(
                    62,
                    true);
        }

        if (GUIMessage.isFileReplicationOrWorkstationAgent(arg.getAppTypeId())) {
            outMsg.setExtendedOption(
                    74,
                    true);
        }
        
        // A map file item whose text is empty is sent as null and also stored as null in `arg`.
        if ((arg.getM_mapFileItem() == null) || (arg.getM_mapFileItem().toString().equals(""))) {
            arg.setM_mapFileItem(null);
            outMsg.m_mapFile = arg.getM_mapFileItem();
        } else {
            outMsg.m_mapFile = arg.getM_mapFileItem();
        }
        
        if(GUIMessage.isSnapBackupSupported(arg.getAppTypeId()))
        {
            outMsg.setSnapProxyHost(arg.getSnapProxyHost());
        }
        
        // Overrides writeUnknownItems so the time-based index-free restore option, when set, is
        // written into the request stream.
        RestoreBrowseRequest request = new RestoreBrowseRequest(getContext(), outMsg) {
            protected void writeUnknownItems(UTFOuputStream ufos)
                    throws IOException {
                if (arg.getTimeBasedIndexFreeRestoreOption() != null)
                    arg.getTimeBasedIndexFreeRestoreOption().writeToStream(ufos);
            }
        };
        
        if (arg.getSrcPathsFromFind() != null)
        {
            request.setSrcPathsFromFind(arg.getSrcPathsFromFind());
        }
        request.setSrcPath(arg.getSrcPaths());
        request.setFilterPaths(arg.getFilterPaths());
        // A System State filter becomes the BCD and System State entries, as in createRestoreTask.
        if ((request.getFilterPaths() != null)
                && (request.getFilterPaths().contains("[System State]\\"))) {
            request.getFilterPaths().remove("[System State]\\");

            request.getFilterPaths().add("\\/[System State BCD]");
            request.getFilterPaths().add("\\/[System State]");
        }
        request.setNTUserId(arg.getNTUserId());
        request.setNTUserPassword(arg.getNTUserPassword());
        request.setCopyId(arg.getCopyID());
        request.setRestoreStreamCount(getRestoreStreamCount());
        request.setUseDefaultPriority(arg.isM_useDefaultPriority());
        request.setNewPriority(arg.getM_newPriority());
        request.setUseExactIndex(arg.useExactIndex());
        request.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        request.setAlertId(arg.getAlertId());
        request.setJobRetryOptions(arg.getJobRetryOptions());
        request.setNasOptions(arg.getErNasOptions().getOptions());
        request.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        request.setAdOfflineRestoreOptionsData(getAdOfflineRestoreOptionsData());


        // The progress dialog is tied to the destination client and carries the encryption pass
        // through rField.
        ProgressDialog pDlg = new ProgressDialog(this.getContext(),
                StringBank.RESTORE_PROGRESS.getI18n(),
                StringBank.SEARCHING_FOR_FILES.getI18n(), false, getDstClientId()
        );
        pDlg.setRestoreAdditionalField(rField);
        request.send(pDlg);
        return true;
    }

    /**
     * Yes/No confirmation shown by isUserInputValid before a same-path System State restore. The
     * help button is relabelled Compare, and isUserInputValid continues only when getLastAction is
     * OK.
     */
    class Message extends PropertyDialogEx {
        public Message() {
            super((JDialog) SwingUtilities
                    .getWindowAncestor(FileSystemRestoreOptionsPanel.this));

            String msg = CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key13
                    .getI18n()
                    + " "
                    + CommonStringBank.destination_computer_matches_the_service_pack
                    .getI18n()
                    + " "
                    + CommonStringBank.ida_common_restore_FileSystemRestoreOptionsPanel_key15
                    .getI18n();

            JSLabel lbl = new JSLabel(msg);
            lbl.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20
            ));

            getContentPane().add(lbl);
            setTitle(StringBank.WARNING.getI18n());
            this.okButton.setText(StringBank.YES.getI18n());
            this.cancelButton.setText(StringBank.NO.getI18n());
            this.helpButton
                    .setText(CommonStringBank.Compare.getI18n());
        }

        /**
         * Opens the service pack comparison with the dialog's own wait cursor around the call.
         */
        public void helpButtonActionPerformed(ActionEvent e) {
            setCursor(Cursor.getPredefinedCursor(3));
            showSPComparision();
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Builds summary rows for the overwrite mode, destination client and path. Unix types report
     * overwriteCheckBox and deviceNodeC. Other types report the toggle-panel choice, so they
     * depend on the radio buttons built in initPanel's toggle branch. ezSelected is not read.
     */
    public String getOptionsSummmary(boolean ezSelected) {
        String strOverWriteMode = null;

        StringBuilder sb = new StringBuilder();
        if (GUIMessage.isUnixAppType(arg.getAppTypeId())) {
            strOverWriteMode = this.overwriteCheckBox.isSelected() ? StringBank.YES
                    .getI18n() : StringBank.NO.getI18n();

            sb.append(buildTableRow(false, null, new String[]{
                    CommonStringBank.Unconditional_Overwrite7.getI18n() + " ",
                    strOverWriteMode}));
            strOverWriteMode = this.deviceNodeC.isSelected() ? StringBank.YES
                    .getI18n() : StringBank.NO.getI18n();

            sb.append(buildTableRow(false, null, new String[]{
                    CommonStringBank.Restore_Data_In_Device_Node7.getI18n() + " ",
                    strOverWriteMode}));
        } else {
            // Reports overwrite-if-newer, unconditional, or do-not-overwrite when the toggle is
            // off.
            if (this.ckOverwrite.isSelected()) {
                if (this.overwriteifMediaNewerRb.isSelected())
                    strOverWriteMode = this.overwriteifMediaNewerRb.getText();
                else {
                    strOverWriteMode = this.overwriteUnconditional.getText();
                }
            } else {
                strOverWriteMode = CommonStringBank.Do_not_overwrite_files
                        .getI18n();
            }
            sb.append(buildTableRow(true, "", 2, new String[]{strOverWriteMode}));

            if (this.restoreOnlyIfTargetExists.isSelected()) {
                sb.append(buildTableRow(true, "", 2, new String[]{
                        CommonStringBank.Restore_only_if_target_exists.getI18n()}));
            }
        }

        sb.append(buildTableRow(false, null, new String[]{
                CommonStringBank.Restore_to_client_7.getI18n() + " ",
                String.valueOf(this.cmbDestClientList.getSelectedItem())
        }));

        if (this.cb_restoreToSamePath.isSelected()) {
            sb.append(buildTableRow(true, "", 2, new String[]{
                    CommonStringBank.Restore_to_same_path.getI18n()}));
        } else {
            sb.append(buildTableRow(false, null, new String[]{
                    CommonStringBank.Restore_Path_7.getI18n() + " ",
                    this.txtDestPath.getText()}));
        }

        return sb.toString();
    }

    /**
     * Registered only on ckOverwrite. ItemEvent state 2 (DESELECTED) disables the target-exists
     * box. Selecting the toggle disables it again for destinations failing is80OrMoreRecentClient
     * and otherwise leaves its enabled state as it was.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == this.ckOverwrite) {
            if (e.getStateChange() == 2) {
                this.restoreOnlyIfTargetExists.setEnabled(false);
            } else if (e.getStateChange() == 1) {
                if (!ClientsUtil.getInstance(this.getContext()).is80OrMoreRecentClient(
                        ((ClientNode) this.cmbDestClientList.getSelectedItem()).getId())) {
                    this.restoreOnlyIfTargetExists.setEnabled(false);
                }
            }
        }
    }

    /**
     * Check box that reports itself as unselected while disabled.
     */
    public static class StateSensitiveCheckBox extends JCheckBox {
        public StateSensitiveCheckBox(String str) {
            super(str);
        }

        /**
         * The model keeps its selection while disabled, so enabling the box again brings back the
         * earlier choice.
         */
        public boolean isSelected() {
            if (!isEnabled()) {
                return false;
            }
            return super.isSelected();
        }
    }

    /**
     * Radio button that reports itself as unselected while disabled.
     */
    public static class StateSensitiveRadioButton extends JRadioButton {
        public StateSensitiveRadioButton(String str) {
            super(str);
        }

        public StateSensitiveRadioButton(String str, boolean b) {
            super(str, b);
        }

        /**
         * As with the check box, the model keeps its selection, so a ButtonGroup partner may still
         * read selected while this one reads false.
         */
        public boolean isSelected() {
            if (!isEnabled()) {
                return false;
            }
            return super.isSelected();
        }
    }

    /**
     * Null when the panel was built with the one-argument constructor.
     */
    public PDialog getContainingDialog() {
        return containingDialog;
    }

    /**
     * Returns null here, and performAction passes this value to the request unchanged.
     */
    protected ADOfflineRestoreOptionsData getAdOfflineRestoreOptionsData() {
        return null;
    }

}
