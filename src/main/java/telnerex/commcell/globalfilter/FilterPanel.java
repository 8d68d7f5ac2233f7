/*
 * Builds a Swing panel for editing one agent's list of global exclude filters. The list appears as
 * a one-column table with Add, Modify, Browse, Delete and Recommended buttons, above a second
 * table of Q-Net filters that none of these buttons changes. A constructor loads both lists from
 * GetGlobalFilters and calls init, which picks the separator, case rule, heading and browse root
 * from the app id or from an explicit OS type, then builds the tables and buttons. Paths entered
 * by Add, Browse, Modify or double-click pass through prefix checks built on isSubFolder, plus
 * root and system-state checks for some app ids, before they reach the table model. Callers read
 * the result back with getGlobalFilters and hasExcludeListChanged, which compares the table with
 * the list loaded at construction.
 */
package telnerex.commcell.globalfilter;

import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.client.clientbrowse.ClientsRootNode;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.common.subclient.path.StringPathsInputDialog;
import telnerex.ida.fsdm.FsdmStringBank;
import telnerex.net.GetGlobalFilters;
import telnerex.table.NTableModel;
import telnerex.treenode.ClientsNode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FilterPanel extends JPanel implements ActionListener, BrowseString, ListSelectionListener, CommCellAware {

    private static final long serialVersionUID = 6603208685883687249L;
    /**
     * Context taken from GetGlobalFilters in every constructor; getContext hands it to the
     * single-path dialog and to the client browse tree.
     */
    private IContext context;

    /* ++++++++++ Utility Methods ++++++++++ */

    @Override
    public IContext getContext() {
        return this.context;
    }

    /* ++++++++++ Member Variables Section ++++++++++ */

    private static final String WINDOWS_SEPARATOR = "\\";
    /**
     * The separators double as StringTokenizer delimiter sets in isSubFolder; the Windows and
     * NetWare ones are the same single backslash, and the coverage checks skip rows equal to it.
     */
    private static final String UNIX_SEPARATOR = "/";
    private static final String NETWARE_SEPARATOR = "\\";

    /**
     * Agent id that drives the switches in init and getOSTypeId, the button layout and the prompts
     * of both path dialogs.
     */
    private int m_appId;
    /**
     * Zero means no explicit OS type. Only the four-argument constructor sets it, and a nonzero
     * value overrides the app-id based choices in both init and getOSTypeId.
     */
    private int osType = 0;
    /**
     * Filters as loaded at construction, left unchanged as the baseline that hasExcludeListChanged
     * compares the table against.
     */
    private String[] m_excludeList;
    /**
     * Delimiter set for splitting paths into folder names, and the value checkForRoot treats as
     * the root; an empty string makes each whole entry a single token, and an app id that init
     * does not list leaves it null.
     */
    private String m_separator;
    /**
     * Chooses equals or equalsIgnoreCase when isSubFolder compares folder names.
     */
    private boolean m_caseSensitive = false;
    /**
     * Caption of the clients root node built by the browse action; app ids 67 and 107, and ids
     * that init does not list, keep this default unless an OS type overrides it.
     */
    private String m_clientsNodeName = CommcellStringBank.Windows_Client.getI18n();
    /**
     * Set only by the title constructor, after init has run; Add and Modify compare it with one
     * localized title to decide whether wildcards are accepted.
     */
    private String panelTitle = null;

    /**
     * Heading shown in the panel's first row; init points it at one of the labels below or at a
     * new label, and setTitle changes its text.
     */
    private JSLabel excludeNameLb = null;
    
    //Global Filters Folder Labels ##############################################
    private JSLabel windowsExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key8.getI18n());
    private JSLabel IBMiExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key11.getI18n());
    private JSLabel OpenVMSExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key12.getI18n());
    private JSLabel unixExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key9.getI18n());
    private JSLabel netwareExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key10.getI18n());
    private JSLabel wbaExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_key29.getI18n());
    private JSLabel nasExcludeNameLb = new JSLabel(CommcellStringBank.components_FilterPanel_NasExcludes.getI18n());

    private JButton excludeAddBt = new JButton(StringBank.ADD.getI18n());
    private JButton excludeModifyBt = new JButton(StringBank.MODIFY_1.getI18n());
    private JButton excludeDeleteBt = new JButton(StringBank.DELETE.getI18n());
    private JButton excludeBrowseBt = new JButton(StringBank.BROWSE.getI18n());

    private NTable m_excludeListTable = null;
    private NTable qnetFilterTable = null;
    /**
     * Shown only for app id 93; init hides it for every other id.
     */
    private JButton excludeRecommendBt = new JButton(CommcellStringBank.RecommededFilters.getI18n());
    private NTableModel m_excludeListTableModel = null;

    JPanel m_contentPanel = new JPanel();
    JPanel m_rightButtonPanel = new JPanel();
    /**
     * One constraints object is reused for every add in both panels, so each
     * Utilities.getConstraints call rewrites it before the component is added.
     */
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    /**
     * Displayed in the Q-Net table only; nothing in this class writes it back or edits it.
     */
    private	String[] qnetList; //qnet filter list.
    /**
     * Lower-case system-state names that may not be filtered; stays null unless init loaded it for
     * app id 1 or 58.
     */
    private Set<String> systemStateComponentsSet ;
    /**
     * Row that validatePath skips while a modify is being validated; -1 at all other times, so
     * every row is compared.
     */
    private int m_editRow = -1;

    /* ++++++++++ Constructor Section ++++++++++ */
    public FilterPanel(int m_appId, GetGlobalFilters getGlobalFilters, boolean includeSystemDrive) {
        super();
        this.context = getGlobalFilters.getContext();
        this.context = getGlobalFilters.getContext();
        this.m_appId = m_appId;

        // osType is still zero here, so getOSTypeId maps the app id; the last getFilters argument
        // is false for the exclude list and true for the Q-Net list.
        m_excludeList = getGlobalFilters.getFilters(getOSTypeId(m_appId), includeSystemDrive, false);
        qnetList = getGlobalFilters.getFilters(getOSTypeId(m_appId), includeSystemDrive, true);
        Object[] messageArgs = { "m_excludeList=" + m_excludeList + ", size=" + m_excludeList.length };
        Logger.instance().println(messageArgs);

        // init must run after both lists are loaded, because it fills the exclude table from
        // m_excludeList and the Q-Net table from qnetList.
        init();
    }

    public FilterPanel(int osTypeId, int m_appId, GetGlobalFilters getGlobalFilters, boolean includeSystemDrive) {
        super();
        // Stored first so that the getFilters calls below and the override inside init both see
        // the explicit OS type.
        this.osType = osTypeId;
        this.context = getGlobalFilters.getContext();
        this.context = getGlobalFilters.getContext();
        this.m_appId = m_appId;

        m_excludeList = getGlobalFilters.getFilters(osType, includeSystemDrive, false);
        qnetList = getGlobalFilters.getFilters(osType, includeSystemDrive, true);
        Object[] messageArgs = { "m_excludeList=" + m_excludeList + ", size=" + m_excludeList.length };
        Logger.instance().println(messageArgs);

        init();
    }

    public FilterPanel(int m_appId, GetGlobalFilters getGlobalFilters, boolean includeSystemDrive, String title) {
        // The delegated constructor has already run init, so the title stored below affects later
        // Add and Modify dialogs but not the heading label.
        this(m_appId, getGlobalFilters, includeSystemDrive);
        this.context = getGlobalFilters.getContext();
        this.panelTitle = title;
    }

    // Maps the agent type to the OS type id the filters are stored under.
    private int getOSTypeId(int appType) {
        // An explicit OS type wins; otherwise the app id is looked up in a fixed table, and any id
        // not listed yields 0.
        if (osType != 0) {
            return osType;
        }
        int osTypeId;
        switch(appType) {
            case 1:
                osTypeId = 21;
                break;
            case 12:
                osTypeId = 32;
                break;
            case 13:
                osTypeId = 16;
                break;
            case 14:
                osTypeId = 12;
                break;
            case 19:
                osTypeId = 20;
                break;
            case 38:
                osTypeId = 118;
                break;
            case 56:
                osTypeId = 472;
                break;
            case 58:
                osTypeId = 20001;
                break;
            case 67:
                osTypeId = 473;
                break;
            case 93:
                osTypeId = 20003;
                break;
            case 105:
                osTypeId = 10001;
                break;
            case 106:
                osTypeId = 20000;
                break;
            case 107:
                osTypeId = 20002;
                break;
            default:
                osTypeId = 0;
                break;
        }
        return osTypeId;
    }

    /* ++++++++++ Private Methods Section ++++++++++ */
    // Initialize the content panel with table data.
    private void initContentPanel() {
        // The exclude table, the button column, a gap row and the Q-Net table are added in that
        // order, all through the shared constraints object.
        this.m_contentPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        this.m_contentPanel.setLayout(new GridBagLayout());
        this.m_contentPanel.add(this.m_excludeListTable, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 1, 1,
                1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0)));
        this.m_contentPanel.add(this.m_rightButtonPanel, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0, 1,
                0.0D, 0.0D, 17, 0, new Insets(0, 20, 0, 15)));

        qnetFilterTable = createQNetFilter();
        // This renderer greys the Q-Net cells whenever setEnabledQNetFilter disables the table.
        qnetFilterTable.getTable().setDefaultRenderer(Object.class, new ColorTableCellRenderer());
        GridbagHelper.addGapBetweenRows(this.m_contentPanel);
        this.m_contentPanel.add(qnetFilterTable, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 1, 1,
                1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0)));

    }

    /**
     * Enable and disable the Q-Net filter table.
     *
     * @param enable true to enable Q-Net filter table, false to disable Q-Net
     * filter table.
     *
     */
    public void setEnabledQNetFilter(boolean enable) {
        if (qnetFilterTable != null ){
            qnetFilterTable.getTable().setEnabled(enable);
        }
    }

    private NTable createQNetFilter(){
        // One column under the localized Q-Net heading; each qnetList entry becomes one row, and a
        // null list leaves the table with its header only.
        Vector vec = new Vector();
        vec.add(CommcellStringBank.QNet_Global_Filter.getI18n());
        NTableModel m = new NTableModel( vec, new Vector() );
        NTable t = new NTable(m);

           if(qnetList != null){
                 for(int i=0;i<qnetList.length;i++) {
                    Vector v = new Vector();
                    v.add(qnetList[i]);
                    m.addRow( v );
                 }
                m.fireTableDataChanged();
           }

         t.getTable().setShowHorizontalLines(true);
         t.getTable().setRowSelectionAllowed( true );
         t.setPreferredSize(new Dimension(20,130));

       return t;
    }

    // Initialize the panel with buttons and other required component.
    private void initRightButtonPanel() {
        // Buttons stack in the order Add, Modify, Browse, Delete, Recommended; when Browse is left
        // out, init still attaches a listener to it.
        this.m_rightButtonPanel.setLayout(new GridBagLayout());

        this.m_rightButtonPanel.add(this.excludeAddBt, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0, 1,
                0.0D, 0.0D, 18, 2, new Insets(5, 0, 5, 0)));
        this.m_rightButtonPanel.add(this.excludeModifyBt, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0,
                1, 0.0D, 0.0D, 18, 2, new Insets(5, 0, 5, 0)));
        // No browse button for agents that cannot browse client file systems
        if (m_appId != 14
        		&& m_appId != 56
        		&& m_appId != 67
        		&& m_appId != 107
                        && m_appId != 105
                        && m_appId != 106
                        && m_appId != 93
                        && m_appId != 13){

            this.m_rightButtonPanel.add(this.excludeBrowseBt, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0, 1,
                0.0D, 0.0D, 17, 2, new Insets(5, 0, 5, 0)));
        }
        this.m_rightButtonPanel.add(this.excludeDeleteBt, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0, 1,
                0.0D, 0.0D, 17, 2, new Insets(5, 0, 5, 0)));
        this.m_rightButtonPanel.add(this.excludeRecommendBt, Utilities.getConstraints(this.gridBagConstraints, -1, -1, 0,
                1, 0.0D, 0.0D, 18, 2, new Insets(5, 0, 5, 0)));
    }

    /* ++++++++++ Public Methods Section ++++++++++ */
    public void init() {
        // Each case sets the case rule, separator, heading and browse caption. For example, app id
        // 19 compares names case-sensitively on slashes, while 1 and 58 ignore case and split on
        // backslashes.
        switch (m_appId) {
            case 1:
            case 58:
                m_caseSensitive = false;
                m_separator = WINDOWS_SEPARATOR;
                this.excludeNameLb = this.windowsExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.Windows_Clients.getI18n();

                // Only this case loads the system-state set, and the calls that consult it run for
                // app id 1 alone.
                loadSystemStateComponents();
                break;

            case 12:
                m_caseSensitive = false;
                m_separator = WINDOWS_SEPARATOR;
                this.excludeNameLb = this.netwareExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.NetWare_Clients.getI18n();
                break;

            case 13:
                m_caseSensitive = true;
                m_separator = UNIX_SEPARATOR;
                this.excludeNameLb = this.nasExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.NAS_Clients.getI18n();
                break;

            case 14:
                m_caseSensitive = true;
                // With an empty separator, isSubFolder compares each entry as one whole name, so
                // only identical names match.
                m_separator = "";
                this.excludeNameLb = new JSLabel(CommcellStringBank.Exclude_these_folders.getI18n());
                m_clientsNodeName = CommcellStringBank.Exchange_Mailbox.getI18n();
                break;

            case 19:
                m_caseSensitive = true;
                m_separator = UNIX_SEPARATOR;
                this.excludeNameLb = this.unixExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.Unix_Clients.getI18n();
                break;

            case 38:
                m_caseSensitive = true;
                m_separator = UNIX_SEPARATOR;
                this.excludeNameLb = this.IBMiExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.IBMi_Clients.getI18n();
                break;

            case 56:
                m_caseSensitive = true;
                m_separator = "";
                this.excludeNameLb = new JSLabel();
                m_clientsNodeName = CommcellStringBank.Exchange_Archiver.getI18n();
                break;

            case 67:
                m_caseSensitive = true;
                m_separator = "";
                this.excludeNameLb = new JSLabel();
                break;

            case 93:
                m_caseSensitive = true;
                m_separator = "";
                this.excludeNameLb = new JSLabel();
                m_clientsNodeName = CommcellStringBank.Online_Content_Indexing_for_FileSystem.getI18n();
                break;

            case 105:
                m_caseSensitive = true;
                m_separator = "";
                this.excludeNameLb = new JSLabel();
                m_clientsNodeName = CommcellStringBank.Online_Content_Indexing_for_Exchange.getI18n();
                break;
            case 106:
                m_caseSensitive = true;
                // Unlike 1 and 58, ids 106 and 107 split on backslashes but compare names
                // case-sensitively.
                m_separator = WINDOWS_SEPARATOR;
                this.excludeNameLb = this.windowsExcludeNameLb;
                m_clientsNodeName = CommcellStringBank.Virtual_Server_Filters.getI18n();
                break;
            case 107:
                m_caseSensitive = true;
                m_separator = WINDOWS_SEPARATOR;
                this.excludeNameLb = this.wbaExcludeNameLb;
                break;

            default:
                break;
        }

        // An explicit OS type overrides the agent based settings.
        if (osType != 0) {
            // Applied whatever the app id, so an explicit OS type always yields slash separators,
            // case-sensitive matching, and the OpenVMS heading and browse caption.
            m_caseSensitive = true;
            m_separator = UNIX_SEPARATOR;
            this.excludeNameLb = this.OpenVMSExcludeNameLb;
            m_clientsNodeName = CommcellStringBank.OpenVMS_Clients.getI18n();
        }

        Vector vec = new Vector();
        vec.add(CommcellStringBank.Exclude_Global_Filters.getI18n());

        // Single-column model; initGlobalFilterTable then copies the loaded filters into it.
        this.m_excludeListTableModel = new NTableModel(vec, new Vector());
        this.m_excludeListTable = new NTable(this.m_excludeListTableModel);
        initGlobalFilterTable();
        this.m_excludeListTable.getTable().setShowHorizontalLines(true);
        this.m_excludeListTable.getTable().setRowSelectionAllowed(true);
        this.m_excludeListTable.getTable().setPreferredScrollableViewportSize(new Dimension(400, 140));
        // Selection changes reach valueChanged, which updates the Delete and Modify buttons.
        this.m_excludeListTable.addListSelectionListener(this);
        this.m_excludeListTable.setPreferredSize(new Dimension(400, 140));
        this.m_excludeListTable.getTable().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Double-click edits the clicked row like Modify, with wildcards accepted, and
                // with the root check that Modify applies.
                if (e.getClickCount() == 2) {
                    int iRow = m_excludeListTable.getRowAtPoint(e.getPoint());
                    if (iRow != -1) {
                        String oldValue = (String) m_excludeListTableModel.getValueAt(iRow, 0);

                        StringPath path = showStringPathDialog(
                                getContext(),
                                m_appId,
                                StringBank.ENTER_PATH.getI18n(),
                                e, true, oldValue);

                        // validateEditedPath leaves this row out of the coverage check, so saving
                        // the value unchanged is allowed; unlike Modify, the row is updated in
                        // place and keeps its position.
                        if ((path != null) && (validateEditedPath(path.getPath(), iRow))) {
                            Vector list = new Vector();
                            list.add(path);
                            // The root check applies only to app ids 1 and 19, as in Modify and
                            // setSrcPath.
                            if (((m_appId != 1) && (m_appId != 19)) || checkForRoot(list)) {
                                m_excludeListTableModel.setValueAt(path.getPath(), iRow, 0);
                            }
                        }
                    }
                }
            }
        });

        // Multiple selection lets Delete remove several rows at once; Modify acts only when
        // exactly one row is selected.
        this.m_excludeListTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        initRightButtonPanel();
        initContentPanel();

        setLayout(new GridBagLayout());
        LayoutUtils.addRow(this, this.excludeNameLb);
        LayoutUtils.fillRemaining(this, this.m_contentPanel);

        this.excludeAddBt.addActionListener(this);
        this.excludeModifyBt.addActionListener(this);
        this.excludeDeleteBt.addActionListener(this);
        this.excludeBrowseBt.addActionListener(this);

        // Delete and Modify start disabled; valueChanged and setButtonState enable them once rows
        // are selected or present.
        this.excludeDeleteBt.setEnabled(false);
        this.excludeModifyBt.setEnabled(false);
        if (m_appId != 93) {
            this.excludeRecommendBt.setVisible(false);
        }
        this.excludeRecommendBt.addActionListener(this);

    }

    /**
     * Changes only the heading label's text; panelTitle, which steers the wildcard choice, is not
     * affected.
     */
    public void setTitle(String title) {
        if (this.excludeNameLb != null ) {
            this.excludeNameLb.setText(title);
        }
    }

    /**
     * Appends one row per loaded filter after any rows already in the model and fires a single
     * data-changed event at the end; a null list adds nothing.
     */
    public void initGlobalFilterTable() {
        if (this.m_excludeList != null) {
            for (int i = 0; i < m_excludeList.length; ++i) {
                Vector v = new Vector();
                v.add(m_excludeList[i]);
                ((NTableModel) this.m_excludeListTable.getModel()).addRow(v);
            }
            ((NTableModel) this.m_excludeListTable.getModel()).fireTableDataChanged();
        }
    }

    /**
     * Dispatches by comparing the event source with each button by identity; events from any other
     * source are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        Object evtSource = e.getSource();
        if (evtSource == this.excludeAddBt) {
            excludeAddAction(e);
        } else if (evtSource == this.excludeDeleteBt) {
            excludeDeleteAction(e);
        } else if (evtSource == this.excludeBrowseBt) {
            excludeBrowseAction(e);
        } else if (evtSource == this.excludeModifyBt) {
            excludeModifyAction(e);
        } else  if (evtSource == this.excludeRecommendBt) {
            excludeRecommendedFilterAction(e);
        }
    }

    private void excludeRecommendedFilterAction(ActionEvent e) {


        // The dialog is seeded with the current table contents; a null result leaves the table as
        // it is.
        Vector vec = telnerex.commcell.globalfilter.Filters.showDialog(getGlobalFilters());
        if(vec != null) {

            // A non-null result replaces every row, without the coverage and system-state checks
            // that addGlobalFilter applies.
            m_excludeListTableModel.removeAllRows();

            Iterator itr = vec.iterator();
            while(itr.hasNext()) {
                String filter = (String)itr.next();
                Vector v = new Vector();
                v.add(filter);
                m_excludeListTableModel.addRow(v);
            }
            m_excludeListTableModel.fireTableDataChanged();

        }


    }

    private void excludeBrowseAction(ActionEvent e) {
        ClientsRootNode rootNode;

        // App id 38 browses a fixed client list, OpenVMS clients when an OS type was given and IBM
        // i clients otherwise; other ids pass only the caption and the app id.
        if (this.m_appId == 38) {
            if (osType != 0) {
                rootNode = new ClientsRootNode(
                        this.getContext(),
                        m_clientsNodeName,
                        m_appId,
                        ClientsNode.instance(this.getContext()).getAllOpenVMSClients());
            } else {
                rootNode = new ClientsRootNode(
                        this.getContext(),
                        m_clientsNodeName,
                        m_appId,
                        ClientsNode.instance(this.getContext()).getAllIBMiClients());
            }
        } else {
            rootNode = new ClientsRootNode(this.getContext(), m_clientsNodeName, m_appId);
        }

        // The dialog receives this panel, which implements BrowseString through setSrcPath.
        ClientBrowseDialog clientBrowseDialog = new ClientBrowseDialog(true, this,
                rootNode, 0, 1024,
                CommcellStringBank.Browsing_for_global_filters.getI18n(),
                false, 0, false);
        clientBrowseDialog.getExplorer().getTree().getTree().setCellRenderer(new DefaultTreeCellRenderer());
        clientBrowseDialog.setVisible(true);
    }

    /**
     * Receives a chosen path as an Object; null is ignored, and anything else must be a StringPath
     * or the cast throws ClassCastException.
     */
    public void setSrcPath(Object srcPath) {
        if (srcPath == null) {
            return;
        }

        StringPath spath = (StringPath) srcPath;

        // App ids 1 and 19 refuse the root itself before addGlobalFilter applies its coverage
        // checks.
        if ((m_appId == 1) || (m_appId == 19)) {
            Vector v = new Vector();
            v.addElement(spath);
            if (this.checkForRoot(v)) {
                addGlobalFilter(spath);
            }
        } else {
            addGlobalFilter(spath);
        }

    }

    //Constraint on global filters - filter cannot be the root.
    private boolean checkForRoot(Vector list) {

        // Only a single-path list is checked. With a slash separator, a list holding just "/"
        // shows an error and returns false, while a list of two paths always passes.
        if (list.size() == 1) {
            if (((StringPath) list.elementAt(0)).getPath().equals(m_separator)) {
                Utilities.showErrorMessage(this, CommonStringBank.Cannot_select_root_as_an_exclusion6.getI18n());
                return false;
            }
        }
        return true;
    }

    private boolean checkForSystemStateComponents(String newPath) {
        // Matching is on the lower-cased path, so "{Registry}" is refused just like "{registry}";
        // when the set was never loaded, every path passes.
        if(systemStateComponentsSet != null && systemStateComponentsSet.contains(newPath.toLowerCase())) {
            Utilities.showErrorMessage(this, FsdmStringBank.No_Critical_System_State_Filter_For_Global_Filters.getI18n());
            return false;
        }
        return true;
    }

    /**
     * Returns false after an info message when an existing row already covers the path. Each row
     * is reparsed through StringPath.getStringPath, so the comparison uses the parsed path rather
     * than the raw cell text.
     */
    private boolean validatePath(String path) {
        StringPath spathtoDelete;
        String pathtoDelete;

        int rowCount = ((NTableModel) this.m_excludeListTable.getModel()).getRowCount();
        for (int i = 0; i < rowCount; ++i) {
            pathtoDelete = (String) ((NTableModel) this.m_excludeListTable.getModel()).getValueAt(i, 0);
            spathtoDelete = StringPath.getStringPath(m_appId, pathtoDelete, false);
            pathtoDelete = spathtoDelete.getPath();
            // Skipped because, with a backslash separator, such a row has no tokens, and
            // isSubFolder would report it as covering every path.
            if ((pathtoDelete.equals("")) || (pathtoDelete.equals(NETWARE_SEPARATOR))) {
                continue;
            }

            // A path covered by an existing row is refused with a message. A row equal to the path
            // also counts; on modify, the row being edited is not compared with the new value.
            if ((i != m_editRow) && isSubFolder(pathtoDelete, path)) {
                Utilities.showInfoMessage(SwingUtilities.windowForComponent(this),
                        CommcellStringBank.Filter_Already_Exists6.getI18n(), CommcellStringBank.Exclude_Global_Filters.getI18n());
                return false;
            }

            if(m_appId == 1) {
                return checkForSystemStateComponents(path);
            }
        }

        return true;
    }


    /**
     * Sets the edited row for validatePath and clears it in finally, so the exclusion never
     * carries into a later validation, even when validatePath throws.
     */
    private boolean validateEditedPath(String path, int editRow) {
        m_editRow = editRow;
        try {
            return validatePath(path);
        } finally {
            m_editRow = -1;
        }
    }

    /**
     * Adds one path unless an existing row covers it, in which case the path is dropped silently;
     * if the new path covers a longer row, it takes that row's place instead of adding a new one.
     */
    public void addGlobalFilter(StringPath path) {
        String spath = path.getPath();

        // For app id 1, a system-state component name is refused with an error before any row is
        // read.
        if(m_appId == 1) {
            if(!checkForSystemStateComponents(spath)) {
                return;
            }
        }

        StringPath spathtoDelete;
        String pathtoDelete;
        // skip the new path if an existing filter already covers it
        int rowCount = ((NTableModel) this.m_excludeListTable.getModel()).getRowCount();
        // With a backslash separator and case ignored, a row "C:\Temp" covers a new path
        // "c:\temp\logs": the tokens "C:"/"c:" and "Temp"/"temp" match, so nothing is added.
        for (int i = 0; i < rowCount; ++i) {
            pathtoDelete = (String) ((NTableModel) this.m_excludeListTable.getModel()).getValueAt(i, 0);
            spathtoDelete = StringPath.getStringPath(m_appId, pathtoDelete, false);
            pathtoDelete = spathtoDelete.getPath();
            // Same skip as in validatePath, for the same reason.
            if ((pathtoDelete.equals("")) || (pathtoDelete.equals(NETWARE_SEPARATOR))) {
                continue;
            }

            if (isSubFolder(pathtoDelete, spath)) {
                return;
            }
        }

        // replace an existing filter that the new path covers
        for (int i = 0; i < rowCount; ++i) {
            // Only rows longer than the new path are checked; the first row the new path covers is
            // overwritten in place, and the method returns.
            pathtoDelete = (String) ((NTableModel) this.m_excludeListTable.getModel()).getValueAt(i, 0);
            spathtoDelete = StringPath.getStringPath(m_appId, pathtoDelete, false);
            pathtoDelete = spathtoDelete.getPath();

            if (pathtoDelete.length() > spath.length()) {
                // For example, new "/var" covers row "/var/log", so that row becomes "/var".
                if (isSubFolder(spath, pathtoDelete)) {
                    ((NTableModel) this.m_excludeListTable.getModel()).setValueAt(path.toString(), i, 0);
                    return;
                }
            }
        }

        Vector v = new Vector();
        // Reached only when no row covers the path and the path covers no longer row, so it is
        // appended as a new row.
        v.add(path.toString());
        ((NTableModel) this.m_excludeListTable.getModel()).addRowNFresh(v);
    }


    /**
     * Feeds each path from the multi-path dialog through addGlobalFilter in order, so a path in
     * the same batch can be dropped or replaced by an earlier or later one.
     */
    private void excludeAddAction(ActionEvent e) {


        Vector list = null;
        // The wildcard-acceptance flag is false only when the panel title equals the global filter
        // settings title; every other panel, untitled ones included, passes true.
        if (panelTitle != null && panelTitle.equals
                (CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n())) {
            list  = FilterPanel.showStringPathsDialog(
                    m_appId,
                    CommcellStringBank.components_FilterPanel_key27.getI18n(),
                    e,
                    false, null);
        } else {
            list  = FilterPanel.showStringPathsDialog(
                    m_appId,
                    CommcellStringBank.components_FilterPanel_key27.getI18n(),
                    e,
                    true, null);
        }

        if (list != null) {
            for ( int i = 0; i < list.size(); i++ ) {
                StringPath spath = (StringPath) list.get(i);
                addGlobalFilter(spath);
            }
        }
    }

    private void excludeModifyAction(ActionEvent e) {
        // get single selected row
        int selectedRow = this.m_excludeListTable.getUnsortedSelectedRow();
        // The row index comes from getUnsortedSelectedRow; -1 means there is no single selection,
        // and nothing happens.
        if (selectedRow != -1) {
            String oldValue = (String) m_excludeListTableModel.getValueAt(selectedRow, 0);

            Object source = null;
            StringPath path = null;
            if (panelTitle != null && panelTitle.equals
                    (CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n())) {
                path = showStringPathDialog(
                        this.getContext(),
                        m_appId,
                        StringBank.ENTER_PATH.getI18n(),
                        e, false, oldValue);
            } else {
                path = showStringPathDialog(
                        this.getContext(),
                        m_appId,
                        StringBank.ENTER_PATH.getI18n(),
                        e, true, oldValue);
            }

            // The row being edited is left out of the coverage check, so an unchanged value is not
            // reported as already existing.
            if ((path != null) && (validateEditedPath(path.getPath(), selectedRow))) {
                boolean delete = true;

                Vector list = new Vector();
                list.add(path);
                if ((m_appId == 1) || (m_appId == 19)) {
                    delete = checkForRoot(list);
                }

                // The old row is removed and the new value appended, so a modified filter moves to
                // the end of the table; hasExcludeListChanged then reports a change even for
                // identical text, unless the row was already last.
                if (delete) {
                    this.m_excludeListTableModel.removeRow(selectedRow);
                    final Vector vec = new Vector();
                    vec.add(path.getPath());
                    this.m_excludeListTableModel.addRowNFresh(vec);
                }
            }

        }
    }

    /**
     * Enables Delete and Modify whenever the table has any row, regardless of the current
     * selection.
     */
    public void setButtonState() {
        if (((NTableModel) this.m_excludeListTable.getModel()).getRowCount() == 0) {
            this.excludeDeleteBt.setEnabled(false);
            this.excludeModifyBt.setEnabled(false);
        } else {
            this.excludeDeleteBt.setEnabled(true);
            this.excludeModifyBt.setEnabled(true);
        }
    }

    private void excludeDeleteAction(ActionEvent e) {
        // Rows come in model order, and removing from the highest index down keeps the remaining
        // indices valid: selected rows 4 and 1 sort to [1, 4], so row 4 is removed first, then row
        // 1.
        int[] rows = this.m_excludeListTable.getUnsortedSelectedRows();
        if ((rows == null) || (rows.length == 0)) {
            return;
        }

        Arrays.sort(rows);
        for (int i = rows.length - 1; i >= 0; --i) {
            this.m_excludeListTableModel.removeRow(rows[i]);
        }

        setButtonState();
    }

    /**
     * Exactly one selected row enables both Delete and Modify; any other count disables Modify
     * only and leaves Delete as it was.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (this.m_excludeListTable.getSelectedRowCount() == 1) {
            this.excludeDeleteBt.setEnabled(true);
            this.excludeModifyBt.setEnabled(true);
        } else {
            this.excludeModifyBt.setEnabled(false);
        }
    }

    /**
     * Shows the single-path dialog and returns its StringPath, which callers treat as no input
     * when null. A non-null oldValue pre-fills the text; wildcard entry is always enabled, while
     * acceptance follows acceptWildCard1.
     */
    private static StringPath showStringPathDialog(
            IContext context,
            int m_appIdLocal,
            String title,
            EventObject e,
            boolean acceptWildCard1,
            String oldValue) {

        // agents filtered by folder name get a folder name prompt
        if (m_appIdLocal == 14
                || m_appIdLocal == 56
                || m_appIdLocal == 67
                || m_appIdLocal == 10001) {
            title = CommcellStringBank.Folder_Name.getI18n();
        }

        StringPathInputDialog spi;
        spi =   StringPathInputDialog.getDialog(
                context,
                m_appIdLocal,
                title,
                e);

        // agents filtered by folder name get a folder name title
        if (m_appIdLocal == 14
                || m_appIdLocal == 56
                || m_appIdLocal == 67
                || m_appIdLocal == 10001) {
            spi.setTitle(CommcellStringBank.Enter_Folder_Name.getI18n());
        }

        if (oldValue != null) {
            spi.setText(oldValue);
        }

        spi.setWildCardEnabled(true);

        spi.setAcceptW(acceptWildCard1);

        spi.setAppId(m_appIdLocal);

        return spi.getPath();
    }

    /**
     * Multi-path counterpart used by Add, where app id 93 gets its own prompt. Returns the paths
     * the dialog reports as valid, and the caller adds nothing when the result is null.
     */
    private static Vector showStringPathsDialog(
            int m_appIdLocal,
            String title,
            EventObject e,
            boolean acceptWildCard1,
            String oldValue) {

        // agents filtered by folder name get a folder name prompt
        if (m_appIdLocal == 14
                || m_appIdLocal == 56
                || m_appIdLocal == 67
                || m_appIdLocal == 10001) {
            title = CommcellStringBank.Folder_Name.getI18n();
        } else if (m_appIdLocal == 93) {
            title = CommcellStringBank.CI_ADD_FILTERS_TITLE.getI18n();
        }

        StringPathsInputDialog spi;
        spi =   StringPathsInputDialog.getDialog(
                m_appIdLocal,
                title,
                e);

        // agents filtered by folder name get a folder name title
        if (m_appIdLocal == 14
                || m_appIdLocal == 56
                || m_appIdLocal == 67
                || m_appIdLocal == 10001) {
            spi.setTitle(CommcellStringBank.Enter_Folder_Name.getI18n());
        }

        if (oldValue != null) {
            spi.setText(oldValue);
        }

        spi.setWildCardEnabled(true);

        spi.setAcceptW(acceptWildCard1);

        spi.setAppId(m_appIdLocal);

        return spi.getValidPaths();
    }

    /**
     * True when every folder name of the first path equals the matching leading name of the
     * second, so the first is the same as, or a parent of, the second; a first path with more
     * characters is rejected at once. With a slash separator and case-sensitive matching,
     * "/var/log" against "/var/log/app" compares "var" and "log" and returns true.
     */
    private boolean isSubFolder(String pathtoDelete, String spath) {
        if (pathtoDelete.length() > spath.length()) {
            return false;
        }

        StringTokenizer st1 = new StringTokenizer(pathtoDelete, m_separator);
        StringTokenizer st2 = new StringTokenizer(spath, m_separator);
        String n1, n2;

        // Whole tokens are compared until either path runs out, so "/var/lo" does not cover
        // "/var/log"; it fails at "lo" against "log".
        while (st1.hasMoreTokens() && st2.hasMoreTokens()) {
            n1 = st1.nextToken();
            n2 = st2.nextToken();
            if (m_caseSensitive) {
                if (n1.equals(n2) == false) {
                    return false;
                }
            } else {
                if (n1.equalsIgnoreCase(n2) == false) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * This method returns the array of strings in the table
     * @return String list
     */
    public String[] getGlobalFilters() {
        // Copies column 0 of every row, in model order, into a new array; an empty table gives an
        // empty array.
        Vector list = new Vector();
        int rowCount = ((NTableModel) this.m_excludeListTable.getModel()).getRowCount();

        for (int i = 0; i < rowCount; ++i) {
            list.add((String) ((NTableModel) this.m_excludeListTable.getModel()).getValueAt(i, 0));
        }
        String[] filters = new String[list.size()];
        list.toArray(filters);
        return filters;
    }

    /**
     * Order-sensitive and case-sensitive comparison with the list loaded at construction: a
     * different length, or any position whose text differs, counts as a change.
     */
    public boolean hasExcludeListChanged() {
        String[] excludeList = getGlobalFilters();
        if (m_excludeList != null) {
            if (excludeList.length != m_excludeList.length) {
                return true;
            }
            for (int i = 0; i < excludeList.length; ++i) {
                if (excludeList[i].equals(m_excludeList[i]) == false) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills the set once, on first call; entries are lower case because
     * checkForSystemStateComponents lower-cases the path before looking it up.
     */
    private void loadSystemStateComponents() {
        if(systemStateComponentsSet == null) {
            systemStateComponentsSet = new HashSet<String>();
            systemStateComponentsSet.add("{active directory}");
            systemStateComponentsSet.add("{asr}");
            systemStateComponentsSet.add("{cluster database}");
            systemStateComponentsSet.add("{registry}");
            systemStateComponentsSet.add("{system info archive}");
            systemStateComponentsSet.add("{system protected files}");
            systemStateComponentsSet.add("{system volume}");
            systemStateComponentsSet.add("{offline files}");
            systemStateComponentsSet.add("{one touch files}");
        }
    }


    /**
     * Color table cell renderer.
     * Renders the cells enabled or disabled to match the table.
     *
     */
    public class ColorTableCellRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 4407936161839819057L;

        public Component getTableCellRendererComponent(JTable t, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            /**
             * Set to enabled if no table or if the table is enabled.
             * If the table is disabled, the default color for the label
             * is rendered using super class label UI.
             */
            this.setEnabled(t == null || t.isEnabled());
            // The enabled state has to be set on every call, because this one renderer instance is
            // configured by super and returned for every cell.
            super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
            return this;
        }
    }
}
