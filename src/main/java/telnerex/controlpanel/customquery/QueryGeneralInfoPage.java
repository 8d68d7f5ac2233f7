/*
 * Builds the general-information page of the custom query wizard: a bound form for the query name,
 * severity, description and an output-filter checkbox, with validation before the wizard moves on.
 * createWizardContentPage creates the inner panel bound to the wizard's query template and adds it
 * to the page. The name field goes through the converter at the end of the class, which writes
 * typed text into this page's queryDetail entity and pushes that entity back into the bound model.
 * Severity is bound to the additional details of the same queryDetail. Validation checks the
 * panel's bound bean against the sibling list of queries, so createWizardContentPage must run
 * before isUserInputValid or dispose.
 */
package telnerex.controlpanel.customquery;

import com.jgoodies.binding.beans.PropertyAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.DialogStringBank;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CVQuerySeverity;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class QueryGeneralInfoPage extends AbstractQueryWizardPage {


    /**
     * Null until createWizardContentPage runs; validation and dispose both go through it.
     */
    QueryGeneralInfoPanel queryGeneralInfoPanel;
    QueryDetail           queryDetail;
    /**
     * Other queries that the name must not repeat; when null the duplicate check is skipped and
     * only the empty-name check applies.
     */
    List<QueryDetail>     queryDetails;



    public QueryGeneralInfoPage(QueryWizardDialog wizard, QueryDetail queryDetail, List<QueryDetail> queryDetails) {
        super(wizard, queryDetail);
        this.queryDetail = queryDetail;
        this.queryDetails = queryDetails;
    }

    public void createWizardContentPage() {
        // The panel binds to getQueryTemplate(), while the name converter and severity adapter act
        // on the queryDetail field.
        queryGeneralInfoPanel = new QueryGeneralInfoPanel(getQueryTemplate());
        getWizardContentPanel().add(queryGeneralInfoPanel);
    }

    protected String getTitleLabel() {
        return LMStringBank.General_Information.getI18n();
    }

    public boolean isUserInputValid() {
        return queryGeneralInfoPanel.isUserInputValid();
    }

    /**
     * Form whose controls read and write properties of the bean passed to BindingPanel by property
     * name, such as "queryEntity" and "queryDescription".
     */
    class QueryGeneralInfoPanel extends BindingPanel implements QueryDetail.Fields{

        JTextArea queryDescription = new JTextArea(3, 30);
        JComboBox severityComboBox;

        public QueryGeneralInfoPanel(QueryDetail queryDetail) {
            super(queryDetail);
            init();
        }

        private void init() {
            // The field edits the whole "queryEntity" property: the converter shows the entity's
            // query name and, on edit, stores the entity back with the new name.
            final JTextField queryNameTextField = UIFactory.createControlledTextField(createEntityToStringConverter(getBindingModel().getModel(
                    "queryEntity")), 128, false);
            queryNameTextField.requestFocusInWindow();
            LayoutUtils.addRow(this, new JComponent[] {
                    new JSLabel(ControlpanelStringBank.Query_Name.getI18n() + ":"),
                    queryNameTextField
            }, true);

            // Severity is bound to the additional-details object of the page's queryDetail, not to
            // the panel's bean, so a choice writes querySeverity there.
            PropertyAdapter severityPropertyAdapter = new PropertyAdapter(QueryGeneralInfoPage.this.queryDetail.getAdditionalQueryDetails(),
                            "querySeverity");

            List<CVQuerySeverity> severities = new ArrayList<>();
            // Severities whose enum value is 0 are left out, so they can never be picked from the
            // combo box.
            for (CVQuerySeverity severity : CVQuerySeverity.values()) {
                if (severity.getEnumValue() != 0)
                    severities.add(severity);
           
            }

            // SelectionInList keeps the combo selection and the property adapter in step, so
            // changing the selection updates querySeverity.
            SelectionInList severitiesList = new SelectionInList(severities.toArray(), severityPropertyAdapter);
            severityComboBox = UIFactory.createComboBox(severitiesList);
            severityComboBox.setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // Enum entries show their localized text from EnumUtil; anything else is
                    // rendered by the default renderer unchanged.
                    if( value instanceof Enum ){
                        value = EnumUtil.getI18n((Enum)value);                                      
                    }   
                    return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                }
                    
            });
          

            LayoutUtils.addRow(this, new JComponent[] {
                    new JSLabel(DialogStringBank.Severity7.getI18n()),
                    severityComboBox
            }, true);

            Utils.addRow(this, UIFactory.createDescriptionUI(getBindingModel().getModel
                    ("queryDescription")));

            // The output-filter checkbox is checked each time the panel is built, whatever value
            // the bean had before.
            createCheckBox("doesQuerySupportOutputFilter").setSelected(true);
            
            LayoutUtils.fillRemaining(this);
            int mode = getWizardController().getMode();
            boolean customSeveritySet = false;

           // In edit mode keep the stored severity; otherwise fall back to the default entry
           if(mode == 2){
               // The stored severity is read from the wizard controller's data; it is kept only if
               // it is non-null and not NONE.
               QueryDetail queryDetail = (QueryDetail) getWizardController().getData();
               CVQuerySeverity severitySet = queryDetail.getAdditionalQueryDetails().getQuerySeverity();             
                if ( severitySet != null ){
                    if  (severitySet.getEnumValue() != CVQuerySeverity.NONE.getEnumValue()){
                        severityComboBox.setSelectedItem(severitySet);
                        customSeveritySet = true;
                    }
               }
            } 
           // Otherwise index 2 of the filtered list is selected, so with the zero-valued entry
           // removed this is the third remaining severity in declaration order.
           if(!customSeveritySet)
           severitiesList.setSelectionIndex(2);

            // An empty script revision gets a fixed placeholder string; a revision that already
            // has text is left as it is.
            if(QueryGeneralInfoPage.this.queryDetail.getAdditionalQueryDetails().getScriptDescription().getRevision().isEmpty())
                QueryGeneralInfoPage.this.queryDetail.getAdditionalQueryDetails().getScriptDescription().setRevision("$Revision:  $");
        }


        /**
         * Returns false and shows an error on the first failing rule; the wizard must not advance
         * on false.
         */
        public boolean isUserInputValid() {
            String queryName = ((QueryDetail) getBindingModel().getBean()).getQueryEntity().getQueryName();
            int queryId  = ((QueryDetail) getBindingModel().getBean()).getQueryEntity().getQueryId();
            // Trimming means a name of only spaces counts as empty; the message is formatted with
            // the name label.
            if( queryName.trim().length() == 0 ){
                Object params[] = {ControlpanelStringBank.Query_Name.getI18n()};
                Utilities.showErrorMessage(this, MessageFormat.format(ControlpanelStringBank.Empty_Name_Message.getI18n(), params));
                return false;
            }

            if(queryDetails != null){
                for(QueryDetail queryDetail : queryDetails){
                    // Names are compared ignoring case, and a match with the same id is the query
                    // itself, so editing query 5 named "Disk Alert" passes, while a new query 7
                    // named "disk alert" is rejected.
                    if (queryName.equalsIgnoreCase(queryDetail.getQueryEntity().getQueryName()) && queryId != queryDetail.getQueryEntity().getQueryId()) {
                        Object params[] = { ControlpanelStringBank.Custom_Query.getI18n() };
                        Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.duplicate_name_error_message.getI18n(), params));
                        return false;
                    }
                }
            }


            return true;

        }
    }

    /**
     * Wraps the genericEntity model so a text field can show and edit only the query name of the
     * entity it holds.
     */
    public ValueModel createEntityToStringConverter(ValueModel genericEntity) {

        return new AbstractConverter(genericEntity) {

            public Object convertFromSubject(Object subjectValue) {
                // Any value that is not a GenericEntity, null included, shows as an empty field.
                if (subjectValue instanceof GenericEntity) {
                    return ((GenericEntity) subjectValue).getQueryName();
                } else {
                    return null;
                }
            }

            public void setValue(Object newValue) {
                // Null input is ignored; otherwise the name is set on queryDetail's own entity and
                // that entity is written to the subject, so listeners on the model see the change.
                if (newValue != null) {

                    queryDetail.getQueryEntity().setQueryName((String) newValue);
                    subject.setValue(queryDetail.getQueryEntity());

                }
            }
        };
    }

    public void dispose() {
        queryGeneralInfoPanel.dispose();
    }
}
