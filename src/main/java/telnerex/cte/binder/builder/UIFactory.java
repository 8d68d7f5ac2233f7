package telnerex.cte.binder.builder;

import telnerex.cte.I18nAware;
import telnerex.cte.component.CNFilterListSelectionPanel;
import telnerex.cte.component.ControlledTextField;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.util.EnumUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Makes the console's controls bound to value models (bean properties).
 */
public class UIFactory {

	private UIFactory() {
	}

	public static JTextField createTextField(ValueModel model) {
		// false: each edit is written to the model at once, not on focus loss.
		return BasicComponentFactory.createTextField(model, false);
	}

	/** @param commitOnFocusLost Whether the value is stored only when the field loses the focus. */
	public static JTextField createTextField(ValueModel model, boolean commitOnFocusLost) {
		return BasicComponentFactory.createTextField(model, commitOnFocusLost);
	}

	/** A field of at most maxChars characters bound to the model. */
	public static ControlledTextField createControlledTextField(ValueModel model, int maxChars, boolean commitOnFocusLost) {
		ControlledTextField field = new ControlledTextField(maxChars);
		Bindings.bind(field, model, commitOnFocusLost);
		return field;
	}

	/** A field that shows the hint in grey while it is empty. */
	public static JTextField createPlaceHolderTextField(ValueModel model, final String placeHolder) {
		JTextField field = new JTextField() {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				// The hint is drawn only while the field is empty and not focused, so it vanishes
				// once the field gains focus.
				if (getText().isEmpty() && placeHolder != null && !isFocusOwner()) {
					Color c = UIManager.getColor("TextField.inactiveForeground");
					g.setColor(c != null ? c : Color.GRAY);
					// This centres the baseline vertically. For example, height 24, ascent 12 and
					// descent 4 give y = (24 + 12 − 4) / 2 = 16. x starts 2 px inside the left
					// inset.
					g.drawString(placeHolder, getInsets().left + 2,
							(getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
				}
			}
		};
		field.setToolTipText(placeHolder);
		// Painting depends on focus, so each focus change repaints; otherwise the hint would stay
		// or come back late.
		field.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				e.getComponent().repaint();
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent e) {
				e.getComponent().repaint();
			}
		});
		Bindings.bind(field, model, false);
		return field;
	}

	/** A password field of a protocol password: the bean keeps its bytes (a text property keeps the text). */
	public static JPasswordField createCVPasswordField(ValueModel model) {
		return BasicComponentFactory.createPasswordField(new AbstractConverter(model) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object convertFromSubject(Object value) {
				// Bytes are decoded with the platform default charset, and setValue encodes with
				// it too. Values that are not byte arrays pass through as they are.
				return value instanceof byte[] ? new String((byte[]) value) : value;
			}

			public void setValue(Object newText) {
				// If the property holds a String, the text is kept as text. Otherwise, including
				// when the current value is null, it is stored as bytes. Null text is stored as
				// null.
				subject.setValue(newText == null || subject.getValue() instanceof String ? newText : newText.toString().getBytes());
			}
		}, false);
	}

	public static JTextArea createTextArea(ValueModel model, boolean commitOnFocusLost) {
		JTextArea area = BasicComponentFactory.createTextArea(model, commitOnFocusLost);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		return area;
	}

	/** A description panel whose text is the model's value. */
	public static DescriptionPanel createDescriptionUI(ValueModel model) {
		DescriptionPanel panel = new DescriptionPanel();
		Bindings.bind(panel.getTextArea(), model, false);
		return panel;
	}

	public static JCheckBox createCheckBox(ValueModel model, String text) {
		return BasicComponentFactory.createCheckBox(model, text);
	}

	public static JRadioButton createRadioButton(ValueModel model, Object choice, String text) {
		return BasicComponentFactory.createRadioButton(model, choice, text);
	}

	public static JComboBox createComboBox(SelectionInList selection) {
		// The default renderer shows I18nAware enums by their localised text.
		return BasicComponentFactory.createComboBox(selection, getI18nListCellRenderer());
	}

	public static JComboBox createComboBox(SelectionInList selection, ListCellRenderer renderer) {
		return BasicComponentFactory.createComboBox(selection, renderer);
	}

	/**
	 * A number field (min..max) bound to an Integer or Long property.
	 * @param unit Shown after the number; null for none.
	 */
	/** A number field (min..max) bound to an Integer or Long property, showing its value. */
	public static JNumericTextField createNumericTF(ValueModel model, long min, long max) {
		// The field starts with the model's current value; null gives empty text.
		Object v = model.getValue();
		return createNumericTF(v == null ? "" : v.toString(), model, min, max, null);
	}

	public static JNumericTextField createNumericTF(String text, final ValueModel model, long min, long max, String unit) {
		final JNumericTextField field = unit == null ? new JNumericTextField(text, new NumericDocument<Long>(min, max))
				: new JNumericTextField(text, new NumericDocument<Long>(min, max), unit);
		// The type is decided once, from the value at creation. A null value here means every edit
		// is stored as an Integer.
		final boolean isLong = model.getValue() instanceof Long;
		Bindings.bind(field, new AbstractConverter(model) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object convertFromSubject(Object value) {
				return value == null ? "" : value.toString();
			}

			public void setValue(Object newText) {
				String s = newText == null ? "" : newText.toString().trim();
				// Empty text or a lone minus sign leaves the property unchanged, so clearing the
				// field keeps the old value.
				if (s.isEmpty() || s.equals("-")) {
					return;
				}
				try {
					long v = Long.parseLong(s);
					// For Integer properties the cast keeps the low 32 bits; for example,
					// 3000000000 becomes −1294967296. Bounds within int range keep the value
					// intact.
					subject.setValue(isLong ? (Object) Long.valueOf(v) : (Object) Integer.valueOf((int) v));
				} catch (NumberFormatException e) {
					// not a number yet: the document lets only digits in
				}
			}
		}, false);
		return field;
	}

	/**
	 * A pair of lists (available and selected items) whose selected items are the model's value
	 * (a List).
	 */
	public static CNFilterListSelectionPanel createCNFilterDnDPanel(final ValueModel model, List<?> items,
			boolean includeAll, boolean sorted, ListCellRenderer renderer) {
		final CNFilterListSelectionPanel panel = new CNFilterListSelectionPanel(includeAll);
		if (renderer != null) {
			panel.availableList.setCellRenderer(renderer);
			panel.selectedList.setCellRenderer(renderer);
		}
		// A value that is not a List counts as nothing selected.
		List<?> selected = model.getValue() instanceof List ? (List<?>) model.getValue() : java.util.Collections.emptyList();
		for (Object item : items) {
			// contains uses equals: items already selected appear only in the selected list.
			if (!selected.contains(item)) {
				panel.addAvailable(item);
			}
		}
		// Selected items are shown even when they are not among items.
		for (Object item : selected) {
			panel.addSelected(item);
		}
		panel.addSelectionChangeListener(new Runnable() {
			public void run() {
				// The model is given a new list on each change, not the list the panel returned.
				model.setValue(new java.util.ArrayList<Object>(panel.getSelectedList()));
			}
		});
		return panel;
	}

	/** Shows StringBank-style enums by their text and other values by toString. */
	public static ListCellRenderer getI18nListCellRenderer() {
		return new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
					boolean focus) {
				Object text = value;
				// I18nAware comes first so the banks use their cached text. Other enums are looked
				// up with no bundle.
				if (value instanceof I18nAware) {
					text = ((I18nAware) value).getI18n();
				} else if (value instanceof Enum) {
					text = EnumUtil.getI18n(null, (Enum<?>) value);
				}
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		};
	}
}
