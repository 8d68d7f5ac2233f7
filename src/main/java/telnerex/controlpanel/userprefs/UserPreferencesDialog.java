/*
 * Builds and runs a tabbed preferences dialog: each tab builder copies current values from the
 * UserPreferences singleton into its controls while the constructor runs, and the OK handler
 * validates, writes every control back and then refreshes the views those changes touch. The
 * event-severity checkboxes round-trip through a text filter: the OK handler writes it as
 * "severity=N" terms and parseEventWhereClause turns it back into bit flags when the dialog next
 * opens. Saving runs in a SwingWorker whose construct step stores the values and returns a
 * ViewControls; its finished step repopulates the client, client-group and MediaAgent trees and
 * any open event viewer. The inner BookMarksTableModel is a read-only two-column name/location
 * table model.
 */
package telnerex.controlpanel.userprefs;

import telnerex.clientgroup.ClientGroupsNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.TreeUtils;
import telnerex.components.Utilities;
import telnerex.components.VerticalLayout;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.cte.util.DateUtilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.features.autoupdate.AutoupdateStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.internalFrame.EventFrame;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.net.IdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

/**
 * This class displays the UserPreferences dialog that has tabs
 * for setting the default behaviours of different windows in the
 * Console
 *
 * @see UserPreferences
 */
public class UserPreferencesDialog extends PDialog implements ActionListener, CommCellAware {

    /**
     * Bit flags for the four severity checkboxes, JCheckBox1 to JCheckBox4 in that order; each is
     * a distinct power of two, so any mix ORs into one int from 0 to 15. The OK handler stores
     * them as severity values 0, 3, 6 and 9.
     */
    public static final int INFO_EVENT = 1;
    public static final int MINOR_EVENT = 2;
    public static final int MAJOR_EVENT = 4;
    public static final int CRITICAL_EVENT = 8;

    // Events
    private JCheckBox JCheckBox1 = new JCheckBox();
    private JCheckBox JCheckBox2 = new JCheckBox();
    private JCheckBox JCheckBox3 = new JCheckBox();
    private JCheckBox JCheckBox4 = new JCheckBox();
    /**
     * Holds the maximum event count, which is saved as the id of the default event filter item. It
     * starts at 200 and its NumericDocument is built with 1 and 1000.
     */
    private JNumericTextField bufferSizeField = new JNumericTextField("200", new NumericDocument(1, 1000));
    /**
     * Holds the maximum number of days for the event viewer, saved through setDefaultDayFilter. It
     * starts at 2 and its document is built with 1 and 30.
     */
    private JNumericTextField dayBufferSizeField = new JNumericTextField("2", new NumericDocument(1, 30));
    /**
     * When selected, the two buffer-size fields and their labels are disabled, both at build time
     * and through the item listener in getEventFilterPanel.
     */
    private JCheckBox useGlobalSettingsCb = new JCheckBox(ComponentsStringBank.Use_Global_Settings.getI18n());
    
    // Job Controller
    private JCheckBox m_successJobCb = new JCheckBox(StringBank.SUCCESS_1.getI18n());
    private JCheckBox m_failedJobCb = new JCheckBox(StringBank.FAILED.getI18n());
    private JCheckBox m_partialSuccessJobCb = new JCheckBox(ControlpanelStringBank.Partial_Success.getI18n());
    private JCheckBox m_killedJobCb = new JCheckBox(StringBank.KILLED.getI18n());
    private JCheckBox m_stoppedJobCb = new JCheckBox(ControlpanelStringBank.Stopped.getI18n());
    private JCheckBox m_interruptedJobCb = new JCheckBox(StringBank.INTERRUPTED.getI18n());
    private JCheckBox m_droppedJobCb = new JCheckBox(ControlpanelStringBank.Dropped.getI18n());
    private JSLabel m_retainLabel = new JSLabel(ControlpanelStringBank.Retention_Time_3Secs4.getI18n());
    private JSLabel m_maxJobRetainLabel = new JSLabel(ControlpanelStringBank.dialog_UserPreferencesDialog_key65.getI18n());
    private JNumericTextField m_jobRetainTimeTf = new JNumericTextField("0", new NumericDocument(0, 86400));
    private JNumericTextField m_maxNumberOfJobsTf = new JNumericTextField("0", new NumericDocument(0, 50));

    // GENERAL
    private JTextField browserField = new JTextField();
    private JCheckBox browserCheck = new JCheckBox(ControlpanelStringBank.Use_this_browser_to_open_HTML_files.getI18n());
    private JCheckBox shouldNavigationAlwaysUpdatesSummary = new JCheckBox(ControlpanelStringBank.Navigation_Should_Only_Update_Summary.getI18n());
    private JCheckBox showEDCDiscoveredClients = new JCheckBox(ControlpanelStringBank.Show_EDC_Discovered_Clients.getI18n());
    private JCheckBox showVirtualServerDiscoveredClients = new JCheckBox(ControlpanelStringBank.Show_Virtual_Server_Discovered_clients.getI18n());
    /**
     * The "...Group" checkboxes reuse the same labels as the client-tab checkboxes but are
     * separate components. Each is backed by its own preference and shown on the client-group tab.
     */
    private JCheckBox showEDCDiscoveredClientsGroup = new JCheckBox(ControlpanelStringBank.Show_EDC_Discovered_Clients.getI18n());
    private JCheckBox showVirtualServerDiscoveredClientsGroup = new JCheckBox(ControlpanelStringBank.Show_Virtual_Server_Discovered_clients.getI18n());
    private JCheckBox showCaseManagerClients = new JCheckBox(ControlpanelStringBank.Show_CM_Clients.getI18n());
    private JCheckBox showCaseManagerClientsGroup = new JCheckBox(ControlpanelStringBank.Show_CM_Clients.getI18n());
    private JCheckBox saveTablePreferencesCB = new JCheckBox(ControlpanelStringBank.SaveTablePreferences.getI18n());
    private JCheckBox saveRibbonStateCB = new JCheckBox(ControlpanelStringBank.SaveRibbonState.getI18n());
    private JCheckBox showConfirmationCB = new JCheckBox(ControlpanelStringBank.showConfirmationForSuspendJobs.getI18n());
    private JCheckBox dntshowUpdates = new JCheckBox(ControlpanelStringBank.DntShow_on_Startup.getI18n());
    private JCheckBox saveDialogSize = new JCheckBox(ControlpanelStringBank.SaveDialogSize.getI18n());
    private JCheckBox dontShowPopup = new JCheckBox(ControlpanelStringBank.dontShowPopup.getI18n());
    private JCheckBox showUnlicensedWithSoftware = new JCheckBox(ControlpanelStringBank.Unlicensed_with_software.getI18n());
    private JCheckBox showUnlicensedWithoutSoftware = new JCheckBox(ControlpanelStringBank.Unlicensed_without_software.getI18n());
    private JCheckBox showUnlicensedWithSoftwareGroup = new JCheckBox(ControlpanelStringBank.Unlicensed_with_software.getI18n());
    private JCheckBox showUnlicensedWithoutSoftwareGroup = new JCheckBox(ControlpanelStringBank.Unlicensed_without_software.getI18n());
    /**
     * These two radios share a ButtonGroup, so exactly one is selected once
     * createDateAndTimeFormats sets the stored choice. The user-defined one drives a TogglePanel
     * that holds the four format combos.
     */
    private JRadioButton userDefinedDTFormatCB = new JRadioButton(ControlpanelStringBank.User_Defined_Date_And_Time_Formats.getI18n());
    private JRadioButton currentSystemDTFormatCB = new JRadioButton(ControlpanelStringBank.Current_system_locale_default_formats.getI18n());
    /**
     * The models of the four format combos are replaced by updateFormatsList. The combos start
     * with no items until then.
     */
    private JComboBox shortTimeFormatCM = new JComboBox();
    private JComboBox longTimeFormatCM = new JComboBox();
    private JComboBox longDateFormatCM = new JComboBox();
    private JComboBox shortDateFormatCM = new JComboBox();
    /**
     * Preview labels whose text updateExamplesInfo overwrites with a sample date formatted by the
     * chosen patterns. The constructor text is only shown until that first update.
     */
    JLabel shortDateExp = new JLabel(ControlpanelStringBank.Short_Date.getI18n());
    JLabel longDateExp = new JLabel(ControlpanelStringBank.Long_Date.getI18n());
    JLabel shortTimeExp = new JLabel(ControlpanelStringBank.Short_Time.getI18n());
    JLabel longTimeExp = new JLabel(ControlpanelStringBank.Long_Time.getI18n());
    /**
     * Time-zone picker that is enabled only while userDefiTimeZone is selected. Its selection
     * becomes the user-defined zone id on OK.
     */
    private TimeZonePanel tZonePanel = new TimeZonePanel(true);
    /**
     * The three time-zone radios are grouped, so exactly one is selected. The OK handler maps them
     * to CS_TimeZone, Sys_TimeZone or User_TimeZone, using CS_TimeZone when neither of the other
     * two is selected.
     */
    private JRadioButton csTimeZone = new JRadioButton(ControlpanelStringBank.CommServ_time_zone.getI18n());
    private JRadioButton localSysTimeZone = new JRadioButton(ControlpanelStringBank.Current_system_time_zone.getI18n());
    private JRadioButton userDefiTimeZone = new JRadioButton(ControlpanelStringBank.User_defined_time_zone.getI18n());
    
