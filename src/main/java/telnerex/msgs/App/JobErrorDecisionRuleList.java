package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobErrorDecisionRuleList of the App subsystem.
 */
public class JobErrorDecisionRuleList {

	private List<Object> thresholdList = new ArrayList<Object>();
	private List<Object> ruleList = new ArrayList<Object>();

	public List<Object> getThresholdList() {
		return thresholdList;
	}

	public List<Object> getRuleList() {
		return ruleList;
	}
}
