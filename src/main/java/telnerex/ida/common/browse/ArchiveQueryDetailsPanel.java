/*
 * Builds a read-only panel for one browse item, showing its name and the archive query text taken
 * from the item's Oracle browse metadata.
 */
package telnerex.ida.common.browse;

import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.BrowseItem;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read only view of an archived database table: its name and the query its rows were archived by.
 */
public class ArchiveQueryDetailsPanel extends JPanel {

	public ArchiveQueryDetailsPanel(BrowseItem item) {
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		Utils.addRow(this, new JLabel(StringBank.NAME.getI18n()), new JLabel(item.getName()));
		// Missing metadata or a missing Oracle part gives an empty query instead of a null
		// dereference, and the text area below also turns a null archive text into an empty one.
		String query = item.getBrowseMetaData() == null || item.getBrowseMetaData().getOracle() == null ? ""
				: item.getBrowseMetaData().getOracle().getArchiveData();
		JTextArea area = new JTextArea(query == null ? "" : query, 8, 50);
		area.setEditable(false);
		area.setLineWrap(true);
		Utils.addRow(this, new JLabel(CommonStringBank.Archive_Query.getI18n()));
		Utils.fillRemaining(this, new JScrollPane(area));
	}
}
