/*
 * Wraps one ReportCommonOption. getCommonOpt() creates an empty one when it is absent, while
 * getCommonOpt(false) returns null in that case.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class ReportOption of the TMMsg subsystem.
 */
public class ReportOption {
	private ReportCommonOption commonOpt;

	public ReportCommonOption getCommonOpt() {
		return getCommonOpt(true);
	}

	public ReportCommonOption getCommonOpt(boolean create) {
		if (create && commonOpt == null) {
			commonOpt = new ReportCommonOption();
		}
		return commonOpt;
	}

	public void setCommonOpt(ReportCommonOption commonOpt) {
		this.commonOpt = commonOpt;
	}
}
