/*
 * Shows a modal dialog for entering or editing one output column of a custom query. The inner
 * panel binds its fields to the column, and the two alert check boxes are buffered on the dialog's
 * Trigger: their edits reach the column only when OK commits and are dropped when Cancel flushes.
 * OK first runs the panel's checks on the column name and friendly name, including a
 * case-insensitive comparison against the columns list, and stops before committing if any check
 * fails. The alert recipient box is disabled when the rule is tied to an alert and a recipient is
 * already set.
 */
package telnerex.controlpanel.customquery;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;

import telnerex.alert.AlertStringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.msgs.App.LMDataType;
import telnerex.msgs.App.QueryOuputColumn;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Dialog used for adding/modifying a Column.
 *
 *
 */
public class QueryOutputDialog extends PropertyDialog2
{

    /**
     * Shared with the panel and the buffered check box models. triggerCommit writes the buffered
     * values and triggerFlush discards them.
     */
    Trigger trigger = new Trigger();
    IContext context;
    QueryOutputPanel columnPanel;
    QueryOuputColumn column;
    /**
     * Columns compared against for duplicate names in QueryOutputPanel.isUserInputValid. It is
     * iterated without a null check, so it must be non-null.
     */
    private List<QueryOuputColumn> columns;
    /**
     * Both flags must be true to lock the alert recipient check box.
     */
    boolean isRuleAssociatedWithAlert;
    boolean isAlertRecipientAlreadySet;

    public QueryOutputDialog(IContext context, JDialog parent, Enum id, QueryOuputColumn column, List<QueryOuputColumn> columns, boolean isRuleAssociatedWithAlert, boolean isAlertRecipientAlreadySet)
    {
        super(context, parent, id, true);    //modal dialog
        this.context = context;
        this.column = column;
        this.columns = columns;
        this.isRuleAssociatedWithAlert = isRuleAssociatedWithAlert;
        this.isAlertRecipientAlreadySet = isAlertRecipientAlreadySet;
        // Builds the panel only after all fields are set, since the panel reads the column and the
        // two flags.
        initComponents();
    }

    private void initComponents()
    {
        JPanel panel = getCenterPanel();

        panel.setLayout(new GridBagLayout());

        columnPanel = new QueryOutputPanel(context, column, trigger);
        LayoutUtils.addRow(panel, columnPanel);
        // Sizes the dialog to the panel's preferred size.
        pack();
    }

    /**
     * triggers commit on ok button click.
     * @param event
     */
    @Override
    public void okButtonActionPerformed(ActionEvent event)
    {
        //check if panel is valid.
        if (!columnPanel.isUserInputValid())
        {
            // Clearing actionCommand and returning skips both the commit and the parent's OK
            // handling, so buffered edits are not written.
            actionCommand = null;
            return;
        }
        //else trigger commit and pass on to parent.
        trigger.triggerCommit();
        super.okButtonActionPerformed(event);
    }


    /**
     * triggers flush on cancel button click
     * @param event
     */
    @Override
    public void cancelButtonActionPerformed(ActionEvent event)
    {
        // Flushes before the parent's cancel handling, so buffered edits are discarded.
        trigger.triggerFlush();
        super.cancelButtonActionPerformed(event);
    }

    /**
     * Form for one column. Most fields bind through the model given to BindingPanel; the two alert
     * boxes bind to the column's additional details bean.
     */
    class QueryOutputPanel extends BindingPanel implements QueryOuputColumn.Fields
    {

        JTextField name;
        JTextField names;
        JComboBox typeFormatCombo;
        JComboBox dataTypeCombo;
        JComboBox defaultOpTypeCombo;
        JLabel decimalPlacesLbl = new JSLabel(LMStringBank.Decimal_Places.getI18n());
        JNumericTextField decimalPlacesTf;    //how many decimal places to display

        public QueryOutputPanel(IContext context, QueryOuputColumn column, Trigger trig)
        {
            super(column, trig);
            init();
        }

