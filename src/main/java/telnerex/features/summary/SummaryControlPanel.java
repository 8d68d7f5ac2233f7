/*
 * Shows each pair as a name label and a value label in a two-column grid, and keeps the pairs in
 * order for getNameValuePairs.
 */
package telnerex.features.summary;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A summary section: rows of a name and its value.
 */
public class SummaryControlPanel extends JPanel {
	private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();

	public SummaryControlPanel(List<NameValuePair> pairs) {
		super(new GridLayout(0, 2, 10, 2));
		for (NameValuePair pair : pairs)
			addPair(pair);
	}

	public void addPair(NameValuePair pair) {
		pairs.add(pair);
		add(new JLabel(pair.getName()));
		// String.valueOf shows a null value as the text null.
		add(new JLabel(String.valueOf(pair.getValue())));
	}

	public List<NameValuePair> getNameValuePairs() {
		return pairs;
	}
}
