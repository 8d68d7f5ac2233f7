/*
 * A JCommandButton with no added behaviour: text and icon go straight to the parent constructor.
 */
package telnerex.cte.component.ribbon.api.common;

import telnerex.cte.component.ribbon.api.common.icon.ResizableIcon;

/**
 * The console's command button.
 */
public class CVJCommandButton extends JCommandButton {
	private static final long serialVersionUID = 1L;

	public CVJCommandButton(String text, ResizableIcon icon) {
		super(text, icon);
	}
}
