package telnerex.cte.component;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A whole-number field on a NumericDocument (letters and values above the maximum are refused).
 * The arrow keys and the mouse wheel step the value, and a unit may show after it.
 */
public class JNumericTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	/** Stepping adds or subtracts the incremental value. */
	public static final int INCREMENT_ADD = 0;
	/** Stepping multiplies or divides by the incremental value. */
	public static final int INCREMENT_MULTIPLY = 1;
	/** No stepping. */
	public static final int INCREMENT_NONE = 2;

	private final NumericDocument<?> numericDocument;
	private int incrementalMode = INCREMENT_ADD;
	private long incrementalValue = 1;
	private String errorPopupString;
	private String unit;

	public JNumericTextField() {
		// Range 0..Integer.MAX_VALUE, held as long values.
		this("0", new NumericDocument<Long>(0, Integer.MAX_VALUE));
	}

	public JNumericTextField(String text, NumericDocument<?> document) {
		// Columns come from the digits of the maximum: a maximum of 255 gives 3.
		this(text, Long.toString(document.getMax()).length(), document, INCREMENT_ADD, null);
	}

	public JNumericTextField(String text, NumericDocument<?> document, int incrementalMode) {
		this(text, Long.toString(document.getMax()).length(), document, incrementalMode, null);
	}

	public JNumericTextField(int value, NumericDocument<?> document, int incrementalMode) {
		this(Integer.toString(value), document, incrementalMode);
	}

	public JNumericTextField(String text, NumericDocument<?> document, String unit) {
		this(text, Long.toString(document.getMax()).length(), document, INCREMENT_ADD, unit);
	}

	public JNumericTextField(String text, int columns, NumericDocument<?> document) {
		this(text, columns, document, INCREMENT_ADD, null);
	}

	private JNumericTextField(String text, int columns, NumericDocument<?> document, int mode, String unit) {
		// Columns are kept within 2..10, however long the maximum is.
		super(document, null, Math.max(2, Math.min(columns, 10)));
		this.numericDocument = document;
		setHorizontalAlignment(SwingConstants.RIGHT);
		setText(text);
		incrementalMode = mode;
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "stepUp");
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "stepDown");
		getActionMap().put("stepUp", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				step(true);
			}
		});
		getActionMap().put("stepDown", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				step(false);
			}
		});
		// The wheel steps only while the field has focus; rolling away from the user steps up.
		addMouseWheelListener(e -> {
			if (isFocusOwner()) {
				step(e.getWheelRotation() < 0);
			}
		});
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Temporary focus losses, such as switching windows, and hidden fields show no
				// message.
				if (!e.isTemporary() && isInvalidValue() && errorPopupString != null && isShowing()) {
					JOptionPane.showMessageDialog(JNumericTextField.this, errorPopupString);
				}
			}
		});
		if (unit != null) {
			setUnit(unit);
		}
	}

	/**
	 * Steps the value once, by the incremental mode, within the document's range.
	 */
	private void step(boolean up) {
		if (!isEnabled() || !isEditable() || incrementalMode == INCREMENT_NONE) {
			return;
		}
		// Text that is not a number steps from 0.
		long value = getLong();
		long next;
		if (incrementalMode == INCREMENT_MULTIPLY) {
			// The factor is at least 2: from 100 with a value of 10, up gives 1000 and down gives
			// 10; 15 divided by 2 gives 7.
			long f = Math.max(2, incrementalValue);
			next = up ? value * f : value / f;
		} else {
			next = up ? value + incrementalValue : value - incrementalValue;
		}
		// Clamped to the document's range, so stepping past an end stops at that end.
		next = Math.max(numericDocument.getMin(), Math.min(numericDocument.getMax(), next));
		setText(Long.toString(next));
	}

	/** @return This field (its text component). */
	public JNumericTextField getTextField() {
		return this;
	}

	/** @return The value, 0 when the field holds no number. */
	public long getLong() {
		try {
			return Long.parseLong(getText().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getInt() {
		return (int) getLong();
	}

	public int getIntValue() {
		return getInt();
	}

	public void setInt(int value) {
		setText(Integer.toString(value));
	}

	public void setInt(Integer value) {
		// Null empties the field.
		setText(value == null ? "" : value.toString());
	}

	public void setIntValue(long value) {
		setText(Long.toString(value));
	}

	public void setMaxValue(int max) {
		// The column count stays as it was computed from the maximum at construction.
		numericDocument.setMax(max);
	}

	public void setMinValue(int min) {
		numericDocument.setMin(min);
	}

	/** @return Whether the field holds no number within its range. */
	public boolean isInvalidValue() {
		String text = getText();
		// The non-numeric text, when set and shown, counts as valid.
		if (numericDocument.getNonNumericText() != null && text.equals(numericDocument.getNonNumericText())) {
			return false;
		}
		return !numericDocument.isInRange();
	}

	/** The message shown when the field is left with an invalid value. */
	public void setErrorPopupString(String message) {
		errorPopupString = message;
	}

	/** A text other than a number the field may hold; it is shown now. */
	public void setNonNumericText(String text) {
		numericDocument.setNonNumericText(text);
		setText(text);
	}

	public void setIncrementalMode(int mode) {
		incrementalMode = mode;
	}

	public void setIncrementalValue(int value) {
		incrementalValue = value;
	}

	/** Shows the unit at the end of the field. */
	public void setUnit(String unit) {
		this.unit = unit;
		// Replaces any border set before: the look and feel's text field border goes outside and
		// the unit border inside.
		setBorder(BorderFactory.createCompoundBorder(UIManager.getBorder("TextField.border"), new UnitBorder()));
		// The insets change with the unit, so the layout is redone.
		revalidate();
		repaint();
	}

	/** Reserves room at the right of the field and draws the unit there. */
	private class UnitBorder extends AbstractBorder {
		private static final long serialVersionUID = 1L;

		@Override
		public Insets getBorderInsets(Component c) {
			// Room for the unit plus 6 pixels; none when there is no unit.
			int w = unit == null ? 0 : c.getFontMetrics(c.getFont()).stringWidth(unit) + 6;
			return new Insets(0, 0, 0, w);
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			if (unit == null) {
				return;
			}
			g.setColor(c.isEnabled() ? c.getForeground() : UIManager.getColor("TextField.inactiveForeground"));
			int w = c.getFontMetrics(c.getFont()).stringWidth(unit);
			// Centres the text vertically: a height of 20 and an ascent of 12 put the baseline at
			// y + 14. The unit is drawn 3 pixels in from the right edge.
			int baseline = y + (height + c.getFontMetrics(c.getFont()).getAscent()) / 2 - 2;
			g.drawString(unit, x + width - w - 3, baseline);
		}
	}
}