        private void init()
        {
            setBorder(new TitledBorder(ControlpanelStringBank.Please_enter_output_column_details.getI18n()));
            JLabel label;
            
            PropertyAdapter listener;
            
            // Text field bound to the model's columnName property through the String-only
            // converter defined below.
            name = UIFactory.createTextField(createEntityToStringConverter(getBindingModel().getModel("columnName")), false);
            
            name.requestFocusInWindow();
            label = new JSLabel(LMStringBank.column_name_1.getI18n());
            LayoutUtils.addRow(this, label, name, true);
            
            //column data type
            dataTypeCombo = BasicComponentFactory.createComboBox(new SelectionInList(QueryUtils.getDataTypeModel(), model.getModel("lmDataType")), UIFactory.getI18nListCellRenderer());
            
            
            // The prototype value only sets the combo's width. The choices come from
            // QueryUtils.getDataTypeModel and the selection is bound to lmDataType.
            dataTypeCombo.setPrototypeDisplayValue("xxxxxxxxxxxxxxxxxxxxxx");
            label = new JSLabel(LMStringBank.column_data_type_1.getI18n());
            LayoutUtils.addRow(this, label, dataTypeCombo, true);
            

            names = UIFactory.createTextField(createEntityToStringConverter(getBindingModel().getModel("columnFriendlyName")), false);
            
            names.requestFocusInWindow();
            label = new JSLabel(ControlpanelStringBank.column_name_friendly.getI18n());
            LayoutUtils.addRow(this, label, names, true);
            
            // The filterable and primary key flags bind through the panel's model, not through the
            // explicit buffers used for the alert boxes below.
            JCheckBox cb1 = UIFactory.createCheckBox(model.getModel("isColumnFilterable"),ControlpanelStringBank.Filter_Support.getI18n());
            
            JCheckBox cb2 = UIFactory.createCheckBox(model.getModel("isPrimaryKey"),ControlpanelStringBank.Primary_Key.getI18n());
            
            // These two check boxes bind to the additional details bean through buffers on the
            // dialog trigger. Their changes reach the column on OK and are undone by Cancel's flush.
            listener = new PropertyAdapter(column.getColumnAdditionalDetails(), "includeInAlertOutput");
            
            PropertyAdapter alertRecipientListener = new PropertyAdapter(column.getColumnAdditionalDetails(), "isAlertRecipient");
            JCheckBox cb3 = BasicComponentFactory.createCheckBox(new BufferedValueModel(listener, trigger), ControlpanelStringBank.Column_included_alert.getI18n());
            
            JCheckBox alertRecipientCheckBox = BasicComponentFactory.createCheckBox(new BufferedValueModel(alertRecipientListener, trigger), AlertStringBank.AlertRecipient.getI18n());
            // When the rule is tied to an alert and a recipient column already exists, the recipient
            // box cannot be changed here.
            if(isRuleAssociatedWithAlert && isAlertRecipientAlreadySet){
                // The disabled box still shows the column's current value; it just cannot be
                // toggled here.
                alertRecipientCheckBox.setEnabled(false);
            }
            // All four check boxes share one row, and fillRemaining then takes up the leftover
            // space below.
            LayoutUtils.addRow(this, cb1,cb2,cb3,alertRecipientCheckBox, false);
            LayoutUtils.fillRemaining(this);

            dataTypeCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    LMDataType dataType = (LMDataType) dataTypeCombo.getSelectedItem();
                   
                }
            });

        }
        
        /**
	 * Custom Converter that passes String values through and ignores other values.
	 * 
     * @param model ValueModel
     */
        public ValueModel createEntityToStringConverter(ValueModel model)
        {               
            // On reading, a non-String model value shows as null. On writing, null is ignored so
            // the model keeps its previous value, and any other value is cast to String, so it
            // must already be one.
            AbstractConverter converter = new AbstractConverter(model)
                                {
                                        //If subject meets criteria, return the type String
                                        //else return null.
                                        public Object convertFromSubject(Object object)
                                        {
                                                if(object instanceof String)
                                                {
                                                        return object;
                                                }
                                                else
                                                {
                                                        return null;
                                                }
                                        }

                                        //Set the String value in the subject.   
                                        public void setValue(Object newValue)
                                        {
                                                if(newValue!=null)
                                                {                                                       
                                                        subject.setValue((String)newValue);
                                                }                                       
                                        }
                                };
                        return converter;
        }


        /**
         * Checks run in order, and the first failure shows one error and returns false. The order
         * is: name empty, name with leading or trailing spaces, name with an inner space, friendly
         * name empty, friendly name with leading or trailing spaces, then duplicates. For example,
         * " id" fails the second check and "my id" the third, while the friendly name may contain
         * inner spaces.
         */
        public boolean isUserInputValid()
        {
            Object args[];

            if (name.getText().isEmpty())
            {
                args = new Object[]{LMStringBank.Column.getI18n()};
                Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.Empty_Name_Error_Message.getI18n(), args));
                return false;
            }
            
            if(name.getText().length() != name.getText().trim().length())
             {
                 args = new Object[]{LMStringBank.Column.getI18n()};
                 Utilities.showErrorMessage(this,MessageFormat.format(LMStringBank.No_leading_and_trailing_spaces_allowed_.getI18n(), args));
                 return false;
             }
                  
            if(containsWhiteSpace(name.getText().trim())) {
              Object[] args1 = { LMStringBank.Column.getI18n() };
              Utilities.showErrorMessage(this, MessageFormat.format(ControlpanelStringBank.No_spaces_allowed_.getI18n(), args1));
              return false;
            }
            
            if (names.getText().isEmpty())
            {
                args = new Object[]{ControlpanelStringBank.Column_friendly_name.getI18n()};
                Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.Empty_Name_Error_Message.getI18n(), args));
                return false;
            }
            if(names.getText().length() != names.getText().trim().length())
            {
                args = new Object[]{ControlpanelStringBank.Column_friendly_name.getI18n()};
                Utilities.showErrorMessage(this,MessageFormat.format(LMStringBank.No_leading_and_trailing_spaces_allowed_.getI18n(), args));
                return false;
            }
            

            //check against existing columns for duplicates
            for (QueryOuputColumn c : columns)
            {
                // Case-insensitive, so "ID" clashes with an existing "id". Both names are checked
                // against each listed column in turn, so the first clashing column decides which
                // message is shown.
                if (c.getColumnName().equalsIgnoreCase(name.getText()))
                {
                    args = new Object[]{LMStringBank.Column.getI18n()};
                    Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.duplicate_name_error_message.getI18n(), args));
                    return false;
                }
                if (c.getColumnFriendlyName().equalsIgnoreCase(names.getText()))
                {
                    args = new Object[]{ControlpanelStringBank.Column_friendly_name.getI18n()};
                    Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.duplicate_name_error_message.getI18n(), args));
                    return false;
                }
            }

            return true;
        }
        
        /**
         * checks whether the string contains a space character
         * @param text
         * @return
         */
        public boolean containsWhiteSpace(String text){
            // Only the space character counts. A tab or other whitespace gives false, as does
            // null; "a b" gives true.
            if(text != null){
                for(int i = 0; i < text.length(); i++){
                    if(text.charAt(i) == ' '){
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
