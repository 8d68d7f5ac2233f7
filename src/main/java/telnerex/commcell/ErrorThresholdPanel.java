/*
 * Shows a job's error-threshold rules in an editable table and lets the user add, edit, delete and
 * reorder them. The table model is built over the threshold list of the JobErrorDecisionRuleList
 * passed in, so every add, replace or removal writes straight into that list and is then shown
 * with fireTableDataChanged. Add and Edit open a SingleThresholdDialog whose SingleThresholdPanel
 * binds checkboxes, numeric fields and combo boxes to one JobErrorThreshold; on OK the panel
 * validates, commits its bindings, and the dialog appends or replaces the entry. The Add button is
 * disabled while the list holds two rules and re-enabled when a delete leaves fewer. When the
 * optional rule's IDA belongs to the SQL application group, a skip count column and field are
 * added.
 */
package telnerex.commcell;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.list.SelectionInList;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.ApplyRuleOn;
import telnerex.msgs.App.IdaLevelJobErrorDecisionRule;
import telnerex.msgs.App.JobDecision;
import telnerex.msgs.App.JobErrorDecisionRuleList;
import telnerex.msgs.App.JobErrorThreshold;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Decision panel for Counts Threshold at IDA level.
 */
public class ErrorThresholdPanel extends BindingPanel implements JobErrorThreshold.Fields, ActionListener
{

    /**
     * Passed to the superclass for binding; its threshold list is also the table's backing data,
     * so changes made here are changes to that object.
     */
    JobErrorDecisionRuleList jobErrorThresholdList;
    /**
     * Handed to every SingleThresholdDialog this panel opens.
     */
    private IContext context;
    /**
     * Set only by the three-argument constructor; when null, the SQL-only skip count column and
     * field are never created.
     */
    IdaLevelJobErrorDecisionRule rule;

    /**
     * Built in initUI; its selected row is used directly as an index into the threshold list by
     * delete, edit and the dialog's OK handler.
     */
    NTable table ;
    CVTableModel model;

    /**
     * Without a rule, the table and dialogs never show the skip count column or field.
     */
    public ErrorThresholdPanel(IContext context, JobErrorDecisionRuleList jobErrorThresholdList)
    {
        super(jobErrorThresholdList);
        this.context = context;
        this.jobErrorThresholdList = jobErrorThresholdList;
        initUI();
    }

    public ErrorThresholdPanel(IContext context, IdaLevelJobErrorDecisionRule rule, JobErrorDecisionRuleList jobErrorThresholdList)
    {
        super(jobErrorThresholdList);
        this.context = context;
        this.jobErrorThresholdList = jobErrorThresholdList;
        this.rule = rule;
        initUI();
    }

    /**
     * Up and down buttons dispatched by source identity to movePrev and moveNext.
     */
    JButton prevButton = new Utilities.NonDefaultButton();
    JButton nextButton = new Utilities.NonDefaultButton();

