/*
 * Describes one input control as a tree node: its name, type, labels, default, bounds and flags,
 * plus child nodes of the same class in children, so a form nests to any depth. The three lists
 * start empty and have no setters, so callers fill them by adding to the list the getter returns.
 * Scalar fields are plain values with no checks between them.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class XMLSchema of the App subsystem.
 */
public class XMLSchema {

	private String documentation;
	private ControlAlignment alignment;
	/**
	 * Never null while unchanged: getOptions hands out this same list, so anything added through
	 * it is stored directly.
	 */
	private List<String> options = new ArrayList<String>();
	private boolean required;
	private String defaultValue;
	/**
	 * An int kept apart from the String defaultValue; it reads 0 until set.
	 */
	private int defaultValues;
	private boolean readOnly;
	private String inputName;
	private String inputType;
	private String className;
	private InputControlType controlType;
	/**
	 * Primitive flags such as this one read false until set and have no unset state.
	 */
	private boolean listType;
	private List<String> labelsForOptions = new ArrayList<String>();
	/**
	 * Bounds are kept as strings with no parsing or comparison here, so whatever text is given is
	 * stored as is.
	 */
	private String minimumValue;
	private String maximumValue;
	private String displayName;
	private String type;
	private String name;
	/**
	 * Child nodes of the same type; an empty list marks a leaf.
	 */
	private List<XMLSchema> children = new ArrayList<XMLSchema>();

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String documentation) {
		this.documentation = documentation;
	}

	public ControlAlignment getAlignment() {
		return alignment;
	}

	public void setAlignment(ControlAlignment alignment) {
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

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public int getDefaultValues() {
		return defaultValues;
	}

	public void setDefaultValues(int defaultValues) {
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

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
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

	public List<String> getLabelsForOptions() {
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

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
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

	public List<XMLSchema> getChildren() {
		return children;
	}
}
