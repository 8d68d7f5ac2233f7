package telnerex.msgs.MediaManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FindMediaResp of the MediaManager subsystem.
 */
public class FindMediaResp {

	/**
	 * Starts as an empty list, so callers can add to it without a null check.
	 */
	private List<MediaInfo> media = new ArrayList<MediaInfo>();

	public List<MediaInfo> getMedia() {
		return media;
	}

	public void setMedia(List<MediaInfo> media) {
		this.media = media;
	}
}