    /**
     * A JButton created with a label and no explicit action command reports that label as its
     * command, so actionPerformed tells Add, Delete and Edit apart by comparing against these
     * constants.
     */
    public static final String ADD = StringBank.ADD.getI18n();
    public static final String DELETE = StringBank.DELETE.getI18n();
    public static final String EDIT = StringBank.EDIT.getI18n();
    /**
     * Index 0 is the Add button, which is enabled and disabled as the list crosses two rules.
     */
    private JButton[] buttons;
    public void initUI()
    {
        setLayout(new GridBagLayout());
        // Column property names in display order; getColumnClass and getValueAt below depend on
        // count being column 0, percentage column 1 and isEnabled column 4.
        ArrayList<String> list = new ArrayList<String>();
        list.add("count");
        list.add("percentage");
        list.add("jobDecision");
        list.add("applyRuleOn");
        list.add("isEnabled");
        // Skip count becomes a sixth column only for the SQL application group.
        if (rule!=null && rule.getIda().getAppGroupId() == AppTypes.APPGRP_SQL.getAppGroup()) 
        {
        	list.add("skipcount");
        }
        model = new CVTableModel<JobErrorThreshold>(JobErrorThreshold.class, list, jobErrorThresholdList.getThresholdList())
        {
            @Override
            public Class<?> getColumnClass(int columnIndex)
            {
                // Reporting Boolean for the isEnabled column makes the table show it as a
                // checkbox.
                if (columnIndex == 4)
                {
                    return Boolean.class;
                }
                return super.getColumnClass(columnIndex);
            }
            
            @Override
            public Object getValueAt(int row, int column)
            {
                JobErrorThreshold threshold = getDatas().get(row);
                Object value = super.getValueAt(row, column);
                // A value whose enable flag is off shows N/A instead of the stored number, e.g. a
                // rule with count 100 but isCountEnabled false shows N/A in column 0.
                if (column == 0)
                {
                    if (!threshold.getIsCountEnabled())
                    {
                        return StringBank.N_SLASH_A.getI18n();
                    }
                }
                else if (column == 1)
                {
                    if (!threshold.getIsPercentageEnabled())
                    {
                        return StringBank.N_SLASH_A.getI18n();
                    }
                }
                return value;
            }
        };
        // Only the enabled flag can be changed in place; every other field is changed through the
        // dialog.
        model.addEditingColumn("isEnabled");
        
        table = new NTable(model);
        // Sorting is turned off so rows stay in list order, which the index-based delete, edit and
        // move code depends on.
        table.setSorting(false);
        
        buttons = new JButton[] 
        {
                new JButton(ADD), 
                new JButton(DELETE), 
                new JButton(EDIT)
            };
        JPanel buttonPanel = new JPanel(
                new VerticalFlowLayout(0, 10, 10, true, false));

        // Mnemonics pair with the buttons array by position: Add, Delete, Edit.
        char mnemo[] = 
        {
            'A', 'D', 'E'
        };
        int count = 0;

        for (JButton button : buttons)
        {
            buttonPanel.add(button);
            button.addActionListener(this);
            button.setMnemonic(mnemo[count]);
            ++count;
        } 
        int index = table.getSelectedRowIndexFromView();
        if (index == -1)
        {
        }
        // Starting with two or more rules, no further rule can be added.
        if (jobErrorThresholdList.getThresholdList().size() >= 2) 
        {
            buttons[0].setEnabled(false);
        }
        prevButton.setIcon(ImageManager.getInstance().getIcon("upIcon12"));
        prevButton.setPreferredSize(new Dimension(32, 32));
        prevButton.addActionListener(this);
        nextButton.setIcon(ImageManager.getInstance().getIcon("downIcon12"));
        nextButton.setPreferredSize(new Dimension(32, 32));
        nextButton.addActionListener(this);
        // Table fills the centre with the button column on the east side.
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(table);
        mainPanel.add(buttonPanel, BorderLayout.EAST);
        LayoutUtils.addRow(this, mainPanel);

        LayoutUtils.fillRemaining(this, mainPanel);
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();
        // Add opens the dialog on a fresh threshold with default values and edit false, so OK
        // appends it rather than replacing a row.
        if (ae.getActionCommand() == ADD)
        {
            JobErrorThreshold threshold = new JobErrorThreshold();
            threshold.setJobDecision(JobDecision.COMPLETEDWITHERRORS);
            threshold.setApplyRuleOn(ApplyRuleOn.ANY);
            threshold.setCount(100);
            threshold.setPercentage(50);
            threshold.setSkipcount(100);
            SingleThresholdDialog singleThresholdDialog = new SingleThresholdDialog(getContext(),
                    threshold, false);
            singleThresholdDialog.setTitle(CommcellStringBank.Add_Threshold);
            singleThresholdDialog.setVisible(true);
        }
        else if (ae.getActionCommand() == EDIT)
        {
            editAction();
        }
        else if (ae.getActionCommand() == DELETE)
        {
            // Removing a row from the backing list and then refreshing the model keeps table and
            // list in step; deleting one of two rules leaves one, which re-enables Add.
            int index = table.getSelectedRow();
            if(index < 0)
            {
                Utilities.showErrorMessage(CommcellStringBank.Decision_Threshold_Selection.getI18n());
                return;
            }
            jobErrorThresholdList.getThresholdList().remove(index);
            if (jobErrorThresholdList.getThresholdList().size() < 2)
            {
                buttons[0].setEnabled(true);
            }
            model.fireTableDataChanged();
        }
        else if (source == prevButton)
        {
            movePrev();
        }
        else if (source == nextButton)
        {
            moveNext();
        }
    }

