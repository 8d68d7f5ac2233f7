package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CloudConfiguration of the EVGui subsystem.
 */
public class CloudConfiguration {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private String uploadURL;
	private String downloadURL;
	private List<CloudServices> serviceList = new ArrayList<CloudServices>();

	public String getUploadURL() {
		return uploadURL;
	}

	public void setUploadURL(String uploadURL) {
		this.uploadURL = uploadURL;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	public List<CloudServices> getServiceList() {
		return serviceList;
	}
}
