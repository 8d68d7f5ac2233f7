package telnerex.msgs.EVGui;

/**
 * Message class GetAboutMessageResp of the EVGui subsystem.
 */
public class GetAboutMessageResp {
	/**
	 * Stays null until setDialogMsg is called; the getter supplies no default.
	 */
	private String dialogMsg;

	public String getDialogMsg() {
		return dialogMsg;
	}

	public void setDialogMsg(String dialogMsg) {
		this.dialogMsg = dialogMsg;
	}
}
