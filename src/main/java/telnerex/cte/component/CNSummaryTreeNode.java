package telnerex.cte.component;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A part of a summary report (a header, a chart, a table) in the report's tree of parts.
 */
public class CNSummaryTreeNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setDataObject is called.
	 */
	private String dataObject;
	private boolean titleBackground;

	/**
	 * The part component is the node's user object.
	 */
	public CNSummaryTreeNode(JComponent part) {
		super(part);
	}

	/**
	 * This overload keeps children typed; the inherited add(MutableTreeNode) can still be called.
	 */
	public void add(CNSummaryTreeNode child) {
		super.add(child);
	}

	/** @return Text kept with the part (such as its export name). */
	public String getDataObject() {
		return dataObject;
	}

	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}

	public boolean isTitleBackground() {
		return titleBackground;
	}

	/** Whether the part's title is drawn on a shaded background. */
	public void setTitleBackground(boolean titleBackground) {
		this.titleBackground = titleBackground;
	}
}
