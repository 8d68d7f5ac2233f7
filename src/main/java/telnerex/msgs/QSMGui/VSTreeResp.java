package telnerex.msgs.QSMGui;

/**
 * Message class VSTreeResp of the QSMGui subsystem.
 */
public class VSTreeResp {
	/**
	 * Stays null until set; there is no lazy default here.
	 */
	private String VCenter;

	public String getVCenter() {
		return VCenter;
	}

	public void setVCenter(String VCenter) {
		this.VCenter = VCenter;
	}
}
