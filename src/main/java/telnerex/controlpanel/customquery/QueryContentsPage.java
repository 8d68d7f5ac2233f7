/*
 * Wizard page for the query's SQL text, built around a SqlContentPanel that receives a fresh
 * SaveAsScript and the query details. Validation, applying input and disposal all go to that
 * panel, which exists only after createWizardContentPage has run.
 */
package telnerex.controlpanel.customquery;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CvEntities.SaveAsScript;

/**
 * Wizard page for entering the SQL contents of a query.
 */
public class QueryContentsPage extends AbstractQueryWizardPage {

    /**
     * holds context
     */
    IContext context;
    
    
    SqlContentPanel sqlContentPanel;
    
    String sqlQuery;
    
    WizardDialog wizardDialog;

    QueryDetail queryDetail;
   
    public QueryContentsPage(WizardDialog wizardDialog,QueryDetail queryDetail) {
        super(wizardDialog,queryDetail);
        // The cast means the page works only with a QueryWizardDialog; any other wizard type
        // throws ClassCastException here.
        this.context = ((QueryWizardDialog) wizardDialog).getContext(); 
        this.wizardDialog=wizardDialog;
        this.queryDetail=queryDetail;
    }

    
    @Override
    public void createWizardContentPage() {
        
    sqlContentPanel = new SqlContentPanel(getContext(), wizardDialog, new SaveAsScript(),queryDetail);
    getWizardContentPanel().add(sqlContentPanel);
    }

    @Override 
    protected String getTitleLabel() {
        return ControlpanelStringBank.select_sql.getI18n();  
    }

    @Override
    public boolean isUserInputValid() {
       if(sqlContentPanel.isUserInputValid())
           return true;
       else
            return false;
    }

    @Override
    public IContext getContext() {
        // Returns the context taken from the wizard, which createWizardContentPage passes on to
        // the panel.
        return context;
    }

    @Override
    protected void  updateWithUserInput() {    
         sqlContentPanel.updateUserInput();
     }

    @Override
    public void dispose() {
      sqlContentPanel. dispose();
    }
}
