/*
 * Builds and runs a modal Swing dialog that edits one subclient template. The dialog shows a set
 * of tabs chosen from the file system type, the subclient type and the installed licences, loads
 * them from the template, and checks them when OK is pressed. On success it writes the edited
 * values into a new SubclientTemplate copy, which getSubclient returns. Construction runs init,
 * which calls initComponents, initUI and initFields in that order; each step relies on the widgets
 * and panels made by the one before. Three server requests feed the dialog: snap engines, proxy
 * hosts and, for NFS object stores, the server info. Fields hold the widgets and a few saved
 * values that several listeners read and restore.
 */
package telnerex.scp;

import com.jidesoft.swing.CheckBoxList;

import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.client.ClientStringBank;
import telnerex.client.ObjectStoreServerInfoPanel;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.commcell.CommCellAware;
import telnerex.components.ComponentsStringBank;
import telnerex.components.FSTextField;
import telnerex.components.IdNameItemComparator;
import telnerex.components.Period;
import telnerex.components.PeriodPanel;
import telnerex.components.SimpleUserNamePasswordDialog;
import telnerex.components.SnapFailureActionPanel;
import telnerex.components.StringBank;
import telnerex.components.SubclientActivityControlPanel;
import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterDnDList;
import telnerex.cte.component.CVTabbedPane;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.NumericTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ChangeSiteAccountInterface;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.features.filerManagement.FilerUserNameMangementXML;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.NewStorageDevicePanel;
import telnerex.ida.common.subclient.PrePostUserPanel;
import telnerex.ida.fsdm.FsdmStringBank;
import telnerex.ida.recdir.RecdirStringBank;
import telnerex.ida.wfs.WfsStringBank;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.DiskCleanupFileTypes;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.NFSServerInfo;
import telnerex.msgs.App.NFSSubclientProp;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UpdateSubClientPropertiesRequest;
import telnerex.msgs.App.UpdateSubClientPropertiesResponse;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.EVGui.GetProxyHostReq;
import telnerex.msgs.EVGui.GetProxyHostResp;
import telnerex.msgs.EVGui.GetSnapShotEngineReq;
import telnerex.msgs.EVGui.GetSnapShotEngineResp;
import telnerex.msgs.EVGui.IdName;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.LicenseType;
import telnerex.treenode.TreenodeStringBank;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One instance acts as its own listener. It takes item events from the snap widgets and the
 * onepass checkbox. It takes action events from the filer button, cbUseVss, the true-up checkbox
 * and the add-file-type button. It takes list selection events from the file type checkbox list.
 * Each handler in itemStateChanged, actionPerformed and valueChanged picks its branch by comparing
 * the event source with these fields.
 */
