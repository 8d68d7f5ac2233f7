package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AdvanceFeatureInfo of the App subsystem.
 */
public class AdvanceFeatureInfo {

	/**
	 * The list is created with the object and has no setter. Callers add to the live list.
	 */
	private List<AdvanceFeature> advanceFeature = new ArrayList<AdvanceFeature>();

	public List<AdvanceFeature> getAdvanceFeature() {
		return advanceFeature;
	}
}
