/*
 * Carries a name string and three optional flags.
 */
package telnerex.msgs.Common;

/**
 * Message class XMLFeature of the Common subsystem.
 */
public class XMLFeature {
	private String spName;
	/**
	 * The flags are boxed Booleans: each getter turns null into false, and the setters take a
	 * primitive boolean, so once set a flag can't go back to unset.
	 */
	private Boolean saveAsCript;
	private Boolean summaryInfo;
	private Boolean script;

	public String getSpName() {
		return spName;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public boolean getSaveAsCript() {
		return saveAsCript != null ? saveAsCript : false;
	}

	public void setSaveAsCript(boolean saveAsCript) {
		this.saveAsCript = saveAsCript;
	}

	public boolean getSummaryInfo() {
		return summaryInfo != null ? summaryInfo : false;
	}

	public void setSummaryInfo(boolean summaryInfo) {
		this.summaryInfo = summaryInfo;
	}

	public boolean getScript() {
		return script != null ? script : false;
	}

	public void setScript(boolean script) {
		this.script = script;
	}
}
