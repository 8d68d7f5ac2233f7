package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GpConfig of the App subsystem.
 */
public class GpConfig {

	/**
	 * No setter: segments is never null and is filled in place.
	 */
	private List<GreenPlumSegment> segments = new ArrayList<GreenPlumSegment>();

	public List<GreenPlumSegment> getSegments() {
		return segments;
	}
}
