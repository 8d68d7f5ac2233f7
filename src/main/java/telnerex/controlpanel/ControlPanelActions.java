/*
 * Builds the Swing actions behind the console's control panel and hands them out either as a flat
 * array or grouped by localized section title, with different sets for master and non-master
 * users. The static action fields start null and are filled once by initActions, which
 * getControlPanelActions triggers on first use. Each ActionImpl stores its display name, tooltip,
 * icons and the class name of the dialog it opens. When the user triggers an ActionImpl, it builds
 * that dialog by reflection, through either a plain or a locking constructor, positions it and
 * shows it. GalaxyControlPanel is a dialog that shows the flat action list and saves its size and
 * view to the user preferences.
 */
package telnerex.controlpanel;

import telnerex.alert.GalaxyAlert;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommServeFailoverWelcomeDialog;
import telnerex.commcell.globalfilter.GlobalFilterSettings;
import telnerex.commcell.holidays.SetHolidayDialog;
import telnerex.commcell.operationwindow.OperationWindowDialog;
import telnerex.components.InternetSettingsDialog;
import telnerex.components.StringBank;
import telnerex.components.SystemOwnerCapabilitiesDialog;
import telnerex.components.Utilities;
import telnerex.components.WorkstationSettingsDialog;
import telnerex.controlpanel.audittrailxml.AuditTrailDialogXml;
import telnerex.controlpanel.drbackupxml.DRBackupDialogXML;
import telnerex.controlpanel.usability.UsabilityDialog;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.controlpanel.userprefs.UserPreferencesDialog;
import telnerex.controlpanel.viewController.ExternalApplicationSettings;
import telnerex.controlpanel.viewController.KeyManagementServers;
import telnerex.cte.component.ControlPanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.dialog.ERBackupDialog;
import telnerex.dialog.MonitorCommcellsDialog;
import telnerex.dialog.PropertyDialogEx;
import telnerex.dialog.TroubleShootingDialog;
import telnerex.dialog.UpdatePatchInfoDialog;
import telnerex.features.certificate.CertificateDialog;
import telnerex.features.filerManagement.FilerUserNameMangementXML;
import telnerex.features.finmonths.FinancialCalendarsAction;
import telnerex.features.licensing.LicenseDialog;
import telnerex.features.logMonitoring.CloudPolicyConfigurationDialog;
import telnerex.features.namechange.NameManagementWizard;
import telnerex.frame.BaseFrame;
import telnerex.frame.GalaxyControlPanelNew;
import telnerex.ida.cloudConnector.CloudConnectorStringBank;
import telnerex.jobmanager.JobManagerDialog;
import telnerex.mediamanagement.dialog.MManagerGlobalParamsDialog;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.menu.MenuBarAction;
import telnerex.oem.OEMType;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.admin.ccm.CommcellControlPanelMerge;
import telnerex.snrconfig.LaunchSNRAction;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.wizard.EZOperationsWizard;
import telnerex.wizard.PipelinePairController;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Holds the shared action registry; an instance only carries a context for the CommCellAware
 * contract, while every action and lookup is static and takes its context as a parameter.
 */
public class ControlPanelActions implements CommCellAware {

    /**
     * Context passed to the constructor; the static actions do not read it and keep the context of
     * the first initActions call instead.
     */
    private IContext context;

    @Override
    public IContext getContext() {
        return context;
    }

    /**
     * Action value key holding the fully qualified dialog class name that getDialog loads by
     * reflection; actions built without one return no dialog.
     */
    public static final String  DIALOG_CLASS_NAME       = "DIALOG_CLASS_NAME";

    /**
     * Action value key whose presence alone sends actionPerformed to runWithLock; the stored
     * Boolean is never read, and the seven-argument constructor sets it only when its last
     * argument is true.
     */
    public static final String  RUN_WITH_LOCK           = "RUN_WITH_LOCK";
    /**
     * Same string as Swing's Action.SMALL_ICON, so buttons built from these actions pick up the
     * icon; the medium and large keys are private to this code and read through getIcon.
     */
    public static final String  SMALL_ICON              = "SmallIcon";
    public static final String  MEDIUM_ICON             = "MEDIUM_ICON";
    public static final String  LARGE_ICON              = "LARGE_ICON";

    /**
     * Created when the class loads, before initActions runs, and bound to CommCellAware.DEFAULT
     * rather than a caller's context; it still names GalaxyControlPanel as its dialog class, but
     * the override below replaces the reflective lookup.
     */
    public static Action        CONTROL_PANEL           = new ActionImpl(CommCellAware.DEFAULT, StringBank.CONTROL_PANEL,

                                                                StringBank.CONTROL_PANEL.getI18n(), Images.ControlPanel,
                                                                GalaxyControlPanel.class.getName()) {
                                                                // Reference to the last control panel shown;
                                                                // getInstance supplies it on each call, so no state
                                                                // here is kept between calls.
                                                                GalaxyControlPanelNew dialog = null;

                                                                // Shows the shared control panel as a side effect
                                                                // and returns null, so run sees no JDialog and
                                                                // returns without centring or showing anything
                                                                // itself; synchronized so two quick clicks do not
                                                                // both run showControlPanel at once.
                                                                @Override
                                                                protected synchronized Object getDialog(Component component) {

                                                                    dialog = GalaxyControlPanelNew.getInstance(getContext());
                                                                    dialog.showControlPanel();
                                                                    return null;

                                                                }

                                                            };

