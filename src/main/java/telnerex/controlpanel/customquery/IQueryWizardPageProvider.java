/*
 * Supplies query wizard pages by id, removes them, releases resources.
 */
package telnerex.controlpanel.customquery;

public interface IQueryWizardPageProvider {
	AbstractQueryWizardPage getWizardPageForStep(String pageId);
	
	public void removePage(String pageId) ;
	
	public void dispose();
}
