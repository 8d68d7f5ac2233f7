/*
 * Holds the editable fields of a media movement policy together with its context, and getCopy
 * gives an editor a separate object to change. The id items start with id -1 and an empty name,
 * and a new policy starts enabled with type 0.
 */
package telnerex.components;

import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

/**
 * A media movement (vault tracker) policy: its id and name, rule, destination and state.
 */
public class MediaMovementPolicyData implements Cloneable {

	private final IContext context;

	private IdNameItem policyId = new IdNameItem(-1, "");

	private IdNameItem policyRuleId = new IdNameItem(-1, "");

	private IdIdNameItem destination;

	private boolean enabled = true;

	private String description = "";

	/** 1 for a VaultTracker Lite policy, 0 for a full one. */
	private int policyType;

	public MediaMovementPolicyData(IContext context) {
		this.context = context;
	}

	public IContext getContext() {
		return context;
	}

	public IdNameItem getPolicyId() {
		return policyId;
	}

	public void setPolicyId(IdNameItem policyId) {
		this.policyId = policyId;
	}

	public IdNameItem getPolicyRuleId() {
		return policyRuleId;
	}

	public void setPolicyRuleId(IdNameItem policyRuleId) {
		this.policyRuleId = policyRuleId;
	}

	public IdIdNameItem getDestination() {
		return destination;
	}

	public void setDestination(IdIdNameItem destination) {
		this.destination = destination;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPolicyType() {
		return policyType;
	}

	public void setPolicyType(int policyType) {
		this.policyType = policyType;
	}

	/** @return A copy, for editing without touching this one. */
	public MediaMovementPolicyData getCopy() {
		// The copy is shallow: it shares the id items and destination with this object, so the two
		// stay independent only while callers replace these through the setters rather than change
		// them in place.
		MediaMovementPolicyData c = new MediaMovementPolicyData(context);
		c.policyId = policyId;
		c.policyRuleId = policyRuleId;
		c.destination = destination;
		c.enabled = enabled;
		c.description = description;
		c.policyType = policyType;
		return c;
	}

	@Override
	public String toString() {
		// The policy's name, or "" when policyId was set to null.
		return policyId == null ? "" : policyId.getName();
	}
}
