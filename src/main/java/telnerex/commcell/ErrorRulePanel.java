/*
 * Shows an IDA's job error decision rules in a table and lets the user add, edit, delete, enable,
 * disable and reorder them. The table's columns, the rule form and the duplicate checks all depend
 * on the IDA's application group, with separate paths for SharePoint, SQL and all other groups.
 * Add and Edit open a SingleErrorDialog around a SingleErrorPanel bound to one rule. On OK the
 * dialog validates the form, checks it against the table's rows, writes the rule into the shared
 * rule list and refreshes the table. The checkboxes allFileContent, documentType and
 * enableBlockedTypes are outer fields filled in by the form and read by the dialog, so each form's
 * setup must run before its OK handler.
 */
package telnerex.commcell;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.CVPresentationModel;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog2;
import telnerex.ida.IdaStringBank;
import telnerex.msgs.App.DatabaseDecision;
import telnerex.msgs.App.IdaLevelJobErrorDecisionRule;
import telnerex.msgs.App.JobDecision;
import telnerex.msgs.App.JobErrorCode;
import telnerex.msgs.App.JobErrorDecisionRule;
import telnerex.msgs.App.JobErrorDecisionRuleList;
import telnerex.msgs.App.SqlJobDecision;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Acts as its own ActionListener for the Add, Delete and Edit buttons, the up and down buttons,
 * and the Enable and Disable menu items.
 */
public class ErrorRulePanel extends BindingPanel implements JobErrorDecisionRule.Fields, ActionListener {
    /**
     * Its rule list is the table model's backing data and is changed in place by add, edit, delete
     * and reorder, so every change shows up in the caller's object.
     */
    JobErrorDecisionRuleList jobErrorRuleList;
    /**
     * Supplies the IDA whose application group selects columns and form layout, and whose enabled
     * flag is tied to the enable checkbox.
     */
    IdaLevelJobErrorDecisionRule rule;
    /**
     * Set only by the second constructor; when non-null, SharePoint rules get a URL pattern column
     * and a URL pattern field in the form.
     */
    CommNetTreeNode node = null;
    /**
     * Copied from the rule's IDA at the start of initUI; every later app-group branch in the outer
     * class reads this copy.
     */
    private int appID;
    NTable table;
    CVTableModel model;
    /**
     * Assigned by the most recent SingleErrorPanel for non-SQL groups and read by that dialog's OK
     * handler and validation; it stays null until such a form is built.
     */
    JCheckBox allFileContent;
    /**
     * Assigned only by a SharePoint form; it says whether the rule filters by document (extension)
     * type.
     */
    JCheckBox documentType;
    /**
     * Assigned only by a SharePoint form; it is bound to the rule's blockedFileTypes flag and is
     * read by the duplicate check.
     */
    JCheckBox enableBlockedTypes;

    /**
     * Sets context and rule before calling initUI, because initUI reads both; node stays null, so
     * SharePoint rules get no URL pattern column.
     */
    public ErrorRulePanel(IContext context, IdaLevelJobErrorDecisionRule rule, JobErrorDecisionRuleList jobErrorRuleList) {
        super(jobErrorRuleList);
        this.context = context;
        this.jobErrorRuleList = jobErrorRuleList;
        this.rule = rule;
        initUI();
    }

    /**
     * Same as the other constructor, except that node is stored before initUI so the URL pattern
     * column and field are included.
     */
    public ErrorRulePanel(IContext context, CommNetTreeNode node, IdaLevelJobErrorDecisionRule rule, JobErrorDecisionRuleList jobErrorRuleList) {
        super(jobErrorRuleList);
        this.context = context;
        this.jobErrorRuleList = jobErrorRuleList;
        this.rule = rule;
        this.node = node;
        initUI();
    }

    /**
     * Mnemonics for the buttons array, matched by index: Add, Delete, Edit.
     */
    char buttonIndex[] = {'A', 'D', 'E'};

    /**
     * These two move the selected row up or down; actionPerformed recognises them by source object
     * because they carry only icons.
     */
    JButton prevButton = new Utilities.NonDefaultButton();
    JButton nextButton = new Utilities.NonDefaultButton();

    /**
     * actionPerformed compares action commands with ==, which works because the buttons and menu
     * items are built with these exact String instances as their text.
     */
    public final static String ADD = StringBank.ADD.getI18n();
    public final static String DELETE = StringBank.DELETE.getI18n();
    public final static String EDIT = StringBank.EDIT.getI18n();
    public final static String DISABLE = StringBank.DISABLE_1.getI18n();
    public final static String ENABLE = StringBank.ENABLE_1.getI18n();

    /**
     * "*" stands for all files, or all file types; notApplicable marks a SharePoint rule that has
     * no document-type filter.
     */
    String defaultPattern = "*";
    String notApplicable = "N/A";
    /**
     * Used as the first column id for non-SQL groups; that column shows the row's 1-based
     * position.
     */
    String priority = StringBank.PRIORITY.getI18n();

