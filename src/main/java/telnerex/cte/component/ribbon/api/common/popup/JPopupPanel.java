/*
 * An empty panel with a border layout and an etched border; subclasses such as the command popup
 * menu fill it.
 */
package telnerex.cte.component.ribbon.api.common.popup;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The content of a command button's drop-down.
 */
public class JPopupPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public JPopupPanel() {
		super(new BorderLayout());
		setBorder(BorderFactory.createEtchedBorder());
	}
}
