/*
 * Wizard page for query input parameters: it adds paramsDefinitionPanel to the page content and
 * never blocks the wizard, since its input check always passes. paramsDefinitionPanel must hold a
 * panel before createWizardContentPage or dispose is called, as both use it directly.
 */
package telnerex.controlpanel.customquery;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.QueryOuputColumn;

import java.util.ArrayList;
import java.util.List;

public class QueryInputParamsPage extends AbstractQueryWizardPage {
    ParamsDefinitionPanel paramsDefinitionPanel;
    List<QueryOuputColumn>  columns;
    QueryDetail             queryDetail;
    /**
     * Initially false; the methods in this class do not read it.
     */
    boolean editDelete = false;

    WizardDialog wizard;

    String paramNames[] = new String[100];
    List<QueryOuputColumn> queryOutputColumns = new ArrayList<QueryOuputColumn>();
    NTable columnsTable;
    protected LabelLikeTextArea titleLabel = new LabelLikeTextArea();


    public QueryInputParamsPage(WizardDialog wizard, QueryDetail queryDetail  ) {
        super(wizard, queryDetail);
        this.wizard = wizard;
        this.queryDetail = queryDetail;
    }

    public void createWizardContentPage() {
        getWizardContentPanel().add(paramsDefinitionPanel);
    }

    protected String getTitleLabel() {          
    	// The title text asks the user to pick the query's inputs.
    	return ControlpanelStringBank.please_select_inputs.getI18n();
    }

    public boolean isUserInputValid() {
        // No checks are made here, so leaving this page is never refused.
        return true;
    }

    public void dispose() {
        // Disposes the same panel that createWizardContentPage placed on the page.
        paramsDefinitionPanel.dispose();

    }


}
