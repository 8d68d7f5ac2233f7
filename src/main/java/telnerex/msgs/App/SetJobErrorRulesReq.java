/*
 * Carries a client id and a list of per-agent error rules. The id is primitive and starts at 0.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** Saves the rules; answered with {@link GetJobErrorRulesResp} (its error code). */
@Id(210)
@TagId(1)
public class SetJobErrorRulesReq {
	private int clientId;
	private List<AgentErrorRules> agentRules = new ArrayList<AgentErrorRules>();
	public int getClientId() { return clientId; }
	public void setClientId(int clientId) { this.clientId = clientId; }
	public List<AgentErrorRules> getAgentRules() { return agentRules; }
	/**
	 * Keeps the given list itself, so later changes to it show here, and null is stored as given.
	 */
	public void setAgentRules(List<AgentErrorRules> rules) { agentRules = rules; }
}