    /**
     * Every field from here down stays null until initActions assigns it, and some are assigned
     * only when a console setting allows it, so all code that reads them has to accept null
     * entries.
     */
    public static Action        ALERT;
    public static Action        DISPLAY;
    public static Action        LAUNCHPAD;
    public static Action        VOL_EXP;
    public static Action        COMMSERVE_FAILOVER;
    public static Action        DATA_INTERFACE_PAIRS;
    public static Action        LD_CONFIG_TOOLS;
    public static Action        JOB_MANAGE;
    public static Action        ER_BACKUP;
    public static Action        DR_BACKUP_XML;
    public static Action        EMAIL_SERVER;
    public static Action        SNMPV3_CONFIG;
    public static Action        SYSTEM;
    public static Action        QUINETIX_UPDATE;
    public static Action        GLOBAL_FILTERS;
    public static Action        AUDIT_TRAIL;
    public static Action        LIC_UPDATE;
    public static Action        OPERATION_WIN;
    public static Action        HOLIDAYS;
    public static Action        AUDIT_TRAIL_XML;
    public static Action        FIREWALL_CLIENTGROUP;
    public static Action        FINANCIAL_CALENDARS;
    public static Action        MM_PARAMETERS;
    public static Action        MM_HARDWARE_MAINTENANCE;
    public static Action        SAN_SWITCHES;
    public static Action        TROUBLESHOOT_LOGS;
    public static Action        BROWSE_RECOVERY;
    public static Action        NAME_MANAGEMENT;
    public static Action        FAST_SEARCH;
    public static Action        SQL_AUTHENTICATION;
    public static Action        FILER_MANAGEMENT;
    public static Action        WORKSTATOIN_SETTINGS;
    public static Action        COMMCELL_MERGE_ANSWER;
    public static Action        ROMS_CONFIGURATION;
    public static Action        CLOUD_CONNECTOR;
    public static Action        USER_ACCOUNT_MANAGEMENT;
    public static Action        OWNER_CAPABILITIES;
    public static Action        INTERNET_SETTINGS;
    public static Action        USABILITY;
    public static Action        CERTIFICATES;
    public static Action        DIAG_USAGE;
    public static Action        METRICS_REPORTING;
    public static Action        SCOM_CONFIG;
    public static Action        RSERVER;
    public static Action        PRINTER_CONFIGURATION;
    public static Action        EXTERNAL_APPLICATION_SETTINGS;
    public static Action        OAUTH_APPLICATION_SETTINGS;
    public static Action        DR_POLICY_SETTINGS;
    public static Action        CLOUD_Policy_CONFIGURATION;
    public static Action        ENCRYPTION_KEY_MANAGEMENT_SERVERS;
    public static Action        CREDENTIALS_MANAGER;

    /**
     * Icon catalogue: each constant's name is the PNG file name and fileFolder is its subfolder
     * under images, so ActionImpl loads Images.Alert from images/Home/Alert.png and
     * Images.Quick_Launch from images/ControlPanel/Quick_Launch.png.
     */
    public enum Images {
                        Alert("Home"),
                        NewClient("Tools"),
                        ControlPanel("Tools"),
                        UserPreferences("Tools"),
                        CredentialsManager("Tools"),
                        RegisterComCell("Tools"),
                        CommServeFailover("Tools"),
                        MobileNotifications("Tools"),
                        Quick_Launch,
                        DataInterfacePairs,
                        LibraryandDrives("Storage"),
                        JobManagement("Configuration"),
                        AuditTrail("Configuration"),
                        DRBackup("Configuration"),
                        EmailandWebServer("Configuration"),
                        SNMPV3Configuration("Configuration"),
                        System,
                        AddRemoveSoftware("Tools"),
                        GlobalFilters,
                        LicenseAdministration("Tools"),
                        OperationWindow("Configuration"),
                        SetHolidays("Configuration"),
                        SQLiDataAgentConfiguration,
                        BillingConfiguration,
                        CommNetProperties,
                        MediaManagement("Storage"),
                        HardwareMaintenance("Storage"),
                        KeyManagementServers("Storage"),
                        TroubleshootingSettings("Configuration"),
                        BrowseSearchRecovery,
                        CloudConnector,
                        ExternalApplicationSettings,
                        OAuthApplicationSettings,
                        NameManagement,
                        SRMOptions,
                        SRM_Reporting_Credentials,
                        PrinterConfiguration,
                        SRM,
                        SRM_Reporting_Service_Accounts,
                        ArrayManagement("Storage"),
                        SystemOwnerCapabilities("Configuration"),
                        InternetSettings("ControlPanel"),
                        UserAccountManagement,
                        Work_Station_Settings,
                        CommCellImportExport("Tools"),
                        SharedCatalogConfiguration("Storage"),
                        CustomCalendar("Configuration"),
                        VolumeExporer,
                        ROMSConfiguration,
                        Tools,
                        CertificateAdministration,
                        DiagUsage("Configuration"),
                        MetricsReporting("Configuration"),
                        SCOMConfiguration("Configuration"),
                        CustomQuery("Configuration"),
                        CloudPolicyMonitoring("Configuration"),
                        RServer("Configuration");

        /**
         * Default subfolder for constants declared without an argument; the one-argument
         * constructor overwrites it.
         */
        String fileFolder = "ControlPanel";

        private Images(String fileFolder) {
            this.fileFolder = fileFolder;
        }

        private Images() {
        }

        public String getFileFolder() {
            return fileFolder;
        }
    }

    /**
     * Only records the context; the static actions are not built here but on the first
     * getControlPanelActions call.
     */
    public ControlPanelActions(IContext context) {
        super();
        this.context = context;
        this.context = context;
    }