    /**
     * Gives the nested dialog classes the context supplied at construction.
     */
    private IContext getContext()
    {
        return context;
    }

    /**
     * Opens the edit dialog for the selected row, or shows an error and returns when nothing is
     * selected.
     */
    private void editAction()
    {
        int index = table.getSelectedRow();
        if(index < 0)
        {
            Utilities.showErrorMessage(CommcellStringBank.Decision_Rule_Selection.getI18n());
            return;
        }
        
        JobErrorThreshold threshold = (JobErrorThreshold) model.getDatas().get(index);
        // Edit a copy; the table row is only replaced when the dialog is confirmed
        boolean edit = true;
        SingleThresholdDialog singleThresholdDialog = new SingleThresholdDialog(getContext(), new JobErrorThreshold(threshold), edit);
        singleThresholdDialog.setTitle(CommcellStringBank.Edit_Threshold);
        singleThresholdDialog.setVisible(true);
    }

    /**
     * Moves the selected row one place down and keeps it selected; on the last row newIndex equals
     * the row count, so the check stops the move.
     */
    private void moveNext()
    {
        int index = table.getSelectedRow();
        int newIndex = index + 1;
        if (newIndex >= 0 && newIndex < model.getRowCount())
        {
            model.moveRow(index, index, newIndex);
            table.getTable().setRowSelectionInterval(newIndex, newIndex);
        }
    }

    /**
     * Moves the selected row one place up and keeps it selected; on row 0 newIndex is -1, and with
     * no selection it is -2, so neither passes the check.
     */
    private void movePrev()
    {
        int index = table.getSelectedRow();
        int newIndex = index - 1;
        if (newIndex >= 0 && newIndex < model.getRowCount())
        {
            model.moveRow(index, index, newIndex);
            table.getTable().setRowSelectionInterval(newIndex, newIndex);
        }
    }

    /**
     * Modal-style editor for a single threshold; edit decides whether OK replaces the selected row
     * or appends a new one.
     */
    class SingleThresholdDialog extends PropertyDialog2
    {
        /**
         * Default kept only when the constructor receives null, in which case its decision is set
         * to completed with errors.
         */
        JobErrorThreshold threshold = new JobErrorThreshold();
        SingleThresholdPanel singleThresholdPanel;
        boolean edit;
        public SingleThresholdDialog(IContext context,
                JobErrorThreshold threshold, boolean edit)
        {
            super(context);
            this.edit = edit;
            if (threshold != null)
                this.threshold = threshold;
            else
                this.threshold.setJobDecision(JobDecision.COMPLETEDWITHERRORS);
            initComp(edit);
        }

        /**
         * Places the form bound to threshold in the centre panel and sizes the dialog to fit it.
         */
        public void initComp(boolean edit)
        {
            JPanel container = getCenterPanel();
            singleThresholdPanel = new SingleThresholdPanel(threshold, edit);
            container.setLayout(new GridBagLayout());
            LayoutUtils.addRow(container, singleThresholdPanel);
            LayoutUtils.fillRemaining(container);

            setDisposeOnClose(true);
            pack();
        }

        @Override
        public void okButtonActionPerformed(ActionEvent e)
        {
            // Invalid input leaves the dialog open and the list untouched; the panel has already
            // shown the reason.
            boolean valid = singleThresholdPanel.isUserInputValid();
            if (!valid)
                return;
            // Commits bound field values into threshold before it is stored, so the list never
            // receives a half-updated copy.
            singleThresholdPanel.updateCVTask();
            // Replacing uses the table's current selection, so the selection must still point at
            // the row that was opened for editing.
            if (edit)
                jobErrorThresholdList.getThresholdList().set(
                        table.getSelectedRow(), threshold);
            else
                jobErrorThresholdList.getThresholdList().add(threshold);

            // Reaching exactly two rules after an append disables Add; an edit keeps the count
            // unchanged.
            if (jobErrorThresholdList.getThresholdList().size()==2)
            {
                buttons[0].setEnabled(false);
            }
            model.fireTableDataChanged();
            super.okButtonActionPerformed(e);
        }

