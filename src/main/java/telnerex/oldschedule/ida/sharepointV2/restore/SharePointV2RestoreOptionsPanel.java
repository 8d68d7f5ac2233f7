/*
 * Builds the restore-options panel for SharePoint backups: it sorts the selected source paths into
 * per-kind lists, opens one tab per non-empty kind in the parent SharePointV2RestoreOptionsDialog,
 * and lets the user restore to the original client or pick another one from a combo box. The radio
 * buttons and combo push the chosen destination into the tab panels through
 * setRestoreDestinationForPanels. updateRestoreOptionsWithUserInput writes the choice back into
 * the shared RestoreOptionsItem and is the only place dstClientId and destClientAppId are set, so
 * both stay zero until it runs. performAction then sends a RestoreBrowseRequest, while the
 * schedule and save-as-script submitters build a RestoreTaskItem and open ScheduleDetailDialog on
 * it. In every case the paths sent are re-collected from the tab panels plus any elements no tab
 * claimed.
 */
package telnerex.oldschedule.ida.sharepointV2.restore;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.Utils;
import telnerex.ida.sharepointV2.SPV2AbstractRestoreOptionsPanel;
import telnerex.ida.sharepointV2.SharePointV2ContentElement;
import telnerex.ida.sharepointV2.SiteCollectionRestoreOptionsPanel;
import telnerex.net.BrowseRequestHeaderItem;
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SharePointV2RestoreOptionsPanel extends AbstractRestoreOptionsPanel {
    /**
     * Held as the concrete dialog type because the tabs are added to its tabbed pane and it is
     * disposed once a job is submitted; the constructor's cast fails for any other PDialog.
     */
    private SharePointV2RestoreOptionsDialog parentDialog;
    /**
     * Source path strings from the argument; divideSourcePathsByType casts each entry to String,
     * and getJobDetailsString lists them in this order.
     */
    private Vector srcPaths;
    private Vector filterPaths;
    private RestoreOptionsItem rstOptions;
    /**
     * Destination client id, assigned only in updateRestoreOptionsWithUserInput: the source client
     * id by default, or the id of a different client picked in the combo.
     */
    private int dstClientId;
    /**
     * Application type id of the chosen different client; it stays zero when restoring back to the
     * source client.
     */
    private int destClientAppId;
    /**
     * Candidate destination clients, with the entry for the source client taken out by
     * setRestoreClientsVector.
     */
    private Vector restoreClientsVec;
    /**
     * True when the source client appeared in the restore-client list; it decides whether the
     * original-client radio button can be used.
     */
    private boolean isSrcClientARestoreClient;

    /***
     * Getter methods for determining the size of various elements
     */

    public int getSizeOfSiteDbElements() {
        // Each count reads a list filled by divideSourcePathsByType, so all of them are zero until
        // createOtherTabs has run.
        return siteDbElements.size();
    }

    public int getSizeOfSiteIndexElements() {
        return siteIndexElements.size();
    }

    public int getSizeOfSiteContentElements() {
        return siteContentElements.size();
    }

    public int getSizeOfTeamSiteElements() {
        return teamSiteElements.size();
    }

    public int getSizeOfSiteCollectionElements() {
        return siteCollectionElements.size();
    }

    public int getSizeOfSsoElements() {
        return ssoElements.size();
    }

    public int getSizeOfRestOfTheElements() {
        return restOfTheElements.size();
    }


    public int getSizeOfConfigDbElements() {
        return configDbElements.size();
    }

    /**
     * Counts every SharePoint search entry, including the ones also copied into the database,
     * index or leftover lists.
     */
    public int getSizeOfspSearchElements() {
        return spSearchElements.size();
    }

    public int getSizeOfspsearchIndexElements() {
        return spsearchIndexElements.size();
    }

    public int getSizeOfspsearchDbElements() {
        return spsearchDbElements.size();
    }

    /**
     * Reports the size of winSpServiceElements despite the method's spelling.
     */
    public int getSizeOfWinShServiceElements() {
        return winSpServiceElements.size();
    }

    public int getSizeOfSspElements() {
        return sspElements.size();
    }

    public int getSizeOfSspProvideDbElements() {
        return sspProvideDbElements.size();
    }

    public int getSizeOfSspSearchDbElements() {
        return sspSearchDbElements.size();
    }

    public int getSizeOfSspSearchIndexElements() {
        return sspSearchIndexElements.size();
    }


    /**
     * Lists storing various elements to be restored related to Site Databases, Site Index, SiteContent Db,
     * TeamSite Db, SSO Db and SiteCollections
     */
    private ArrayList siteDbElements = new ArrayList();
    private ArrayList siteIndexElements = new ArrayList();
    private ArrayList siteContentElements = new ArrayList();
    private ArrayList teamSiteElements = new ArrayList();
    private ArrayList siteCollectionElements = new ArrayList();
    private ArrayList ssoElements = new ArrayList();
    private ArrayList configDbElements = new ArrayList();
    /**
     * Catch-all for paths no tab panel takes, plus search and shared-service-provider entries
     * whose description matches none of the expected texts; getModifiedSourcePaths appends these
     * unchanged so they are still restored.
     */
    private ArrayList restOfTheElements = new ArrayList();

    //V3 elements
    private ArrayList spSearchElements = new ArrayList();
    /**
     * This list and the next are subsets of spSearchElements, chosen by the element's description
     * text.
     */
    private ArrayList spsearchIndexElements = new ArrayList();
    private ArrayList spsearchDbElements = new ArrayList();

    private ArrayList winSpServiceElements = new ArrayList();

    /**
     * Holds every shared-service-provider entry; the three lists below split it by description and
     * are what the panels actually receive.
     */
    private ArrayList sspElements = new ArrayList();
    private ArrayList sspProvideDbElements = new ArrayList();
    private ArrayList sspSearchDbElements = new ArrayList();
    private ArrayList sspSearchIndexElements = new ArrayList();


    /**
     * Heading Labels for various Tabs
     */

    private static final String SITE_DATABASES = IdaStringBank.Site_Databases.getI18n();
    private static final String SITE_INDEX = IdaStringBank.Site_Index.getI18n();
    private static final String SITE_CONTENT_DATABASES = IdaStringBank.Site_Content_Databases.getI18n();
    private static final String TEAMSITE_DATABASES = IdaStringBank.Teamsite_Databases.getI18n();
    private static final String SITE_COLLECTION = IdaStringBank.Site_Collection.getI18n();
    private static final String SINGLE_SIGNON_DATABASE = IdaStringBank.Single_Signon_Database.getI18n();

    //V3 Strings
    private static final String SP_SEARCH = IdaStringBank.SharePoint_Search.getI18n();
    private static final String CONFIG_DB = IdaStringBank.Config_DB.getI18n();
    private static final String WIN_SP_SERVICE = IdaStringBank.Windows_SharePoint_Services_Web_App.getI18n();
    private static final String SSP_PROVIDER_DB = IdaStringBank.Shared_Service_Provider_DB.getI18n();
    private static final String SEARCH_SHARED_DB = IdaStringBank.Search_Shared_DB.getI18n();
    private static final String SEARCH_INDEX_SERVER = IdaStringBank.Search_Index_Server.getI18n();
    /**
     * The tab titles double as lookup keys for indexOfTab in isUserInputValid, so each one has to
     * stay distinct from the others.
     */
    private static final String SPSEARCH_INDEX_SERVER = IdaStringBank.WSS_Search_IndexServer.getI18n();
    private static final String WSS_SEARCH_DB = IdaStringBank.WSS_Search_DB.getI18n();


    /**
     * Job Details Labels and Text Area
     */
    private JSLabel jobDetailsLb;
    /**
     * Created only outside the isEz mode; in that mode it and its label stay null and layoutDialog
     * skips them.
     */
    private JTextArea jobDetailsTa;


    /**
     * Labels for the choose client options
     */

    private JRadioButton originalClientRb;
    private JRadioButton newClientRb;
    private JSLabel selectClientLb;
    private SComboBox clientsCombo;

    /**
     * Different Panels for various types of SharePoint contents to restore
     */

    private SPV2AbstractRestoreOptionsPanel siteDbPanel;
    private SPV2AbstractRestoreOptionsPanel siteIndexPanel;
    private SPV2AbstractRestoreOptionsPanel siteContentPanel;
    private SPV2AbstractRestoreOptionsPanel teamsiteDbPanel;
    private SPV2AbstractRestoreOptionsPanel siteCollectionPanel;
    private SPV2AbstractRestoreOptionsPanel ssoPanel;

    //V3 Panels
    private SPV2AbstractRestoreOptionsPanel spSearchPanel;
    private SPV2AbstractRestoreOptionsPanel spsearchIndexPanel;
    private SPV2AbstractRestoreOptionsPanel configDbPanel;
    private SPV2AbstractRestoreOptionsPanel winSpServicePanel;

    /**
     * Set by updateScheduleTask and handed to ScheduleDetailDialog by the schedule and script
     * submitters.
     */
    private RestoreTaskItem item;

    private SPV2AbstractRestoreOptionsPanel sspProviderDbPanel;
    private SPV2AbstractRestoreOptionsPanel sspSearchSharedDbPanel;
    private SPV2AbstractRestoreOptionsPanel sspSearchIndexPanel;
    /**
     * Shown only in isEz mode; performAction uses it to select every site collection, and
     * getOptionsSummmary reports its state.
     */
    private JCheckBox ckOverwrite = new JCheckBox(IdaStringBank.Overwrite_All_Site_Collections.getI18n());

    public SharePointV2RestoreOptionsPanel(RestoreOptionsArgument argument, PDialog dialog) {
        // Delegates with isEmbedded set to false.
        this(argument, dialog, false);
    }

    public SharePointV2RestoreOptionsPanel(RestoreOptionsArgument argument, PDialog dialog, boolean isEmbedded) {
        super(argument, isEmbedded);
        // The fields read from arg must be set before init, because initComponents builds the job
        // details text from srcPaths and rstOptions.
        parentDialog = (SharePointV2RestoreOptionsDialog) dialog;
        srcPaths = arg.getSrcPaths();
        filterPaths = arg.getFilterPaths();
        rstOptions = arg.getRestoreOptionsItem();
        init();
    }

    /**
     * Used to create various tabs here
     */
    protected void createOtherTabs() {

        // Must run first: the list sizes tested below come only from this split, and the lists are
        // never cleared, so a second call would add each path twice.
        divideSourcePathsByType();

        if (siteDbElements.size() > 0) {
            siteDbPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 1, siteDbElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SITE_DATABASES, siteDbPanel);
        }

        if (siteIndexElements.size() > 0) {
            siteIndexPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 6, siteIndexElements, rstOptions.srcClientId);
            // The panel is built either way, but its tab is added only when is50Client is false
            // for the source client.
            if (!ClientsUtil.getInstance(getContext()).is50Client(rstOptions.srcClientId))
                parentDialog.getTabbedPane().addTab(SITE_INDEX, siteIndexPanel);
        }

        if (siteContentElements.size() > 0) {
            siteContentPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 2, siteContentElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SITE_CONTENT_DATABASES, siteContentPanel);
        }

        if (teamSiteElements.size() > 0) {
            teamsiteDbPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 3, teamSiteElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(TEAMSITE_DATABASES, teamsiteDbPanel);
        }

        if (siteCollectionElements.size() > 0) {
            siteCollectionPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 4, siteCollectionElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SITE_COLLECTION, siteCollectionPanel);
        }

        if (ssoElements.size() > 0) {
            ssoPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 5, ssoElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SINGLE_SIGNON_DATABASE, ssoPanel);
        }

        //V3 SharePoint Search panel start

        if (spSearchElements.size() > 0){
            // The tab is gated on the full search list, but the panel receives only the entries
            // whose description marked them as search databases.
            spSearchPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 9, spsearchDbElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(WSS_SEARCH_DB, spSearchPanel);

            spsearchIndexPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 16, spsearchIndexElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SPSEARCH_INDEX_SERVER, spsearchIndexPanel);
        }

        //V3 SharePoint Search panel end

        if (configDbElements.size() > 0) {
            configDbPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 10, configDbElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(CONFIG_DB, configDbPanel);
        }

        if (winSpServiceElements.size() > 0){
            winSpServicePanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 8, winSpServiceElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(WIN_SP_SERVICE, winSpServicePanel);
        }

        if (sspElements.size() > 0){
            // These three panels are gated together on sspElements, so one of them can open with
            // an empty list when the selected paths lack that kind.
            sspProviderDbPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 13, sspProvideDbElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SSP_PROVIDER_DB, sspProviderDbPanel);

            sspSearchSharedDbPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 14, sspSearchDbElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SEARCH_SHARED_DB, sspSearchSharedDbPanel);

            sspSearchIndexPanel = SPV2AbstractRestoreOptionsPanel.getPanel(getContext(), 15, sspSearchIndexElements, rstOptions.srcClientId);
            parentDialog.getTabbedPane().addTab(SEARCH_INDEX_SERVER, sspSearchIndexPanel);
        }

        // Runs after every panel exists, so each new tab starts with the destination the radio
        // buttons currently show.
        setRestoreDestinationForPanels();
    }

    private void init() {
        // Components must exist before layoutDialog places them.
        initComponents();
        layoutDialog();
    }

    /**
     * Used to initialize the various components to be used
     */

    private void initComponents() {
        /**
         * Initializing the Job Details Label and Text Area
         */
        if (!isEz) {
            jobDetailsLb = new JSLabel(IdaStringBank.Job_Details7.getI18n());

            // Six rows by thirty-five columns, read-only and without wrapping, so each path stays
            // on its own line.
            jobDetailsTa = new JTextArea(getJobDetailsString(), 6, 35);
            jobDetailsTa.setLineWrap(false);
            jobDetailsTa.setEditable(false);
        }

        /**
         * Initializing the Choose Client Labels and Combo Box
         */
        originalClientRb = new JRadioButton(IdaStringBank.Restore_to_original_client.getI18n());
        originalClientRb.setMnemonic('r');

        newClientRb = new JRadioButton(IdaStringBank.Restore_to_a_different_client.getI18n());
        newClientRb.setMnemonic('e');

        // The group makes the two radio buttons mutually exclusive.
        ButtonGroup group = new ButtonGroup();
        group.add(originalClientRb);
        group.add(newClientRb);

        selectClientLb = new JSLabel(IdaStringBank.Select_a_client.getI18n());
        // The vector has to be filled before the combo is built from it and before
        // setComponentState reads its size and the source-client flag.
        setRestoreClientsVector();
        clientsCombo = new SComboBox(restoreClientsVec);
        selectClientLb.setDisplayedMnemonic('s');
        selectClientLb.setLabelFor(clientsCombo);
        clientsCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR"); // just to set some contant size of combo
        // Enable states are set before the listeners are attached, so the initial selections do
        // not trigger the listeners.
        setComponentState();
        addComponentListeners();
    }

    private void setRestoreDestinationForPanels() {
        // Falls back to the source client node unless the different-client button is on and the
        // combo has a selection, so a null combo entry still leaves a valid destination.
        boolean crossMachine = newClientRb.isSelected();
        ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
        if (crossMachine) {
            ClientNode client = (ClientNode) clientsCombo.getSelectedItem();
            if (client != null) {
                clientNode = client;
            }
        }
        // Panels whose kind was absent from the selection are still null and are skipped by the
        // loop below.
        SPV2AbstractRestoreOptionsPanel panels[] = {siteDbPanel, siteContentPanel, teamsiteDbPanel, siteCollectionPanel, ssoPanel, spSearchPanel, configDbPanel, winSpServicePanel, sspProviderDbPanel, sspSearchSharedDbPanel};
        for (int i = 0; i < panels.length; i++) {
            SPV2AbstractRestoreOptionsPanel panel = panels[i];
            if (panel != null) {
                panel.setCrossMachineRestore(crossMachine);
                panel.setDestinationClient(clientNode);
            }
        }
    }

    /**
     * Used to add component listeners to various labels added earlier
     */
    private void addComponentListeners() {
        // Shared by both radio buttons; switching between them fires an event on each button, so
        // the combo state and panel destinations are simply refreshed twice with the same result.
        ItemListener il = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setNewClientsComboState();
                setRestoreDestinationForPanels();
            }
        };

        originalClientRb.addItemListener(il);
        newClientRb.addItemListener(il);

        clientsCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                // Only SELECTED is handled, which ignores the matching DESELECTED event for the
                // item that was replaced.
                if (ie.getStateChange() == ItemEvent.SELECTED) {
                    ClientNode clientNode = (ClientNode) clientsCombo.getSelectedItem();
                    arg.setM_destinationClient(clientNode);
                    setRestoreDestinationForPanels();
                }
            }
        });
    }

    /**
     * Used to set enable state of various components
     */

    private void setComponentState() {
        // no client at all to restore to
        if (!isSrcClientARestoreClient && restoreClientsVec.size() == 0) {
            Utilities.showInfoMessage(IdaStringBank.ida_sharepointV2_SharePointV2RestoreOptionDialog_key13.getI18n(),
                    StringBank.CANT_PERFORM_RESTORE_1.getI18n());
            parentDialog.setImmediateDispose(true);
        }

        // If the source client can take the restore, original is preselected; otherwise its button
        // is disabled so it can never be chosen.
        if (isSrcClientARestoreClient) {
            originalClientRb.setSelected(true);
        } else {
            originalClientRb.setEnabled(false);
        }

        //if there are other restore clients
        if (restoreClientsVec.size() > 0) {
            // When other clients exist and the source client is not eligible, the different-client
            // option becomes the default; if the source client is eligible, original stays
            // selected.
            newClientRb.setEnabled(true);
            //if src client is not RestoreClient
            if (!isSrcClientARestoreClient) {
                newClientRb.setSelected(true);
            }
        } else {
            newClientRb.setEnabled(false);
        }

        setNewClientsComboState();
    }

    private void setNewClientsComboState() {
        // The label and combo are usable only while the different-client option is selected.
        boolean state = newClientRb.isSelected();
        selectClientLb.setEnabled(state);
        clientsCombo.setEnabled(state);
    }

    private void setRestoreClientsVector() {
        Integer condition = new Integer(0);
        // The client filter is 0 by default and 4 for search-and-retrieve restores; the value is
        // boxed into the Integer argument.
        if (arg.isSearchAndRetrieve())
            condition = 4;
        restoreClientsVec = ClientsNode.instance(getContext()).getRestoreClients(rstOptions.appTypeId, rstOptions.srcClientId, condition);

        Iterator iterator = restoreClientsVec.iterator();
        while (iterator.hasNext()) {
            CommNetTreeNode node = (CommNetTreeNode) iterator.next();
            // Only the first entry whose id matches the source client is removed, then the loop
            // stops; finding it is what marks the source client as a valid restore target.
            if (node.getId() == rstOptions.srcClientId) {
                iterator.remove();
                isSrcClientARestoreClient = true;
                break;
            }
        }
    }

    /**
     * Used to get the job details string to be shown in the Job Details Text Area
     */

    private String getJobDetailsString() {

        String jobDetailString;

        String jobTypeString;

        // Each line pairs a localized label with its value, separated by a tab.
        String jobType = StringBank.JOB_TYPE_1.getI18n() + "\t: " + StringBank.RESTORE.getI18n();
        jobTypeString = jobType;

        CommNetTreeNode srcClientNode = ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
        String sourceClient = StringBank.SOURCE_CLIENT_1.getI18n() + "\t: " + srcClientNode.toString();
        String sourceClientString = sourceClient;

        // Looks up the agent node under the source client by application type id.
        CommNetTreeNode agentNode = srcClientNode.getChildOfId(rstOptions.appTypeId);
        String agent = StringBank.IDATAAGENT.getI18n() + "\t: " + agentNode.toString();
        String agentNodeString = agent;

        String path = StringBank.SOURCE_PATHS_1.getI18n() + "\t: ";
        // The first path shares the label's line; later paths go on their own lines, indented by
        // two tabs. For paths [a, b, c] the text ends with the label, a tab, ": a", a newline,
        // then "\t\t  b\n\t\t  c\n".
        if (srcPaths.size() > 0)
            path = path + srcPaths.elementAt(0).toString();

        String otherPaths = "";

        if (srcPaths.size() > 1) {
            for (int i = 1; i < srcPaths.size(); i++) {
                otherPaths = otherPaths + "\t\t  " + (srcPaths.elementAt(i).toString()) + "\n";
            }
        }

        jobDetailString = jobTypeString + "\n" + sourceClientString + "\n" + agentNodeString + "\n" + path + "\n" + otherPaths;
        return jobDetailString;

    }

    /**
     * The checkbox value becomes extended option 66 and the trimmed text field content becomes the
     * SQL database location, in both the immediate request and the scheduled task.
     */
    private JCheckBox restoreSqlDBTO = new JCheckBox(IdaStringBank.Restore_SQL_DB_to.getI18n());
    private JTextField sqlToLocation = new JTextField();

    /**
     * Used to lay out the restore dialog here
     */
    private void layoutDialog() {
        JPanel rHalfPanel = new JPanel(new BorderLayout());
        JPanel jobDetailPanel = new JPanel(new GridBagLayout());
        rHalfPanel.add(jobDetailPanel, BorderLayout.NORTH);
        GridBagConstraints gbc = new GridBagConstraints();

        // REMAINDER puts each component added with these constraints on its own row, anchored to
        // the left.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(12, 15, 1, 20);

        if (!isEz) {
            jobDetailPanel.add(jobDetailsLb, gbc);

            gbc.fill = GridBagConstraints.BOTH;
            gbc.insets = new Insets(1, 15, 6, 20);
            jobDetailPanel.add(new JScrollPane(jobDetailsTa), gbc);
        }

        // In isEz mode the overwrite checkbox takes the place of the job details block.
        if (isEz)
            jobDetailPanel.add(ckOverwrite, gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(6, 15, 6, 20);
        jobDetailPanel.add(originalClientRb, gbc);

        gbc.insets = new Insets(6, 15, 1, 20);
        jobDetailPanel.add(newClientRb, gbc);

        Box clientBox = new Box(BoxLayout.X_AXIS);
        // The larger left inset indents the client label and combo under the different-client
        // radio button.
        gbc.insets = new Insets(1, 35, 6, 20);
        jobDetailPanel.add(clientBox, gbc);

        clientBox.add(selectClientLb);
        clientBox.add(Box.createHorizontalStrut(10));
        clientBox.add(clientsCombo);

        // The SQL location field sits in a TogglePanel headed by the restoreSqlDBTO checkbox,
        // which is then added as one more row of the same panel.
        TogglePanel scriptPanel = new TogglePanel(restoreSqlDBTO);
        scriptPanel.setLayout(new GridBagLayout());
        Utils.addRow(scriptPanel, sqlToLocation);
        Utils.addRow(jobDetailPanel, scriptPanel);

        setLayout(new BorderLayout());
        // Everything is pinned to the north so the block keeps its preferred height instead of
        // stretching.
        add(rHalfPanel, BorderLayout.NORTH);
    }

    //Function used to divide the source paths to be restored into different categories

    private void divideSourcePathsByType() {

        Iterator itr = srcPaths.iterator();
        String itemPath = null;
        SharePointV2ContentElement pathElement = null;

        while (itr.hasNext()) {
            itemPath = (String) itr.next();
            // Each path is wrapped once and its kind is tested in a fixed order, so a path that
            // passes several tests lands only in the first matching list.
            pathElement = new SharePointV2ContentElement(itemPath);

            if (pathElement.isSiteDatabase()) {
                siteDbElements.add(pathElement);
            } else if (pathElement.isSiteIndex()) {
                siteIndexElements.add(pathElement);
            } else if (pathElement.isSiteContentDatabase()) {
                siteContentElements.add(pathElement);
            } else if (pathElement.isTeamSiteDatabase()) {
                teamSiteElements.add(pathElement);
            } else if (pathElement.isSiteCollection()) {
                siteCollectionElements.add(pathElement);
            } else if (pathElement.isSingleSignonDatabase()) {
                ssoElements.add(pathElement);
            } else if (pathElement.isV3SPSearch()) {
                // Search entries always join spSearchElements and are also filed into a sublist by
                // exact description text; an unrecognised description falls through to
                // restOfTheElements.
                spSearchElements.add(pathElement);
                String desc = pathElement.getDesc();
                if (desc.equals("WSS Search Database"))
                    spsearchDbElements.add(pathElement);
                else if (desc.equals("WSS Search-Index Server"))
                    spsearchIndexElements.add(pathElement);
                else
                    restOfTheElements.add(pathElement);
            } else if (pathElement.isConfigurationDatabase()) {
                configDbElements.add(pathElement);
            } else if (pathElement.isV3WinSPServWebAPP()) {
                winSpServiceElements.add(pathElement);
            } else if (pathElement.isV3SahredServiceProvider()) {
                // Shared-service-provider entries follow the same pattern with three description
                // texts; anything else goes to restOfTheElements.
                sspElements.add(pathElement);
                String desc = pathElement.getDesc();
                if (desc.equals("Shared Service Provider Database"))
                    sspProvideDbElements.add(pathElement);
                else if (desc.equals("Search Shared Database"))
                    sspSearchDbElements.add(pathElement);
                else if (desc.equals("Search-Index Server"))
                    sspSearchIndexElements.add(pathElement);
                else
                    restOfTheElements.add(pathElement);
            } else {
                restOfTheElements.add(pathElement);
            }
        }

    }

    /**
     * Used to perform validity check on all the tabs being used
     */
    public boolean isUserInputValid() {
        // Panels are checked in tab order; the first failure brings its tab to the front by title
        // and stops further checks, so the user sees only that tab's problem.
        int indexOfTab;
        if (siteDbPanel != null) {
            if (!siteDbPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SITE_DATABASES);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (siteIndexPanel != null) {
            if (!siteIndexPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SITE_INDEX);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (siteContentPanel != null) {
            if (!siteContentPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SITE_CONTENT_DATABASES);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (teamsiteDbPanel != null) {
            if (!teamsiteDbPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(TEAMSITE_DATABASES);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (siteCollectionPanel != null) {
            if (!siteCollectionPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SITE_COLLECTION);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (ssoPanel != null) {
            if (!ssoPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SINGLE_SIGNON_DATABASE);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        //V3 tabs start

        if (spSearchPanel != null) {
            if (!spSearchPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(WSS_SEARCH_DB);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (spsearchIndexPanel != null) {
            if (!spsearchIndexPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SPSEARCH_INDEX_SERVER);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (configDbPanel != null) {
            if (!configDbPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(CONFIG_DB);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (winSpServicePanel != null) {
            if (!winSpServicePanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(WIN_SP_SERVICE);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        if (sspProviderDbPanel != null) {
            if (!sspProviderDbPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SSP_PROVIDER_DB);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }
        if (sspSearchSharedDbPanel != null) {
            if (!sspSearchSharedDbPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SEARCH_SHARED_DB);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }
        if (sspSearchIndexPanel != null) {
            if (!sspSearchIndexPanel.isDataValid()) {
                indexOfTab = parentDialog.getTabbedPane().indexOfTab(SEARCH_INDEX_SERVER);
                parentDialog.getTabbedPane().setSelectedIndex(indexOfTab);
                return false;
            }
        }

        //V3 tabs end

        return true;
    }

    /**
     * Used to update restore options with users input present on the tabs
     */
    public void updateRestoreOptionsWithUserInput() {

        // Starts from the source client, so restoring to the original client leaves dstClientId
        // equal to the source id.
        dstClientId = rstOptions.srcClientId;

        if (newClientRb.isSelected()) {
            ClientNode client = (ClientNode) clientsCombo.getSelectedItem();
            // Picking the source client itself in the combo counts as an original-location
            // restore: no destination override is stored and the 0x200 bit is set instead.
            if (client.getId() != rstOptions.srcClientId) {
                dstClientId = client.getId();
                destClientAppId = client.getRestoreAppTypeId();
                arg.setM_destinationClient(client);
            } else {
                // OR only sets the bit; nothing in this class clears it again, so calling this
                // method more than once keeps it set.
                rstOptions.option |= 0x200L;
            }
        } else {
            //orignal client is selected, so overwrite files on orignal location
            rstOptions.option |= 0x200L;
        }

        // Writes the mutated options back so other users of arg see the chosen destination flags.
        arg.setRestoreOptionsItem(rstOptions);
    }


    /**
     * Used to perform the restore task here
     */

    @Override
    public boolean performAction() {
        // Must run before the paths are gathered, since getModifiedSourcePaths reads the site
        // collection panel's current selection; the cast assumes that panel is a
        // SiteCollectionRestoreOptionsPanel.
        if (isEz && siteCollectionPanel != null && ckOverwrite.isSelected())
            ((SiteCollectionRestoreOptionsPanel)siteCollectionPanel).selectAll();
        Vector modifiedSrcPaths = getModifiedSourcePaths();

        if (arg.isRunPostWhenFail()) {
            // OR then XOR always leaves the bit cleared whatever its prior state; for example
            // option 0x1000000200 becomes 0x1000000200 after OR and 0x200 after XOR.
            rstOptions.option |= 0x1000000000L;
        } else {
            rstOptions.option |= 0x1000000000L;
            rstOptions.option ^= 0x1000000000L;
        }

        // The progress dialog is tied to dstClientId, so updateRestoreOptionsWithUserInput should
        // have run first or the id is zero.
        ProgressDialog progDlg = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
                StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);


        RestoreAdditionalField addField = new RestoreAdditionalField();
        addField.encrytionPass = arg.getEncryptionPass();
        progDlg.setRestoreAdditionalField(addField);

        BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
        header.setExtendedOptions(rstOptions.extendedOptions);
        header.sourceClientId = rstOptions.srcClientId;
        header.destClientId = dstClientId;
        // No destination path and a strip level of zero are sent; the restore location comes from
        // the destination client and the options.
        header.destPath = UTF8String.emptyString;
        header.option = rstOptions.option;
        header.refTime = rstOptions.refTime;
        header.appTypeId = rstOptions.appTypeId;
        header.instanceId = rstOptions.instanceId;
        header.backupSetId = rstOptions.backupSetId;
        header.fromTime = rstOptions.fromTime;
        header.preserveOrStripLevel = 0;
        header.setPreItem(arg.getPreItem());
        header.setPostItem(arg.getPostItem());
        header.setPrePostUser(arg.getM_prepostUser());
        header.setPrePostPassword(arg.getM_prepostPassword());
        header.destClientAppId = destClientAppId;
        header.setMediaAgentId(arg.getMediaAgent());
        header.setDrivePoolId(arg.getDrivePoolID());
        header.setLibrary(arg.getLibraryID());
        // Extended option 69 is set on every request, in both the immediate and the scheduled
        // path.
        header.setExtendedOption(69, true);
        header.setRestoreSQlDBtoLocation(sqlToLocation.getText().trim());
        header.setExtendedOption(66, restoreSqlDBTO.isSelected());
        header.setRenameFileObject(arg.getRenameFileObject());
        header.setDescription(arg.getDescription());


        RestoreBrowseRequest rBrowseRequest = new RestoreBrowseRequest(getContext(), header);
        rBrowseRequest.setSrcPath(modifiedSrcPaths);
        rBrowseRequest.setFilterPaths(filterPaths);
        rBrowseRequest.setNTUserId(UTF8String.emptyString);
        rBrowseRequest.setNTUserPassword(UTF8String.emptyString);
        rBrowseRequest.setCopyId(rstOptions.copyPrecedence);
        // The stream count is passed as -1 here, while copy precedence and exact-index use come
        // from the restore options.
        rBrowseRequest.setRestoreStreamCount(-1);
        rBrowseRequest.setUseDefaultPriority(arg.isM_useDefaultPriority());
        rBrowseRequest.setNewPriority(arg.getM_newPriority());
        rBrowseRequest.setUseExactIndex(rstOptions.useExactIndex);
        rBrowseRequest.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        rBrowseRequest.setAlertId(arg.getAlertId());
        rBrowseRequest.setJobRetryOptions(arg.getJobRetryOptions());
        rBrowseRequest.setSuperSearchPathsId(arg.getSuperSearchPathsId());
        // Returns true no matter how the request ends, so callers always treat the submission as
        // done.
        rBrowseRequest.send(progDlg);
        return true;
    }

    public boolean submitRunImmediatelyJob(final JDialog owner) {
        // The work runs on the shared thread pool and the method returns at once; true means only
        // that the job was queued.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                if (performAction()) {
                    // isReadyToDispose is a static flag on RestoreOptionDialog, so setting it here
                    // is visible to every restore dialog.
                    if (!RestoreOptionDialog.isReadyToDispose)
                        RestoreOptionDialog.isReadyToDispose = true;
                    parentDialog.dispose();
                }
            }
        });
        return true;
    }

    public boolean submitScheduleJob(final JDialog owner) {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                // updateScheduleTask always returns true, so the schedule dialog is always opened
                // with the freshly built item.
                if (updateScheduleTask()) {
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    dlg.setVisible(true);
                    // The parent dialog closes only when the user confirmed and no other path has
                    // already set the shared dispose flag.
                    if (dlg.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
                        RestoreOptionDialog.isReadyToDispose = true;
                        parentDialog.dispose();
                    }
                }
            }
        });
        return true;
    }

    public boolean submitSaveAsScriptJob(final JDialog owner) {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                if (updateScheduleTask()) {
                    ScheduleDetailDialog dlg = new ScheduleDetailDialog(item, owner);
                    // Same flow as scheduling, except the detail dialog is asked to save the job
                    // as a script instead of being shown.
                    dlg.saveAsScript();
                    if (dlg.isOkButtonClicked() && !RestoreOptionDialog.isReadyToDispose) {
                        RestoreOptionDialog.isReadyToDispose = true;
                        parentDialog.dispose();
                    }
                }
            }
        });
        return true;
    }

    private boolean updateScheduleTask() {
        Vector modifiedSrcPaths = getModifiedSourcePaths();

        // Same clear-or-set handling of the 0x1000000000 bit as performAction, so both submit
        // paths encode the post-failure choice identically.
        if (arg.isRunPostWhenFail()) {
            rstOptions.option |= 0x1000000000L;
        } else {
            rstOptions.option |= 0x1000000000L;
            rstOptions.option ^= 0x1000000000L;
        }


        CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(rstOptions.srcClientId);
        IdNameItem client = clientNode.getIdNameItem();
        IdNameItem app = clientNode.getChildOfId(rstOptions.appTypeId).getIdNameItem();
        // Looks up the destination by dstClientId, which is only valid after
        // updateRestoreOptionsWithUserInput has set it.
        IdNameItem destClient = ClientsNode.instance(getContext()).getChildOfId(dstClientId).getIdNameItem();

        // Backup set and instance go in as ids with a not-applicable display name, and the
        // destination path is empty, matching the immediate request header.
        item = new RestoreTaskItem(rstOptions.option, client, new IdNameItem(rstOptions.backupSetId, StringBank.NOT_APPLICABLE.getI18n()),
                destClient, rstOptions.refTime, rstOptions.fromTime, app,
                new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n()), 0,
                UTF8String.emptyString, modifiedSrcPaths, filterPaths, null, null);
        item.setCopyId(rstOptions.copyPrecedence);
        item.setPreItem(arg.getPreItem());
        item.setPostItem(arg.getPostItem());
        item.setPrePostUser(arg.getM_prepostUser());
        item.setPrePostPassword(arg.getM_prepostPassword());
        item.destClientAppId = destClientAppId;
        item.setRenameFileObject(arg.getRenameFileObject());

        item.setUseDefaultPriority(arg.isM_useDefaultPriority());
        item.setNewPriority(arg.getM_newPriority());
        item.setStartJobInSuspendedState(arg.isStartJobInSuspendedState());
        item.setAlertId(arg.getAlertId());
        item.setJobRetryOptions(arg.getJobRetryOptions());
        // Extended options 66 and 69 and the SQL location mirror what performAction puts on the
        // request header.
        item.setExtendedOption(66, restoreSqlDBTO.isSelected());
        item.setRestoreSqlDBtoLocation(sqlToLocation.getText().trim());
        item.setExtendedOption(69,true);
        return true;
    }


    /**
     * Used to get the modified source paths for the restore task
     *
     */

    private Vector getModifiedSourcePaths() {
        // Paths are gathered from the panels rather than from srcPaths, so any edit or selection
        // made on a tab is what gets restored.
        Vector modifiedSrcPaths = new Vector();

        // The order follows the tab order, with leftover elements appended last; panels that were
        // never created contribute nothing.
        if (siteDbPanel != null)
            modifiedSrcPaths.addAll(siteDbPanel.getPaths());

        if (siteIndexPanel != null)
            modifiedSrcPaths.addAll(siteIndexPanel.getPaths());

        if (siteContentPanel != null)
            modifiedSrcPaths.addAll(siteContentPanel.getPaths());

        if (teamsiteDbPanel != null)
            modifiedSrcPaths.addAll(teamsiteDbPanel.getPaths());

        if (siteCollectionPanel != null)
            modifiedSrcPaths.addAll(siteCollectionPanel.getPaths());

        if (ssoPanel != null)
            modifiedSrcPaths.addAll(ssoPanel.getPaths());


        //V3

        if (spSearchPanel != null)
            modifiedSrcPaths.addAll(spSearchPanel.getPaths());

        if (spsearchIndexPanel != null)
            modifiedSrcPaths.addAll(spsearchIndexPanel.getPaths());

        if (configDbPanel != null)
            modifiedSrcPaths.addAll(configDbPanel.getPaths());

        if (winSpServicePanel != null)
            modifiedSrcPaths.addAll(winSpServicePanel.getPaths());

        if (sspProviderDbPanel != null)
            modifiedSrcPaths.addAll(sspProviderDbPanel.getPaths());

        if (sspSearchSharedDbPanel != null)
            modifiedSrcPaths.addAll(sspSearchSharedDbPanel.getPaths());

        if (sspSearchIndexPanel != null)
            modifiedSrcPaths.addAll(sspSearchIndexPanel.getPaths());



        // Leftover elements are turned back into strings with toString, unchanged from how they
        // were read.
        if (restOfTheElements.size() > 0) {
            Iterator itr = restOfTheElements.iterator();
            SharePointV2ContentElement pathElement = null;
            while (itr.hasNext()) {
                pathElement = (SharePointV2ContentElement) itr.next();
                modifiedSrcPaths.add(pathElement.toString());
            }
        }
        return modifiedSrcPaths;
    }

    @Override
    public String getOptionsSummmary(boolean showValue) {
        StringBuilder optionsTxt = new StringBuilder();

        if (originalClientRb.isSelected()) {
            // The original-client row spans two columns with only the button text; the other
            // branch shows the restore-to label next to the combo's selection, which
            // String.valueOf prints as null when nothing is chosen.
            optionsTxt.append(buildTableRow(true, "", 2, new String[]{originalClientRb.getText()}));
        } else {
            optionsTxt.append(buildTableRow(false, null, new String[]{StringBank.RESTORE_TO_CLIENT.getI18n() + " ", String.valueOf(clientsCombo.getSelectedItem())}));
        }

        // Reported whenever a site collection tab exists, including outside isEz mode where the
        // checkbox itself is not laid out.
        if (siteCollectionPanel != null)
            optionsTxt.append(buildTableRow(false, null, new String[]{IdaStringBank.Overwrite7.getI18n() + " ", ckOverwrite.isSelected() ? StringBank.YES.getI18n() : StringBank.NO.getI18n()}));

        return optionsTxt.toString();
    }
}
