/*
 * Wizard page where the user writes a query criteria string containing parameter tokens of the
 * form $%name%$, picked from a popup list built from the query's parameters. On applying input,
 * each token is rewritten as <name,type> with the STRING data type value and stored in the static
 * queryCriteriaName. When the wizard controller reports mode 2, text loaded into the field is
 * converted the other way by parseCriteria. The list model is shared between the page and the
 * popup JList, and checkValid rebuilds it when moving forward so it matches the query's current
 * parameters.
 */
package telnerex.controlpanel.customquery;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.dialog.WizardDialog;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.msgs.App.LMDataType;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.XMLSchema;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicArrowButton;

public class QueryCriteriaSelection extends AbstractQueryWizardPage {
     
    JTextField parameterString;
    /**
     * Static, so every instance shares one value. It stays null until updateWithUserInput runs
     * with parameters, and getTokenValues resets it to null when the query has none.
     */
    static StringBuilder queryCriteriaName=null;
    CriteriaTypeSelectionPanel criteriaTypeSelectionPanel;
    private JList tokens;
    QueryDetail queryDetail;
    /**
     * The tokens list displays this same model object, so refilling it updates the popup.
     */
    DefaultListModel listModel=new DefaultListModel();
    
    public QueryCriteriaSelection(WizardDialog wizard,QueryDetail queryDetail )
    {
        super(wizard,queryDetail);
        this.queryDetail=queryDetail;

    }
      
    @Override
    public void createWizardContentPage() {
         
        criteriaTypeSelectionPanel = new CriteriaTypeSelectionPanel(getQueryTemplate());
        getWizardContentPanel().add(criteriaTypeSelectionPanel);
    }

    @Override
    protected String getTitleLabel() {
         return ControlpanelStringBank.please_select_query.getI18n();
    }

    @Override
    public boolean isUserInputValid() {
        return criteriaTypeSelectionPanel.isUserInputValid();
    }

    
    protected DefaultListModel getTokenValues()
    {
       List<XMLSchema> inputList=queryDetail.getQueryParamsList().getQueryParamsList();
       
       // With no parameters, any criteria built earlier is dropped.
       if(inputList.isEmpty())
          queryCriteriaName=null;

        // Appends without clearing, so callers must empty the model first or tokens repeat; for
        // example, parameter "host" becomes "$%host%$".
        for (XMLSchema inputEntries : inputList) {
            listModel.addElement("$%" + inputEntries.getInputName() + "%$");
        }    
        return listModel;
    }
    
    public static StringBuilder getQueryCriteriaName()
    {
        return queryCriteriaName;
    }
    
    public static StringBuilder setQueryCriteriaName(StringBuilder name)
    {
        return name;
    }

    /**
     * Validates the current page and, unless the wizard action is BACK, reloads the parameter tokens.
     */
    @Override
    public boolean checkValid() {
          
        // When the wizard action is BACK, the token list is not rebuilt.
        if (wizard.getActionPerformed() == WizardDialog.BACK) {
            // Returns before touching the model, so the list keeps its current tokens.
            return true;
        }
        // Clearing first stops getTokenValues, which appends to this same model, from adding each
        // token twice.
        listModel.removeAllElements();
        listModel = getTokenValues();
        return true;
    }
                     
   @Override 
   protected void updateWithUserInput() {
       
     // With no parameters, the static name is left as it was.
     if(queryDetail.getQueryParamsList().getQueryParamsList().size()>0){
     int beginIndex = 0;
     int endIndex = 0;
     queryCriteriaName = new StringBuilder();
    

        // endIndex marks where the next unconsumed text starts, and the loop ends when no further
        // "$%" is found or a token is left unclosed. For example, "id=$%name%$" appends "id=",
        // then "<name," plus the STRING value plus ">", then the empty tail.
        while (beginIndex >= 0) {

            beginIndex = parameterString.getText().indexOf("$%", endIndex);

            if (beginIndex < 0) {

                queryCriteriaName.append(parameterString.getText().substring(endIndex));
                break;
            }

            if (beginIndex != endIndex) {              
                queryCriteriaName.append(parameterString.getText().substring(endIndex, beginIndex));                
            }
            endIndex = parameterString.getText().indexOf("%$", beginIndex);


            // An unclosed "$%" and everything after it are copied literally.
            if (endIndex == -1) {
                queryCriteriaName.append(parameterString.getText().substring(beginIndex));
                break;
            }

            String paramName = parameterString.getText().substring(beginIndex + 2, endIndex);
            // A blank name such as "$% %$" is copied literally together with its markers.
            if (!paramName.trim().equals("")) {
                queryCriteriaName.append("<" + paramName + "," + LMDataType.STRING.getEnumValue() + ">");
            } else {
                queryCriteriaName.append(parameterString.getText().substring(beginIndex, endIndex + 2));
            }
            // Moves past the closing "%$" before the next search.
            endIndex = endIndex + 2;
        }
     }
  }
   
   
    class CriteriaTypeSelectionPanel extends BindingPanel implements QueryDetail.Fields {

