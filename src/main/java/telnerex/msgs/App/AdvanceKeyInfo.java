/*
 * Holds the description of one advanced setting key: its name, path, type, default, allowed
 * values, numeric bounds, flags and scope. Every member is reached through a get/set pair, except
 * values, which has no setter and is filled through the list its getter returns. Lists come back
 * live, not copied, so callers add to them in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AdvanceKeyInfo of the App subsystem.
 */
public class AdvanceKeyInfo {

	/**
	 * Starts as an empty list; setPackages swaps in the caller's list itself, so a caller still
	 * holding the old list no longer sees this object's packages.
	 */
	private List<Integer> packages = new ArrayList<Integer>();
	private int isRestartRequired;
	private String defaultValue;
	private List<String> values = new ArrayList<String>();
	/**
	 * minValue and maxValue are stored as given; nothing here keeps min at or below max.
	 */
	private int minValue;
	private int maxValue;
	private String type;
	private String keyName;
	private String relativePath;
	private int readOnly;
	private int validUntilRelease;
	private String keyDescription;
	/**
	 * scope and createdIn are enum references with no lazy default, so their getters return null
	 * until set.
	 */
	private AdvanceSettingScope scope;
	private String additionalDocDescription;
	private AdvanceSettingCreatedIn createdIn;

	/**
	 * Returns the stored list, not a copy, so changes made through it change this object.
	 */
	public List<Integer> getPackages() {
		return packages;
	}

	public void setPackages(List<Integer> packages) {
		this.packages = packages;
	}

	public int getIsRestartRequired() {
		return isRestartRequired;
	}

	public void setIsRestartRequired(int isRestartRequired) {
		this.isRestartRequired = isRestartRequired;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Same as getValues(true), so the result is never null.
	 */
	public List<String> getValues() {
		return getValues(true);
	}

	/**
	 * With create false the field is returned as is; with true a null field is first replaced by a
	 * new empty list, which is kept for later calls.
	 */
	public List<String> getValues(boolean create) {
		if (values == null && create) {
			values = new ArrayList<String>();
		}
		return values;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public int getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(int readOnly) {
		this.readOnly = readOnly;
	}

	public int getValidUntilRelease() {
		return validUntilRelease;
	}

	public void setValidUntilRelease(int validUntilRelease) {
		this.validUntilRelease = validUntilRelease;
	}

	public String getKeyDescription() {
		return keyDescription;
	}

	public void setKeyDescription(String keyDescription) {
		this.keyDescription = keyDescription;
	}

	public AdvanceSettingScope getScope() {
		return scope;
	}

	public void setScope(AdvanceSettingScope scope) {
		this.scope = scope;
	}

	public String getAdditionalDocDescription() {
		return additionalDocDescription;
	}

	public void setAdditionalDocDescription(String additionalDocDescription) {
		this.additionalDocDescription = additionalDocDescription;
	}

	public AdvanceSettingCreatedIn getCreatedIn() {
		return createdIn;
	}

	public void setCreatedIn(AdvanceSettingCreatedIn createdIn) {
		this.createdIn = createdIn;
	}
}
