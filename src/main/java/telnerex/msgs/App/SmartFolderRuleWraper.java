/*
 * Wraps one SmartFolderRuleGroup so that a rule group's rules list can hold nested groups. The
 * inner group is created on the first no-argument read.
 */
package telnerex.msgs.App;

/**
 * Message class SmartFolderRuleWraper of the App subsystem.
 */
public class SmartFolderRuleWraper {

	private SmartFolderRuleGroup rule;

	public SmartFolderRuleGroup getRule() {
		return getRule(true);
	}

	public SmartFolderRuleGroup getRule(boolean create) {
		if (rule == null && create) {
			rule = new SmartFolderRuleGroup();
		}
		return rule;
	}

	public void setRule(SmartFolderRuleGroup rule) {
		this.rule = rule;
	}
}
