/*
 * Represents the CommCell root of the console's browser tree. It adds the top-level child nodes,
 * builds the root's right-click menu and dispatches its commands, and holds the CommCell-wide
 * settings that the server sends back. loadFromServer asks the GUI server for the parameters, and
 * update parses each reply, item by item, into the many fields that the getters and public fields
 * expose to other code. loadProperties blocks its caller until update has counted a further type 8
 * message, using the responsesReceived count and this object's monitor. Activity status is kept as
 * a bitmask in currentActivityStateValues, copied into a lazily built ActivityController and shown
 * through the tree icon.
 */
package telnerex.treenode;

import telnerex.CX;
import telnerex.client.AddNewClientDialogEx;
import telnerex.client.ClientNode;
import telnerex.client.FilSelectionInformer;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityStatusListener;
import telnerex.commcell.CSParamsDialog;
import telnerex.commcell.CSParamsDialogXML;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.commcell.CommCellUtils;
import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.ErrorRuleDialog;
import telnerex.components.CVContentViewer;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.usability.ToolsConfigurationUtils;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.help.HelpBroker;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.CommServePathDialog;
import telnerex.dialog.DumpDROptionsDialog;
import telnerex.dialog.ExportFirewallCertificateDialog;
import telnerex.dialog.LoginUsersListDialog;
import telnerex.dialog.LogsByJobIdDialog;
import telnerex.dialog.PruneOptionDialog;
import telnerex.dialog.SearchJobDialog;
import telnerex.dialog.SelectEventDialog;
import telnerex.features.complience.CompliancePolicyNode;
import telnerex.features.complience.ComplianceUtils;
import telnerex.features.security.activedir.SecurityNode;
import telnerex.features.supersearch.Util;
import telnerex.features.virtualapp.VAppNode;
import telnerex.frame.BaseFrame;
import telnerex.ida.sql.SQLAuthenticationObject;
import telnerex.jobmanager.AdminJobHistoryFilterDialog;
import telnerex.jobmanager.JobHistoryFilterDialog;
import telnerex.msgs.App.CommCellPropertiesFilter;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.CommcellParams;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.msgs.EVGui.EmailIIsSettingsInfo;
import telnerex.msgs.EVGui.GenericXMLClientProperty;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;
import telnerex.net.AppPatchStatusItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.MessageLogger;
import telnerex.net.MsgDrAppIdHandler;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.JobViewDialog;
import telnerex.oldschedule.admin.ArchivePruningDialog;
import telnerex.oldschedule.admin.AuxCopyOptionsDialog;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.schedule.admin.AuxCopyAction;
import telnerex.schedule.admin.DataAgingAction;
import telnerex.schedule.admin.DumpDRAction;
import telnerex.schedule.admin.MediaRefreshingAction;
import telnerex.schedule.admin.SendLogFilesAction;
import telnerex.schedule.admin.ccm.CCMCaptureAction;
import telnerex.schedule.admin.ccm.CCMMergeAction;
import telnerex.schedule.admin.ccm.ShareCommCellAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.wizard.DumpDRTaskItem;
import telnerex.wizard.EZBackupWizard;
import telnerex.wizard.EZRestoreWizard;
import telnerex.wizard.Wizard3;

import java.awt.Dialog;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * One root node exists per IContext: callers get it through instance(context), which asks
 * CommCellFactory for it instead of calling the constructor. It serves as a tree node, as an
 * ObserverEx that receives server messages in update, as an ActivityStatusListener, and as an exit
 * listener once NodeLoader registers it. Most of its state is written by update on the thread that
 * delivers messages, and read by dialogs on the Swing thread.
 */
@Singleton
public class CommNetBrowserRootNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener, RuntimeContext.ExitApplicationListener, ThreadPoolManager.RunnableJob {

    /**
     * The menu labels below are resolved once, when the class loads. Both getPopupStrings and
     * menuAction/run use the same constants, so a label shown in the menu compares equal, ignoring
     * case, with the command that comes back when it is picked.
     */
    private static final String SEND_LOGFILES = TreenodeStringBank.Send_Log_Files.getI18n();
    private static final String SEARCH_EVENTS = TreenodeStringBank.Event_Search.getI18n();
    private static final String SEARCH_JOBS = TreenodeStringBank.Job_Search.getI18n();
    private static final String SCHEDULES = StringBank.VIEW_SCHEDULES.getI18n();
    private static final String ADMIN_JOB_HISTORY = TreenodeStringBank.Admin_Job_History.getI18n();
    private static final String UNREGISTER_QNET = TreenodeStringBank.UnRegister_QNet.getI18n();
    private static final String LOG_FILES = StringBank.LOG_FILES_1.getI18n();
    private static final String LOGS_BY_JOB_ID = StringBank.LOGS_BY_JOB_ID_1.getI18n();
    private static final String USER_LOGGED = TreenodeStringBank.Users_Logged_In.getI18n();
    public static final String RESTORE_BY_JOB = TreenodeStringBank.Restore_By_Job.getI18n();
    public static final String BROWSE_RECOVER = StringBank.BROWSE_AND_RECOVER_2.getI18n();
    private final String NEW_CLIENT = StringBank.New_Client.getI18n();
    /**
     * Holds the server's visibility setting as a flag. It is filled from item type 2421 through
     * setVisibilityChecking.
     */
    private boolean visibilityChecking = false;

    /**
     * The setting arrives as an int. Zero turns checking off, and any other value, negative ones
     * included, turns it on: 1, 2 and -1 all give true.
     */
    public void setVisibilityChecking(int visibility) {
        if (visibility == 0) {
            visibilityChecking = false;
        } else {
            visibilityChecking = true;
        }
    }

    public boolean getVisibilityChecking() {
        return visibilityChecking;
    }

    /**
     * The QNet time fields start as the localized NONE text rather than null, so a getter called
     * before the server answers returns readable text. update replaces them with a formatted date,
     * or NONE again when the server sends a non-positive time.
     */
    private String QNetVersion = UTF8String.emptyString;
    private String QNetLastCommCellUpdateTime = StringBank.NONE_1.getI18n();
    private String QNetLastJobHistUpdateTime = StringBank.NONE_1.getI18n();
    private String QNetLastMMHistUpdateTime = StringBank.NONE_1.getI18n();
    private String qNetDaisplayName = UTF8String.emptyString;
    private String csInstallDir = UTF8String.emptyString;
    private String cryptoLibVersion = UTF8String.emptyString;
    private boolean queueJobs;
    private boolean includeAged;
    public int jobAliveRetryCount;
    private IdNameItem patchStatusItem;
    /**
     * Handshake count between loadProperties, which waits for it to grow, and update, which
     * counts each type 8 message; a count, so that a second loadProperties cannot clear the end
     * that a first one is waiting for.
     */
    private int responsesReceived = 0;
    /**
     * Set to true by update when a type 8 message arrives, or through setLoadConsoleSettings. run
     * clears it before showing the properties dialog, and refreshConsoleSettingInNewThread polls
     * it to learn when fresh settings have come back.
     */
    private boolean loadConsoleSettings = false;
    private boolean enablePasswordCheckAtLogin = true;
    /**
     * -1 marks a survey frequency that has not been received yet. Item type 9586 overwrites it
     * with the server's value.
     */
    private int commServeSurveyFrequency = -1;
    private String commServeSurveyEmail;
    /**
     * This field is static, so its value is shared by the root nodes of every context. update
     * writes it from item type 16064, and the instance getter and setter read and write the same
     * class-wide value.
     */
    public static boolean enableContentDirPolicy = false;
    private boolean showOracleRestoreWarning = false;
    private boolean advancePackageInstalledOnCS = false;
    /**
     * The default bitmask is 3991, which is 2048+1024+512+256+128+16+4+2+1. It therefore has bits
     * 128, 2 and 1 set, and updateStatus(int) would draw the plain icon for it until the server
     * sends an activity item.
     */
    private int currentActivityStateValues = 3991;
    /**
     * The controller is created on first use by getController, dropped by appExit, and rebuilt on
     * the next call. Code should read it through getController, not through this field, unless a
     * null check has already been done.
     */
    ActivityController controller;
    /**
     * Holds the items received as type 7142. update clears the vector at the first such item of
     * each message, so one message replaces the whole list, while a message without any 7142 item
     * leaves the old list in place.
     */
    public Vector priorities = new Vector();
    public String hostName;
    public String ntUser;
    public String sendersAddress;
    public long Mailserversizelimit;
    public int maxEventLogSize;
    public int maxEventRetentionDays;
    public String disasterRecoveryDumpLocation;
    public String disasterRecoveryWildCardPattern;
    public int nFullCycles;
    public int jobAliveCheckInterval;
    /**
     * Defaults to 5 until item type 15413 arrives.
     */
    private int stateUpdateIntervalForFileReplication = 5;
    private boolean allowJobPastOperationWindow, allowJobPastDisabledActivity;
    /**
     * The four audit retention fields default to 180 days, and each is replaced by its own item
     * type (10301 to 10304) when the server sends it.
     */
    public int auditRetentionDaysCritical = 180;
    public int auditRetentionDaysHigh = 180;
    public int auditRetentionDaysMedium = 180;
    public int auditRetentionDaysLow = 180;
    public int auditLevel = 0;
    public boolean clientPriority = true;
    public String alertMailServer;
    public int mailServerPort = 25;//default port no 25
    public int enableSSL = 0;
    public int enableTLS = 0;
    public int useAuthentication = 0;
    public String userName;
    public String senderName;
    public int dbSpaceCheckInterval;
    public boolean enableStoragePolicyRetention;
    public int GUITimeout;
    public String version;
    public String versionandsp;
    public String versionsp;
    public String commserveos = StringBank.WINDOWS_1.getI18n();
    /**
     * Stays null until item type 2231 arrives, so readers must allow for a missing policy.
     */
    public IdNameItem erStoragePolicy = null;
    public boolean backupsPreEmption;
    public boolean restorePreEmption;
    public boolean otherPreEmption;
    public int useRemoteIISOptionForBooksOnline = 0;
    public String alternateIISWebURL = "";
    public boolean useAlternateWebUrl = false;
    public String cVAccountsSSOURL = "";
    public boolean isCvAccountsSSOURLenabled = false;
    public String iisServerNameForBooksOnline;
    public String helpAliasForBooksOnline = UTF8String.emptyString;
    public String docServerURL = UTF8String.emptyString;
    public String defaultDocumentationURL = UTF8String.emptyString;
    public String alternateDocumentationURL = UTF8String.emptyString;
    public int useRemoteIISOptionForReports = 0;
    public String iisServerNameForReports;
    public String iisServerPathForReports;
    public String iisServerPathUserNameForReports;
    public String reportsDefaultURL = UTF8String.emptyString;
    public String description;
    private int m_enableSnmpTraps;
    private boolean m_queueScheduledJobs = false;
    private boolean m_backupDisabledClients;
    private IdNameItem prePostUser;
    private String prePostPwd = "<PRE_POST_PASSWORD>";
    private String preBackupScript;
    private String preScanScript;
    private String postBackupScript;
    private String postScanScript;
    private boolean drUseVSS;
    private boolean runScanForAllAtmps;
    private boolean runBkForAllAtmps;
    /**
     * isInstantiated reports whether this static field is set, and appExit clears it.
     */
    private static CommNetBrowserRootNode rootNode = null;
    private boolean disableQReboot = false;
    public int dbSpaceCheckInfoLevel;
    public int dbSpaceCheckMinorLevel;
    public int dbSpaceCheckMajorLevel;
    public int dbSpaceCheckCriticalLevel;
    private int dceUpdateInteval, highWatermarkLevel, lowWatermarkLevel;
    private String maintAdvUserName = "", maintAdvPassword = "";
    private String jprUser = "", jprPwd = "";
    /**
     * update appends one element for each item of type 9245 and never clears the vector itself.
     * run clears it before the properties are reloaded, so the items do not pile up over repeated
     * loads.
     */
    private Vector appPatchStatusItem = new Vector();
    private int enableAgentAuth;
    private SQLAuthenticationObject sqlAuthObject = new SQLAuthenticationObject();