    private JCheckBox showIntelliSnapMediaAgentsCB = new JCheckBox(ControlpanelStringBank.showMediaAgentsWithNoLibraries.getI18n());
    private JCheckBox showFileShareArchiverClientsGroup = new JCheckBox(ControlpanelStringBank.showFileShareArchiverClients.getI18n());
    private JCheckBox showFileShareArchiverClients = new JCheckBox(ControlpanelStringBank.showFileShareArchiverClients.getI18n());
     
    private JCheckBox showIndexServers = new JCheckBox(ControlpanelStringBank.showIndexServers.getI18n());
    private JCheckBox showIndexServerPools = new JCheckBox(ControlpanelStringBank.showIndexServerPools.getI18n());
    private JCheckBox showHACClusters = new JCheckBox(ControlpanelStringBank.showHACClusters.getI18n());
    private JCheckBox ShowComputeServers = new JCheckBox(ControlpanelStringBank.ShowComputeServers.getI18n());
    /**
     * The leading blank entry means no font size is chosen. The OK handler stores 0 for it, and
     * the dialog treats any stored size that is not above 0 as unset.
     */
    private JComboBox fontCombo = new JComboBox<String>(new String[] {"", "12", "13", "14", "15"});
    /**
     * Shows the font-size preview text in the chosen size. It stays empty until the font combo
     * fires.
     */
    private JLabel fontLabel = new JLabel();
    
    private JCheckBox showCommCellClientGroups = new JCheckBox(ControlpanelStringBank.ShowCommCellClientGroups.getI18n());
    
    /**
     * Assigned by getColorJobPanel while the constructor builds the job tab. The OK handler reads
     * it, so it must exist before OK can be pressed.
     */
    ColorHighLightPanel colorHighLightPanel = null;

    /**
     * Builds every tab from the current preferences, registers help ids and sizes the dialog. All
     * control state is loaded here, so reopening the dialog is what picks up preference changes
     * made elsewhere.
     */
    public UserPreferencesDialog(IContext context) {
        super(context);

        // ___ ___ EVENT_FILTER ___ ___
        JPanel eventFilterPanel = getEventFilterPanel();
        JPanel jobControllerFilterPanel = getJobControllerFilterPanel();

        setTitle(ControlpanelStringBank.User_Preferences.getI18n());

        // Tab order fixes the indices that makeMin jumps to: General is 0, Job Filter is 1 and
        // Event Filter is 2. Inserting a tab ahead of these would send validation to the wrong
        // page.
        tabbedPane.addTab(StringBank.GENERAL.getI18n(), createGeneralPanel());

        tabbedPane.addTab(ControlpanelStringBank.Job_Filter, jobControllerFilterPanel);

        tabbedPane.addTab(ControlpanelStringBank.Event_Filter.getI18n(), eventFilterPanel);
        
        tabbedPane.addTab(ControlpanelStringBank.Client_Computer_Filter, createClientFilter());
        
        tabbedPane.addTab(ControlpanelStringBank.Client_Computer_Group_Filter, createClientGroupFilter());

        tabbedPane.addTab(ControlpanelStringBank.MediaAgent_Filter, createMediaAgentFilter());

        // The date/time tab exists only under this flag. The OK handler checks the same flag
        // before reading its combos, which would otherwise hold no selection.
        if (DateUtilities.useUserDateFormat) {
            JPanel dateAndTimeFormatsPanel = createDateAndTimeFormats();
            tabbedPane.addTab(ControlpanelStringBank.Date_And_Time_Formats, dateAndTimeFormatsPanel);
        }

        createHelpBroker(Utilities.MAINHELPMODULE);
        // Help ids are bound by tab position, counted in the order the tabs were added above.
        int tabCount = 0;
        addIDForTab(tabCount++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-UserPreferences(General)");// NO
        // I18N
        addIDForTab(tabCount++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-UserPreferences(JobFilter)");// NO
        // I18N
        addIDForTab(tabCount++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-UserPreferences(EventFilter)");// NO
        // I18N
        addIDForTab(tabCount++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-NavigationBox");
        addIDForTab(tabCount++, "english-en-us-main-nt-NO_TOCHEADINGS.txt-UserPreferences(InitialWindows)");

        // Deferred so that centering over the main frame happens after pack() below has given the
        // dialog its final size.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });

        pack();
    }

    /**
     * Builds the MediaAgent tab, which holds a single checkbox. The OK handler compares that
     * checkbox with the stored value to decide whether the MediaAgent tree must be repopulated.
     */
    private JPanel createMediaAgentFilter() {
        UserPreferences prefs = UserPreferences.instance();
        JPanel mediaFilterPanel = new JPanel(new GridBagLayout());
        showIntelliSnapMediaAgentsCB.setSelected(prefs.showMediaAgentsWithNoLibraries());
        showVirtualServerDiscoveredClients.setSelected(prefs.isShowVirtualServerDiscoveredClients());
        Utils.addRow(mediaFilterPanel, showIntelliSnapMediaAgentsCB);

        LayoutUtils.fillRemaining(mediaFilterPanel);
        return mediaFilterPanel;
    }

    /**
     * Delegates to PDialog.goToTab with the given tab identifier, letting callers open the dialog
     * on a specific page.
     */
    public void selectTab(String tab) {
        goToTab(tab);
    }

    /**
     * Builds the time-zone and date/time-format tab. It groups the radios, fills the format combos
     * from the string bank, selects the stored choices, and wires listeners that refresh the
     * preview labels. Stored selections are applied before the preview listeners are added, and
     * the preview is refreshed explicitly once.
     */
    private JPanel createDateAndTimeFormats() {
        UserPreferences prefs = UserPreferences.instance();
        JPanel dateAndTimeFormatsPanel = new JPanel(new GridBagLayout());

        JPanel timeZone = new JPanel(new GridBagLayout());
        timeZone.setBorder(BorderFactory.createTitledBorder(CteStringBank.Time_Zone.getI18n()));

        // Sets the starting enabled state. The radio is not chosen until later in this method, and
        // the change listener below re-syncs the panel when that happens.
        tZonePanel.setEnabled(userDefiTimeZone.isSelected());

        // Keeps the zone picker enabled exactly while the user-defined radio is selected. This
        // covers both user clicks and the programmatic setSelected further down.
        userDefiTimeZone.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                tZonePanel.setEnabled(userDefiTimeZone.isSelected());
            }

        });

        ButtonGroup group2 = new ButtonGroup();
        group2.add(csTimeZone);
        group2.add(localSysTimeZone);
        group2.add(userDefiTimeZone);

        LayoutUtils.addRow(timeZone, csTimeZone);
        LayoutUtils.addRow(timeZone, localSysTimeZone);
        LayoutUtils.addRow(timeZone, userDefiTimeZone);
        // Wraps the zone picker in a one-element array for the LayoutUtils.addRow overload that
        // takes extra layout arguments.
        JComponent[] comps = new JComponent[1];
        comps[0] = tZonePanel;

        LayoutUtils.addRow(timeZone, comps, 30, 2);
        LayoutUtils.addRow(dateAndTimeFormatsPanel, timeZone);

        // The user-defined radio is the toggle of this panel, which holds the four label/combo
        // rows for short and long date and time.
        TogglePanel formatsTogglePanel = new TogglePanel(userDefinedDTFormatCB);
        LayoutUtils.addRow(formatsTogglePanel, new JLabel(ControlpanelStringBank.Short_Date.getI18n()), shortDateFormatCM);
        LayoutUtils.addRow(formatsTogglePanel, new JLabel(ControlpanelStringBank.Long_Date.getI18n()), longDateFormatCM);
        LayoutUtils.addRow(formatsTogglePanel, new JLabel(ControlpanelStringBank.Short_Time.getI18n()), shortTimeFormatCM);
        LayoutUtils.addRow(formatsTogglePanel, new JLabel(ControlpanelStringBank.Long_Time.getI18n()), longTimeFormatCM);

        JPanel displayPanel = new JPanel(new GridBagLayout());
        displayPanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Examples.getI18n()));
        LayoutUtils.addRow(displayPanel, new JLabel(ControlpanelStringBank.Short_Date.getI18n()), shortDateExp);
        LayoutUtils.addRow(displayPanel, new JLabel(ControlpanelStringBank.Long_Date.getI18n()), longDateExp);
        LayoutUtils.addRow(displayPanel, new JLabel(ControlpanelStringBank.Short_Time.getI18n()), shortTimeExp);
        LayoutUtils.addRow(displayPanel, new JLabel(ControlpanelStringBank.Long_Time.getI18n()), longTimeExp);

