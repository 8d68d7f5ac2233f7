package telnerex.msgs.Workflow;

/**
 * Message class ActivitySchema of the Workflow subsystem.
 */
public class ActivitySchema {
	private SchemaSection outputs;
	private SchemaSection inputs;

	public SchemaSection getOutputs() {
		return getOutputs(true);
	}

	/**
	 * Both sections are created independently on first no-arg access. Reading outputs never
	 * creates inputs.
	 */
	public SchemaSection getOutputs(boolean create) {
		if (create && outputs == null) {
			outputs = new SchemaSection();
		}
		return outputs;
	}

	public void setOutputs(SchemaSection outputs) {
		this.outputs = outputs;
	}

	public SchemaSection getInputs() {
		return getInputs(true);
	}

	public SchemaSection getInputs(boolean create) {
		if (create && inputs == null) {
			inputs = new SchemaSection();
		}
		return inputs;
	}

	public void setInputs(SchemaSection inputs) {
		this.inputs = inputs;
	}
}
