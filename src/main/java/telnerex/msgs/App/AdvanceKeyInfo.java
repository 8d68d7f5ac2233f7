package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AdvanceKeyInfo of the App subsystem.
 */
public class AdvanceKeyInfo {

	private List<Integer> packages = new ArrayList<Integer>();
	private Object isRestartRequired;
	private String defaultValue;
	private List<Object> values = new ArrayList<Object>();
	private Object minValue;
	private Object maxValue;
	private String type;
	private String keyName;
	private List<Object> relativePath = new ArrayList<Object>();
	private int readOnly;
	private int validUntilRelease;
	private String keyDescription;
	private Object scope;
	private Object additionalDocDescription;
	private Object createdIn;

	public List<Integer> getPackages() {
		return packages;
	}

	public void setPackages(List<Integer> packages) {
		this.packages = packages;
	}

	public Object getIsRestartRequired() {
		return isRestartRequired;
	}

	public void setIsRestartRequired(Object isRestartRequired) {
		this.isRestartRequired = isRestartRequired;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public List<Object> getValues() {
		return values;
	}

	public List<Object> getValues(boolean create) {
		if (values == null && create) {
			values = new ArrayList<Object>();
		}
		return values;
	}

	public Object getMinValue() {
		return minValue;
	}

	public void setMinValue(Object minValue) {
		this.minValue = minValue;
	}

	public Object getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(Object maxValue) {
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

	public List<Object> getRelativePath() {
		return relativePath;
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

	public Object getScope() {
		return scope;
	}

	public void setScope(Object scope) {
		this.scope = scope;
	}

	public Object getAdditionalDocDescription() {
		return additionalDocDescription;
	}

	public void setAdditionalDocDescription(Object additionalDocDescription) {
		this.additionalDocDescription = additionalDocDescription;
	}

	public Object getCreatedIn() {
		return createdIn;
	}

	public void setCreatedIn(Object createdIn) {
		this.createdIn = createdIn;
	}
}
