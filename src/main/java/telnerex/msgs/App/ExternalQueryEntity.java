package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CustomQueryType;

/**
 * Message class ExternalQueryEntity of the App subsystem.
 */
public class ExternalQueryEntity {

	/**
	 * No default: null until setQueryType is called.
	 */
	private CustomQueryType queryType;

	public CustomQueryType getQueryType() {
		return queryType;
	}

	public void setQueryType(CustomQueryType queryType) {
		this.queryType = queryType;
	}
}
