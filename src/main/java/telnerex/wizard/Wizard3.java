/*
 * Adds an optional step list at the west side of the wizard. Each added page's title is appended
 * to a list model in page order, and the shown page's row is selected on every page change. The
 * dialog has an empty title. It is sized and centred each time it becomes visible while not
 * showing, and it is wider when the list is present.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * The wizard window of the client registration and EZ wizards; with the step list on, the page
 * titles are listed at its left and the current one selected.
 */
public class Wizard3 extends Wizard {

	private static final long serialVersionUID = 1L;

	private final DefaultListModel<String> stepModel = new DefaultListModel<String>();
	private final JList<String> stepList = new JList<String>(stepModel);
	/**
	 * Fixed at construction. When it is false, the titles are still collected but the list is
	 * never added or selected.
	 */
	private final boolean showSteps;

	public Wizard3(IContext context, boolean modal) {
		this(context, modal, false);
	}

	public Wizard3(IContext context, boolean modal, boolean showSteps) {
		this(context, BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, modal, showSteps);
	}

	public Wizard3(IContext context, Window owner, boolean modal) {
		this(context, owner, modal, false);
	}

	private Wizard3(IContext context, Window owner, boolean modal, boolean showSteps) {
		super(context, owner, "", modal);
		this.showSteps = showSteps;
		if (showSteps) {
			// The list is disabled so clicks cannot change the selection; only showPage drives it.
			stepList.setEnabled(false);
			stepList.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			getContentPane().add(stepList, BorderLayout.WEST);
		}
	}

	public void addPage(Page page) {
		// The title must be added before super.addPage, because the first add shows page 0 through
		// showPage, which selects that row.
		stepModel.addElement(page.getTitle());
		super.addPage(page);
	}

	public void removeAllPages() {
		stepModel.clear();
		super.removeAllPages();
	}

	protected void showPage(int index) {
		super.showPage(index);
		if (showSteps) {
			// indexOf finds the shown page, so the selected row always matches the wizard's
			// current index.
			stepList.setSelectedIndex(getPages().indexOf(getCurrentPage()));
		}
	}

	public void setVisible(boolean visible) {
		if (visible && !isShowing()) {
			// This also overrides Wizard.start: start sets 620 by 440, then setVisible resizes to
			// 760 by 440 when the step list is on.
			setSize(showSteps ? 760 : 620, 440);
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(visible);
	}

}
