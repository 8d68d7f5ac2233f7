/*
 * Holds two optional switches, exclude and include-all, each read as false until set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class EntityFlags of the CvEntities subsystem.
 */
public class EntityFlags {
	private Boolean exclude;
	private Boolean includeAll;

	/**
	 * An unset value and false read the same here.
	 */
	public boolean getExclude() {
		return exclude != null ? exclude : false;
	}

	public void setExclude(boolean exclude) {
		this.exclude = exclude;
	}

	public boolean getIncludeAll() {
		return includeAll != null ? includeAll : false;
	}

	public void setIncludeAll(boolean includeAll) {
		this.includeAll = includeAll;
	}
}
