package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetRegionsInfoResp of the App subsystem.
 */
public class GetRegionsInfoResp {

	private Response response;
	private List<CloudVendorRegionEntity> regions = new ArrayList<CloudVendorRegionEntity>();

	public Response getResponse() {
		return response;
	}

	public Response getResponse(boolean create) {
		if (response == null && create) {
			response = new Response();
		}
		return response;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public List<CloudVendorRegionEntity> getRegions() {
		return regions;
	}
}
