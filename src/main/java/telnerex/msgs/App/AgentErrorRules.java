/*
 * Bundles an IdaLevelJobErrorDecisionRule with a JobErrorDecisionRuleList; both start as fresh
 * objects, so the getters return non-null until a setter stores null.
 */
package telnerex.msgs.App;

/** The rules of one agent. */
public class AgentErrorRules {
	private IdaLevelJobErrorDecisionRule rule = new IdaLevelJobErrorDecisionRule();
	private JobErrorDecisionRuleList ruleList = new JobErrorDecisionRuleList();
	public IdaLevelJobErrorDecisionRule getRule() { return rule; }
	public void setRule(IdaLevelJobErrorDecisionRule rule) { this.rule = rule; }
	public JobErrorDecisionRuleList getRuleList() { return ruleList; }
	public void setRuleList(JobErrorDecisionRuleList ruleList) { this.ruleList = ruleList; }
}
