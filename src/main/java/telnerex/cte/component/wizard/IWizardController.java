package telnerex.cte.component.wizard;

import java.util.List;

/**
 * The controller of a wizard: its pages, the current one, and the moves between them.
 */
public interface IWizardController {

	/** @return The mode the wizard was opened in (new, edit...). */
	int getMode();

	/** @return The object the wizard edits. */
	Object getData();

	void addPage(AbstractWizardPage page);

	void removePage(AbstractWizardPage page);

	/** @return The page of that step, or null. */
	AbstractWizardPage getWizardPageForStep(String stepId);

	/**
	 * Null when there is no page to show.
	 */
	AbstractWizardPage getCurrentPage();

	boolean hasNext();

	boolean hasPrevious();

	/**
	 * Moves one page on when there is a next page; otherwise does nothing.
	 */
	void nextPage();

	void prevPage();

	/**
	 * The pages in order.
	 */
	List<AbstractWizardPage> getPages();
}
