package telnerex.cte.component.tooolbar;

import telnerex.cte.CteStringBank;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * The main tool bar, whose buttons the user can show or hide.
 */
public class CustomizedToolbar extends JToolBar {
	private static final long serialVersionUID = 1L;

	public CustomizedToolbar(String name) {
		super(name);
		setName(name);
	}

	/** Redraws the buttons (after the look and feel changed). */
	public void updateContents() {
		// Applies the current look and feel to the tool bar and all its buttons, hidden ones
		// included.
		SwingUtilities.updateComponentTreeUI(this);
		revalidate();
		repaint();
	}

	/** Lets the user choose the buttons shown, in a dialog of the given width. */
	public void displayDialog(int width) {
		List<JCheckBox> boxes = new ArrayList<JCheckBox>();
		JPanel panel = new JPanel(new GridLayout(0, 1));
		// Only buttons get a check box; separators and other components are left as they are.
		for (Component c : getComponents()) {
			if (c instanceof AbstractButton) {
				AbstractButton b = (AbstractButton) c;
				// Icon-only buttons have no text, so their tool tip labels the box.
				JCheckBox box = new JCheckBox(b.getText() != null && !b.getText().isEmpty() ? b.getText() : b.getToolTipText(), b.isVisible());
				// The box keeps its button, read back when OK is pressed.
				box.putClientProperty("button", b);
				boxes.add(box);
				panel.add(box);
			}
		}
		JScrollPane scroll = new JScrollPane(panel);
		// Height is the list's plus 10, capped at 400; a longer list scrolls.
		scroll.setPreferredSize(new java.awt.Dimension(width, Math.min(400, panel.getPreferredSize().height + 10)));
		if (JOptionPane.showConfirmDialog(this, scroll, CteStringBank.Customize_Toolbar.getI18n(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			// Buttons change only on OK; Cancel or closing the dialog leaves every button as it
			// was.
			for (JCheckBox box : boxes) {
				((AbstractButton) box.getClientProperty("button")).setVisible(box.isSelected());
			}
			revalidate();
			repaint();
		}
	}
}
