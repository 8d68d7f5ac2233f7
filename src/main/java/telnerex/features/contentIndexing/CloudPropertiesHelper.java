/*
 * Reads name, id and version out of a FASTCloudGetPropsResp for the cloud properties dialog. Each
 * getter returns "" or 0 when the cloud or props part of the reply is absent, instead of
 * dereferencing null.
 */
package telnerex.features.contentIndexing;

import telnerex.msgs.EVGui.FASTCloudGetPropsResp;

/**
 * The properties of a content index cloud as the server sent them.
 */
public class CloudPropertiesHelper {
	private final FASTCloudGetPropsResp props;

	public CloudPropertiesHelper(FASTCloudGetPropsResp props) {
		this.props = props;
	}

	public String getCloudName() {
		return props.getFastCloud() == null ? "" : props.getFastCloud().getName();
	}

	public int getCloudId() {
		return props.getFastCloud() == null ? 0 : props.getFastCloud().getId();
	}

	public String getVersion() {
		return props.getFastCloudProps() == null ? "" : props.getFastCloudProps().getVersion();
	}
}