        // Gives the four format combos one fixed preferred size so their column lines up
        // regardless of pattern length.
        Dimension s = new Dimension(250, 22);
        shortTimeFormatCM.setPreferredSize(s);
        longTimeFormatCM.setPreferredSize(s);
        longDateFormatCM.setPreferredSize(s);
        shortDateFormatCM.setPreferredSize(s);

        // A single listener shared by both format radios and all four combos. Any change
        // recomputes every preview label.
        ActionListener li = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {
                updateExamplesInfo();
            }

        };

        ButtonGroup group = new ButtonGroup();
        group.add(userDefinedDTFormatCB);
        group.add(currentSystemDTFormatCB);

        // Applies the stored format mode. The ButtonGroup then leaves exactly one radio selected,
        // which updateExamplesInfo relies on.
        if (prefs.isUseUserdefinedDateTimeFormat()) {
            userDefinedDTFormatCB.setSelected(true);
        } else {
            currentSystemDTFormatCB.setSelected(true);
        }
        // The combos must be filled before the previews are computed, because updateExamplesInfo
        // reads their selected items when the user-defined mode is active.
        updateFormatsList();
        updateExamplesInfo();

        currentSystemDTFormatCB.addActionListener(li);
        userDefinedDTFormatCB.addActionListener(li);
        shortTimeFormatCM.addActionListener(li);
        longTimeFormatCM.addActionListener(li);
        longDateFormatCM.addActionListener(li);
        shortDateFormatCM.addActionListener(li);

        // -1 means no stored zone id, which makes setTimeZone fall back to the machine's current
        // zone. Only the user-defined mode loads a real id.
        int tzid = -1;

        // Maps the stored zone mode to a radio. Anything that is neither User_TimeZone nor
        // Sys_TimeZone selects the CommServe radio.
        if (prefs.getUserTimeZone() == DateUtilities.UserTimeZone.User_TimeZone) {
            userDefiTimeZone.setSelected(true);
            tzid = prefs.getUserdefinedTimeZone();
        } else if (prefs.getUserTimeZone() == DateUtilities.UserTimeZone.Sys_TimeZone) {
            localSysTimeZone.setSelected(true);
        } else {
            csTimeZone.setSelected(true);
        }

        setTimeZone(tzid);

        JPanel dateAndTimeFormats = new JPanel(new GridBagLayout());
        dateAndTimeFormats.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Date_And_Time_Formats.getI18n()));
        JComponent[] currentSystmFormat = new JComponent[1];
        currentSystmFormat[0] = currentSystemDTFormatCB;
        LayoutUtils.addRow(dateAndTimeFormats, currentSystmFormat, 25);
        LayoutUtils.addRow(dateAndTimeFormats, formatsTogglePanel);

        LayoutUtils.addRow(dateAndTimeFormats, displayPanel);

        LayoutUtils.addRow(dateAndTimeFormatsPanel, dateAndTimeFormats);

        LayoutUtils.fillRemaining(formatsTogglePanel);
        LayoutUtils.fillRemaining(displayPanel);
        LayoutUtils.fillRemaining(dateAndTimeFormatsPanel);
        return dateAndTimeFormatsPanel;
    }

    /**
     * Formats one fixed sample moment with the four active patterns and shows the results as
     * examples. In system mode it takes the DateUtilities system formats. Otherwise it passes each
     * combo's selected item through processDateFormat or processTimeFormat. That branch expects
     * every combo to hold a selection.
     */
    private void updateExamplesInfo() {
        String longDateFormat, shortDateFormat, shortTimeFormat, longTimeFormat;
        // Built with the deprecated Date constructor, where the year is counted from 1900 and the
        // month from 0. The sample stays constant, so the previews change only when a pattern
        // changes.
        Date d = new Date(113, 3, 27, 18, 05);

        if (currentSystemDTFormatCB.isSelected()) {
            longDateFormat = DateUtilities.systemLongDateFormat;
            shortDateFormat = DateUtilities.systemShortDateFormat;
            shortTimeFormat = DateUtilities.systemTimeFormat;
            longTimeFormat = DateUtilities.systemLongTimeFormat;
        } else {
            longDateFormat = DateUtilities.processDateFormat(longDateFormatCM.getSelectedItem().toString());
            shortDateFormat = DateUtilities.processDateFormat(shortDateFormatCM.getSelectedItem().toString());
            shortTimeFormat = DateUtilities.processTimeFormat(shortTimeFormatCM.getSelectedItem().toString());
            longTimeFormat = DateUtilities.processTimeFormat(longTimeFormatCM.getSelectedItem().toString());
        }

        // One SimpleDateFormat is reused: applyPattern swaps the pattern before each format call,
        // so the four labels are filled in the order long date, short date, short time, long time.
        SimpleDateFormat sdf = new SimpleDateFormat(longDateFormat);
        String dateStr = sdf.format(d);
        longDateExp.setText(dateStr);

        sdf.applyPattern(shortDateFormat);
        dateStr = sdf.format(d);
        shortDateExp.setText(dateStr);

        sdf.applyPattern(shortTimeFormat);
        dateStr = sdf.format(d);
        shortTimeExp.setText(dateStr);

        sdf.applyPattern(longTimeFormat);
        dateStr = sdf.format(d);
        longTimeExp.setText(dateStr);
        this.repaint();
    }

    /**
     * Rebuilds each format combo from its string-bank list and selects the stored user-defined
     * pattern when that pattern is in the list. When it is not in the list, DefaultComboBoxModel's
     * own default of the first item stays selected, and an empty list leaves no selection.
     */
    private void updateFormatsList() {
        UserPreferences prefs = UserPreferences.instance();
        DefaultComboBoxModel shortTimeFormatCMModel = new DefaultComboBoxModel(this.getDateTimeFormatList("ShortTimeFormat"));

        // The lookup runs against the new model before it is installed. A result of -1 means the
        // stored pattern is not among the offered formats.
        int index = shortTimeFormatCMModel.getIndexOf(prefs.getUserdefinedTimeFormat());

        shortTimeFormatCM.setModel(shortTimeFormatCMModel);

        if (index >= 0) {
            shortTimeFormatCM.setSelectedItem(prefs.getUserdefinedTimeFormat());
        }

        DefaultComboBoxModel longTimeFormatCMModel = new DefaultComboBoxModel(this.getDateTimeFormatList("LongTimeFormat"));
        index = longTimeFormatCMModel.getIndexOf(prefs.getUserdefinedLongTimeFormat());

        longTimeFormatCM.setModel(longTimeFormatCMModel);

        if (index >= 0) {
            longTimeFormatCM.setSelectedItem(prefs.getUserdefinedLongTimeFormat());
        }

        DefaultComboBoxModel longDateFormatCModel = new DefaultComboBoxModel(this.getDateTimeFormatList("LongDateFormat"));
        index = longDateFormatCModel.getIndexOf(prefs.getUserdefinedLongDateFormat());

        longDateFormatCM.setModel(longDateFormatCModel);

        if (index >= 0) {
            longDateFormatCM.setSelectedItem(prefs.getUserdefinedLongDateFormat());
        }

        DefaultComboBoxModel shortDateFormatCMModel = new DefaultComboBoxModel(this.getDateTimeFormatList("ShortDateFormat"));
        index = shortDateFormatCMModel.getIndexOf(prefs.getUserdefinedShortDateFormat());

        shortDateFormatCM.setModel(shortDateFormatCMModel);

        if (index >= 0) {
            shortDateFormatCM.setSelectedItem(prefs.getUserdefinedShortDateFormat());
        }
    }

    /**
     * Collects the translated formats stored under keys type+"0" to type+"3", for example
     * "ShortDateFormat0" to "ShortDateFormat3". Null or empty translations are skipped, so the
     * list can hold fewer than four entries, or none.
     */
    private String[] getDateTimeFormatList(String type) {
        ArrayList<String> formatsList = new ArrayList<String>();
        String format;
        for (int i = 0; i < 4; i++) {
            format = ControlpanelStringBank.valueOf(type + i).getI18n();
            if (format != null && format.length() > 0) {
                formatsList.add(format);
            }
        }
        return formatsList.toArray(new String[0]);
    }

    /**
     * With a non-negative id it selects the application's time zone for that id. Otherwise it
     * builds a zone from the default calendar zone's raw offset and id and hands it to the panel
     * as the current item.
     */
    private void setTimeZone(int tzid) {
        if (tzid >= 0) {
            tZonePanel.setSelectedTimeZone(Application.instance().getTimzone(tzid));
        } else {
            // getRawOffset is the standard offset without daylight saving, so the SimpleTimeZone
            // built here carries no DST rules.
            SimpleTimeZone tmpSimpleTimeZone = new SimpleTimeZone(Calendar.getInstance().getTimeZone().getRawOffset(), Calendar.getInstance().getTimeZone().getID());
            tZonePanel.setChanged(TimeZonePanel.getTimeZoneItem(tmpSimpleTimeZone));
        }
    }

    /**
     * Builds the client-group filter tab. Each checkbox shows one stored "...Group" preference,
     * and the OK handler writes them back and compares them in isCustomizeViewChanged.
     */
    private JPanel createClientGroupFilter() {
        UserPreferences prefs = UserPreferences.instance();
        JPanel clientFilterPanel = new JPanel(new GridBagLayout());
        showUnlicensedWithSoftwareGroup.setSelected(prefs.isShowUnlicensedWithSoftwareGroup());
        showUnlicensedWithoutSoftwareGroup.setSelected(prefs.isShowUnlicensedWithoutSoftwareGroup());
        showEDCDiscoveredClientsGroup.setSelected(prefs.isShowEDCDiscoveredClientsGroup());
        showVirtualServerDiscoveredClientsGroup.setSelected(prefs.isShowVirtualServerDiscoveredClientsGroup());
        showCaseManagerClientsGroup.setSelected(prefs.isShowCaseManagerClientsGroup());
        showFileShareArchiverClientsGroup.setSelected(prefs.isShowFileShareArchiverClientsGroup());
        showCommCellClientGroups.setSelected(prefs.isShowCommCellClientGroups());

        Utils.addRow(clientFilterPanel, showUnlicensedWithSoftwareGroup);
        Utils.addRow(clientFilterPanel, showUnlicensedWithoutSoftwareGroup);
        Utils.addRow(clientFilterPanel, showVirtualServerDiscoveredClientsGroup);
        Utils.addRow(clientFilterPanel, showEDCDiscoveredClientsGroup);
        Utils.addRow(clientFilterPanel, showCaseManagerClientsGroup);
        Utils.addRow(clientFilterPanel, showFileShareArchiverClientsGroup);
        Utils.addRow(clientFilterPanel, showCommCellClientGroups);

        LayoutUtils.fillRemaining(clientFilterPanel);
        return clientFilterPanel;
    }
    
    /**
     * Builds the client filter tab from the stored client visibility flags. Any difference between
     * these boxes and the stored values at OK time triggers repopulation of the client and
     * client-group trees.
     */
    private JPanel createClientFilter() {
        UserPreferences prefs = UserPreferences.instance();
        JPanel clientFilterPanel = new JPanel(new GridBagLayout());
        showUnlicensedWithSoftware.setSelected(prefs.isShowUnlicensedWithSoftware());
        showUnlicensedWithoutSoftware.setSelected(prefs.isShowUnlicensedWithoutSoftware());
        showEDCDiscoveredClients.setSelected(prefs.isShowEDCDiscoveredClients());
        showVirtualServerDiscoveredClients.setSelected(prefs.isShowVirtualServerDiscoveredClients());
        showCaseManagerClients.setSelected(prefs.isShowCaseManagerClients());
        showFileShareArchiverClients.setSelected(prefs.isShowFileShareArchiverClients());
        showIndexServers.setSelected(prefs.isShowIndexServers());
        showIndexServerPools.setSelected(prefs.isShowIndexServerPools());
        showHACClusters.setSelected(prefs.isShowHACClusters());
        ShowComputeServers.setSelected(prefs.isShowComputeServers());

        Utils.addRow(clientFilterPanel, showUnlicensedWithSoftware);
        Utils.addRow(clientFilterPanel, showUnlicensedWithoutSoftware);
        Utils.addRow(clientFilterPanel, showVirtualServerDiscoveredClients);
        Utils.addRow(clientFilterPanel, showEDCDiscoveredClients);
        Utils.addRow(clientFilterPanel, showCaseManagerClients);
        Utils.addRow(clientFilterPanel, showFileShareArchiverClients);
        Utils.addRow(clientFilterPanel, showIndexServers);
        Utils.addRow(clientFilterPanel, showIndexServerPools);
        Utils.addRow(clientFilterPanel, showHACClusters);
        Utils.addRow(clientFilterPanel, ShowComputeServers);

        LayoutUtils.fillRemaining(clientFilterPanel);
        return clientFilterPanel;
    }

    /**
     * Builds the General tab: browser path, update notice, navigation and save options, and the
     * font-size chooser with its live preview. The browser path is validated by makeMin before
     * saving.
     */
    private JPanel createGeneralPanel() {
        UserPreferences prefs = UserPreferences.instance();
        JPanel generalPanel = new JPanel(new GridBagLayout());

        // The browser checkbox is the toggle of a TogglePanel that holds the path field and a
        // "..." chooser button. When the box is checked, makeMin requires a non-blank path.
        browserCheck.setSelected(prefs.isHTMLBrowserSet());
        TogglePanel panel = new TogglePanel(browserCheck);
        panel.setLayout(new BorderLayout());
        panel.add(browserField);
        browserField.setText(prefs.getBrowserPath());
        // Opens a file chooser over this dialog and copies the chosen file's absolute path into
        // the field. A cancelled dialog or a null selection leaves the field unchanged.
        panel.add(new JButton(new CTEAction("...", new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                JFileChooser be = new JFileChooser();
                if (be.showOpenDialog(UserPreferencesDialog.this) == JFileChooser.APPROVE_OPTION) {
                    File file = be.getSelectedFile();
                    if (file != null) {
                        browserField.setText(file.getAbsolutePath());
                    }
                }

            }
        })), BorderLayout.EAST);
        dntshowUpdates.setSelected(prefs.isDntShowUpdates());
        browserCheck.setMnemonic('B');

        Utils.addRow(generalPanel, panel, true);
        Utils.addRow(generalPanel, dntshowUpdates, true);
        shouldNavigationAlwaysUpdatesSummary.setSelected(prefs.shouldNavigationAlwaysUpdatesSummary());
        showEDCDiscoveredClients.setSelected(prefs.isShowEDCDiscoveredClients());
        showVirtualServerDiscoveredClients.setSelected(prefs.isShowVirtualServerDiscoveredClients());
        saveTablePreferencesCB.setSelected(prefs.isSaveTablePreferences());
        saveRibbonStateCB.setSelected(prefs.isSaveRibbonState());
        saveDialogSize.setSelected(prefs.isSaveDialogSize());
        dontShowPopup.setSelected(prefs.getDontShowPopup());
        // A stored size above 0 is selected by its text, for example 14 selects "14". Otherwise
        // the selection is cleared with index -1 rather than set to the blank entry.
        if (prefs.getFontSize() > 0) {
            fontCombo.setSelectedItem(Integer.toString(prefs.getFontSize()));
        } else {
            fontCombo.setSelectedIndex(-1);
        }
        // Updates the preview label each time the combo fires. The work is posted with invokeLater
        // so it runs after the current event has finished and reads the settled selection.
        fontCombo.addActionListener(ae -> {
            // A non-blank item sets the preview to that size. A blank item with a stored size
            // above 0 previews the fixed size 11. A blank item with no stored size empties the
            // label. Only the numeric strings in the combo can reach Integer.valueOf.
            SwingUtilities.invokeLater(() -> {
                Object obj = fontCombo.getSelectedItem();
                if (obj != null && obj.toString().trim().length() > 0) {
                    int fontSize = Integer.valueOf(obj.toString().trim());
                    Font baseFont = fontLabel.getFont();
                    Font font = baseFont.deriveFont(baseFont.getStyle(), fontSize);
                    fontLabel.setFont(font);
                    fontLabel.setText(ControlpanelStringBank.FontSizePreviewMessage.getI18n());
                } else if (prefs.getFontSize() > 0) {
                    Font baseFont = fontLabel.getFont();
                    Font font = baseFont.deriveFont(baseFont.getStyle(), 11);
                    fontLabel.setFont(font);
                    fontLabel.setText(ControlpanelStringBank.FontSizePreviewMessage.getI18n());
                } else {
                    fontLabel.setText("");
                }
            });
        });
        Utils.addRow(generalPanel, shouldNavigationAlwaysUpdatesSummary);
        Utils.addRow(generalPanel, showEDCDiscoveredClients);
        Utils.addRow(generalPanel, showVirtualServerDiscoveredClients);
        Utils.addRow(generalPanel, saveTablePreferencesCB);
        Utils.addRow(generalPanel, saveRibbonStateCB);
        Utils.addRow(generalPanel, saveDialogSize);
        Utils.addRow(generalPanel, dontShowPopup);
        LayoutUtils.addRow(generalPanel, new JComponent[]{new JLabel(ControlpanelStringBank.FontSize.getI18n()), fontCombo}, 20, false); 
        LayoutUtils.addRow(generalPanel, new JComponent[]{fontLabel}, 20, true);

        // Checking "don't show updates" immediately shows a patch-install warning. Unchecking
        // shows nothing.
        dntshowUpdates.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (dntshowUpdates.isSelected()) {
                    Utilities.showWarningMessage(AutoupdateStringBank.PatchInstallWarning.getI18n());
                }
            }
        });
        Utils.fillRemaining(generalPanel);
        return generalPanel;
    }

    /**
     * Builds the event filter tab: a title, four severity checkboxes each followed by its icon,
     * the global-settings box, two buffer-size rows and a filler. It then loads the stored filter:
     * the id of the default event-filter item fills the count field, its string form is decoded by
     * parseEventWhereClause into the checkboxes, and the global flag disables the size fields.
     */
    private JPanel getEventFilterPanel() {
        JPanel eventFilterPanel = new JPanel();
        eventFilterPanel.setLayout(new GridBagLayout());

        // Constraints for the title
        GridBagConstraints labelConstraints = new GridBagConstraints();
        // These constraints are reused for several rows with different insets. GridBagLayout
        // copies the constraints when a component is added, so later changes do not move
        // components already placed.
        labelConstraints.weightx = 1;
        labelConstraints.anchor = GridBagConstraints.WEST;
        labelConstraints.gridwidth = GridBagConstraints.REMAINDER;
        labelConstraints.insets = new Insets(20, 10, 10, 10);

        // Constraints for the checkbox
        GridBagConstraints checkboxConstraints = new GridBagConstraints();
        // The checkbox takes weight 0 and no fill and does not end the row. The icon added next
        // with REMAINDER completes the row, so each severity has its checkbox on the left and its
        // icon beside it.
        checkboxConstraints.weightx = 0;
        checkboxConstraints.anchor = GridBagConstraints.WEST;
        checkboxConstraints.fill = GridBagConstraints.NONE;
        checkboxConstraints.insets = new Insets(3, 45, 3, 20);

        // Constraints for the Image
        GridBagConstraints imageConstraints = new GridBagConstraints();
        imageConstraints.weightx = 0.5;
        imageConstraints.anchor = GridBagConstraints.WEST;
        imageConstraints.gridwidth = GridBagConstraints.REMAINDER;
        imageConstraints.insets = new Insets(5, 10, 5, 10);

        // The filler takes the spare vertical space (weighty 0.5, fill BOTH) so the rows above
        // stay packed at the top.
        GridBagConstraints fillerConstraints = new GridBagConstraints();
        fillerConstraints.gridwidth = GridBagConstraints.REMAINDER;
        fillerConstraints.weightx = 1.0;
        fillerConstraints.weighty = .5;
        fillerConstraints.fill = GridBagConstraints.BOTH;
        fillerConstraints.insets = new Insets(3, 3, 3, 3);

        // Add the title
        eventFilterPanel.add(new JSLabel(ControlpanelStringBank.dialog_UserPreferencesDialog_key29.getI18n()), labelConstraints);

        // Add Information
        JCheckBox1.setText(StringBank.INFORMATION.getI18n());
        // Mnemonics are I, M, A and C for the four severities. Major uses A because M is already
        // taken by Minor.
        JCheckBox1.setMnemonic(KeyEvent.VK_I);
        eventFilterPanel.add(JCheckBox1, checkboxConstraints);
        eventFilterPanel.add(new JSLabel(ImageManager.getInstance().getIcon("infoIcon")), imageConstraints);

        // Add Minor
        JCheckBox2.setText(StringBank.MINOR_1.getI18n());
        JCheckBox2.setMnemonic(KeyEvent.VK_M);
        eventFilterPanel.add(JCheckBox2, checkboxConstraints);
        eventFilterPanel.add(new JSLabel(ImageManager.getInstance().getIcon("minorIcon")), imageConstraints);

        // Add Major
        JCheckBox3.setText(StringBank.MAJOR_1.getI18n());
        JCheckBox3.setMnemonic(KeyEvent.VK_A);
        eventFilterPanel.add(JCheckBox3, checkboxConstraints);
        eventFilterPanel.add(new JSLabel(ImageManager.getInstance().getIcon("majorIcon")), imageConstraints);

        // Add Critical
        JCheckBox4.setText(StringBank.CRITICAL_1.getI18n());
        JCheckBox4.setMnemonic(KeyEvent.VK_C);
        eventFilterPanel.add(JCheckBox4, checkboxConstraints);
        eventFilterPanel.add(new JSLabel(ImageManager.getInstance().getIcon("criticalIcon")), imageConstraints);

        // Global Settings
        eventFilterPanel.add(useGlobalSettingsCb, labelConstraints);

        // Add the Buffer size
        Box bufferSizeBox = new Box(BoxLayout.X_AXIS);
        JSLabel bufferSizeLabel = new JSLabel(ControlpanelStringBank.Maximum_number_of_events_in_Event_Viewer7.getI18n());
        bufferSizeBox.add(bufferSizeLabel);
        bufferSizeBox.add(Box.createHorizontalStrut(10));
        bufferSizeBox.add(bufferSizeField);
        bufferSizeField.setColumns(5);

        Box dayBufferSizeBox = new Box(BoxLayout.X_AXIS);
        JSLabel dayBufferSizeLabel = new JSLabel(ControlpanelStringBank.Maximum_number_of_days_in_Event_Viewer7.getI18n());
        dayBufferSizeBox.add(dayBufferSizeLabel);
        dayBufferSizeBox.add(Box.createHorizontalStrut(20));
        dayBufferSizeBox.add(dayBufferSizeField);
        dayBufferSizeField.setColumns(5);

        // Insets are changed between the two buffer rows; each value applies only to the row added
        // right after it.
        labelConstraints.insets = new Insets(10, 10, 15, 10);
        
        eventFilterPanel.add(bufferSizeBox, labelConstraints);

        labelConstraints.insets = new Insets(0, 10, 25, 10);
        eventFilterPanel.add(dayBufferSizeBox, labelConstraints);
        
        // Filler
        eventFilterPanel.add(new JPanel(), fillerConstraints);

        // ___ ___ INITIALIZE_CONTROLS ___ ___

        IdNameItem item = UserPreferences.instance().getDefaultEventFilter();
        // The id of the stored default filter item is the event count that the OK handler saved
        // with setDefaultEventFilter.
        bufferSizeField.setInt(item.getId());
        dayBufferSizeField.setInt(UserPreferences.instance().getDefaultDayFilter());

        // Only flags present in the stored clause turn boxes on. Boxes start unchecked, and the
        // parser falls back to Major plus Critical when it finds nothing.
        int filterFlags = parseEventWhereClause(item.toString());

        if ((filterFlags & INFO_EVENT) == INFO_EVENT) {
            JCheckBox1.setSelected(true);
        }

        if ((filterFlags & MINOR_EVENT) == MINOR_EVENT) {
            JCheckBox2.setSelected(true);
        }

        if ((filterFlags & MAJOR_EVENT) == MAJOR_EVENT) {
            JCheckBox3.setSelected(true);
        }

        if ((filterFlags & CRITICAL_EVENT) == CRITICAL_EVENT) {
            JCheckBox4.setSelected(true);
        }

        // The enabled state is set here for the loaded value, and the item listener below keeps
        // the four controls in step afterwards.
        useGlobalSettingsCb.setSelected(UserPreferences.instance().getGlobalSettings());

        if (useGlobalSettingsCb.isSelected()) {
            bufferSizeLabel.setEnabled(false);
            bufferSizeField.setEnabled(false);
            dayBufferSizeLabel.setEnabled(false);
            dayBufferSizeField.setEnabled(false);
        }

        useGlobalSettingsCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (useGlobalSettingsCb.isSelected()) {
                    bufferSizeLabel.setEnabled(false);
                    bufferSizeField.setEnabled(false);
                    dayBufferSizeLabel.setEnabled(false);
                    dayBufferSizeField.setEnabled(false);
                } else {
                    bufferSizeLabel.setEnabled(true);
                    bufferSizeField.setEnabled(true);
                    dayBufferSizeLabel.setEnabled(true);
                    dayBufferSizeField.setEnabled(true);
                }
            }
        });

        Utils.fillRemaining(eventFilterPanel);
        return eventFilterPanel;
    }

    /**
     * Turns a stored where clause into severity flags by looking for the digit strings the OK
     * handler writes: 0 info, 3 minor, 6 major, 9 critical. The string "10" sets all four flags. A
     * match counts only at an index above 0, and an empty result becomes Major plus Critical. For
     * example, " (severity=3 OR severity=9) " has no "10" and no "0", but it does have "3" and
     * "9", so it yields 2|8 = 10.
     */
    public static final int parseEventWhereClause(String where) {
        // The clause is logged before parsing, which records what was read from preferences.
        Object[] msg = {"whereClause = " + where};
        Logger.instance().println(msg);

        int filterFlags = 0;

        // "10" is tested first because it also contains "0". Without this order, a clause holding
        // "10" would only set the info flag.
        if (where.indexOf(Integer.toString(10)) > 0) {
            filterFlags = INFO_EVENT | MINOR_EVENT | MAJOR_EVENT | CRITICAL_EVENT;
        } else {
            if (where.indexOf(Integer.toString(0)) > 0) {
                filterFlags |= INFO_EVENT;
            }

            if (where.indexOf(Integer.toString(3)) > 0) {
                filterFlags |= MINOR_EVENT;
            }

            if (where.indexOf(Integer.toString(6)) > 0) {
                filterFlags |= MAJOR_EVENT;
            }

            if (where.indexOf(Integer.toString(9)) > 0) {
                filterFlags |= CRITICAL_EVENT;
            }
        }

        // With nothing matched, the result defaults to Major and Critical, so at least two boxes
        // are always checked on load.
        if (filterFlags == 0) {
            filterFlags = MAJOR_EVENT | CRITICAL_EVENT;
        }

        return filterFlags;
    }

    /**
     * Stacks the job tab: retention options, the job-operation confirmation checkbox, then the
     * colour highlight editor, with the remaining space filled below.
     */
    protected JPanel getJobControllerFilterPanel() {
        final JPanel panel = new JPanel(new GridBagLayout());

        new GridBagConstraints();

        LayoutUtils.addRow(panel, getJobRetentionOptionsPanel(), true);
        
        showConfirmationCB.setSelected(UserPreferences.instance().isShowConfirmationForJobOperations());
        LayoutUtils.addRow(panel, showConfirmationCB, true);

        LayoutUtils.addRow(panel, getColorJobPanel(), true);
        LayoutUtils.fillRemaining(panel);
        return panel;
    }
    
    /**
     * Creates the colour highlight editor from the stored job-controller settings and stores it in
     * colorHighLightPanel for the OK handler. It sits in a border-less scroll pane with a 400x400
     * preferred size inside a titled, vertically laid-out panel.
     */
    private JPanel getColorJobPanel() {
       
        UserPreferences prefs = UserPreferences.instance();

        final JPanel colorPanel = new JPanel(new VerticalLayout());
        colorPanel.setBorder(new TitledBorder(StringBank.Job_Color_highlights.getI18n()));
        this.colorHighLightPanel = new ColorHighLightPanel(prefs.getJobControllerColorHighLightSettings());
        
        JScrollPane scrollPane = new JScrollPane(colorHighLightPanel);
        scrollPane.setBorder(null);
        scrollPane.setPreferredSize(new Dimension(400, 400));
        
        colorPanel.add(scrollPane);
        
        return colorPanel;
    }

    /**
     * Builds the titled retention box: a label and the retention-time field, loaded from
     * getJobRetentionTime. The field is saved back with setJobRetentionTime on OK.
     */
    protected JPanel getJobRetentionOptionsPanel() {
        final JPanel panel = new JPanel(new GridBagLayout());
        final GridBagConstraints c = new GridBagConstraints();

        panel.setBorder(new TitledBorder(ControlpanelStringBank.Job_retention_options.getI18n()));

        m_maxNumberOfJobsTf.setColumns(4);
        m_jobRetainTimeTf.setColumns(7);

        // Retention Time
        m_jobRetainTimeTf.setInt(UserPreferences.instance().getJobRetentionTime());
        // The label has no weight. The field ends the row with weight 1 and no fill, so the field
        // keeps its seven-column width and spare space goes to the right.
        panel.add(m_retainLabel, Utilities.getConstraints(c, -1, -1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 0)));
        panel.add(m_jobRetainTimeTf, Utilities.getConstraints(c, -1, -1, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10)));

        return panel;
    }

    /**
     * Checks that at least one severity level is selected and that a browser
     * path is given when a browser is to be used.
     */
    private boolean makeMin() {
        // The severity check comes first: if no severity is checked and the browser path is also
        // missing, only the severity error is shown. The dialog then switches to tab 2, the Event
        // Filter page.
        if ((!JCheckBox1.isSelected() && !JCheckBox2.isSelected() && !JCheckBox3.isSelected() && !JCheckBox4.isSelected())) {
            Utilities.showErrorMessage(this, ControlpanelStringBank.Select_at_least_one_severity_level6.getI18n());
            super.goToTab(2);
            return false;
        }
        // A blank or whitespace-only path is rejected only when the browser checkbox is on. Focus
        // then moves to the path field on tab 0.
        if ((browserCheck.isSelected()) && (browserField.getText().trim().length() == 0)) {
            Utilities.showInfoMessage(ControlpanelStringBank.Please_enter_a_path_for_the_browser6.getI18n(), StringBank.INFORMATION.getI18n());
            super.goToTab(0);
            browserField.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Validates with makeMin and returns early on failure, leaving the dialog open. On success it
     * starts a background save and then calls PDialog's OK handling right away, without waiting
     * for the save to finish.
     */
    public void okButtonActionPerformed(ActionEvent e) {
        if (!makeMin()) {
            return;
        }
        // construct writes every control into UserPreferences and returns ViewControls flags.
        // finished then reads that result back through get() and refreshes the affected trees and
        // the event viewer.
        new SwingWorker<ViewControls>() {
            public ViewControls construct() {
                String filter = null;
                // Builds the severity filter one term at a time, starting with the first checked
                // box. For example, Information plus Major gives "severity=0 OR severity=6".
                // makeMin has already required one checked box, so at least one term is added.
                if (JCheckBox1.isSelected()) {
                    if (filter == null) {
                        filter = "severity=0";
                    } else {
                        filter += " OR severity=" + 0;
                    }
                }

                if (JCheckBox2.isSelected()) {
                    if (filter == null) {
                        filter = "severity=3";
                    } else {
                        filter += " OR severity=" + 3;
                    }
                }

                if (JCheckBox3.isSelected()) {
                    if (filter == null) {
                        filter = "severity=6";
                    } else {
                        filter += " OR severity=" + 6;
                    }
                }

                if (JCheckBox4.isSelected()) {
                    if (filter == null) {
                        filter = "severity=9";
                    } else {
                        filter += " OR severity=" + 9;
                    }
                }

                // The terms are wrapped as " (...) ", for example " (severity=0 OR severity=6) ".
                // The leading space and parenthesis put every digit at an index above 0, which
                // parseEventWhereClause requires.
                if (filter != null) {
                    filter = " (" + filter + ") ";
                }

                int bufferSize = bufferSizeField.getIntValue();

                ViewControls viewControls = new ViewControls();
                UserPreferences pref = UserPreferences.instance();
                pref.setDefaultEventFilter(new IdNameItem(bufferSize, filter));
                pref.setDefaultDayFilter(dayBufferSizeField.getIntValue());
                pref.setGlobalSettings(useGlobalSettingsCb.isSelected());
                pref.setHTMLBrowserSet(browserCheck.isSelected());
                pref.setBrowserPath(browserField.getText());
                // Both change checks must run before the show-... setters below overwrite the
                // stored values; after those setters they would always report no change. The
                // setters above this line do not touch those flags.
                viewControls.clientsViewSettingsChanged = isCustomizeViewChanged(pref);
                // Only the MediaAgent checkbox decides MediaAgent repopulation;
                // isCustomizeViewChanged does not look at it.
                viewControls.mediaAgentViewSettingsChanged = pref.showMediaAgentsWithNoLibraries() != showIntelliSnapMediaAgentsCB.isSelected();
                pref.setDntShowUpdates(dntshowUpdates.isSelected());
                pref.setShouldNavigationAlwaysUpdatesSummary(shouldNavigationAlwaysUpdatesSummary.isSelected());
                pref.setShowUnlicensedWithSoftware(showUnlicensedWithSoftware.isSelected());
                pref.setShowUnlicensedWithoutSoftware(showUnlicensedWithoutSoftware.isSelected());
                pref.setShowEDCDiscoveredClients(showEDCDiscoveredClients.isSelected());
                pref.setShowVirtualServerDiscoveredClients(showVirtualServerDiscoveredClients.isSelected());
                pref.setShowUnlicensedWithSoftwareGroup(showUnlicensedWithSoftwareGroup.isSelected());
                pref.setShowUnlicensedWithoutSoftwareGroup(showUnlicensedWithoutSoftwareGroup.isSelected());
                pref.setShowEDCDiscoveredClientsGroup(showEDCDiscoveredClientsGroup.isSelected());
                pref.setShowVirtualServerDiscoveredClientsGroup(showVirtualServerDiscoveredClientsGroup.isSelected());
                pref.setShowCaseManagerClients(showCaseManagerClients.isSelected());
                pref.setShowCaseManagerClientsGroup(showCaseManagerClientsGroup.isSelected());
                pref.setShowFileShareArchiverClients(showFileShareArchiverClients.isSelected());
                pref.setShowFileShareArchiverClientsGroup(showFileShareArchiverClientsGroup.isSelected());
                pref.setSaveTablePreferences(saveTablePreferencesCB.isSelected());
                pref.setSaveRibbonState(saveRibbonStateCB.isSelected());
                pref.setSaveDialogSize(saveDialogSize.isSelected());
                pref.setDontShowPopup(dontShowPopup.isSelected());
                pref.setJobRetentionTime(m_jobRetainTimeTf.getInt());
                pref.setShowConfirmationForJobOperations(showConfirmationCB.isSelected());
                pref.setShowMediaAgentsWithNoLibraries(showIntelliSnapMediaAgentsCB.isSelected());
                pref.setShowIndexServers(showIndexServers.isSelected());
                pref.setShowIndexServerPools(showIndexServerPools.isSelected());
                pref.setShowHACClusters(showHACClusters.isSelected());
                pref.setShowComputeServers(ShowComputeServers.isSelected());
                // Relies on colorHighLightPanel having been created by getColorJobPanel during
                // construction.
                pref.setJobControllerColorHighLightSettings(colorHighLightPanel.getColorPrefernces());
                pref.setShowCommCellClientGroups(showCommCellClientGroups.isSelected());
                // A blank or missing font selection is stored as 0, which the General tab reads
                // back as no font size.
                Object obj = fontCombo.getSelectedItem();
                if (obj != null && obj.toString().trim().length() > 0) {
                    int fontSize = Integer.valueOf(obj.toString().trim());
                    pref.setFontSize(fontSize);
                } else {
                    pref.setFontSize(0);
                }
                // The same flag guards the date/time tab's creation in the constructor, so these
                // combos and radios have been set up whenever this block runs.
                if (DateUtilities.useUserDateFormat) {
                    pref.setUseUserdefinedDateTimeFormat(userDefinedDTFormatCB.isSelected());
                    pref.setUserdefinedTimeFormat(shortTimeFormatCM.getSelectedItem().toString());
                    pref.setUserdefinedLongTimeFormat(longTimeFormatCM.getSelectedItem().toString());
                    pref.setUserdefinedLongDateFormat(longDateFormatCM.getSelectedItem().toString());
                    pref.setUserdefinedShortDateFormat(shortDateFormatCM.getSelectedItem().toString());

                    // CommServe zone is the default mode unless the local or user-defined radio is
                    // selected.
                    DateUtilities.UserTimeZone uTZ = DateUtilities.UserTimeZone.CS_TimeZone;

                    if (localSysTimeZone.isSelected()) {
                        uTZ = DateUtilities.UserTimeZone.Sys_TimeZone;
                    } else if (userDefiTimeZone.isSelected()) {
                        uTZ = DateUtilities.UserTimeZone.User_TimeZone;
                    }
                    pref.setUserTimeZone(uTZ);

                    // 0 is stored when the picker's selection is not a CVTimezone, for example the
                    // SimpleTimeZone fallback that setTimeZone creates when there is no stored id.
                    int tzid = 0;

                    if (tZonePanel.getSelectedTimeZone() instanceof CVTimezone) {
                        tzid = ((CVTimezone) tZonePanel.getSelectedTimeZone()).getTZId();
                    }
                    pref.setUserdefinedTimeZone(tzid);
                }
                // Saving happens last, after every preference setter has run.
                BaseFrame.instance().savePreferencesofBaseFrame();
                return viewControls;
            }

            // Uses the worker's result to repopulate only the trees whose visibility settings
            // changed. A client filter change refreshes both the client and client-group trees.
            public void finished() {
                Object obj = get();
                if (obj != null && obj instanceof ViewControls) {
                    ViewControls viewControls = (ViewControls) obj;
                    if (viewControls.clientsViewSettingsChanged) {
                        ClientsNode.instance(UserPreferencesDialog.this.getContext()).repopulate();
                        ClientGroupsNode.instance(UserPreferencesDialog.this.getContext()).repopulate();
                    }
                    if(viewControls.mediaAgentViewSettingsChanged) {
                        MediaAgentsNode.instance(UserPreferencesDialog.this.getContext()).repopulate();
                    }
                    // the event viewer that is open shows the event filter just saved
                    if (EventFrame.getOpenInstance() != null) {
                        EventFrame.getOpenInstance().setFilterFromUserPreferences();
                    }
                }
            }
        }.start();
        // Runs as soon as the worker has started. The save and refresh continue in the worker
        // after PDialog's OK handling has run.
        super.okButtonActionPerformed(e);
    }

    /**
     * Compares each client and client-group visibility checkbox with its stored preference and
     * returns true at the first difference. For example, if only the Index Servers box was
     * toggled, every earlier test is equal and that one returns true. Must be called before the
     * new values are stored.
     */
    protected boolean isCustomizeViewChanged(UserPreferences pref) {
        if (pref.isShowUnlicensedWithSoftware() != showUnlicensedWithSoftware.isSelected()) {
            return true;
        } else if (pref.isShowUnlicensedWithoutSoftware() != showUnlicensedWithoutSoftware.isSelected()) {
            return true;
        } else if (pref.isShowVirtualServerDiscoveredClients() != showVirtualServerDiscoveredClients.isSelected()) {
            return true;
        } else if (pref.isShowEDCDiscoveredClients() != showEDCDiscoveredClients.isSelected()) {
            return true;
        }
        else if (pref.isShowUnlicensedWithSoftwareGroup() != showUnlicensedWithSoftwareGroup.isSelected()) {
            return true;
        } else if (pref.isShowUnlicensedWithoutSoftwareGroup() != showUnlicensedWithoutSoftwareGroup.isSelected()) {
            return true;
        } else if (pref.isShowVirtualServerDiscoveredClientsGroup() != showVirtualServerDiscoveredClientsGroup.isSelected()) {
            return true;
        } else if (pref.isShowEDCDiscoveredClientsGroup() != showEDCDiscoveredClientsGroup.isSelected()) {
            return true;
        } else if (pref.isShowCaseManagerClients() != showCaseManagerClients.isSelected()) {
            return true;
        } else if (pref.isShowCaseManagerClientsGroup() != showCaseManagerClientsGroup.isSelected()) {
            return true;
        } else if (pref.isShowFileShareArchiverClientsGroup() != showFileShareArchiverClientsGroup.isSelected()) {
            return true;
        } else if (pref.isShowFileShareArchiverClients() != showFileShareArchiverClients.isSelected()) {
            return true;
        } else if (pref.isShowIndexServers() != showIndexServers.isSelected()) {
            return true;
        } else if (pref.isShowIndexServerPools() != showIndexServerPools.isSelected()) {
            return true;
        } else if (pref.isShowHACClusters() != showHACClusters.isSelected()) {
            return true;
        }else if (pref.isShowComputeServers() != ShowComputeServers.isSelected()) {
            return true;
        }else if (pref.isShowCommCellClientGroups() != showCommCellClientGroups.isSelected()) {
            return true;
        }
        else
          return false;
    }

    /**
     * Handles the cancel button action.
     */
    public void cancelButtonActionPerformed(ActionEvent ae) {
        // Adds nothing to PDialog's cancel handling. Preferences are only written by the OK path,
        // so cancelling leaves them unchanged.
        super.cancelButtonActionPerformed(ae);
    }

    /**
     * Labels and panels always return true without consulting PDialog. Every other component gets
     * PDialog's own answer.
     */
    public boolean acceptChanges(Component c) {
        if (c instanceof JSLabel || c instanceof JPanel) {
            return true;
        }

        return super.acceptChanges(c);
    }
    
    /**
     * Carries the two change flags from the worker's construct step to its finished step. Both are
     * false unless construct finds a difference.
     */
    class ViewControls {
        public boolean clientsViewSettingsChanged = false; 

        public boolean mediaAgentViewSettingsChanged = false;
    }

    /**
     * Read-only table model with Name and Location columns, built from two parallel vectors. Each
     * pair of elements becomes one row of strings.
     */
    class BookMarksTableModel
            extends DefaultTableModel {

        /**
         * Starts with no rows but still installs the two column headers.
         */
        public BookMarksTableModel() {
            this(new Vector(), new Vector());
        }

        /**
         * Rejects vectors of different lengths, through setBookmarks.
         */
        public BookMarksTableModel(Vector values_, Vector locations_) {
            setBookmarks(values_, locations_);
        }

        /**
         * This method is similar to setDataVector(Vector, Vector). It just
         * converts the 2 vectors to one data vector and sets it in the model.
         * The elements of the vectors are converted to strings.
         *
         * @param values_ Vector containing the name data for the table
         * @param locations_ Vector containing the location details for the
         * table
         * @exception IllegalArgumentException if the 2 vectors are of different
         * size.
         */
        public void setBookmarks(Vector values_, Vector locations_) {
            // The vectors are paired by index, so unequal lengths would leave rows without a
            // partner. They are rejected before any model data changes.
            if (values_.size() != locations_.size()) {
                throw new IllegalArgumentException("Vector sizes should be the same.");
            }

            // Shallow copies are passed on, so the rows are built from snapshots of the caller's
            // vectors.
            setTableData((Vector) values_.clone(), (Vector) locations_.clone());
        }

        /**
         * Row i holds the string form of values_[i] and locations_[i]. For example, ["A"] and
         * ["/x"] give one row ["A", "/x"].
         */
        private Vector getTableDataVector(Vector values_, Vector locations_) {
            Vector dataVector_ = new Vector();

            for (int i_ = 0; i_ < values_.size(); i_++) {
                Vector rowData_ = new Vector();
                rowData_.addElement(getElement(values_.elementAt(i_)));
                rowData_.addElement(getElement(locations_.elementAt(i_)));
                dataVector_.addElement(rowData_);
            }

            return dataVector_;
        }

        // converts the element into a string
        private String getElement(Object obj) {
            // Strings pass through unchanged and TreePaths are rendered by
            // TreeUtils.getStringPath. Anything else uses toString, so a null element throws
            // NullPointerException.
            if (obj instanceof String) {
                return (String) obj;
            } else if (obj instanceof TreePath) {
                return TreeUtils.getStringPath((TreePath) obj);
            } else {
                return obj.toString();
            }
        }

        /**
         * Replaces all rows and columns at once through DefaultTableModel.setDataVector, using the
         * localized Name and Location headers.
         */
        private void setTableData(Vector values_, Vector locations_) {
            Vector dataVector_ = getTableDataVector(values_, locations_);
            Vector columnId_ = new Vector();
            columnId_.addElement(new String(StringBank.NAME.getI18n()));
            columnId_.addElement(new String(StringBank.LOCATION_1.getI18n()));
            setDataVector(dataVector_, columnId_);
        }

        /**
         * Every cell is read-only.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        /**
         * checks if the name(i.e column 0) already exists
         *
         * @param name String
         * @return true if exists else returns false
         */
        public boolean nameExists(String name) {
            // Linear, case-sensitive scan of column 0. The cast holds because getElement stores
            // every cell as a String.
            for (int i = 0; i < super.getRowCount(); i++) {
                if (((String) super.getValueAt(i, 0)).equals(name)) {
                    return true;
                }
            }
            return false;
        }
    }
}// UserPreferencesDialog class
