package telnerex.cte.component.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a wizard in order and the current one: next and previous deactivate the page left
 * and activate the page reached.
 */
public class DefaultWizardController implements IWizardController {
	private final List<AbstractWizardPage> pages = new ArrayList<AbstractWizardPage>();
	/**
	 * -1 means no page yet; the first addPage moves it to 0.
	 */
	private int current = -1;
	private final int mode;
	private final Object data;

	public DefaultWizardController() {
		this(0, null);
	}

	/** @param mode What the wizard does (such as create or edit); data What it works on. */
	public DefaultWizardController(int mode, Object data) {
		this.mode = mode;
		this.data = data;
	}

	public int getMode() {
		return mode;
	}

	public Object getData() {
		return data;
	}

	/** Adds a page at the end; the first page added becomes the current one. */
	public synchronized void addPage(AbstractWizardPage page) {
		// Only the first page added is activated here; later pages are activated when nextPage
		// reaches them.
		pages.add(page);
		if (current < 0) {
			current = 0;
			page.activated();
		}
	}

	public synchronized void removePage(AbstractWizardPage page) {
		int i = pages.indexOf(page);
		if (i >= 0) {
			pages.remove(i);
			// When the removed page is at or before the current one, the index moves back one, but
			// never below 0. Removing pages activates and deactivates nothing.
			if (current >= i && current > 0) {
				current--;
			}
		}
	}

	/** @return The page registered for the step, null when the wizard has none (subclasses add steps). */
	public AbstractWizardPage getWizardPageForStep(String stepId) {
		for (AbstractWizardPage p : pages) {
			if (p.getId().equals(stepId)) {
				return p;
			}
		}
		return null;
	}

	public synchronized AbstractWizardPage getCurrentPage() {
		return current >= 0 && current < pages.size() ? pages.get(current) : null;
	}

	public synchronized boolean hasNext() {
		return current + 1 < pages.size();
	}

	public synchronized boolean hasPrevious() {
		return current > 0;
	}

	public synchronized void nextPage() {
		if (hasNext()) {
			// The page left is deactivated before the index moves, and the page reached is
			// activated after it.
			getCurrentPage().deactivated();
			current++;
			getCurrentPage().activated();
		}
	}

	public synchronized void prevPage() {
		if (current > 0) {
			// The index can be past the end once pages are removed. Then no page is deactivated,
			// and the min clamps the new index to the last page.
			if (current < pages.size()) {
				getCurrentPage().deactivated();
			}
			current = Math.min(current - 1, pages.size() - 1);
			getCurrentPage().activated();
		}
	}

	public synchronized List<AbstractWizardPage> getPages() {
		// A copy, so changes to the returned list leave the wizard's pages alone.
		return new ArrayList<AbstractWizardPage>(pages);
	}
}
