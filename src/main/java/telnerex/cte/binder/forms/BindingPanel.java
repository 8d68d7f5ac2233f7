package telnerex.cte.binder.forms;

import telnerex.cte.binder.CVPresentationModel;

import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.ComboBoxAdapter;
import com.jgoodies.binding.value.Trigger;

/**
 * A form panel bound to a bean: its controls are made for bean properties by name and edit them
 * (through the trigger's buffer when the panel has a trigger).
 */
public class BindingPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The presentation model of the bean. */
	protected CVPresentationModel model;
	private final Trigger trigger;

	public BindingPanel(Object bean) {
		this(bean, null);
	}

	/** @param trigger Commits (or flushes) the edits; null edits the bean directly. */
	public BindingPanel(Object bean, Trigger trigger) {
		this.trigger = trigger;
		// Without a trigger the models edit the bean directly; with one they buffer until a
		// commit.
		this.model = trigger == null ? new CVPresentationModel(bean) : new CVPresentationModel(bean, trigger);
	}

	public CVPresentationModel getBindingModel() {
		return model;
	}

	public Trigger getTrigger() {
		return trigger;
	}

	/** @return The label of a property: its name in words ("userName" gives "User Name"). */
	public String getLabel(String property) {
		// Every uppercase letter after a lowercase one starts a word, as does the last capital of
		// a run followed by a lowercase letter. Examples: "URLPath" gives "URL Path" and "maxURL"
		// gives "Max URL". An empty name gives "".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < property.length(); i++) {
			char c = property.charAt(i);
			if (i == 0) {
				sb.append(Character.toUpperCase(c));
			} else {
				boolean wordStart = Character.isUpperCase(c) && (!Character.isUpperCase(property.charAt(i - 1))
						|| i + 1 < property.length() && Character.isLowerCase(property.charAt(i + 1)));
				if (wordStart) {
					sb.append(' ');
				}
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public JCheckBox createCheckBox(String property) {
		// Edits go through getModel, so they are buffered when the panel has a trigger.
		return BasicComponentFactory.createCheckBox(model.getModel(property), getLabel(property));
	}

	public JTextField createTextField(String property) {
		return BasicComponentFactory.createTextField(model.getModel(property), false);
	}

	/**
	 * @param commitOnFocusLost Whether the text is written to the property only when the field
	 *            loses the focus (else at each key).
	 */
	public JTextField createTextField(String property, boolean commitOnFocusLost) {
		return BasicComponentFactory.createTextField(model.getModel(property), commitOnFocusLost);
	}

	private final javax.swing.event.EventListenerList changeListeners = new javax.swing.event.EventListenerList();

	/** Told when the panel's state changes ({@link #fireStateChanged()}). */
	public void addChangeListener(javax.swing.event.ChangeListener l) {
		changeListeners.add(javax.swing.event.ChangeListener.class, l);
	}

	public void removeChangeListener(javax.swing.event.ChangeListener l) {
		changeListeners.remove(javax.swing.event.ChangeListener.class, l);
	}

	/** Tells the change listeners that the panel's state changed. */
	public void fireStateChanged() {
		javax.swing.event.ChangeEvent e = new javax.swing.event.ChangeEvent(this);
		// getListeners returns an array copy, so listeners added or removed during notification
		// take effect only on the next call.
		for (javax.swing.event.ChangeListener l : changeListeners.getListeners(javax.swing.event.ChangeListener.class)) {
			l.stateChanged(e);
		}
	}

	/** A radio button that selects the property when its value is the given one. */
	public JRadioButton createRadioButton(String property, Object value) {
		return BasicComponentFactory.createRadioButton(model.getModel(property), value, getLabel(property));
	}

	/**
	 * A radio button that selects value in valueModel, the model of the property given (one the
	 * caller holds); labelled with the value's name in words.
	 */
	public JRadioButton createRadioButton(com.jgoodies.binding.value.ValueModel valueModel, String property, Object value) {
		// A null valueModel falls back to the panel's model of the property. The label comes from
		// the value, so Boolean.TRUE gives "True".
		return BasicComponentFactory.createRadioButton(valueModel != null ? valueModel : model.getModel(property), value,
				getLabel(String.valueOf(value)));
	}

	public JRadioButton createRadioButton(String property, boolean value) {
		// The boolean is boxed so that it compares equal to the property's Boolean value.
		return createRadioButton(property, Boolean.valueOf(value));
	}

	/** A combo box over the items whose selection is the property. */
	public JComboBox createComboBox(String property, ComboBoxModel items) {
		return new JComboBox(new ComboBoxAdapter(items, model.getModel(property)));
	}

	/** Writes the panel's pending edits into the bean. */
	public void updateCVTask() {
		// Without a trigger the edits are already in the bean, so there is nothing to commit.
		if (trigger != null) {
			trigger.triggerCommit();
		}
	}

	/** @return Whether the input is complete; panels with rules override it. */
	public boolean isUserInputValid() {
		return true;
	}

	/** Lets go of the bindings to the bean. */
	public void dispose() {
		// After this the panel's models no longer track the bean; the panel should not be used
		// again.
		model.release();
	}
}