    public void initUI() {
        setLayout(new GridBagLayout());

        final JCheckBox enable = new JCheckBox(StringBank.ENABLE_1.getI18n());
        enable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rule.setIsEnabled(enable.isSelected());

            }
        });
        enable.setSelected(rule.getIsEnabled());
        rule.setIsEnabled(enable.isSelected());
        // The order of entries fixes the column indexes that getColumnClass and getValueAt below
        // test by number.
        ArrayList list = new ArrayList();
        this.appID = rule.getIda().getAppGroupId();
        // SharePoint columns: priority, blockedFileTypes, fileExtnTypes, jobDecision, isEnabled,
        // and urlPattern only when a node was given.
        if (this.appID == AppTypes.APPGRP_SharePointDoc.getAppGroup())
        {
            list.add(this.priority);
            list.add("blockedFileTypes");
            list.add("fileExtnTypes");
            list.add("jobDecision");
            list.add("isEnabled");
            if (this.node != null) {
                list.add("urlPattern");
            }
        } else if (this.appID == AppTypes.APPGRP_SQL.getAppGroup()) {
            list.add("skipofflineDBs");
            list.add("skippedFiles");
            list.add("sqlJobDecision");
            list.add("isEnabled");
            list.add("emptyCollectFile");
        } else {
            list.add(this.priority);
            list.add("pattern");
            list.add("errorCode");
            list.add("jobDecision");
            list.add("isEnabled");
        }
        // The model reads straight from jobErrorRuleList's rule list, so it only needs
        // fireTableDataChanged after the list is changed.
        model = new CVTableModel(JobErrorDecisionRule.class, list, jobErrorRuleList.getRuleList())
        {
            // For non-SQL groups column 4 is always isEnabled and is reported as Boolean so it
            // renders as a checkbox; for SQL, column 4 is emptyCollectFile and keeps the default
            // class.
            public Class<?> getColumnClass(int columnIndex)
            {
                if (appID != AppTypes.APPGRP_SQL.getAppGroup()) {
                    if (columnIndex == 4) {
                        return Boolean.class;
                    }
                }
                return super.getColumnClass(columnIndex);
            }
            // SQL rows are rendered field by field as localized text. For other groups column 0 is
            // rowIndex + 1 (row 2 shows 3), and an error-code range from 100 to 200 in column 2
            // shows as "100-200".
            public Object getValueAt(int rowIndex, int columnIndex)
            {
                // The isEmpty test keeps the SQL branch from indexing an empty list; an empty list
                // goes to the generic branch.
                if (appID == AppTypes.APPGRP_SQL.getAppGroup() && !jobErrorRuleList.getRuleList().isEmpty()) {
                    JobErrorDecisionRule jobErrorDecisionRule = jobErrorRuleList.getRuleList().get(rowIndex);
                    switch (columnIndex) {
                        case 0:
                            // Both skip columns show the same database decision, or N/A when their
                            // own flag is cleared.
                            if (jobErrorDecisionRule.getSkipofflineDBs(false)) {
                                return EnumUtil.getI18n(jobErrorDecisionRule.getDbDecision(false));
                            } else {
                                return (StringBank.N_SLASH_A.getI18n());
                            }
                        case 1:
                            if (jobErrorDecisionRule.getSkippedFiles(false)) {
                                return EnumUtil.getI18n(jobErrorDecisionRule.getDbDecision(false));
                            } else {
                                return (StringBank.N_SLASH_A.getI18n());
                            }
                        case 2:
                            if (jobErrorDecisionRule.getSqlJobDecision(false) != null) {
                                return EnumUtil.getI18n(jobErrorDecisionRule.getSqlJobDecision(false));
                            } else {
                                return (StringBank.N_SLASH_A.getI18n());
                            }
                        case 3:
                            return  jobErrorDecisionRule.getIsEnabled(false).toString();
                        case 4:
                            if (jobErrorDecisionRule.getEmptyCollectFile()) {
                                return (StringBank.ENABLED_1.getI18n());
                            } else {
                                return (StringBank.DISABLED.getI18n());
                            }
                    }
                    // Reached only for a column index outside 0 to 4.
                    return "";
                } else {
                    if (columnIndex == 0) {
                        return rowIndex + 1;
                    }
                    Object obj = super.getValueAt(rowIndex, columnIndex);
                    if (columnIndex == 2 && obj instanceof JobErrorCode) {
                        JobErrorCode errorCode = (JobErrorCode) obj;
                        if (errorCode.getAllErrorCodes()) {
                            return StringBank.ALL.getI18n();
                        } else {
                            return (errorCode.getFromValue() + "-" + errorCode.getToValue());
                        }
                    } else {
                        return obj;
                    }
                }
            }
        };
        // Makes the isEnabled column editable in the table itself.
        model.addEditingColumn("isEnabled");
        table = new NTable(model, 2);
        // With sorting off, view row indexes equal list indexes; delete, move and edit use view
        // indexes directly as list positions, and the priority column reads as list order.
        table.setSorting(false);
        // Only non-SQL groups have a priority column to size.
        if(this.appID != AppTypes.APPGRP_SQL.getAppGroup()){
            table.setColumnWidth(this.priority, 20);
        }
        
        if (rule.getIda().getAppGroupId() == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
            table.setColumnWidth("fileExtnTypes", 60);
            table.setColumnWidth("blockedFileTypes", 60);
            if (this.node != null) {
                table.setColumnWidth("urlPattern", 100);
            }
        }else if (rule.getIda().getAppGroupId() == AppTypes.APPGRP_SQL.getAppGroup()) {
            table.setColumnWidth("skipofflineDBs", 60);
            table.setColumnWidth("skippedFiles", 60);
            table.setColumnWidth("emptyCollectFile", 60);
        }
        else {
            table.setColumnWidth("pattern", 60);
            table.setColumnWidth("errorCode", 40);
        }
        table.setColumnWidth("isEnabled", 20);
        // The order must match buttonIndex for the mnemonics, and the button texts must be the
        // ADD, DELETE and EDIT constants for dispatch.
        buttons = new JButton[] { new JButton(ADD),
                new JButton(DELETE), new JButton(EDIT) };
        JPanel panel = new JPanel(new VerticalFlowLayout(
                0, 10, 10, true, false));
        for (int i = 0; i < buttons.length; i++) {
            panel.add(buttons[i]);
            buttons[i].addActionListener(this);
            buttons[i].setMnemonic(buttonIndex[i]);
        }
        int sortedRowIndexFromView = table.getSelectedRowIndexFromView();
        if (sortedRowIndexFromView == -1) {
            sortedRowIndexFromView = 0;
        }
        // The Disable and Enable items are dispatched by their text in actionPerformed and act on
        // every selected row.
        JMenuItem item1 = new JMenuItem(DISABLE);
        table.add(item1);
        JMenuItem item2 = new JMenuItem(ENABLE);
        table.add(item2);
        item1.addActionListener(this);
        item2.addActionListener(this);
        prevButton.setIcon(ImageManager.getInstance().getIcon("upIcon12"));
        prevButton.setPreferredSize(new Dimension(32, 32));
        prevButton.addActionListener(this);
        nextButton.setIcon(ImageManager.getInstance().getIcon("downIcon12"));
        nextButton.setPreferredSize(new Dimension(32, 32));
        nextButton.addActionListener(this);
        panel.add(prevButton);
        panel.add(nextButton);
        // The table fills the centre, and the vertical button column sits on the east side.
        JPanel jpanel1 = new JPanel(new BorderLayout());
        jpanel1.add(table);
        jpanel1.add(panel, "East");
        LayoutUtils.addRow(this, jpanel1);
        LayoutUtils.fillRemaining(this, jpanel1);

    }

    /**
     * Dispatch tests the action command against the text constants and the event source against
     * the move buttons; the two move buttons have no text, so no command test matches them.
     */
    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();
        if (event.getActionCommand() == ADD) {
            SingleErrorDialog singleErrorDialog;
            // SharePoint and SQL pass appID so the dialog builds their own form; other groups use
            // the four-argument form, so appType stays -1. Index -1 marks a new rule.
            if (this.appID == AppTypes.APPGRP_SharePointDoc.getAppGroup() || this.appID == AppTypes.APPGRP_SQL.getAppGroup()) {
                singleErrorDialog = new SingleErrorDialog(getContext(), null, false, -1, this.appID);
            } else {
                singleErrorDialog = new SingleErrorDialog(getContext(), null, false, -1);
            }
            singleErrorDialog.setTitle(CommcellStringBank.Add_Rule.getI18n());
            singleErrorDialog.setVisible(true);
        } else if (event.getActionCommand() == EDIT) {
            editAction();
        } else if (event.getActionCommand() == DELETE) {
            // Removes from the last selected index back to the first, so no removal shifts a
            // position still to be removed: for rows {1, 3}, 3 goes before 1.
            int rows[] = table.getSelectedRowIndexesFromView();
            for (int index = rows.length - 1; index >= 0; index--) {
                jobErrorRuleList.getRuleList().remove(rows[index]);
            }
            model.fireTableDataChanged();
        } else if (obj == prevButton) {
            movePrev();
        } else if (obj == nextButton) {
            moveNext();
        } else if (event.getActionCommand() == DISABLE) {
            // getSelectedRows gives rule objects, so the flag is set on the rules themselves and
            // the table is then refreshed.
            List selRows = model.getSelectedRows(table);
            for (int index = 0; index < selRows.size(); index++) {
                ((JobErrorDecisionRule) selRows.get(index)).setIsEnabled(false);
            }
            model.fireTableDataChanged();
        } else if (event.getActionCommand() == ENABLE) {
            List selRows = model.getSelectedRows(table);
            for (int index = 0; index < selRows.size(); index++) {
                ((JobErrorDecisionRule) selRows.get(index)).setIsEnabled(true);
            }
            model.fireTableDataChanged();
        }

    }

    private IContext getContext() {
        return context;
    }

    /**
     * The dialog edits a copy made with the copy constructor, so Cancel leaves the list unchanged;
     * OK then replaces the list entry.
     */
    private void editAction() {
        int rows = table.getUnsortedSelectedRow();
        // A negative value means no selection; the method shows an error and opens no dialog.
        if (rows < 0) {
            Utilities.showErrorMessage(CommcellStringBank.Decision_Rule_Selection.getI18n());
            return;
        }

        JobErrorDecisionRule tempRule = (JobErrorDecisionRule) model.getDatas().get(rows);
        SingleErrorDialog singleErrorDialog;
        if(this.appID == AppTypes.APPGRP_SharePointDoc.getAppGroup() || this.appID == AppTypes.APPGRP_SQL.getAppGroup()){
            // The row index goes in as editingIndex, so the duplicate check skips the row being
            // edited.
            singleErrorDialog = new SingleErrorDialog(getContext(), new JobErrorDecisionRule(tempRule), true, rows, this.appID);
        } else {
            singleErrorDialog = new SingleErrorDialog(getContext(), new JobErrorDecisionRule(tempRule), true, rows);
        }
        singleErrorDialog.setTitle(CommcellStringBank.Edit_Rule.getI18n());
        singleErrorDialog.setVisible(true);
    }

    /**
     * Swaps the selected row with the one below it, then keeps the moved rule selected at its new
     * index.
     */
    private void moveNext() {
        int rows = table.getSelectedRow();
        int i = rows + 1;
        // Returns without action when nothing is selected or when the last row is selected.
        if (rows < 0 || i >= model.getRowCount()) {
            return;
        }
        JobErrorDecisionRule prevObject = (JobErrorDecisionRule) model.getDatas().get(rows);
        JobErrorDecisionRule nextObject = (JobErrorDecisionRule) model.getDatas().get(i);
        // The swap is refused when the selected rule would end up below a rule with the same
        // pattern whose range contains its own. Example: the selected *.log 100-200 at row 0
        // cannot move below *.log 0-500 at row 1.
        if (isDuplicateErrorRule(nextObject, prevObject)){
            Utilities.showErrorMessage(CommcellStringBank.Decision_Rule_Moved_Message.getI18n());
            return;
        }
        if (i >= 0 && i < model.getRowCount()) {
            model.moveRow(rows, rows, i);
            table.getTable().setRowSelectionInterval(i, i);
        }
    }

    /**
     * Swaps the selected row with the one above; with no selection (-1) or row 0, i is negative
     * and the method returns.
     */
    private void movePrev() {
        int rows = table.getSelectedRow();
        int i = rows - 1;
        if (i < 0) {
            return;
        }
        JobErrorDecisionRule nextObject = (JobErrorDecisionRule) model.getDatas().get(rows);
        JobErrorDecisionRule prevObject = (JobErrorDecisionRule) model.getDatas().get(i);
        // The swap is refused when the rule above has the same pattern and a range inside the
        // selected rule's range, since it would then end up below the wider rule.
        if (isDuplicateErrorRule(nextObject, prevObject)){
            Utilities.showErrorMessage(CommcellStringBank.Decision_Rule_Moved_Message.getI18n());
            return;
        }
        if (i >= 0 && i < model.getRowCount()) {
            model.moveRow(rows, rows, i);
            table.getTable().setRowSelectionInterval(i, i);
        }
    }

    /**
     * Returns true when the patterns match and ruleToMove covers existingErrorRule's codes. The
     * patterns are compared exactly, or ignoring case when the IDA's application id equals the
     * Windows file system group value. ruleToMove covers the codes when it has all error codes or
     * its from..to range encloses the other's: existing 100-200 against ruleToMove 50-300 gives
     * true. Only ruleToMove's pattern is trimmed.
     */
    private boolean isDuplicateErrorRule(JobErrorDecisionRule ruleToMove, JobErrorDecisionRule existingErrorRule){
        String prevPattern = existingErrorRule.getPattern();

        int prevFrom = existingErrorRule.getErrorCode().getFromValue();
        int prevTo = existingErrorRule.getErrorCode().getToValue();
        String newPattern = ruleToMove.getPattern().trim();

        //checking for subset in previous rule
        if((this.rule.getIda().getApplicationId() == AppTypes.APPGRP_WindowsFileSystemIDA.getAppGroup() &&
               prevPattern.equalsIgnoreCase(newPattern) || prevPattern.equals(newPattern)) &&
                (ruleToMove.getErrorCode().getAllErrorCodes() ||
                    (prevFrom >= ruleToMove.getErrorCode().getFromValue()) &&
                        (prevTo <= ruleToMove.getErrorCode().getToValue())) ) {
            return true;
        }
        return false;
    }

    /**
     * Modal editor for one rule, used for both add (edit false, index -1) and edit; the OK handler
     * writes the result into the outer rule list.
     */
    class SingleErrorDialog extends PropertyDialog2 {
        //used both to add a new rule and to edit an existing one
        JobErrorDecisionRule rule = new JobErrorDecisionRule();
        /**
         * The form bound to this.rule; it is created in initComp.
         */
        SingleErrorPanel panel;
        boolean edit;
        /**
         * The list position being edited, or -1 for a new rule; it is passed to the duplicate
         * check so the check skips that row.
         */
        int editingIndex = -1;
        /**
         * Stays -1 for groups other than SharePoint and SQL, which selects the form constructor
         * without appType.
         */
        int appType = -1;

        /**
         * A null rule means add: the default new rule starts with job decision SKIP. A non-null
         * rule is used as given and edited in place.
         */
        public SingleErrorDialog(IContext context, JobErrorDecisionRule rule, boolean edit, int index) {
            super(context);
            this.edit = edit;
            this.editingIndex = index;
            if (rule != null) {
                this.rule = rule;
            } else {
                this.rule.setJobDecision(JobDecision.SKIP);
            }
            initComp();

        }

        public SingleErrorDialog(IContext context, JobErrorDecisionRule rule, boolean edit, int index, int appType) {
            super(context);
            this.edit = edit;
            this.editingIndex = index;
            if (rule != null) {
                this.rule = rule;
            } else {
                this.rule.setJobDecision(JobDecision.SKIP);
            }
            this.appType = appType;
            initComp();

        }

        /**
         * Puts the form into the dialog's centre panel and sizes the dialog to fit it.
         */
        public void initComp() {
            JPanel panel1 = getCenterPanel();
            if (appType != -1) {
                panel = new SingleErrorPanel(rule, appType);
            } else {
                panel = new SingleErrorPanel(rule);
            }
            panel1.setLayout(new GridBagLayout());
            LayoutUtils.addRow(panel1, panel);
            LayoutUtils.fillRemaining(panel1);
            setDisposeOnClose(true);
            pack();
        }

        /**
         * Order matters: "*" is put into the pattern field first so the empty-pattern check passes
         * for all files; then the form is validated and checked for duplicates; only then is the
         * rule changed and stored. Any failure returns and leaves the dialog open.
         */
        public void okButtonActionPerformed(ActionEvent event) {
            if (allFileContent != null && allFileContent.isSelected()) {
                this.panel.patternTxtFld.setText(defaultPattern);
            }
            if (!this.panel.isUserInputValid()) {
                return;
            }
            //if it returns true, it indicates duplicate rule found.
            if (this.panel.isDuplicateErrorRule(model.getDatas(), editingIndex)) {
                return;
            }

            if (allFileContent != null && allFileContent.isSelected()) {
                // With all file types chosen, a SharePoint rule stores "*" when the document-type
                // filter is on and N/A when it is off. SQL rules have no pattern to set.
                if (appType == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                    if (documentType.isSelected()) {
                        this.rule.setFileExtnTypes(defaultPattern);
                    }else {
                        this.rule.setFileExtnTypes(notApplicable);
                    }
                } else if (appType == AppTypes.APPGRP_SQL.getAppGroup()) {
                } else {
                    this.rule.setPattern(defaultPattern);
                }
            }
            // Trims the stored pattern or extension list so surrounding spaces do not make
            // otherwise equal rules look different.
            if (appType == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                this.rule.setFileExtnTypes(rule.getFileExtnTypes().trim());
            } else if (appType == AppTypes.APPGRP_SQL.getAppGroup()) {
            } else {
                this.rule.setPattern(rule.getPattern().trim());
            }
            // Called after the direct changes to this.rule and before the rule goes into the list.
            this.panel.updateCVTask();
            // Edit replaces the entry at the table's current selection; add appends, so a new rule
            // gets the lowest priority.
            if (edit) {
                jobErrorRuleList.getRuleList().set(table.getUnsortedSelectedRow(), this.rule);
            } else {
                jobErrorRuleList.getRuleList().add(this.rule);
            }
            // Refreshes the table before the base handler closes the dialog.
            model.fireTableDataChanged();
            super.okButtonActionPerformed(event);
        }

        public void cancelButtonActionPerformed(ActionEvent event) {
            super.cancelButtonActionPerformed(event);
        }

        public void dispose() {
            super.dispose();
        }

    }

    /**
     * Assigned in both constructors before initUI, which is the first to use it.
     */
    private JButton[] buttons;
    private IContext context;

    /**
     * Form for one rule. It is laid out for SQL, for SharePoint, or for other groups (pattern plus
     * error code range), and it provides the validation and duplicate checks used by the dialog's
     * OK handler.
     */
    class SingleErrorPanel extends BindingPanel implements JobErrorDecisionRule.Fields {

        JobErrorDecisionRule rule;
        int appType;
        private String DELETE = StringBank.DELETE.getI18n();
        private String ADD = StringBank.ADD.getI18n();
        /**
         * Text of the SharePoint document-type checkbox.
         */
        private String DOCUMENT_TYPE = IdaStringBank.Enter_Document_Type.getI18n();
        private String ENTER_DOCUMENT_TYPE = IdaStringBank.Enter_Document_Type.getI18n();
        JCheckBox allErrorCodeChk;
        JCheckBox skipReportingError;
        BindingPanel bindingPanel;
        JTextField patternTxtFld;
        JTextField urlPatternTxtFld;
        JNumericTextField fromValue, toValue;
        JComboBox jobDecisionCombo;
        JComboBox dbDecisionCombo;
        JCheckBox skipOfflineDBs;
        JCheckBox skippedFiles;
        JCheckBox emptyCollectFile;


        /**
         * appType keeps its default 0 here, and init compares that value against the group
         * constants.
         */
        SingleErrorPanel(JobErrorDecisionRule rule) {
            super(rule);
            this.rule = rule;
            init();
        }

        SingleErrorPanel(JobErrorDecisionRule rule, int appType) {
            super(rule);
            this.rule = rule;
            this.appType = appType;
            init();
        }

        /**
         * Item lists for the SQL database decision and SQL job decision combos; both include a
         * null entry for "nothing chosen".
         */
        SortedComboBoxModel databaseDecisionServerModel = new SortedComboBoxModel();
        SortedComboBoxModel sqlJobDecisionServerModel = new SortedComboBoxModel();

        /**
         * Builds the widgets for the app group, then the error-code subpanel, then syncs enabled
         * states with the current checkbox values. For SQL, patternTxtFld stays null, and the
         * pattern steps later on are skipped for it.
         */
        void init() {
            setLayout(new GridBagLayout());

            JCheckBox enable = createCheckBox("isEnabled");
            JPanel detailsPanel = new JPanel(new GridBagLayout());
            // Read-only field showing "*" beside the all-files checkbox.
            JTextField wildCard = new JTextField();
            wildCard.setText(defaultPattern);
            wildCard.setEditable(false);
            // Default job decision combo over every JobDecision; for SQL it is replaced below by a
            // combo over SqlJobDecision.
            jobDecisionCombo = UIFactory.createComboBox(
                    new SelectionInList(JobDecision.values(), model.getModel("jobDecision")),
                    UIFactory.getI18nListCellRenderer());
             if (appType == AppTypes.APPGRP_SQL.getAppGroup()) {
                 skipOfflineDBs = createCheckBox("skipofflineDBs");
                 skippedFiles = createCheckBox("skippedFiles");
                 emptyCollectFile = createCheckBox("emptyCollectFile");                 
                 AbstractValueModel dbDecisionServerModel = model.getModel("dbDecision");

                 // The null entry lets the database decision be left empty, which validation
                 // rejects only when a skip flag is selected.
                 databaseDecisionServerModel.addElement(null);
                 databaseDecisionServerModel.addAll(DatabaseDecision.values());
                 databaseDecisionServerModel.removeElementAt(2); // the third database decision is not offered here
                 dbDecisionCombo = UIFactory.createComboBox(
                     new SelectionInList (databaseDecisionServerModel, dbDecisionServerModel), 
                         UIFactory.getI18nListCellRenderer());
                  sqlJobDecisionServerModel.addAll(SqlJobDecision.values());
                  // The null entry lets the SQL job decision be left empty, which validation
                  // rejects only when emptyCollectFile is selected.
                  sqlJobDecisionServerModel.addElement(null);
                  jobDecisionCombo = UIFactory.createComboBox(
                     new SelectionInList(sqlJobDecisionServerModel, model.getModel("sqlJobDecision")),
                         UIFactory.getI18nListCellRenderer());
                
                 JSLabel sqlDecisionLabel1 = new JSLabel(CommcellStringBank.Mark_DB_as.getI18n());
                 JSLabel sqlDecisionLabel2 = new JSLabel(CommcellStringBank.when.getI18n());
                 LayoutUtils.addRow(detailsPanel, new JComponent[]{sqlDecisionLabel1, dbDecisionCombo, sqlDecisionLabel2}, 10);
                 LayoutUtils.addRow(detailsPanel, new JComponent[]{skipOfflineDBs}, 20, true);
                 LayoutUtils.addRow(detailsPanel, new JComponent[]{skippedFiles}, 20, true);
                                  
                 JSLabel sqlJobDecision1 = new JSLabel(CommcellStringBank.Mark_job_as.getI18n());
                 JSLabel sqlJobDecision2 = new JSLabel(CommcellStringBank.when.getI18n());
                 LayoutUtils.addRow(detailsPanel, new JComponent[]{sqlJobDecision1, jobDecisionCombo, sqlJobDecision2}, 15);
                     
                 LayoutUtils.addRow(detailsPanel, new JComponent[]{emptyCollectFile}, 20, true);

                 // For SQL this is the only place the details panel is added to the form, behind
                 // the enable toggle; the non-SQL path adds it further down.
                 LayoutUtils.addRow(this, new TogglePanel(enable, detailsPanel));
             }
             else {
                 if (appType == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                     // Stored in the outer field, so the dialog's OK handler and the duplicate
                     // check see this form's checkbox.
                     documentType = new JCheckBox(DOCUMENT_TYPE);
                     patternTxtFld = createTextField("fileExtnTypes", false);
                     TogglePanel filterPanel = new TogglePanel(documentType);
                     allFileContent = new JCheckBox(CommcellStringBank.AllFileTypes.getI18n());
                     LayoutUtils.addRow(filterPanel, allFileContent, wildCard, true);
                     LayoutUtils.addRow(filterPanel, new JSLabel(CommcellStringBank.UserDefinedType.getI18n()), patternTxtFld, true);
                     LayoutUtils.addRow(detailsPanel, new JComponent[]{filterPanel}, 10, true);

                     if (node != null) {
                         urlPatternTxtFld = createTextField("urlPattern", false);
                         LayoutUtils.addRow(detailsPanel, new JSLabel(CommcellStringBank.sharepointURL.getI18n()), urlPatternTxtFld, true);
                     }

                     enableBlockedTypes = createCheckBox("blockedFileTypes");
                     LayoutUtils.addRow(detailsPanel, new JComponent[]{enableBlockedTypes}, 10, true);

                    // Turns on the document-type filter when the loaded extension text is
                    // something other than N/A, or when all file types is checked.
                    if ((patternTxtFld.getText().trim()) != null && !(patternTxtFld.getText().trim()).equals(notApplicable) || allFileContent.isSelected()) {
                         documentType.setSelected(true);
                     }
                     // When the filter is turned on, the pattern field is editable only while all
                     // file types is unchecked.
                     documentType.addActionListener(new ActionListener() {
                         public void actionPerformed(ActionEvent e) {
                             if (documentType.isSelected()) {
                                 patternTxtFld.setEnabled(!allFileContent.isSelected());
                             }
                         }
                     });

                 } else {
                    // Form for other groups: all-files or a user-defined pattern, inside a titled
                    // border.
                    JPanel pnl = new JPanel(new GridBagLayout());
                    patternTxtFld = createTextField("pattern", false);
                    pnl.setBorder(BorderFactory.createTitledBorder(getLabel("pattern")));
                    allFileContent = new JCheckBox(CommcellStringBank.AllFilePattern.getI18n());
                    LayoutUtils.addRow(pnl, allFileContent, wildCard, true);
                    LayoutUtils.addRow(pnl, new JSLabel(CommcellStringBank.UserDefinedPattern.getI18n()), patternTxtFld, true);
                    LayoutUtils.addRow(detailsPanel, new JComponent[]{pnl}, 10, true);
                 }
                 // Checking all files clears and locks the pattern field; the dialog's OK handler
                 // later writes "*" into it.
                 allFileContent.addActionListener(new ActionListener() {
                     public void actionPerformed(ActionEvent e) {
                         patternTxtFld.setEnabled(!((JCheckBox) (e.getSource())).isSelected());
                         if (((JCheckBox) (e.getSource())).isSelected()) {
                             patternTxtFld.setText("");
                         }
                     }
                 });

                // Loads the initial state from the rule: a pattern of "*" or empty ticks all files
                // and shows an empty, disabled field, and any other pattern leaves the checkbox
                // clear.
                if (patternTxtFld != null) {
                    String str = patternTxtFld.getText();
                    if (str.equals(defaultPattern) || str.equals("")) {
                        if(allFileContent != null) {
                            allFileContent.setSelected(true);
                            patternTxtFld.setText("");
                            patternTxtFld.setEnabled(false);
                        }
                    } else {
                            allFileContent.setSelected(false);
                    }
                 }
             }

            // Subpanel bound to the rule's error code object; it adds range checks in front of the
            // base validation.
            bindingPanel = new BindingPanel(rule.getErrorCode()) {

                public boolean isUserInputValid() {
                    int from = fromValue.getIntValue();
                    int to = toValue.getIntValue();

                    // With all error codes selected, the range fields are not checked.
                    if (allErrorCodeChk.isSelected()) {
                        return true;
                    }

                    // Both values 0 counts as no range entered; the error is shown and focus moves
                    // to this panel's third child.
                    if (from == 0 && to == 0) {
                        Utilities.showErrorMessage(CommcellStringBank.Enter_From_or_To.getI18n());
                        this.getComponent(2).requestFocus();
                        return false;
                    }

                    // Copies from into the to field when only from was given.
                    if(from != 0 && to == 0){
                        toValue.setText(from+"");
                    }

                    // A reversed range such as from 500 to 100 is rejected.
                    if (to < from) {
                        Utilities.showErrorMessage(CommcellStringBank.To_Lessthan_From.getI18n());
                        return false;
                    }

                    return super.isUserInputValid();
                }

            };

            CVPresentationModel mangagabbleModel = bindingPanel.getBindingModel();

            // The checkboxes and numeric fields are bound to the error code's properties. The
            // numeric fields accept 0 through Integer.MAX_VALUE.
            allErrorCodeChk = UIFactory.createCheckBox(mangagabbleModel.getModel("allErrorCodes"), bindingPanel.getLabel("allErrorCodes"));
            skipReportingError = UIFactory.createCheckBox(mangagabbleModel.getModel("skipReportingError"), bindingPanel.getLabel("skipReportingError"));
            fromValue = UIFactory.createNumericTF(mangagabbleModel.getModel("fromValue"), 0, Integer.MAX_VALUE);
            toValue = UIFactory.createNumericTF(mangagabbleModel.getModel("toValue"), 0, Integer.MAX_VALUE);
            // A stored 0 to 0 range is shown as two blank fields instead of zeros.
            if (rule.getErrorCode().getFromValue() == 0 && rule.getErrorCode().getToValue() == 0) {
                toValue.setNonNumericText("");
                fromValue.setNonNumericText("");
            }

            //copy the from value into an empty to field when the from field loses focus
            fromValue.getTextField().addFocusListener(new FocusListener() {
                // Nothing is done on focus gain.
                public void focusGained(FocusEvent e) {
                }

                public void focusLost(FocusEvent e) {
                    if(toValue.getText().equals("")){
                        toValue.setText(fromValue.getText());
                    }
                }
            });

            // Locks the range fields while all error codes is selected.
            allErrorCodeChk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    fromValue.setEnabled(!allErrorCodeChk.isSelected());
                    toValue.setEnabled(!allErrorCodeChk.isSelected());
                }
            });

            // The error-code section is laid out only for groups other than SharePoint and SQL;
            // for those two the fields exist but are not shown, and the duplicate check still
            // reads them.
            if ( appType != AppTypes.APPGRP_SharePointDoc.getAppGroup() && appType != AppTypes.APPGRP_SQL.getAppGroup()) {
                bindingPanel.setBorder(BorderFactory.createTitledBorder(getLabel("errorCode")));
                bindingPanel.setLayout(new GridBagLayout());
                LayoutUtils.addRow(bindingPanel, allErrorCodeChk);
                LayoutUtils.addRow(bindingPanel,
                        new JComponent[]{
                    new JSLabel(bindingPanel.getLabel("fromValue")),
                    fromValue,
                    new JSLabel(bindingPanel.getLabel("toValue")),
                    toValue
                },
                false);
                LayoutUtils.addRow(bindingPanel, skipReportingError);
                LayoutUtils.addRow(detailsPanel, new JComponent[]{bindingPanel}, 10);

            }
            // Non-SQL forms get the job decision row and then the enable toggle around the details
            // panel.
            if ( appType != AppTypes.APPGRP_SQL.getAppGroup()) {
            LayoutUtils.addRow(detailsPanel, new JSLabel(getLabel("jobDecision") + ":"), jobDecisionCombo,
                    -1, -1, -1, -1, -1, true);
            LayoutUtils.addRow(this, new TogglePanel(enable, detailsPanel));
            }
            // The range fields start enabled only when the rule is enabled and not set to all
            // error codes.
            fromValue.setEnabled(!allErrorCodeChk.isSelected() && enable.isSelected());
            toValue.setEnabled(!allErrorCodeChk.isSelected() && enable.isSelected());

            // Enabling the details panel turns on every child, so the range fields and the pattern
            // field are locked again afterward when their own checkboxes call for it.
            enable.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Utilities.disableComponent(detailsPanel, !enable.isSelected());
                    if (allErrorCodeChk.isSelected()) {
                        fromValue.setEnabled(false);
                        toValue.setEnabled(false);
                    }
                    if (allFileContent != null && allFileContent.isSelected()) {
                        patternTxtFld.setEnabled(false);
                    }
                }
            });
            if (allErrorCodeChk.isSelected()) {
                fromValue.setEnabled(false);
                toValue.setEnabled(false);
            }

          // Repeats the all-files sync for the non-SQL forms.
          if (patternTxtFld != null) {
            String str = patternTxtFld.getText();
            if (str.equals(defaultPattern) || str.equals("")) {
                allFileContent.setSelected(true);
                patternTxtFld.setText("");
                patternTxtFld.setEnabled(false);
            } else {
                allFileContent.setSelected(false);
            }
         }
        }

        /**
         * Checks the form against every row except editingIndex and returns true at the first
         * conflict, after showing a message with that row's 1-based number. The message is
         * Error_Rule_Message when adding, SubSet for a row above the edited one, and SuperSet for
         * a row below it. For rows above, or for every row when adding, the row plays the earlier
         * rule and the form the later; for rows below the edited one the roles are swapped.
         */
        private boolean isDuplicateErrorRule(List<JobErrorDecisionRule> datas, int editingIndex) {
            // Trimmed form values; null when the form has no such field, as with SQL or with
            // SharePoint without a node.
            String filePattern = this.patternTxtFld != null ? this.patternTxtFld.getText().trim() : null;
            String ruleUrlPattern = this.urlPatternTxtFld != null ? this.urlPatternTxtFld.getText().trim() : null;
            boolean destEmptyCollectFile = false;
            // The form's range, used as the later rule's range while the row is the earlier rule.
            int srcFromValue = this.fromValue.getIntValue();
            int srcToValue = this.toValue.getIntValue();
            boolean srcAllErrorCode = this.allErrorCodeChk.isSelected();
            int toErrorValue = 0;
            int fromErrorValue = 0;
            boolean destSkipOfflineDBs = false;
            boolean destSkippedFiles = false;
            boolean blockedFileTypes = false;
            boolean documentTypeSelected = false;

            // The form's SQL flags, or false when the form is not an SQL form.
            boolean sourceSkipOfflineDBs = this.skipOfflineDBs != null ? this.skipOfflineDBs.isSelected() : false;
            boolean sourceSkippedFiles  = this.skippedFiles != null ? this.skippedFiles.isSelected() : false;
            boolean sourceEmptyCollectFile = this.emptyCollectFile != null ? this.emptyCollectFile.isSelected() : false;
            boolean destBlockedFileTypes = enableBlockedTypes != null ? enableBlockedTypes.isSelected() : false;
            boolean destDocumentSelected = documentType != null ? documentType.isSelected(): false;
            for (int i = 0; i < datas.size(); i++) {
                JobErrorDecisionRule tempRule = datas.get(i);
                if (editingIndex != i) {
                    String srcWildCard = null;
                    String srcUrlWildCard = null;

                    // Rows after the edited one: the form is the earlier rule. For other groups,
                    // toErrorValue and fromErrorValue take the form's from and to, and the src
                    // range and filePattern take the row's, so the test below asks whether the
                    // form's range encloses the row's.
                    if (editingIndex <= i && editingIndex != -1) {
                        if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SQL.getAppGroup()) {
                            destSkipOfflineDBs = this.skipOfflineDBs.isSelected();
                            destSkippedFiles = this.skippedFiles.isSelected();
                            destEmptyCollectFile = this.emptyCollectFile.isSelected();

                            sourceSkipOfflineDBs = datas.get(i).getSkipofflineDBs();
                            sourceSkippedFiles = datas.get(i).getSkippedFiles();
                            sourceEmptyCollectFile = datas.get(i).getEmptyCollectFile();
                        } else {
                            srcWildCard = patternTxtFld.getText().trim();
                            srcAllErrorCode = allErrorCodeChk.isSelected();
                            toErrorValue = fromValue.getIntValue();
                            fromErrorValue = toValue.getIntValue();

                            srcFromValue = datas.get(i).getErrorCode().getFromValue();
                            srcToValue = datas.get(i).getErrorCode().getToValue();
                            filePattern = datas.get(i).getPattern();

                            if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                                ruleUrlPattern = datas.get(i).getUrlPattern();
                                destBlockedFileTypes = datas.get(i).getBlockedFileTypes();
                                filePattern = datas.get(i).getFileExtnTypes();

                                destDocumentSelected = filePattern != null && !filePattern.equals(notApplicable);

                                if (urlPatternTxtFld != null) {
                                    srcUrlWildCard = urlPatternTxtFld.getText().trim();
                                }
                                if (enableBlockedTypes != null) {
                                    blockedFileTypes = enableBlockedTypes.isSelected();
                                }
                                if (documentType != null) {
                                    documentTypeSelected = documentType.isSelected();
                                }
                            }
                        }
                    } else {
                        // Rows before the edited one, or any row when adding: the row is the
                        // earlier rule. toErrorValue and fromErrorValue take the row's from and
                        // to, so the test asks whether the row's range encloses the form's.
                        if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SQL.getAppGroup()) {
                            destSkipOfflineDBs = tempRule.getSkipofflineDBs();
                            destSkippedFiles = tempRule.getSkippedFiles();
                            destEmptyCollectFile = tempRule.getEmptyCollectFile();
                        } else {
                            srcWildCard = tempRule.getPattern().trim();

                            if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                                if ((tempRule.getFileExtnTypes(false)) != null) {
                                    srcWildCard = tempRule.getFileExtnTypes().trim();
                                }
                                // A row filters by document type unless its extension list is N/A.
                                documentTypeSelected = tempRule.getFileExtnTypes(false) != null && !tempRule.getFileExtnTypes().trim().equals(notApplicable);
                                if ((tempRule.getUrlPattern(false)) != null) {
                                    srcUrlWildCard = tempRule.getUrlPattern().trim();
                                }
                                if (tempRule.getBlockedFileTypes(false) != null) {
                                    blockedFileTypes = tempRule.getBlockedFileTypes();
                                }
                            }
                            srcAllErrorCode = tempRule.getErrorCode().getAllErrorCodes();
                            toErrorValue = tempRule.getErrorCode().getFromValue();
                            fromErrorValue = tempRule.getErrorCode().getToValue();
                        }
                    }
                                   
                    // SQL rules conflict when both set the same flag. Example: a new rule with
                    // skippedFiles set, checked against row 2 that also has it, reports 2.
                    if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SQL.getAppGroup()) {
                        if ((destSkipOfflineDBs && sourceSkipOfflineDBs) || (destSkippedFiles && sourceSkippedFiles) || (destEmptyCollectFile
                                && sourceEmptyCollectFile)) {
                            Object arg[] = new Object[1];
                            arg[0] = i + 1;
                            String message = "";
                            if (editingIndex == -1) {
                                message = CommcellStringBank.Error_Rule_Message.getI18n();
                            } else if (i < editingIndex) {
                                message = CommcellStringBank.Error_Rule_Message_SubSet.getI18n();
                            } else {
                                message = CommcellStringBank.Error_Rule_Message_SuperSet.getI18n();
                            }
                            Utilities.showErrorMessage(java.text.MessageFormat.format(message, arg));
                            return true;
                        }
                    } else if (ErrorRulePanel.this.rule.getIda().getAppGroupId() == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                        // Conflict when both rules filter by document type and their extension
                        // lists are equal, or the earlier-role value is "*".
                        if (srcWildCard != null && filePattern != null && destDocumentSelected && documentTypeSelected
                                && (filePattern.equals(srcWildCard) || srcWildCard.equals(defaultPattern))) {
                            String message = "";
                            Object arg[] = new Object[1];
                            arg[0] = i + 1;
                            if (editingIndex == -1) {
                                message = CommcellStringBank.Error_Rule_Message.getI18n();
                            } else if (i < editingIndex) {
                                message = CommcellStringBank.Error_Rule_Message_SubSet.getI18n();
                            } else {
                                message = CommcellStringBank.Error_Rule_Message_SuperSet.getI18n();
                            }
                            Utilities.showErrorMessage(java.text.MessageFormat.format(message, arg));
                            return true;
                        }

                        // Conflict on equal, non-empty SharePoint URL patterns.
                        if (srcUrlWildCard != null && ruleUrlPattern != null && (ruleUrlPattern.equals(srcUrlWildCard)) && !(srcUrlWildCard.isEmpty()) && !(ruleUrlPattern.isEmpty())) {
                            String message = "";
                            Object arg[] = new Object[1];
                            arg[0] = i + 1;
                            if (editingIndex == -1) {
                                message = CommcellStringBank.Error_Rule_Message.getI18n();
                            } else if (i < editingIndex) {
                                message = CommcellStringBank.Error_Rule_Message_SubSet.getI18n();
                            } else {
                                message = CommcellStringBank.Error_Rule_Message_SuperSet.getI18n();
                            }
                            Utilities.showErrorMessage(java.text.MessageFormat.format(message, arg));
                            return true;
                        }

                        // Conflict when both rules block file types, the form's document-type box
                        // is clear, and the compared extension value is N/A.
                        if ((srcWildCard != null) && blockedFileTypes && destBlockedFileTypes
                                && !documentType.isSelected() && (srcWildCard.equals(notApplicable))) {
                            String message = "";
                            Object arg[] = new Object[1];
                            arg[0] = i + 1;
                            if (editingIndex == -1) {
                                message = CommcellStringBank.Error_Rule_Message.getI18n();
                            } else if (i < editingIndex) {
                                message = CommcellStringBank.Error_Rule_Message_SubSet.getI18n();
                            } else {
                                message = CommcellStringBank.Error_Rule_Message_SuperSet.getI18n();
                            }
                            Utilities.showErrorMessage(java.text.MessageFormat.format(message, arg));
                            return true;
                        }

                    } else {

                        // Conflict when the patterns match (ignoring case for the Windows file
                        // system value) and the earlier-role rule covers the later one's codes.
                        // Example: adding *.tmp 10-20 against row 1 *.tmp 0-100 gives 0 <= 10 and
                        // 100 >= 20, so row 1 is reported.
                        if (((srcWildCard != null && filePattern != null
                                && ErrorRulePanel.this.rule.getIda().getApplicationId() == AppTypes.APPGRP_WindowsFileSystemIDA.getAppGroup() && (filePattern.equalsIgnoreCase(srcWildCard)))
                                || (filePattern.equals(srcWildCard))) && (srcAllErrorCode || (toErrorValue <= srcFromValue && fromErrorValue >= srcToValue))) {
                            String message = "";
                            Object arg[] = new Object[1];
                            arg[0] = i + 1;
                            if (editingIndex == -1) {
                                message = CommcellStringBank.Error_Rule_Message.getI18n();
                            } else if (i < editingIndex) {
                                message = CommcellStringBank.Error_Rule_Message_SubSet.getI18n();
                            } else {
                                message = CommcellStringBank.Error_Rule_Message_SuperSet.getI18n();
                            }
                            Utilities.showErrorMessage(java.text.MessageFormat.format(message, arg));

                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Returns false after showing the first problem it finds. SQL returns inside its own
         * branch; every other group must also pass the job decision check at the end.
         */
        public boolean isUserInputValid() {
            String srcPattern = null;
            if(patternTxtFld != null) {
                srcPattern = patternTxtFld.getText().trim();
            }
            if (appType == AppTypes.APPGRP_SharePointDoc.getAppGroup()) {
                // A document-type filter without all file types needs a non-empty extension list.
                if (documentType != null && documentType.isSelected() && !(allFileContent.isSelected())) {
                    if (srcPattern == null || (srcPattern.equals(""))) {
                        Utilities.showErrorMessage(CommcellStringBank.Pattern_empty.getI18n());
                        patternTxtFld.requestFocus();
                        return false;
                    }
                } else if ((documentType != null && !(documentType.isSelected())) && (enableBlockedTypes != null && !(enableBlockedTypes.isSelected())) ) {
                    if(urlPatternTxtFld == null || urlPatternTxtFld.getText().trim().isEmpty()) {
                        Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_one_of_the_options.getI18n());
                        patternTxtFld.requestFocus();
                        return false;
                    }
                }
            } else if(appType == AppTypes.APPGRP_SQL.getAppGroup()){
                // An SQL rule needs at least one of its three flags. Either skip flag then
                // requires a database decision, and emptyCollectFile requires a job decision.
                if(skipOfflineDBs != null && !(skipOfflineDBs.isSelected()) && skippedFiles != null && !(skippedFiles.isSelected()) && !(emptyCollectFile.isSelected())){
                    Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_one_of_the_options.getI18n());
                    return false;
                }else if(dbDecisionCombo != null && (dbDecisionCombo.getSelectedItem() == null)
                        && ((skipOfflineDBs != null && skipOfflineDBs.isSelected()) || (skippedFiles != null && skippedFiles.isSelected()))){
                    Utilities.showErrorMessage(CommcellStringBank.Select_DB_decision.getI18n());
                    return false;
                } else if (emptyCollectFile != null && (emptyCollectFile.isSelected()) && (jobDecisionCombo.getSelectedItem() == null)){
                    Utilities.showErrorMessage(CommcellStringBank.Select_Job_decision.getI18n());
                    return false;
                }
                return true;
            } else {
                // Other groups need a non-empty pattern, and the error-code subpanel must also
                // pass.
                if (srcPattern == null || (srcPattern.equals(""))) {
                    Utilities.showErrorMessage(CommcellStringBank.Pattern_empty.getI18n());
                    patternTxtFld.requestFocus();
                    return false;
                }
                boolean isValid = bindingPanel.isUserInputValid();
                if (!isValid) {
                    return isValid;
                }
            }
            boolean isValid = true;
            // Non-SQL rules always need a job decision.
            if(jobDecisionCombo.getSelectedItem() == null){
                Utilities.showErrorMessage(CommcellStringBank.Select_Job_decision.getI18n());
                return false;
            }
            return isValid;
        }

        /**
         * The dialog calls this after its direct changes to the rule and before storing the rule.
         */
        public void updateCVTask() {
            super.updateCVTask();
        }

    }
}
