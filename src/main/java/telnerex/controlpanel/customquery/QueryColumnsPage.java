/*
 * Wizard page that shows an output columns definition panel for the query. It hands validation,
 * applying the user's input and disposal to that panel. The panel exists only after
 * createWizardContentPage, so the other overrides must run after it.
 */
package telnerex.controlpanel.customquery;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.QueryDetail;

public class QueryColumnsPage extends AbstractQueryWizardPage {
    OutputColumnsDefinitionPanel outputColumnsDefinitionPanel;
    QueryDetail queryDetail;
    WizardDialog wizard;
    
    public QueryColumnsPage(WizardDialog wizard,QueryDetail queryDetail) {
        super(wizard,queryDetail);
        this.wizard=wizard;
        this.queryDetail=queryDetail;
    }

    @Override
    public void createWizardContentPage() {
        outputColumnsDefinitionPanel = new OutputColumnsDefinitionPanel(getContext(),wizard,queryDetail);
        getWizardContentPanel().add(outputColumnsDefinitionPanel);
    }

    @Override
    protected String getTitleLabel() {
        return ControlpanelStringBank.please_select_outputs.getI18n() ;
    }

    @Override
    protected void  updateWithUserInput() {

    outputColumnsDefinitionPanel.updateUserInput();

     }

    @Override
    public boolean isUserInputValid() {
       boolean isValid=false;
       // The page is valid exactly when the panel reports valid input.
       isValid=outputColumnsDefinitionPanel.isUserInputValid();
        if(isValid)
            return true;
        return false;
    }
    
    @Override
    public void dispose(){
    
        // Disposes the panel built in createWizardContentPage, so it must not run before that
        // method.
        outputColumnsDefinitionPanel.dispose();
        }
}
