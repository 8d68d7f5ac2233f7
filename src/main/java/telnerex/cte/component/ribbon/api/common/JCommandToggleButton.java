package telnerex.cte.component.ribbon.api.common;

import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;

import javax.swing.JToggleButton;

/**
 * A command button that stays pressed; its name is its text.
 */
public class JCommandToggleButton extends JToggleButton {
	private static final long serialVersionUID = 1L;

	public JCommandToggleButton(String text, ResizableIcon icon) {
		super(text, icon);
		setName(text);
	}

	public void setActionRichTooltip(RichTooltip tooltip) {
		// A null tooltip clears the text; otherwise the tooltip shows as HTML.
		setToolTipText(tooltip == null ? null : tooltip.toHtml());
	}
}
