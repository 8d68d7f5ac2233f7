/*
 * Swaps the box's own list for a popup menu holding a given component, shown just under the box;
 * while no component is set, showing and hiding go to the usual list.
 */
package telnerex.cte.component;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * A combo box whose drop-down shows a component of its own (a list of check boxes, a tree...).
 */
public class JComponentComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	private JComponent popupComponent;
	private final JPopupMenu popup = new JPopupMenu();

	public void setPopupComponent(JComponent component) {
		popupComponent = component;
		popup.removeAll();
		popup.add(component);
	}

	public JComponent getPopupComponent() {
		return popupComponent;
	}

	@Override
	public void showPopup() {
		if (popupComponent == null) {
			super.showPopup();
			return;
		}
		// Makes the component at least as wide as the box, keeping its own height: a box 120 wide
		// with a component preferring 80 gets 120.
		popupComponent.setPreferredSize(new java.awt.Dimension(Math.max(getWidth(), popupComponent.getPreferredSize().width),
				popupComponent.getPreferredSize().height));
		popup.show(this, 0, getHeight());
	}

	@Override
	public void hidePopup() {
		popup.setVisible(false);
		if (popupComponent == null)
			super.hidePopup();
	}

	@Override
	public void setPopupVisible(boolean visible) {
		if (popupComponent == null) {
			super.setPopupVisible(visible);
		} else if (visible) {
			showPopup();
		} else {
			hidePopup();
		}
	}
}