        /**
         * Direction 5 is SwingConstants.SOUTH, and the colors come from the combo box defaults, so
         * the button shows a downward arrow that opens the token popup.
         */
        private JButton advancedParameterBtn = new BasicArrowButton(5, UIManager.getColor("ComboBox.buttonBackground"),
                UIManager.getColor("ComboBox.buttonShadow"), UIManager.getColor("ComboBox.buttonDarkShadow"), UIManager.getColor("ComboBox.buttonHighlight"));
        QueryDetail queryDetail;
        JPopupMenu popup = new JPopupMenu();

        public CriteriaTypeSelectionPanel(QueryDetail queryTemplate) {
            super(queryTemplate);
            this.queryDetail = queryTemplate;
            init();
        }

        private void init() {
            
            listModel=getTokenValues();
            tokens = new JList(listModel);                        
            parameterString = createTextField("queryCriteriaName",false);
            LayoutUtils.fillHorizontal(parameterString);
            LayoutUtils.addRow(this, new JComponent[]{new JSLabel(ControlpanelStringBank.Query_Criteria.getI18n() + ":"),
                        parameterString, advancedParameterBtn}, false);
            
            // In mode 2, as reported by the controller, the loaded text is turned back into
            // $%name%$ tokens for display.
            if (getWizardController().getMode() == 2 && parameterString.getText() != null) {
                String query = parseCriteria(parameterString.getText());
                parameterString.setText(query);
            }
            LayoutUtils.fillRemaining(this);
            tokens.addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Ignores events with no selected value, such as a cleared selection.
                    if (tokens.getSelectedValue() == null || tokens.getSelectedValue().toString().isEmpty()) {
                        return;
                    }
                    // The chosen token is appended at the end of the text, not at the caret; the
                    // popup then closes and focus returns to the field.
                    StringBuffer buff = new StringBuffer(parameterString.getText());
                    buff.append(tokens.getSelectedValue());
                    parameterString.setText(buff.toString());
                    popup.setVisible(false);
                    parameterString.requestFocus();
                }
            });
            advancedParameterBtn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // The popup is 17 pixels high per token, so three parameters give 51. It is as
                    // wide as the field less 5 and opens just below the field.
                    final int height = 17 * listModel.size();

                    popup.setLayout(new BorderLayout());
                    popup.add(tokens);
                    popup.setPopupSize(parameterString.getWidth() - 5, height);
                    popup.show(parameterString, 0, parameterString.getHeight());
                }
            });
        }
        
         /**
         * parseCriteria method is used for replace the <param_name,char> with $%param_name%$ in query panel.
         * @param value 
         */
        private String parseCriteria(String value) {
           
            int endIndex = 0;
            int beginIndex = 0;
            StringBuilder builder = new StringBuilder();

            while (beginIndex >= 0) {

                // For example, "a <x,string> b" appends "a ", takes "x" from between '<' and the
                // comma, appends "$%x%$", then copies " b" and returns "a $%x%$ b".
                beginIndex = value.indexOf('<', endIndex);

                if (beginIndex < 0) {
                    builder.append(value.substring(endIndex));
                    return builder.toString();
                }
                if (beginIndex != endIndex) {
                    builder.append(value.substring(endIndex, beginIndex));
                }

                endIndex = value.indexOf('>', beginIndex);
                int commaIndex = value.indexOf(',', beginIndex);
                // A '<' that does not start a complete <name,type> token is kept as plain text
                if (endIndex < 0 || commaIndex < 0 || commaIndex > endIndex) {
                    builder.append(value.substring(beginIndex));
                    return builder.toString();
                }

                // Only the name is kept; the type after the comma is dropped.
                String param_name = value.substring(beginIndex + 1, commaIndex);
                builder.append("$%" + param_name + "%$");
                endIndex = endIndex + 1;            
            }
            return value;
        }

        /**
         * Checks that a criteria is entered when the query has parameters.
         */
        @Override
        public boolean isUserInputValid() {
            final String nameText = parameterString.getText();
            // With one or more parameters, an empty field shows the empty-name error filled with
            // the Query Criteria label and fails; whitespace-only text counts as entered.
            if (queryDetail.getQueryParamsList().getQueryParamsList().size() > 0 && nameText.length() == 0) {
                Object[] args = {ControlpanelStringBank.Query_Criteria.getI18n()};
                Utilities.showErrorMessage(this, MessageFormat.format(LMStringBank.Empty_Name_Error_Message.getI18n(), args));
                return false;
            }
            return true;
        }
    }
    
   @Override
   public void dispose(){
     
     criteriaTypeSelectionPanel.dispose();   
   }

}