        @Override
        public void cancelButtonActionPerformed(ActionEvent e)
        {
            // Cancel stores nothing, so an edited copy is simply discarded; the refresh only
            // redraws the table.
            model.fireTableDataChanged();
            super.cancelButtonActionPerformed(e);
        }

        @Override
        public void dispose()
        {
            super.dispose();
        }
    }

    /**
     * Form for one threshold: a toggle panel headed by the enabled checkbox, with rows for
     * decision, count, percentage, optional skip count and how the limits combine.
     */
    class SingleThresholdPanel extends BindingPanel implements ActionListener, JobErrorThreshold.Fields
    {
        JobErrorThreshold threshold;
        boolean edit;
        JCheckBox enableCountFld, enablePercentageFld, markJobAs;
        JCheckBox enableSkipCountFld;
        JComboBox createComboBox, ruleComboBox;
        JNumericTextField countTxtFld, percentageTxtFld;
        JNumericTextField skipCountTxtFld;

        SingleThresholdPanel(JobErrorThreshold threshold, boolean edit)
        {
            super(threshold);
            this.threshold = threshold;
            this.edit = edit;
            init(edit);
        }

        void init(boolean edit)
        {
            setLayout(new GridBagLayout());
            // The enabled checkbox heads the toggle panel and, through actionPerformed, governs
            // the enabled state of the fields beneath it.
            markJobAs = createCheckBox("isEnabled");
            markJobAs.addActionListener(this);
            TogglePanel markJobAsPanel = new TogglePanel(markJobAs);
            // Only these two decisions are offered, and validation below rejects a decision
            // already used by another rule.
            JobDecision[] jobDecisions = new JobDecision[] { JobDecision.COMPLETEDWITHERRORS, JobDecision.FAIL };
            createComboBox = BasicComponentFactory
                    .createComboBox(new SelectionInList(jobDecisions, model
                            .getModel("jobDecision")),
                            UIFactory.getI18nListCellRenderer());
            createComboBox.setPrototypeDisplayValue("ABC DEF GHI JKL MNO");
            LayoutUtils.addRow(markJobAsPanel,
                    new JComponent[]
                    {
                            new JSLabel(CommcellStringBank.Mark_job_as.getI18n()),
                            createComboBox, new JSLabel("when")
                    }, 20);
            
            // Count accepts 0 up to Integer.MAX_VALUE, while percentage below is limited to 0
            // through 100.
            countTxtFld = UIFactory.createNumericTF("0",
                    model.getModel("count"), 0,Integer.MAX_VALUE, null);
            enableCountFld = createCheckBox("isCountEnabled");
            enableCountFld.addActionListener(this);
            LayoutUtils.addRow(markJobAsPanel, new JComponent[]
            { enableCountFld, countTxtFld}, 12);
         
            percentageTxtFld = UIFactory.createNumericTF(
                    "0", model.getModel("percentage"), 0, 100, null);
            enablePercentageFld = createCheckBox("isPercentageEnabled");
            enablePercentageFld.addActionListener(this);
            // Gives the percentage field the same width as the count field so the rows line up.
            percentageTxtFld.setPreferredSize(countTxtFld.getPreferredSize());
            LayoutUtils.addRow(markJobAsPanel, new JComponent[]
            { enablePercentageFld, percentageTxtFld, new JSLabel("%")}, 12);
         
            // Choices for how count and percentage limits combine; the combo is only enabled when
            // more than one limit is active.
            ApplyRuleOn[] applyRules = new ApplyRuleOn[] { ApplyRuleOn.ANY, ApplyRuleOn.BOTH };
            ruleComboBox = BasicComponentFactory.createComboBox(new SelectionInList(
                    applyRules, model.getModel("applyRuleOn")), UIFactory.getI18nListCellRenderer());
            ruleComboBox.setPrototypeDisplayValue("ABC DEF");
            
            // Skip count fields exist only for the SQL application group, so every later use is
            // guarded by the same check to avoid touching null fields.
            if(rule!=null && rule.getIda().getAppGroupId()==AppTypes.APPGRP_SQL.getAppGroup()) 
            {
            	skipCountTxtFld = UIFactory.createNumericTF(
                        "0", model.getModel("skipcount"),0,Integer.MAX_VALUE, null);
                enableSkipCountFld = createCheckBox("isskipCountEnabled");
                enableSkipCountFld.addActionListener(this);
                LayoutUtils.addRow(markJobAsPanel, new JComponent[]
                { enableSkipCountFld, skipCountTxtFld}, 12); 
            }            
            LayoutUtils
                    .addRow(markJobAsPanel,
                            new JComponent[]
                            {
                                    new JSLabel(
                                            CommcellStringBank.Apply_threshold_when.getI18n()),
                                    ruleComboBox, new JSLabel(CommcellStringBank.rules_match.getI18n())
                            }, 20);
            LayoutUtils.fillRemaining(markJobAsPanel);

            LayoutUtils.addRow(this, markJobAsPanel);

            // Initial enabled states follow the loaded values, e.g. count on and percentage off
            // leaves the count field enabled and the rule combo disabled.
            countTxtFld.setEnabled(markJobAs.isSelected() && enableCountFld.isSelected());
            percentageTxtFld.setEnabled(markJobAs.isSelected() && enablePercentageFld.isSelected());
            
            ruleComboBox.setEnabled(markJobAs.isSelected() && enableCountFld.isSelected() && enablePercentageFld.isSelected());
            if(rule!=null && rule.getIda().getAppGroupId()==AppTypes.APPGRP_SQL.getAppGroup()) {
            	skipCountTxtFld.setEnabled(markJobAs.isSelected() && enableSkipCountFld.isSelected());
            	ruleComboBox.setEnabled(markJobAs.isSelected() && enableCountFld.isSelected() && enablePercentageFld.isSelected()&& enableSkipCountFld.isSelected());
            }
            
        }

