package telnerex.features.security.share;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A check box per capability; ticking one grants it in the wrapper list given.
 */
public class CapabilityPanel extends JPanel {

	public CapabilityPanel() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/** Shows the capabilities; the check boxes edit the wrappers in place. */
	public void setModel(List<CapabilityWrapper> capabilities) {
		// Dropping the old boxes first lets setModel be called again without stacking a second set
		// of boxes.
		removeAll();
		for (final CapabilityWrapper w : capabilities) {
			final JCheckBox box = new JCheckBox(w.getCapability().getName(), w.isSelected());
			box.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// The box writes straight into its wrapper, so callers read the choices back
					// from the list they passed in.
					w.setSelected(box.isSelected());
				}
			});
			add(box);
		}
		revalidate();
		repaint();
	}
}
