package telnerex.reports.components;

import telnerex.cte.reports.components.HeaderItem;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The header of a summary report: its title (read from the header data, which may change after
 * the panel is made) and a tool bar for the report's buttons (save as PDF, print...).
 */
public class HeaderPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final HeaderItem headerData;
	private final JToolBar toolBar = new JToolBar();

	/**
	 * @param showToolBar whether the tool bar is shown
	 * @param floatable whether the tool bar can be dragged off the header
	 */
	public HeaderPanel(HeaderItem headerData, boolean showToolBar, boolean floatable) {
		super(new BorderLayout());
		this.headerData = headerData;
		JLabel title = new JLabel() {
			private static final long serialVersionUID = 1L;

			// The title is read whenever Swing asks for the text, not copied once, so a title
			// changed in the header data shows on the next layout or paint. A null header shows an
			// empty title.
			public String getText() {
				return HeaderPanel.this.headerData == null ? "" : HeaderPanel.this.headerData.getTitle();
			}
		};
		// Bold and 2 points larger than the label's default, for example 12 becomes 14.
		title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() + 2f));
		add(title, BorderLayout.CENTER);
		toolBar.setFloatable(floatable);
		// Buttons can still be added to a hidden tool bar; they show only if the bar is made
		// visible.
		toolBar.setVisible(showToolBar);
		add(toolBar, BorderLayout.EAST);
	}

	public HeaderItem getHeaderData() {
		return headerData;
	}

	public void addButton(JButton button) {
		toolBar.add(button);
	}

	public void addSpaceToToolBar() {
		// A fixed 10-pixel gap before the next button.
		toolBar.add(Box.createHorizontalStrut(10));
	}

}
