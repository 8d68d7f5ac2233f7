package telnerex.ida.nas;

import telnerex.ida.common.Utils;

import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The NAS tab of the advanced restore options: one check box per NDMP option the destination supports.
 */
public class NasAdvancedRestoreOptionsPanel extends JPanel {

	/**
	 * Insertion order is kept, so the boxes are read back in the order they are shown.
	 */
	private final Map<Integer, JCheckBox> boxes = new java.util.LinkedHashMap<>();

	public NasAdvancedRestoreOptionsPanel() {
	}

	/** Shows a check box for the option. */
	public JCheckBox addOption(int id, String name, boolean selected) {
		JCheckBox cb = new JCheckBox(name, selected);
		boxes.put(id, cb);
		// Each box takes its own row in the order addOption is called.
		Utils.addRow(this, cb);
		return cb;
	}

	public void finishLayout() {
		// Call once, after the last addOption.
		Utils.fillRemaining(this);
	}

	public Map<Integer, JCheckBox> getOptionBoxes() {
		return boxes;
	}
}
