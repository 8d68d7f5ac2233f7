package telnerex.cte.component;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The console's label: a JLabel that shows its whole text as tooltip when the text does not fit.
 */
public class JSLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public JSLabel() {
		super();
		// An empty tooltip registers the label with the tooltip manager, so
		// getToolTipText(MouseEvent) below is asked on hover.
		setToolTipText("");
	}

	public JSLabel(String text) {
		super(text);
		setToolTipText("");
	}

	public JSLabel(Object value) {
		this(value == null ? "" : String.valueOf(value));
	}

	public JSLabel(Icon image) {
		super(image);
		setToolTipText("");
	}

	public JSLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		setToolTipText("");
	}

	public JSLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		setToolTipText("");
	}

	/** @return The text when it is cut off, nothing otherwise. */
	@Override
	public String getToolTipText(MouseEvent event) {
		String text = getText();
		if (text == null || text.isEmpty()) {
			return null;
		}
		// Text width plus left and right insets, plus icon and gap: text of 120 with insets 2 and
		// 2 and no icon needs 124.
		int needed = getFontMetrics(getFont()).stringWidth(text) + getInsets().left + getInsets().right
				+ (getIcon() == null ? 0 : getIcon().getIconWidth() + getIconTextGap());
		return needed > getWidth() ? text : null;
	}
}
