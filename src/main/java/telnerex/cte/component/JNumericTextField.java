package telnerex.cte.component;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * A whole-number field on a NumericDocument, with up/down arrows (and arrow keys) stepping the
 * value and an optional unit after it.
 */
public class JNumericTextField extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The arrows add or subtract the incremental value. */
	public static final int INCREMENT_ADD = 0;
	/** The arrows multiply or divide by the incremental value. */
	public static final int INCREMENT_MULTIPLY = 1;
	/** No arrows: a plain number field. */
	public static final int INCREMENT_NONE = 2;

	private final JTextField textField;
	private final NumericDocument<?> document;
	private final JPanel arrows = new JPanel(new GridLayout(2, 1));
	private final JLabel unitLabel = new JLabel();
	private int incrementalMode = INCREMENT_ADD;
	private long incrementalValue = 1;
	private String errorPopupString;

	public JNumericTextField() {
		this("0", new NumericDocument<Long>(0, Integer.MAX_VALUE));
	}

	public JNumericTextField(String text, NumericDocument<?> document) {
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
		super(new BorderLayout(2, 0));
		this.document = document;
		textField = new JTextField(document, null, Math.max(2, Math.min(columns, 10)));
		textField.setHorizontalAlignment(SwingConstants.RIGHT);
		textField.setText(text);
		JButton up = new BasicArrowButton(SwingConstants.NORTH);
		JButton down = new BasicArrowButton(SwingConstants.SOUTH);
		up.setFocusable(false);
		down.setFocusable(false);
		up.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step(true);
			}
		});
		down.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step(false);
			}
		});
		arrows.add(up);
		arrows.add(down);
		arrows.setPreferredSize(new Dimension(16, textField.getPreferredSize().height));
		textField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "stepUp");
		textField.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "stepDown");
		textField.getActionMap().put("stepUp", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				step(true);
			}
		});
		textField.getActionMap().put("stepDown", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				step(false);
			}
		});
		textField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary() && isInvalidValue() && errorPopupString != null && isShowing()) {
					JOptionPane.showMessageDialog(JNumericTextField.this, errorPopupString);
				}
			}
		});
		unitLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
		add(textField, BorderLayout.CENTER);
		add(arrows, BorderLayout.EAST);
		setOpaque(false);
		setIncrementalMode(mode);
		if (unit != null) {
			setUnit(unit);
		}
	}

	private void step(boolean up) {
		if (!isEnabled() || !textField.isEditable()) {
			return;
		}
		long value = getLong();
		long next;
		if (incrementalMode == INCREMENT_MULTIPLY) {
			next = up ? value * Math.max(2, incrementalValue) : value / Math.max(2, incrementalValue);
		} else {
			next = up ? value + incrementalValue : value - incrementalValue;
		}
		next = Math.max(document.getMin(), Math.min(document.getMax(), next));
		textField.setText(Long.toString(next));
	}

	public JTextField getTextField() {
		return textField;
	}

	/** @return The value, 0 when the field holds no number. */
	public long getLong() {
		try {
			return Long.parseLong(textField.getText().trim());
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
		textField.setText(Integer.toString(value));
	}

	public void setInt(Integer value) {
		textField.setText(value == null ? "" : value.toString());
	}

	public void setIntValue(long value) {
		textField.setText(Long.toString(value));
	}

	public void setMaxValue(int max) {
		document.setMax(max);
	}

	public void setMinValue(int min) {
		document.setMin(min);
	}

	/** @return Whether the field holds no number within its range. */
	public boolean isInvalidValue() {
		String text = textField.getText();
		if (document.getNonNumericText() != null && text.equals(document.getNonNumericText())) {
			return false;
		}
		return !document.isInRange();
	}

	/** The message shown when the field is left with an invalid value. */
	public void setErrorPopupString(String message) {
		errorPopupString = message;
	}

	/** A text other than a number the field may hold; it is shown now. */
	public void setNonNumericText(String text) {
		document.setNonNumericText(text);
		textField.setText(text);
	}

	public void setIncrementalMode(int mode) {
		incrementalMode = mode;
		arrows.setVisible(mode != INCREMENT_NONE);
	}

	public void setIncrementalValue(int value) {
		incrementalValue = value;
	}

	/** Shows the unit after the field. */
	public void setUnit(String unit) {
		unitLabel.setText(unit);
		if (unitLabel.getParent() == null) {
			JPanel east = new JPanel(new BorderLayout());
			east.setOpaque(false);
			remove(arrows);
			east.add(arrows, BorderLayout.WEST);
			east.add(unitLabel, BorderLayout.CENTER);
			add(east, BorderLayout.EAST);
			revalidate();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textField.setEnabled(enabled);
		for (java.awt.Component c : arrows.getComponents()) {
			c.setEnabled(enabled);
		}
		unitLabel.setEnabled(enabled);
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public void setColumns(int columns) {
		textField.setColumns(columns);
	}

	public void setEditable(boolean editable) {
		textField.setEditable(editable);
	}

	/** Enter in the field notifies the listener. */
	public void addActionListener(ActionListener listener) {
		textField.addActionListener(listener);
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		textField.setToolTipText(text);
	}

	@Override
	public boolean requestFocusInWindow() {
		return textField.requestFocusInWindow();
	}

	@Override
	public void requestFocus() {
		textField.requestFocus();
	}

}