public class SubclientTemplatePropertiesDialog extends PDialog implements ItemListener, CommCellAware,
        ListSelectionListener {

    private static final long serialVersionUID = -9073801560545528354L;

    /**
     * Kept so that getContext can return it. Nearly every server request and every child panel in
     * this class takes it.
     */
    private IContext context;

    /**
     * Title used by createTitle when the template reports isNew.
     */
    private static final String TITLE_NEW =
            ScpStringBank.Create_New_Subclient.getI18n();

    /**
     * A MessageFormat pattern. createTitle fills it with the template name for templates that
     * already exist.
     */
    private static final String TITLE_EXISTING =
            ScpStringBank.Properties_for_Subclient_241001225.getI18n();

    private static final String LBL_NUM_OF_DATA_STREAMS =
            StringBank.LBL_NUM_OF_DATA_STREAMS.getI18n();

    private static final String LBL_NUM_OF_DATA_STREAMS_CB = ScpStringBank.dialog_TTSubClientPropertyDialog_key9.getI18n();

    private static final String LBL_USE_QSNAP =
            ScpStringBank.Use_QSnap.getI18n();


    private static final String LBL_PRE_SCAN =
            ScpStringBank.PreScan_process7.getI18n();


    private static final String LBL_POST_SCAN =
            ScpStringBank.PostScan_process7.getI18n();

    private static final String LBL_PRE_BACKUP =
            StringBank.PREBACKUP_PROCESS_1.getI18n();


    private static final String LBL_POST_BACKUP =
            StringBank.POSTBACKUP_PROCESS_1.getI18n();


    private static final String LBL_RUN_POST_SCAN =
            ScpStringBank.Run_Post_Scan_Process_for_all_attempts6.getI18n();


    private static final String LBL_RUN_POST_BACKUP =
            ScpStringBank.Run_Post_Backup_Process_for_all_attempts6.getI18n();

    /**
     * Snap failure action written by initFromFields when neither failJobRB nor continueResetRB is
     * selected. It matches the default branch in createGeneralPropertiesPanel, which selects
     * continueDonotResetRB for any stored value other than 1 or 2.
     */
    public static final int CONTNUE_DO_NOT_RESET_VAL = 3;

    /**
     * The template the dialog was opened on. OK does not write the edits back into it; they go
     * into editedSubclient. initUI does set activity control to 1 on it when it is new.
     */
    protected ISubclientTemplate subclientTemplate = null;

    /**
     * Chosen file system type. Most layout decisions call getRepresentativeAppType on it, so the
     * methods that build tabs need it to be non-null.
     */
    private FileSystemType fsType = null;

    /**
     * Null when the Dialog-parent constructor is used. In that case isEdgeDrive and
     * isNFSObjectStore both return false.
     */
    private ISubclientPolicy.SubClientType type;

    /**
     * Iterated without a null check by validInput and doesAnotherSystemStateSubclientExist, so
     * callers must pass an array, even an empty one. The template itself may appear in it; both
     * loops skip it by identity.
     */
    private IContentProvider[] otherContentProviders = null;

    /**
     * Tab index that addHelpLinks last gave the storage help id. The storage panel's inner tab
     * listener re-targets the help id at this index.
     */
    private int storageDeviceTabId = 5;

    /**
     * Compared case-insensitively with each snap engine name from the server. The item whose name
     * matches is kept for preselection.
     */
    private final String NETAPP = "NetApp";

    /**
     * The snap engine item whose name matched the constant above, or null when no engine did.
     * getSnapProxyPanel preselects it for one licence combination.
     */
    private IdNameItem netAppItem;

    /**
     * Null until OK passes validation. Cancel sets it back to null, so getSubclient returns null
     * for a cancelled dialog.
     */
    private SubclientTemplate editedSubclient = null;

    // Components.
    private NumericTextField txtNumberOfDataStreams;

    /**
     * Created in createGeneralPropertiesPanel. The name row is laid out only for non-edge
     * subclients, but the field is always read on OK.
     */
    private NameTextField txtSubclientName;

    private JCheckBox cbUseVss;

    /**
     * Inner VSS options panel. It exists only for Windows file system app types for which
     * GUIMessage.isDOTNET holds. The cbUseVss action handler disables it when the box is
     * unchecked.
     */
    private TogglePanel useVSSPanel;

    private JRadioButton useVssAllFilesRB;

    private JRadioButton forOpenFilesOnlyRB;

    private JRadioButton backupForVolumesRB;

    private JRadioButton failJobRB;

    private JRadioButton continueResetRB;

    private JRadioButton continueDonotResetRB;

    /**
     * Always created, but added to the layout only for Unix app types. QSnapStateItemListener
     * keeps it and cbUseVss from both being selected.
     */
    private JCheckBox cbUseQSnap;

    private JCheckBox cbAllowMultipleReaders;

    /**
     * Created in createGeneralPropertiesPanel on both the system-state path and the normal path.
     * It is read without a null check by validation and initFromFields.
     */
    private JCheckBox m_backupSystemStateCb = null;

    private JCheckBox m_backupSystemStateOnFullBackupOnlyCb;

    private JCheckBox enableOCSBackups;

    private FSTextField txtPreScanProcess;

    private FSTextField txtPostScanProcess;

    private FSTextField txtPreBackupProcess;

    private FSTextField txtPostBackupProcess;
    
    private JCheckBox cbRunScanForAllAttempts;

    private JCheckBox cbRunBackupForAllAttempts;

    /**
     * Built by createStoragePanel during initUI. initFields, validInput, initFromFields and
     * addHelpLinks all read it, so initUI must create it before those run.
     */
    private NewStorageDevicePanel storagePanel;

    /**
     * Null for the file system type that gets the Synchronize tab. When present it is also the
     * content provider handed to the filters panel.
     */
    private ContentPanel contentPanel;

    /**
     * Archiving rules tab. It is built only for non-edge Windows or Unix file systems.
     */
    private JPanel diskCleanupPanel;

    /**
     * Built on the normal path even when its tab is hidden for NFS object stores, because
     * initFields and initFromFields still go through it.
     */
    private FiltersPanel filtersPanel;

    /**
     * Always built with the pre/post panel. It is laid out, and read by validPrePost, only when
     * pre/post impersonation is supported for the app type.
     */
    private PrePostUserPanel prePostUserPanel;

    /**
     * Always created in createGeneralPropertiesPanel. Its value is saved on OK even when the box
     * was never laid out.
     */
    private JCheckBox systemStateVSS;

    private SnapFailureActionPanel snapFailureActionPanel;

    private RetentionPanel retentionPanel;

    /**
     * Present only for NFS object stores. okButtonActionPerformed ignores OK while its input has
     * focus, and validInput defers to its isUserInputValid.
     */
    private ObjectStoreServerInfoPanel nfsServerPanel;

    /**
     * Fetched from the server by getNfsServerInfo during initUI. updateNfsServerInfo sends it back
     * on OK.
     */
    private NFSServerInfo nfsServerInfo;

    /**
     * Always created, so validation can read it even when the Snap Backups tab is not added for
     * lack of a licence. Its checked state is set in getSnapProxyPanel.
     */
    private JCheckBox snapCheck;

    /**
     * Holds a placeholder with id 0 at index 0, followed by the server's engines sorted by name.
     */
    private SComboBox snapEnginesList;

    /**
     * Enabled only while a proxy other than the blank first entry is selected in
     * proxyForSnapClients.
     */
    private JCheckBox useSource;

    /**
     * May be replaced by a new one-item combo in sendRequestForProxyHosts when the server returns
     * no proxy hosts.
     */
    private SComboBox proxyForSnapClients;
    
    private JCheckBox chkUseProxyForMoveToTape; 
    
    /**
     * Shares the blank-first item layout with proxyForSnapClients, and gets the same replacement
     * when no proxy hosts come back.
     */
    private SComboBox proxyForMoveToTape; 

    /**
     * Shown and listened to only for non-V2 Windows or Unix file systems. For non-V2 retention its
     * state enables or disables the archiving rules tab.
     */
    private JCheckBox enableOnepassCB;

    private JButton filerButton;

    /**
     * Created each time the filer button is pressed. No other method reads it.
     */
    private FilerUserNameMangementXML filerInfo;

    /**
     * These three scan radio buttons share one ButtonGroup only after getJobOptionsPanel runs.
     * Their states are packed into scan flag bits by getSubclientScanFlags.
     */
    protected JRadioButton useChangeJournalRB;

    protected JRadioButton useDataClassificationRB;

    protected JRadioButton m_selectOptionsRB;

    protected JCheckBox archiveBackupBitCB;

    protected JCheckBox resetFileAccessTimeCB;

    private JPanel advancedOptionsPanel;

    private JCheckBox aclCB;

    protected JCheckBox deletePstChk;

    /**
     * Saved when snap is checked, which forces deletePstChk off. It is restored into deletePstChk
     * when snap is unchecked again.
     */
    private boolean deletePstOlderValue;

    /**
     * Starts as the template's name in getOCSUserNamePanel and is replaced by
     * OCSUserNameListener.setAccount. validInput rejects an OCS backup when it is null or empty.
     */
    private String ocsUserName;

    /**
     * Set only through the credentials dialog. initFromFields leaves the copy's password unchanged
     * when it is null or empty.
     */
    private String ocsPassword;

    /**
     * Single listener instance handed to every credentials dialog opened from the OCS edit button.
     */
    protected OCSUserNameListener changeAccount;

    protected JSLabel userNameLabel;

    /**
     * Together with the checkbox, the label and the number field, created only by getAdvancedPanel
     * for the qualifying file system app types. Otherwise every user null-checks them.
     */
    protected TogglePanel trueUpOptionsPanel;

    protected JCheckBox isTrueUpOptionEnabledForFSCb;

    protected JSLabel runTrueUpJobAfterDaysForFSLb;

    protected JSLabel everyLb;

    protected JNumericTextField runTrueUpJobAfterDaysForFSTf;

    /**
     * Last user-chosen true-up state. The snap checkbox handler stores it before hiding and
     * clearing the true-up option, and restores it when snap is turned off.
     */
    private boolean isTrueUpOptionEnabledForFSOldValue;

    // archiving components
    private JCheckBox ckEnableAllRules;

    /**
     * Whether a maximum file size rule applies. When unchecked, initFromFields saves 0 as the
     * maximum size.
     */
    private JCheckBox maxFileSizeNtfCb;

    /**
     * When unchecked, initFromFields saves 100 as the high disk space value.
     */
    private JCheckBox volumePercentFreeCb;

    /**
     * When unchecked, initFromFields saves 100 as the low disk space value.
     */
    private JCheckBox lowWaterMarkPercentFreeCb;

    private JSLabel fileSizeHighWaterMarkLb;

    private JSLabel percent;

    private JSLabel percent1;

    private JSLabel kb;

    private JSLabel accessDaysOldLb;

    private JSLabel modifyDaysOldLb;

    private JSLabel createdDaysOldLb;

    private JCheckBox migrateReadOnlyFilesCB;

    private JCheckBox PreserveFileAccesstimeUnix;

    private JRadioButton replaceFileWithStub;

    private JRadioButton donotCreateStub;

    /**
     * Limited to 0 through 100 by its NumericDocument.
     */
    private JNumericTextField lowWaterMarkPercentFree;

    /**
     * Limited to 0 through Integer.MAX_VALUE. It is saved as the template's message size.
     */
    private JNumericTextField fileSizeHighWaterMark;

    private JNumericTextField volumePercentFree;

    private JNumericTextField maxFileSizeNtf;

    private JSLabel maxFileSizeKb;

    /**
     * Created only for V2 retention in createDiskCleanupPanel, and enabled only while archiving is
     * enabled.
     */
    private JCheckBox ckEnableRedundancy;

    /**
     * Set in init: true only for Windows or Unix file systems whose template reports subclient
     * policy retention 1. It chooses FileSystemRetentionPanel and the V2 validation and stubbing
     * rules.
     */
    private boolean isV2Retention;

    /**
     * Redundancy setting as loaded. isRedundancySelectionChangeAccepted compares against it to
     * tell whether the user changed it.
     */
    private boolean defaultRedundancyItemsValue;

    /**
     * Always created in initUI. Its tab is skipped for NFS object stores, but initFromFields still
     * reads it.
     */
    private PerformancePanel performancePanel;

    /**
     * Created only on the non-system-state path. initFromFields null-checks it.
     */
    protected SubclientActivityControlPanel m_activityControllPanel;

    /**
     * Archiving-enabled state as loaded for an existing template. A change from it triggers the
     * storage policy copy check on OK.
     */
    private boolean defaultEnableArchiveRulesValue;

    /**
     * Each period panel's getData value is compared with the template's stored time in the
     * archive-all warning and saved on OK.
     */
    private PeriodPanel fileAccessTimeOlderThanPeriodPanel;

    private PeriodPanel fileModifyTimeOlderThanPeriodPanel;

    private PeriodPanel fileCreatedTimeOlderThanPeriodPanel;

    /**
     * JIDE CheckBoxList built over displayFileTypeList's SortedListModel, so rows added to that
     * model show up as checkable entries.
     */
    private CheckBoxList fileTypeBasedArchivingCbl;

    private JSLabel fileCustomTypeLb;

    private JSLabel fileCustomTypeNoteLb;

    /**
     * Non-null only when the archiving rules tab was built. The file type save, compare and empty
     * checks all test it first.
     */
    private JPanel fileTypeBasedArchivingPl;

    private JScrollPane selectedFileTypeListScrollPane;

    /**
     * Owns the SortedListModel shared with fileTypeBasedArchivingCbl. New file types are added to
     * that model.
     */
    private CVFilterDnDList displayFileTypeList;

    private JButton addFileTypeToListBtn;

    /**
     * Recreated on every Add To List click. Its OK handler parses the text field into custom file
     * types.
     */
    private PDialog dialogForAddingFiletypes;

    /**
     * Assigned after the add dialog is constructed but before it is shown, so it is set by the
     * time that dialog's OK runs.
     */
    private JTextField fileCustomTypeTf;

    /**
     * The five built-in type names. handleMoniker wraps or unwraps only these in percent signs.
     */
    private Set<String> existingFileTypeSet;

    /**
     * One shared list. getFileTypeSelectedList and valueChanged clear and refill it, so any caller
     * holding the returned reference sees later changes.
     */
    private List<String> selectedFileTypeList;

    /**
     * Inner General and Advanced tabs of the archiving rules tab. selectAdvTab switches it to
     * Advanced before a redundancy prompt.
     */
    private CVTabbedPane rulesTabbedPane = new CVTabbedPane();
    /**
     * Defaults to true. For Windows file systems init makes it true only for an existing template
     * already set to back up system state on full backups only. It controls both showing that
     * checkbox and saving its value.
     */
    private boolean bShowBackupSystemWithFullOption = true;

    @Override
    public IContext getContext() {
        return context;
    }

    /**
     * Creates the dialog with a dialog as its parent.
     * @param context  the context
     * @param window the parent dialog
     * @param template the subclient
     * @param type  the type of filesystem
     * @param otherProviders  the other providers
     */
   public SubclientTemplatePropertiesDialog(IContext context, Dialog window, ISubclientTemplate template,
                FileSystemType type, IContentProvider[] otherProviders) {
        // createTitle is static so that the title can be worked out from the template inside the
        // super call, before the instance fields exist.
        super(context, window, createTitle(template), true);
        this.context = context;
        // Subclient type is passed as null, so this dialog is never treated as an edge drive or an
        // NFS object store.
        init(template, type, otherProviders, null);
        setLocationRelativeTo(window);
    }

    /**
     *This function initializes the variables/objects
     * @param subclientTemplate   the subclient
     * @param type   the filesystem type
     * @param otherContentProviders  the other content providers
     * @param subclientType  sub client type
     */
    private void init(ISubclientTemplate subclientTemplate, FileSystemType type,
            IContentProvider[] otherContentProviders, ISubclientPolicy.SubClientType subclientType) {
        // These assignments must come before the isV2Retention line, because isFileSystem reads
        // fsType.
        this.subclientTemplate = subclientTemplate;
        fsType = type;
        this.type = subclientType;
        this.otherContentProviders = otherContentProviders;
        isV2Retention = isFileSystem()
                && subclientTemplate.getSubclientPolicyRetention() == 1;
        // Saved before any widget exists so that a later change can be detected on OK.
        defaultRedundancyItemsValue = subclientTemplate.getEnableRedundancyForDataBackedup();
        if (fsType != null && GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())) {
            // Example: an existing template (id 5) with the full-only flag set keeps the checkbox
            // shown. A new template (id 0) hides it, and initFromFields then saves false.
            this.bShowBackupSystemWithFullOption = (subclientTemplate.getId() > 0 ? subclientTemplate
                    .isBackupSystemStateOnFullBackup() : false);
        }
        // Order matters. initComponents makes the shared widgets. initUI builds the tabs and the
        // storage, content and filters panels. initFields then fills those panels and would fail
        // on the nulls left if it ran earlier.
        initComponents();
        initUI();
        initFields();
        // Content edits are forwarded to the filters panel. The system-state path creates neither
        // panel, hence the null check.
        if (contentPanel != null && filtersPanel != null) {
            contentPanel.addContentChangedListener(filtersPanel);
        }
        // Called with false so that the maximum-file-size checkbox is set from the loaded value
        // (checked when nonzero) before enabling is queued.
        changeState(false);

        pack();
    }

    /** Creates the dialog with a frame as its parent.
     *
     * @param context  a context which extends IContext interface.
     * @param window the parent of this dialog.
     * @param template the ISubclientTemplate that this dialog based on.
     * @param type the type of File system this subclient is attached to.
     * @param otherProviders the IContentProvider's that this dialog may based on.
     * @param subclientType  the type of subclient for this dialog.
    */
    public SubclientTemplatePropertiesDialog(IContext context, Frame window, ISubclientTemplate template,
            FileSystemType type, IContentProvider[] otherProviders, ISubclientPolicy.SubClientType subclientType) {
        super(context, window, createTitle(template), true);
        this.context = context;
        init(template, type, otherProviders, subclientType);
        setLocationRelativeTo(window);
    }



    /**
     * Create title for the dialog.
     * @param template the subclient template that this tab is based on.
     * @return common title of this tab.
     */
    private static String createTitle(ISubclientTemplate template) {
        // New templates get the fixed title. Existing ones get their name merged into the
        // properties pattern.
        if (template.isNew()) {
            return TITLE_NEW;
        }
        return MessageFormat.format(TITLE_EXISTING, template.getName());
    }

    /**
     * Creates widgets that several tabs and validation share. Many are read later, for example by
     * initFromFields, even when their tab is never added, so they must exist before initUI. The
     * three threshold checkboxes get a shared listener that enables or disables their own fields.
     */
    private void initComponents() {
        snapCheck = new JCheckBox(ScpStringBank.Snap_protect.getI18n());
        snapEnginesList = new SComboBox();
        useSource = new JCheckBox(ScpStringBank.Use_source_if_proxy_is_unreachable.getI18n());
        proxyForSnapClients = new SComboBox();
        chkUseProxyForMoveToTape = new JCheckBox(ComponentsStringBank.Use_Snap_To_Tape_Proxy.getI18n());
        proxyForMoveToTape = new SComboBox();
        filerButton = new JButton(ScpStringBank.Manage_Array.getI18n());
        useChangeJournalRB = new JRadioButton(DialogStringBank.Use_Change_Journal.getI18n());
        useDataClassificationRB = new JRadioButton(DialogStringBank.scan_for_prepopulate_database.getI18n());
        m_selectOptionsRB = new JRadioButton(DialogStringBank.scan_for_FAT_voulme.getI18n());
        archiveBackupBitCB = new JCheckBox(DialogStringBank.Check_archive_bit_during_backups.getI18n());
        resetFileAccessTimeCB = new JCheckBox(DialogStringBank.Preserve_File_Access_Time.getI18n());
        deletePstChk = new JCheckBox(WfsStringBank.Delete_Protected_PSTs.getI18n());
        enableOnepassCB = new JCheckBox(CommonStringBank.Enable_Onepass.getI18n());
        ckEnableAllRules = new JCheckBox(FsdmStringBank.enableArchiving.getI18n());
        volumePercentFreeCb = new JCheckBox(FsdmStringBank.Stop_Archiving_When.getI18n());
        lowWaterMarkPercentFreeCb = new JCheckBox(FsdmStringBank.Start_Archiving_When.getI18n());
        maxFileSizeNtfCb = new JCheckBox(FsdmStringBank.MaximumFileSize.getI18n());
        fileSizeHighWaterMarkLb = new JSLabel(FsdmStringBank.file_if_file_block_size_is_greater_than.getI18n());
        percent = new JSLabel("% " + FsdmStringBank.Free.getI18n());
        percent1 = new JSLabel("% " + FsdmStringBank.Free.getI18n());
        kb = new JSLabel(StringBank.KB_1.getI18n());
        accessDaysOldLb = new JSLabel(FsdmStringBank.file_access_time_older_than.getI18n());
        modifyDaysOldLb = new JSLabel(FsdmStringBank.file_modified_time_older_than.getI18n());
        createdDaysOldLb = new JSLabel(FsdmStringBank.file_created_time_older_than.getI18n());
        migrateReadOnlyFilesCB = new JCheckBox(FsdmStringBank.MigrateReadOnlyFiles.getI18n());
        PreserveFileAccesstimeUnix = new JCheckBox(StringBank.use_onepass_preseve_access_time.getI18n());
        replaceFileWithStub = new JRadioButton(FsdmStringBank.ReplaceFileWithStub.getI18n());
        donotCreateStub = new JRadioButton(FsdmStringBank.Archive_files_only5_do_not_create_a_stub.getI18n());
        // The two percent fields are limited to 0 through 100. The two size fields are limited to
        // 0 through Integer.MAX_VALUE.
        lowWaterMarkPercentFree = new JNumericTextField("0", new NumericDocument(0, 100));
        fileSizeHighWaterMark = new JNumericTextField("0", new NumericDocument(0, Integer.MAX_VALUE));
        volumePercentFree = new JNumericTextField("0", new NumericDocument(0, 100));
        maxFileSizeNtf = new JNumericTextField("0", new NumericDocument(0, Integer.MAX_VALUE));
        maxFileSizeKb = new JSLabel();
        fileAccessTimeOlderThanPeriodPanel = new PeriodPanel();
        fileModifyTimeOlderThanPeriodPanel = new PeriodPanel();
        fileCreatedTimeOlderThanPeriodPanel = new PeriodPanel();
        selectedFileTypeListScrollPane = new JScrollPane();
        displayFileTypeList = new CVFilterDnDList();
        addFileTypeToListBtn = new JButton(FsdmStringBank.Add_To_List.getI18n());
        selectedFileTypeList = new ArrayList<String>();
        changeAccount = new OCSUserNameListener();
        userNameLabel = new JSLabel();
        // Each click is deferred to changeStateFromAl, which toggles only the field and unit label
        // belonging to the clicked checkbox.
        ActionListener diskCleanListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                changeStateFromAl(false, e);
            }
        };
        maxFileSizeNtfCb.addActionListener(diskCleanListener);
        volumePercentFreeCb.addActionListener(diskCleanListener);
        lowWaterMarkPercentFreeCb.addActionListener(diskCleanListener);

    }

    /** This method initializes GUI components with values.
    */
    private void initFields() {
        // Compression type and network agents are read first because setStorageDevicePanelData
        // takes them together with the policy and the throttle.
        int swComp = subclientTemplate.getSoftwareCompressionType().getEnumValue();
        int agents = subclientTemplate.getNetworkAgents();

        Vector<?> standardDevices = DevicesNode.instance(getContext()).getStandardDevices(false);
        IdNameItem storagePolicy = subclientTemplate.getStoragePolicy();
        // A storage policy id of 0 is passed as null, so the storage panel starts with no policy
        // selected.
        storagePanel.setStorageDevicePanelData(standardDevices, storagePolicy.getId() == 0 ? null : storagePolicy,
                swComp, agents, subclientTemplate.getNetworkThrottle(), true);
        storagePanel.enableNetworkAgent(true);
        // The single-instance flag is shown as single-instancing option 4. initFromFields maps
        // option 4 back to the flag plus a where value of 1.
        if(subclientTemplate.isSingleInstanceOnIBM()){
            storagePanel.setSingleInstancingOption(4);
        }else{
            storagePanel.setSingleInstancingOption(subclientTemplate.getSingleInstancingWhere());
        }
        storagePanel.addDummyComponent();
        txtSubclientName.setText(subclientTemplate.getName());
        // Instance and Subclient name for the built-in subclients cannot be changed.
        txtSubclientName.setEnabled(!subclientTemplate.isSystemStateSubclient());
        // txtNumberOfDataStreams is laid out only for edge drives, so it is loaded only for them.
        if (isEdgeDrive()) {
            txtNumberOfDataStreams.setIntValue(subclientTemplate.getNumberOfDataStreams());
        }
        // aclCB exists only when getAdvancedPanel created it.
        if (aclCB != null) {
            aclCB.setSelected(subclientTemplate.isEnableAccessControl());
        }
        // Set USE VSS checkbox
        cbUseVss.setSelected(subclientTemplate.isUseVSS());

        // USE Q Snap checkbox
        if (cbUseQSnap != null) {
            // cbUseQSnap is always created in createGeneralPropertiesPanel, so this check never
            // skips.
            cbUseQSnap.setSelected(subclientTemplate.isUseQSnap());
        }
        if (isEdgeDrive()) {
            cbAllowMultipleReaders.setSelected(subclientTemplate.isAllowMultipleReaders());
        }
        // Backup System State checkbox
        m_backupSystemStateCb.setSelected(subclientTemplate.isBackupSystemState());

        // Loaded even when the full-only checkbox is hidden. initFromFields ignores it when
        // bShowBackupSystemWithFullOption is false.
        m_backupSystemStateOnFullBackupOnlyCb.setSelected(subclientTemplate.isBackupSystemStateOnFullBackup());

        storagePanel.setSelectedPolicy(1, storagePolicy.getId());
        // deletePstChk comes from initComponents and is loaded whether or not the advanced tab
        // showed it.
        deletePstChk.setSelected(subclientTemplate.isDeletePst());

        // Return now if we are according to specs of dialog handling "System State" subclient
        // because it is the only other item we are initializing.
        if (subclientTemplate.isSystemStateSubclient())
            return;

        // Back to the normal subclient at this point (other then "System State")...
        if(!isIbmSubclientPolicy())
            contentPanel.initFields(subclientTemplate);

        filtersPanel.initFields(subclientTemplate);

        // These text fields exist only on the normal path. The system-state return above keeps
        // them from being touched when they were never built.
        txtPostBackupProcess.setText(subclientTemplate.getPostBackupProcess());
        txtPostScanProcess.setText(subclientTemplate.getPostScanProcess());
        txtPreBackupProcess.setText(subclientTemplate.getPreBackupProcess());
        txtPreScanProcess.setText(subclientTemplate.getPreScanProcess());

        // Run for all attempts
        cbRunScanForAllAttempts.setSelected(subclientTemplate.isRunPostScan());
        cbRunBackupForAllAttempts.setSelected(subclientTemplate.isRunPostBackup());

        // systemStateVSS is always created in createGeneralPropertiesPanel.
        systemStateVSS.setSelected(subclientTemplate.isSystemStateVSSSet());
        if (snapFailureActionPanel != null) {
            snapFailureActionPanel.setOption(subclientTemplate.getSnapFailureAction());
        }
        // fields of job options
        if (subclientTemplate.getId() > 0) {
            // Scan flag bits: 4 selects m_selectOptionsRB, 2 change journal, 8 reset access time,
            // 16 archive bit, 1 data classification. Example: stored flags 12 (8|4) select the
            // options radio and the access-time checkbox.
            m_selectOptionsRB.setSelected((subclientTemplate.getSubclientScanFlags() & 4) == 4);
            useChangeJournalRB.setSelected((subclientTemplate.getSubclientScanFlags() & 2) == 2);
            resetFileAccessTimeCB.setSelected((subclientTemplate.getSubclientScanFlags() & 8) == 8);
            archiveBackupBitCB.setSelected((subclientTemplate.getSubclientScanFlags() & 16) == 16);
            useDataClassificationRB.setSelected((subclientTemplate.getSubclientScanFlags() & 1) == 1);
        } else {
            // New templates get a default scan method by platform: change journal on Windows, the
            // options radio on Unix, and nothing elsewhere.
            if (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())) {
                useChangeJournalRB.setSelected(true);
            } else if (GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
                m_selectOptionsRB.setSelected(true);
            }
            // do not select anything for other file systems
        }
        // These two checkboxes only apply to the options scan. The item listener in
        // getJobOptionsPanel keeps the same rule when the radio changes later.
        resetFileAccessTimeCB.setEnabled(m_selectOptionsRB.isSelected());
        archiveBackupBitCB.setEnabled(m_selectOptionsRB.isSelected());

        // enable Onepass
        enableOnepassCB.setSelected(subclientTemplate.getEnableOnepass());
        // Onepass is locked once disk cleanup has been modified on the template.
        enableOnepassCB.setEnabled(!subclientTemplate.isDiskCleanupModified());
        if (!isV2Retention) {
            // Without V2 retention the archiving tab follows onepass. With V2, initUI already
            // linked it to the retention panel's extend-storage-policy setting.
            enableDiskCleanup(subclientTemplate.getEnableOnepass());
        }

        // fields of true up
        if (isTrueUpOptionEnabledForFSCb != null && runTrueUpJobAfterDaysForFSTf != null) {
            isTrueUpOptionEnabledForFSCb.setSelected(subclientTemplate.isTrueUpOptionEnabledForFS());
            runTrueUpJobAfterDaysForFSTf.setInt(subclientTemplate.getRunTrueUpJobAfterDaysForFS());
        }
        // Runs last so that the content panel's archive-qualifying option reflects the loaded
        // archiving and retention state.
        handleBackupOnlyArchiveFilesOption();

    }

    /**
     * Tab order here fixes the indexes used by addHelpLinks and by validInput's goToTab(0) and
     * goToTab(1). Some panels are built even when their tab is skipped, because later steps read
     * their widgets.
     */
    protected void initUI() {
        // An empty hook that subclasses can override to prepare data before any tab is built.
        setDatavalues();
        if (subclientTemplate != null && subclientTemplate.isSystemStateSubclient()) {
            // A system-state template gets only the General and Storage tabs. contentPanel,
            // filtersPanel and the pre/post fields stay null.
            tabbedPane.add(StringBank.GENERAL.getI18n(), createGeneralPropertiesPanel());
            storagePanel = createStoragePanel();
            tabbedPane.add(StringBank.STORAGE_DEVICE.getI18n(), storagePanel);
        } else {
            JComponent generalPanel = createGeneralPropertiesPanel();
            // The general panel is built even for NFS object stores, which do not show it, because
            // it creates the name field, the checkboxes and cbUseVss that later code reads.
            if (!isNFSObjectStore())
                tabbedPane.add(StringBank.GENERAL.getI18n(), generalPanel);
            if (!isIbmSubclientPolicy()) {
                contentPanel = createContentPanel();
            }
            // Edge drives keep their content panel but do not show it. Subclasses can change what
            // getContentPanel returns.
            if (!isEdgeDrive())
                tabbedPane.add(StringBank.CONTENT.getI18n(), getContentPanel());
            // The filters panel takes contentPanel as its provider, which may be null for the type
            // that gets the Synchronize tab.
            filtersPanel = createFiltersPanel(contentPanel);
            // disk cleanup panel
            if (!isEdgeDrive() && (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) || GUIMessage
                    .isUnixFileSystem(fsType.getRepresentativeAppType()))) {
                diskCleanupPanel = createDiskCleanupPanel();
                tabbedPane.add(FsdmStringBank.ArchivingRules.getI18n(), diskCleanupPanel);
            }
            if (!isNFSObjectStore()) {
                tabbedPane.add(StringBank.FILTERS_1.getI18n(), filtersPanel);
            }
            // Always built on this path because initFields and initFromFields read its text fields
            // even for edge drives, where the tab is not added.
            JPanel prePostPanel = createPrePostProcessPanel();
            if (!isEdgeDrive()) {
                tabbedPane.add(StringBank.PRE_POST_PROCESS.getI18n(), prePostPanel);
            }
            storagePanel = createStoragePanel();
            tabbedPane.add(StringBank.STORAGE_DEVICE.getI18n(), storagePanel);

            // add Activity Controll Panel
            GenericEntity genericEntity = new GenericEntity();
            // Passed only to the activity control panel, which receives the template's stored
            // activity values.
            genericEntity.setApplicationId(33);

            if (subclientTemplate.isNew()) {
                // A new template starts with activity control value 1 before the panel reads it.
                subclientTemplate.setActivityControll(1);
            }

            m_activityControllPanel = new SubclientActivityControlPanel(true, genericEntity, subclientTemplate
                    .getActivityControll(), subclientTemplate.getEnableSubclientActivityAfterDelay());
            tabbedPane.add(StringBank.ACTIVITY_CONTROL, m_activityControllPanel);

            if (isEdgeDrive()) {
                // Retention Panel
                if (isNFSObjectStore()) {
                    // NFS object stores fetch their server info first, so that the retention and
                    // server panels share the same object that updateNfsServerInfo later sends.
                    nfsServerInfo = getNfsServerInfo();
                    retentionPanel = new RetentionPanel(context, subclientTemplate, fsType, type, nfsServerInfo);
                    tabbedPane.add(FsdmStringBank.Retention.getI18n(), retentionPanel);
                    nfsServerPanel = new ObjectStoreServerInfoPanel(context, nfsServerInfo, true);
                    tabbedPane.add(StringBank.SERVER_1.getI18n(), nfsServerPanel);
                } else {
                    retentionPanel = new RetentionPanel(context, subclientTemplate, fsType, type);
                    tabbedPane.add(FsdmStringBank.Retention.getI18n(), retentionPanel);
                }
            } else if (isV2Retention) {
                ActionListener extendStoragePolicyAction = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        enableDiskCleanup(((FileSystemRetentionPanel) retentionPanel)
                                .istExtendStoragePolicyRetentionSelected());
                        handleBackupOnlyArchiveFilesOption();
                        ((FileSystemRetentionPanel) retentionPanel).stateChangeHanlderESPCheckBox();
                    }
                };
                ItemListener retentionMode = new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent e) {
                        if (((FileSystemRetentionPanel) retentionPanel).retentionModeChanged()) {
                            handleBackupOnlyArchiveFilesOption();
                            ((FileSystemRetentionPanel) retentionPanel).stateChangeHanlderRetentionModeCombobx();
                        }
                    }
                };
                retentionPanel = new FileSystemRetentionPanel(context, subclientTemplate, fsType, type);
                tabbedPane.add(FsdmStringBank.Retention.getI18n(), retentionPanel);
                // Applied once here for the initial state; the listener set on the next line
                // handles later changes.
                enableDiskCleanup(((FileSystemRetentionPanel) retentionPanel).istExtendStoragePolicyRetentionSelected());
                ((FileSystemRetentionPanel) retentionPanel).setListener(extendStoragePolicyAction);
                ((FileSystemRetentionPanel) retentionPanel).setTab(tabbedPane);
                ((FileSystemRetentionPanel) retentionPanel).setRetentionModeCombobxListener(retentionMode);
            }
        }
        // Netware subclient does NOT contain "Advanced Options"
        if (!GUIMessage.isNetwareFileSystem(fsType.getRepresentativeAppType()) && !isEdgeDrive()) {
            // Added before the Snap Backups tab, so getAdvancedPanel runs before getSnapProxyPanel
            // sets snapCheck.
            tabbedPane.add(StringBank.ADVANCED_OPTIONS2, getAdvancedPanel());
        }

        // "Snap Backups" tab is shown only when a snap license is present.
        if (!isEdgeDrive() && !isIbmSubclientPolicy()) {
            // Built even without a snap licence, because it loads engines and proxies and sets
            // snapCheck, which validation and initFromFields read.
            JPanel snapProtectPanel = getSnapProxyPanel();
            if (LicenseType.isNetAppSnapPresent() || LicenseType.isSnapBackupPresent())
                tabbedPane.add(CommonStringBank.Snap_Backups, snapProtectPanel);
        }

        // Performance panel
        performancePanel = new PerformancePanel(context, fsType, type, subclientTemplate, isEdgeDrive());
        if (!isNFSObjectStore()) {
            tabbedPane.add(StringBank.Performance, performancePanel);
        }

        // The Synchronize tab appears only for FileSystemType.IBM_I. The base getSyncPanel returns
        // an empty panel.
        if (isIbmSubclientPolicy())
            tabbedPane.add(StringBank.Synchronize, getSyncPanel());

        // Must follow createStoragePanel, because addHelpLinks attaches a listener to the storage
        // panel's inner tabs.
        addHelpLinks();

        pack();

    }

    /*
     * Updates the "backup files that qualify for archiving" option of the content panel
     * according to the archiving rules and the retention mode.
     */
    public void handleBackupOnlyArchiveFilesOption() {

        // For a new template (id 0 or less) the option is forced to match the rule: selected only
        // under V2 with job-based retention and archiving enabled. Existing templates keep their
        // stored selection. The checkbox is enabled whenever archiving is enabled.
        if (contentPanel != null && ckEnableAllRules != null) {

            boolean enabled = false;
            if (isV2Retention) {
                enabled = ((FileSystemRetentionPanel) retentionPanel).isJobBasedRetentionModeSelected()
                        && ckEnableAllRules.isSelected();
            }

            if (subclientTemplate.getId() <= 0) {
                if (enabled)
                    contentPanel.set_Bkp_files_qualify_for_archivingCb_Selected(true);
                else {
                    contentPanel.set_Bkp_files_qualify_for_archivingCb_Selected(false);
                }
            }

            contentPanel.set_Bkp_files_qualify_for_archivingCb_enabled(ckEnableAllRules.isSelected());

        }

    }

    /**
     * Creating default components of the file type based archiving
     */
    private JPanel getFileTypeArchivingPanel() {
        // The built-in types are seeded into displayFileTypeList's sorted model, and the
        // CheckBoxList is built over that same model. Listeners are added only after the
        // CheckBoxList exists, because addListeners skips a null list.
        createExistingFileTypeSet();
        addFileTypeToListBtn.setMnemonic('A');
        displayFileTypeList.addElements(existingFileTypeSet.toArray());
        fileTypeBasedArchivingCbl = new CheckBoxList((SortedListModel) displayFileTypeList.getActualModel());
        selectedFileTypeListScrollPane.setPreferredSize(new Dimension(250, 70));
        selectedFileTypeListScrollPane.setMinimumSize(new Dimension(250, 70));

        selectedFileTypeListScrollPane.setViewportView(fileTypeBasedArchivingCbl);
        JPanel archivingPanel = new JPanel(new GridBagLayout());
        archivingPanel.setBorder(new TitledBorder(FsdmStringBank.File_type_Archiving.getI18n()));
        // It will add the actionlisteners different component
        addListeners();
        Utils.addRow(archivingPanel, selectedFileTypeListScrollPane, new JComponent[] { addFileTypeToListBtn });
        return archivingPanel;

    }

    /**
     * It will add the actionlisteners different component.
     * 
     */
    private void addListeners() {
        // Actionlistener for addFileTypeToList btn
        if (addFileTypeToListBtn != null) {
            // The button is routed to actionPerformed, which opens the add-file-types dialog.
            addFileTypeToListBtn.addActionListener(this);
        }
        // This check box listener
        if (fileTypeBasedArchivingCbl != null && fileTypeBasedArchivingCbl.getCheckBoxListSelectionModel() != null) {
            // Selection changes arrive at valueChanged, which copies the checked values into
            // selectedFileTypeList.
            fileTypeBasedArchivingCbl.getCheckBoxListSelectionModel().addListSelectionListener(this);
        }
    }

    /**
     * Creating a file types Set which is used later point of time. This type are initial file types which is used
     * for disk cleanup file filters.
     */
    private void createExistingFileTypeSet() {
        // A new set is made on every call, so a second call discards earlier contents.
        existingFileTypeSet = new HashSet<String>();
        existingFileTypeSet.add("Audio");// NOTRANS
        existingFileTypeSet.add("Image");// NOTRANS
        existingFileTypeSet.add("Office");// NOTRANS
        existingFileTypeSet.add("Text");// NOTRANS
        existingFileTypeSet.add("Video");// NOTRANS
    }

    /**
     * This method checks the whether the passing fileType is in the predefined Set or not.
     * 
     * @param fileType
     *            filetype which needs to check
     * @param forwardCheck
     *            if it is true then we will check for predefined otherwise we will check with reverse.
     * @return added file types
     */
    private String handleMoniker(String fileType, boolean forwardCheck) {
        // Forward wraps only built-in names: "Audio" becomes "%Audio%", while "MP3" stays as it
        // is. Reverse unwraps only when the inner text is built-in: "%Audio%" becomes "Audio",
        // while "%XYZ%" stays as it is.
        if (forwardCheck) {
            if (existingFileTypeSet.contains(fileType)) {
                fileType = "%" + fileType + "%";// NOTRANS
            }
        } else {
            if (fileType.startsWith("%") && fileType.endsWith("%")) {// NOTRANS
                String tempFileType = fileType.substring(1, fileType.length() - 1);
                if (existingFileTypeSet.contains(tempFileType)) {
                    fileType = tempFileType;
                }
            }
        }
        return fileType;

    }

    /**
     * This method adds the file types to the file type modal based arhiving jlist.
     * 
     * @param filetypes
     *            list of filetypes which needs added to jlist
     */
    private void addFileTypes(List<String> filetypes) {
        // Stored types are unwrapped to display form first. Entries already in the model are
        // skipped, so a type loaded twice appears once.
        SortedListModel listModel = (SortedListModel) displayFileTypeList.getActualModel();
        if (filetypes != null && filetypes.size() > 0) {
            for (int i = 0; i < filetypes.size(); i++) {
                String filetype = handleMoniker(filetypes.get(i), false);
                if (!listModel.contains(filetype)) {
                    listModel.addElement(filetype);
                }
            }
        }
    }

    /**
     * This method is just set the selected filetype given in filetypes.
     * 
     * @param filetypes list of the filetypes which needs select in MB.
     * */
    private void setSelectedFileTypes(List<String> filetypes) {
        // A null or empty list leaves the current selection untouched. Stored values are unwrapped
        // so that they match the model's display entries.
        if (filetypes != null && filetypes.size() > 0) {
            Vector selectedFileTypes = new Vector(5, 2);
            for (int i = 0; i < filetypes.size(); i++) {
                selectedFileTypes.add(handleMoniker(filetypes.get(i), false));
            }
            fileTypeBasedArchivingCbl.setSelectedObjects(selectedFileTypes);
        }
    }

    /**
     * This method is returns selected filetypes by user.
     * @param save tells whether you want this for jobs or not.
     * @return list of selected filetypes.
     */
    private List<String> getFileTypeSelectedList(boolean save) {
        // With save true, built-in names are wrapped for storage; with save false, display names
        // are kept. The shared selectedFileTypeList is cleared and returned, not a fresh list.
        selectedFileTypeList.clear();
        if (fileTypeBasedArchivingCbl != null) {
            for (Object eachFileType : fileTypeBasedArchivingCbl.getCheckBoxListSelectedValues()) {
                selectedFileTypeList.add(save ? handleMoniker(eachFileType.toString(), true) : eachFileType.toString());
            }
        }
        return selectedFileTypeList;
    }

    /**
     * This method add the custom filetypes.
     * @param filetypes list of filetypes which needs to add in filetype storage set MB.
     */
    private void addCustomFileTypes(String filetypes) {
        // Splits on semicolons, then trims and upper-cases each token. Example: "mp3; wav" adds
        // "MP3" and "WAV". Only types not already in the model are added and checked. The returned
        // list is the shared one, now holding the previous selection plus the new types, and it is
        // reapplied as the selection.
        StringTokenizer customFilters = new StringTokenizer(filetypes, ";");
        int len = customFilters.countTokens();
        List selectedFileType = getFileTypeSelectedList(false);
        SortedListModel listModel = (SortedListModel) displayFileTypeList.getActualModel();
        for (int i = 0; i < len; i++) {
            String filetype = customFilters.nextToken().trim().toUpperCase();
            if (!listModel.contains(filetype)) {
                listModel.addElement(filetype);
                selectedFileType.add(filetype);
            }
        }
        setSelectedFileTypes(selectedFileType);
    }

    /**
     * This method create dialog box, It will handle all events.
     * 
     */
    private void addFileTypeToListAction() {
        // A fresh modal child dialog is made each time. Its OK ignores blank input and closes the
        // dialog; cancel adds nothing. setVisible blocks until it closes.
        dialogForAddingFiletypes = new PDialog(getContext(), (Frame) SwingUtilities.getAncestorOfClass(Frame.class,
                this), FsdmStringBank.Add_File_Types.getI18n(), true) {
            private static final long serialVersionUID = -1759194411296216150L;

            @Override
            public void okButtonActionPerformed(ActionEvent ae) {
                if (fileCustomTypeTf != null && !fileCustomTypeTf.getText().trim().isEmpty()) {
                    addCustomFileTypes(fileCustomTypeTf.getText().trim());
                }
                // close the dialog
                dispose();
            }

            @Override
            public String getDialogClassName() {

                return FsdmStringBank.Add_File_Types.getI18n();
            }

        };
        JPanel panel = new JPanel(new GridBagLayout()); 
        dialogForAddingFiletypes.add(panel);
        fileCustomTypeLb = new JSLabel(FsdmStringBank.Custom_File_Type_Selection.getI18n());
        fileCustomTypeNoteLb = new JSLabel(FsdmStringBank.Note_For_Multiple_Custome_File_Type.getI18n());
        fileCustomTypeTf = new JTextField();
        Utils.addRow(panel, new JComponent[] { fileCustomTypeLb, fileCustomTypeTf }, true);
        Utils.addRow(panel, fileCustomTypeNoteLb, true);
        dialogForAddingFiletypes.setResizable(false);
        dialogForAddingFiletypes.pack();
        dialogForAddingFiletypes.setVisible(true);

    }

    /**
     * Adds online help links to this Dialog container.
    */
    private void addHelpLinks() {
        // Help ids are given to tab indexes in the listed sequence, starting at 0.
        // storageDeviceTabId records the index that received the storage id. Later tabs get no id
        // here.
        int type = fsType.getRepresentativeAppType();
        String module = Utilities.getHelpModuleExtension(type);
        createHelpBroker(Utilities.getHelpModuleTitle(type));
        int count = 0;
        if (subclientTemplate != null && subclientTemplate.isSystemStateSubclient()) {
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(General)");
            storageDeviceTabId = count;
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Storage)");
        } else {
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(General)");
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Content)");
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Filters)");
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Pre/PostCommand)");
            storageDeviceTabId = count;
            addIDForTab(count++, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Storage)");
        }
        // Switching the storage panel's inner tab re-targets the help id at storageDeviceTabId:
        // index 0 uses the storage topic, index 1 the pipeline topic, and any other index a fixed
        // id.
        final JTabbedPane storPolTP = storagePanel.getTabbedPanel();
        storPolTP.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                int spTabId = getStorageDeviceTabId();
                int index = storPolTP.getSelectedIndex();
                switch (index) {
                    case 0:
                        addIDForTab(spTabId, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-SubClientProperty(Storage)");
                        break;
                    case 1:
                    addIDForTab(spTabId, "english-en-us-" + module + "-NO_TOCHEADINGS.txt-PipelineConfigurationDialog");
                        break;
                    default:
                        addIDForTab(spTabId, "english-en-us-db2-NO_TOCHEADINGS.txt-SubClientProperty(Storage)");
                        break;
                }

                enableHelpKey(spTabId);
            }
        });
    }

    protected int getStorageDeviceTabId() {

        return storageDeviceTabId;
    }

    /**
     * This method creates the storage panel and adds it.
     * @return storage panel for the tabbed panel.
    */

    private NewStorageDevicePanel createStoragePanel() {
        // The last argument is true only for FileSystemType.IBM_I.
        return new NewStorageDevicePanel(this, fsType.getRepresentativeAppType(), true, isIbmSubclientPolicy());
    }

    /**
     * The method creates pre-scan process, post-scan process, pre-backup process
     * post-backup process.
     * @return panel
    */
    private JPanel createPrePostProcessPanel() {
        // Rows use three constraints: a heading spanning the row, a text field in column 0 that
        // absorbs extra width, and a browse button in column 1. Setting weighty to 1 on the last
        // checkbox pushes all rows to the top.
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints cHeadings = new GridBagConstraints();
        cHeadings.gridx = 0;
        cHeadings.gridwidth = GridBagConstraints.REMAINDER;
        cHeadings.anchor = GridBagConstraints.NORTHWEST;
        cHeadings.insets.bottom = 5;
        cHeadings.insets.left = 20;
        cHeadings.insets.right = 20;
        GridBagConstraints cText = new GridBagConstraints();
        cText.gridx = 0;
        cText.fill = GridBagConstraints.HORIZONTAL;
        cText.anchor = GridBagConstraints.NORTHWEST;
        cText.gridwidth = 1;
        cText.weightx = 1.0;
        cText.insets.left = cHeadings.insets.left;
        cText.insets.bottom = 10;
        GridBagConstraints cButtons = new GridBagConstraints();
        cButtons.gridx = 1;
        cButtons.anchor = GridBagConstraints.NORTHEAST;
        cButtons.insets.left = 10;
        cButtons.insets.right = cHeadings.insets.right;
        cButtons.insets.bottom = cText.insets.bottom;
        // Scan panel
        JSLabel lblPreScan = new JSLabel(LBL_PRE_SCAN);
        txtPreScanProcess = new FSTextField();
        txtPreScanProcess.setColumns(16);
        // add browse button
        JButton btnPreScanBrowse = new JButton(StringBank.BROWSE.getI18n());
        // Each browse listener gets its own BrowseString, which writes the chosen path into the
        // matching text field.
        btnPreScanBrowse.addActionListener(new BrowseActionListener(getContext(), new PreScanBrowseString(),
                fsType, ScpStringBank.Browsing_for_pre15scan_process.getI18n()));
        panel.add(lblPreScan, cHeadings);
        panel.add(txtPreScanProcess, cText);
        panel.add(btnPreScanBrowse, cButtons);

        JSLabel lblPostScan = new JSLabel(LBL_POST_SCAN);
        txtPostScanProcess = new FSTextField();
        txtPostScanProcess.setColumns(16);
        // add browse button
        JButton btnPostScanBrowse = new JButton(StringBank.BROWSE.getI18n());
        btnPostScanBrowse.addActionListener(new BrowseActionListener(getContext(), new PostScanBrowseString(),
                fsType, ScpStringBank.Browsing_for_post15scan_process.getI18n()));
        panel.add(lblPostScan, cHeadings);
        panel.add(txtPostScanProcess, cText);
        panel.add(btnPostScanBrowse, cButtons);
        cbRunScanForAllAttempts = new JCheckBox(LBL_RUN_POST_SCAN);
        panel.add(cbRunScanForAllAttempts, cHeadings);
        // Backup panel
        JSLabel lblPreBackup = new JSLabel(LBL_PRE_BACKUP);
        txtPreBackupProcess = new FSTextField();
        txtPreBackupProcess.setColumns(16);
        // add browse button
        JButton btnPreBackupBrowse = new JButton(StringBank.BROWSE.getI18n());
        btnPreBackupBrowse.addActionListener(new BrowseActionListener(getContext(), new PreBackupBrowseString(),
                fsType, ScpStringBank.Browsing_for_pre15backup_process.getI18n()));
        panel.add(lblPreBackup, cHeadings);
        panel.add(txtPreBackupProcess, cText);
        panel.add(btnPreBackupBrowse, cButtons);
        JSLabel lblPostBackup = new JSLabel(LBL_POST_BACKUP);
        txtPostBackupProcess = new FSTextField();
        txtPostBackupProcess.setColumns(16);
        // add browse button
        JButton btnPostBackupBrowse = new JButton(StringBank.BROWSE.getI18n());
        btnPostBackupBrowse.addActionListener(new BrowseActionListener(getContext(), new PostBackupBrowseString(),
                fsType, ScpStringBank.Browsing_for_post15backup_process.getI18n()));
        panel.add(lblPostBackup, cHeadings);
        panel.add(txtPostBackupProcess, cText);
        panel.add(btnPostBackupBrowse, cButtons);
        cHeadings.weighty = 1;
        cbRunBackupForAllAttempts = new JCheckBox(LBL_RUN_POST_BACKUP);
        panel.add(cbRunBackupForAllAttempts, cHeadings);

        // Always built so that validPrePost and initFromFields can read it, but added only when
        // impersonation is supported for this app type.
        prePostUserPanel = new PrePostUserPanel(getContext(), subclientTemplate.getPrePostUserName());
        cText.gridwidth = GridBagConstraints.REMAINDER;
        cText.insets.right = cHeadings.insets.right;
        if (Utilities.isPrePostImpersonationSupported(fsType.getRepresentativeAppType())) {
            panel.add(prePostUserPanel, cText);
        }
        return panel;
    }

    private FiltersPanel createFiltersPanel(IContentProvider provider) {
        // The last argument is true for new templates, which have an id of 0 or less.
        return new FiltersPanel(getContext(), fsType, provider, type, subclientTemplate.getId() <= 0);
    }

    private ContentPanel createContentPanel() {
    		// Windows and Unix file systems always get a default root. Other types get one only
    		// when the template is not the default subclient.
    		boolean addDefaultRoot = false;
    		if (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())) {
    			addDefaultRoot = true;
        } else if (GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
            addDefaultRoot = true;
        } else {
            addDefaultRoot = !isDefaultSubclient();
        }
        return new ContentPanel(fsType, otherContentProviders, addDefaultRoot, isDefaultSubclient());
    }

    /**
     *creates the 'General' panel
     * @return panel
    */
    private JComponent createGeneralPropertiesPanel() {
        // Creates several checkboxes that other methods read, whether or not their rows are added
        // here. The result is wrapped in a vertical scroll pane.
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        txtSubclientName = new NameTextField(128.0, "");
        txtSubclientName.setColumns(19);

        cbAllowMultipleReaders = new JCheckBox(LBL_NUM_OF_DATA_STREAMS_CB);
        m_backupSystemStateCb = new JCheckBox(ScpStringBank.Backup_System_State.getI18n());
        m_backupSystemStateOnFullBackupOnlyCb = new JCheckBox(CommonStringBank.Backup_System_State_Full_Backup.getI18n());

        if (!isEdgeDrive())
            LayoutUtils.addRow(panel, new JSLabel(StringBank.NAME_1.getI18n()), txtSubclientName, true);
        else
            panel.setPreferredSize(new Dimension(panel.getWidth(), 550));

        // Starts at 1 and rejects values below 1.
        txtNumberOfDataStreams = new NumericTextField("1", new NumericDocument(1, Integer.MAX_VALUE));
        // The data streams row needs a licence check to pass, a template that is not system state,
        // and an edge drive. EDGE_POLICY subclients still skip the number and get only the
        // multiple-readers row.
        if (LicenseType.instance(getContext()).isFidelityLicensed() && !subclientTemplate.isSystemStateSubclient()
                && isEdgeDrive()) {
            if (ISubclientPolicy.SubClientType.EDGE_POLICY != type)
                LayoutUtils.addRow(panel, new JSLabel(LBL_NUM_OF_DATA_STREAMS), txtNumberOfDataStreams, true);

            LayoutUtils.addRow(panel, cbAllowMultipleReaders);
        }
        // Only here is enableOnepassCB laid out and given this dialog as its item listener, so
        // onepass clicks toggle the archiving tab only in this case.
        if (!isV2Retention && !isEdgeDrive() && !isIbmSubclientPolicy()
                && (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) || GUIMessage
                        .isUnixFileSystem(fsType.getRepresentativeAppType()))) {
            LayoutUtils.addRow(panel, enableOnepassCB);
            enableOnepassCB.addItemListener(this);
        }

        cbUseVss = new JCheckBox(StringBank.USE_VSS_1.getI18n());
        // VSS widgets appear only for app types that pass GUIMessage.isDOTNET. Windows file system
        // app types get the toggle panel with both radio groups; other such types get the plain
        // checkbox.
        if (GUIMessage.isDOTNET(fsType.getRepresentativeAppType())) {
            if (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())) {
                TogglePanel vssTogglePanel = new TogglePanel(cbUseVss);
                cbUseVss.setText(CommonStringBank.use_vss_options.getI18n());
                useVssAllFilesRB = new JRadioButton(CommonStringBank.use_VSS_for_all_files.getI18n());
                forOpenFilesOnlyRB = new JRadioButton(CommonStringBank.vss_For_open_files_only.getI18n());
                backupForVolumesRB = new JRadioButton(CommonStringBank.backup_from_live_Volume.getI18n());
                failJobRB = new JRadioButton(CommonStringBank.Fil_the_Job.getI18n());
                continueResetRB = new JRadioButton(CommonStringBank.continue_and_reset_accesssTime.getI18n());
                continueDonotResetRB = new JRadioButton(CommonStringBank.continue_and_donot_rest_accessTime.getI18n());

                ButtonGroup bgroup1 = new ButtonGroup();
                bgroup1.add(useVssAllFilesRB);
                bgroup1.add(forOpenFilesOnlyRB);
                bgroup1.add(backupForVolumesRB);
                useVSSPanel = new TogglePanel(useVssAllFilesRB);
                LayoutUtils.addRow(useVSSPanel, new JComponent[] { new JSLabel(CommonStringBank.vssSnapFails
                        .getI18n()) }, 10, 1);

                ButtonGroup bgroup = new ButtonGroup();
                bgroup.add(failJobRB);
                bgroup.add(continueResetRB);
                bgroup.add(continueDonotResetRB);

                LayoutUtils.addRow(useVSSPanel, failJobRB);
                LayoutUtils.addRow(useVSSPanel, continueResetRB);
                MultilineLabel cjAnddcFileMsg = new MultilineLabel(CommonStringBank.cjAnddcFiles.getI18n());
                cjAnddcFileMsg.setColumns(42);
                LayoutUtils.addRow(useVSSPanel, new JComponent[] { cjAnddcFileMsg }, 35, 1);
                LayoutUtils.addRow(useVSSPanel, continueDonotResetRB);
                LayoutUtils.addRow(useVSSPanel, new JComponent[] { new JSLabel(CommonStringBank.archivingBased
                        .getI18n()) }, 35, 1);
                LayoutUtils.addRow(vssTogglePanel, useVSSPanel, true);

                LayoutUtils.addRow(vssTogglePanel, new JComponent[] { forOpenFilesOnlyRB }, 25);
                if (!isEdgeDrive())
                    LayoutUtils.addRow(panel, vssTogglePanel);

                // A stored option of 2 selects open files only; any other value selects all files.
                // initFromFields writes back 1, 2 or 3.
                switch (subclientTemplate.getUseVssOptions()) {
                    case 2:
                        forOpenFilesOnlyRB.setSelected(true);
                        break;
                    default:
                        useVssAllFilesRB.setSelected(true);

                }

                // A stored action of 1 selects fail the job, 2 selects continue and reset;
                // anything else selects continue without reset, which is saved as
                // CONTNUE_DO_NOT_RESET_VAL.
                switch (subclientTemplate.getSnapFailureAction()) {
                    case 1:
                        failJobRB.setSelected(true);
                        break;
                    case 2:
                        continueResetRB.setSelected(true);
                        break;
                    default:
                        continueDonotResetRB.setSelected(true);

                }
                Utilities.disableComponent(useVSSPanel, !cbUseVss.isSelected());
            } else {
                LayoutUtils.addRow(panel, cbUseVss);
            }
        }

        systemStateVSS = new JCheckBox(ScpStringBank.Use_VSS_for_System_State.getI18n());
        // The system state row is only for non-edge W2K file system app types. With
        // GUIMessage.isDOTNET it becomes a toggle panel holding the full-only and VSS checkboxes.
        if (!isEdgeDrive() && GUIMessage.isW2KFileSystemAppType(fsType.getRepresentativeAppType())) {
            if (GUIMessage.isDOTNET(fsType.getRepresentativeAppType())) {
                TogglePanel tPanel = new TogglePanel(m_backupSystemStateCb);
                tPanel.setLayout(new GridBagLayout());
                // The full-only checkbox is laid out only when init decided to show it.
                if (bShowBackupSystemWithFullOption)
                    Utils.addRow(tPanel, null, m_backupSystemStateOnFullBackupOnlyCb, true);
                Utils.addRow(tPanel, null, systemStateVSS, true);

                systemStateVSS.setEnabled(m_backupSystemStateCb.isSelected());
                LayoutUtils.addRow(panel, tPanel, true);
            } else {
                LayoutUtils.addRow(panel, m_backupSystemStateCb);
            }
        }

        // For non-edge W2K app types, the OCS toggle panel carries the user name and edit button
        // from getOCSUserNamePanel.
        if (!isEdgeDrive() && GUIMessage.isW2KFileSystemAppType(fsType.getRepresentativeAppType())) {
            // add enable office communication server backups
            enableOCSBackups = new JCheckBox(ScpStringBank.Enable_Office_Communications_Server_Backup.getI18n());
            enableOCSBackups.setSelected(subclientTemplate.isOcsBackup());
            TogglePanel tPanel = new TogglePanel(enableOCSBackups, getOCSUserNamePanel());
            tPanel.setPreferredSize(new Dimension(300, 55));
            LayoutUtils.addRow(panel, tPanel, false);
        }

        // Unix "Use QSnap" check box.
        cbUseQSnap = new JCheckBox(LBL_USE_QSNAP);

        if (!isEdgeDrive() && !isIbmSubclientPolicy() && !subclientTemplate.isSystemStateSubclient()
                && GUIMessage.isUnixAppType(fsType.getRepresentativeAppType()))
            LayoutUtils.addRow(panel, cbUseQSnap);

        // One listener on both checkboxes. Selecting either clears the other when both would end
        // up selected.
        QSnapStateItemListener qsnapSIL = new QSnapStateItemListener();
        // The action listener enables or disables the VSS options panel when cbUseVss is clicked.
        cbUseVss.addActionListener(this);
        cbUseVss.addItemListener(qsnapSIL);
        cbUseQSnap.addItemListener(qsnapSIL);

        // Finally - information message about default subclient.
        JSLabel notice = new JSLabel(ScpStringBank.Note7_This_is_a_default_subclient6.getI18n());
        if (!isEdgeDrive() && isDefaultSubclient())
            LayoutUtils.addRow(panel, notice);

        LayoutUtils.fillRemaining(panel);
        JScrollPane scrollpane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Width plus 10 and height plus 5 leave room for the vertical scrollbar and the border, as
        // horizontal scrolling is turned off.
        scrollpane.setPreferredSize(new Dimension(panel.getPreferredSize().width + 10,
                (panel.getPreferredSize().height) + 5));

        scrollpane.setViewportView(panel);
        return scrollpane;

    }

    /**
     * Return panel containing all components for snapshot, which will enable
     * backing up files from snapshot and not from live filesystem.
     * 
     * @return a panel containing the components required for creating a snap
     *         protect.
     */
    public JPanel getSnapProxyPanel() {
        // Fills the engine list from the server, then selects the stored engine, and preselects
        // the matched engine when only the second snap licence check is true. Listeners are added
        // only at the end, so the programmatic selections made here do not reach itemStateChanged.
        TogglePanel togglePanel = new TogglePanel(snapCheck);
        togglePanel.setLayout(new GridBagLayout());
        sendRequestForSnapEngines();
        LayoutUtils.addRow(togglePanel, new JSLabel(StringBank.AVAILABLE_SNAP_ENGINES
                .getI18n()), snapEnginesList, true);

        // set the selected snap engine
        setSelectedSnapEngine(subclientTemplate.getSnapEngine());
        if (netAppItem != null) {
            if (LicenseType.isNetAppSnapPresent() && !LicenseType.isSnapBackupPresent()) {
                snapEnginesList.setSelectedItem(netAppItem);
            }
        }

        Utils.addRow(togglePanel, null, filerButton, GridBagConstraints.EAST,
                false, 5, 10);
        filerButton.setEnabled(false);
        // At this point snapCheck still has its construction-time state, because its stored value
        // is applied further down.
        if (snapCheck.isSelected()) {
            if (subclientTemplate.getSnapEngine() == 1) {
                filerButton.setEnabled(false);
            } else {
                filerButton.setEnabled(true);
            }
        }

        sendRequestForProxyHosts();

        // A prototype value fixes the combo widths without measuring the proxy names.
        proxyForSnapClients.setPrototypeDisplayValue("XXX XXX XXX XXX XXX");// NOTRANS
        proxyForMoveToTape.setPrototypeDisplayValue("XXX XXX XXX XXX XXX"); // NOTRANS

        Utils.addRow(togglePanel, new JSLabel(ScpStringBank.Use_Proxy
                .getI18n()), proxyForSnapClients, GridBagConstraints.WEST, true, 0,
                0);// NOTRANS
        
        // Proxy for snap to tape
        chkUseProxyForMoveToTape.setSelected(subclientTemplate.isSnapToTapeProxyEnabled());
        TogglePanel snapToTapePanel = new TogglePanel(chkUseProxyForMoveToTape);
        Utils.addRow(snapToTapePanel, new JSLabel(ComponentsStringBank.Proxy
                .getI18n()), proxyForMoveToTape, true);
        Utils.addRow(togglePanel, snapToTapePanel, true);
        
        Utils.addRow(togglePanel, null, useSource);

        // Existing templates take their stored snap option, or the licence condition. New ones
        // take only the licence condition: the first snap licence present and the second absent.
        if (!isEdgeDrive() && !GUIMessage.isNetwareFileSystem(fsType.getRepresentativeAppType())) {
            boolean enabled = false;
            useSource.setSelected(subclientTemplate.getUseSourceForSnap() == 1 ? true : false);
            if (subclientTemplate.getId() > 0) {
                enabled = (subclientTemplate.isSnapOptionEnabled())
                        || (LicenseType.isNetAppSnapPresent() && !LicenseType.isSnapBackupPresent());
            } else { // new subclient
                enabled = LicenseType.isNetAppSnapPresent() && !LicenseType.isSnapBackupPresent();
            }
            // Leave the snap option as it is for an existing subclient that has it disabled.
            boolean updateFlag = true;
            // updateFlag is false for an existing Windows or Unix template with snap off under the
            // restricted licence and enterprise capacity licence. The unchecked state is then
            // kept.
            if (subclientTemplate.getId() > 0 && !subclientTemplate.isSnapOptionEnabled()
                    && (LicenseType.isOnlyNetApp()) && (fsType == FileSystemType.Windows || fsType == FileSystemType.Unix)
                    && LicenseType.instance(getContext()).isDataProtectionEnterpriseCapacityLicensed()) {
                updateFlag = false;
            }
            if (updateFlag)
                snapCheck.setSelected(enabled);

            // Trace: when isSnapBackupPresent is true, checkEnable is false and snapCheck becomes
            // enabled. Otherwise checkEnable is true and snapCheck becomes disabled.
            boolean checkEnable = true;
            if (LicenseType.isSnapBackupPresent()) {
                checkEnable = false;
            } else if (LicenseType.isNetAppSnapPresent()) {
                checkEnable = true;
            }
            snapCheck.setEnabled(!checkEnable);

            // Under the restricted licence the enabled state is recomputed. Windows enables it
            // under enterprise capacity, otherwise follows checkForSystemState. Unix enables it
            // only under enterprise capacity.
            if (LicenseType.isOnlyNetApp()) {
                if (fsType == FileSystemType.Windows) {
                    boolean checkForSystemState = false;
                    if (subclientTemplate.getId() <= 0) {
                        if (!doesAnotherSystemStateSubclientExist())
                            checkForSystemState = true;
                    } else {
                        checkForSystemState = (subclientTemplate.isBackupSystemState() && snapCheck.isSelected()) ? true
                                : true;
                        
                    }
                    if (LicenseType.instance(getContext()).isDataProtectionEnterpriseCapacityLicensed())
                        snapCheck.setEnabled(true);
                    else
                        snapCheck.setEnabled(checkForSystemState);
                } else if (fsType == FileSystemType.Unix) {
                    if (LicenseType.instance(getContext()).isDataProtectionEnterpriseCapacityLicensed())
                        snapCheck.setEnabled(true);
                }
            }

        }
         
        // Register itemStateChange listener for JComboboxes
        proxyForSnapClients.addItemListener(this);
        snapEnginesList.addItemListener(this);

        filerButton.addActionListener(this);
        snapCheck.addItemListener(this);

        JPanel panel = new JPanel(new GridBagLayout());

        LayoutUtils.addRow(panel, togglePanel);

        LayoutUtils.fillRemaining(panel);

        return panel;
    }

    /**
     * Sending of the request to fill the snap engines dropdown list.
     */
    public void sendRequestForSnapEngines() {
        // On a RemoteException an error is shown and the list stays empty, without even the
        // placeholder.
        GetSnapShotEngineReq req = new GetSnapShotEngineReq();
        Object response;
        try {
            response = XMLServerObject.getInstance(getContext()).requestServer(req);
        } catch (RemoteException e) {
            Utilities.showErrorMessage(e.getMessage());
            return;
        }

        if (response instanceof GetSnapShotEngineResp) {
            // Engines are kept in a TreeSet ordered by
            // IdNameItemComparator.CASE_INSENSITIVE_ORDER, so the list is sorted before it is
            // added.
            SortedSet<IdNameItem> items = new TreeSet<IdNameItem>(IdNameItemComparator.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < ((GetSnapShotEngineResp) response).getSnapShotEngine().size(); i++) {

                IdName idname = ((GetSnapShotEngineResp) response).getSnapShotEngine().get(i);
                IdNameItem item = new IdNameItem(idname.getId(), idname.getName());
                if (NETAPP.equalsIgnoreCase(idname.getName())) {
                    netAppItem = item;
                }
                items.add(item);

            }
            snapEnginesList.addAllItems(items.toArray(new IdNameItem[] {}));
            // The placeholder has id 0. validInput rejects ids of 0 or less while snap is checked.
            snapEnginesList.insertItemAt(new IdNameItem(0, ComponentsStringBank.Please_select_a_snap_engine.getI18n()), 0);
        }
    }

    /**
     * Selects the snap engine with the given id in the snap engines list.
     * @param snapEngineId the snap engine id.
     */
    public void setSelectedSnapEngine(int snapEngineId) {
        // Scans every item. The last item with a matching id wins, and no match leaves the
        // selection as it was.
        for (int i = 0; i < snapEnginesList.getItemCount(); i++) {
            if (((IdNameItem) snapEnginesList.getItemAt(i)).getId() == snapEngineId) {
                snapEnginesList.setSelectedIndex(i);
            }
        }
    }

    /**
     * Returns the currently selected snap engine.
     * @return id of the selected snap engine, or 0 if none is selected
    */
    protected int getSnapEngine() {
        // Returns 0 when nothing is selected, and also when the id-0 placeholder is selected.
        int id = 0;
        if (snapEnginesList.getSelectedItem() != null) {
            id = ((IdNameItem) snapEnginesList.getSelectedItem()).getId();
        }
        return id;
    }

    /**
     * Returns panel with not insets.
     */
    public JPanel getZeroInsetPanel() {
        // An anonymous GridBagLayout panel whose getInsets returns zero on every side.
        return new JPanel(new GridBagLayout()) {
            private static final long serialVersionUID = 1093900665910584277L;

            /**
             * @return new Insets(0, 0, 0, 0)
             */
            @Override
            public Insets getInsets() {
                return new Insets(0, 0, 0, 0);
            }
        };
    }

    @Override
    public void cancelButtonActionPerformed(ActionEvent te) {
        // Cleared so that getSubclient returns null after cancel.
        editedSubclient = null;
        super.cancelButtonActionPerformed(te);
    }

    // Validates the input and stores the edited values in a copy of the template.
    @Override
    public void okButtonActionPerformed(ActionEvent te) {

        // OK does nothing while the NFS server panel's input has focus.
        if (nfsServerPanel != null && nfsServerPanel.hasFocusOnInput())
            return;

        // The licence rules run first, then validInput; each shows its own message. updateXMLData
        // sends NFS info to the server before the copy is built, and the copy starts from the
        // template and is then overwritten from the widgets.
        if (isValidForOnlyNetApp() && validInput()) {
            updateXMLData();
            editedSubclient = new SubclientTemplate(subclientTemplate);
            initFromFields(editedSubclient);
            super.okButtonActionPerformed(te);
        }

    
    }

    /**
     * @return true if the subclient configuration can be used for protecting
     * only TelneRex.
    */
    private boolean isValidForOnlyCV() {
        // Only Windows file systems are checked. The subclient is valid when exactly one of snap
        // and system state is selected, or when neither is selected and content exists. Snap plus
        // system state shows an error. Neither selected without content shows an error, unless the
        // subclient is an edge drive, which returns true.
        if (fsType != FileSystemType.Windows)
            return true;
        boolean isSnapCheck = snapCheck.isSelected();
        boolean isSystemState = m_backupSystemStateCb.isSelected();
        boolean isContents = (contentPanel != null && contentPanel.getContent().length > 0) ? true : false;

        boolean isvalid = (isSnapCheck && !isSystemState) || (!isSnapCheck && isSystemState)
                || ((!isSnapCheck && !isSystemState) && isContents);

        if (!isvalid) {
            if (isSnapCheck && isSystemState)
                Utilities.showErrorMessage(ClientStringBank.SystemState_SnapProtect_Error.getI18n());
            else {
                if (isEdgeDrive()) {
                    return true;
                }
                Utilities.showErrorMessage(RecdirStringBank.Please_add_content_to_the_subclient6.getI18n());
            }
        }
        return isvalid;
    }

    /**
     * @return true if the subclient configuration can be used for protecting
     *         only NetApp.
     */
    private boolean isValidForOnlyNetApp() {
        // Applies to Windows only, under the restricted licence. Snap needs content and no system
        // state; system state needs no content and no snap. Enterprise capacity allows system
        // state with content, and content without snap or system state.
        if (LicenseType.isOnlyNetApp() && fsType == FileSystemType.Windows) {
            boolean isSnapCheck = snapCheck.isSelected();
            boolean isContents = (contentPanel.getContent().length > 0) ? true : false;
            boolean isSystemState = m_backupSystemStateCb.isSelected();

            boolean isvalid = (isSnapCheck && !isSystemState && isContents)
                    || (!isSnapCheck && !isContents && isSystemState);
            if (!isvalid) {
                if (isSnapCheck && isSystemState)
                    Utilities.showErrorMessage(ClientStringBank.SystemState_SnapProtect_Error.getI18n());
                else if (isSnapCheck && !isContents)
                    Utilities.showErrorMessage(ClientStringBank.ContentMustBeSelectedWithSnapProtect.getI18n());
                else if (isSystemState && isContents) {
                    if (FileSystemType.Windows == fsType && LicenseType.isOnlyNetApp()) {
                        if (LicenseType.instance(getContext()).isDataProtectionEnterpriseCapacityLicensed())
                            return true;
                        else
                            Utilities.showErrorMessage(ClientStringBank.ContentCannontBeSelectedForSystemStateSubclient
                                    .getI18n());
                    } else {
                        Utilities.showErrorMessage(ClientStringBank.ContentCannontBeSelectedForSystemStateSubclient
                                .getI18n());
                    }
                }
                else if (!isSystemState && !isSnapCheck) {
                    if (FileSystemType.Windows == fsType && LicenseType.isOnlyNetApp()) {
                    if (LicenseType.instance(getContext()).isDataProtectionEnterpriseCapacityLicensed()) {
                        if (!isContents) {
                            Utilities.showErrorMessage(RecdirStringBank.Please_add_content_to_the_subclient6.getI18n());
                            super.goToTab(tabbedPane.indexOfTab(StringBank.CONTENT.getI18n()));
                            return false;
                        } else
                            return true;
                    }
                    else
                        Utilities.showErrorMessage(ClientStringBank.SystemState_SnapProtect_Error1.getI18n());
                    } else {
                        Utilities.showErrorMessage(ClientStringBank.SystemState_SnapProtect_Error1.getI18n());
                    }
                } else
                    Utilities.showErrorMessage(ClientStringBank.SystemState_SnapProtect_Error.getI18n());

            }

            return isvalid;
        }
        return isValidForOnlyCV();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Handled by source: the filer button opens filer management, OK and cancel go to their
        // handlers, and the VSS, true-up and add-file-type sources are handled here. Anything else
        // goes to PDialog.
        if (ae.getSource() == filerButton) {
            // add a NAS Filer.
            {
                boolean nasAppType = GUIMessage.isNasAppType(fsType.getRepresentativeAppType());
                filerInfo = new FilerUserNameMangementXML(getContext(), nasAppType, 0);
                filerInfo.setVisible(true);
            }
        } else if (ae.getSource() == okButton) {
            okButtonActionPerformed(ae);
        } else if (ae.getSource() == cancelButton) {
            cancelButtonActionPerformed(ae);
        } else if (ae.getSource() == cbUseVss) {
            // The VSS panel is toggled only while the all-files radio is selected.
            if (useVssAllFilesRB.isSelected()) {
                Utilities.disableComponent(useVSSPanel, !cbUseVss.isSelected());
            }

        }
        else if (ae.getSource() == isTrueUpOptionEnabledForFSCb) {
            // The user's click is recorded so that the snap handler can restore it after snap is
            // turned off.
            isTrueUpOptionEnabledForFSOldValue = isTrueUpOptionEnabledForFSCb.isSelected();
        }
        else if(ae.getSource() == addFileTypeToListBtn){
            addFileTypeToListAction();
        }
        else {
            super.actionPerformed(ae);
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // JComboBox sends one item event for the deselected item and one for the selected item.
        // The branches read current state, so running twice gives the same result.
        Object source = e.getSource();
        if (source == snapEnginesList) {
            // Engine id 1 disables the filer button; any other engine enables it.
            if (getSnapEngine() == 1) {
                filerButton.setEnabled(false);
            } else {
                filerButton.setEnabled(true);
            }
        } else if (source == snapCheck) {
            // With snap checked, the filer button needs engine id 3. deletePst and true-up are
            // saved, cleared and disabled or hidden, and unchecking snap restores them.
            if (snapCheck.isSelected()) {
                if (getSnapEngine() == 3) {
                    filerButton.setEnabled(true);
                } else {
                    filerButton.setEnabled(false);
                }
                deletePstOlderValue = deletePstChk.isSelected();
                deletePstChk.setEnabled(false);
                if (deletePstChk.isSelected()) {
                    deletePstChk.setSelected(false);
                }
                // hide and clear the true up option while the snap option is enabled
                if (trueUpOptionsPanel != null && isTrueUpOptionEnabledForFSCb != null && trueUpOptionsPanel.isVisible()) {
                    isTrueUpOptionEnabledForFSOldValue = isTrueUpOptionEnabledForFSCb.isSelected();
                    trueUpOptionsPanel.setVisible(false);
                    isTrueUpOptionEnabledForFSCb.setSelected(false);
                }
            } else {
                deletePstChk.setEnabled(true);
                deletePstChk.setSelected(deletePstOlderValue);
                // enable once disabled
                if (trueUpOptionsPanel != null && isTrueUpOptionEnabledForFSCb != null) {
                    trueUpOptionsPanel.setVisible(true);
                    isTrueUpOptionEnabledForFSCb.setSelected(isTrueUpOptionEnabledForFSOldValue);
                }
            }
            // V2 retention panels also update their archive settings when snap changes.
            if (isV2Retention && retentionPanel != null && retentionPanel instanceof FileSystemRetentionPanel) {
                ((FileSystemRetentionPanel) retentionPanel).setArchivePanelState(snapCheck.isSelected());
            }
        } else if (source == proxyForSnapClients) {
            // Index 0 is the blank proxy entry added by sendRequestForProxyHosts, so choosing it
            // disables useSource.
            if (proxyForSnapClients.getSelectedIndex() != 0) {
                useSource.setEnabled(true);
            } else {
                useSource.setEnabled(false);
            }
        } else if (source == enableOnepassCB && !isV2Retention) {
            enableDiskCleanup(enableOnepassCB.isSelected());
        }
    }

    protected boolean validInput() {
        // Checks run in order and the first failure shows its message and returns false. Checking
        // system state while another provider already backs it up is rejected.
        if (doesAnotherSystemStateSubclientExist() && m_backupSystemStateCb.isSelected()) {
            Utilities.showErrorMessage(ScpStringBank.scp_SubclientTemplatePropertiesDialog_key10.getI18n());
            return false;
        }

        if (m_backupSystemStateCb.isSelected()) {
            // With system state checked, the result depends only on the filters panel check, or
            // true without one; later checks are skipped.
            return filtersPanel == null || filtersPanel.checkForSystemStateComponents();
        }

        // Only one provider may use OCS backup. Another provider with it set blocks selecting it
        // here. The template itself is skipped by identity.
        for (IContentProvider provider : otherContentProviders) {
            if (subclientTemplate != null && provider == subclientTemplate)
                continue;

            if (provider.isOcsBackup()) {
                if (enableOCSBackups.isSelected()) {
                    Utilities.showErrorMessage(ScpStringBank.scp_SubclientTemplatePropertiesDialog_key15.getI18n());
                    return false;
                }
            }
        }

        if ((enableOCSBackups != null) && enableOCSBackups.isSelected()) {
            if ((ocsUserName == null) || (ocsUserName.equals(""))) {
                Utilities.showErrorMessage(ScpStringBank.Please_provide_OCS_Username_and_Password.getI18n());
                return false;
            }
        }

        // The last failed rule of the name field picks the message: NoSpaceRule gets the
        // leading-space message and any other rule the generic one. The dialog then returns to tab
        // 0.
        if (!txtSubclientName.isValidText()) {
            if (txtSubclientName.getLastRuleIdentifier().equals("NameRule"))
                Utilities.showErrorMessage(this, StringBank.PLEASE_ENTER_VALID_SUBCLIENT.getI18n());
            else if (txtSubclientName.getLastRuleIdentifier().equals("NoSpaceRule"))
                Utilities.showErrorMessage(this, StringBank.NO_LEADING_2.getI18n());
            else
                Utilities.showErrorMessage(this, StringBank.PLEASE_ENTER_VALID_SUBCLIENT.getI18n());
            super.goToTab(0);

            return false;
        }

        if (storagePanel.getSelectedDataStoragePolicy() == null) {
            Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_SP_FOR_SUBCLIENT_1.getI18n());
            super.goToTab(tabbedPane.indexOfTab(StringBank.STORAGE_DEVICE.getI18n()));
            return false;
        }

        // Content is required unless system state is checked or the subclient is an edge drive.
        // Tab 1 is shown on failure.
        if (contentPanel != null && contentPanel.getContent().length == 0
                && (m_backupSystemStateCb == null || !m_backupSystemStateCb.isSelected()) && !isEdgeDrive()) {
            Utilities.showErrorMessage(this, StringBank.PLEASE_CHOOSE_CONTENT_2.getI18n());
            super.goToTab(1);
            return false;
        }

        if (!validPrePost()) {
            Utilities.showErrorMessage(this, Utilities.getUserPrePostWarningString(), StringBank.ERROR.getI18n());
            super.goToTab(tabbedPane.indexOfTab(StringBank.PRE_POST_PROCESS.getI18n()));
            return false;
        }
        // Under V2 retention: snap excludes archiving; snap with extend-storage-policy needs the
        // FSSnapSCSynthFull global parameter; archiving needs extend-storage-policy.
        if (isV2Retention) {
            if (isFileSystem() && retentionPanel instanceof FileSystemRetentionPanel) {
                if (snapCheck.isSelected() && ckEnableAllRules.isSelected()) {
                    Utilities.showErrorMessage(StringBank.DiskcleanUPIntelliSnapMessage.getI18n());
                    return false;
                }
            	// if snaps are enabled and user has selected extend storage policy,
                // then the global param for extend storage policy for snaps is required
                // else we should not allow
                if (snapCheck.isSelected()
                        && (((FileSystemRetentionPanel) retentionPanel).istExtendStoragePolicyRetentionSelected()
                                && !Utilities.isGlobalParamSet(getContext(), "FSSnapSCSynthFull"))) {
                    Utilities.showErrorMessage(StringBank.ExtendStoragePolicyRetentionIntelliSnapMessage.getI18n());
                    return false;
                }
                // extend storage policy retention must be selected if
				// disk cleanup is enabled
                if (ckEnableAllRules.isSelected()
                        && !((FileSystemRetentionPanel) retentionPanel).istExtendStoragePolicyRetentionSelected()) {
                    Utilities.showErrorMessage(StringBank.DiskcleanUPExtendStoragePolicyMessage.getI18n());
                    return false;
                }
            }

        } else {
            // Without V2 retention, snap and onepass cannot both be selected.
            if (snapCheck.isSelected() && enableOnepassCB.isSelected()) {
                Utilities.showErrorMessage(ComponentsStringBank.enable_archiving_and_intellisnap.getI18n());
                return false;
            }
        }

        // Enginge Type validation
        if (snapCheck.isSelected()) {
            // The id-0 placeholder, or any id of 0 or less, counts as no engine chosen.
            if (snapEnginesList.getSelectedItem() instanceof IdNameItem
                    && ((IdNameItem) snapEnginesList.getSelectedItem()).getId() <= 0) {
                Utilities.showErrorMessage(ComponentsStringBank.Please_select_a_valid_snap_engine.getI18n());
                return false;
            }
        }

        // Java groups this as (not edge and not V2) or retentionPanel null or retentionPanel input
        // valid. When the grouping is false, validInput returns false without a message of its
        // own.
        if (!isEdgeDrive() && !isV2Retention || (retentionPanel == null) || retentionPanel.isUserInputValid()) {
            if (isV2Retention && ckEnableRedundancy != null) {
                if (!isRedundancySelectionChangeAccepted())
                    return false;
            }
            if (isTrueUpOptionEnabledForFSCb != null && isTrueUpOptionEnabledForFSCb.isSelected()
                    && runTrueUpJobAfterDaysForFSTf != null) {
                if (runTrueUpJobAfterDaysForFSTf.isInvalidValue()) {
                    return false;
                }
            }
            // warning for Archiving all volume files if rules are not defined
            if (ckEnableAllRules != null && ckEnableAllRules.isSelected()) {
                // The typed confirmation appears when archiving is on, the rules are new or
                // changed, and every rule is empty: both periods 0, the created period 0 except on
                // Unix, both sizes 0 and no file types. Example: a new template with its default
                // periods cleared to 0 and both sizes set to 0.
                if (((subclientTemplate.isNew())
                        || (fileAccessTimeOlderThanPeriodPanel.getData() != subclientTemplate.getFileAccessTime())
                        || (fileModifyTimeOlderThanPeriodPanel.getData() != subclientTemplate.getFileModifyTime())
                        || ((!GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) && (fileCreatedTimeOlderThanPeriodPanel
                                        .getData() != subclientTemplate.getFileCreateTime()))
                        || (fileSizeHighWaterMark.getInt() != subclientTemplate.getMessageSize())
                        || (maxFileSizeNtf.getInt() != subclientTemplate.getMaximumFileSize())
                        || (verifyFileTypeRulesChanged())
                        || (ckEnableAllRules.isSelected() != subclientTemplate.getEnableStubbing()))
                        && (fileAccessTimeOlderThanPeriodPanel.getData() == 0)
                        && (fileModifyTimeOlderThanPeriodPanel.getData() == 0)
                        && (((GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) ? true
                                : (fileCreatedTimeOlderThanPeriodPanel.getData() == 0)))
                        && (fileSizeHighWaterMark.getInt() == 0) && (maxFileSizeNtf.getInt() == 0)
                        && (verifyFileTypeListIsEmpty())) {
                    String conMsg = StringBank.Archive_All_Files_Warning_Message.getI18n();
                    String confirmText = new String(StringBank.Archive_All_Files_Confirmation_Text.getI18n());
                    Object[] msgArgs = { confirmText };
                    String confirmationMsg = MessageFormat.format(conMsg, msgArgs);
                    if (!showConfirmationMsg(confirmationMsg, confirmText, getContext())) {
                        return false;
                    }
                }
            }
            // NFS object stores also need the server panel's own input check to pass.
            if (isNFSObjectStore())
                return nfsServerPanel.isUserInputValid();
            else
                return true;
        } else
            return false;
    }

    /**
     * 
     * @return - true if rules are changed.
     */
    private boolean verifyFileTypeRulesChanged() {
        if (fileTypeBasedArchivingPl != null) {
            // Compares stored form (wrapped with save true) against the template's types, or an
            // empty list. It reports a change only when some stored type is no longer selected.
            // Example: stored [%Audio%] with selected [%Audio%, MP3] gives false.
            List<String> selectedFtl = getFileTypeSelectedList(true);
            List<String> dbFtl = subclientTemplate.getDiskCleanupFileTypes().getFileTypes() != null ? subclientTemplate
                    .getDiskCleanupFileTypes().getFileTypes() : new ArrayList<String>();
            if (selectedFtl != null) {
                if (selectedFtl.containsAll(dbFtl)) {
                    return false;
                } else
                    return true;
            }
        }
        return false;

    }

    /**
     * check if selected filetypelist is empty or not.
     * 
     * @return - return true if filetypelist is empty.
     */
    private boolean verifyFileTypeListIsEmpty() {

        // Returns true when the file type panel does not exist, so the archive-all warning treats
        // that case as having no file types.
        if (fileTypeBasedArchivingPl != null) {
            List<String> selectedFtl = getFileTypeSelectedList(true);
            if (selectedFtl != null) {
                return selectedFtl.isEmpty();
            }

        }

        return true;

    }

    /**
     * Shows confirmation msg to user befor alling any operation.
     * 
     * @param conMsg
     *            - confirmation message
     * @param confirmText
     *            - string confirmation text
     * @param context
     *            - IContext
     * @return - true if everything is ok and user have decided to continue. Else return false.
     */
    private boolean showConfirmationMsg(String conMsg, String confirmText, IContext context) {

        // Loops until the user types confirmText, matched after trimming and ignoring case, or
        // cancels. A cancel gives null and returns false. Wrong or empty text shows an error and
        // asks again.
        String tmp = UTF8String.emptyString;
        while (tmp.length() == 0) {
            tmp = Utilities.showInputDialog(context, BaseFrame.instance(), conMsg, StringBank.ENTER_CONFIRMATION_TEXT_1
                    .getI18n(), JOptionPane.WARNING_MESSAGE, 0);
            if (tmp == null) {
                return false;
            }
            if (tmp.length() != 0 && tmp.trim().equalsIgnoreCase(confirmText)) {
                return true;
            } else {
                Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
                tmp = UTF8String.emptyString;
            }
        }
        return true;
    }

    /**
     * The rules, in order: all four process fields empty is valid; a missing user is invalid; id 0
     * with no name is invalid; id 1 is valid; id 0 or more with no name is invalid. Anything else,
     * including negative ids, is valid.
     */
    private boolean validPrePost() {
        // We don't do verification for System State Subclients
        // because we really NEVER create ui for it...
        if (subclientTemplate != null && subclientTemplate.isSystemStateSubclient())
            return true;

        // nothing to validate if pre/post impersonation is not supported
        if (!Utilities.isPrePostImpersonationSupported(fsType.getRepresentativeAppType()))
            return true;

        // If all prepost process texts are empty (assuming that empty string is
        // not valid)
        // then its fine. No need to advance forward here...
        if (isEmpty(txtPreScanProcess.getText()) && isEmpty(txtPostScanProcess.getText())
                && isEmpty(txtPreBackupProcess.getText()) && isEmpty(txtPostBackupProcess.getText())) {
            return true;
        }

        // Now depending on what is the name of the user that we are going to
        // use for prepost process...
        IdNameItem user = prePostUserPanel.getUserIdNameItem();

        // If we do not have it shoot the warning.
        if (user == null)
            return false;

        // A user without a name is not valid.
        if ((user.getId() == 0) && isEmpty(user.getName())) {
            return false;
        }

        // If all is predefined - we can move forward
        if (user.getId() == 1)
            return true;

        // IF we do have regular account...
        if (user.getId() >= 0 && isEmpty(user.getName()))
            return false;

        // Now - we are in...
        return true;
    }

    /**
     * Simple helper method to check if string s is empty or note.
     *
     * @param s the string that is tested.
     *
     * @return true if string is empty.
    */
    private boolean isEmpty(String s) {
        // No trimming is done, so a string of spaces counts as not empty.
        return (s == null || s.length() == 0);
    }

    // Returns the edited copy of the subclient; null if the dialog was cancelled.
    public ISubclientTemplate getSubclient() {
        // Null until OK succeeds, and null again after cancel.
        return editedSubclient;
    }

    /**
     * Copies widget state into the copy, with general and storage settings first. A system-state
     * template returns after the storage and VSS settings. Later steps null-check the panels and
     * widgets that only some layouts create.
     */
    private void initFromFields(SubclientTemplate subTemplate) {
        subTemplate.setName(txtSubclientName.getText());
        if (isEdgeDrive()) {
            subTemplate.setNumberOfDataStreams(txtNumberOfDataStreams.getIntValue());
        }
        subTemplate.setUseVSS(cbUseVss.isSelected());

        if (useVssAllFilesRB != null) {
            // Radio to stored value: all files 1, open files only 2, and 3 when neither is
            // selected.
            int option = 0;
            if (useVssAllFilesRB.isSelected()) {
                option = 1;

            } else if (forOpenFilesOnlyRB.isSelected()) {
                option = 2;
            } else {
                option = 3;
            }

            subTemplate.setUseVssOptions(option);
        }

        if (failJobRB != null) {
            int option = 0;

            if (failJobRB.isSelected()) {
                option = 1;
            } else if (continueResetRB.isSelected()) {
                option = 2;
            } else {
                option = CONTNUE_DO_NOT_RESET_VAL;
            }

            subTemplate.setSnapFailureAction(option);
        }
        if (aclCB != null) {
            subTemplate.setEnableAccessControl(aclCB.isSelected());
        }
        if (cbUseQSnap != null) {
            subTemplate.setUseQSnap(cbUseQSnap.isSelected());
        }
        subTemplate.setBackupSystemState(m_backupSystemStateCb.isSelected());
        // The full-only value is saved only when the checkbox was shown, so a hidden checkbox
        // always saves false.
        subTemplate.setBackupSystemStateOnFullBackup(bShowBackupSystemWithFullOption
                && m_backupSystemStateOnFullBackupOnlyCb.isSelected());
        subTemplate.setDefaultSubclient(isDefaultSubclient());
        if (isEdgeDrive()) {
            subTemplate.setAllowMultipleReaders(cbAllowMultipleReaders.isSelected());
        }

        IdNameItem idName = storagePanel.getSelectedDataStoragePolicyIdName();
        // No selected policy saves an empty IdNameItem, not null.
        subTemplate.setStoragePolicy((idName == null) ? new IdNameItem() : idName);
        // For FileSystemType.IBM_I, single-instancing option 4 sets the flag, signature value 1
        // and where value 1. Any other option clears both and keeps the chosen where value.
        if(isIbmSubclientPolicy()){
            if(storagePanel.getSingleInstancingWhere() == 4){
                subTemplate.setSingleInstanceOnIBM(true);
                subTemplate.getSubClientInfo().getFsSubClientProp().setGenSignatureOnIBMi(1);
                subTemplate.setSingleInstancingWhere(1);
            }else {
                subTemplate.setSingleInstanceOnIBM(false);
                subTemplate.getSubClientInfo().getFsSubClientProp().setGenSignatureOnIBMi(0);
                subTemplate.setSingleInstancingWhere(storagePanel.getSingleInstancingWhere());
            }
        }else{
            subTemplate.setSingleInstancingWhere(storagePanel.getSingleInstancingWhere());
        }
        subTemplate.setSoftwareCompressionType(Compression.getEnumByValue(storagePanel.getSoftwareCompression()));
        subTemplate.setNetworkAgents(storagePanel.getNetworkAgent());
        subTemplate.setNetworkThrottle(storagePanel.getNetworkThrottle());
        subTemplate.setUseSystemStateVSS(systemStateVSS.isSelected());

        // Return now if we are in the System State subclient
        if (subTemplate.isSystemStateSubclient())
            return;

        // for the standard subclients

        if (contentPanel != null)
            contentPanel.initFromFields(subTemplate);

        if (filtersPanel != null)
            filtersPanel.initFromFields(subTemplate);

        if (retentionPanel != null)
            retentionPanel.initFromFields(subTemplate);

        if (performancePanel != null) {
            performancePanel.initFromFields(subTemplate);
        }

        if (subclientTemplate != null && !subclientTemplate.isSystemStateSubclient()) {
            subTemplate.setPreScanProcess(txtPreScanProcess.getText());
            subTemplate.setPostScanProcess(txtPostScanProcess.getText());
            subTemplate.setPreBackupProcess(txtPreBackupProcess.getText());
            subTemplate.setPostBackupProcess(txtPostBackupProcess.getText());

            // Run for all attempts
            subTemplate.setRunPostScan(cbRunScanForAllAttempts.isSelected());
            subTemplate.setRunPostBackup(cbRunBackupForAllAttempts.isSelected());
            subTemplate.setPrePostUserName(prePostUserPanel.getUserIdNameItem());
            subTemplate.setPrePostUserPassword(prePostUserPanel.getUserPassword());
        }

        if (enableOCSBackups != null) {
            subTemplate.setOcsBackup(enableOCSBackups.isSelected());
            // OCS credentials are saved only while OCS backup is checked. An empty ocsPassword
            // leaves the copy's password unchanged.
            if (enableOCSBackups.isSelected()) {
                subTemplate.setOcsUserName(ocsUserName);
                if ((ocsPassword != null) && (!ocsPassword.equals("")))
                    subTemplate.setOcsPassword(ocsPassword);
            }
        }

        // snapCheck comes from initComponents, so this block always runs, even when the Snap
        // Backups tab was not added.
        if (snapCheck != null) {
            subTemplate.setSnapEnabledOption(snapCheck.isSelected());
            subTemplate.setSelectedSnapEngineId(getSnapEngine());
            subTemplate.setUseSourceForSnap((useSource.isSelected() ? 1 : 0));
            // The selected items are cast to IdNameItem, which is what sendRequestForProxyHosts
            // puts in both combos.
            subTemplate.setSnapProxyIdName((IdNameItem) proxyForSnapClients.getSelectedItem());
            subTemplate.setSnapToTapeProxyEnabled(chkUseProxyForMoveToTape.isSelected());
            subTemplate.setSnapProxyForMoveToTapeIdName((IdNameItem) proxyForMoveToTape.getSelectedItem());
           }
        if (snapFailureActionPanel != null)
            subTemplate.setSnapFailureAction(snapFailureActionPanel.getSelectedOption());
        subTemplate.setDeletePST(deletePstChk.isSelected());

        // set job options values.
        subTemplate.setSubclientScanFlags(getSubclientScanFlags());

        // DiskCleanup options start from here
        subTemplate.setMessageSize(fileSizeHighWaterMark.getInt());

        subTemplate.setFileAccessTime(fileAccessTimeOlderThanPeriodPanel.getData());

        subTemplate.setFileModifyTime(fileModifyTimeOlderThanPeriodPanel.getData());

        subTemplate.setFileCreateTime(fileCreatedTimeOlderThanPeriodPanel.getData());

        // An unchecked maximum size saves 0. Unchecked low and high thresholds save 100, which
        // initFieldsDiskCleanup reads back as unset.
        subTemplate.setMaximumFileSize((maxFileSizeNtfCb.isSelected()) ? maxFileSizeNtf.getInt() : 0);

        subTemplate.setDonotCreateStub(donotCreateStub.isSelected());
        subTemplate.setLowDiskSpace((lowWaterMarkPercentFreeCb.isSelected()) ? lowWaterMarkPercentFree.getInt() : 100);

        subTemplate.setHighDiskSpace((volumePercentFreeCb.isSelected()) ? volumePercentFree.getInt() : 100);

        subTemplate.setMigrateReadOnlyFiles(migrateReadOnlyFilesCB.isSelected());
        subTemplate.setPreserveFileAccesstimeForUnix(PreserveFileAccesstimeUnix.isSelected());
        if (ckEnableRedundancy != null) {
            subTemplate.setEnableRedundancyForDataBackedup(ckEnableRedundancy.isSelected());
        }
        // Stubbing needs archiving plus onepass without V2, or archiving plus
        // extend-storage-policy with V2.
        if (!isV2Retention) {
            subTemplate.setEnableStubbing((ckEnableAllRules.isSelected()) && (enableOnepassCB.isSelected()));
        } else {
            subTemplate.setEnableStubbing((ckEnableAllRules.isSelected())
                    && (((FileSystemRetentionPanel) retentionPanel).istExtendStoragePolicyRetentionSelected()));
        }
        if (!isV2Retention) {
            subTemplate.setEnableOnepass(enableOnepassCB.isSelected());
        }
        if (isTrueUpOptionEnabledForFSCb != null && runTrueUpJobAfterDaysForFSTf != null) {
            subTemplate.setTrueUpOptionForFS(isTrueUpOptionEnabledForFSCb.isSelected());
            subTemplate.setRunTrueUpJobAfterDaysForFS(runTrueUpJobAfterDaysForFSTf.getInt());
        }
        // File types are saved in stored form: built-in names wrapped in percent signs, custom
        // names as listed.
        if (fileTypeBasedArchivingPl != null) {
            DiskCleanupFileTypes diskCleanupFileTypes = new DiskCleanupFileTypes();
            diskCleanupFileTypes.setFileTypes(getFileTypeSelectedList(true));
            subTemplate.setDiskCleanupFileTypes(diskCleanupFileTypes);
        }
        if (m_activityControllPanel != null) {
            // setEnableState runs before the two values are read from the activity panel.
            m_activityControllPanel.setEnableState();
            subTemplate.setEnableSubclientActivityAfterDelay(m_activityControllPanel.getActivityControlEnableData());
            subTemplate.setActivityControll(m_activityControllPanel.getActivityControll());
        }

    }

    /**
     * retrieve value of subclient scan flag
     * 
     * @return subclientflags value in decimal.
     */
    private int getSubclientScanFlags() {
        // The reverse of the decoding in initFields. Example: the change journal radio alone gives
        // 2; the options radio with access time and archive bit gives 4|8|16, which is 28.
        int subclientFlag = 0;

        if (resetFileAccessTimeCB.isSelected()) {
            subclientFlag |= 8;
        }
        if (useChangeJournalRB.isSelected()) {
            subclientFlag |= 2;
        }
        if (m_selectOptionsRB.isSelected()) {
            subclientFlag |= 4;
        }
        if (useDataClassificationRB.isSelected()) {
            subclientFlag |= 1;
        }
        if (archiveBackupBitCB.isSelected()) {
            subclientFlag |= 16;
        }

        return subclientFlag;

    }

    /**
     * @return whether this subclient is default or not
    */
    private boolean isDefaultSubclient() {
        // Reads the flag straight from the original template, not from any widget.
        return subclientTemplate.isDefaultSubclient();
    }

    /**
     *  Send the request to the server in order to get proxy hosts for the drop down list.
     */
    public void sendRequestForProxyHosts() {
        // When hosts come back, both combos get a blank id-0 entry first and then every host, and
        // the stored proxies are selected if the template has a snap proxy. With no hosts, both
        // fields are replaced by new one-item combos that share a single item array, before the
        // callers lay them out.
        GetProxyHostReq req = new GetProxyHostReq();
        req.setAppType(fsType.getRepresentativeAppType());
        Object response;
        try {
            response = XMLServerObject.getInstance(getContext()).requestServer(req);
        } catch (RemoteException e) {
            Utilities.showErrorMessage(e.getMessage());
            return;
        }

        if (response instanceof GetProxyHostResp) {
            if (((GetProxyHostResp) response).getProxyHost().size() > 0) {
                proxyForSnapClients.addItem(new IdNameItem(0, ""));// NOTRANS
                proxyForMoveToTape.addItem(new IdNameItem(0, "")); // NOTRANS
                
                for (int i = 0; i < ((GetProxyHostResp) response).getProxyHost().size(); i++) {

                    IdName idname = ((GetProxyHostResp) response).getProxyHost().get(i);
                    proxyForSnapClients.addItem(new IdNameItem(idname.getId(), idname.getName()));
                    proxyForMoveToTape.addItem(new IdNameItem(idname.getId(), idname.getName()));
                }

                if (subclientTemplate.getSnapProxyIdName() != null) {
                    proxyForSnapClients.setSelectedItem(subclientTemplate.getSnapProxyIdName());
                    proxyForMoveToTape.setSelectedItem(subclientTemplate.getSnapProxyForMoveToTapeIdName());
                } else {
                    // should select "" which is the first one.

                    proxyForSnapClients.setSelectedItem(new IdNameItem(0, ""));
                    proxyForMoveToTape.setSelectedItem(new IdNameItem(0, ""));

                }
            } else {
                IdNameItem[] item = new IdNameItem[1];
                item[0] = new IdNameItem(0, "");// NOTRANS
                proxyForSnapClients = new SComboBox(item);
                proxyForMoveToTape = new SComboBox(item);

            }
        }

    }

    /**
     * get the user name panel
     * 
     * @return panel container of user name
     */
    private JPanel getOCSUserNamePanel() {

        // The edit button opens a credentials dialog seeded with the template's user name.
        // changeAccount then updates ocsUserName, ocsPassword and the label shown here.
        JPanel userNamePanel = new JPanel();

        userNamePanel.setLayout(new BorderLayout());

        userNamePanel.setPreferredSize(new Dimension(60, 25));

        JButton editBtn = new JButton(StringBank.EDIT.getI18n());

        editBtn.setPreferredSize(new Dimension(60, 10));

        editBtn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                SimpleUserNamePasswordDialog dlg = new SimpleUserNamePasswordDialog(getContext(),
                        SubclientTemplatePropertiesDialog.this, subclientTemplate.getOcsUserName(), changeAccount);
                dlg.setTitle(ScpStringBank.Office_Communications_Server_Credentials.getI18n());
                dlg.setVisible(true);
            }
        });

        userNameLabel.setText(subclientTemplate.getOcsUserName());
        ocsUserName = subclientTemplate.getOcsUserName();

        userNamePanel.add(new JSLabel(StringBank.USER_NAME.getI18n() + "  "), "West");// NOTRANS
        userNamePanel.add(userNameLabel, "Center");// NOTRANS
        userNamePanel.add(editBtn, "East");// NOTRANS

        return userNamePanel;
    }

    /**
     * This method checks if there already exist a "System State" sublient that is being backed up when
     * this is called.
     * @return true if there is another system state subclient.
     */
    private boolean doesAnotherSystemStateSubclientExist() {

        // Compares by identity, so a provider equal to the template but a different object still
        // counts as another subclient.
        for (IContentProvider provider : otherContentProviders) {

            if (provider != subclientTemplate)
                if (provider.isBackupSystemState())
                    return true;
        }

        return false;
    }

    /**
     * The three scan radios go into one ButtonGroup. The change journal row is left out on Unix
     * and relabelled elsewhere. The item listener keeps the access-time and archive-bit checkboxes
     * enabled only with the options radio.
     */
    protected JPanel getJobOptionsPanel() {
        // create components
        JPanel jobOptionsPanel = new JPanel(new GridBagLayout());
        ButtonGroup jobOptionsbBg = new ButtonGroup();

        jobOptionsbBg.add(useChangeJournalRB);
        jobOptionsbBg.add(m_selectOptionsRB);
        jobOptionsbBg.add(useDataClassificationRB);
        if (!GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
            // change text for change journal
            useChangeJournalRB.setText(DialogStringBank.scan_for_volume.getI18n());
            LayoutUtils.addRow(jobOptionsPanel, null, useChangeJournalRB, GridBagConstraints.WEST, true, 0, 5);
        }
        LayoutUtils.addRow(jobOptionsPanel, null, m_selectOptionsRB, GridBagConstraints.WEST, true, 0, 5);
        m_selectOptionsRB.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                archiveBackupBitCB.setEnabled(m_selectOptionsRB.isSelected());
                resetFileAccessTimeCB.setEnabled(m_selectOptionsRB.isSelected());
            }
        });
        GridBagConstraints c = new GridBagConstraints();
        jobOptionsPanel.add(resetFileAccessTimeCB, Utilities.getConstraints(c,
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 30, 0, 30)));
        if (!GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
            jobOptionsPanel.add(archiveBackupBitCB, Utilities.getConstraints(c,
                    GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                    0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(0, 30, 0, 30)));

        }
        LayoutUtils.addRow(jobOptionsPanel, null, useDataClassificationRB, GridBagConstraints.WEST, true, 0, 5);
        jobOptionsPanel.setBorder(new TitledBorder(DialogStringBank.scan_options.getI18n()));
        return jobOptionsPanel;
    }

    /**
     * The General inner tab holds the enable checkbox and a toggle panel with the archive rules
     * and after-archiving choices. Advanced holds the thresholds and, under V2, redundancy.
     * ckEnableRedundancy is created before initFieldsDiskCleanup so that its stored value is
     * loaded, and enabling is applied afterwards.
     */
    private JPanel createDiskCleanupPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(rulesTabbedPane);
        JPanel generalPanel = new JPanel(new GridBagLayout());
        JPanel advancedPanel = new JPanel(new GridBagLayout());

        JPanel archivingPanel = new JPanel(new GridBagLayout());

        initComponentSizes();
        archivingPanel.setBorder(new TitledBorder(FsdmStringBank.Archive_Files.getI18n()));

        Utils.addRow(advancedPanel, null, archivingPanel, true);
        Utils.addRow(archivingPanel, new JComponent[] { accessDaysOldLb, fileAccessTimeOlderThanPeriodPanel }, 10, true,
                0);

        Utils.addRow(archivingPanel, new JComponent[] { modifyDaysOldLb, fileModifyTimeOlderThanPeriodPanel }, 10, true,
                0);

        if (!(GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType()))) {
            Utils.addRow(archivingPanel, new JComponent[] { createdDaysOldLb, fileCreatedTimeOlderThanPeriodPanel }, 10, true,
                    0);

        }

        Utils.addRow(archivingPanel, new JComponent[] { fileSizeHighWaterMarkLb, fileSizeHighWaterMark, kb }, 10);

        maxFileSizeKb.setText(kb.getText());
        Utils.addRow(archivingPanel, new JComponent[] { maxFileSizeNtfCb, maxFileSizeNtf, maxFileSizeKb }, 10, true,
                0);

        // add file type based archive option to archiving panel.
        fileTypeBasedArchivingPl = getFileTypeArchivingPanel();
        Utils.addRow(archivingPanel, fileTypeBasedArchivingPl, true);
        if (!(GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType()))) {
            Utils.addRow(archivingPanel, new JComponent[] { migrateReadOnlyFilesCB }, 10, true, 0);
        }
        if (GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) {
            Utils.addRow(archivingPanel, new JComponent[] { PreserveFileAccesstimeUnix }, 10, true, 0);
        }

        JPanel afterArchivingPanel = new JPanel(new GridBagLayout());
        afterArchivingPanel.setBorder(new TitledBorder(FsdmStringBank.After_Archiving.getI18n()));
        ButtonGroup group1 = new ButtonGroup();
        group1.add(donotCreateStub);
        group1.add(replaceFileWithStub);
        LayoutUtils.addRow(afterArchivingPanel, replaceFileWithStub, donotCreateStub, true);

        Utils.addRow(advancedPanel, afterArchivingPanel, true);

        Utils.fillRemaining(advancedPanel);

        // GENERAL PANEL

        Utils.addRow(generalPanel, ckEnableAllRules);

        // enabling archiving enables the other controls
        ckEnableAllRules.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                if (ckEnableRedundancy != null)
                    ckEnableRedundancy.setEnabled(ckEnableAllRules.isSelected());

                handleBackupOnlyArchiveFilesOption();

                // changeState is deferred with invokeLater until the current event finishes, so it
                // reads the checkbox's final state.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        changeState(true);
                    }

                });
            }
        });

        Utils.addRow(generalPanel, new TogglePanel(ckEnableAllRules, advancedPanel), true);

        // This local panel is the Advanced inner tab. It hides the FiltersPanel field of the same
        // name.
        JPanel filtersPanel = new JPanel(new GridBagLayout());
        ckEnableAllRules.setText(FsdmStringBank.enableArchiving.getI18n());
        if (isV2Retention) {
            ckEnableRedundancy = new JCheckBox(StringBank.EnableDelayStubbingUntilArchivedDataIsProtectedInanotherCopy
                    .getI18n());
        }

        // Must run after the redundancy checkbox exists and before the setContentsEnabled calls,
        // which read the loaded archiving state.
        initFieldsDiskCleanup();

        // GENERAL PANEL adding
        rulesTabbedPane.addTab(StringBank.GENERAL.getI18n(), generalPanel);
        // ADVANCED PANEL

        if (isV2Retention) {
            Utils.addRow(filtersPanel, new JComponent[] { ckEnableRedundancy }, 12, 0);
            ckEnableRedundancy.setEnabled(ckEnableAllRules.isSelected());
        }

        JPanel thresholdPanel = new JPanel(new GridBagLayout());
        thresholdPanel.setBorder(BorderFactory.createTitledBorder(""));
        Utils.addRow(thresholdPanel, new JComponent[] { lowWaterMarkPercentFreeCb, lowWaterMarkPercentFree, percent1 },
                true);
        Utils.addRow(thresholdPanel, new JComponent[] { volumePercentFreeCb, volumePercentFree, percent }, true);
        Utils.addRow(filtersPanel, thresholdPanel);
        rulesTabbedPane.addTab(StringBank.ADVANCED.getI18n(), filtersPanel);
        Utils.setContentsEnabled(generalPanel, ckEnableAllRules.isSelected(), new Component[] { ckEnableAllRules });
        Utils.setContentsEnabled(filtersPanel, ckEnableAllRules.isSelected(), new Component[] { ckEnableAllRules });
        LayoutUtils.fillRemaining(filtersPanel);
        LayoutUtils.fillRemaining(generalPanel);
        return panel;

    }

    /**
     * This method changes the state of check boxes
     * @param lowW - true if the low water mark is unset; its check box is then cleared
     * @param vp - true if the percent free value is unset; its check box is then cleared
     */
    private void changeStateFromModel(boolean lowW, boolean vp) {

        // True means unset, so the matching checkbox is cleared. Example: an unset low threshold
        // (stored 100) with a set high threshold checks only volumePercentFreeCb.
        if (lowWaterMarkPercentFree != null && volumePercentFree != null) {
            lowWaterMarkPercentFreeCb.setSelected(!lowW);
            volumePercentFreeCb.setSelected(!vp);
        }
    }

    /**
     * This method changes state of the child components
     */
    private void changeState(boolean fromDiskCleanupListener) {

        // On the initial load, the maximum-size checkbox is checked when the value is nonzero.
        // Enabling is deferred: with archiving on, each field follows its checkbox; with archiving
        // off, every threshold widget is disabled.
        if (lowWaterMarkPercentFree != null && volumePercentFree != null && maxFileSizeNtf != null) {

            if (!fromDiskCleanupListener) {
                boolean maxfileZero = (maxFileSizeNtf.getInt() == 0) ? true : false;
                maxFileSizeNtfCb.setSelected(!maxfileZero);
            }
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {

                    if (ckEnableAllRules.isSelected()) {
                        lowWaterMarkPercentFree.setEnabled(lowWaterMarkPercentFreeCb.isSelected());
                        percent1.setEnabled(lowWaterMarkPercentFreeCb.isSelected());
                        volumePercentFree.setEnabled(volumePercentFreeCb.isSelected());
                        percent.setEnabled(volumePercentFreeCb.isSelected());
                        maxFileSizeNtf.setEnabled(maxFileSizeNtfCb.isSelected());
                        maxFileSizeKb.setEnabled(maxFileSizeNtfCb.isSelected());
                        lowWaterMarkPercentFreeCb.setEnabled(true);
                        volumePercentFreeCb.setEnabled(true);
                    }
                    else {
                        lowWaterMarkPercentFree.setEnabled(false);
                        volumePercentFree.setEnabled(false);
                        maxFileSizeNtf.setEnabled(false);
                        percent1.setEnabled(false);
                        percent.setEnabled(false);
                        maxFileSizeKb.setEnabled(false);
                        lowWaterMarkPercentFreeCb.setEnabled(false);
                        volumePercentFreeCb.setEnabled(false);
                        
                    }
                }
            });

        }

    }

    /**
     * Only the clicked checkbox's own field and unit label are toggled, and the change is deferred
     * to a later event.
     */
    private void changeStateFromAl(boolean value, ActionEvent itemEvent) {

        if (lowWaterMarkPercentFree != null && volumePercentFree != null && maxFileSizeNtf != null) {

            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {

                    if (itemEvent.getSource() == lowWaterMarkPercentFreeCb) {
                        lowWaterMarkPercentFree.setEnabled(lowWaterMarkPercentFreeCb.isSelected());
                        percent1.setEnabled(lowWaterMarkPercentFreeCb.isSelected());
                    }
                    else if (itemEvent.getSource() == volumePercentFreeCb) {
                        volumePercentFree.setEnabled(volumePercentFreeCb.isSelected());
                        percent.setEnabled(volumePercentFreeCb.isSelected());
                    }
                    else if (itemEvent.getSource() == maxFileSizeNtfCb) {
                        maxFileSizeNtf.setEnabled(maxFileSizeNtfCb.isSelected());
                        maxFileSizeKb.setEnabled(maxFileSizeNtfCb.isSelected());
                    }
                }
            });

        }

    }

    /**
     * Six columns for each of the four numeric fields.
     */
    private void initComponentSizes() {

        volumePercentFree.setColumns(6);
        lowWaterMarkPercentFree.setColumns(6);
        fileSizeHighWaterMark.setColumns(6);
        maxFileSizeNtf.setColumns(6);

    }

    private void initFieldsDiskCleanup() {
        // Existing templates load stored values. A stored threshold of 100 means unset and shows
        // the defaults of 80 or 20 with the checkbox cleared. When disk cleanup was never
        // modified, both are treated as unset whatever is stored.
        if (!subclientTemplate.isNew()) {

            fileSizeHighWaterMark.setInt(subclientTemplate.getMessageSize());

            Period fileSizeAccessPeriod = Period.getPeriod(subclientTemplate.getFileAccessTime());
            fileAccessTimeOlderThanPeriodPanel.setData(fileSizeAccessPeriod);

            Period fileSizeModifiedPeriod = Period.getPeriod(subclientTemplate.getFileModifyTime());
            fileModifyTimeOlderThanPeriodPanel.setData(fileSizeModifiedPeriod);

            Period fileCreatedPeriod = Period.getPeriod(subclientTemplate.getFileCreateTime());
            fileCreatedTimeOlderThanPeriodPanel.setData(fileCreatedPeriod);
            maxFileSizeNtf.setInt(subclientTemplate.getMaximumFileSize());
            if (subclientTemplate.getDonotCreateStub()) {
                donotCreateStub.setSelected(true);
            }
            else {
                replaceFileWithStub.setSelected(true);
            }

            // Value of low disk space , if not in db set default to 80 &
            // unselect
            // Value of high disk space , if not in db set default to 20 & unselect
            boolean iswm = subclientTemplate.getLowDiskSpace() == 100;
            boolean ishm = subclientTemplate.getHighDiskSpace() == 100;

            if (!subclientTemplate.isDiskCleanupModified()) {
                if (iswm == false)
                    iswm = true;

                if (ishm == false)
                    ishm = true;

            }

            // unset thresholds show the default values 80% and 20%
            lowWaterMarkPercentFree.setInt(iswm ? 80 : subclientTemplate.getLowDiskSpace());
            volumePercentFree.setInt(ishm ? 20 : subclientTemplate.getHighDiskSpace());
            changeStateFromModel(iswm, ishm);
            migrateReadOnlyFilesCB.setSelected(subclientTemplate.getMigrateReadOnlyFiles());
            ckEnableAllRules.setSelected(subclientTemplate.getEnableStubbing());
            defaultEnableArchiveRulesValue = subclientTemplate.getEnableStubbing();
            PreserveFileAccesstimeUnix.setSelected(subclientTemplate.getPreserveFileAccesstimeForUnix());
            if (ckEnableRedundancy != null)
                ckEnableRedundancy.setSelected(subclientTemplate.getEnableRedundancyForDataBackedup());

            // add file type to jlist for file type based archiving.
            if (fileTypeBasedArchivingPl != null && subclientTemplate.getDiskCleanupFileTypes() != null
                    && subclientTemplate.getDiskCleanupFileTypes().getFileTypes() != null
                    && !subclientTemplate.getDiskCleanupFileTypes().getFileTypes().isEmpty()) {
                addFileTypes(subclientTemplate.getDiskCleanupFileTypes().getFileTypes());
                setSelectedFileTypes(subclientTemplate.getDiskCleanupFileTypes().getFileTypes());
            }

        }
        else {

            // New templates get period 91 for access and modify time, 1024 for block size, a stub
            // after archiving, and unset 80 and 20 thresholds.
            Period fileSizeAccessPeriod = Period.getPeriod(91);
            fileAccessTimeOlderThanPeriodPanel.setData(fileSizeAccessPeriod);

            Period fileSizeModifiedPeriod = Period.getPeriod(91);
            fileModifyTimeOlderThanPeriodPanel.setData(fileSizeModifiedPeriod);

            fileSizeHighWaterMark.setInt(1024);
            replaceFileWithStub.setSelected(true);

            lowWaterMarkPercentFree.setInt(80);
            volumePercentFree.setInt(20);
            changeStateFromModel(true, true);
            changeState(false);

        }
    }

    private void enableDiskCleanup(boolean enable) {
        // Returns quietly when the archiving tab was not added, where indexOfTab gives -1.
        int index = tabbedPane.indexOfTab(FsdmStringBank.ArchivingRules.getI18n());
        if (index > -1) {
            tabbedPane.setEnabledAt(index, enable);
        }
    }

    private boolean isEdgeDrive() {
        // Both EDGE_POLICY and CONTENT_POLICY count as edge drives; a null type counts as neither.
        return (ISubclientPolicy.SubClientType.EDGE_POLICY == type || ISubclientPolicy.SubClientType.CONTENT_POLICY == type);
    }

    private boolean isNFSObjectStore() {
        // Needs CONTENT_POLICY and a file system type whose intValue is 3.
        return (ISubclientPolicy.SubClientType.CONTENT_POLICY == type && fsType != null && fsType.intValue() == 3);
    }

    private boolean isFileSystem() {
        // True only for Windows or Unix file system app types, and false when fsType is null.
        return (fsType != null && (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) || GUIMessage
                .isUnixFileSystem(fsType.getRepresentativeAppType())));
    }

    public boolean isRedundancySelectionChangeAccepted() {
        // The first branch asks for typed confirmation when redundancy ends up off: for a new
        // policy with archiving on, or for an existing policy where it was on before. The second
        // branch, with both on and something changed, asks the server whether the chosen storage
        // policy allows stubbing, and offers OK or Cancel if it does not.
        if (((subclientTemplate.isNewPolicy() && ckEnableAllRules.isSelected()) && !ckEnableRedundancy.isSelected())
                || ((!subclientTemplate.isNewPolicy()
                && (defaultRedundancyItemsValue && (defaultRedundancyItemsValue != ckEnableRedundancy.isSelected())
                     )))) {
            String confirmText = new String(FsdmStringBank.Disk_Cleanup_Redundancy_Check_Disable_Confirm_Text.getI18n());
            Object[] msgArgs = { confirmText };
            String confirmationMsg = MessageFormat.format(StringBank.EnableRedundancyCheckForArchivedDataConfirmMessage
                    .getI18n(), msgArgs);
            selectAdvTab();
            if (!showConfirmationMsg(confirmationMsg, confirmText, getContext()))
                return false;
        } else if (ckEnableRedundancy.isSelected()
                && ckEnableAllRules.isSelected()
                && (subclientTemplate.isNewPolicy()
                        || (defaultRedundancyItemsValue != ckEnableRedundancy.isSelected())
                        || (defaultEnableArchiveRulesValue != ckEnableAllRules.isSelected()) || ((storagePanel != null) && storagePanel
                        .isStoragePolicyChanged()))) {
            boolean nextCopyAvailable = true;
            IdNameItem idNameItem = storagePanel != null ? storagePanel.getSelectedDataStoragePolicyIdName() : null;
            // The server check is skipped when no policy with a positive id is selected, and
            // nextCopyAvailable stays true.
            if ((idNameItem != null) && (idNameItem.getId() > 0)) {
                StoragePolicyEntity storagePolicy = new StoragePolicyEntity();
                storagePolicy.set_type_(EntityType.STORAGE_POLICY_ENTITY);
                storagePolicy.setStoragePolicyId(idNameItem.getId());
                storagePolicy.setStoragePolicyName(idNameItem.getName());
                nextCopyAvailable = Utilities.archIsStubbingAllowed(storagePolicy, this.getContext());
            }
            if (!nextCopyAvailable) {
                selectAdvTab();
                if (Utilities.showOKCancelMessage(FsdmStringBank.Disk_Cleanup_Redundancy_Check_Enable_With_SP_No_Additional_Copy
                        .getI18n(), StringBank.WARNING.getI18n(), 1) == JOptionPane.CANCEL_OPTION)
                    return false;
            }
        }
        return true;
    }

    /**
     * Does nothing if the Advanced inner tab is not there.
     */
    private void selectAdvTab() {
        // select adv tab
        int index = rulesTabbedPane.indexOfTab(StringBank.ADVANCED.getI18n());
        if (index != -1) {
            rulesTabbedPane.setSelectedIndex(index);
        }
    }

    private telnerex.msgs.App.NFSServerInfo getNfsServerInfo() {
        // Requests all properties for the fixed entity and returns the first subclient's server
        // info. On errors, an unexpected response or an exception it returns the empty object made
        // here, so callers never get null.
        telnerex.msgs.App.NFSServerInfo nfsServerInfo = new telnerex.msgs.App.NFSServerInfo();
        GetSubClientPropertiesRequest req = new GetSubClientPropertiesRequest();
        Associations associations = new Associations();
        List<GenericEntity> list = new ArrayList<GenericEntity>();
        list.add(getNFSGenericEntity());
        associations.setEntity(list);
        req.setAssociation(associations);
        ListOptions listOptions = new ListOptions();
        listOptions.setPropertyLevel(ListPropertyLevels.AllProperties);
        req.setFilterOptions(listOptions);
        XMLServerObject sco = XMLServerObject.getInstance(getContext());
        try {
            Object res = sco.requestServer(req);
            if (res instanceof GetSubClientPropertiesResponse) {
                if (((GetSubClientPropertiesResponse) res).getErrors() == null
                        || ((GetSubClientPropertiesResponse) res).getErrors().isEmpty()) {
                    SubClientInfo sci = ((GetSubClientPropertiesResponse) res)
                            .getSubClientProperties().get(0);
                    nfsServerInfo = (sci.getNfsSubclientProp()).getServerInfo();
                    return nfsServerInfo;
                } else {
                    Utilities.showErrorMessage(((GetSubClientPropertiesResponse) res)
                            .getErrors().get(0).getErrorString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nfsServerInfo;
    }

    private GenericEntity getNFSGenericEntity() {
        // The fixed client, application and instance ids come with the template's policy id,
        // subclient id and name.
        GenericEntity ent = new GenericEntity();
        ent.setClientId(2);
        ent.setApplicationId(1030);
        ent.setInstanceId(1);
        ent.setBackupsetId(subclientTemplate.getSubclientPolicyId());
        ent.setSubclientId(subclientTemplate.getId());
        ent.setSubclientName(subclientTemplate.getName());
        ent.set_type_(EntityType.SUBCLIENT_ENTITY);
        return ent;
    }

    private SubClientEntity getNFSSubClientEntity() {
        // Same values as getNFSGenericEntity, as the SubClientEntity type that the update request
        // needs.
        SubClientEntity ent = new SubClientEntity();
        ent.setClientId(2);
        ent.setApplicationId(1030);
        ent.setInstanceId(1);
        ent.setBackupsetId(subclientTemplate.getSubclientPolicyId());
        ent.setSubclientId(subclientTemplate.getId());
        ent.setSubclientName(subclientTemplate.getName());
        ent.set_type_(EntityType.SUBCLIENT_ENTITY);
        return ent;
    }

    private void updateNfsServerInfo() {
        // Sends nfsServerInfo as the subclient's NFS property. A nonzero error code in the first
        // response entry is shown; exceptions, including a failed cast of the response, are only
        // printed.
        UpdateSubClientPropertiesRequest req = new UpdateSubClientPropertiesRequest();
        SubClientInfo sci = new SubClientInfo();
        NFSSubclientProp nfss = new NFSSubclientProp();
        nfss.setServerInfo(nfsServerInfo);
        sci.setNfsSubclientProp(nfss);
        Associations associations = new Associations();
        List<GenericEntity> list = new ArrayList<GenericEntity>();
        list.add(getNFSGenericEntity());
        associations.setEntity(list);
        sci.setSubClientEntity(getNFSSubClientEntity());
        req.setSubClientProperties(sci);
        req.setAssociation(associations);
        try {
            XMLServerObject xmlobj = XMLServerObject.getInstance(getContext());
            UpdateSubClientPropertiesResponse response = (UpdateSubClientPropertiesResponse) xmlobj.requestServer(req);
            if (response.getResponse().get(0).getErrorCode() != 0L) {
                Utilities.showErrorMessage(BaseFrame.getInstance(), response.getResponse()
                        .get(0).getErrorString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {

        // Mirrors the checked values, in display form, into selectedFileTypeList.
        if (e.getSource().equals(fileTypeBasedArchivingCbl)
                && fileTypeBasedArchivingCbl.getCheckBoxListSelectedValues() != null) {
            selectedFileTypeList.clear();
            for (Object eachFileType : fileTypeBasedArchivingCbl.getCheckBoxListSelectedValues()) {
                selectedFileTypeList.add(eachFileType.toString());
            }

        }

    }

    /**
     * 
     * @return adv panel
     */
    protected JComponent getAdvancedPanel() {
        // Access control is offered for non-edge subclients that pass the same file-system check
        // as the Advanced tab. deletePst appears only on Windows IDAs whose template already has
        // it set, and is enabled only while snap is off.
        advancedOptionsPanel = new JPanel(new GridBagLayout());
        if (!isEdgeDrive() && !GUIMessage.isNetwareFileSystem(fsType.getRepresentativeAppType())) {
            aclCB = new JCheckBox(CommonStringBank.access_control.getI18n());
            aclCB.setSelected(subclientTemplate.isEnableAccessControl());
            LayoutUtils.addRow(advancedOptionsPanel, aclCB);
            LayoutUtils.addRow(advancedOptionsPanel, new JComponent[] { new JLabel(CommonStringBank.access_control_note
                    .getI18n()) }, 35, GridBagConstraints.HORIZONTAL);

            if (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) && subclientTemplate.isDeletePst()) {
                LayoutUtils.addRow(advancedOptionsPanel, deletePstChk);
                deletePstChk.setEnabled(!snapCheck.isSelected());
            }
        }

        // true up support is only available on FileSystem IDAs, except app type 63
        if ((GUIMessage.isFileSystemIDA(fsType.getRepresentativeAppType()) && (fsType.getRepresentativeAppType() != 63))) {
            isTrueUpOptionEnabledForFSCb = new JCheckBox(DialogStringBank.True_Up.getI18n());
            everyLb = new JSLabel(DialogStringBank.True_Up_Every.getI18n());
            runTrueUpJobAfterDaysForFSLb = new JSLabel(DialogStringBank.True_Up_Days_From_Prev_Job.getI18n());
            // Defaults to 30 and accepts 7 through 9999. Out-of-range input makes isInvalidValue
            // fail validation.
            runTrueUpJobAfterDaysForFSTf = new JNumericTextField("30", new NumericDocument(7, 9999), 1);
            runTrueUpJobAfterDaysForFSTf
                    .setErrorPopupString(StringBank.Please_enter_valid_value_for_True_up_Fields.getI18n());
            trueUpOptionsPanel = new TogglePanel(isTrueUpOptionEnabledForFSCb);
            // Update the old value depending on true up value in db
            isTrueUpOptionEnabledForFSOldValue = subclientTemplate.isTrueUpOptionEnabledForFS();
            isTrueUpOptionEnabledForFSCb.setSelected(subclientTemplate.isTrueUpOptionEnabledForFS());
            runTrueUpJobAfterDaysForFSTf.setInt(subclientTemplate.getRunTrueUpJobAfterDaysForFS());
            isTrueUpOptionEnabledForFSCb.addActionListener(this);
            LayoutUtils.addRow(trueUpOptionsPanel, new JComponent[] { everyLb, runTrueUpJobAfterDaysForFSTf,
                    runTrueUpJobAfterDaysForFSLb }, true);
            Utils.addRow(trueUpOptionsPanel, new JLabel(ComponentsStringBank.True_Up_Incremental_Job_Note.getI18n()));
            LayoutUtils.addRow(advancedOptionsPanel, trueUpOptionsPanel);
        }

        // hide the true up option if snap is enabled
        if (snapCheck.isSelected() && (trueUpOptionsPanel != null) && (isTrueUpOptionEnabledForFSCb != null)
                && (trueUpOptionsPanel.isVisible())) {
            trueUpOptionsPanel.setVisible(false);
            isTrueUpOptionEnabledForFSCb.setSelected(false);
        }
        LayoutUtils.fillRemaining(advancedOptionsPanel);
        return advancedOptionsPanel;
    }

    /**
     * @return content panel
     */
    protected JComponent getContentPanel() {
        // The base version returns contentPanel, which may be null.
        return contentPanel;
    }

    /**
     * Returns the synchronize panel; subclasses may override it.
     * 
     * @return the synchronize panel
     */
    protected JComponent getSyncPanel() {
        return new JPanel();
    }

    /**
     * @return true if the current subclient is of IBM type
     */
    private boolean isIbmSubclientPolicy() {
        // Compared by identity with the enum constant.
        return (fsType == FileSystemType.IBM_I);
    }

    /**
     * Updates the NFS server information for NFS object store subclients.
     */
    protected void updateXMLData() {
        // Only NFS object stores send anything. The panel's protocols are pushed into the shared
        // nfsServerInfo before it is sent.
        if (isNFSObjectStore()) {
            nfsServerPanel.updateProtocols();
            updateNfsServerInfo();
        }
    }
    
    /**
     * Intentionally empty in this class; initUI calls it before building tabs.
     */
    protected void setDatavalues() {
        
    }

    /*
     * Receives the account chosen in the OCS credentials dialog.
     */
    private class OCSUserNameListener implements ChangeSiteAccountInterface {

        @Override
        public void setAccount(String account) {
            // Updates the field that OK validates and saves, and refreshes the label shown.
            ocsUserName = account;
            userNameLabel.setText(ocsUserName);

        }

        @Override
        public void setPassword(String password) {
            ocsPassword = password;
        }

        @Override
        public String getSiteAccount() {
            // Always returns an empty string.
            return "";
        }// This isn't required to implement.

    }

    private class PreBackupBrowseString implements BrowseString {

        /**
         * A null result leaves the text unchanged but is still logged. The other three browse
         * classes follow the same pattern for their own fields.
         */
        public void setSrcPath(Object source) {
            if (source != null) {
                txtPreBackupProcess.setText(source.toString());
            }
            Object[] args = { "Browse result: " + source };
            Logger.instance().println(args);
        }

        public void repaint() {
        }
    }

    private class PostBackupBrowseString implements BrowseString {

        public void setSrcPath(Object source) {
            if (source != null) {
                txtPostBackupProcess.setText(source.toString());
            }
            Object[] args = { "Browse result: " + source };
            Logger.instance().println(args);
        }

        public void repaint() {
        }
    }

    private class PostScanBrowseString implements BrowseString {

        public void setSrcPath(Object source) {
            if (source != null) {
                txtPostScanProcess.setText(source.toString());
            }
            Object[] args = { "Browse result: " + source };
            Logger.instance().println(args);
        }

        public void repaint() {
        }
    }

    private class PreScanBrowseString implements BrowseString {

        public void setSrcPath(Object source) {
            if (source != null) {
                txtPreScanProcess.setText(source.toString());
            }
            Object[] args = { "Browse result: " + source };
            Logger.instance().println(args);
        }

        public void repaint() {

        }
    }

    /**
     * Keeps cbUseVss and cbUseQSnap from both being selected. Clearing one box fires this listener
     * again, so the isListening flag makes that nested call do nothing.
     */
    private class QSnapStateItemListener implements ItemListener {

        /**
         * True only while a change made by this listener is in progress.
         */
        private boolean isListening = false;

        public void itemStateChanged(ItemEvent ie) {
            if (cbUseQSnap == null || cbUseVss == null) {
                return;
            }
            else {
                if (!isListening) {
                    isListening = true;
                    // Example: QSnap is checked and the user checks VSS, so QSnap is cleared. The
                    // nested event for QSnap returns at once because of the flag.
                    if (ie.getSource() == cbUseVss) {
                        if (cbUseVss.isSelected() && cbUseQSnap.isSelected()) {
                            cbUseQSnap.setSelected(false);
                        }
                    } else {
                        if (cbUseVss.isSelected() && cbUseQSnap.isSelected()) {
                            cbUseVss.setSelected(false);
                        }
                    }
                    isListening = false;
                }
            }
        }

    }
}