    public EmailIIsSettingsInfo emailIIsSettingsInfo = new EmailIIsSettingsInfo();
    private GenericXMLClientProperty xmlClientProperty;
    /**
     * The field starts as CommCellAware.ASSIGNED, and the constructor replaces it with the context
     * it is given. getContext returns this field.
     */
    private IContext context = CommCellAware.ASSIGNED;
    private boolean enableMutiplexing;
    private boolean enableMutiplexingDBAgents;
    private boolean enableJobThrottle;
    private boolean disableRebootOnInstallUpdates;
    /**
     * True until the first loadFromServer. That first request asks for all properties, and every
     * later one passes false. getDocumentationURL checks this field to tell whether a load has
     * been started yet.
     */
    private boolean loadAllProperties = true;
    private boolean isMSPCommcell = false;
    private boolean twofactorAuth = false;
    private int pswdHistoryCount = 0;
    private boolean isPreventAdminAccessUserData = false;
    private boolean hideScanOptions = false;
    public int showAuxCopyJobDetailsInApplicationSize = 0;
    public String displayName = "";
    private boolean showIndividualVirtualMachineJobsInJobController = false;
    private JExplorer explorer;
    /**
     * Starts as an empty item so that getRetryOnNetworkErrorsVal never returns null. Item type
     * 15915 replaces it with the server's three values.
     */
    IdIdIdItem retryOnNetworkErrorsVals = new IdIdIdItem();
    private boolean isEnableClientGroupQuota;

    /**
     * Constructor for CommNetBrowserRootNode.
     *
     * @param context
     */
    public CommNetBrowserRootNode(IContext context) {
        // The node's initial label is the CommCell name taken from the runtime context of the same
        // context. The final true is passed to CommNetTreeRootNode.
        super(context, CommCellRuntimeContext.instance(context).getCommCellName(), true);
        this.context = context;
    }

    /**
     * The child nodes are built only for a full GUI session. End-user sessions and the non-GUI
     * version get an empty root, and in those the exit listener and tree icon that NodeLoader sets
     * up are not installed either.
     */
    public void init() {
        if (!RuntimeContext.instance().isEndUserEnabled() && !RuntimeContext.isNonGUIVersion()) {
            new NodeLoader().init();
        }
    }

    /**
     * Synchronized on the class, so it reads the static rootNode field under the class lock.
     */
    public static synchronized boolean isInstantiated() {
        return rootNode != null;
    }

    /**
     * Every caller should come here rather than call the constructor, so that CommCellFactory can
     * hand back one shared root node per context.
     */
    public static CommNetBrowserRootNode instance(IContext context) {
        return CommCellFactory.instance(context).createInstance(CommNetBrowserRootNode.class);
    }

    /**
     * Builds the menu as a flat list of strings for SoftwareInstallation.getPopupMenu. Each entry
     * ending in "->" is matched by a later "<-" entry, and the pairs nest: the DR_Restore and CCM
     * pairs sit inside the All Tasks pair, and the View pair follows it. Empty strings are passed
     * through as separate entries.
     */
    public String[] getPopupStrings() {
        // Special users get no menu at all, since null is returned before any entry is built.
        if (GUIMessage.isSpecialUser()) {
            return null;
        }
        // A restricted user skips the whole block below, so an empty array goes to getPopupMenu,
        // which may still add entries of its own.
        ArrayList list = new ArrayList();
        if (RuntimeContext.isNotResctrictedUser()) {
            // Picking any of these labels later reaches menuAction, which matches them
            // case-insensitively against the same constants or string-bank lookups.
            list.add(StringBank.ALL_TASKS.getI18n() + "->"); // all task
            list.add(StringBank.EXPRESS_RECOVERY_BACKUP_1.getI18n());
            list.add(Util.isCIFindMenu(this));
            if (RuntimeContext.instance().isMasterUser()) {
                list.add(TreenodeStringBank.DR_Restore.getI18n() + "->");
                list.add(BROWSE_RECOVER);
                list.add(RESTORE_BY_JOB);
                list.add("<-");
            }
            list.add(StringBank.ARCHIVE_PRUNING_1.getI18n());
            list.add("");
            list.add(SoftwareInstallation.DEFAULT_MENU);
            list.add("");
            if (!RuntimeContext.instance().isSendLogsRestricted()) {
                list.add(SEND_LOGFILES);
            }
            list.add(SEARCH_EVENTS);
            list.add(SEARCH_JOBS);
            list.add(StringBank.Monitor_Commcell.getI18n());
            // The CCM submenu shows only the export and import-from-folder entries. run also
            // accepts Import_From_Commcell and Share_Commcell, which are not listed here.
            list.add(StringBank.CCM_Migration.getI18n() + "->");
            list.add(StringBank.CCM_Export_To_Folder.getI18n());
            list.add(StringBank.CCM_Import_From_Folder.getI18n());
            list.add("<-");
            list.add(ControlpanelStringBank.PUSH_FIREWALL.getI18n());
            // This "<-" closes the All Tasks submenu opened at the top of the list.
            list.add("<-");
            list.add(StringBank.VIEW_1.getI18n() + "->");// view
            list.add(StringBank.VIEW_JOB_HISTORY_1.getI18n());
            list.add(ADMIN_JOB_HISTORY);
            if (!RuntimeContext.instance().isSendLogsRestricted()) {
                list.add(LOG_FILES);
                list.add(LOGS_BY_JOB_ID);
            }
            list.add(USER_LOGGED);
            list.add(SCHEDULES);
            list.add("<-");
            // In multi-CommCell mode the Control Panel entry is left out.
            if (!CX.ConsoleParams.multiCommCell) {
                list.add(StringBank.CONTROL_PANEL.getI18n());
            }
            // Appends the configured tool entries for the CommCell entity.
            list.addAll(ToolsConfigurationUtils.getToolsMenuStrings(getContext(), 93, EntityType.COMMCELL_ENTITY, true));
            if (RuntimeContext.instance().isMasterUser()) {
                list.add(Utilities.PROPERTIES);
            }
        }

        // Converting with toArray(new String[0]) gives a String[] of exactly the list's size. Zero
        // entries give an empty array.
        return SoftwareInstallation.getPopupMenu(this, (String[]) list.toArray(new String[0]));
    }

    public String getDefaultString() {
        return null;
    }

