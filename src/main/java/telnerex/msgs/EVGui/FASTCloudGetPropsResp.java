/*
 * Response pairing a FASTCloudProps object with a utf8IdName. Both children are created lazily:
 * the no-argument getters pass create true, while the boolean overloads called with false only
 * report what is stored, which may be null.
 */
package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudGetPropsResp of the EVGui subsystem.
 */
public class FASTCloudGetPropsResp {
	private FASTCloudProps fastCloudProps;
	private utf8IdName fastCloud;

	public FASTCloudProps getFastCloudProps() {
		return getFastCloudProps(true);
	}

	/**
	 * Once created, the same props object is returned on every later call.
	 */
	public FASTCloudProps getFastCloudProps(boolean create) {
		if (create && fastCloudProps == null) {
			fastCloudProps = new FASTCloudProps();
		}
		return fastCloudProps;
	}

	public void setFastCloudProps(FASTCloudProps fastCloudProps) {
		this.fastCloudProps = fastCloudProps;
	}

	public utf8IdName getFastCloud() {
		return getFastCloud(true);
	}

	public utf8IdName getFastCloud(boolean create) {
		if (create && fastCloud == null) {
			fastCloud = new utf8IdName();
		}
		return fastCloud;
	}

	public void setFastCloud(utf8IdName fastCloud) {
		this.fastCloud = fastCloud;
	}
}
