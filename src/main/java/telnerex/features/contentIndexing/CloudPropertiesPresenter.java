package telnerex.features.contentIndexing;

/**
 * Shows the properties the helper holds in the cloud properties dialog.
 */
public class CloudPropertiesPresenter {
	public CloudPropertiesPresenter(CloudPropertiesHelper helper, CloudPropertiesDialog dialog) {
		// All the work is in the constructor: making the presenter fills the dialog.
		dialog.showProperties(helper.getCloudName(), helper.getCloudId(), helper.getVersion());
	}
}
