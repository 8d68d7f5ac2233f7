package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class XMLSchema of the App subsystem.
 */
public class XMLSchema {

	private String documentation;
	private String alignment;
	private List<String> options = new ArrayList<String>();
	private boolean required;
	private Object defaultValue;
	private Object defaultValues;
	private boolean readOnly;
	private String inputName;
	private String inputType;
	private Object className;
	private InputControlType controlType;
	private boolean listType;
	private List<Object> labelsForOptions = new ArrayList<Object>();
	private String minimumValue;
	private String maximumValue;
	private DisplayName displayName;
	private String type;
	private String name;
	private List<Object> children = new ArrayList<Object>();

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}

	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	public List<String> getOptions() {
		return options;
	}

	public boolean getRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public Object getDefaultValues() {
		return defaultValues;
	}

	public void setDefaultValues(Object defaultValues) {
		this.defaultValues = defaultValues;
	}

	public boolean getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getInputName() {
		return inputName;
	}

	public void setInputName(String inputName) {
		this.inputName = inputName;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public Object getClassName() {
		return className;
	}

	public void setClassName(Object className) {
		this.className = className;
	}

	public InputControlType getControlType() {
		return controlType;
	}

	public void setControlType(InputControlType controlType) {
		this.controlType = controlType;
	}

	public boolean getListType() {
		return listType;
	}

	public void setListType(boolean listType) {
		this.listType = listType;
	}

	public List<Object> getLabelsForOptions() {
		return labelsForOptions;
	}

	public String getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(String minimumValue) {
		this.minimumValue = minimumValue;
	}

	public String getMaximumValue() {
		return maximumValue;
	}

	public void setMaximumValue(String maximumValue) {
		this.maximumValue = maximumValue;
	}

	public DisplayName getDisplayName() {
		return displayName;
	}

	public DisplayName getDisplayName(boolean create) {
		if (displayName == null && create) {
			displayName = new DisplayName();
		}
		return displayName;
	}

	public void setDisplayName(DisplayName displayName) {
		this.displayName = displayName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Object> getChildren() {
		return children;
	}
}
