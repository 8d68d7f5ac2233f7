package telnerex.msgs.App;

/**
 * Message class AdvanceFeatureInfo of the App subsystem.
 */
public class AdvanceFeatureInfo {

	private Object advanceFeature;

	public Object getAdvanceFeature() {
		return advanceFeature;
	}

	public void setAdvanceFeature(Object advanceFeature) {
		this.advanceFeature = advanceFeature;
	}
}
