/*
 * Modal dialog that loads a CommCell's diagnostics and usage survey configuration from the server
 * in its constructor, shows it across tabs built by inner panels, and sends the edited copy back
 * in a set request. Every inner panel shares the one outer config object and stores its widgets in
 * outer fields, which the validation methods and saveChanges then read. The Configuration tab must
 * be built before the General tab, because the General tab reuses the metrics-reporting checkbox
 * that the Configuration tab creates. Private mode adds a Forwarding tab when the metrics package
 * is installed, and public mode adds an Advanced tab.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.ValueModelUtil;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.CNFilterListSelectionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.HourChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.TimeListener;
import telnerex.cte.util.DateUtilities;
import telnerex.dialog.PDialog;
import telnerex.features.summary.SummaryStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.EVGui.CloudConfiguration;
import telnerex.msgs.EVGui.CloudServices;
import telnerex.msgs.EVGui.CommCellSurveyConfiguration;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.GetCommServeSurveyConfigurationReq;
import telnerex.msgs.EVGui.GetCommServeSurveyConfigurationResp;
import telnerex.msgs.EVGui.HttpServerConfig;
import telnerex.msgs.EVGui.IdName;
import telnerex.msgs.EVGui.MetricsTieringHttpServer;
import telnerex.msgs.EVGui.SetCommServeSurveyConfigurationReq;
import telnerex.msgs.EVGui.restrictQuery;
import telnerex.msgs.EVGui.scrubCommCells;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * UI class for displaying and configuring Diagnostics and Usage
 */
public class DiagnosticsAndUsage extends PDialog {
    private static final long serialVersionUID = 1L;
    /**
     * Replaced by the constructor's argument, so the default only matters before the constructor
     * body runs.
     */
    private IContext          context          = CommCellAware.ASSIGNED;
    /**
     * Starts as an empty configuration and is swapped for the server's copy when the get request
     * returns a configuration response; all panels and saveChanges work on this one instance.
     */
    private CommCellSurveyConfiguration config = new CommCellSurveyConfiguration();
    /**
     * Selects the private or public flag bits, decides whether the Forwarding or the Advanced tab
     * is built, and decides whether the server URL field is editable.
     */
    protected boolean        isPrivateCloud    = false;
    /**
     * The widgets below are created by the inner panels and read later by validation and
     * saveChanges; those built by TieringPanel stay null unless that tab exists.
     */
    private HourChooser       dcTime           = null;
    private JCheckBox         dataCollectionTimeCB;
    private JSpinner          uploadFrequencySpinner;
    private CNFilterListSelectionPanel groupsPanel = null;
    private CloudConfigPanel cloudConfigPanel = null;
    private AdvancedPanel    advancedPanel    = null;
    private TieringPanel     tieringPanel     = null;
    private JCheckBox        metricsReportingEnabledCheckBox = null;
    private JCheckBox        forwardCheckBox  = null;
    private JCheckBox        diagnosticsAndUsageForwardCheckBox  = null;
    private JCheckBox        scrubCommCellsCheckBox = null;
    private JTextField       scrubCommCellsTextField = null;
    private JCheckBox        restrictQueryCheckBox = null;
    private JTextField       restrictQueryTextField = null;
    private JCheckBox        metricsURLsCheckBox = null;
    private JCheckBox        chargebackCheckbox = null;
    private JTextArea        metricsURLs     = null;
    /**
     * Shared with TieringPanel: op is the option pane whose value is read after the dialog closes,
     * to tell OK from Cancel.
     */
    JDialog                  advancedFeaturesDialog;
    JButton                  advancedFeaturesButton;
    JOptionPane              op;

    /**
     * Chargeback frequency boxes, recreated by each addChargebackFrequency call; saveChanges reads
     * them to rebuild the chargeback service's flags.
     */
    JCheckBox  dailyFrequency     = null;
    JCheckBox  weeklyFrequency    = null;
    JCheckBox  monthlyFrequency   = null;
    /**
     * Only created in private mode, by CloudConfigPanel.
     */
    JCheckBox  useUploadUrlForLinks = null;

    /**
     * Frequency bits inside a service's flags; private and public modes use separate bits, so one
     * flags value holds both modes' choices side by side.
     */
    protected static int DAILY_FREQUENCY_PRIVATE_FLAG   = 0x00000004;
    protected static int WEEKLY_FREQUENCY_PRIVATE_FLAG  = 0x00000008;
    protected static int MONTHLY_FREQUENCY_PRIVATE_FLAG = 0x00000010;

    protected static int DAILY_FREQUENCY_PUBLIC_FLAG   = 0x00000020;
    protected static int WEEKLY_FREQUENCY_PUBLIC_FLAG  = 0x00000040;
    protected static int MONTHLY_FREQUENCY_PUBLIC_FLAG = 0x00000080;

    /**
     * Compared with the id of each CloudServices entry to pick out services that get special
     * layout or handling.
     */
    protected static int CHARGEBACK_SERVICE_ID  = 6;
    protected static int PROACTIVE_SUPPORT_SERVICE_ID = 8;
    protected static int REMOTE_TROUBLESHOOTING_SERVICE_ID = 7;
    protected static int SERVICE_PROVIDER_BILLING_SERVICE_ID  = 9;
    /**
     * These bits do not overlap the frequency bits; a service whose bit for the current mode is
     * set is skipped by the panels and by the is-service checks.
     */
    protected static int HIDE_PRIVATE_FLAG = 0x1; //Hide from private mode
    protected static int HIDE_PUBLIC_FLAG = 0x2;  //Hide from public mode
    private JCheckBox proactiveChk  = null;
    private JCheckBox remoteTroubleChk = null;

    /**
     * DiagnosticsAndUsage class constructor
     * @param context - IContext object
     */
    public DiagnosticsAndUsage(IContext context) {
        this(context, BaseFrame
                .instance());
    }

    /**
     * DiagnosticsAndUsage class constructor
     * @param context - IContext object
     * @param frame - the parent frame
     */
    public DiagnosticsAndUsage(IContext context, Frame frame) {
        // The frame argument is not forwarded: BaseFrame.instance() is passed instead, with the
        // localized Diag_usage title and public mode.
        this(context, BaseFrame.instance(), ControlpanelStringBank.Diag_usage
                .getI18n(), false);
    }

    /**
     * DiagnosticsAndUsage class constructor
     * 
     * @param context
     *            - IContext object
     * @param frame
     *            - the parent frame
     * @param title
     *            - the title
     * @param isPrivateCloud
     *            true if this a private cloud
     */
    public DiagnosticsAndUsage(IContext context, Frame frame, String title, boolean isPrivateCloud) {
        super(context, frame, title, true);
        this.isPrivateCloud = isPrivateCloud;
        this.context        = context;
        // Positioning is queued on the event thread, so it normally runs after initUI has packed
        // the dialog to its final size.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
			public void run() {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });

        // The request carries the current CommCell's id and the mode, so the server returns the
        // configuration for that mode.
        GetCommServeSurveyConfigurationReq req = new GetCommServeSurveyConfigurationReq();
        req.getCommCell().setCommCellId(
                CommCellRuntimeContext.instance(getContext()).getCommCell()
                        .getId());
        req.setIsPrivateCloud(isPrivateCloud);
        try {
            Object obj = XMLServerObject.getInstance(context).requestServer(
                    req);
            // A null reply shows an error and returns before initUI, so no tabs are added.
            if (obj == null) {
                Utilities
                        .showErrorMessage(ControlpanelStringBank.DiagAndUsageGetError
                                .getI18n());
                return;
            }
            // A GenericResp with an error code of zero or below, and any reply of another type,
            // leaves config at its empty default while initUI still runs.
            if (obj instanceof GenericResp) {
                GenericResp resp = (GenericResp) obj;
                if (resp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(resp.getErrorMessage());
                    return;
                }
            } else if (obj instanceof GetCommServeSurveyConfigurationResp) {
                GetCommServeSurveyConfigurationResp  configResp = (GetCommServeSurveyConfigurationResp) obj;
                this.config = configResp.getConfig();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            // On a remote failure the dialog is hidden, disposed if the inherited disposable flag
            // allows it, and the message is shown, all on the event thread; construction returns
            // without building tabs.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    setVisible(false);
                    if (DiagnosticsAndUsage.this.disposable)
                        dispose();
                    Utilities.showErrorMessage(e.getMessage());
                }
            });
            return;
        }
        initUI();
    }



    private void initUI() {
        // Built first because its initUI creates metricsReportingEnabledCheckBox, which
        // CloudConfigPanel wraps in its toggle panel and CollectionUploadPanel listens to; in the
        // other order they would receive null.
        ConfigurationPanel configurationPanel = new ConfigurationPanel(config);

        cloudConfigPanel = new CloudConfigPanel(config, isPrivateCloud);
        tabbedPane.add(StringBank.GENERAL.getI18n(), cloudConfigPanel);
        tabbedPane.add(ControlpanelStringBank.Configuration.getI18n(), configurationPanel);

        // The Forwarding tab is built only in private mode with the metrics package installed;
        // without it the tiering widgets stay null and saveChanges skips its forwarding block.
        if (isPrivateCloud && config.getMetricsReportPackageInstalled()) {
            tieringPanel     = new TieringPanel(config.getHttpServerInfo());
            tabbedPane.add(ControlpanelStringBank.Forwarding.getI18n(),      tieringPanel);
        }

        // Public mode moves advanced services to their own tab, and CloudConfigPanel skips them in
        // that mode, so each service appears once.
        if (!isPrivateCloud) {
            advancedPanel    = new AdvancedPanel(config);
            tabbedPane.add(StringBank.ADVANCED.getI18n(), advancedPanel);
        }
        add(tabbedPane);
        pack();
    }

    /**
     * Method for determining whether a cloud service is Advanced or Basic
     * @param service - the cloud service
     * @return boolean - true if advanced, false if basic
     */
    boolean isAdvanced(CloudServices service) {
        if (0 != (service.getFlags() & HIDE_PUBLIC_FLAG)) {
            return false; //don't show this service.
        }
        return service.getService().getId() == CHARGEBACK_SERVICE_ID
                || service.getService().getId() == 5
                || service.getService().getId() == 2
                || service.getService().getId() == SERVICE_PROVIDER_BILLING_SERVICE_ID;
    }

    /**
     * The three predicates below share one rule: a service hidden for the current mode never
     * matches, so the panels and saveChanges leave its checkbox and flags alone. Example: in
     * private mode a chargeback service with flags 0x1 returns false.
     */
    boolean isChargeback(CloudServices service) {
        if (0 != (service.getFlags() & (isPrivateCloud ? HIDE_PRIVATE_FLAG
                : HIDE_PUBLIC_FLAG))) {
            return false; //don't show this service.
        }
        return service.getService().getId() == CHARGEBACK_SERVICE_ID;
    }

    /**
     * Matching services are held back by CloudConfigPanel's loop and laid out after it, beneath
     * remote troubleshooting.
     */
    boolean isProactiveSupport(CloudServices service) {
        if (0 != (service.getFlags() & (isPrivateCloud ? HIDE_PRIVATE_FLAG
                : HIDE_PUBLIC_FLAG))) {
            return false; //don't show this service.
        }
        return service.getService().getId() == PROACTIVE_SUPPORT_SERVICE_ID;
    }

    /**
     * The box for a matching service controls whether the proactive-support box is enabled,
     * through updateProactiveSupport.
     */
    boolean isRemoteTroubleShooting(CloudServices service) {
        if (0 != (service.getFlags() & (isPrivateCloud ? HIDE_PRIVATE_FLAG
                : HIDE_PUBLIC_FLAG))) {
            return false; //don't show this service.
        }
        return service.getService().getId() == REMOTE_TROUBLESHOOTING_SERVICE_ID;
    }

    /**
     * Method that adds Daily/Weekly/Monthly Checkboxes for Chargeback 
     * @param panel - the Chargeback panel the checkboxes are added to in private mode
     * @param service - a Cloud Service
     */
    void addChargebackFrequency(JPanel panel, CloudServices service) {

        dailyFrequency   = new JCheckBox(ControlpanelStringBank.DailyFrequency.getI18n());
        weeklyFrequency  = new JCheckBox(ControlpanelStringBank.WeeklyFrequency.getI18n());
        monthlyFrequency = new JCheckBox(ControlpanelStringBank.MonthlyFrequency.getI18n());

        // Only private mode shows the boxes, in one row of the chargeback toggle panel; in public
        // mode they exist only to carry the public bits through to saveChanges.
        if (isPrivateCloud) {
            panel.add(dailyFrequency, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 0, 0));
            panel.add(weeklyFrequency, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 0, 0));
            panel.add(monthlyFrequency, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 15, 0, 10), 0, 0));
        }
        // Each box starts from the current mode's bit. Example: in public mode, flags 0x60 selects
        // daily (0x20) and weekly (0x40) but not monthly (0x80).
        dailyFrequency.setSelected((service.getFlags() & (isPrivateCloud ? DAILY_FREQUENCY_PRIVATE_FLAG: DAILY_FREQUENCY_PUBLIC_FLAG ))!=0);
        weeklyFrequency.setSelected((service.getFlags() & (isPrivateCloud ? WEEKLY_FREQUENCY_PRIVATE_FLAG : WEEKLY_FREQUENCY_PUBLIC_FLAG ))!=0);
        monthlyFrequency.setSelected((service.getFlags() & (isPrivateCloud ? MONTHLY_FREQUENCY_PRIVATE_FLAG: MONTHLY_FREQUENCY_PUBLIC_FLAG))!=0);

        // When no bit for this mode is set, monthly is preselected, so a service with flags 0
        // saves as 0x10 in private mode or 0x80 in public mode unless the user changes it.
        if(!(dailyFrequency.isSelected() || weeklyFrequency.isSelected() || monthlyFrequency.isSelected())) {
            monthlyFrequency.setSelected(true);
        }
        
    }

    /**
     * Return the feature name
     * @param id - the feature ID
     * @return the feature name
     */
    String getFeatureName(IdName id) {
        switch (id.getId()) {
        case 1:
            return ControlpanelStringBank.HealthCheck.getI18n();
        case 2:
            return ControlpanelStringBank.PostUpgradeCheck.getI18n();
        case 3:
            return ControlpanelStringBank.Activity.getI18n();
        case 5:
            return ControlpanelStringBank.Audit.getI18n();
        case 6:
            return ControlpanelStringBank.Chargeback.getI18n();
        case 7:
            return ControlpanelStringBank.AllowRemoteTroubleshooting
                    .getI18n();
        }
        return id.getName();
    }

    /**
     * Method that validates the user input in the dialog window
     * @return boolean - true if all data is valid, false if any of the data not
     */
    private boolean isUserInputValid() {

        // Checks run in order and stop at the first failure, each showing its own message; with
        // metrics reporting off all of them are skipped, so a disabled configuration always
        // passes.
        if (!metricsReportingEnabledCheckBox.isSelected()) {
            return true;
        }

        // checkURLs also writes the derived upload and download URLs into config, so a passing
        // call changes state even if a later check fails.
        if (!checkURLs()) {
            return false;
        }
        // With include-all unchecked, config's client group list, which groupsPanel edits through
        // the binding model, must hold at least one group.
        if (!groupsPanel.includeAllCheckBox.isSelected()) {
            if (config.getClientGroupList().size() <= 0) {
                Utilities
                        .showErrorMessage(ControlpanelStringBank.ClientGroupError
                                .getI18n());
                return false;
            }
        }

        // The text is split on "\n" and each line must pass isValidURL; an empty area yields one
        // empty line, which fails, so the box cannot stay checked with no URLs.
        if (metricsURLsCheckBox != null && metricsURLsCheckBox.isSelected()) {
            String[] urlAddresses = metricsURLs.getText().split("\n");

            for (int i = 0; i < urlAddresses.length; i++) {
                if (!isValidURL(urlAddresses[i])) {
                    Utilities
                            .showErrorMessage(ControlpanelStringBank.metricsURLsErrorJunk
                                    .getI18n());
                    return false;
                }
            }
        }

        // Chargeback enabled with no frequency selected is rejected; since addChargebackFrequency
        // preselects monthly, this only happens after the user clears all three boxes.
        if (chargebackCheckbox != null && chargebackCheckbox.isSelected() && !(dailyFrequency.isSelected() || weeklyFrequency.isSelected() || monthlyFrequency.isSelected())) {
            Utilities.showErrorMessage(ControlpanelStringBank.chargebackError.getI18n());
            return false;
        }
            
        return true;
    }

    /**
     * Only private mode with reporting on checks anything; public mode keeps the server's URLs.
     * The trimmed text T must be non-empty and pass isValidURL, after which the upload URL becomes
     * T + "webconsole/" and the download URL T + "downloads/sqlscripts/". CloudConfigPanel
     * recovers T from the upload URL by cutting after the third slash, so the value survives a
     * save and reload.
     */
    private boolean checkURLs() {
        if (isPrivateCloud && metricsReportingEnabledCheckBox.isSelected()) {

            String uploadText = cloudConfigPanel.getMetricsServerInfo();
            if (uploadText.isEmpty()) {
                Utilities.showErrorMessage(ControlpanelStringBank.ServerURLEmpty.getI18n());
                return false;
            }
            if (!isValidURL(uploadText)) {
                Utilities.showErrorMessage(ControlpanelStringBank.ServerURLError.getI18n());
                return false;
            }

            String webConsoleURL = uploadText + "webconsole/";
            String downloadURL = uploadText + "downloads/sqlscripts/";
            config.getCloud().setUploadURL(webConsoleURL);
            config.getCloud().setDownloadURL(downloadURL);
        }
        return true;

    }

    private boolean isValidURL(String serverName) {
        if ((!serverName.startsWith("http://") && !serverName.startsWith("https://")) || !serverName.endsWith("/")) {
            return false;
        }
        return true;
    }

    /**
     * Method that executes upon OK Button click
     * @param event - The ActionEvent object
     */
    @Override
	public void okButtonActionPerformed(ActionEvent event) {
        
        // Invalid input leaves the dialog open with the user's edits. Otherwise the changes are
        // sent and the dialog is disposed before the superclass handler runs; saveChanges reports
        // its own errors, and the dialog closes afterwards either way.
        if (!isUserInputValid()) {
            return;
        }
        saveChanges(false);

        dispose();
        super.okButtonActionPerformed(event);
    }

    /**
     * Copies widget state into config in a fixed order and sends one set request; uploadNow is
     * true from the upload-now button and false from OK. It reads groupsPanel, dcTime and the
     * spinner unconditionally, so ConfigurationPanel must have been built.
     */
    private void saveChanges(boolean uploadNow) {
        // Include-all is stored as a single group with id -1 and an empty name, the form
        // ConfigurationPanel recognizes and clears when it loads.
        if (groupsPanel.includeAllCheckBox.isSelected()) {
            List<ClientGroupEntity> clientGroups = new ArrayList<ClientGroupEntity>();
            config.setClientGroupList(clientGroups);
            ClientGroupEntity clientGroup = new ClientGroupEntity();
            clientGroup.setClientGroupId(-1);
            clientGroup.setClientGroupIdForGUI(-1);
            clientGroup.setClientGroupName("");
            clientGroup.set_type_(EntityType.CLIENT_GROUP_ENTITY);
            clientGroups.add(clientGroup);
        }

        // Folds the chooser's value into one day of seconds. Example: -3600 becomes 82800 and
        // 90000 becomes 3600; exactly 86400 is left as it is.
        int unixTime = dcTime.getUnixTime();
        if( unixTime < 0) 
            unixTime += 24*60*60;
        else if( unixTime > 24*60*60) 
            unixTime -= 24*60*60;
        config.setDataCollectionTime(unixTime);

        SetCommServeSurveyConfigurationReq req = new SetCommServeSurveyConfigurationReq();
        req.getCommCell().setCommCellId(
                CommCellRuntimeContext.instance(getContext()).getCommCell()
                        .getId());
         // A cleared data-collection box overrides the value just computed with -1, the marker
         // ConfigurationPanel reads as "not set" and replaces with 28800 for display.
         if( !dataCollectionTimeCB.isSelected() ) 
             config.setDataCollectionTime(-1);


        // Forwarding fields are rewritten only when TieringPanel was built; otherwise the
        // forwarding info loaded from the server goes back unchanged.
        if (isPrivateCloud && (diagnosticsAndUsageForwardCheckBox != null)) {
            List<MetricsTieringHttpServer> urls = new ArrayList<>();
            if (metricsURLsCheckBox.isSelected()) {
                // Each line becomes one non-public forwarding server. When the URL box is
                // unchecked, no text-area servers are sent.
                String[] temp = metricsURLs.getText().split("\\r?\\n");

                for (int i = 0; i < temp.length; i++) {

                    MetricsTieringHttpServer server = new MetricsTieringHttpServer();
                    server.setIsPublic(false);
                    server.setHttpServerURL(temp[i]);
                    urls.add(server);
                }
            }

            // Public servers come from the list as loaded and are read before setHttpServer
            // replaces it, so they are kept only while the forward-to-cloud box is checked.
            // Example: loaded [A non-public, P public], area text "B", both boxes checked gives
            // [B, P].
            if (diagnosticsAndUsageForwardCheckBox.isSelected()) {
                for (MetricsTieringHttpServer stored : config.getHttpServerInfo().getHttpServer()) {
                    if (stored.getIsPublic()) {
                        urls.add(stored);
                    }
                }
            }

            // New objects are set on every save, so an unchecked box sends no ids rather than the
            // previously stored text.
            restrictQuery restrictQuery = new restrictQuery();
            if (restrictQueryCheckBox.isSelected()) {
                restrictQuery.setQueryIds(restrictQueryTextField.getText());
            }
            config.getHttpServerInfo().setRestrictQuery(restrictQuery);
            scrubCommCells scrubCommCells = new scrubCommCells();
            if (scrubCommCellsCheckBox.isSelected()) {
                scrubCommCells.setCCIDs(scrubCommCellsTextField.getText());
            }
            config.getHttpServerInfo().setScrubCommCells(scrubCommCells);
            // The active flag follows the top-level forwarding toggle even when both server
            // sources are unchecked.
            config.setTieringActive(forwardCheckBox.isSelected());
            config.getHttpServerInfo().setHttpServer(urls);
        }
        config.setUploadNow(uploadNow ? 1 : 0);
        // The spinner model keeps user-entered values between 1 and 7.
        config.setUploadFrequency((Integer) uploadFrequencySpinner.getValue());
        req.setIsPrivateCloud(isPrivateCloud);
        List<CloudServices> services = config.getCloud().getServiceList();
        // A chargeback service's frequency bits for the current mode are replaced by the selected
        // ones, and its other bits are kept.
        for (CloudServices service : services) {
            // A chargeback service hidden in this mode fails isChargeback and keeps its flags as
            // loaded.
            if (isChargeback(service)) {
                // Example in public mode: flags 0xA4 (daily public 0x20, monthly public 0x80,
                // daily private 0x04) with only weekly selected becomes 0xA4 & ~0xE0 = 0x04, then
                // | 0x40 = 0x44; the private bit is untouched.
                int flags = service.getFlags() & ~(isPrivateCloud
                        ? (DAILY_FREQUENCY_PRIVATE_FLAG | WEEKLY_FREQUENCY_PRIVATE_FLAG | MONTHLY_FREQUENCY_PRIVATE_FLAG)
                        : (DAILY_FREQUENCY_PUBLIC_FLAG | WEEKLY_FREQUENCY_PUBLIC_FLAG | MONTHLY_FREQUENCY_PUBLIC_FLAG));
                if (dailyFrequency.isSelected()) {
                    flags |= isPrivateCloud ? DAILY_FREQUENCY_PRIVATE_FLAG : DAILY_FREQUENCY_PUBLIC_FLAG;
                }
                if (weeklyFrequency.isSelected()) {
                    flags |= isPrivateCloud ? WEEKLY_FREQUENCY_PRIVATE_FLAG : WEEKLY_FREQUENCY_PUBLIC_FLAG;
                }
                if (monthlyFrequency.isSelected()) {
                    flags |= isPrivateCloud ? MONTHLY_FREQUENCY_PRIVATE_FLAG : MONTHLY_FREQUENCY_PUBLIC_FLAG;
                }
                service.setFlags(flags);
            }
        }

        req.setConfig(config);

        try {
            Object obj = XMLServerObject.getInstance(context).requestServer(
                    req);
            // A null reply or a GenericResp error shows a message and returns, as does a remote
            // exception; any other reply counts as success, and only that path reaches
            // resetFullBusyCursor.
            if (obj == null) {
                Utilities
                        .showErrorMessage(ControlpanelStringBank.DiagAndUsageSaveError
                                .getI18n());
                return;
            } else if (obj instanceof GenericResp) {
                GenericResp resp = (GenericResp) obj;
                if (resp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(resp.getErrorMessage());
                    return;
                }
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            Utilities.showErrorMessage(e.getMessage());
            return;
        }

        resetFullBusyCursor();
    }

    /**
     * Compares ClientGroupEntity objects by the client group name
     */
    public class ClientGroupEntityComparator implements
            Comparator<ClientGroupEntity> {
        @Override
        public int compare(ClientGroupEntity first, ClientGroupEntity second) {
            return first.getClientGroupName().compareToIgnoreCase(
                    second.getClientGroupName());
        }
    }

    /**
     * Builds the Forwarding tab: a forwarding toggle holding the forward-to-cloud box, a URL text
     * area and an Advanced button that opens a reused dialog for scrub and restrict-query ids. It
     * fills its widgets from the outer config rather than from the tiering field it keeps, and its
     * action handler validates the advanced dialog in a loop.
     */
    class TieringPanel extends JPanel implements ActionListener {
        private static final long serialVersionUID = 1L;
        private HttpServerConfig  tiering;
        
        public TieringPanel(HttpServerConfig tiering) {
            this.tiering = tiering;
            initUI();
        }

        /**
         * One dialog is built up front and reshown on each Advanced click; op is kept in the outer
         * field so actionPerformed can read which option closed it. Both new checkboxes report to
         * this panel's actionPerformed, which enables or disables their paired text fields.
         */
        protected JDialog createAdvancedFeaturesDialog(){

            JPanel panelCenter = new JPanel(new GridBagLayout());
            op = new JOptionPane(panelCenter, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION);

            advancedFeaturesDialog = op.createDialog(BaseFrame.instance(),
                    ControlpanelStringBank.advancedForwardingFeatures.getI18n());

            advancedFeaturesDialog.setSize(320, 320);

            scrubCommCellsCheckBox = new JCheckBox(
                    ControlpanelStringBank.scrubCommCellsLabel.getI18n());
            scrubCommCellsCheckBox.addActionListener(this);

            scrubCommCellsTextField = new JTextField(20);

            restrictQueryTextField = new JTextField(20);

            restrictQueryCheckBox = new JCheckBox(
                    ControlpanelStringBank.restrictQueryLabel.getI18n());
            restrictQueryCheckBox.addActionListener(this);
                            
            advancedFeaturesDialog.setLayout(new GridBagLayout());

            Utils.addRow(panelCenter, scrubCommCellsCheckBox);
            Utils.addRow(panelCenter, scrubCommCellsTextField);
            Utils.addRow(panelCenter, restrictQueryCheckBox);
            Utils.addRow(panelCenter, restrictQueryTextField);
            JSLabel metircsExplanation = new JSLabel(
                    ControlpanelStringBank.forwardingExplanation3.getI18n());
            metircsExplanation.setPreferredSize(new Dimension(100,100));   
            
            Utils.addRow(panelCenter, metircsExplanation);

            return advancedFeaturesDialog;
        }            

        /**
         * Widgets and listeners are set up before values are loaded; setSelected does not fire
         * action events, so the loading code at the end does not run actionPerformed.
         */
        private void initUI() {
            setLayout(new GridBagLayout());
            forwardCheckBox = new JCheckBox(ControlpanelStringBank.TieringEnabledLabel.getI18n());
            TogglePanel forwardTogglePanel = new TogglePanel(forwardCheckBox);
            forwardCheckBox.addActionListener(this);

            diagnosticsAndUsageForwardCheckBox =  new JCheckBox(ControlpanelStringBank.forwardMetricsToCloud.getI18n());
            JPanel forwardPanel = new JPanel();

            metricsURLs  = new JTextArea(4,25);
            Border scrollPaneBorder = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
            metricsURLs.setBorder(scrollPaneBorder);
            metricsURLsCheckBox = new JCheckBox(
                    ControlpanelStringBank.metricsURLsLabel.getI18n());
            metricsURLsCheckBox.addActionListener(this);
            JScrollPane scrollPanel  = new JScrollPane(metricsURLs);
            scrollPanel.setPreferredSize(new Dimension(240,60));

            Utils.addRow(forwardTogglePanel, diagnosticsAndUsageForwardCheckBox);
            Utils.addRow(forwardTogglePanel, metricsURLsCheckBox);
            Utils.addRow(forwardTogglePanel, scrollPanel);

            GridbagHelper.addGapBetweenRows(this);

            advancedFeaturesButton = new JButton(StringBank.ADVANCED.getI18n());
            GridBagConstraints c = new GridBagConstraints(); 
            c.gridwidth         = GridBagConstraints.REMAINDER;
            c.weightx           = 1;
            c.anchor            = GridBagConstraints.EAST;
            c.insets            = new Insets(6, 5, 6, 20);
            advancedFeaturesButton.setActionCommand("advanced");
            // The dialog is built here because it creates the scrub and restrict widgets that the
            // loading code below fills.
            advancedFeaturesDialog = createAdvancedFeaturesDialog();
            advancedFeaturesButton.addActionListener(this);
            forwardTogglePanel.add(advancedFeaturesButton, c);


            Utils.addRow(this, null, forwardTogglePanel , true);

            JSLabel metircsExplanation = new JSLabel(
                    ControlpanelStringBank.forwardingExplanation4.getI18n());
            metircsExplanation.setPreferredSize(new Dimension(100,100));   
            Utils.addRow(this, metircsExplanation);
            Utils.fillRemaining(this);

            // Values load only when forwarding is active; otherwise every box stays unchecked and
            // the fields empty. Each non-public server adds one line and ticks the URL box, and
            // any public server ticks forward-to-cloud. Example: non-public A and B give "A\nB\n",
            // trimmed below to "A\nB".
            if (config.getTieringActive()) {
                forwardCheckBox.setSelected(true);

                String metricsURLsString = "";
                List<MetricsTieringHttpServer> metricsServers = config.getHttpServerInfo().getHttpServer();
                for (MetricsTieringHttpServer metricsServer : metricsServers) {
                    if (!metricsServer.getIsPublic()) {
                        metricsURLsString=metricsURLsString+ metricsServer.getHttpServerURL()+"\n";
                        metricsURLsCheckBox.setSelected(true);
                    } else {
                        diagnosticsAndUsageForwardCheckBox.setSelected(true);
                    }
                }
                if(metricsURLsString.length()>0) {
                    metricsURLsString = metricsURLsString.substring(0, metricsURLsString.length()-1);
                }

                metricsURLs.setText(metricsURLsString);

                // Non-empty stored ids fill the field and tick its box, matching saveChanges,
                // which sends ids only when the box is ticked.
                if (config.getHttpServerInfo().getScrubCommCells()
                        .getCCIDs().length() > 0) {
                    scrubCommCellsTextField.setText(config
                            .getHttpServerInfo().getScrubCommCells()
                            .getCCIDs());
                    scrubCommCellsCheckBox.setSelected(true);
                }
                if (config.getHttpServerInfo().getRestrictQuery()
                        .getQueryIds().length() > 0) {
                    restrictQueryTextField.setText(config
                            .getHttpServerInfo().getRestrictQuery()
                            .getQueryIds());
                    restrictQueryCheckBox.setSelected(true);
                }
            }
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // One listener serves the checkboxes and the Advanced button, which are told apart by
            // event source or action command.
            if (event.getSource().equals(scrubCommCellsCheckBox)) {
                Utilities.disableComponent(scrubCommCellsTextField, !scrubCommCellsCheckBox.isSelected());
            }

            if (event.getSource().equals(restrictQueryCheckBox)) {
                Utilities.disableComponent(restrictQueryTextField, !restrictQueryCheckBox.isSelected());
            }

            if (event.getSource().equals(metricsURLsCheckBox)) {
                Utilities.disableComponent(metricsURLs, !metricsURLsCheckBox.isSelected());
            }

            // Turning forwarding on also ticks forward-to-cloud and disables each field whose box
            // is unchecked; turning it off changes nothing here.
            if (event.getSource().equals(forwardCheckBox)) {
                if (forwardCheckBox.isSelected()) {
                    diagnosticsAndUsageForwardCheckBox.setSelected(true);
                    if(!metricsURLsCheckBox.isSelected())
                        metricsURLs.setEnabled(false);
                    if(!scrubCommCellsCheckBox.isSelected())
                        scrubCommCellsTextField.setEnabled(false);
                    if(!restrictQueryCheckBox.isSelected())
                        restrictQueryTextField.setEnabled(false);
                }
            }            

            if ("advanced".equals(event.getActionCommand())) {
                // The current scrub and restrict values are saved so that Cancel can restore them
                // after edits made in the dialog.
                boolean scrubCommCellsChecked = scrubCommCellsCheckBox.isSelected();
                boolean restrictQueryChecked = restrictQueryCheckBox.isSelected();
                String scrubCommCellsString = scrubCommCellsTextField.getText();
                String restrictQueryString = restrictQueryTextField.getText();
                boolean actionFailed = false;

                advancedFeaturesDialog.pack();
                advancedFeaturesDialog.setLocationRelativeTo(this);
                // Dialogs from JOptionPane.createDialog are modal, so setVisible blocks until the
                // dialog is closed; the loop reshows it while OK was pressed with invalid ids,
                // keeping the user's text.
                do {
                    advancedFeaturesDialog.setVisible(true);
                    Object selectedValue = op.getValue();

                    actionFailed = false;
                    // JOptionPane.OK_OPTION is 0. Spaces are stripped and the field rewritten
                    // before splitting on commas, so the cleaned text is what gets saved. Each
                    // scrub id may have at most six characters, all 0-9, a-f or A-F. Example:
                    // "1a2B, 00ff" becomes "1a2B,00ff" and passes; "1234567" fails as too long and
                    // "12G4" as invalid.
                    if (selectedValue instanceof Integer && selectedValue.equals(0)) {
                        if (scrubCommCellsCheckBox != null && scrubCommCellsCheckBox.isSelected()) {
                            scrubCommCellsTextField.setText(scrubCommCellsTextField.getText().replaceAll(" ", ""));
                            String[] CCIDS = scrubCommCellsTextField.getText().split(",");

                            for (int i = 0; i < CCIDS.length && !actionFailed; i++) {
                                if (CCIDS[i].length() > 6) {
                                    Utilities
                                            .showErrorMessage(ControlpanelStringBank.scrubCommCellsErrorTooLong
                                                    .getI18n());
                                    actionFailed = true;
                                }
                                // After a too-long error actionFailed is already true, so the
                                // character check is skipped and only one message is shown.
                                for (int j = 0; j < CCIDS[i].length() && !actionFailed; j++) {
                                    if (!(Character.isDigit(CCIDS[i].charAt(j)))) {

                                        if (!((CCIDS[i].charAt(j) >= 'a' && CCIDS[i].charAt(j) <= 'f') || (CCIDS[i].charAt(j) >= 'A' && CCIDS[i].charAt(j) <= 'F'))) {
                                            Utilities.showErrorMessage(ControlpanelStringBank.scrubCommCellsErrorJunk
                                                    .getI18n());
                                            actionFailed = true;
                                        }
                                    }
                                }
                            }
                        }

                        // Query ids are stripped of spaces and must be digits only; a scrub error
                        // already set actionFailed, so these loops do not run, and only the first
                        // failing field reports.
                        if (restrictQueryCheckBox != null && restrictQueryCheckBox.isSelected()) {
                            restrictQueryTextField.setText(restrictQueryTextField.getText().replaceAll(" ", ""));
                            String[] ids = restrictQueryTextField.getText().split(",");
                            for (int i = 0; i < ids.length && !actionFailed; i++) {
                                for (int j = 0; j < ids[i].length() && !actionFailed; j++) {
                                    if (!(Character.isDigit(ids[i].charAt(j)))) {
                                        Utilities.showErrorMessage(ControlpanelStringBank.queryIdsErrorJunk.getI18n());
                                        actionFailed = true;
                                    }
                                }
                            }
                        }

                    }
                    // JOptionPane.CANCEL_OPTION is 2; the saved values are restored and each
                    // field's enabled state is matched to its box. Any other close result keeps
                    // the edits without validating them and ends the loop.
                    if (selectedValue instanceof Integer && selectedValue.equals(2)) {
                        scrubCommCellsCheckBox.setSelected(scrubCommCellsChecked);
                        restrictQueryCheckBox.setSelected(restrictQueryChecked);
                        scrubCommCellsTextField.setText(scrubCommCellsString);
                        restrictQueryTextField.setText(restrictQueryString);
                        scrubCommCellsTextField.setEnabled(scrubCommCellsCheckBox.isSelected());
                        restrictQueryTextField.setEnabled(restrictQueryCheckBox.isSelected());
                    }

                } while (actionFailed);
            }
        }
    }

    /**
     * Builds the Configuration tab bound to config: the metrics-reporting box, client group
     * selection, data-collection hour and upload frequency. It creates the outer widgets that the
     * later tabs and saveChanges rely on.
     */
    class ConfigurationPanel extends BindingPanel implements
            CommCellSurveyConfiguration.Fields {
        private static final long serialVersionUID = 1L;
        private CommCellSurveyConfiguration config;

        public ConfigurationPanel(CommCellSurveyConfiguration config) {
            super(config);
            this.config = config;
            initUI();
        }

        private void initUI() {
            setLayout(new GridBagLayout());
            // Created through the binding panel under the "commcellDiagUsage" property, and later
            // wrapped by CloudConfigPanel's toggle panel, so this panel must be built first.
            metricsReportingEnabledCheckBox = createCheckBox("commcellDiagUsage");

            // A single -1 group is the include-all marker written by saveChanges; it is removed
            // from the bound list so it does not appear as a group, and include-all is clicked
            // further down instead.
            boolean includeAllClientGroups = false;
            if (config.getClientGroupList().size() == 1
                    && config.getClientGroupList().get(0).getClientGroupId() == -1) {
                includeAllClientGroups = true;
                config.getClientGroupList().clear();
            }

            List<ClientGroupEntity> availableClientGroupEntities = new ArrayList<ClientGroupEntity>();
            // Every client group that DataService returns is offered as available.
            IClientGroup[] clientGroups = DataService.getInstance(DiagnosticsAndUsage.this.getContext())
                    .getDataService().getAllGroups();
            for (int i = 0; i < clientGroups.length; ++i) {
                ClientGroupEntity clientGroup = new ClientGroupEntity();
                clientGroup.setClientGroupId(clientGroups[i].getId());
                clientGroup.setClientGroupName(clientGroups[i].getName());
                clientGroup.set_type_(EntityType.CLIENT_GROUP_ENTITY);
                availableClientGroupEntities.add(clientGroup);
            }

            groupsPanel = UIFactory.createCNFilterDnDPanel(
                    model.getModel("clientGroupList"),
                    availableClientGroupEntities, true, false, null);

            groupsPanel.setBorder(BorderFactory
                    .createTitledBorder(getLabel("clientGroupList")));
            groupsPanel.includeAllCheckBox
                    .setText(ControlpanelStringBank.ClientGroups_All.getI18n());
            groupsPanel.availableLabel
                    .setText(ControlpanelStringBank.ClientGroups_Avaialble
                            .getI18n());
            groupsPanel.selectedLabel
                    .setText(ControlpanelStringBank.ClientGroups_Included
                            .getI18n());
            // Sorted by case-insensitive name. doClick is used instead of setSelected so that the
            // checkbox's action listeners run as they would for a user click.
            groupsPanel.setComparator(new ClientGroupEntityComparator());
            groupsPanel.sort();
            groupsPanel.checkList();
            if (includeAllClientGroups)
                groupsPanel.includeAllCheckBox.doClick();
            groupsPanel.setPreferredSize(new Dimension(400, 350));
            Utils.addRow(this, null, groupsPanel, true);

            dcTime = new HourChooser();
            // Times are handled in GMT. A stored -1 means no time is set, so the chooser starts at
            // 28800 seconds (eight hours).
            dcTime.setTimeZone(TimeZone.getTimeZone("GMT"));
            if( config.getDataCollectionTime() != -1)
                dcTime.setTime(config.getDataCollectionTime());
            else
                dcTime.setTime(28800);

            int secondsAfterMidnight = dcTime.getSecondsAfterMidnight();
            // The note shows a one-hour window starting at the chosen time and is refreshed on
            // every time change.
            final JSLabel dcTimeNote = new JSLabel(
                    getDCNote(secondsAfterMidnight));

            dcTime.addTimeListener(new TimeListener() {
                @Override
                public void timeChanged(Calendar cal) {
                    int secondsAfterMidnight = dcTime.getSecondsAfterMidnight();
                    dcTimeNote.setText(getDCNote(secondsAfterMidnight));
                }
            });

            dataCollectionTimeCB = new JCheckBox(getLabel("dataCollectionTime"));
            Utils.addRow(this,  dataCollectionTimeCB, dcTime);
            add(dcTimeNote, Utils.getRightConstraints(GridBagConstraints.WEST, true, 20, 0, 10));

            // The spinner allows 1 to 7 in steps of 1, starts at 7 and is then set to the stored
            // frequency.
            uploadFrequencySpinner = new JSpinner();
            uploadFrequencySpinner.setModel(new SpinnerNumberModel(new Integer(
                    7), new Integer(1), new Integer(7), new Integer(1)));
            uploadFrequencySpinner.setValue(config.getUploadFrequency());
            uploadFrequencySpinner.setPreferredSize(new Dimension(
                    uploadFrequencySpinner.getPreferredSize().width + 20,
                    uploadFrequencySpinner.getPreferredSize().height));
            Utils.addRow(
                    this,
                    new JSLabel("  " + getLabel("uploadFrequency")
                            + " " + ControlpanelStringBank.In_days.getI18n()),
                    uploadFrequencySpinner);
            Utils.fillRemaining(this);

            // Toggling the box writes config at once: -1 when cleared, otherwise the chooser's
            // current value. saveChanges later overwrites this with the normalized time or -1.
            dataCollectionTimeCB.addActionListener( new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {	

                    dcTime.setEnabled(dataCollectionTimeCB.isSelected());
                    dcTimeNote.setEnabled(dataCollectionTimeCB.isSelected());

                    if( !dataCollectionTimeCB.isSelected() )
                        config.setDataCollectionTime(-1);
                    else
                        config.setDataCollectionTime(dcTime.getUnixTime());
                }
            });	

            // setSelected fires no action events, so the initial enabled states are set by hand.
            // The chooser and note are enabled only while both this box and metrics reporting are
            // checked, and the reporting box's listener keeps that rule.
            dataCollectionTimeCB.setSelected(config.getDataCollectionTime()!=-1);
            dcTime.setEnabled(dataCollectionTimeCB.isSelected() && metricsReportingEnabledCheckBox.isSelected());
            dcTimeNote.setEnabled(dataCollectionTimeCB.isSelected() && metricsReportingEnabledCheckBox.isSelected());

            metricsReportingEnabledCheckBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    dcTime.setEnabled(dataCollectionTimeCB.isSelected() && metricsReportingEnabledCheckBox.isSelected());
                    dcTimeNote.setEnabled(dataCollectionTimeCB.isSelected() && metricsReportingEnabledCheckBox.isSelected());				
                }
            });

        }

        /**
         * The end is one hour after the start, wrapped past midnight. Example: 84600 (23:30) gives
         * 88200, which wraps to 1800 (00:30).
         */
        private String getDCNote(int secondsAfterMidnight) {
            int startTime = secondsAfterMidnight;
            int endTime = startTime + 60 * 60;
            if( endTime >= 24*60*60 ) 
                endTime -= 24*60*60;

            return MessageFormat.format(
                            ControlpanelStringBank.DcTimeNote.getI18n(),
                            HourChooser.getDisplayValue(startTime),
                            HourChooser.getDisplayValue(endTime));
        }
    }

    /**
     * Shows the last collection, last upload and next upload times plus an upload-now button;
     * CloudConfigPanel places it at the bottom of the General tab.
     */
    class CollectionUploadPanel extends BindingPanel implements CommCellSurveyConfiguration.Fields {
        /** Generated serial version UID */
        private static final long serialVersionUID = 1L;
        private CommCellSurveyConfiguration config;

        public CollectionUploadPanel(CommCellSurveyConfiguration config) {
            super(config);
            this.config = config;
            initUI();
        }

        private void initUI() {
            setBorder(BorderFactory.createTitledBorder(getBorder()));
            SimpleDateFormat dateFormat = getDateAndTimeFormat();
            TimeZone timeZone = DateUtilities.getTimeZone();
            dateFormat.setTimeZone(timeZone);
            JLabel collectionTimeLabel = new JSLabel(
                    getLabel("lastCollectionTime") + ":");
            JLabel uploadTimeLabel = new JSLabel(
                    getLabel("lastUploadTime") + ":");
            JLabel nextUploadTimeLabel = new JSLabel(
                    ControlpanelStringBank.NextUploadTime.getI18n());
            JSLabel commentLabel = new JSLabel( ControlpanelStringBank.uploadTimeDescription.getI18n() ); 

            // Stored times are in seconds, and zero or below shows N/A. Other values are
            // multiplied by 1000L into the milliseconds Date uses and formatted in the user's time
            // zone.
            JLabel collectionTimeValue = null;
            if (config.getLastCollectionTime() > 0) {
                Date date = new Date(config.getLastCollectionTime() * 1000L); 
                collectionTimeValue = new JSLabel(dateFormat
                        .format(new Long(date.getTime())));
            } else
                collectionTimeValue = new JSLabel(
                        StringBank.N_SLASH_A.getI18n());
            JLabel uploadTimeValue = null;
            if (config.getLastUploadTime() > 0) {
                Date date = new Date(config.getLastUploadTime() * 1000L); 
                uploadTimeValue = new JSLabel(dateFormat
                        .format(new Long(date.getTime())));
            } else
                uploadTimeValue = new JSLabel(
                        StringBank.N_SLASH_A.getI18n());
            JLabel nextUploadTimeValue = null;
            if (config.getNextUploadTime() > 0) {
                Date date = new Date(config.getNextUploadTime() * 1000L); 
                nextUploadTimeValue = new JSLabel(dateFormat
                        .format(new Long(date.getTime())));
            } else
                nextUploadTimeValue = new JSLabel(
                        StringBank.N_SLASH_A.getI18n());
            Utils.addRow(this, collectionTimeLabel, collectionTimeValue);
            Utils.addRow(this, uploadTimeLabel, uploadTimeValue);
            Utils.addRow(this, nextUploadTimeLabel, nextUploadTimeValue);
            final JButton btnRunNow = new JButton(
                    ControlpanelStringBank.UploadNowLabel.getI18n());
            // Upload-now checks only the server URL, not the other rules in isUserInputValid, then
            // asks for confirmation and saves with uploadNow set; the dialog stays open.
            btnRunNow.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (!checkURLs()) {
                        return;
                    }
                    if (Utilities
                            .showConfirmMessage(
                                    ControlpanelStringBank.DiagAndUsageConfirmMessage
                                            .getI18n(),
                                    StringBank.CONFIRM.getI18n(),
                                    JOptionPane.QUESTION_MESSAGE,
                                    JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                        return;
                    saveChanges(true);
                }
            });

            // Enabled only while metrics reporting is checked, kept in step by the listener below.
            btnRunNow.setEnabled(metricsReportingEnabledCheckBox.isSelected());
            metricsReportingEnabledCheckBox
                    .addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            btnRunNow
                                    .setEnabled(metricsReportingEnabledCheckBox
                                            .isSelected());
                        }
                    });

            Utils.addRow(this, btnRunNow, new JLabel(""), true);
            // The explanatory note is added only when a next upload time exists.
            if (config.getNextUploadTime() > 0)
                Utils.addRow(this, commentLabel);
            Utils.fillRemaining(this);
        }

        /**
         * The single quotes make "at" a literal in the SimpleDateFormat pattern, placed between
         * the user's long date and long time formats.
         */
        private SimpleDateFormat getDateAndTimeFormat() {
            DateUtilities dateUtilities = DateUtilities.instance();
            String format = dateUtilities.getUserSpecificLongDateFormat()
                    + " '" + "at" + "' "
                    + dateUtilities.getUserSpecificLongTimeFormat();
            return new SimpleDateFormat(format);
        }
    }

    /**
     * Builds the General tab: checkboxes bound to each visible service's enabled property inside
     * the metrics-reporting toggle, the metrics server URL field in private mode, and the
     * CollectionUploadPanel. It also stores the chargeback, proactive-support and
     * remote-troubleshooting checkboxes in outer fields.
     */
    class CloudConfigPanel extends BindingPanel implements CloudConfiguration.Fields {
        private static final long serialVersionUID = 1L;
        private CommCellSurveyConfiguration config;
        JTextField serverNameTf = new JTextField(50);

        @SuppressWarnings("unchecked")
        public CloudConfigPanel(CommCellSurveyConfiguration config, boolean isPrivate) {
            super(config.getCloud());
            this.config = config;
            initUI(isPrivate);
        }

        private void initUI(boolean isPrivate) {
            TogglePanel enablePanel = new TogglePanel(metricsReportingEnabledCheckBox);
            JCheckBox checkBox; 
            Iterator<CloudServices> servicesIterator = config.getCloud().getServiceList().iterator();
            while (servicesIterator.hasNext()) {
                CloudServices service = servicesIterator.next();
                // Hidden services are skipped, and so are advanced ones in public mode, since
                // AdvancedPanel lists those instead.
                if (0 != (service.getFlags() & (isPrivateCloud ? HIDE_PRIVATE_FLAG
                        : HIDE_PUBLIC_FLAG)))
                    continue;
                if (!isPrivate && isAdvanced(service))
                    continue;

                // Bound to the service's "enabled" property, so ticking the box edits the shared
                // config directly.
                checkBox = UIFactory.createCheckBox(ValueModelUtil.createValueModel(service,"enabled"), getFeatureName(service.getService())); 

                // Proactive and remote boxes are only recorded here; they are laid out after the
                // loop so that proactive sits indented under remote whatever the service order.
                if (isProactiveSupport(service)) {
                    proactiveChk = checkBox;
                } else if (isRemoteTroubleShooting(service)) {
                    remoteTroubleChk = checkBox;
                }

                // Chargeback reaches this branch only in private mode, because public mode skips
                // it above as advanced; it gets its own toggle panel that holds the frequency row.
                if (isChargeback(service)) {

                    chargebackCheckbox = checkBox;

                    TogglePanel chargebackPanel = new TogglePanel(checkBox);
                    enablePanel.add(chargebackPanel, new GridBagConstraints(-1,-1,0,1, 
                            1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,5,0,0), 0, 0));
                    addChargebackFrequency(chargebackPanel, service);

                } else if (isProactiveSupport(service) || isRemoteTroubleShooting(service)) {
                    continue;
                } else {
                    Utils.addRow(enablePanel, null, checkBox,
                            GridBagConstraints.WEST, true, 0, 5);
                }
            }

            // Proactive support is shown only together with remote troubleshooting, indented
            // beneath it with a 40-pixel left inset, and its state follows the remote box through
            // updateProactiveSupport.
            if (remoteTroubleChk != null) {
                Utils.addRow(enablePanel, null, remoteTroubleChk,
                        GridBagConstraints.WEST, true, 0, 5);
                if (proactiveChk != null) {
                    GridBagConstraints cnsts = Utils.getRightConstraints(GridBagConstraints.WEST, true, 0, 5);
                    cnsts.insets = new Insets(5, 40, 0, 0);
                    enablePanel.add(proactiveChk, cnsts);
                    updateProactiveSupport();
                    remoteTroubleChk.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            updateProactiveSupport();
                        }
                    });

                    //Check whether software store is enabled or not, if enabled attach the action.
                    boolean softStoreEnabled = Utilities.isSoftwareStoreEnabled(DiagnosticsAndUsage.this.getContext()) ;
                    // When the software store is enabled, checking proactive support shows a
                    // message. It links to the store's workflow page, filtered to
                    // proactive-support packages and carrying the web console session. Unchecking
                    // shows nothing.
                    if (softStoreEnabled) {
                        proactiveChk.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                if(proactiveChk.isSelected()) {
                                    final String title = proactiveChk.getText();
                                    SwingUtilities.invokeLater(()-> {
                                        String url = Utilities.getSoftwareStoreURL(Utilities.StoreCategoryType.WORKFLOW) + "?packageStatus=PROACTIVE_SUPPORT" + 
                                                            "&session=" + Utilities.getWebConsoleSessionId(DiagnosticsAndUsage.this.context);
                                        String msg = new String("<html><a href="+ url + " >"+SummaryStringBank.Workflow_Store.getI18n() + "</a></html>");
                                        Utilities.showMessageWithLink(DiagnosticsAndUsage.this.context, DiagnosticsAndUsage.this, MessageFormat.format(ControlpanelStringBank.Proactive_Support_Msg.getI18n(),
                                                msg), title, JOptionPane.INFORMATION_MESSAGE);
                                    });
                                }
                            }
                        });
                    }
                }    
            }
            String completeURL = config.getCloud().getUploadURL(); 
            String downloadURL = "";
            int numOfSlashes = 0;
            int subStringIndex = 0;
            for(int i = 0; i < completeURL.length(); i++ ) {
                if(completeURL.charAt(i) == '/') {
                    numOfSlashes++;
                }
                
                if(numOfSlashes == 3) {
                    subStringIndex = i + 1;
                    break;
                }
            }
            downloadURL = completeURL.substring(0, subStringIndex);
            serverNameTf.setText(downloadURL);
            // Editable only in private mode, where checkURLs reads it back through
            // getMetricsServerInfo.
            serverNameTf.setEditable(isPrivate);
            serverNameTf.setColumns(50);
            Utils.addRow(this, null, enablePanel, true);

            if (isPrivate) {
                JSLabel urlHint = new JSLabel(ControlpanelStringBank.URLFormat.getI18n());
                urlHint.setForeground(new Color(100, 100, 100));

                GridbagHelper.addComponent(this, new JSLabel(
                        ControlpanelStringBank.MetricsServerURL.getI18n()), new Insets(20, 20, 0, 10));
                GridbagHelper.addLastInRowComponent(this, serverNameTf, new Insets(18, 0, 0, 12));
                GridbagHelper.addComponent(this, new JSLabel(""), new Insets(0, 0, 0, 0));
                GridbagHelper.addLastInRowComponent(this, urlHint, new Insets(5, 2, 10, 0));

                // Bound through the binding panel and enabled only while metrics reporting is
                // checked.
                useUploadUrlForLinks = createCheckBox("useUploadUrlForLinks");

                LayoutUtils.addRow(this, useUploadUrlForLinks);

                useUploadUrlForLinks.setEnabled(metricsReportingEnabledCheckBox.isSelected());
                metricsReportingEnabledCheckBox.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        useUploadUrlForLinks.setEnabled(metricsReportingEnabledCheckBox.isSelected());
                    }
                });
            }

            // The collection panel goes last on the General tab and reads the same shared config.
            Utils.addRow(this, new CollectionUploadPanel(config), true);
            Utils.fillRemaining(this);
        }


        public String getMetricsServerInfo() {
            // Trimmed so that surrounding spaces do not fail the prefix and suffix checks in
            // checkURLs.
            return serverNameTf.getText().trim();
        }

        private void updateProactiveSupport() {
            // Keeps proactive unchecked and disabled while remote troubleshooting is unchecked; it
            // runs once at build time and again on each remote toggle.
            if (!remoteTroubleChk.isSelected()) {
                proactiveChk.setSelected(false);
            }
            proactiveChk.setEnabled(remoteTroubleChk.isSelected());
        }
    }

    /**
     * Public-mode tab listing advanced services, each bound to its enabled property. For
     * chargeback it calls addChargebackFrequency with no panel, so the frequency boxes exist
     * without being shown. They carry the public bits, defaulting to monthly, into saveChanges.
     */
    class AdvancedPanel extends BindingPanel implements CloudConfiguration.Fields {
        private static final long serialVersionUID = 1L;
        private CommCellSurveyConfiguration config;
        public AdvancedPanel(CommCellSurveyConfiguration config) {
            super(config.getCloud());

            this.config = config;
            Iterator<CloudServices> servicesIterator = this.config.getCloud().getServiceList().iterator();
            while (servicesIterator.hasNext()) {
                CloudServices service = servicesIterator.next();
                // Hidden services fail isAdvanced, so they never get a box here.
                if (isAdvanced(service)) {
                    JCheckBox checkBox = UIFactory.createCheckBox(
                            ValueModelUtil.createValueModel(service,"enabled"), getFeatureName(service.getService()));
                    if (isChargeback(service)) {
                        addChargebackFrequency(null, service);
                        chargebackCheckbox = checkBox;
                    }
                    Utils.addRow(this, null, checkBox, GridBagConstraints.WEST, true, 0, 5);
                }
            }
            Utils.fillRemaining(this);
        }
    }

}
