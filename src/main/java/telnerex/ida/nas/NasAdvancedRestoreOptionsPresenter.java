package telnerex.ida.nas;

import java.util.Map;
import javax.swing.JCheckBox;

/**
 * Binds the NAS restore options to their tab: one box per option the destination supports; OK writes the boxes back.
 */
public class NasAdvancedRestoreOptionsPresenter {

	private final NasAdvancedRestoreOptionsPanel view;
	private final ERNasOptions options;

	public NasAdvancedRestoreOptionsPresenter(NasAdvancedRestoreOptionsPanel view, ERNasOptions options, NDMPCapabilities cap) {
		this.view = view;
		this.options = options;
		// Clearing comes first so each box shows the trimmed value. This changes options at once,
		// before OK. With a null cap there are no boxes and options stay as given.
		if (cap != null) {
			options.disableUnsupportedDefaultOptions(cap);
			for (int id : cap.getCapabilityIds()) {
				view.addOption(id, NDMPCapabilities.getCapabilityName(id), options.isOptionSet(id));
			}
		}
		view.finishLayout();
	}

	public boolean isViewEmpty() {
		return view.getOptionBoxes().isEmpty();
	}

	/**
	 * Writes only the bits that have a box; the others keep their value.
	 */
	public void updateOptions() {
		for (Map.Entry<Integer, JCheckBox> e : view.getOptionBoxes().entrySet()) {
			options.setOption(e.getKey(), e.getValue().isSelected());
		}
	}
}
