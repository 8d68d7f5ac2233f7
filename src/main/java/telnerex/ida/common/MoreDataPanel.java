package telnerex.ida.common;

import telnerex.ida.xChange.db.XdbMiningNode;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * "More data" button under a mining table that loads its rows in batches.
 */
public class MoreDataPanel extends JPanel implements ActionListener {

	private final PageLoader loader;
	private final JButton moreDataBtn = new JButton(CommonStringBank.More_Data.getI18n());
	private XdbMiningNode current;

	public MoreDataPanel(PageLoader loader) {
		super(new FlowLayout(FlowLayout.RIGHT));
		this.loader = loader;
		add(moreDataBtn);
		moreDataBtn.addActionListener(this);
	}

	public PageLoader getLoader() {
		return loader;
	}

	/** Shown for a mining node that has more rows on the server. */
	public boolean isPagingRequired(TableModel model) {
		// Remembers the model so the button loads more rows for the table shown. Any other model
		// clears it and disables the button.
		current = model instanceof XdbMiningNode ? (XdbMiningNode) model : null;
		boolean required = current != null && current.hasMoreData();
		moreDataBtn.setEnabled(required);
		return required;
	}

	public void enableMoreDataBtn(boolean enable) {
		moreDataBtn.setEnabled(enable);
	}

	public void actionPerformed(ActionEvent e) {
		if (current != null) {
			// Disabled while loading so a second click cannot request the same batch twice;
			// enableMoreDataBtn turns it back on.
			moreDataBtn.setEnabled(false);
			current.loadMoreData();
		}
	}
}
