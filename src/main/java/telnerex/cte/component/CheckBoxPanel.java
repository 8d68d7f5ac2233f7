package telnerex.cte.component;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A panel whose components are enabled only while its check box (or radio button) is selected;
 * the button itself is shown elsewhere, often as the title of a TitledComponent.
 */
public class CheckBoxPanel extends JPanel implements ChangeListener {
	private static final long serialVersionUID = 1L;

	private final JToggleButton button;

	public CheckBoxPanel(JToggleButton button) {
		this.button = button;
		// The panel follows every change of the button's model, including changes to its enabled
		// state.
		button.addChangeListener(this);
	}

	public JToggleButton getButton() {
		return button;
	}

	public void stateChanged(ChangeEvent e) {
		// The contents are enabled only while the button is both selected and enabled, so
		// disabling the button disables them too.
		setChildState(this, button.isSelected() && button.isEnabled());
	}

	/** Enables or disables everything under the container. */
	protected void setChildState(Container container, boolean state) {
		// Recurses, so components inside nested containers follow as well. The panel itself is not
		// changed.
		for (Component c : container.getComponents()) {
			c.setEnabled(state);
			if (c instanceof Container) {
				setChildState((Container) c, state);
			}
		}
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// Applies the button's state once the panel is shown, covering components added before
		// then.
		stateChanged(null);
	}
}