        /**
         * Checks run in a fixed order and the first failure shows its message and returns false:
         * decision chosen, at least one limit on, no negative values, decision not already used,
         * count and percentage not already used.
         */
        @Override
        public boolean isUserInputValid()
        {
            boolean valid = true;
            JobDecision jobDecision = (JobDecision) createComboBox.getSelectedItem();
            if (jobDecision == null)
            {
                Utilities.showErrorMessage(CommcellStringBank.Select_Job_decision.getI18n());
                return false;
            }
            // A rule with neither count nor percentage enabled is rejected.
            if(!enableCountFld.isSelected() && !enablePercentageFld.isSelected()) {
            	Utilities.showErrorMessage(CommcellStringBank.Validation_Count_Percentage.getI18n());
                return false;
            }
            if(enableCountFld.isSelected() && countTxtFld.getInt() <0) 
            {
            	Utilities.showErrorMessage(CommcellStringBank.Validation_Count.getI18n());
                return false;
            }
            if(enablePercentageFld.isSelected() && percentageTxtFld.getInt() <0) 
            {
            	Utilities.showErrorMessage(CommcellStringBank.Validation_Percentage.getI18n());
                return false;
            }
            if(rule!=null && rule.getIda().getAppGroupId()==AppTypes.APPGRP_SQL.getAppGroup() && enableSkipCountFld.isSelected() && skipCountTxtFld.getInt() <0) 
            {
            	Utilities.showErrorMessage(CommcellStringBank.Validation_Count.getI18n());
                return false;
            }
            // When editing, the selected row is skipped so a rule may keep its own decision; when
            // adding, any existing rule with the same decision blocks the add.
            if(edit)
            {
                for (int i =0; i< jobErrorThresholdList.getThresholdList().size(); i++) 
                {
                    JobErrorThreshold threshold =  jobErrorThresholdList.getThresholdList().get(i);
                    if(i !=table.getSelectedRow() && threshold.getJobDecision().equals(jobDecision)) 
                    {
                        Utilities.showErrorMessage(CommcellStringBank.Choose_Alternate_Decision.getI18n());
                        return false;
                    }
                }
            } 
            else 
            {
                for (int i =0; i< jobErrorThresholdList.getThresholdList().size(); i++) 
                {
                    if(jobErrorThresholdList.getThresholdList().get(i).getJobDecision().equals(jobDecision)) 
                    {
                        Utilities.showErrorMessage(CommcellStringBank.Choose_Alternate_Decision.getI18n());
                        return false;
                    }
                }
            }
            // Reject a rule with the same count and percentage as an existing rule.
            if(isDuplicateCountPercentage(edit))
            {
                return false;
            }
            return valid;
        }