    /**
     * Creates every control panel action with the given context, fetching each tooltip in the
     * current locale at this moment. It runs only while DISPLAY is still null, so later calls with
     * another context reuse these objects.
     */
    private static void initActions(IContext context) {
        String desc = ControlpanelStringBank.Configure_Alerts.getI18n();
        ALERT = new ActionImpl(context, ControlpanelStringBank.Alerts, desc, Images.Alert, GalaxyAlert.class.getName());

        desc = ControlpanelStringBank.Set_User_Preferences_for_the_CommCell_Console.getI18n();
        DISPLAY = new ActionImpl(context,
                ControlpanelStringBank.User_Preference,
                desc,
                Images.UserPreferences,
                UserPreferencesDialog.class.getName());
        // The credentials manager exists only when the utility switch is on; otherwise
        // CREDENTIALS_MANAGER stays null and the user groups carry a null slot.
        if (Utilities.isUserCredentialsEnabled()) {
            desc = ControlpanelStringBank.Set_User_Credentials.getI18n();
            CREDENTIALS_MANAGER = new ActionImpl(context,
                    ControlpanelStringBank.CredentialsManager,
                    desc,
                    Images.CredentialsManager,
                    UserCredentialsManagerDialog.class.getName());

        }

        // The console setting is read with a default of true, so the failover action is built
        // unless the setting is explicitly off; otherwise COMMSERVE_FAILOVER stays null.
        Boolean commServeLiveSync = (Boolean) Utilities.getConsoleSettingKeyValue("bEnableCommServeLiveSync",
                true);
        if (commServeLiveSync) {
            desc = ControlpanelStringBank.ConfigureCommserveFailover.getI18n();
            COMMSERVE_FAILOVER = new ActionImpl(context, ControlpanelStringBank.CommserveFailover, desc,
                    Images.CommServeFailover, CommServeFailoverWelcomeDialog.class.getName());
        }

        desc = ControlpanelStringBank.Launches_EZ_Operations_Window.getI18n();

        LAUNCHPAD = new ActionImpl(context,

                StringBank.EZ_OPERATIONS,

                desc, Images.Quick_Launch, EZOperationsWizard.class.getName());

        // These two come from their own action classes rather than ActionImpl, so they do not open
        // a dialog through the reflective getDialog path.
        VOL_EXP = LaunchSNRAction.getInstance(context);

        FINANCIAL_CALENDARS = new FinancialCalendarsAction(context);

        desc = ControlpanelStringBank.Define_Data_Interface_Pairs_Between_Computers.getI18n();
        // Built without a dialog class, so it overrides actionPerformed; the inherited path would
        // find no DIALOG_CLASS_NAME and do nothing.
        DATA_INTERFACE_PAIRS = new ActionImpl(context, StringBank.DATA_INTERFACE_PAIRS_1, desc, Images.DataInterfacePairs) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The work runs on the shared thread pool, so the node loading below does not hold
                // up the thread that delivered the click.
                ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                    public void run() {
                        BaseFrame.instance().setFullBusyCursor();
                        // Clients and media agents are loaded before the controller is created,
                        // presumably so the pair wizard can list both kinds of machines.
                        ClientsNode.instance(getContext()).populate();
                        MediaAgentsNode.instance(getContext()).populate();
                        PipelinePairController pairController = new PipelinePairController(getContext());
                        // The busy cursor is cleared before start, so it does not stay on for as
                        // long as the wizard is open.
                        BaseFrame.instance().resetFullBusyCursor();
                        pairController.start(null, null);
                    }
                });
            }
        };

        desc = ControlpanelStringBank.Configure_Libraries_and_Drives.getI18n();
        // Delegates to the menu bar's installer command instead of a dialog; the source cursor
        // shows WAIT only while that call runs synchronously.
        LD_CONFIG_TOOLS = new ActionImpl(context, ControlpanelStringBank.Library_and_Drive_Configuration, desc, Images.LibraryandDrives) {

            @Override
            public void actionPerformed(ActionEvent e) {
                MenuBarAction instance = MenuBarAction.instance(getContext());
                // A null event or source falls back to the main frame, so the cursor change always
                // has a component to act on.
                Component src = e == null ? null : (Component) e.getSource();
                if (src == null) {
                    src = BaseFrame.instance();
                }
                src.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                instance.actionPerformed(new ActionEvent(this, 0, MenuBarAction.CVMMINSTALLER));
                src.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        };

        desc = ControlpanelStringBank.Control_How_Jobs_are_Managed.getI18n();
        final String str;
        // The XML job-management dialog is chosen once, here, from a console setting that defaults
        // to false; changing the setting later has no effect until the actions are built again.
        if ((Boolean) (Utilities.getConsoleSettingKeyValue("bEnableXmlProtocolJobManagement", false))) {
            str = JobManagerDialogXML.class.getName();
        } else {
            str = JobManagerDialog.class.getName();
        }
        // Enabled and marked for locking, so a click goes through runWithLock and the dialog class
        // needs a public (IContext, boolean) constructor.
        JOB_MANAGE = new ActionImpl(context, ControlpanelStringBank.Job_Management, desc, Images.JobManagement, str, true, true);

        desc = ControlpanelStringBank.Configure_Disaster_Recovery_Backups.getI18n();
        // Both DR backup variants are always built; getControlPanelActions and the grouped map
        // pick one on each call from the bEnableXMLProtocolForDRBackup setting.
        ER_BACKUP = new ActionImpl(context, ControlpanelStringBank.DR_Backup, desc, Images.DRBackup, ERBackupDialog.class.getName(), true, true);
        DR_BACKUP_XML = new ActionImpl(context, ControlpanelStringBank.DR_Backup, desc, Images.DRBackup, DRBackupDialogXML.class
                .getName(),
                true,
                true);

        desc = ControlpanelStringBank.telnerex_components_ControlPanel_EmailServer_tooltip.getI18n();
        EMAIL_SERVER = new ActionImpl(context, ControlpanelStringBank.EMail_Webserver_FTP_Server, desc, Images.EmailandWebServer, MailServerSettingsDialog.class
                .getName(),
                true,
                true);

        SNMPV3_CONFIG = new ActionImpl(context, ControlpanelStringBank.SNMPV3_Configuration, desc, Images.SNMPV3Configuration,
                Snmpv3SettingDialog.class
                        .getName(),
                true,
                true);

        desc = ControlpanelStringBank.Change_Passwords_and_Set_Threshold_Values.getI18n();
        SYSTEM = new ActionImpl(context, ControlpanelStringBank.System, desc, Images.System, SystemDialog.class.getName(), true, true);

        // This tooltip is a plain constant from SoftwareInstallation, not a localized string bank
        // entry.
        desc = SoftwareInstallation.ADD_REMOVE_SOFTWARE_CONFIG;
        QUINETIX_UPDATE = new ActionImpl(context, StringBank.Add_Remove_Software, desc, Images.AddRemoveSoftware, UpdatePatchInfoDialog.class
                .getName());

        desc = ControlpanelStringBank.Define_Global_Filters_For_Subclients.getI18n();
        GLOBAL_FILTERS = new ActionImpl(context, ControlpanelStringBank.Global_Filters, desc, Images.GlobalFilters, GlobalFilterSettings.class.getName());

        desc = ControlpanelStringBank.Set_the_Audit_Trail.getI18n();
        AUDIT_TRAIL = new ActionImpl(context, ControlpanelStringBank.Audit_Trail, desc, Images.AuditTrail, AuditingDialog.class.getName());

        AUDIT_TRAIL_XML = new ActionImpl(context, ControlpanelStringBank.Audit_Trail, desc, Images.AuditTrail, AuditTrailDialogXml.class.getName());

        desc = ControlpanelStringBank.View_and_Activate_Licenses.getI18n();
        LIC_UPDATE = new ActionImpl(context, ControlpanelStringBank.LicensingAndRegistration, desc, Images.LicenseAdministration, LicenseDialog.class
                .getName());

        desc = ControlpanelStringBank.View_and_Edit_Certificates.getI18n();
        CERTIFICATES = new ActionImpl(context, ControlpanelStringBank.Certificate_Administration, desc, Images.CertificateAdministration, CertificateDialog.class
                .getName());

        desc = ControlpanelStringBank.Diag_usage_tooltip.getI18n();
        DIAG_USAGE = new ActionImpl(context, ControlpanelStringBank.Diag_usage, desc, Images.DiagUsage, DiagnosticsAndUsage.class.getName());

        desc = ControlpanelStringBank.Metrics_Reporting_tooltip.getI18n();
        METRICS_REPORTING = new ActionImpl(context, ControlpanelStringBank.Metrics_Reporting, desc, Images.MetricsReporting, MetricsReporting.class
                .getName());

        desc = ControlpanelStringBank.SCOM_Configuration.getI18n();
        SCOM_CONFIG = new ActionImpl(context, ControlpanelStringBank.SCOM_Configuration, desc, Images.SCOMConfiguration, SCOMConfigurationDialog.class
                .getName());

        desc = ControlpanelStringBank.RServer.getI18n();
        RSERVER = new ActionImpl(context, ControlpanelStringBank.RServer, desc, Images.RServer, RServersDialog.class.getName());

        desc = ControlpanelStringBank.CLOUD_Policy_CONFIGURATION.getI18n();
        CLOUD_Policy_CONFIGURATION = new ActionImpl(context, ControlpanelStringBank.CLOUD_Policy_CONFIGURATION, desc, Images.CloudPolicyMonitoring,
                CloudPolicyConfigurationDialog.class.getName());

        desc = ControlpanelStringBank.Define_Operation_Rules_for_Jobs.getI18n();
        OPERATION_WIN = new ActionImpl(context, StringBank.OPERATION_WINDOW, desc, Images.OperationWindow, OperationWindowDialog.class.getName());

        desc = ControlpanelStringBank.Define_Exclusions_for_Schedules.getI18n();
        HOLIDAYS = new ActionImpl(context, ControlpanelStringBank.Set_Holidays, desc, Images.SetHolidays, SetHolidayDialog.class.getName());

        desc = ControlpanelStringBank.SQL_IDA_AGENT.getI18n();
        SQL_AUTHENTICATION = new ActionImpl(context, ControlpanelStringBank.SQL_IDA_AGENT, desc, Images.SQLiDataAgentConfiguration,
                SQLAuthenticationDialog.class
                        .getName());

        desc = ControlpanelStringBank.components_ControlPanelActions_key9.getI18n();
        MM_PARAMETERS = new ActionImpl(context, ControlpanelStringBank.Media_Management, desc, Images.MediaManagement, MManagerGlobalParamsDialog.MMParameter.class
                .getName(),
                true,
                true);

        desc = ControlpanelStringBank.Configure_Hardware_use_thresholds.getI18n();
        MM_HARDWARE_MAINTENANCE = new ActionImpl(context, ControlpanelStringBank.Hardware_Maintenance, desc, Images.HardwareMaintenance,
                MManagerGlobalParamsDialog.HardwareMaintenance.class
                        .getName(),
                true,
                true);

        desc = ControlpanelStringBank.components_ControlPanelActions_key12.getI18n();
        // Enabled but not locked, so it is opened through run and needs the single-argument
        // (IContext) constructor.
        TROUBLESHOOT_LOGS = new ActionImpl(context, ControlpanelStringBank.Troubleshooting_Settings, desc, Images.TroubleshootingSettings,
                TroubleShootingDialog.class
                        .getName(),
                true,
                false);

        desc = ControlpanelStringBank.Browse_and_Recovery_Options.getI18n();
        BROWSE_RECOVERY = new ActionImpl(context, ControlpanelStringBank.Browse26Search26Recovery, desc, Images.BrowseSearchRecovery,
                BrowseRecovery.class
                        .getName());

        desc = ControlpanelStringBank.Change_Domain_or_CommServe_host_name.getI18n();
        NAME_MANAGEMENT = new ActionImpl(context, ControlpanelStringBank.Name_Management, desc, Images.NameManagement, NameManagementWizard.class
                .getName());

        desc = ControlpanelStringBank.components_ControlPanelActions_key40.getI18n();
        FILER_MANAGEMENT = new ActionImpl(context, ControlpanelStringBank.Array_Management, desc, Images.ArrayManagement, FilerUserNameMangementXML.class
                .getName(), true, false);

        WORKSTATOIN_SETTINGS = new ActionImpl(context, ControlpanelStringBank.Workstation,
                ControlpanelStringBank.Workstation.getI18n(),
                Images.NewClient, WorkstationSettingsDialog.class.getName(),
                true, false);

        COMMCELL_MERGE_ANSWER = new ActionImpl(context,
                StringBank.Commcell_Merge,
                ControlpanelStringBank.COMMCELL_MERGE_TOOL_TIP.getI18n(),
                Images.CommCellImportExport,
                CommcellControlPanelMerge.class.getName());

        String desc1 = ControlpanelStringBank.Create_Catalog_Profiles.getI18n();

        desc1 = ControlpanelStringBank.ROMS_Configuration.getI18n();
        // The six-argument form sets the enabled flag without adding RUN_WITH_LOCK, so these
        // actions use the plain run path.
        ROMS_CONFIGURATION = new ActionImpl(context,
                ControlpanelStringBank.ROMS_Configuration, desc1,
                Images.ROMSConfiguration,
                ROMSConfigurationDialog.class.getName(), true);

        desc1 = CloudConnectorStringBank.Cloud_Connector_Configuration.getI18n();
        CLOUD_CONNECTOR = new ActionImpl(context,
                CloudConnectorStringBank.Cloud_Connector_Configuration, desc1,
                Images.CloudConnector,
                CloudConnectorControlPanelDialog.class.getName(), true);

        desc1 = ControlpanelStringBank.External_Application_Settings_description.getI18n();
        EXTERNAL_APPLICATION_SETTINGS = new ActionImpl(context,
                ControlpanelStringBank.External_Application_Settings, desc1,
                Images.ExternalApplicationSettings,
                ExternalApplicationSettings.class.getName(), true);

        desc1 = ControlpanelStringBank.OAuth_Application_Settings.getI18n();
        OAUTH_APPLICATION_SETTINGS = new ActionImpl(context,
                ControlpanelStringBank.OAuth_Application_Settings, desc1,
                Images.OAuthApplicationSettings,
                OAuthAppSettingsDialog.class.getName(), true);

        desc = ControlpanelStringBank.components_ControlPanelActions_USER_ACCOUNT_MANAGEMENT.getI18n();
        USER_ACCOUNT_MANAGEMENT = new ActionImpl(context, ControlpanelStringBank.USER_ACCOUNT_MANAGEMENT,
                desc,
                Images.UserAccountManagement,
                UserAccountManagement.class.getName(),
                true, false);

        OWNER_CAPABILITIES = new ActionImpl(context,
                ControlpanelStringBank.OWNER_PERMISSIONS,
                ControlpanelStringBank.OWNER_PERMISSIONS.getI18n(),
                Images.SystemOwnerCapabilities,
                SystemOwnerCapabilitiesDialog.class
                        .getName(), true, false);

        USABILITY = new ActionImpl(context, ControlpanelStringBank.Tools,
                ControlpanelStringBank.Tools_Configuration.getI18n(),
                Images.Tools, UsabilityDialog.class.getName());

        INTERNET_SETTINGS = new ActionImpl(context, ControlpanelStringBank.INTERNET_SETTINGS,
                ControlpanelStringBank.INTERNET_SETTINGS.getI18n(),
                Images.InternetSettings,
                InternetSettingsDialog.class
                        .getName(), true, false);

        desc = ControlpanelStringBank.DR_PLAN_SETTINGS_DESCRIPTION.getI18n();
        DR_POLICY_SETTINGS = new ActionImpl(context,
                ControlpanelStringBank.DR_PLAN_SETTINGS, desc,
                Images.UserAccountManagement, DRPlanSettingsDialog.class.getName());

        desc = ControlpanelStringBank.Encryption_Key_Management_Servers.getI18n();

        ENCRYPTION_KEY_MANAGEMENT_SERVERS = new ActionImpl(context, ControlpanelStringBank.Key_Management_Servers, desc, Images.KeyManagementServers,
                KeyManagementServers.class.getName(), true);

    }

    /**
     * Accepts null because several actions stay null depending on settings; toggling a shared
     * action affects every component built from it.
     */
    public static void setEnabledAction(Action action, boolean isEnable) {
        if (action != null) {
            action.setEnabled(isEnable);
        }
    }

    /**
     * Groups actions by section for the control panel view. It reads the static fields as they
     * are, so if initActions has not run yet every entry is null. The setting checks here run on
     * each call.
     */
    public static Map<String, Action[]> getControlPanelActionsMap(IContext context) {
        // A LinkedHashMap keeps the groups in insertion order, which is the order the sections are
        // laid out; the keys are localized titles, so they change with the locale.
        Map<String, Action[]> controlPanelOptionMap = new LinkedHashMap<String, Action[]>();
        // Master users get seven sections and other users get five smaller ones.
        if (RuntimeContext.instance().isMasterUser()) {
            // Either conditional entry can be null: the external application entry when that
            // switch is off and the failover entry when initActions skipped it. Arrays keep those
            // null slots instead of shrinking.
            Action[] commcellActionArr = new Action[] { LIC_UPDATE, CERTIFICATES, COMMCELL_MERGE_ANSWER ,SYSTEM,
                    ControlPanelActions.getExternalApplication(),
                    (COMMSERVE_FAILOVER == null ? null : COMMSERVE_FAILOVER) };

            controlPanelOptionMap.put(StringBank.Commcell.getI18n(), commcellActionArr);

            // The cloud connector is listed only while the utility switch is on; the action itself
            // is always created.
            Action[] storageActionArr = new Action[] { LD_CONFIG_TOOLS, MM_PARAMETERS, MM_HARDWARE_MAINTENANCE, FILER_MANAGEMENT, VOL_EXP,
                    Utilities.isCloudConnectorEnabled() ? CLOUD_CONNECTOR : null, ENCRYPTION_KEY_MANAGEMENT_SERVERS };

            controlPanelOptionMap.put(StringBank.Storage.getI18n(), storageActionArr);

            Action[] dataActionArr = new Action[] { GLOBAL_FILTERS, JOB_MANAGE, DATA_INTERFACE_PAIRS, WORKSTATOIN_SETTINGS, DR_POLICY_SETTINGS };

            controlPanelOptionMap.put(StringBank.DATA_1.getI18n(), dataActionArr);

            Action[] userActionArr = new Action[] { DISPLAY, USER_ACCOUNT_MANAGEMENT, SQL_AUTHENTICATION, BROWSE_RECOVERY,
                    OWNER_CAPABILITIES, CREDENTIALS_MANAGER };

            controlPanelOptionMap.put(StringBank.USER_1.getI18n(), userActionArr);

            // Audit trail uses the XML variant when that protocol is enabled; RServer and cloud
            // policy entries depend on console settings that default to true, so both appear
            // unless they are explicitly turned off.
            Action[] monitoringArr = new Action[] { ALERT,

            Utilities
                    .isXMLProtocolEnabledForAuditTrail() ? AUDIT_TRAIL_XML : AUDIT_TRAIL,

                    SNMPV3_CONFIG, DIAG_USAGE, METRICS_REPORTING, SCOM_CONFIG,

                    (Boolean) Utilities
                            .getConsoleSettingKeyValue("bEnableRServer",
                                    true) ? RSERVER : null,

                    (Boolean) Utilities
                            .getConsoleSettingKeyValue("bEnableGlobalMonitoring",
                                    true) ? CLOUD_Policy_CONFIGURATION
                            : null

            };

            controlPanelOptionMap.put(StringBank.Monitoring.getI18n(), monitoringArr);

            // The default here is true, so the XML DR backup dialog is listed unless the setting
            // is off.
            boolean drBackupInXml = (Boolean) Utilities.getConsoleSettingKeyValue("bEnableXMLProtocolForDRBackup", true);

            Action[] maintenanceActionArr = new Action[] { QUINETIX_UPDATE, drBackupInXml ? DR_BACKUP_XML : ER_BACKUP, TROUBLESHOOT_LOGS,
                    NAME_MANAGEMENT, EMAIL_SERVER, INTERNET_SETTINGS };
            controlPanelOptionMap.put(StringBank.Maintenance.getI18n(), maintenanceActionArr);

            // The operation window entry is dropped for that OEM type, leaving a null between the
            // calendars and holidays.
            Action[] scheduleActionsArr = new Action[] { FINANCIAL_CALENDARS, (OEMType.isLittleQOem() ? null : OPERATION_WIN), HOLIDAYS };
            controlPanelOptionMap.put(StringBank.SCHEDULE.getI18n(), scheduleActionsArr);

            // With ROMS enabled the Others section also repeats BROWSE_RECOVERY, already listed
            // under the user section, and adds ROMS configuration only when isROMSLicensed passes.
            if (ROMSConfigurationDialog.isROMSEnabled()) {
                Action[] otherActionsArr = new Action[] {
                        PRINTER_CONFIGURATION, USABILITY, BROWSE_RECOVERY,
                        SAN_SWITCHES, FAST_SEARCH,
                        (isROMSLicensed(context) ? ROMS_CONFIGURATION
                                : null),
                        (Utilities.isOAuthApplicationSettingsEnabled().booleanValue()) ? OAUTH_APPLICATION_SETTINGS
                                : null };
                controlPanelOptionMap.put(StringBank.Others.getI18n(), otherActionsArr);
            } else {
                Action[] otherActionsArr = new Action[] { PRINTER_CONFIGURATION,
                        USABILITY,
                        SAN_SWITCHES,
                        FAST_SEARCH,
                        (Utilities
                                .isOAuthApplicationSettingsEnabled().booleanValue()) ? OAUTH_APPLICATION_SETTINGS
                                : null
                };

                controlPanelOptionMap.put(StringBank.Others.getI18n(), otherActionsArr);
            }
        } else {

            // Non-master users see only these groups; CREDENTIALS_MANAGER may be null here as
            // well, which would leave the user section with only a null entry.
            Action[] userActionArr = new Action[] { CREDENTIALS_MANAGER };

            controlPanelOptionMap.put(StringBank.USER_1.getI18n(), userActionArr);

            Action[] toolsActionArr = new Action[] { QUINETIX_UPDATE, ALERT, DISPLAY };
            controlPanelOptionMap.put(StringBank.Tools.getI18n(), toolsActionArr);

            Action[] storageActionArr = new Action[] { LD_CONFIG_TOOLS, FILER_MANAGEMENT };

            controlPanelOptionMap.put(StringBank.Storage.getI18n(), storageActionArr);

            Action[] systemActionArr = new Action[] { VOL_EXP ,  DATA_INTERFACE_PAIRS };
            controlPanelOptionMap.put(StringBank.System.getI18n(), systemActionArr);

            Action[] otherActionsArr = new Action[] { USABILITY };

            controlPanelOptionMap.put(StringBank.Others.getI18n(), otherActionsArr);

        }
        // The returned map is a new instance on each call, so callers may change it without
        // touching later results.
        return controlPanelOptionMap;
    }

    /**
     * Returns null when the external application switch is off so that the Commcell group leaves
     * that slot empty.
     */
    public static Action getExternalApplication() {

        return Utilities.isExternalApplicationSettingsEnabled() ? EXTERNAL_APPLICATION_SETTINGS : null;
    }

    /**
     * Flat action list used by GalaxyControlPanel and findAction. The first call builds every
     * action; because the guard tests DISPLAY, that call's context sticks.
     */
    public static Action[] getControlPanelActions(IContext context) {
        if (DISPLAY == null) {
            initActions(context);
        }

        // Non-master users get a fixed seven-element list whatever the console settings are.
        if (!RuntimeContext.instance().isMasterUser()) {

            return new Action[] { ALERT, QUINETIX_UPDATE, DATA_INTERFACE_PAIRS, LD_CONFIG_TOOLS, USABILITY, DISPLAY, VOL_EXP };
        }

        // Same DR backup choice as in the grouped map, re-read on each call.
        boolean drBackupInXml = (Boolean) Utilities.getConsoleSettingKeyValue("bEnableXMLProtocolForDRBackup", true);

        // Unlike the grouped map, RServer, cloud policy, external application and cloud connector
        // appear here without their setting checks. The array can still hold nulls, for example
        // for actions that initActions does not assign.
        return new Action[] { DISPLAY, VOL_EXP ,FINANCIAL_CALENDARS, DATA_INTERFACE_PAIRS, LD_CONFIG_TOOLS, JOB_MANAGE,        drBackupInXml ? DR_BACKUP_XML : ER_BACKUP,

        EMAIL_SERVER, SNMPV3_CONFIG, SYSTEM, PRINTER_CONFIGURATION,

        QUINETIX_UPDATE, GLOBAL_FILTERS,

        Utilities.isXMLProtocolEnabledForAuditTrail() ? AUDIT_TRAIL_XML : AUDIT_TRAIL,

        LIC_UPDATE, CERTIFICATES, DIAG_USAGE, METRICS_REPORTING, SCOM_CONFIG, RSERVER, CLOUD_Policy_CONFIGURATION,
                (OEMType.isLittleQOem() ? null : OPERATION_WIN), HOLIDAYS, SQL_AUTHENTICATION, ALERT, MM_PARAMETERS,

                MM_HARDWARE_MAINTENANCE, SAN_SWITCHES, TROUBLESHOOT_LOGS, BROWSE_RECOVERY, EXTERNAL_APPLICATION_SETTINGS, CLOUD_CONNECTOR,
                OAUTH_APPLICATION_SETTINGS,
                NAME_MANAGEMENT, FAST_SEARCH, COMMCELL_MERGE_ANSWER,

                FILER_MANAGEMENT, WORKSTATOIN_SETTINGS, (isROMSLicensed(context) ? ROMS_CONFIGURATION : null),
                USER_ACCOUNT_MANAGEMENT, OWNER_CAPABILITIES, INTERNET_SETTINGS, USABILITY,
                DR_POLICY_SETTINGS, ENCRYPTION_KEY_MANAGEMENT_SERVERS };

    }

    // ROMS counts as licensed either through the license or for these effective OEM types
    private static boolean isROMSLicensed(IContext context) {
        // The license check runs first and short-circuits the OEM comparisons; each comparison
        // fetches the effective OEM type again.
        return (LicenseType.instance(context).isROMSLicensed() ||
                OEMType.getEffectiveOEMType() == 0 ||
                OEMType.getEffectiveOEMType() == 1 ||
                OEMType.getEffectiveOEMType() == 100 ||
                OEMType.getEffectiveOEMType() == 104 ||
                OEMType.getEffectiveOEMType() == 14);
    }

    private static IContext getContext(IContext context) {
        return context;
    }

    /**
     * Looks an action up by its command key, which is the enum constant name given to ActionImpl
     * and not the localized title. It builds the actions if needed, skips null slots, and returns
     * null when nothing matches; a null name throws on the first non-null action.
     */
    public static Action findAction(IContext context, String name) {
        for (Action action : getControlPanelActions(context)) {
            if (action != null && name.equals(action.getValue(Action.ACTION_COMMAND_KEY))) {
                return action;
            }
        }
        return null;
    }

    /**
     * Dialog that shows the flat action list, saving its bounds and current view to
     * UserPreferences when it is hidden or closing and restoring them when shown.
     */
    public static class GalaxyControlPanel extends PropertyDialogEx implements CommCellAware {

        private IContext context;
        /**
         * Panel built in the constructor; it must be set before setVisible or windowClosing run,
         * since both read its view.
         */
        ControlPanel cp = null;

        public IContext getContext() {
            return context;
        }

        public GalaxyControlPanel(IContext context) {
            this(context, false);
        }

        /**
         * getControlPanelActions runs here, so building this dialog also builds the static actions
         * with this dialog's context if nothing has yet.
         */
        public GalaxyControlPanel(IContext context, boolean modal) {
            this.context = context;
            this.setModal(modal);
            // The panel starts in the stored view, and setVisible(true) applies it again along
            // with the stored bounds.
            cp = new ControlPanel(getControlPanelActions(getContext()), UserPreferences.instance().getControlPanelView());
            setContentPane(cp);
            setDisposeOnClose(true);
            pack();

        }

        /**
         * Saves the same bounds and view as hiding does, so closing the window keeps the layout
         * even when setVisible(false) is not called.
         */
        public void windowClosing(WindowEvent e) {
            UserPreferences.instance().setControlPanelDim(getBounds());
            UserPreferences.instance().setControlPanelView(cp.getCurrentView());
        }

        @Override
        public void setVisible(boolean b) {
            // Showing restores the stored view and bounds; hiding saves the current ones first, so
            // a hide then show comes back in the same state.
            if (b) {
                setPreferences();
            } else {
                UserPreferences.instance().setControlPanelDim(getBounds());
                UserPreferences.instance().setControlPanelView(cp.getCurrentView());
            }
            // Centring on the main frame comes after setPreferences, so the saved size is kept but
            // the saved position is replaced by the centred one.
            setLocationRelativeTo(BaseFrame.instance());
            super.setVisible(b);

        }

        private void setPreferences() {
            cp.setCurrentView(UserPreferences.instance().getControlPanelView());
            setBounds(UserPreferences.instance().getControlPanelBound());
        }
    }

    /**
     * AbstractAction that opens a dialog class named in its values, through either the plain run
     * path or the locking runWithLock path. Instances sort by display name, ignoring case.
     */
    public static class ActionImpl extends AbstractAction implements Comparable, CommCellAware {

        private IContext context;

        public IContext getContext() {
            return context;
        }

        /**
         * Chains to the dialog-class constructor and then sets the enabled state; false leaves a
         * greyed-out action.
         */
        public ActionImpl(IContext contex, Enum name, String desc, Images icon, String dialogClassName, boolean isEnable) {
            this(contex, name, desc, icon, dialogClassName);
            setEnabled(isEnable);
        }

        /**
         * Base constructor shared by all the others. The NAME value is the localized text, while
         * ACTION_COMMAND_KEY stores the raw enum constant name that findAction compares against.
         */
        public ActionImpl(IContext context, Enum name, String desc, Images icon) {
            super(EnumUtil.getI18n(name));
            this.context = context;

            // The icon path is built from the enum, for example Images.DiagUsage resolves to
            // images/Configuration/DiagUsage.png.
            String subFolder = icon.getFileFolder();
            putValue(Action.ACTION_COMMAND_KEY, name.toString());
            putValue(Action.SHORT_DESCRIPTION, desc);
            try {
                // If the resource is missing, the null URL makes the ImageIcon constructor throw.
                // The catch logs the path and leaves all three icon keys unset, so getIcon then
                // returns null.
                ImageIcon smallIcon = new ImageIcon(this.getClass().getClassLoader().getResource("images/" + subFolder + "/" + icon + ".png"));
                putValue(SMALL_ICON, smallIcon);
                putValue(MEDIUM_ICON, smallIcon);
                putValue(LARGE_ICON, smallIcon);
            } catch (Exception ex) {
                Logger.instance().println( new Object[] {"Icon=images/" + subFolder + "/" + icon + ".png" + " is missing"});
            }

        }

        /**
         * Reads the medium key, which holds the same icon as the small and large keys.
         */
        public ImageIcon getIcon() {
            return (ImageIcon) getValue(MEDIUM_ICON);
        }

        public String getTitle() {
            return (String) getValue(NAME);

        }

        /**
         * Adds the class name that getDialog loads; without this constructor an action opens
         * nothing unless it overrides actionPerformed or getDialog.
         */
        public ActionImpl(IContext context, Enum name, String desc, Images icon, String dialogClassName) {
            this(context, name, desc, icon);
            this.putValue(DIALOG_CLASS_NAME, dialogClassName);

        }

        /**
         * RUN_WITH_LOCK is set only for a true isLock, because actionPerformed tests only whether
         * the key is present.
         */
        public ActionImpl(IContext context, Enum name, String desc, Images icon, String dialogClassName, boolean isEnable, boolean isLock) {
            this(context, name, desc, icon, dialogClassName, isEnable);
            if (isLock) {
                this.putValue(RUN_WITH_LOCK, new Boolean(isLock));
            }
        }

        /**
         * Places a JDialog relative to its owner, or to the main frame when there is no owner; any
         * other object passes through unchanged.
         */
        private Object configure(Object dialog, Component owner) {
            if (dialog != null && dialog instanceof JDialog) {
                JDialog dlg = (JDialog) dialog;
                dlg.setLocationRelativeTo((owner == null ? BaseFrame.instance() : owner));
            }
            return dialog;
        }

        /**
         * Plain-path dialog factory. It loads the class named in DIALOG_CLASS_NAME and calls its
         * public (IContext) constructor. It returns null when the dialog has been handled or
         * refused, or when loading fails.
         */
        protected Object getDialog(Component owner) {
            Object className = this.getValue(DIALOG_CLASS_NAME);
            if (className == null) {
                return null;
            }

            // Any reflection failure, including a class without that constructor, where
            // getConstructor throws, ends in the catch below and returns null, so the click just
            // does nothing.
            try {
                Class classNm = Class.forName(className.toString());

                // The XML audit trail dialog is opened through its own static method instead of
                // the constructor, and null tells run there is nothing left to show.
                if (classNm.equals(AuditTrailDialogXml.class)) {
                    AuditTrailDialogXml.showDialog(context);
                    return null;
                } else {
                    Constructor con = classNm.getConstructor(new Class[] { IContext.class });
                    if (con == null) {
                        return (Class.forName(className.toString())).newInstance();
                    }
                    // The dialog receives this action's stored context, the one captured when
                    // initActions ran, and not the context of the click source.
                    Object dialog = con.newInstance(new Object[] { getContext() });
                    // A printer configuration dialog with no web servers is dropped and null is
                    // returned, so nothing appears.
                    if (dialog instanceof PrinterConfigurationDialog
                            && (((PrinterConfigurationDialog) dialog).webServers == null || ((PrinterConfigurationDialog) dialog).webServers
                                    .isEmpty())) {
                        return null;
                    }

                    // Merge and CommCell-monitoring dialogs need admin capability; other users get
                    // an error message and the already built dialog is dropped.
                    if ((dialog instanceof CommcellControlPanelMerge)
                            || (dialog instanceof MonitorCommcellsDialog)) {
                        if (!Utilities.isAdminCapUser(context)) {
                            Utilities
                                    .showErrorMessage(ScheduleStringBank.The_User_does_not_have_admin_Capability_For_this_commcell_and_this_user
                                            .getI18n());
                            return null;
                        }

                    }

                    return configure(dialog, owner);

                }

            } catch (Exception ex) {
                // The failure is logged with the class name and a stack trace, and null is
                // returned, so the caller shows nothing.
                Logger.instance().println( new Object[] {"Could not load class=" + className});
                ex.printStackTrace();
                return null;
            }

        }

        /**
         * Locking-path factory. It needs a public (IContext, boolean) constructor and passes the
         * flag through. The XML DR backup dialog is shown by its own static method and yields
         * null.
         */
        protected Object getDialog(boolean runWithLock, Component owner) {
            Object className = this.getValue(DIALOG_CLASS_NAME);
            if (className == null) {
                return null;
            }

            try {
                Class classNm = Class.forName(className.toString());

                if (classNm.equals(DRBackupDialogXML.class)) {
                    DRBackupDialogXML.showDialog(context);
                    return null;
                }

                // A class that has only the single-argument constructor fails here and lands in
                // the catch, so every locked action has to name a class with the two-argument
                // form.
                Constructor con = classNm.getConstructor(new Class[] { IContext.class, boolean.class });
                if (con == null) {
                    return (Class.forName(className.toString())).newInstance();
                }
                Object dialog = con.newInstance(new Object[] { getContext(), new Boolean(runWithLock) });
                return configure(dialog, owner);
            } catch (Exception ex) {
                Logger.instance().println( new Object[] {"Could not load class=" + className});
                ex.printStackTrace();
                return null;
            }

        }

        /**
         * Shows a wait cursor on the source and a full busy cursor on the main frame while the
         * dialog is built and shown, then resets both. This all happens synchronously within this
         * call.
         */
        public void actionPerformed(ActionEvent e) {
            Component src = e == null ? null : (Component) e.getSource();
            if (src == null) {
                src = BaseFrame.instance();
            }
            src.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            BaseFrame.instance().setFullBusyCursor();
            // The presence of RUN_WITH_LOCK alone selects the locking path; its stored value is
            // never checked.
            if (this.getValue(RUN_WITH_LOCK) != null) {
                runWithLock(src);
            } else {
                run(src);
            }
            src.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            BaseFrame.instance().resetFullBusyCursor();
        }

        /**
         * Plain path: builds the dialog, confirms EZ operations when needed, skips dialogs that
         * are already visible, fills in a missing title, centres and shows.
         */
        protected void run(Object src) {
            Object dialog = getDialog((Component) src);
            // A null result covers dialogs that were already shown by a static helper, refused, or
            // failed to load, and non-JDialog results are ignored too.
            if (dialog == null || !(dialog instanceof JDialog)) {
                return;
            }

            // The warning is matched on the localized display name and skipped for that OEM type
            // and for Matador runtimes.
            if (StringBank.EZ_OPERATIONS.getI18n().equals(getValue(NAME))
                    && !OEMType.isLittleQOem() && !RuntimeContext.instance().isMatador()) {
                String message = ControlpanelStringBank.EZ_operations_are_intended_for_beginner_users6.getI18n() +
                        ControlpanelStringBank.components_ControlPanelActions_key38.getI18n();
                int answer = Utilities.showYesNoMessage(message,
                        ControlpanelStringBank.EZ_operations.getI18n());

                // An answer of 1 disposes the dialog built above, so declining leaves no hidden
                // window behind.
                if (answer == 1) {
                    ((JDialog) dialog).dispose();
                    return;
                }

            }

            // A dialog that is already on screen is left alone, so showing it a second time does
            // not move or re-centre it.
            if (((JDialog) dialog).isVisible()) {
                return;
            }

            JDialog JD = (JDialog) dialog;
            // A dialog with an empty or null title takes the action's display name.
            if (JD.getTitle() == null || JD.getTitle().equals("")) {
                JD.setTitle(getValue(NAME).toString());
            }

            // Centring here happens after configure has already placed the dialog relative to its
            // owner, so this final placement wins.
            Utilities.centerDialog(JD, (Component) src);

            // The failover welcome dialog decides on its own whether it should appear, through its
            // isDisplayable flag.
            if (JD instanceof CommServeFailoverWelcomeDialog) {
                if (((CommServeFailoverWelcomeDialog) JD).isDisplayable) {
                    JD.setVisible(true);
                } else {
                    JD.setVisible(false);
                }
            } else {
                JD.setVisible(true);
            }

        }

        /**
         * Locking path. It refreshes the root node properties before building the dialog, except
         * for the two XML dialogs that show themselves. It always asks for the locked constructor,
         * since result stays true.
         */
        protected void runWithLock(Object src) {
            boolean result = true;
            // Both XML classes are compared by name, and the DR one returns null from getDialog
            // after showing itself, so it never reaches the title and visibility steps.
            if (!getValue(DIALOG_CLASS_NAME).equals(AuditTrailDialogXml.class.getName())) {
                if (!getValue(DIALOG_CLASS_NAME).equals(DRBackupDialogXML.class.getName())) {
                    CommNetBrowserRootNode.instance(getContext()).loadProperties();
                }

            }
            Object dialog = getDialog(result, (Component) src);
            if (dialog == null || !(dialog instanceof JDialog)) {
                return;
            }
            JDialog JD = (JDialog) dialog;
            if (JD.getTitle() == null || JD.getTitle().equals("")) {
                JD.setTitle(getValue(NAME).toString());
            }

            // Unlike run, this path does not check whether the dialog is already visible and does
            // not centre it again, so the placement comes from configure.
            JD.setVisible(true);

        }

        /**
         * Orders actions by their localized display name, ignoring case, so the sort order follows
         * the current locale.
         */
        public int compareTo(Object o) {
            Action rhs = (Action) o;
            if (o == null) {
                return 0;
            }
            return (getValue(NAME).toString()).compareToIgnoreCase(rhs.getValue(NAME).toString());
        }

    }

}
