/*
 * Panel of three text fields for database archive search terms: words that must all appear, any
 * that may appear, and none that may appear. Each getter returns its field trimmed, and isEmpty
 * tells a caller whether any criteria were entered.
 */
package telnerex.ida.db.dbArchive;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The search criteria of a browse of a database archive subclient: words to find in the archived content index.
 */
public class SearchContentIndex extends JPanel {

	private final CommNetTreeNode node;
	private final JTextField allWordsTf = new JTextField(30);
	private final JTextField anyWordsTf = new JTextField(30);
	private final JTextField noneWordsTf = new JTextField(30);

	public SearchContentIndex(IContext context, CommNetTreeNode node) {
		this.node = node;
		Utils.addRow(this, new JLabel(CommonStringBank.All_of_the_words.getI18n()), allWordsTf);
		Utils.addRow(this, new JLabel(CommonStringBank.Any_of_the_words.getI18n()), anyWordsTf);
		Utils.addRow(this, new JLabel(CommonStringBank.None_of_the_words.getI18n()), noneWordsTf);
		Utils.fillRemaining(this);
	}

	/**
	 * Returns the field's trimmed text; the words are neither split nor checked here.
	 */
	public String getAllWords() {
		return allWordsTf.getText().trim();
	}

	public String getAnyWords() {
		return anyWordsTf.getText().trim();
	}

	public String getNoneWords() {
		return noneWordsTf.getText().trim();
	}

	/**
	 * Whitespace-only entries count as empty because the getters trim first.
	 */
	public boolean isEmpty() {
		return getAllWords().isEmpty() && getAnyWords().isEmpty() && getNoneWords().isEmpty();
	}
}
