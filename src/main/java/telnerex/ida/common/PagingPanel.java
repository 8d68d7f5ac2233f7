/*
 * Mirrors a PageLoader's zero-based selected page and page count in a right-aligned chooser made
 * of a previous button, a page-number combo and a next button. Each event passes the target page
 * to the loader, and refresh then rebuilds the combo from the loader's state.
 */
package telnerex.ida.common;

import telnerex.databrowse.PagedBrowseNode;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * Page chooser shown under a browse table whose rows come in pages.
 */
public class PagingPanel extends JPanel implements ActionListener {

	private final PageLoader loader;
	private final JButton previous = new JButton("<");
	private final JButton next = new JButton(">");
	private final JComboBox pages = new JComboBox();
	private final JLabel ofPages = new JLabel();
	/**
	 * Set during refresh, because removing, adding and selecting combo items fire action events
	 * that must not re-enter actionPerformed.
	 */
	private boolean updating = false;

	public PagingPanel(PageLoader loader) {
		super(new FlowLayout(FlowLayout.RIGHT));
		this.loader = loader;
		add(new JLabel(CommonStringBank.Page.getI18n()));
		add(previous);
		add(pages);
		add(ofPages);
		add(next);
		previous.addActionListener(this);
		next.addActionListener(this);
		pages.addActionListener(this);
	}

	/** Paging is needed when the table is a paged browse node with more than one page. */
	public boolean isPagingPanelRequired(TableModel model) {
		boolean required = model instanceof PagedBrowseNode && ((PagedBrowseNode) model).getNumOfPages() > 1;
		if (required) {
			refresh();
		}
		return required;
	}

	/** Rebuilds the page list from the loader. */
	public void resetPagingPanel() {
		refresh();
	}

	private void refresh() {
		updating = true;
		try {
			int count = Math.max(loader.getNumberOfPages(), 1);
			pages.removeAllItems();
			for (int i = 1; i <= count; i++) {
				pages.addItem(Integer.valueOf(i));
			}
			// Clamps the loader's page into the combo's range. With 3 pages, a selected page of 5
			// becomes index 2, which enables previous and disables next.
			int selected = Math.min(Math.max(loader.getSelectedPage(), 0), count - 1);
			pages.setSelectedIndex(selected);
			ofPages.setText("/ " + count);
			previous.setEnabled(selected > 0);
			next.setEnabled(selected < count - 1);
		} finally {
			updating = false;
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (updating) {
			return;
		}
		int page = pages.getSelectedIndex();
		if (e.getSource() == previous) {
			page--;
		} else if (e.getSource() == next) {
			page++;
		}
		// An index outside the combo, or the page already selected, is not sent to the loader, but
		// refresh still resyncs the combo.
		if (page >= 0 && page < pages.getItemCount() && page != loader.getSelectedPage()) {
			loader.setSelectedPage(page);
		}
		refresh();
	}
}