        /*
         * Checks whether the rule being added or edited has the same count and percentage as an existing rule.
         */
        private boolean isDuplicateCountPercentage(boolean edit)
        {
            int newCount = 0;
            int newPercentage = 0;
            if (enableCountFld.isSelected())
            {
                newCount = countTxtFld.getInt();
            }
            if (enablePercentageFld.isSelected())
            {
                newPercentage = percentageTxtFld.getInt();
            }
            boolean isUnique = true;
            // Iterating through the rules in the table to get the same Number or percentage
            for (int i = 0; i < jobErrorThresholdList.getThresholdList().size(); i++)
            {
                JobErrorThreshold threshold = jobErrorThresholdList.getThresholdList().get(i);
                
                // Null entries in the list are ignored rather than compared.
                if(threshold == null)
                {
                    continue;
                }
                
                int oldCount = 0;
                int oldPercentage = 0;
                
                if (threshold.getIsCountEnabled())
                {
                    oldCount = threshold.getCount();
                }
                
                if (threshold.getIsPercentageEnabled())
                {
                    oldPercentage = threshold.getPercentage();
                }
                
                // When editing, the rule being edited is skipped so that saving it unchanged is
                // not a duplicate of itself.
                if(edit)
                {
                    if(i == table.getSelectedRow())
                    {
                        continue;
                    }
                    
                }
                
                
                String oldRule = new String(oldCount+"_"+oldPercentage);
                String newRule = new String(newCount+"_"+newPercentage);
                if(oldRule.equalsIgnoreCase(newRule))
                {
                    isUnique = false;
                    break;
                }
            }
            if(!isUnique)
            {
                Utilities.showErrorMessage(CommcellStringBank.ThresholdRuleNumberAndPercentageValidationMessage.getI18n());
                return true;
            }
            
            return false;
            
        }

        /**
         * Delegates to BindingPanel to copy the bound field values into the threshold.
         */
        @Override
        public void updateCVTask()
        {
            super.updateCVTask();
        }

        /**
         * The enabled checkbox refreshes every dependent field, while each limit checkbox updates
         * only its own field and the rule combo, which needs all active limits switched on.
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == markJobAs)
            {
                createComboBox.setEnabled(markJobAs.isSelected());
                countTxtFld.setEnabled(markJobAs.isSelected()
                        && enableCountFld.isSelected());
                percentageTxtFld.setEnabled(markJobAs.isSelected()
                        && enablePercentageFld.isSelected());
                if(rule!=null && rule.getIda().getAppGroupId()==AppTypes.APPGRP_SQL.getAppGroup())
                {
                    	skipCountTxtFld.setEnabled(markJobAs.isSelected() && enableSkipCountFld.isSelected());
                    	ruleComboBox.setEnabled(markJobAs.isSelected() && enableCountFld.isSelected() && enablePercentageFld.isSelected()&& enableSkipCountFld.isSelected());
                }else{
                    
                    ruleComboBox.setEnabled(markJobAs.isSelected() && enableCountFld.isSelected() && enablePercentageFld.isSelected());
                }
            }
            else if (source == enableCountFld)
            {
                countTxtFld.setEnabled(enableCountFld.isSelected());
                ruleComboBox.setEnabled(enableCountFld.isSelected() && enablePercentageFld.isSelected());
            }
            else if (source == enablePercentageFld)
            {
                percentageTxtFld.setEnabled(enablePercentageFld.isSelected());
                ruleComboBox.setEnabled(enableCountFld.isSelected() && enablePercentageFld.isSelected());
            }
            else if(rule!=null && rule.getIda().getAppGroupId()==AppTypes.APPGRP_SQL.getAppGroup() && source == enableSkipCountFld)
            {
             skipCountTxtFld.setEnabled(markJobAs.isSelected() && enableSkipCountFld.isSelected());
            	ruleComboBox.setEnabled(enableCountFld.isSelected() && enablePercentageFld.isSelected()&& enableSkipCountFld.isSelected());
            }
           
        }

    }

}
