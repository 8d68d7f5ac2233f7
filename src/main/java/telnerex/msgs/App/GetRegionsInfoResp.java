/*
 * Response pairing a lazily created GenericResp with a list of CloudVendorRegionEntity regions.
 * The list has no setter, so it is filled through the reference getRegions returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetRegionsInfoResp of the App subsystem.
 */
public class GetRegionsInfoResp {

	private GenericResp response;
	private List<CloudVendorRegionEntity> regions = new ArrayList<CloudVendorRegionEntity>();

	public GenericResp getResponse() {
		return getResponse(true);
	}

	public GenericResp getResponse(boolean create) {
		if (response == null && create) {
			response = new GenericResp();
		}
		return response;
	}

	public void setResponse(GenericResp response) {
		this.response = response;
	}

	public List<CloudVendorRegionEntity> getRegions() {
		return regions;
	}
}
