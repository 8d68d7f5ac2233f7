package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * A panel headed by a check box or radio button that enables its content only while the button
 * is selected. Layout and children given to the panel go to its content area.
 */
public class TogglePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JToggleButton toggleButton;
	private final JPanel content = new JPanel();
	/**
	 * While true, add and setLayout act on the panel itself. The constructor clears it once the
	 * button and content area are placed; after that, children and layouts go to the content area.
	 */
	private boolean building = true;
	private boolean toggleControls = true;
	private boolean showBorder = true;
	private Border contentBorder;
	private int indent;

	public TogglePanel(JToggleButton toggleButton) {
		this(toggleButton, (Border) null);
	}

	/** @param showBorder Whether a line frames the content. */
	public TogglePanel(JToggleButton toggleButton, boolean showBorder) {
		this(toggleButton, (Border) null);
		setDoNotShowBorder(!showBorder);
	}

	/** @param indent The indent of the content under the button. */
	public TogglePanel(JToggleButton toggleButton, int indent) {
		this(toggleButton, (Border) null);
		this.indent = indent;
		updateBorder();
	}

	/** The content panel is the given component. */
	public TogglePanel(JToggleButton toggleButton, JComponent component) {
		this(toggleButton, (Border) null);
		content.setLayout(new BorderLayout());
		content.add(component, BorderLayout.CENTER);
		setChildState(content, toggleButton.isSelected());
	}

	public TogglePanel(JToggleButton toggleButton, Border border) {
		super(new BorderLayout());
		this.toggleButton = toggleButton;
		this.contentBorder = border;
		this.indent = 15;
		// super.addImpl skips the override, so the button and the content area land on the panel
		// and not inside content.
		super.addImpl(toggleButton, BorderLayout.NORTH, -1);
		super.addImpl(content, BorderLayout.CENTER, -1);
		content.setOpaque(false);
		building = false;
		updateBorder();
		toggleButton.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (toggleControls) {
					// The content is enabled only while the button is both selected and enabled.
					setChildState(content, TogglePanel.this.toggleButton.isSelected() && TogglePanel.this.toggleButton.isEnabled());
				}
			}
		});
		setChildState(content, toggleButton.isSelected());
	}

	private void updateBorder() {
		Border inner = BorderFactory.createEmptyBorder(0, indent, 0, 0);
		if (contentBorder != null) {
			content.setBorder(BorderFactory.createCompoundBorder(contentBorder, inner));
		} else if (showBorder) {
			content.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 1, 1, 1, javax.swing.UIManager.getColor("Separator.foreground") == null
							? java.awt.Color.LIGHT_GRAY : javax.swing.UIManager.getColor("Separator.foreground")),
					inner));
		} else {
			content.setBorder(inner);
		}
	}

	public JToggleButton getToggleButton() {
		return toggleButton;
	}

	/** @return The panel holding the content under the button. */
	public JPanel getContentPanel() {
		return content;
	}

	/** Whether selecting the button enables the content (on by default). */
	public void setToggleControls(boolean toggleControls) {
		this.toggleControls = toggleControls;
		// With toggling off, the content stays enabled whatever the button's state.
		setChildState(content, !toggleControls || toggleButton.isSelected());
	}

	/** Hides the frame around the content. */
	public void setDoNotShowBorder(boolean doNotShow) {
		showBorder = !doNotShow;
		if (doNotShow) {
			// Hiding the frame also drops a border given to the constructor; showing it again
			// gives the line frame, not that border.
			contentBorder = null;
		}
		updateBorder();
	}

	/** Enables the button and, while it is selected, the content; false disables both. */
	public void setEnable(boolean enable) {
		toggleButton.setEnabled(enable);
		setChildState(content, enable && (!toggleControls || toggleButton.isSelected()));
	}

	/** Enables or disables every component under the container. */
	protected void setChildState(Container container, boolean state) {
		for (Component c : container.getComponents()) {
			c.setEnabled(state);
			if (c instanceof Container) {
				setChildState((Container) c, state);
			}
		}
	}

	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		// content is still null while JPanel's constructor runs, because field initializers have
		// not run yet, so anything added then goes to the panel.
		if (building || content == null) {
			super.addImpl(comp, constraints, index);
		} else {
			content.add(comp, constraints, index);
			// A child added later takes the current state: enabled when toggling is off or the
			// button is selected.
			comp.setEnabled(!toggleControls || toggleButton.isSelected());
			if (comp instanceof Container) {
				setChildState((Container) comp, comp.isEnabled());
			}
		}
	}

	@Override
	public void setLayout(LayoutManager mgr) {
		// Before the constructor finishes, every layout goes to the panel itself. This includes
		// the call from JPanel's constructor, when content is still null.
		if (content == null || building && !(mgr instanceof BorderLayout)) {
			super.setLayout(mgr);
		} else if (building) {
			super.setLayout(mgr);
		} else {
			content.setLayout(mgr);
		}
	}

	@Override
	public LayoutManager getLayout() {
		return content == null || building ? super.getLayout() : content.getLayout();
	}

	@Override
	public void remove(Component comp) {
		// Children of the content area are removed from there; anything else, such as the button,
		// is removed from the panel.
		if (comp.getParent() == content) {
			content.remove(comp);
		} else {
			super.remove(comp);
		}
	}

	@Override
	public void removeAll() {
		// Only the content is cleared; the button stays.
		content.removeAll();
	}
}
