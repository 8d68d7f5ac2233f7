/*
 * A node in a recursive rule tree. It holds an AND/OR operation, a list of wrappers that each
 * contain another SmartFolderRuleGroup, and leaf data such as two values, a property ID, a
 * property type and a filter ID. Only the rules list is built eagerly, and the rest read null or 0
 * until set.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SmartFolderRuleGroup of the App subsystem.
 */
public class SmartFolderRuleGroup {

	private SmartFolderOperation op;
	private List<SmartFolderRuleWraper> rules = new ArrayList<SmartFolderRuleWraper>();
	private String value;
	private String secValue;
	private int propID;
	private SmartFolderPropType propType;
	private int filterID;

	public SmartFolderOperation getOp() {
		return op;
	}

	public void setOp(SmartFolderOperation op) {
		this.op = op;
	}

	public List<SmartFolderRuleWraper> getRules() {
		return rules;
	}

	/**
	 * Accepts null, after which getRules returns null, because nothing recreates the list.
	 */
	public void setRules(List<SmartFolderRuleWraper> rules) {
		this.rules = rules;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSecValue() {
		return secValue;
	}

	public void setSecValue(String secValue) {
		this.secValue = secValue;
	}

	public int getPropID() {
		return propID;
	}

	public void setPropID(int propID) {
		this.propID = propID;
	}

	public SmartFolderPropType getPropType() {
		return propType;
	}

	public void setPropType(SmartFolderPropType propType) {
		this.propType = propType;
	}

	public int getFilterID() {
		return filterID;
	}

	public void setFilterID(int filterID) {
		this.filterID = filterID;
	}
}
