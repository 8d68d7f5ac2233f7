/*
 * Holds pages in a card layout, keyed by each page's index as a string, and tracks the shown page
 * in current. Back, Next and Finish are enabled from that index. The first page added is shown at
 * once. Next asks the shown page's validatePage before moving, but Back does not. Finish validates
 * the shown page and then calls the finish action. The dialog is disposed only when no action is
 * set or the action returns TRUE; an exception from it is shown in an error box and the wizard
 * stays open.
 */
package telnerex.wizard;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A dialog that leads through pages with Back, Next, Finish and Cancel. Controllers add the pages
 * and set what Finish does; Finish closes the wizard once that action succeeds.
 */
public class Wizard extends JDialog implements CommCellAware {

	private static final long serialVersionUID = 1L;

	/** One step of a wizard. */
	public static class Page extends JPanel {
		private static final long serialVersionUID = 1L;
		private final String title;

		public Page(String title) {
			super(new BorderLayout(5, 5));
			this.title = title;
			setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		}

		public String getTitle() {
			return title;
		}

		/** Called each time the page is shown. */
		public void pageShown() {
		}

		/** Whether the wizard may leave the page forward; shows what is missing otherwise. */
		public boolean validatePage() {
			return true;
		}
	}

	protected final IContext context;
	protected final JButton backBtn = new JButton(WizardStringBank.Back.getI18n());
	protected final JButton nextBtn = new JButton(WizardStringBank.Next.getI18n());
	protected final JButton finishBtn = new JButton(WizardStringBank.Finish.getI18n());
	protected final JButton cancelBtn = new JButton(WizardStringBank.Cancel.getI18n());
	private final List<Page> pages = new ArrayList<Page>();
	private final CardLayout cards = new CardLayout();
	private final JPanel cardPanel = new JPanel(cards);
	private final JLabel pageTitle = new JLabel();
	/**
	 * -1 means no page is shown; getCurrentPage then returns null. addPage uses this value to
	 * decide whether to show the first page.
	 */
	private int current = -1;
	private Callable<Boolean> finishAction;

	public Wizard(IContext context, String title) {
		this(context, title, true);
	}

	public Wizard(IContext context, String title, boolean modal) {
		this(context, BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, title, modal);
	}

	public Wizard(IContext context, Window owner, String title, boolean modal) {
		super(owner, title, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		this.context = context;
		pageTitle.setFont(pageTitle.getFont().deriveFont(Font.BOLD));
		pageTitle.setBorder(BorderFactory.createEmptyBorder(8, 10, 0, 10));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(backBtn);
		buttons.add(nextBtn);
		buttons.add(finishBtn);
		buttons.add(cancelBtn);
		// On page 0 this calls showPage(-1), which changes nothing; updateButtons keeps Back
		// disabled there anyway.
		backBtn.addActionListener(e -> showPage(current - 1));
		nextBtn.addActionListener(e -> {
			// Next is only enabled while current is below the last index, so a page exists at
			// current here.
			if (pages.get(current).validatePage()) {
				showPage(current + 1);
			}
		});
		finishBtn.addActionListener(e -> finish());
		cancelBtn.addActionListener(e -> dispose());
		getContentPane().add(pageTitle, BorderLayout.NORTH);
		getContentPane().add(cardPanel, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public IContext getContext() {
		return context;
	}

	public void addPage(Page page) {
		pages.add(page);
		// The card key is the page's index in pages, which is the same key showPage looks up; for
		// example, the third page added gets the key "2".
		cardPanel.add(page, String.valueOf(pages.size() - 1));
		// Only the first page added is shown. Later pages just refresh the buttons: adding a
		// second page while page 0 is shown enables Next and disables Finish.
		if (current < 0) {
			showPage(0);
		} else {
			updateButtons();
		}
	}

	public void removeAllPages() {
		pages.clear();
		cardPanel.removeAll();
		// The next addPage finds current below 0 again, so it shows its page and keys it "0".
		current = -1;
	}

	public List<Page> getPages() {
		return pages;
	}

	public Page getCurrentPage() {
		return current < 0 ? null : pages.get(current);
	}

	/** What Finish does; returning true closes the wizard. */
	public void setFinishAction(Callable<Boolean> finishAction) {
		this.finishAction = finishAction;
	}

	protected void showPage(int index) {
		// Out-of-range indexes are ignored, so Back on the first page and Next on the last page
		// are no-ops.
		if (index < 0 || index >= pages.size()) {
			return;
		}
		current = index;
		Page page = pages.get(index);
		// pageShown runs on every visit, including a return through Back, and it runs before the
		// card becomes visible.
		page.pageShown();
		pageTitle.setText(page.getTitle());
		cards.show(cardPanel, String.valueOf(index));
		updateButtons();
	}

	private void updateButtons() {
		// Example with 3 pages: on index 0 only Next is enabled, on 1 Back and Next are, and on 2
		// Back and Finish are. With a single page, only Finish is enabled.
		backBtn.setEnabled(current > 0);
		nextBtn.setEnabled(current < pages.size() - 1);
		finishBtn.setEnabled(current == pages.size() - 1);
	}

	/** Checks the shown page, runs the finish action and closes the wizard when it succeeds. */
	public void finish() {
		Page page = getCurrentPage();
		if (page != null && !page.validatePage()) {
			return;
		}
		try {
			// TRUE.equals treats a null or false result as failure, so the wizard stays open.
			if (finishAction == null || Boolean.TRUE.equals(finishAction.call())) {
				dispose();
			}
		} catch (Exception e) {
			javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Sizes and centres the wizard, then shows it. */
	public void start() {
		setSize(620, 440);
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

}
