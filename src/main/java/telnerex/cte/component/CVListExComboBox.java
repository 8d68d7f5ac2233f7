package telnerex.cte.component;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import com.jidesoft.swing.ComboBoxSearchable;

/**
 * A combo box over a model, with type-ahead search when asked for.
 */
public class CVListExComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	public CVListExComboBox(ComboBoxModel model, boolean searchable) {
		super(model);
		// Type-ahead is installed only on request; otherwise this is a plain JComboBox over the
		// model.
		if (searchable) {
			new ComboBoxSearchable(this);
		}
	}
}
