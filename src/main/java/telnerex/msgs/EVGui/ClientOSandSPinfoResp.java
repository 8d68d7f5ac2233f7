/*
 * Response holding three strings, an OS name plus SP info and SP detail info, each null until set.
 */
package telnerex.msgs.EVGui;

/**
 * Message class ClientOSandSPinfoResp of the EVGui subsystem.
 */
public class ClientOSandSPinfoResp {
	/**
	 * Each getter returns its field as stored, with no trimming or default.
	 */
	private String OSname;
	private String SPinfo;
	private String SPDetailInfo;

	public String getOSname() {
		return OSname;
	}

	public void setOSname(String OSname) {
		this.OSname = OSname;
	}

	public String getSPinfo() {
		return SPinfo;
	}

	public void setSPinfo(String SPinfo) {
		this.SPinfo = SPinfo;
	}

	public String getSPDetailInfo() {
		return SPDetailInfo;
	}

	public void setSPDetailInfo(String SPDetailInfo) {
		this.SPDetailInfo = SPDetailInfo;
	}
}
