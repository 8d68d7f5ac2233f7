package telnerex.features.licensing;

import telnerex.commcell.CSAdvancedFeaturesPanel;
import telnerex.commcell.CommCellUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.CommCellPropertiesFilter;

import javax.swing.JPanel;

/**
 * The Advanced tab of the CommCell properties: the advanced features configured on the CommCell,
 * as the CommServe reports them. They are shown, not edited, so there is nothing to save.
 */
public class InstalledAdvancedFeaturesPanelManager {
	private final IContext context;
	private JPanel panel;

	public InstalledAdvancedFeaturesPanelManager(IContext context) {
		this.context = context;
	}

	public void init() {
		CommCellPropertiesFilter filter = new CommCellPropertiesFilter();
		// Requests every property of the CommCell.
		filter.setAll(true);
		CommCellProps props = CommCellUtils.getCommcellProperties(context, filter);
		panel = new CSAdvancedFeaturesPanel(props.getAdvanceFeatureInfo());
	}

	public JPanel getPanel() {
		// Built on first use; init() builds a new panel each time it is called.
		if (panel == null)
			init();
		return panel;
	}

	/** The features are read-only on this tab; the CommCell properties save nothing for them. */
	public void saveFeaturesData() {
	}
}
