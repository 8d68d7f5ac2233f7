/*
 * Tree node that creates and hosts one Feature of a given class through CommCellFactory.
 * loadFromServer creates and refreshes that feature. Popup strings, menu actions and refresh are
 * forwarded only when the feature is a TableFeature. Until createFeature succeeds the feature is
 * null: getPopupStrings falls back to the superclass, and menuAction and refresh do nothing.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.component.dock.TableFeature;
import telnerex.features.complience.LegalHoldFeature;
import telnerex.features.complience.RecordMngmtFeature;
import telnerex.features.complience.TagsFeature;
import telnerex.features.summary.ExplorerNodeFeature;
import telnerex.schedule.ViewSchedulesPanel;
import telnerex.sys.LicenseType;

import java.awt.event.ActionEvent;

@Singleton
public class FeatureTreeNode extends CommNetTreeNode implements IFeatureFactory {

	private Class<? extends Feature> featureClass;
	private Feature feature;

	public FeatureTreeNode(IContext context, String name, Class<? extends Feature> featureClass) {
		super(context, name);
		this.featureClass = featureClass;
	}

	public Feature getFeature() {
		return feature;
	}

	public Feature createFeature() {
		// The feature is created once. On an exception the stack trace is printed and the feature
		// stays null, so the next call tries again.
		if (feature == null) {
			try {
				feature = initantiateFeature();
				if (feature instanceof ExplorerNodeFeature) {
					((ExplorerNodeFeature) feature).setNode(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return feature;
	}

	protected Feature initantiateFeature() throws Exception {
		return CommCellFactory.instance(getContext()).createInstance(featureClass);
	}

	@Override
	public void loadFromServer() {
		// isLoading brackets creation and refresh. isVirgin is cleared even when creation failed.
		this.isLoading = true;
		// createFeature returns null after a failure; there is then nothing to refresh.
		Feature created = createFeature();
		if (created != null) {
			created.refresh();
		}
		this.isLoading = false;
		isVirgin = false;
	}

	@Override
	public String[] getPopupStrings() {
		if (feature instanceof TableFeature) {
			if (enableAddMenu()) {
				// ViewSchedulesPanel and LegalHoldFeature supply their own entries when enabled.
				// Any other enabled TableFeature gets only ADD, and a disabled one gets ADD with a
				// leading '*'.
				if (feature instanceof ViewSchedulesPanel) {
					return ((ViewSchedulesPanel) feature).getPopupStrings();
				} else if (feature instanceof LegalHoldFeature) {
					return ((LegalHoldFeature) feature).getPopupStrings();
				} else {
					return new String[]{TableFeature.ADD};
				}
			} else {
				return new String[]{ '*' + TableFeature.ADD};
			}
		} else {
			return super.getPopupStrings();
		}
	}

	/**
	 * Each license check applies only to its own feature type; any other feature always enables
	 * Add.
	 */
	private boolean enableAddMenu() {
		if (feature instanceof LegalHoldFeature && !LicenseType.instance(getContext()).isLegalHoldUsed()) {
			return false;
		}
		if (feature instanceof TagsFeature && !LicenseType.instance(getContext()).isComplianceTaggingLicensed()) {
			return false;
		}
		if (feature instanceof RecordMngmtFeature && !LicenseType.instance(getContext()).isRecordManagementLicensed()) {
			return false;
		}
		return true;
	}

	@Override
	public void menuAction(String command) {
		if (feature instanceof TableFeature) {
			((TableFeature) feature).actionPerformed(new ActionEvent(this, 0, command));
		}
	}

	@Override
	public void refresh(Object obj) {
		if (feature instanceof TableFeature) {
			((TableFeature) feature).refresh();
		}
	}

}
