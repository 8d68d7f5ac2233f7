/*
 * Holds two independent lists, JobErrorThreshold entries and JobErrorDecisionRule entries, both
 * created with the object and changed in place through their getters since there are no setters.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobErrorDecisionRuleList of the App subsystem.
 */
public class JobErrorDecisionRuleList {

	private List<JobErrorThreshold> thresholdList = new ArrayList<JobErrorThreshold>();
	private List<JobErrorDecisionRule> ruleList = new ArrayList<JobErrorDecisionRule>();

	public List<JobErrorThreshold> getThresholdList() {
		return thresholdList;
	}

	public List<JobErrorDecisionRule> getRuleList() {
		return ruleList;
	}
}
