/*
 * Dialog for editing global exclusion filters per agent category. initUI loads the current
 * settings once through GetGlobalFilters and builds one FilterPanel per category. A list on the
 * left uses its selected index to pick the component shown in the splitter's right pane. The
 * CommNet global filter checkbox pushes its state to the panels through setEnabledFilterPanels. On
 * OK the dialog compares each panel and both checkboxes with what was loaded; only if something
 * differs does it send every panel's filters in one positional Vector to the GUI server.
 */
package telnerex.commcell.globalfilter;

import com.jidesoft.swing.JideSplitPane;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommcellStringBank;
import telnerex.components.TabNames;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.CvGuiCommError;
import telnerex.net.GetGlobalFilters;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own ItemListener, registered only on qnetFilterCh.
 */
public class GlobalFilterSettings extends PDialog implements ItemListener, CommCellAware
{
    /**
     * Resolves csNode from the dialog's context. The constructor calls this before initUI, and the
     * node is later passed to saveGlobalFilters.
     */
    public void initCommCellAwareFields()
    {
        csNode = CommNetBrowserRootNode.instance(getContext());
    }

    /**
     * The explicit null initializer runs after super(context) returns and before the rest of the
     * constructor. So csNode is set only by the constructor's own call to initCommCellAwareFields.
     */
    CommNetBrowserRootNode csNode = null;

    /**
     * Each panel is created in initUI from the single server result; the numeric constructor
     * arguments are passed through as given.
     */
    FilterPanel m_windowsFilterPanel;
    FilterPanel m_unixFilterPanel;
    FilterPanel m_IBMiFilterPanel;
    FilterPanel m_OpenVMSFilterPanel;
    FilterPanel m_netwareFilterPanel;
    FilterPanel m_exchangeFilterPatternPanel;
    FilterPanel m_exDMFilterPatternPanel;
    FilterPanel m_exDAFilterPatternPanel;
    FilterPanel m_CIFileSystemPanel;
    FilterPanel m_VMWareFilterPanel;
    FilterPanel m_FSDMFilterPanel;
    FilterPanel m_WBAFilterPanel;
    FilterPanel m_nasFilterPanel;

    JPanel leftPanel;

    /**
     * Placed as splitter pane 1 at first, holding the Windows panel until the list selection
     * changes.
     */
    JPanel rightPanel;

    /**
     * Pane 0 holds the category list and pane 1 the component for the selected category; the list
     * listener swaps pane 1.
     */
    JideSplitPane mainsplitter = new JideSplitPane(JideSplitPane.HORIZONTAL_SPLIT);

    private JList globalFilterList;

    /**
     * The order here must match panelList in initUI, since the selected index picks the panel.
     */
    private String[] globalFilters = {TabNames.WINDOWS_FILTERS,
            CommcellStringBank.Windows_File_Archiver_Filters.getI18n(), 
            TabNames.IBMi_FILTERS,
            TabNames.OpenVMS_FILTERS, 
            TabNames.UNIX_FILTERS, 
            TabNames.NETWARE_FILTERS,
            TabNames.EXCHANGE_MAILBOX_FILTERS, 
            TabNames.EXCHANGE_DATA_ARCHIVER_FILTERS,
            CommcellStringBank.CI_Filters.getI18n(), 
            TabNames.NASAGENT_FILTERS,
            CommcellStringBank.Virtual_Server_Filters.getI18n(),
            CommcellStringBank.Workstation_Backup_Agent_Filters.getI18n()};

    /**
     * Given to the three pattern panels at construction; initUI later sets the same text again on
     * them through setTitle.
     */
    private String filterPanelpatternTitle = CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n();

    /**
     * Its state is pushed to the filter panels and sent as the first flag to saveGlobalFilters.
     */
    private JCheckBox qnetFilterCh;
    /**
     * Sent as the second flag to saveGlobalFilters.
     */
    private JCheckBox useGlobalFilterOnAllSubClients;

    /**
     * Loaded values kept so hasGlobalFiltersPanelChanged can tell whether a checkbox was toggled;
     * toggling one back restores equality and counts as no change.
     */
    private boolean previousQnetSelection;
    private boolean previousGFForSubClients;

