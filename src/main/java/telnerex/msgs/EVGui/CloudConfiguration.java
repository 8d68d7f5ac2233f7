/*
 * Holds upload and download URLs, a flag for using the upload URL for links and a list of
 * CloudServices; CommCellSurveyConfiguration keeps one as its cloud field.
 */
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
	private Boolean useUploadUrlForLinks;
	/**
	 * Created empty with no setter, so services are added through the returned list.
	 */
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

	/**
	 * Returns false when never set.
	 */
	public boolean getUseUploadUrlForLinks() {
		return useUploadUrlForLinks != null ? useUploadUrlForLinks : false;
	}

	public void setUseUploadUrlForLinks(boolean useUploadUrlForLinks) {
		this.useUploadUrlForLinks = useUploadUrlForLinks;
	}

	public List<CloudServices> getServiceList() {
		return serviceList;
	}
}
