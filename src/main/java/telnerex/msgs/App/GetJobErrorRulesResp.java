/*
 * Response with a numeric error code, an error message and a list of per-agent rules. Unlike most
 * sibling responses, it holds error fields directly rather than in a separate part.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

public class GetJobErrorRulesResp {
	/**
	 * 0 until set. Nothing here defines which codes mean success.
	 */
	private int errorCode;
	private String errorMessage;
	private List<AgentErrorRules> agentRules = new ArrayList<AgentErrorRules>();
	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	public List<AgentErrorRules> getAgentRules() { return agentRules; }
	/**
	 * Replaces the list, and a null argument makes getAgentRules return null.
	 */
	public void setAgentRules(List<AgentErrorRules> rules) { agentRules = rules; }
}