    /**
     * initCommCellAwareFields must run before initUI, hence the order. pack runs at once here,
     * while the invokeLater task runs later on the event thread, so the dialog is placed relative
     * to the main frame after it already has its packed size.
     */
    public GlobalFilterSettings(IContext context)
    {
        super(context);
        initCommCellAwareFields();
        initUI();
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });
        pack();
    }

    private void initUI()
    {

        try
        {
            // One server fetch feeds every panel and both checkboxes, so the dialog shows one
            // snapshot of the settings.
            GetGlobalFilters getGlobalFilters = GetGlobalFilters.getGlobalFilters(getContext());

            m_windowsFilterPanel = new FilterPanel(1, getGlobalFilters, false);
            m_FSDMFilterPanel = new FilterPanel(58, getGlobalFilters, false);
            m_IBMiFilterPanel = new FilterPanel(38, getGlobalFilters, false);
            // Only this panel takes a second number; both values are passed through unchanged.
            m_OpenVMSFilterPanel = new FilterPanel(49, 38,
                    getGlobalFilters, false);

            m_unixFilterPanel = new FilterPanel(19, getGlobalFilters, false);
            m_netwareFilterPanel = new FilterPanel(12, getGlobalFilters, false);
            // The pattern panels are built with true and a title; the other panels get false and
            // no title.
            m_exchangeFilterPatternPanel = new FilterPanel(14, getGlobalFilters,
                    true, filterPanelpatternTitle);
            m_exDMFilterPatternPanel = new FilterPanel(56, getGlobalFilters, true,
                    filterPanelpatternTitle);
            m_exDAFilterPatternPanel = new FilterPanel(67,
                    getGlobalFilters, true, filterPanelpatternTitle);

            m_CIFileSystemPanel = new FilterPanel(93, getGlobalFilters, false);
            m_VMWareFilterPanel = new FilterPanel(106, getGlobalFilters, false);
            m_WBAFilterPanel = new FilterPanel(107, getGlobalFilters, false);
            m_nasFilterPanel = new FilterPanel(13, getGlobalFilters, false);

            qnetFilterCh = new JCheckBox(CommcellStringBank.Use_CommNet_GlobalFilter.getI18n(), getGlobalFilters
                    .isUseQnetGlobalFilter());
            useGlobalFilterOnAllSubClients = new JCheckBox(CommcellStringBank.Use_Global_Filters_On_All_SubClients.getI18n());
            useGlobalFilterOnAllSubClients.setSelected(getGlobalFilters.isUseGlobalFilterForAllSubClients());

            previousQnetSelection = getGlobalFilters.isUseQnetGlobalFilter();
            previousGFForSubClients = getGlobalFilters.isUseGlobalFilterForAllSubClients();

            JPanel pnlChBox = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            pnlChBox.add(qnetFilterCh);
            pnlChBox.add(useGlobalFilterOnAllSubClients);
            contentPane.add(pnlChBox, BorderLayout.NORTH);

            // Added after the initial state is set, so loading fires no event. The panels get
            // their first state from the setEnabledFilterPanels call at the end of initUI instead.
            qnetFilterCh.addItemListener(this);
        }
        catch (CvGuiCommError ex)
        {
            ex.printStackTrace();
        }

        // The Exchange mailbox, Exchange data archiver, virtual server and workstation panels each
        // sit in a one-tab JTabbedPane. The tabbed pane, not the panel, is what goes into
        // panelList.
        JTabbedPane exPatternTabbedPane = createInternalTabbedPane();
        m_exchangeFilterPatternPanel.setTitle(CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n());
        String excludefolderPatterns = CommcellStringBank.Exclude_Folder_Patterns.getI18n(); 

        exPatternTabbedPane.add(excludefolderPatterns, m_exchangeFilterPatternPanel);

        m_exDMFilterPatternPanel.setTitle(CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n());

        JTabbedPane exDApatternTabbedPane = createInternalTabbedPane();
        m_exDAFilterPatternPanel.setTitle(CommcellStringBank.dialog_GlobalFilterSettings_key3.getI18n());
        exDApatternTabbedPane.add(excludefolderPatterns, m_exDAFilterPatternPanel);

        m_CIFileSystemPanel.setTitle(CommcellStringBank.Exclude_these_filters.getI18n());

        JTabbedPane vmwaretablePane = createInternalTabbedPane();
        m_VMWareFilterPanel.setTitle(CommcellStringBank.Exclude_these_folders.getI18n());
        vmwaretablePane.add(CommcellStringBank.Exclude_Folder.getI18n(), m_VMWareFilterPanel);
        JTabbedPane WBAtablePane = createInternalTabbedPane();
        WBAtablePane.add(CommcellStringBank.Exclude_Folder.getI18n(), m_WBAFilterPanel);

        leftPanel = new JPanel();
        leftPanel.setLayout(new BorderLayout(0, 10));
        rightPanel = new JPanel(new BorderLayout());
        globalFilterList = new JList(globalFilters);
        // JList's default fixed cell height is -1, so each row gets a fixed height of -1 + 25 = 24
        // pixels rather than 25 added to a measured height.
        globalFilterList.setFixedCellHeight(globalFilterList.getFixedCellHeight() + 25);
        // Selected before the listener is registered, so no event fires. Index 0 matches the
        // Windows panel placed into rightPanel below.
        globalFilterList.setSelectedIndex(0);
        globalFilterList.setFocusable(true);
        globalFilterList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        Font f = globalFilterList.getFont();
        globalFilterList.setFont(f.deriveFont(Font.BOLD));
        globalFilterList.setOpaque(true);
        JSLabel lab = new JSLabel(CommcellStringBank.Global_Filters_Category7.getI18n());
        lab.setFont(f.deriveFont(Font.BOLD));

        leftPanel.add(lab, BorderLayout.NORTH);
        leftPanel.add(new JScrollPane(globalFilterList));
        mainsplitter.addPane(leftPanel);
        mainsplitter.addPane(rightPanel);
        rightPanel.add(m_windowsFilterPanel);

        // Index-aligned with globalFilters, and both hold twelve entries. Selecting
        // TabNames.UNIX_FILTERS at index 4 shows panelList[4], m_unixFilterPanel; index 11 shows
        // WBAtablePane.
        final JComponent[] panelList = {m_windowsFilterPanel, m_FSDMFilterPanel, m_IBMiFilterPanel,
                m_OpenVMSFilterPanel, m_unixFilterPanel, m_netwareFilterPanel,
                // When you add a new panel add here as well.
                exPatternTabbedPane, exDApatternTabbedPane, m_CIFileSystemPanel, m_nasFilterPanel,
                vmwaretablePane, WBAtablePane };

        // Each selection change puts the chosen component into splitter pane 1, then revalidates
        // it and rightPanel so the new content is laid out at once.
        globalFilterList.addListSelectionListener(new ListSelectionListener()
        {

            // This method is required by the ListSelectionListener interface.
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // This line needs to be change if you add any new panel.
                mainsplitter.setPaneAt(panelList[globalFilterList.getSelectedIndex()], 1);
                panelList[globalFilterList.getSelectedIndex()].invalidate();
                panelList[globalFilterList.getSelectedIndex()].validate();
                panelList[globalFilterList.getSelectedIndex()].doLayout();
                rightPanel.invalidate();
                rightPanel.validate();
                rightPanel.doLayout();

            }
        });
        // A separator sits above the splitter. The pair fills CENTER, while the checkbox row from
        // the try block sits in NORTH.
        JPanel cont = new JPanel(new BorderLayout());
        cont.add(new JSeparator(JSeparator.HORIZONTAL), BorderLayout.NORTH);
        cont.add(mainsplitter);
        contentPane.add(cont, BorderLayout.CENTER);

        createHelpBroker(Utilities.MAINHELPMODULE);
        // Place the context senstive help here.
        String id = "english-en-us-main-nt-NO_TOCHEADINGS.txt-CommCellProperties(GlobalFilters)";

        // Ties the dialog to the main help module registered just above and to this
        // context-sensitive topic.
        setCurrentID(id);
        // enable the filter panels according to the CommNet global filter selection
        setEnabledFilterPanels(qnetFilterCh.isSelected());
    }

    /**
     * Gives each one-tab container the same lowered bevel border.
     */
    private JTabbedPane createInternalTabbedPane()
    {
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.setBorder(BorderFactory.createLoweredBevelBorder());
        return tabbedPane;
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // SELECTED passes true to the panels and DESELECTED passes false.
        setEnabledFilterPanels((e.getStateChange() == ItemEvent.SELECTED) ? true : false);
    }

    /**
     * Called once at the end of initUI and again on every toggle of qnetFilterCh.
     */
    private void setEnabledFilterPanels(boolean selected)
    {
        // passes the CommNet global filter selection on to the filter panels
        m_windowsFilterPanel.setEnabledQNetFilter(selected);
        m_unixFilterPanel.setEnabledQNetFilter(selected);
        m_netwareFilterPanel.setEnabledQNetFilter(selected);
        m_exchangeFilterPatternPanel.setEnabledQNetFilter(selected);
        m_exDMFilterPatternPanel.setEnabledQNetFilter(selected);
        m_exDAFilterPatternPanel.setEnabledQNetFilter(selected);
        m_CIFileSystemPanel.setEnabledQNetFilter(selected);
        m_VMWareFilterPanel.setEnabledQNetFilter(selected);
        m_WBAFilterPanel.setEnabledQNetFilter(selected);
        m_FSDMFilterPanel.setEnabledQNetFilter(selected);
        m_nasFilterPanel.setEnabledQNetFilter(selected);
    }
    /*
     * Get modified Global Filters from each page and save them through the GUI server
     */

    private void saveGlobalFiltersPanel()
    {
        Vector arrayGlobalFilters = new Vector();

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_windowsFilterPanel.getGlobalFilters()); // Windows filters

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_IBMiFilterPanel.getGlobalFilters()); // IBMi filters

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_OpenVMSFilterPanel.getGlobalFilters()); // OpenVMS filters     

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_unixFilterPanel.getGlobalFilters());

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_netwareFilterPanel.getGlobalFilters());

        arrayGlobalFilters.addElement(m_exchangeFilterPatternPanel.getGlobalFilters());// EXCHANGE MAILBOX

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_exDMFilterPatternPanel.getGlobalFilters());

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_exDAFilterPatternPanel.getGlobalFilters());// EXCHANGE DATA ARCHIVER

        arrayGlobalFilters.addElement(new String[0]);

        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_VMWareFilterPanel.getGlobalFilters());
        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_FSDMFilterPanel.getGlobalFilters());
        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_WBAFilterPanel.getGlobalFilters()); // WBA filters 

        // CI File System filters
        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_CIFileSystemPanel.getGlobalFilters());
        // NAS Agent Filters
        arrayGlobalFilters.addElement(new String[0]);
        arrayGlobalFilters.addElement(m_nasFilterPanel.getGlobalFilters());

        // call GUIServer's api savexxxx
        CommCellRuntimeContext.instance(getContext()).getGUIServer().saveGlobalFilters(qnetFilterCh.isSelected(),
                                                                                         useGlobalFilterOnAllSubClients.isSelected(),
                                                                                         arrayGlobalFilters, csNode);
    }

    /**
     * Checks all thirteen FilterPanel fields, then both checkboxes against the values loaded in
     * initUI. It returns true at the first difference, so one edited panel is enough to trigger a
     * full save of every panel.
     */
    private boolean hasGlobalFiltersPanelChanged()
    {
        FilterPanel[] filterList = {m_windowsFilterPanel, m_FSDMFilterPanel, m_IBMiFilterPanel, m_OpenVMSFilterPanel,
                m_unixFilterPanel, m_netwareFilterPanel, m_exchangeFilterPatternPanel, m_exDMFilterPatternPanel,
                m_exDAFilterPatternPanel, m_VMWareFilterPanel, m_WBAFilterPanel, m_CIFileSystemPanel, m_nasFilterPanel };

        for (int i = 0; i < filterList.length; i++)
        {
            if (filterList[i].hasExcludeListChanged())
            {
                return true;
            }
        }

        if (qnetFilterCh.isSelected() != previousQnetSelection)
        {
            return true;
        }

        if (useGlobalFilterOnAllSubClients.isSelected() != previousGFForSubClients)
        {
            return true;
        }

        return false; // nothing has changed
    }

    /**
     * Saves before handing over to the base OK handling. A dialog with no changes never reaches
     * the server.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e)
    {
        if (hasGlobalFiltersPanelChanged())
        {
            saveGlobalFiltersPanel();
        }
        super.okButtonActionPerformed(e);
    }

    /**
     * Tabbed panes and checkboxes are accepted directly; every other component is left to the base
     * class.
     */
    @Override
    public boolean acceptChanges(Component c)
    {
        if ((c instanceof JTabbedPane) || (c instanceof JCheckBox))
        {
            return true;
        }
        return super.acceptChanges(c);
    }
}
