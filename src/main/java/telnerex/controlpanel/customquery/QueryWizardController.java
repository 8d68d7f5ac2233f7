/*
 * Wizard controller that grows the page sequence lazily. Moving forward asks the page provider for
 * the page after the current one and appends it, moving back drops the current page, and page
 * removal and disposal are passed to the provider.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.component.wizard.AbstractWizardPage;
import telnerex.cte.component.wizard.DefaultWizardController;

public class QueryWizardController extends DefaultWizardController implements
        IQueryWizardController {

    /**
     * Set only by the three-argument constructor; page lookups and dispose need it.
     */
    private IQueryWizardPageProvider provider;

    
    @Override
    public
            AbstractWizardPage getWizardPageForStep(String stepId) {
        return provider.getWizardPageForStep(stepId);
    }

    public QueryWizardController() {

    }

    public QueryWizardController(int mode, Object data,
            IQueryWizardPageProvider provider) {
        super(mode, data);
        this.provider = provider;
    }


    @Override
    public
            synchronized void nextPage() {
        // The controller stays on the current page when its input is invalid or the provider has
        // no next page; the dialog detects this by comparing pages before and after.
        AbstractQueryWizardPage currentPage = (AbstractQueryWizardPage) getCurrentPage();
        if (currentPage.isUserInputValid()) {

            if (getWizardPageForStep(currentPage.getId()) != null) {
                addPage(getWizardPageForStep(currentPage.getId()));

                super.nextPage();
            }
        }
    }

  
    @Override
    public
            synchronized void prevPage() {
        // The current page is removed before stepping back, so going forward again appends a page
        // from the provider.
        removePage(getCurrentPage());
        super.prevPage();
    }

    @Override
    public
            boolean hasNext() {
        // The page itself decides whether it is last, not whether the provider has a following
        // step.
        if (((AbstractQueryWizardPage) getCurrentPage()).isLastPage()) {

            return false;
        }
        return true;
    }


    public void removePage(String pageId) {

        provider.removePage(pageId);

    }

    public void dispose() {
        provider.dispose();
    }
}