    /**
     * Sends the parameter request, then waits on this object's monitor until update has counted
     * one more type 8 message than before. The call blocks its thread until that happens. Because
     * the method is synchronized and wait() releases the monitor, update can enter its own
     * synchronized block meanwhile. The loop condition is checked again after every wakeup, so a
     * wakeup without a new response goes back to waiting.
     */
    public synchronized void loadProperties() {
        // ntUser is cleared first, so if the reply has no item type 7137 the field is left null
        // rather than holding a stale user.
        ntUser = null;
        // The count is taken before the request goes out, so a reply that arrives fast, even
        // before wait is reached, still changes the count and ends the loop.
        int before = responsesReceived;
        loadChildren();
        // The exit test compares the count for inequality, not against a flag, so a second
        // loadProperties that starts later cannot reset the end that an earlier caller is waiting
        // for.
        while (responsesReceived == before) {
            try {
                wait(); // until the properties response has been received
            } catch (Exception e) {
                System.err.println("Handled Exception: " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs loadProperties on a new, unnamed thread, so the caller is not blocked while it waits
     * for the reply. update calls this after each item of type 2051.
     */
    public void loadPropertiesInNewThread() {
        new Thread() {
            public void run() {
                loadProperties();
            }
        }.start();
    }

    /**
     * Starts a thread that checks loadConsoleSettings once a second and refreshes the
     * ConsoleSettingMap once the flag is true. If the flag never becomes true, the thread keeps
     * polling.
     */
    private void refreshConsoleSettingInNewThread() {
        new Thread() {
            public void run() {
                // An interrupt is printed and ignored, so the loop keeps polling.
                while (!loadConsoleSettings) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // The refresh runs on the polling thread, not on the Swing thread.
                ConsoleSettingMap.instance(context).refresh();
            }
        }.start();
    }

    /**
     * Splits menu commands in two. The software installation actions, browse, the job history and
     * search dialogs are started directly on the calling thread. NEW_CLIENT and every other
     * command are queued on the Swing thread, and the others go through run(Object), which hands
     * anything it does not know to the superclass.
     */
    public synchronized void menuAction(final String actionCommand) {
        Boolean oldScheduler = UserPreferences.instance().isOldScheduler();

        if (actionCommand.equalsIgnoreCase(StringBank.ARCHIVE_PRUNING_1.getI18n())) {
            if (oldScheduler) {
                new PruneOptionDialog(getContext(), BaseFrame.instance()).setVisible(true);
            } else {
                new DataAgingAction(getContext()).actionPerformed(null);
            }
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.DOWNLOAD_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.DOWNLOAD_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.COPY_SOFTWARE_AND_UPDATES)) {
            // These two install actions are built with the node itself, while the other install
            // actions get only its context.
            new SoftwareInstallation(CommNetBrowserRootNode.this).performAction(SoftwareInstallation.InstallAction.COPY_SOFTWARE_AND_UPDATES);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.ADD_REMOVE_SOFTWARE_CONFIG)) {
            new SoftwareInstallation(CommNetBrowserRootNode.this).performAction(SoftwareInstallation.InstallAction.ADD_REMOVE_SOFTWARE_CONFIG);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.INSTALL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_EXTERNAL_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.INSTALL_EXTERNAL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.VIEW_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.VIEW_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.INSTALL_UPDATE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.INSTALL_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UPGRADE_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.UPGRADE_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.REMOVE_UPDATE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.REMOVE_UPDATE);
        } else if (actionCommand.equalsIgnoreCase(SoftwareInstallation.UNINSTALL_SOFTWARE)) {
            new SoftwareInstallation(getContext()).performAction(SoftwareInstallation.InstallAction.UNINSTALL_SOFTWARE);
        } else if (actionCommand.equalsIgnoreCase(BROWSE_RECOVER)) {
            browseAction();
        } else if (actionCommand.equalsIgnoreCase(ADMIN_JOB_HISTORY) || actionCommand.equalsIgnoreCase(RESTORE_BY_JOB)) {
            // One dialog class serves both labels. The boolean tells it whether it was opened as
            // Restore By Job, which is true only when the command matches RESTORE_BY_JOB.
            new AdminJobHistoryFilterDialog(this, actionCommand.equalsIgnoreCase(RESTORE_BY_JOB)).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(StringBank.VIEW_JOB_HISTORY_1.getI18n())) {
            viewJobHistory();
        } else if (actionCommand.equalsIgnoreCase(SEARCH_EVENTS)) {
            new SelectEventDialog(getContext()).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(USER_LOGGED)) {
            new LoginUsersListDialog(getContext()).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(SEARCH_JOBS)) {
            new SearchJobDialog(getContext()).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(NEW_CLIENT)) {
            // The client dialog is shown later on the Swing thread through its getInstance
            // factory, so this method returns before the dialog opens.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    AddNewClientDialogEx.getInstance(getContext()).setVisible(true);
                }
            });
        } else {
            // Any command not matched above is queued for run(Object). actionCommand is final so
            // that the anonymous Runnable can capture it.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    CommNetBrowserRootNode.this.run(actionCommand);
                }
            });
        }
    }

    /**
     * Builds a small client → application → backupset chain so that the browse dialog has parents
     * to work from. The client is named after the CommCell, the application and the dialog both
     * use the application id 1000, and the backupset id comes from the MsgDrAppIdHandler reply.
     * The nodes are linked with setParent only and are not added to the tree.
     */
    protected void browseAction() {
        ClientNode client = new ClientNode(getContext(), CommCellRuntimeContext.instance(getContext()).getCommCellName(), 2);
        TTApplicationNode appNode = new TTApplicationNode(getContext(), "", 1000);

        MsgDrAppIdHandler msgDrAppIdHandler = new MsgDrAppIdHandler(getContext());
        // Browsing stops only when the request fails and the handler holds error messages. A
        // failed request with no error messages still goes on, using whatever backupsetId the
        // handler holds.
        if (!msgDrAppIdHandler.sendRequest() && msgDrAppIdHandler.getErrorMessages() != null) {
            return; // refused: its error is shown
        }

        // The backupset is linked to the application and the application to the client, so each
        // node can reach up to the client.
        TTBackupSetNode backupset = new TTBackupSetNode(getContext(), "DR-Backupset", msgDrAppIdHandler.backupsetId);
        backupset.setParent(appNode);
        appNode.setParent(client);

        BrowseOptionDialogBeta dlg = new BrowseOptionDialogBeta(false, backupset);
        dlg.setAppID(1000);
        dlg.setVisible(true);
    }

    /**
     * The no-argument run does nothing. Menu work goes through run(Object).
     */
    public void run() {
    }

    /**
     * Receives the commands that menuAction queued on the Swing thread. The Object is cast to
     * String, so callers must pass a String. Each branch compares the command with a label, and
     * any command that matches none of them goes to super.menuAction.
     */
    public void run(Object actionObj) {
        Boolean oldScheduler = UserPreferences.instance().isOldScheduler();
        String actionCommand = (String) actionObj;
        if (actionCommand.equalsIgnoreCase(Utilities.PROPERTIES)) {

            // The busy cursor stays on through the property load and the lock request, and is
            // reset on each way out: before the dialog is shown, or on cancel.
            BaseFrame.instance().setFullBusyCursor();

            // update adds to appPatchStatusItem for every 9245 item it reads, so the vector is
            // emptied before a reload to keep one copy of each status.
            appPatchStatusItem.clear();
            CommCellProps commCellProps = null;

            // With the XML protocol setting on (it defaults to true when absent), the properties
            // come from a single XML request for all properties, and commCellProps is handed to
            // CSParamsDialogXML. With it off, loadProperties blocks until the classic reply has
            // filled the fields, and commCellProps stays null.
            if ((Boolean) Utilities.getConsoleSettingKeyValue("bEnableXMLProtocolForCommcell", true)) {
                CommCellPropertiesFilter filter = new CommCellPropertiesFilter();
                filter.setAll(true);
                commCellProps = CommCellUtils.getCommcellProperties(getContext(), filter);
            } else {
                loadProperties();
            }


            boolean defaultLockAcquired;

            // Asks for a lock with the id 2018 on the default domain id. If it is refused, the
            // lock's error text is shown with OK and Cancel: Cancel leaves without a dialog, and
            // OK opens the dialog with defaultLockAcquired set to false.
            if (getLock(2018, CommCellRuntimeContext.DEFAULT_DOMAIN_ID, 0, 0, 0, 0)) {
                defaultLockAcquired = true;
            } else {
                defaultLockAcquired = false;
                String statusMsg = getLockErrorMessage();


                // The value 1 is handed to Utilities.showOKCancelMessage. The only answer checked
                // here is JOptionPane.CANCEL_OPTION.
                int ret = Utilities.showOKCancelMessage(statusMsg, StringBank.WARNING.getI18n(), 1);
                if (ret == JOptionPane.CANCEL_OPTION) {
                    BaseFrame.instance().resetFullBusyCursor();
                    return;
                }
            }



            // The setting is read again here rather than kept from the first read, so a value that
            // changed in between picks the other dialog than the one whose data was loaded.
            if ((Boolean) Utilities.getConsoleSettingKeyValue("bEnableXMLProtocolForCommcell", true)) {
                CSParamsDialogXML csp = new CSParamsDialogXML(getContext(), commCellProps, defaultLockAcquired, this);
                BaseFrame.instance().resetFullBusyCursor();
                // loadConsoleSettings is cleared before the dialog opens, so a refresh thread
                // started after OK waits for the next type 8 reply, or for a
                // setLoadConsoleSettings(true) call, instead of acting on an earlier one.
                loadConsoleSettings = false;
                csp.setVisible(true);
                // The lock is cancelled only when it was acquired, and only after setVisible has
                // returned.
                if (defaultLockAcquired) {
                    cancelLock(0);
                }
                // Console settings are refreshed only when the dialog ended with OK. Any other
                // result, or a null action command, skips the refresh.
                if (csp != null && csp.getActionCommand() != null && csp.getActionCommand().equals(BasicJDialog.OK)) {
                    refreshConsoleSettingInNewThread();
                }
            } else {
                // The classic dialog gets the shared root node from instance(context), not the
                // node itself.
                CSParamsDialog csp = new CSParamsDialog(CommNetBrowserRootNode.instance(getContext()), defaultLockAcquired);
                BaseFrame.instance().resetFullBusyCursor();
                loadConsoleSettings = false;
                csp.setVisible(true);
                if (defaultLockAcquired) {
                    cancelLock(0);
                }

                if (csp != null && csp.getActionCommand() != null && csp.getActionCommand().equals(BasicJDialog.OK)) {
                    refreshConsoleSettingInNewThread();
                }
            }
        } else if (actionCommand.equalsIgnoreCase(StringBank.EXPRESS_RECOVERY_BACKUP_1.getI18n())) {
            BaseFrame.instance().setFullBusyCursor();
            if (oldScheduler) {
                DumpDRTaskItem dumpDRTaskItem = new DumpDRTaskItem();
                DumpDROptionsDialog dumpDROptionsDialog = new DumpDROptionsDialog(dumpDRTaskItem);
                dumpDROptionsDialog.setVisible(true);
            } else {
                new DumpDRAction(getContext()).actionPerformed(null);
            }
            BaseFrame.instance().resetFullBusyCursor();
        } else if (actionCommand.equalsIgnoreCase(StringBank.AUXILIARY_COPY.getI18n())) {
            BaseFrame.instance().setFullBusyCursor();
            if (oldScheduler) {
                // The old scheduler path wraps this node's id and label in an IdNameItem for the
                // task item, and resets the busy cursor itself.
                AuxCopyTaskItem aux = new AuxCopyTaskItem(new IdNameItem(getId(), toString()));
                AuxCopyOptionsDialog auxCopyOptionsDialog = new AuxCopyOptionsDialog(aux, null);
                auxCopyOptionsDialog.setVisible(true);
                BaseFrame.instance().resetFullBusyCursor();
            } else {
                new AuxCopyAction(this).actionPerformed(null);
            }
        } else if (actionCommand.equalsIgnoreCase(TreenodeStringBank.CommServe_Disaster_Recovery.getI18n())) {
            BaseFrame.instance().setFullBusyCursor();
            new ArchivePruningDialog().setVisible(true);
            BaseFrame.instance().resetFullBusyCursor();
        } else if (actionCommand.equalsIgnoreCase(SCHEDULES)) {
            BaseFrame.instance().setFullBusyCursor();
            // populate is called on the clients node before the schedule view is opened.
            ClientsNode.instance(getContext()).populate();
            new JobViewDialog(getContext()).setVisible(true);
            BaseFrame.instance().resetFullBusyCursor();
        } else if (actionCommand.equalsIgnoreCase(StringBank.CCM_Export_To_Folder.getI18n())) {
            new CCMCaptureAction(this).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(StringBank.CCM_Import_From_Folder.getI18n())) {
            new CCMMergeAction(this, false).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(StringBank.CCM_Import_From_Commcell.getI18n())) {
            new CCMMergeAction(this, true).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(StringBank.Share_Commcell.getI18n())) {
            new ShareCommCellAction(this, false).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(StringBank.Monitor_Commcell.getI18n())) {
            new ShareCommCellAction(this, true).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(LOG_FILES)) {
            BaseFrame.instance().setFullBusyCursor();
            CVContentViewer cvContentViewer = new CVContentViewer(getContext(), StringBank.LOG_FILE_2.getI18n(), 0);
            // The same item value 4106 and the default domain id are used both for the viewer and
            // for the log path lookup just below.
            cvContentViewer.setITEM(4106);
            cvContentViewer.setClientID(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // The request and response status messages bracket the blocking path lookup, so the
            // status bar shows the call while it runs.
            RuntimeContext.setRequestStatusMessage();
            String path = new Utilities(getContext()).getLogFilePath(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            RuntimeContext.setResponseStatusMessage();
            BaseFrame.instance().resetFullBusyCursor();
            // A null path is only logged. The cursor has already been reset and no dialog opens.
            if (path == null) {
                Object[] args = {"Error in getting Log File Path"};
                Logger.instance().println(args);
                return;
            }
            cvContentViewer.setFileSelectionNotifier(new FilSelectionInformer(cvContentViewer, getContext()));
            // A null selection, as when the open dialog is dismissed, leaves the viewer without a
            // file.
            String selectedFile = cvContentViewer.showOpenDialog(cvContentViewer, path, true);

            if (selectedFile != null) {
                cvContentViewer.setClientName(CommCellRuntimeContext.instance(getContext()).getCommCellName());
                cvContentViewer.openFile(selectedFile);
            }
        } else if (actionCommand.equalsIgnoreCase(SEND_LOGFILES)) {
            BaseFrame.instance().setFullBusyCursor();
            SendLogFilesAction action = new SendLogFilesAction(getContext(), this);
            action.actionPerformed(null);
            BaseFrame.instance().resetFullBusyCursor();
        } else if (actionCommand.equals(StringBank.CONTROL_PANEL.getI18n())) {
            ControlPanelActions.CONTROL_PANEL.actionPerformed(null);
        } else if (actionCommand.equals(StringBank.BACKUP_FILES_FOLDERS_1.getI18n())) {
            new EZBackupWizard(getContext(), 0, "", new Wizard3(getContext(), false, true));
        } else if (actionCommand.equals(StringBank.EZ_RESTORE_1.getI18n())) {
            new EZRestoreWizard(getContext(), 0, "");
        } else if (actionCommand.equals(StringBank.CONFIGURE.getI18n()) || actionCommand.equals(StringBank.TAPE_ROTATION.getI18n())) {
            // These two commands are accepted and do nothing, so they do not reach the superclass.
            ; // nothing to do for these
        } else if (actionCommand.equalsIgnoreCase(StringBank.MEDIA_REFRESH.getI18n())) {
            new MediaRefreshingAction(this).actionPerformed(null);
        } else if (actionCommand.equalsIgnoreCase(TreenodeStringBank.Export_Firewall_Certificate.getI18n())) {
            showExportFirewallCertificateDialog();

        } else if (actionCommand.equalsIgnoreCase(ControlpanelStringBank.PUSH_FIREWALL.getI18n())) {

            // Only an explicit NO stops the push. Any other answer goes on.
            if (Utilities.getPushFirewallConfirmation() == JOptionPane.NO_OPTION) {
                return;
            }

            try {

                // An actual id of 0 is replaced by the id of the runtime context's CommCell, so
                // the request always names a non-zero id unless that one is also 0.
                int id = getActualId();

                if (id == 0) {
                    id = CommCellRuntimeContext.instance(context).getCommCell().getId();
                }
                telnerex.msgs.EVGui.ClientDetail clientDetail = new ClientDetail();
                clientDetail.setIsClient(true);
                clientDetail.setId(id);
                clientDetail.setName(this.toString());

                PushFirewallReq pushFireWallReq = new PushFirewallReq();
                pushFireWallReq.setFromClient(clientDetail);
                // The reply is cast to PushFirewallResp. Any exception from the request or the
                // cast, including a null error part of the reply, is shown as an error message by
                // the catch below.
                PushFirewallResp pushFireWallResp = (PushFirewallResp) XMLServerObject.getInstance(getContext()).requestServer(pushFireWallReq);
                // The reply's error string is shown as an information message, whatever it
                // contains.
                Utilities.showInfoMessage(pushFireWallResp.getError().getErrorString(), "");
            } catch (Exception exp) {
                Utilities.showErrorMessage(exp.getMessage());
            }
        } else if (actionCommand.equalsIgnoreCase(CommcellStringBank.Error_Control.getI18n())) {
            new ErrorRuleDialog(getContext(), this).setVisible(true);
        } else if (actionCommand.equalsIgnoreCase(LOGS_BY_JOB_ID)) {
            new LogsByJobIdDialog(getContext()).setVisible(true);
        } else {
            // let the superclass handle the rest
            super.menuAction(actionCommand);
        }
    }

    /**
     * Children are added without sorting, so the order of the add calls in NodeLoader.init is the
     * order of the nodes in the tree.
     */
    public void add(CommNetTreeNode node) {
        addUnsorted(node);
    }

    /**
     * Loading the children of this node means requesting the CommCell parameters, since the child
     * nodes themselves are added by NodeLoader.
     */
    public void loadChildren() {
        loadFromServer();

    }

    /**
     * Only the first call asks for all properties, and every later call passes false. The flag is
     * cleared after the request is handed off, not when the reply arrives.
     */
    public void loadFromServer() {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().getCSParams(loadAllProperties, this);
        if (loadAllProperties) {
            loadAllProperties = false;
        }
    }

    /**
     * Handles two message types from the server. Type 8 marks the end of a parameter reply. Type 9
     * carries the parameter items, which are read in order, each stored in its field and, for
     * most, logged. Other types are ignored. The observable argument is not used, and o must be a
     * GUIMessageIterator or the cast fails.
     */
    public void update(Observable observable, Object o) {
        GUIMessageIterator msg = (GUIMessageIterator) o;
        switch (msg.getType()) {
            // The count goes up inside synchronized(this), the same monitor loadProperties waits
            // on, so the change is seen by the waiting thread.
            case 8:
                synchronized (this) {
                    responsesReceived++; // ends the wait in loadProperties
                }
                // releaseLock runs after the count goes up and outside the synchronized block.
                releaseLock();
                if (Utilities.useClientDisplayName()) {
                    setUserObject(getDisplayName());
                }

                RuntimeContext.instance().setProgress(0);
                RuntimeContext.instance().resetStatusMessage();
                // Setting this flag lets a refreshConsoleSettingInNewThread thread that is polling
                // go on and refresh the settings.
                loadConsoleSettings = true;
                break;


            // Subtype 1024 carries responses to be handled instead of parameters. Any other
            // subtype is read as a list of parameter items.
            case 9:
                try {
                    Object[] args1 = {"noOfItems=", msg.getNoOfItems()};
                    Logger.instance().println(args1);
                    int type;
                    // the first priority item replaces the previously received list
                    boolean clearPriorities = true;
                    // The break at the end of this branch leaves the switch, so a 1024 message
                    // never reaches the parameter loop below.
                    if (msg.getSubType() == 1024) {
                        while (msg.next()) {
                            // For each 2051 item, an id and a text are read in that order, since
                            // the stream must be read in the order it was written.
                            if (msg.getItemType() == 2051) {
                                final int responseId = msg.readInt();
                                final String responseText = msg.getUTFString();
                                Object[] args2 = {"responseId=", responseId, ";responseText=", responseText};
                                Logger.instance().println(args2);
                                // Response ids 0 and 2 show the text as an error on the Swing
                                // thread. Any other id is only logged.
                                if (responseId == 0 || responseId == 2) {
                                    SwingUtilities.invokeLater(new Runnable() {

                                        public void run() {
                                            Utilities.showErrorMessage(responseText, StringBank.ERROR.getI18n());
                                        }
                                    });
                                }

                                // Every 2051 item starts a new background reload, whatever its id,
                                // so a message with three such items starts three reload threads.
                                loadPropertiesInNewThread();
                            }
                        }
                        RuntimeContext.instance().resetStatusMessage();
                        break;
                    }
                    // Each item's type decides how much is read from it. An item that is read
                    // short or wrongly shifts every item after it, and an IOException from any
                    // read skips the remaining items of the message.
                    while (msg.next()) {
                        type = msg.getItemType();
                        // size is used only by the 9002 branch, to size its byte array. The other
                        // branches read with typed calls.
                        int size = msg.getItemSize();

                        Object[] args2 = {"Recieved type=", type, ";size=", msg.getItemSize()};
                        Logger.instance().println(args2);
                        // The four types 15154, 16064, 8578 and 15913 are handled by separate if
                        // statements, not by the else-if chain below. Their items also reach that
                        // chain, match none of its tests, and are logged by the final else as
                        // unknown types.
                        if (type == 15154) {
                            setQNetVersion(msg.getIdNameItem().getName());
                            Object[] args = {"QNetVersion=", QNetVersion};
                            Logger.instance().println(args);
                        }

                        if (type == 16064) {
                            // Only the value 1 turns the policy on. The static field is set before
                            // the tree is updated.
                            enableContentDirPolicy = msg.readInt() == 1;
                            Object[] args = {"enableContentDirPolicy=", enableContentDirPolicy};
                            Logger.instance().println(args);
                            try {
                                // A failure while updating the tree is printed and does not stop
                                // the rest of the message from being read.
                                updateCompliancePolicyNodeOfTree(enableContentDirPolicy);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (type == 8578) {
                            IdNameItem item = msg.getIdNameItem();
                            Object[] args = {"PATCH_STATUS_ITEM Id = ", item.getId(), ", Name = ", item.getName()};
                            Logger.instance().println(args);
                            setPatchStatusItem(item);
                        }
                        if (type == 15913) {
                            cryptoLibVersion = msg.getUTFString();
                            Object[] args = {"CRYPTO_LIB_VERSION_ITEM=", cryptoLibVersion};
                            Logger.instance().println(args);
                        }

                        if (type == 15997) {
                            csInstallDir = msg.getUTFString();
                        } else if (type == 15152) {
                            setQNetDisplayName(msg.getUTFString());
                            Object[] args = {"QNET_SERVER_DISPLAY_NAME_ITEM=", getqNetDaisplayName()};
                            Logger.instance().println(args);
                        } else if (type == 15155
                                || type == 15156
                                || type == 15157) {
                            // The server sends seconds since the epoch as an int. Widening to long
                            // before multiplying by 1000 keeps the millisecond value from
                            // overflowing: 86400 becomes 86,400,000 ms, which in UTC formats as
                            // 01/02/1970 12:00AM. The CommServe time zone is used, not the local
                            // one.
                            long l = msg.readInt();
                            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mma");
                            Calendar calCST = GregorianCalendar.getInstance(Application.commServerTimeZone);
                            sdf.setTimeZone(calCST.getTimeZone());
                            String str = StringBank.NONE_1.getI18n();
                            // A value of 0 or less leaves the localized NONE text in place of a
                            // date.
                            if (l > 0) {
                                calCST.setTimeInMillis(l * 1000);
                                str = sdf.format(calCST.getTime());
                            }
                            if (type == 15155) {
                                setQNetLastCommCellUpdateTime(str);
                                Object[] args = {"QNET_LAST_COMMCELL_UPDATE_TIME_ITEM=", str};
                                Logger.instance().println(args);
                            } else if (type == 15156) {
                                setQNetJobHistUpdateTime(str);
                                Object[] args = {"QNET_LAST_JOB_HISTORY_UPDATE_TIME_ITEM", str};
                                Logger.instance().println(args);
                            } else if (type == 15157) {
                                setQNetMMHistUpdateTime(str);
                                Object[] args = {"QNET_LAST_MM_HISTORY_UPDATE_TIME_ITEM", str};
                                Logger.instance().println(args);
                            }

                        } else if (type == 7460) {
                            // The id is passed on to the activity controller but not into
                            // currentActivityStateValues, and the tree icon is not redrawn here.
                            int id = msg.readInt();
                            Object[] args3 = {"ACTIVITY_ITEM=" + type + ", id=" + id};
                            Logger.instance().println(args3);
                            getController().setCurrentValues(id);
                        } else if (type == 2019) {
                            // Four bytes at the start of this item are skipped before the string
                            // is read. The same skip comes before the other strings read after
                            // msg.skip(4) below.
                            msg.skip(4);
                            hostName = msg.getUTFString();
                            Object[] args = {"hostName=", hostName};
                            Logger.instance().println(args);
                        } else if (type == 9797) {
                            msg.skip(4);
                            displayName = msg.getUTFString();
                            Object[] args = {"displayName=", displayName};
                            Logger.instance().println(args);
                        } else if (type == 2231) {
                            erStoragePolicy = msg.getIdNameItem();
                            Object[] args = {"erStoragePolicy=", erStoragePolicy};
                            Logger.instance().println(args);
                        } else if (type == 2421) {
                            // The raw int goes to setVisibilityChecking, where 0 means false and
                            // anything else true.
                            int visibility = msg.readInt();
                            setVisibilityChecking(visibility);
                        } else if (type == 2407) {
                            description = msg.getUTFString();

                        } else if (type == 7109) {
                            maxEventLogSize = msg.readInt();
                            Object[] args = {"maxEventLogSize=", maxEventLogSize};
                            Logger.instance().println(args);
                        } else if (type == 9496) {
                            maxEventRetentionDays = msg.readInt();
                            Object[] args = {"maxEventRetentionDays=", maxEventRetentionDays};
                            Logger.instance().println(args);
                        } else if (type == 8510) {
                            msg.skip(4);
                            version = msg.getUTFString();
                            Object[] args = {"version=", version};
                            Logger.instance().println(args);
                        } else if (type == 9611) {
                            msg.skip(4);
                            versionandsp = msg.getUTFString();
                            Object[] args = {"versionandsp=", versionandsp};
                            Logger.instance().println(args);
                        } else if (type == 9609) {
                            msg.skip(4);
                            // " SP" becomes a dot, and then ".0" is added while the loop condition
                            // holds. The part count is taken again on each pass while ssp goes
                            // down: "11 SP20" gives "11.20", two parts, so one ".0" is added to
                            // give "11.20.0". "11" gains one ".0", becoming "11.0", and then
                            // stops, because ssp has dropped to 1 while the count has risen to 2.
                            versionsp = (msg.getUTFString()).replace(" SP", ".");

                            // pad to at least three dot-separated parts
                            for (int ssp = 2; ssp >= versionsp.split("\\.").length; ssp--) {
                                versionsp += ".0";
                            }

                            Object[] args = {"versionsp=", versionsp};
                            Logger.instance().println(args);
                            // Only the part of the GUI version before the first dot goes into the
                            // title, so "11.20.0" gives "11". The string must contain a dot for
                            // substring to succeed.
                            String versionStr = RuntimeContext.instance().getVersionInfo().getGuiVersionString();
                            versionStr = versionStr.substring(0, versionStr.indexOf('.'));
                            final String title = getNameToDisplay() + " - v" + versionStr + " " + StringBank.telnerex_simpana.getI18n();
                            // End-user sessions keep their frame title and status bar. The version
                            // and title are set only for the full console.
                            if (!RuntimeContext.instance().isEndUserEnabled()) {
                                BaseFrame.instance().getStatusBar().setCommServerVersion(versionsp);
                                BaseFrame.instance().setTitle(title);
                            }
                        } else if (type == 9685) {
                            msg.skip(4);
                            commserveos = (msg.getUTFString());
                            Object[] args = {"commserveos=", commserveos};
                            Logger.instance().println(args);
                        } else if (type == 7110) {
                            disasterRecoveryDumpLocation = msg.getUTFString();
                            Object[] args = {"disasterRecoveryDumpLocation=", disasterRecoveryDumpLocation};
                            Logger.instance().println(args);
                        } else if (type == 10234) {
                            disasterRecoveryWildCardPattern = msg.getUTFString();
                            Object[] args = {"disasterRecoveryWildCardPattern=", disasterRecoveryWildCardPattern};
                            Logger.instance().println(args);
                        } else if (type == 7126) {
                            nFullCycles = msg.readInt();
                            Object[] args = {"disasterRecoveryNumFullCycles=", nFullCycles};
                            Logger.instance().println(args);
                        } else if (type == 7115) {
                            jobAliveCheckInterval = msg.readInt();
                            Object[] args = {"jobAliveCheckInterval=", jobAliveCheckInterval};
                            Logger.instance().println(args);
                        } else if (type == 15413) {
                            stateUpdateIntervalForFileReplication = msg.readInt();
                            MessageLogger.logIdItem("FLR_UPDATE_INTERVAL_ITEM", type, stateUpdateIntervalForFileReplication);
                        } else if (type == 15961) {
                            dbSpaceCheckInfoLevel = msg.readInt();
                        } else if (type == 15962) {
                            dbSpaceCheckMinorLevel = msg.readInt();
                        } else if (type == 15963) {
                            dbSpaceCheckMajorLevel = msg.readInt();
                        } else if (type == 15964) {
                            dbSpaceCheckCriticalLevel = msg.readInt();
                        } else if (type == 7805) {
                            jobAliveRetryCount = msg.readInt();
                            Object[] args = {"jobAliveRetryCount=", jobAliveRetryCount};
                            Logger.instance().println(args);
                        } else if (type == 7190) {
                            int id = msg.readInt();
                            Object[] args3 = {"JOBS_RUN_PAST_OPER_WINDOW_ITEM=" + type + ", id=" + id};
                            Logger.instance().println(args3);
                            // Only the value 1 allows jobs past the operation window, and any
                            // other value stores false. The same holds for the queueJobs flag of
                            // type 7192 below.
                            allowJobPastOperationWindow = (id == 1);
                        } else if (type == 7192) {
                            int id = msg.readInt();
                            Object[] args3 = {"QUEUE_JOBS_IF_OTHER_JOBS_RUNNING_ITEM=" + type + ", id=" + id};
                            Logger.instance().println(args3);
                            queueJobs = (id == 1);
                        } else if (type == 15957) {
                            // The user name and the password are read with the iterator's
                            // decrypting calls, not with its plain string reads.
                            maintAdvUserName = msg.getDecryptedUTFString();
                        } else if (type == 15958) {
                            maintAdvPassword = msg.getDecriptedPassword();
                        } else if (type == 16000) {
                            includeAged = (msg.readInt() == 1);
                        } else if (type == 4136) {
                            preBackupScript = msg.getString();
                        } else if (type == 4137) {
                            postBackupScript = msg.getString();
                        } else if (type == 4134) {
                            preScanScript = msg.getString();
                        } else if (type == 4135) {
                            postScanScript = msg.getString();
                        } else if (type == 15925) {
                            int id = msg.readInt();
                            // Two flags share one int. Bit 2 sets the backup flag and bit 1 the
                            // scan flag: 3 sets both, 2 sets only runBkForAllAtmps, and 0 clears
                            // both.
                            runBkForAllAtmps = ((id & 2) == 2);
                            runScanForAllAtmps = ((id & 1) == 1);
                        } else if (type == 5513) {
                            prePostUser = msg.getDecryptedIdNameItem();
                        } else if (type == 16263) {
                            drUseVSS = msg.readBool();
                        } else if (type == 15517) {
                            dceUpdateInteval = msg.readInt();
                        } else if (type == 7191) {
                            int id = msg.readInt();
                            Object[] args3 = {"JOBS_RUN_IF_ACT_DISABLED_ITEM=" + type + ", id=" + id};
                            Logger.instance().println(args3);
                            allowJobPastDisabledActivity = (id == 1);
                        } else if (type == 7116) {
                            // This value is inverted: 0 makes clientPriority true, and any other
                            // value makes it false.
                            clientPriority = (msg.readInt() == 0);
                        } else if (type == 7142) {
                            // clearPriorities starts true for each message, so the first 7142 item
                            // clears the old list and the rest of them add to it.
                            if (clearPriorities) {
                                priorities.clear();
                                clearPriorities = false;
                            }
                            priorities.addElement(msg.getIdIdNameItem());
                        } else if (type == 16065) {
                            showAuxCopyJobDetailsInApplicationSize = msg.readInt();
                            Object[] args = {"MMS2_CONFIG_AUXCOPY_DETAILS_IN_APPLICATION_SIZE=", showAuxCopyJobDetailsInApplicationSize};
                            Logger.instance().println(args);
                        } else if (type == 7141) {
                            alertMailServer = msg.getUTFString();
                            Object[] args = {"MAIL_SERVER_ITEM=", alertMailServer};
                            Logger.instance().println(args);
                        } else if (type == 7182) {
                            mailServerPort = msg.readInt();
                            Object[] args = {"SMTP_PORT_ITEM=", mailServerPort};
                            Logger.instance().println(args);
                        } else if (type == 16040) {
                            enableSSL = msg.readInt();
                            Object[] args = {"SMTP_ISSSL_ITEM=", enableSSL};
                            Logger.instance().println(args);
                        } else if (type == 16104) {
                            enableTLS = msg.readInt();
                            Object[] args = {"SMTP_START_TSL_ITEM=", enableTLS};
                            Logger.instance().println(args);
                        } else if (type == 16041) {
                            useAuthentication = msg.readInt();
                            Object[] args = {"SMTP_ISCREDENTIAL_ITEM=", useAuthentication};
                            Logger.instance().println(args);
                        } else if (type == 16042) {
                            userName = msg.getUTFString();
                            Object[] args = {"SMTP_USERNAME_ITEM=", userName};
                            Logger.instance().println(args);
                        } else if (type == 16043) {
                            senderName = msg.getUTFString();
                            Object[] args = {"SMTP_DISPLAYNAME_ITEM=", senderName};
                            Logger.instance().println(args);
                        } else if (type == 15187) {
                            int id = msg.readInt();
                            emailIIsSettingsInfo.setHttpPort(id);
                        } else if (type == 15190) {
                            int id = msg.readInt();
                            emailIIsSettingsInfo.setHttpsPort(id);
                        } else if (type == 15191) {
                            int id = msg.readInt();
                            // Bit 1 is checked first, so 1 and 3 both set HTTP to true, 2 sets it
                            // to false, and a value with neither bit leaves the setting as it was.
                            if ((id & 1) == 1) {
                                emailIIsSettingsInfo.setIsHttpPort(true);
                            } else if ((id & 2) == 2) {
                                emailIIsSettingsInfo.setIsHttpPort(false);
                            }
                        } else if (type == 9767) {
                            enableStoragePolicyRetention = msg.readInt() == 1;
                            Object[] args = {"enableStoragePolicyRetention=", enableStoragePolicyRetention};
                            Logger.instance().println(args);
                        } else if (type == 7133) {
                            dbSpaceCheckInterval = msg.readInt();
                            Object[] args = {"dbSpaceCheckInterval=", dbSpaceCheckInterval};
                            Logger.instance().println(args);
                        } else if (type == 9113) {
                            GUITimeout = msg.readInt();
                            Object[] args = {"GUITimeoutInMinutes=", GUITimeout};
                            Logger.instance().println(args);
                        } else if (type == 16062) {
                            int hideSRMAgentlessNodeValue = msg.readInt();
                            Object[] args = {"hideSRMAgentlessNode=", hideSRMAgentlessNodeValue};
                            Logger.instance().println(args);
                            RuntimeContext.instance().setHideSRMAgentlessNode(getContext(), hideSRMAgentlessNodeValue);
                        } else if (type == 7137) {
                            ntUser = msg.getDecryptedUTFString();
                            // An empty user name is stored as null, so callers can test for null
                            // alone. sendersAddress below follows the same rule.
                            if (ntUser.length() == 0) {
                                ntUser = null;
                            }
                        } else if (type == 7146) {
                            sendersAddress = msg.getUTFString();
                            if (sendersAddress.length() == 0) {
                                sendersAddress = null;
                            }
                        } else if (type == 7184) {
                            Mailserversizelimit = msg.readInt();
                            Object[] args = {"SMTP_MAX_MESG_SIZE_KB_ITEM=", Mailserversizelimit};
                            Logger.instance().println(args);
                        } else if (type == 7149) {
                            auditLevel = msg.readInt();
                            Object[] args = {"AuditLevel =", auditLevel};
                            Logger.instance().println(args);
                        } else if (type == 10301) {
                            auditRetentionDaysCritical = msg.readInt();
                            Object[] args = {"AuditRetentionDaysCritical =", auditRetentionDaysCritical};
                            Logger.instance().println(args);
                        } else if (type == 10302) {
                            auditRetentionDaysHigh = msg.readInt();
                            Object[] args = {"auditRetentionDaysHigh =", auditRetentionDaysHigh};
                            Logger.instance().println(args);
                        } else if (type == 10303) {
                            auditRetentionDaysMedium = msg.readInt();
                            Object[] args = {"auditRetentionDaysMedium =", auditRetentionDaysMedium};
                            Logger.instance().println(args);
                        } else if (type == 10304) {
                            auditRetentionDaysLow = msg.readInt();
                            Object[] args = {"auditRetentionDaysLow =", auditRetentionDaysLow};
                            Logger.instance().println(args);
                        } else if (type == 7909) {
                            backupsPreEmption = msg.readInt() != 0;
                            Object[] args = {"RM_BACKUP_INTERRUPT_BACKUP_ITEM =", backupsPreEmption};
                            Logger.instance().println(args);
                        } else if (type == 7910) {
                            restorePreEmption = msg.readInt() != 0;
                            Object[] args = {"RM_RESTORE_INTERRUPT_OTHER_JOBS_ITEM=", restorePreEmption};
                            Logger.instance().println(args);

                        } else if (type == 7911) {
                            otherPreEmption = msg.readInt() != 0;
                            Object[] args = {"RM_OTHER_JOBS_INTERRUPT_AUXCOPY_ITEM=", otherPreEmption};
                            Logger.instance().println(args);

                        } else if (type == 7151) {
                            int id = msg.readInt();
                            Object[] args3 = {"SNMP_TRAPS_SUPPORT_LEVEL_ITEM=" + type + ", id=" + id};
                            Logger.instance().println(args3);
                            m_enableSnmpTraps = id;
                        } else if (type == 15179) {
                            useRemoteIISOptionForBooksOnline = msg.readInt();
                        } else if (type == 9392) {
                            useAlternateWebUrl = (msg.readInt() != 0);
                        } else if (type == 9393) {
                            alternateIISWebURL = msg.getUTFString();
                        } else if (type == 9737) {
                            isCvAccountsSSOURLenabled = (msg.readInt() != 0);
                        } else if (type == 9738) {
                            cVAccountsSSOURL = msg.getUTFString();
                        } else if (type == 15175) {
                            iisServerNameForBooksOnline = msg.getUTFString();
                            // The books-online server name is also kept as the alternate
                            // documentation URL, which getDocumentationURL returns when the remote
                            // IIS option is above zero.
                            alternateDocumentationURL = iisServerNameForBooksOnline;
                        } else if (type == 15180) {
                            helpAliasForBooksOnline = msg.getUTFString();
                        } else if (type == 15186) {
                            defaultDocumentationURL = msg.getUTFString();
                        } else if (type == 15185) {
                            useRemoteIISOptionForReports = msg.readInt();
                        } else if (type == 15181) {
                            iisServerNameForReports = msg.getUTFString();
                        } else if (type == 15182) {
                            iisServerPathForReports = msg.getUTFString();
                        } else if (type == 15183) {
                            iisServerPathUserNameForReports = msg.getDecryptedUTFString();

                        } else if (type == 16067) {
                            reportsDefaultURL = msg.getUTFString();
                        } else if (type == 15980) {
                            int id = msg.readInt();
                            Object[] args3 = {"QUEUE_SCHEDULED_JOBS_ITEM = ", id};
                            Logger.instance().println(args3);
                            // Only the value 1 sets queueing of scheduled jobs and backup of
                            // disabled clients, and any other value clears them. disableQReboot
                            // below is set by any value other than 0 instead.
                            m_queueScheduledJobs = id == 1;
                        } else if (type == 16012) {
                            int id = msg.readInt();
                            m_backupDisabledClients = id == 1;
                        } else if (type == 15970) {
                            int id = msg.readInt();
                            disableQReboot = (id != 0);
                        } else if (type == 7938) {
                            highWatermarkLevel = msg.readInt();
                        } else if (type == 7939) {
                            lowWatermarkLevel = msg.readInt();
                        } else if (type == 15920) {
                            jprUser = msg.getDecryptedUTFString();
                        } else if (type == 15921) {
                            jprPwd = msg.getDecriptedPassword();
                        } else if (type == 9245) {
                            final AppPatchStatusItem statusItem = msg.getAppPatchStatusItem();
                            // Each 9245 item is appended to the vector, so its contents build up
                            // across messages until run clears it for a reload.
                            appPatchStatusItem.addElement(statusItem);
                            Object[] args = {"APPTYPE_PATCH_STATUS_ITEM  = " + statusItem};
                            Logger.instance().println(args);
                        } else if (type == 16002) {
                            enableAgentAuth = msg.readInt();
                            Object[] args = {"SECURE_AGENT_INSTALL_ITEM  = " + enableAgentAuth};
                            Logger.instance().println(args);
                        } else if (type == 16004) {
                            sqlAuthObject.userName = msg.getDecryptedUTFString();
                        } else if (type == 16003) {
                            sqlAuthObject.useLocalSystemAccount = (msg.readInt() != 0);
                        } else if (type == 15915) {
                            // The item is replaced as a whole. The log line shows its first,
                            // second and third ids as retry on network errors, retry frequency and
                            // retry count.
                            retryOnNetworkErrorsVals = msg.getIdIdIdItem();
                            Object[] args = {"RETRY_FOR_NETWORK_ERRORS_ITEM:    Retry on Network Errors: " + retryOnNetworkErrorsVals.getFirstId() + "    Retry Frequency: " + retryOnNetworkErrorsVals.getSecondId() + "    Retry Count" + retryOnNetworkErrorsVals.getThirdId()};
                            Logger.instance().println(args);
                        } else if (type == 9365) {
                            enablePasswordCheckAtLogin = msg.readInt() != 0;
                        } else if (type == 16036) {
                            int id = msg.readInt();
                            // Two flags share one int: bit 1 sets multiplexing and bit 2
                            // multiplexing for DB agents, so 3 sets both.
                            enableMutiplexing = (id & 1) != 0;
                            enableMutiplexingDBAgents = (id & 2) != 0;
                        } else if (type == 7988) {
                            enableJobThrottle = msg.readInt() == 1;
                        } else if (type == 9530) {
                            disableRebootOnInstallUpdates = msg.readInt() == 1;
                        } else if (type == 16276) {
                            showIndividualVirtualMachineJobsInJobController = msg.readInt() == 1;
                        } else if (type == 9586) {
                            commServeSurveyFrequency = msg.readInt();
                            Object[] args = {"COMMSERV_SURVEY_FREQ  = " + commServeSurveyFrequency};
                            Logger.instance().println(args);
                        } else if (type == 16066) {
                            isMSPCommcell = (msg.readInt() != 0);
                            Object[] args = {"IS_MSP_COMMCELL_ITEM  = " + isMSPCommcell};
                            Logger.instance().println(args);
                        } else if (type == 16265) {
                            isEnableClientGroupQuota = (msg.readInt() != 0);
                            Object[] args = {"ENABLE_CLIENT_GROUP_QUOTA_ITEM=" + isEnableClientGroupQuota};
                            Logger.instance().println(args);
                        } else if (type == 9587) {
                            commServeSurveyEmail = msg.getUTFString();
                            Object[] args = {"COMMSERV_SURVEY_MAILID  = " + commServeSurveyEmail};
                            Logger.instance().println(args);
                        } else if (type == 10255) {
                            showOracleRestoreWarning = msg.readBool();
                            Object[] args = {"SHOW_ORACLE_RESTORE_WARNING_ITEM  = " + showOracleRestoreWarning};
                            Logger.instance().println(args);
                        } else if (type == 9628) {
                            advancePackageInstalledOnCS = msg.readInt() == 1;
                            Object[] args = {"CS_ADVANCED_PACKAGE_INSTALLED  = " + advancePackageInstalledOnCS};
                            Logger.instance().println(args);
                        } else if (type == 9641) {
                            twofactorAuth = msg.readInt() == 1;
                            Object[] args = {"twofactorAuthentication Received=", twofactorAuth};
                            Logger.instance().println(args);
                        }
                        else if (type == 9652) {
                            isPreventAdminAccessUserData = (msg.readInt() == 1);
                            Object[] args = {"PreventAdminAccessUserData Received=", isPreventAdminAccessUserData};
                            Logger.instance().println(args);
                        } else if (type == 9799) {
                            pswdHistoryCount = msg.readInt();
                            Object[] args = {"Password history Count Received=", pswdHistoryCount};
                            Logger.instance().println(args);
                        } else if (type == 10256) {
                            hideScanOptions = msg.readBool();
                            Object[] args = {"HIDE_SCAN_OPTIONS_ITEM Received =", hideScanOptions};
                            Logger.instance().println(args);
                        } else if (type == 9002) {
                            // The item's payload is read as raw bytes of its declared size and
                            // turned into a String with the platform's default charset. An empty
                            // payload is skipped, and decoding errors are printed without stopping
                            // the loop.
                            byte[] b = new byte[size];
                            msg.readFully(b);
                            String domain = new String(b);
                            try {
                                if (domain.length() > 0) {
                                    // Only a CommcellParams object is used. A decoded object of
                                    // any other class is dropped.
                                    Object xmlObj = XMLDecoder.decode(domain);

                                    if (xmlObj instanceof CommcellParams) {
                                        final CommcellParams commParam = (CommcellParams) xmlObj;
                                        final long cellId = commParam.getCommcellNumber();
                                        // The CommCell number is stored in the runtime context
                                        // right away, on this thread. The status bar text is built
                                        // later on the Swing thread.
                                        RuntimeContext.setCommcellNumber(cellId);
                                        SwingUtilities.invokeLater(new Runnable() {
                                            public void run() {
                                                // A number of 0 or less leaves the status bar as it
                                                // is.
                                                if (cellId > 0) {
                                                    String strCell = Long.toHexString(cellId);
                                                    String cellName = CommCellRuntimeContext.instance(RuntimeContext.instance().getMasterCSContext()).getCommCellName();
                                                    if (Utilities.useClientDisplayName()) {
                                                        String dispName = CommNetBrowserRootNode.this.getDisplayName();
                                                        if (dispName != null && dispName.trim().length() > 0) {
                                                            cellName = dispName;
                                                        }
                                                    }
                                                    // The status text is the trimmed name, a " - " and
                                                    // the number in hex: a CommCell named "cs1" with
                                                    // number 255 shows "cs1 - ff". The display name is
                                                    // used instead of the CommCell name only when client
                                                    // display names are on and the display name is not
                                                    // blank, and a blank name leaves just "ff".
                                                    strCell = (cellName != null && cellName.trim().length() > 0) ? (cellName.trim() + " - " + strCell) : strCell;
                                                    BaseFrame.instance().getStatusBar().setCommServerName(strCell);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        } else {
                            // Types handled by none of the branches are logged with their type and
                            // otherwise dropped. The typed reads skip them without moving the
                            // position on.
                            Object[] args3 = {"Received Unknown Type=", type};
                            Logger.instance().println(args3);
                        }

                        // Progress is updated once per item from the iterator itself.
                        RuntimeContext.instance().setProgress(msg);

                    }

                    // This reset is skipped when an IOException leaves the loop, since the catch
                    // below does not reset progress.
                    RuntimeContext.instance().setProgress(0);

                } catch (IOException e) {
                    // An IOException stops reading the rest of the message, and the fields already
                    // set from it keep their new values.
                    Object[] args = {e};
                    Logger.instance().println(args);
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Acts only when the policy is turned off. It removes the content director policy node from
     * the compliance policy node's children, if it is among them. Turning the policy on adds
     * nothing here.
     */
    public void updateCompliancePolicyNodeOfTree(boolean enableContentDirPolicy) {
        if (!enableContentDirPolicy) {
            List compliancePolicyChildrenList = CompliancePolicyNode.getCompliancePolicyNode().getChildrens();
            // A null children list counts the same as a list without the policy: nothing is
            // removed and a message is printed.
            if (compliancePolicyChildrenList != null && compliancePolicyChildrenList.contains(CompliancePolicyNode.getCompliancePolicy())) {
                CompliancePolicyNode.getCompliancePolicyNode().remove(CompliancePolicyNode.getCompliancePolicy());
                System.out.println("Removed the Content Director Policy.");
            } else {
                System.out.println("Content Director Policy Node was not found. So not removing.");
            }
        }
    }

    /**
     * Returns the bitmask stored here, which update does not change when it reads activity items.
     */
    public int getCurrentActivityStatus() {
        return currentActivityStateValues;
    }

    /**
     * The new value is stored, then passed to the controller, and only then is updateStatus
     * called, because updateStatus reads the bits back from the controller rather than from this
     * field.
     */
    public void setCurrentActivityStatus(int currentActivityStateValues) {
        this.currentActivityStateValues = currentActivityStateValues;
        getController().setCurrentValues(this.currentActivityStateValues);
        updateStatus();
    }

    /**
     * Builds the controller on first use from the current bitmask and this node as its listener,
     * with 12183 and 7450 passed as its ids and an empty vector. It also gets an entity holding
     * this CommCell's id, and the uninstalled state when the node is marked for delete.
     */
    public ActivityController getController() {
        if (controller == null) {
            controller = new ActivityController(12183, currentActivityStateValues, this,
                    new Vector(),
                    7450, getContext());
            GenericEntity entity = new GenericEntity();
            entity.setCommCellId(getCommCellId());
            controller.setEntity(entity);
            // The uninstalled state is set only when the controller is created. Later changes come
            // through setUninstalled.
            if (super.isMarkedForDelete()) {
                controller.setUninstalledState(true);
            }
        }
        return controller;
    }

    /**
     * Chooses the tree icon from the controller's status bits. Without bit 128 the icon gets the
     * disabled overlay. With bits 2 and 1 both set it is the plain icon; with only bit 2, the
     * backup_activity_disabled overlay; with only bit 1, the restore_activity_disabled overlay;
     * with neither, the offline overlay.
     */
    public void updateStatus() {
        // getController runs first, so the controller field used in the later tests is never null
        // here.
        if (!getController().getCurrentStatus(128)) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "disabled_overlay", true));
        } else if (controller.getCurrentStatus(2)
                && controller.getCurrentStatus(1)) {
            setTreeIcon(ImageManager.getInstance().getIcon("commcellRestoreBackup"));
        } else if (controller.getCurrentStatus(2)) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "backup_activity_disabled", true));
        } else if (controller.getCurrentStatus(1)) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "restore_activity_disabled", true));
        } else {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "offline_Overlay", true));
        }
    }

    /**
     * Applies the same icon rules as updateStatus() to a bitmask passed in. 131 (128+2+1) gives
     * the plain icon, 130 the backup_activity_disabled overlay, 129 the restore_activity_disabled
     * overlay, 128 the offline overlay, and 3 the disabled overlay, because bit 128 is missing.
     */
    public void updateStatus(int value) {
        if ((value & 128) != 128) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "disabled_overlay", true));
        } else if ((value & 2) == 2
                && (value & 1) == 1) {
            setTreeIcon(ImageManager.getInstance().getIcon("commcellRestoreBackup"));
        } else if ((value & 2) == 2) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "backup_activity_disabled", true));
        } else if ((value & 1) == 1) {
            setTreeIcon(
                    ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "restore_activity_disabled", true));
        } else {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage("commcellRestoreBackup", "offline_Overlay", true));
        }
    }

    /**
     * Both activityControlInProgress methods do nothing for this node.
     */
    public void activityControlInProgress(int activity, boolean isInProgress) {
    }

    public void activityControlInProgress(int[] activity, boolean inProgress) {
    }

    /**
     * A controller that has not been built yet is left alone. One built later takes its state from
     * isMarkedForDelete instead.
     */
    public void setUninstalled(boolean f) {
        if (controller != null) {
            controller.setUninstalledState(f);
        }
    }

    /**
     * Refreshes each child by its kind, then tells the explorers and reloads the console settings.
     * The loop re-reads getChildCount on each pass, and the children themselves stay in place.
     */
    public void refresh(Object environment) {
        for (int i = 0; i < getChildCount(); i++) {
            CommNetTreeNode node = (CommNetTreeNode) getChildAt(i);
            // Storage admins, policies and reports nodes refresh themselves and keep their
            // children. Every other child is emptied and marked virgin, so it loads its children
            // again the next time they are needed.
            if ((node instanceof StorageAdminsNode)
                    || (node instanceof PoliciesNode) || (node instanceof ReportsNode)) {
                node.refresh(environment);
                continue;
            }
            // The child's own subtree is dropped, not the child. This node keeps the children that
            // NodeLoader added.
            node.removeAll();
            node.setVirgin(true);
            node.notifyAllExplorers(-1);
        }
        // After the children, the root itself notifies the explorers with -7, and the console
        // settings are refreshed last, on the calling thread.
        notifyAllExplorers(-7);
        ConsoleSettingMap.instance(context).refresh();
    }

    /** F5 and the other reloads go through refresh: a reload that empties this node drops the nodes init made. */
    public void repopulate() {
        repopulateByRefresh();
    }

    /**
     * Called when the application exits, once NodeLoader has registered this node. It drops the
     * controller and clears the static rootNode field that isInstantiated checks. A later
     * getController call builds a new controller.
     */
    public void appExit() {
        controller = null;
        rootNode = null;
    }

    /**
     * A null or empty name is ignored, so the node keeps its current label.
     */
    public void setCommCellName(String name) {
        if (name == null || name.equals("")) {
            return;
        }
        setUserObject(name);
    }

    /**
     * Returns the raw int from item type 7151 rather than a boolean, so callers compare it
     * themselves. It is 0 until that item arrives.
     */
    public int areSnmpTrapsEnabled() {
        return m_enableSnmpTraps;
    }

    /**
     * When a dialog has focus, the path dialog is made its child so that it opens over that
     * dialog. Otherwise it opens without an owner. The result is what showDialog returns.
     */
    public String showEnterPathDialog(String defaultPath, String title) {
        String enteredPath = null;
        Dialog currDlg = HelpBroker.getDialogWithCurrentFocus();
        if (currDlg != null) {
            enteredPath = new CommServePathDialog(getContext(), currDlg, title, defaultPath).showDialog();
        } else {
            enteredPath = new CommServePathDialog(getContext(), title, defaultPath).showDialog();
        }
        return enteredPath;
    }

    public boolean isAllowJobPastOperationWindow() {
        return allowJobPastOperationWindow;
    }

    public void setAllowJobPastOperationWindow(boolean allowJobPastOperationWindow) {
        this.allowJobPastOperationWindow = allowJobPastOperationWindow;
    }

    public boolean isAllowJobPastDisabledActivity() {
        return allowJobPastDisabledActivity;
    }

    public boolean isQueueScheduledJobs() {
        return m_queueScheduledJobs;
    }

    public void setQueueScheduledJobs(boolean queueScheduledJobs) {
        m_queueScheduledJobs = queueScheduledJobs;
    }

    public boolean isBackupDisabledClients() {
        return m_backupDisabledClients;
    }

    public void setBackupDisabledClients(boolean backupDisabledClients) {
        m_backupDisabledClients = backupDisabledClients;
    }

    public void setAllowJobPastDisabledActivity(boolean allowJobPastDisabledActivity) {
        this.allowJobPastDisabledActivity = allowJobPastDisabledActivity;
    }

    public void setQNetLastCommCellUpdateTime(String in) {
        QNetLastCommCellUpdateTime = in;
    }

    public void setQNetJobHistUpdateTime(String in) {
        QNetLastJobHistUpdateTime = in;
    }

    public void setQNetMMHistUpdateTime(String in) {
        QNetLastMMHistUpdateTime = in;
    }

    public void setQNetVersion(String in) {
        QNetVersion = in;
    }

    public void setQNetDisplayName(String in) {
        qNetDaisplayName = in;
    }

    public String getQNetVersion() {
        return QNetVersion;
    }

    public String getqNetDaisplayName() {
        return qNetDaisplayName;
    }

    public String getQNetLastCommCellUpdateTime() {
        return QNetLastCommCellUpdateTime;
    }

    public String getQNetLastJobHistUpdateTime() {
        return QNetLastJobHistUpdateTime;
    }

    public String getQNetLastMMUpdateTime() {
        return QNetLastMMHistUpdateTime;
    }

    public String getCSInstallDir() {
        return csInstallDir;
    }

    public boolean isQueueJobs() {
        return queueJobs;
    }

    public boolean isQRebbotDisabled() {
        return disableQReboot;
    }

    public int getStateUpdateIntervalForFileReplication() {
        return stateUpdateIntervalForFileReplication;
    }

    public void setStateUpdateIntervalForFileReplication(int stateUpdateInterval) {
        this.stateUpdateIntervalForFileReplication = stateUpdateInterval;
    }

    public boolean isAgedData() {
        return includeAged;
    }

    public int getDCEUpdateInterval() {
        return dceUpdateInteval;
    }

    public String getMaintAdvUserName() {
        return maintAdvUserName;
    }

    public String getMaintAdvPassword() {
        return maintAdvPassword;
    }

    /**
     * @return Returns the explorer.
     */
    public JExplorer getExplorer() {
        return explorer;
    }

    /**
     * @param explorer The explorer to set.
     */
    public void setExplorer(JExplorer explorer) {
        this.explorer = explorer;
    }

    /**
     * Returns true only when browse recovery options exist and their exact-index value is 1.
     * Missing options and any other value give false.
     */
    public boolean isUseExactIdex() {
        if (CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions() == null) {
            return false;
        }
        return (CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions().getAlwaysUseExactIndex() == 1) ? true : false;
    }

    public int getHighWatermarkLevel() {
        return highWatermarkLevel;
    }

    public void setHighWatermarkLevel(int spaceHighWaterMarkSize) {
        this.highWatermarkLevel = spaceHighWaterMarkSize;
    }

    public int getLowWatermarkLevel() {
        return lowWatermarkLevel;
    }

    public void setLowWatermarkLevel(int spaceLowWaterMarkSize) {
        this.lowWatermarkLevel = spaceLowWaterMarkSize;
    }

    /**
     * @return Returns the postBackupScript.
     */
    public String getPostBackupScript() {
        return postBackupScript;
    }

    /**
     * @param postBackupScript The postBackupScript to set.
     */
    public void setPostBackupScript(String postBackupScript) {
        this.postBackupScript = postBackupScript;
    }

    /**
     * @return Returns the postScanScript.
     */
    public String getPostScanScript() {
        return postScanScript;
    }

    /**
     * @param postScanScript The postScanScript to set.
     */
    public void setPostScanScript(String postScanScript) {
        this.postScanScript = postScanScript;
    }

    /**
     * @return Returns the preBackupScript.
     */
    public String getPreBackupScript() {
        return preBackupScript;
    }

    /**
     * @param preBackupScript The preBackupScript to set.
     */
    public void setPreBackupScript(String preBackupScript) {
        this.preBackupScript = preBackupScript;
    }

    /**
     * @return Returns the preScanScript.
     */
    public String getPreScanScript() {
        return preScanScript;
    }

    /**
     * @param preScanScript The preScanScript to set.
     */
    public void setPreScanScript(String preScanScript) {
        this.preScanScript = preScanScript;
    }

    /**
     * @return Returns the runBkForAllAtmps.
     */
    public boolean isRunBkForAllAtmps() {
        return runBkForAllAtmps;
    }

    /**
     * @param runBkForAllAtmps The runBkForAllAtmps to set.
     */
    public void setRunBkForAllAtmps(boolean runBkForAllAtmps) {
        this.runBkForAllAtmps = runBkForAllAtmps;
    }

    /**
     * @return Returns the runScanForAllAtmps.
     */
    public boolean isRunScanForAllAtmps() {
        return runScanForAllAtmps;
    }

    /**
     * @param runScanForAllAtmps The runScanForAllAtmps to set.
     */
    public void setRunScanForAllAtmps(boolean runScanForAllAtmps) {
        this.runScanForAllAtmps = runScanForAllAtmps;
    }

    /**
     * @return Returns the prePostPwd.
     */
    public String getPrePostPwd() {
        return prePostPwd;
    }

    /**
     * @param prePostPwd The prePostPwd to set.
     */
    public void setPrePostPwd(String prePostPwd) {
        this.prePostPwd = prePostPwd;
    }

    /**
     * @return Returns the prePostUser.
     */
    public IdNameItem getPrePostUser() {
        return prePostUser;
    }

    /**
     * @param prePostUser The prePostUser to set.
     */
    public void setPrePostUser(IdNameItem prePostUser) {
        this.prePostUser = prePostUser;
    }

    public void setPatchStatusItem(IdNameItem patchStatusItem) {
        this.patchStatusItem = patchStatusItem;
    }

    /**
     * Maps the patch status id to a localized label: 1, 2, 4, 8 and 16 each have their own text.
     * -1 and any other id, such as 3, give the unknown text, and a missing item gives null.
     */
    public String getBaselineStatus() {
        if (patchStatusItem == null) {
            return null;
        }
        switch (patchStatusItem.getId()) {
            case 1:
                return TreenodeStringBank.Up_to_date.getI18n();
            case 2:
                return TreenodeStringBank.Needs_Update.getI18n();
            case 4:
                return TreenodeStringBank.Ahead_of_Cache.getI18n();
            case 8:
                return StringBank.N_SLASH_A.getI18n();
            case 16:
                return StringBank.HAS_DIAGNOSTIC_UPDATES.getI18n();
            case -1:
            default:
                return StringBank.UNKNOWN_1.getI18n();
        }
    }

    public String getJprPwd() {
        return jprPwd;
    }

    public String getJprUser() {
        return jprUser;
    }

    /**
     * Returns the live vector, not a copy, so a caller sees later additions from update and the
     * clearing done by run.
     */
    public Vector getAppPatchStatusItem() {
        return appPatchStatusItem;
    }

    public IdNameItem getPatchStatusItem() {
        return patchStatusItem;
    }

    public int getEnableAgentAuth() {
        return enableAgentAuth;
    }

    public void setEnableAgentAuth(int enableAgentAuth) {
        this.enableAgentAuth = enableAgentAuth;
    }

    public String getCryptoLibVersion() {
        return cryptoLibVersion;
    }

    public void setCryptoLibVersion(String cryptoLibVersion) {
        this.cryptoLibVersion = cryptoLibVersion;
    }

    public SQLAuthenticationObject getSQLAuthenticaionObject() {
        return sqlAuthObject;
    }

    public IdIdIdItem getRetryOnNetworkErrorsVal() {
        return retryOnNetworkErrorsVals;
    }

    public void setRetryOnNetworkErrorsVal(IdIdIdItem retryOnNetworkErrors) {
        this.retryOnNetworkErrorsVals = retryOnNetworkErrors;
    }

    /**
     * Job history opens through a job handed to the shared thread pool, so the menu call returns
     * right away.
     */
    private void viewJobHistory() {
        viewJobHistoryInNewThread();
    }

    private void viewJobHistoryInNewThread() {

        // The filter dialog is built and shown inside the pooled job, with the value 2 and six
        // zeros as its arguments.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                new JobHistoryFilterDialog(CommNetBrowserRootNode.this, 2, 0, 0, 0, 0, 0, 0).setVisible(true);
            }
        });

    }

    public boolean isEnablePasswordCheckAtLogin() {
        return enablePasswordCheckAtLogin;
    }

    public boolean isDisableRebootOnInstallUpdates() {
        return disableRebootOnInstallUpdates;
    }

    public void setEnablePasswordCheckAtLogin(boolean enablePasswordCheckAtLogin) {
        this.enablePasswordCheckAtLogin = enablePasswordCheckAtLogin;
    }

    public IContext getContext() {
        return context;
    }

    /**
     * Created empty on first request, so this getter never returns null unless the setter is given
     * null.
     */
    public GenericXMLClientProperty getXmlClientProperty() {
        if (xmlClientProperty == null) {
            xmlClientProperty = new GenericXMLClientProperty();
        }

        return xmlClientProperty;
    }

    public void setXmlClientProperty(GenericXMLClientProperty xmlClientProperty) {
        this.xmlClientProperty = xmlClientProperty;
    }

    public boolean isEnableMutiplexing() {
        return enableMutiplexing;
    }

    public void setEnableMutiplexing(boolean enableMutiplexing) {
        this.enableMutiplexing = enableMutiplexing;
    }

    public boolean isEnableMutiplexingDBAgents() {
        return enableMutiplexingDBAgents;
    }

    public void setEnableMutiplexingDBAgents(boolean enableMutiplexingDBAgents) {
        this.enableMutiplexingDBAgents = enableMutiplexingDBAgents;
    }

    public boolean isEnableJobThrottle() {
        return enableJobThrottle;
    }

    public void setEnableJobThrottle(boolean enableJobThrottle) {
        this.enableJobThrottle = enableJobThrottle;
    }

    private void showExportFirewallCertificateDialog() {
        ExportFirewallCertificateDialog expCertDialog = new ExportFirewallCertificateDialog(getContext());
        expCertDialog.setVisible(true);
    }

    public void updateStatusXML() {
    }

    /**
     * If no parameter request has been sent yet, this blocks in loadProperties until a reply
     * comes. A remote IIS option above 0 picks the alternate URL, set from item type 15175, and 0
     * or less picks the default URL from item type 15186.
     */
    public String getDocumentationURL() {
        if (loadAllProperties) {
            loadProperties();
        }
        String documentationURL = "";
        if (useRemoteIISOptionForBooksOnline > 0) {
            documentationURL = alternateDocumentationURL;
        } else {
            documentationURL = defaultDocumentationURL;
        }
        Object[] args = {"Documentation URL : " + documentationURL};
        Logger.instance().println(args);
        return documentationURL;
    }

    public int getCommServeSurveyFrequency() {
        return commServeSurveyFrequency;
    }

    public void setCommServeSurveyFrequency(int commServeSurveyFrequency) {
        this.commServeSurveyFrequency = commServeSurveyFrequency;
    }

    public String getCommServeSurveyEmail() {
        return commServeSurveyEmail;
    }

    public void setCommServeSurveyEmail(String commServeSurveyEmail) {
        this.commServeSurveyEmail = commServeSurveyEmail;
    }

    /**
     * These instance methods read and write the static field, so a change through one node is seen
     * by all nodes.
     */
    public boolean getEnableContentDirPolicy() {
        return enableContentDirPolicy;
    }

    public void setEnableContentDirPolicy(boolean enableContentDirPolicy) {
        CommNetBrowserRootNode.enableContentDirPolicy = enableContentDirPolicy;
    }

    public boolean isShowOracleRestoreWarning() {
        return showOracleRestoreWarning;
    }

    public void setShowOracleRestoreWarning(boolean showOracleRestoreWarning) {
        this.showOracleRestoreWarning = showOracleRestoreWarning;
    }

    /**
     * Only values of 1 or more count as on. 0 and negative values give false.
     */
    public boolean isShowAuxCopyJobDetailsInApplicationSize() {
        return showAuxCopyJobDetailsInApplicationSize >= 1;
    }

    public boolean isAdvancePackageInstalledOnCS() {
        return advancePackageInstalledOnCS;
    }

    public void setAdvancePackageInstalledOnCS(boolean advancePackageInstalledOnCS) {
        this.advancePackageInstalledOnCS = advancePackageInstalledOnCS;
    }

    public boolean isMSPCommcell() {
        return isMSPCommcell;
    }

    public void setMSPCommcell(boolean isMSPCommcell) {
        this.isMSPCommcell = isMSPCommcell;
    }

    public boolean isTwofactorAuth() {
        return twofactorAuth;
    }

    public void setTwofactorAuth(boolean twofactorAuth) {
        this.twofactorAuth = twofactorAuth;
    }

    public void setPswdHistoryCount(int pswdHistoryCount) {
        this.pswdHistoryCount = pswdHistoryCount;
    }

    public int getPswdHistoryCount() {
        return pswdHistoryCount;
    }

    public boolean isHideScanOptions() {
        return hideScanOptions;
    }

    public boolean isPreventAdminAccessUserData() {
        return isPreventAdminAccessUserData;
    }

    public void setPreventAdminAccessUserData(boolean isPreventAdminAccessUserData) {
        this.isPreventAdminAccessUserData = isPreventAdminAccessUserData;
    }

    public boolean isDrUseVSS() {
        return drUseVSS;
    }

    public void setDrUseVSS(boolean drUseVSS) {
        this.drUseVSS = drUseVSS;
    }

    public boolean isEnableClientGroupQuota() {
        return isEnableClientGroupQuota;
    }

    public void setEnableClientGroupQuota(boolean isEnableClientGroupQuota) {
        this.isEnableClientGroupQuota = isEnableClientGroupQuota;
    }

    /**
     * Builds a new entity on each call from the runtime context's CommCell id and name, not from
     * this node's fields.
     */
    public CvEntity getEntity() {
        CvEntity entity = new CvEntity(getContext());
        entity.set_type_(EntityType.COMMCELL_ENTITY);
        entity.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
        entity.setCommCellName(CommCellRuntimeContext.instance(getContext()).getCommCell().getName());
        return entity;
    }

    /**
     * Lets other code end the wait of a polling refresh thread without a type 8 reply.
     */
    public void setLoadConsoleSettings(boolean loadConsoleSettings) {
        this.loadConsoleSettings = loadConsoleSettings;
    }

    /**
     * Uses the display name when client display names are on, and otherwise the CommCell name of
     * the master CommServe context. Null becomes an empty string.
     */
    public String getNameToDisplay() {
        String nameToDisplay = Utilities.useClientDisplayName() ? getDisplayName() : CommCellRuntimeContext.instance(RuntimeContext.instance().getMasterCSContext()).getCommCellName();
        nameToDisplay = nameToDisplay != null ? nameToDisplay : "";
        return nameToDisplay;
    }

    /**
     * Never returns null: a null field is returned as an empty string.
     */
    public String getDisplayName() {
        return displayName != null ? displayName : "";
    }

    /**
     * A null argument is ignored and the current name is kept.
     */
    public void setDisplayName(String displayName) {
        if (displayName != null) {
            this.displayName = displayName;
        }
    }

    public boolean isShowIndividualVirtualMachineJobsInJobController() {
        return showIndividualVirtualMachineJobsInJobController;
    }

    public void setShowIndividualVirtualMachineJobsInJobController(boolean showIndividualVirtualMachineJobsInJobController) {
        this.showIndividualVirtualMachineJobsInJobController = showIndividualVirtualMachineJobsInJobController;
    }

    /**
     * Adds the top-level children once, from init, then registers the root for application exit
     * and sets its icon from the current activity bits. Its methods work on the enclosing node's
     * state.
     */
    class NodeLoader {

        /**
         * Adds the top-level nodes of the CommCell tree.
         */
        private void init() {
            // The client groups node is added first, and only with that license. The clients node
            // comes next for every user, so the add order below sets the tree order.
            if (LicenseType.instance(getContext()).isClientGroupsLicensed()) {
                CommNetBrowserRootNode.this.add(ClientGroupsNode.instance(getContext()));
            }
            CommNetBrowserRootNode.this.add(ClientsNode.instance(getContext()));
            // Special users get only the client nodes. Security and storage admins also need an
            // unrestricted user, and policies and reports are each left out when their own
            // restriction is set.
            if (!GUIMessage.isSpecialUser()) {
                if (RuntimeContext.isNotResctrictedUser()) {
                    CommNetBrowserRootNode.this.add(SecurityNode.instance(getContext()));
                    CommNetBrowserRootNode.this.add(StorageAdminsNode.instance(getContext()));
                }
                if (!RuntimeContext.isSchedulePolicyNodeRestricted()) {
                    CommNetBrowserRootNode.this.add(PoliciesNode.instance(getContext()));
                }
                if (!RuntimeContext.isReportsRestricted()) {
                    CommNetBrowserRootNode.this.add(ReportsNode.instance(getContext()));
                }
            }

            if (RuntimeContext.isNotResctrictedUser()) {
                CommNetBrowserRootNode.this.add(ComplianceUtils.createCompliancePolicyNode(getContext()));
            }
            if (RuntimeContext.isNotResctrictedUser()) {
                CommNetBrowserRootNode.this.add(WorkflowsNode.getInstance(getContext()));
            }

            if (RuntimeContext.isNotResctrictedUser()) {
                // Whether virtual apps are enabled is checked off the Swing thread in construct,
                // and the node is added in finished. It therefore lands after the nodes added
                // below, once the check returns.
                SwingWorker worker = new SwingWorker() {

                    @Override
                    public Object construct() {
                        return Utilities.isVirtualAppsEnabled();
                    }

                    public void finished() {
                        boolean val = (Boolean) get();
                        if (val) {
                            CommNetBrowserRootNode.this.add(VAppNode.getInstance(getContext()));
                            // Adding this late node marks the root as loaded and notifies the
                            // explorers with -1, so a tree that is already shown picks it up.
                            CommNetBrowserRootNode.this.isVirgin = false;
                            notifyAllExplorers(-1);
                        }
                    }
                };
                worker.start();
            }

            if (RuntimeContext.isNotResctrictedUser()) {
                CommNetBrowserRootNode.this.add(FirewallTopologiesNode.instance(getContext()));
            }
            if (RuntimeContext.isNotResctrictedUser()) {
                CommNetBrowserRootNode.this.add(telnerex.treenode.folders.FoldersRootNode.instance(getContext()));
            }

            // Registering here is what makes appExit run on application exit. The root of a
            // session that skips NodeLoader is never registered.
            RuntimeContext.instance().addExitApplicationListener(CommNetBrowserRootNode.this);
            setTreeIcon(ImageManager.getInstance().getIcon("commNetBrowserRootNodeIcon"));
            // The icon is set from the activity bits, which builds the controller if it does not
            // exist yet.
            updateStatus();

        }
    }
}
