/*
 * A Swing panel for setting network throttling, either as absolute send and receive rates or as
 * relative rates with a percentage, which it reads back as longs. The constructor first builds
 * every widget in initThrottleRatePanel and then loads the given values with setPanelValues. The
 * isAbsolute field, kept in step by listeners on the two radio buttons, decides which spinners the
 * getters and areThrottleRateValid read. A rate of -1 means a direction is not throttled, both on
 * the way in and on the way out. Focus listeners on each spinner's text field parse what was
 * typed; on an out-of-range value they show an error and put back the last committed value.
 */
package telnerex.client;

import telnerex.commcell.CommcellStringBank;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.Utilities;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NetworkThrottleRatePanel extends JPanel {
	private JRadioButton absoluteThrottle = null;
	private JCheckBox sendCheck = null;
	private JCheckBox recvCheck = null;
	private JRadioButton relativeThrottle = null;
	private JCheckBox sendCheckRelative = null;
	private JCheckBox recvCheckRelative = null;
	private JLabel sendPerLabel = null;
	private JLabel recvPerLabel = null;
	/**
	 * MIN_RATE and MAX_RATE bound every rate check in this class; the rate spinner models below
	 * use the same bounds as doubles (1.048576E08 equals 104857600).
	 */
	private static final long MIN_RATE = 256L;
	private static final long MAX_RATE = 104857600L;
	/**
	 * The rate spinners hold Double values that start at 1024 and step by 1, so the getters have
	 * to truncate them to long.
	 */
	private JSpinner throttleSend = new JSpinner(new SpinnerNumberModel(1024D, 256D, 1.048576E08D, 1D));
	private JSpinner throttleRecv = new JSpinner(new SpinnerNumberModel(1024D, 256D, 1.048576E08D, 1D));

	private JSpinner throttleSendRelative = new JSpinner(new SpinnerNumberModel(1024D, 256D, 1.048576E08D, 1D));
	private JSpinner throttleRecvRelative = new JSpinner(new SpinnerNumberModel(1024D, 256D, 1.048576E08D, 1D));
	/**
	 * The percentage spinners hold Integer values from 10 to 90. The focus listeners and
	 * areThrottleRateValid repeat the literals 10 and 90, so a change to this range must be made
	 * there as well.
	 */
	private JSpinner throttleSendRelPercent = new JSpinner(new SpinnerNumberModel(40, 10, 90, 1));
	private JSpinner throttleRecvRelPercent = new JSpinner(new SpinnerNumberModel(40, 10, 90, 1));
	/**
	 * Set by the constructor, then rewritten by the radio button listeners; getSendRate,
	 * getRecvRate and areThrottleRateValid use it to pick between the absolute and relative
	 * widgets.
	 */
	private boolean isAbsolute = false;

	/**
	 * Create the Panel
	 */
	public NetworkThrottleRatePanel(long sendrate, long recvrate, boolean isAbs, long sendRatePer, long recvRatePer) {
		// isAbsolute must be assigned before initThrottleRatePanel runs, because that method reads
		// it to preselect the absolute radio button.
		isAbsolute = isAbs;
		initThrottleRatePanel();
		setPanelValues(sendrate, recvrate, sendRatePer, recvRatePer);
	}

	/**
	 * For each direction, a rate of -1 clears the matching check box and leaves its spinners at
	 * their defaults; any other rate is written into the spinner and the box is checked. Example:
	 * isAbsolute false, sendrate 2048, sendRatePer 50 gives throttleSendRelative 2048.0,
	 * throttleSendRelPercent 50, and sendCheckRelative selected.
	 */
	private void setPanelValues(long sendrate, long recvrate, long sendRatePer, long recvRatePer) {
		if (isAbsolute) {
			absoluteThrottle.setSelected(true);
			if (sendrate != -1) {
				throttleSend.setValue(new Double(sendrate));
				// Selecting the check box fires the change listener added in
				// initThrottleRatePanel, which is what enables the spinner.
				sendCheck.setSelected(true);
			} else {
				sendCheck.setSelected(false);
			}
			if (recvrate != -1) {
				throttleRecv.setValue(new Double(recvrate));
				recvCheck.setSelected(true);
			} else {
				recvCheck.setSelected(false);
			}
		} else {
			relativeThrottle.setSelected(true);
			if (sendrate != -1) {
				throttleSendRelative.setValue(new Double(sendrate));
				// The percentage is narrowed to int because the percentage model holds Integer
				// values.
				throttleSendRelPercent.setValue(new Integer((int) sendRatePer));
				sendCheckRelative.setSelected(true);
			} else {
				sendCheckRelative.setSelected(false);
			}
			if (recvrate != -1) {
				throttleRecvRelative.setValue(new Double(recvrate));
				throttleRecvRelPercent.setValue(new Integer((int) recvRatePer));
				recvCheckRelative.setSelected(true);
			} else {
				recvCheckRelative.setSelected(false);
			}
		}

	}

	/**
	 * Builds two TogglePanels, each headed by a radio button, with one row per direction. It wires
	 * the change listeners that enable spinners and the focus listeners that range-check typed
	 * text. Every widget field is created or laid out here, so this must run before setPanelValues
	 * or any getter.
	 */
	public void initThrottleRatePanel() {
		setBorder(new TitledBorder(ClientStringBank.Throtteling_Rate.getI18n()));
		JPanel throttlingRatePanel = new JPanel(new GridLayout(2, 2, 10, 10));
		// Absolute Throttling Panel
		absoluteThrottle = new JRadioButton(ClientStringBank.Throttle_Absolute.getI18n());
		TogglePanel abtp = new TogglePanel(absoluteThrottle);
		abtp.setLayout(new GridBagLayout());
		sendCheck = new JCheckBox(ClientStringBank.Throttle_Send.getI18n());

		// The spinner's minimum and maximum sizes are copied from the check box beside it.
		throttleSend.setMinimumSize(sendCheck.getMinimumSize());
		throttleSend.setMaximumSize(sendCheck.getMaximumSize());
		GridbagHelper.addComponent(abtp, sendCheck, new Insets(5, 15, 5, 5), 3);
		GridbagHelper.addLastInRowComponent(abtp, throttleSend, new Insets(5, 15, 5, 5), 3);
		// The check box was just created unselected, so the spinner starts disabled until the
		// check box's change listener enables it.
		throttleSend.setEnabled(sendCheck.isSelected());
		((JSpinner.NumberEditor) throttleSend.getEditor()).getTextField().addFocusListener(new FocusListener() {
			// Parses the editor text with the default locale's NumberFormat and truncates it with
			// longValue. If parsing fails, s stays 0, which is below MIN_RATE, so unparsable text
			// is rejected too. Example: typing 100 gives 100 < 256, so the error appears and the
			// text reverts to the committed Double, such as 1024.0.
			public void focusLost(FocusEvent e) {
				NumberFormat nf;
				long s = 0;

				if (throttleSend.isEnabled() == true) {
					nf = NumberFormat.getNumberInstance();
					try {
						s = nf
								.parse(
										((JSpinner.NumberEditor) throttleSend.getEditor()).getTextField()
												.getText()).longValue();
					} catch (ParseException f) {
					}
					// The check applies only while the spinner is enabled, so text in an unchecked
					// direction is never validated here.
					if ((s >= MIN_RATE && s <= MAX_RATE) == false) {
						Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_4.getI18n());
						((JSpinner.NumberEditor) throttleSend.getEditor()).getTextField().setText(
								((Double) throttleSend.getValue()).toString());
					}
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});

		recvCheck = new JCheckBox(ClientStringBank.Throttle_Receive.getI18n());
		GridbagHelper.addComponent(abtp, recvCheck, new Insets(5, 15, 5, 5), 3);
		GridbagHelper.addLastInRowComponent(abtp, throttleRecv, new Insets(5, 15, 5, 5), 3);
		throttleRecv.setEnabled(recvCheck.isSelected());
		throttleRecv.setEnabled(sendCheck.isSelected());
		((JSpinner.NumberEditor) throttleRecv.getEditor()).getTextField().addFocusListener(new FocusListener() {
			// Same parse-and-restore rule as the send spinner: unparsable text counts as 0 and is
			// rejected.
			public void focusLost(FocusEvent e) {
				NumberFormat nf;
				long r = 0;

				if (throttleRecv.isEnabled() == true) {
					nf = NumberFormat.getNumberInstance();
					try {
						r = nf
								.parse(
										((JSpinner.NumberEditor) throttleRecv.getEditor()).getTextField()
												.getText()).longValue();
					} catch (ParseException g) {
					}
					if ((r >= MIN_RATE && r <= MAX_RATE) == false) {
						Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_4.getI18n());
						((JSpinner.NumberEditor) throttleRecv.getEditor()).getTextField().setText(
								((Double) throttleRecv.getValue()).toString());
					}
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});
		// The spinner is enabled only when the check box is both selected and enabled. The
		// listener also fires when setPanelValues calls setSelected, so the enabled state follows
		// whatever values are loaded.
		sendCheck.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((JCheckBox) e.getSource()).isSelected() == true
						&& ((JCheckBox) e.getSource()).isEnabled() == true) {
					throttleSend.setEnabled(true);
				} else {
					throttleSend.setEnabled(false);
				}
			}
		});

		recvCheck.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((JCheckBox) e.getSource()).isSelected() == true
						&& ((JCheckBox) e.getSource()).isEnabled() == true) {
					throttleRecv.setEnabled(true);
				} else {
					throttleRecv.setEnabled(false);
				}
			}
		});
		// The relative section gets its own TogglePanel, headed by this radio button.
		relativeThrottle = new JRadioButton(ClientStringBank.Throttle_Relative.getI18n());

		TogglePanel rltp = new TogglePanel(relativeThrottle);
		rltp.setLayout(new GridBagLayout());

		// The ButtonGroup makes the two radio buttons mutually exclusive.
		ButtonGroup bg = new ButtonGroup();
		bg.add(absoluteThrottle);
		bg.add(relativeThrottle);

		// Both listeners recompute isAbsolute from absoluteThrottle, so whichever one fires, the
		// field matches the current selection.
		absoluteThrottle.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				isAbsolute = absoluteThrottle.isSelected();
			}
		});
		relativeThrottle.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				isAbsolute = absoluteThrottle.isSelected();
			}
		});
		// Only the absolute case is preselected here; setPanelValues later selects the correct
		// radio button in either case.
		if (isAbsolute) {
			absoluteThrottle.setSelected(isAbsolute);
		}

		// Each relative row holds a check box, a rate spinner, a label and a percentage spinner;
		// addLastInRowComponent ends the grid row after the percentage.
		sendCheckRelative = new JCheckBox(ClientStringBank.Throttle_Send_bnd.getI18n());
		sendPerLabel = new JLabel(ClientStringBank.Throttle_at.getI18n());
		GridbagHelper.addComponent(rltp, sendCheckRelative, new Insets(5, 15, 5, 5), 3);
		GridbagHelper.addComponent(rltp, throttleSendRelative, new Insets(5, 5, 5, 5), 3);
		GridbagHelper.addComponent(rltp, sendPerLabel, new Insets(5, 5, 5, 5), 3);
		GridbagHelper.addLastInRowComponent(rltp, throttleSendRelPercent, new Insets(5, 5, 5, 5), 3);

		recvCheckRelative = new JCheckBox(ClientStringBank.Throttle_Receive_bnd.getI18n());
		recvPerLabel = new JLabel(ClientStringBank.Throttle_at.getI18n());
		GridbagHelper.addComponent(rltp, recvCheckRelative, new Insets(5, 15, 5, 5), 3);
		GridbagHelper.addComponent(rltp, throttleRecvRelative, new Insets(5, 5, 5, 5), 3);
		GridbagHelper.addComponent(rltp, recvPerLabel, new Insets(5, 5, 5, 5), 3);
		GridbagHelper.addLastInRowComponent(rltp, throttleRecvRelPercent, new Insets(5, 5, 5, 5), 3);
		// One check box enables or disables the rate and percentage spinners of its row together,
		// so they always share one enabled state.
		sendCheckRelative.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((JCheckBox) e.getSource()).isSelected() == true
						&& ((JCheckBox) e.getSource()).isEnabled() == true) {
					throttleSendRelative.setEnabled(true);
					throttleSendRelPercent.setEnabled(true);
				} else {
					throttleSendRelative.setEnabled(false);
					throttleSendRelPercent.setEnabled(false);
				}
			}
		});

		recvCheckRelative.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (((JCheckBox) e.getSource()).isSelected() == true
						&& ((JCheckBox) e.getSource()).isEnabled() == true) {
					throttleRecvRelative.setEnabled(true);
					throttleRecvRelPercent.setEnabled(true);
				} else {
					throttleRecvRelative.setEnabled(false);
					throttleRecvRelPercent.setEnabled(false);
				}
			}
		});

		((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().addFocusListener(new FocusListener() {
			// Checks the effective rate, rate × percent / 100, against MIN_RATE..MAX_RATE rather
			// than the raw rate. Example: 1024 at 40% gives 409.6, which passes; 512 at 40% gives
			// 204.8, which is rejected. If either text fails to parse, r stays 0 and the error is
			// shown.
			public void focusLost(FocusEvent e) {
				NumberFormat nf;
				double r = 0;

				if (throttleSendRelative.isEnabled() == true) {
					nf = NumberFormat.getNumberInstance();
					try {
						r = (nf
								.parse(
										((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField()
												.getText()).longValue() * nf
								.parse(
										((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
												.getText()).doubleValue()) / 100.0;
					} catch (ParseException g) {
					}
					if ((r >= MIN_RATE && r <= MAX_RATE) == false) {
						Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_4.getI18n());

						// The text is restored from the committed value, choosing toString by the
						// value's runtime type.
						if (throttleSendRelative.getValue() instanceof Long) {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									((Long) throttleSendRelative.getValue()).toString());
						} else if (throttleSendRelative.getValue() instanceof Double) {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									((Double) throttleSendRelative.getValue()).toString());
						} else {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									((Integer) throttleSendRelative.getValue()).toString());
						}

					}
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});

		((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField().addFocusListener(
				new FocusListener() {
					// Only the percentage is range-checked here, against 10..90. The guard reads
					// throttleSendRelative's enabled state, which sendCheckRelative toggles
					// together with this spinner.
					public void focusLost(FocusEvent e) {
						NumberFormat nf;
						double r = 0;

						if (throttleSendRelative.isEnabled() == true) {
							nf = NumberFormat.getNumberInstance();
							try {
								r = nf
										.parse(
												((JSpinner.NumberEditor) throttleSendRelPercent.getEditor())
														.getTextField().getText()).longValue();
							} catch (ParseException g) {
							}
							// Example: typing 95 fails, shows the percentage error, and restores
							// the committed percentage, such as 40.
							if ((r >= 10 && r <= 90) == false) {
								Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_5.getI18n());

								if (throttleSendRelPercent.getValue() instanceof Integer) {
									((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
											.setText(((Integer) throttleSendRelPercent.getValue()).toString());
								} else if (throttleSendRelPercent.getValue() instanceof Long) {
									((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
											.setText(
													new Double(((Long) throttleSendRelPercent.getValue()).longValue())
															.toString());
								} else {
									((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
											.setText(((Double) throttleSendRelPercent.getValue()).toString());
								}

							}
						}
					}

					public void focusGained(FocusEvent e) {
					}
				});
		((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().addFocusListener(new FocusListener() {
			// Same effective-rate check as the send side: rate × percent / 100 must lie within
			// MIN_RATE..MAX_RATE, and unparsable text counts as 0.
			public void focusLost(FocusEvent e) {
				NumberFormat nf;
				double r = 0;
				if (throttleRecvRelative.isEnabled() == true) {
					nf = NumberFormat.getNumberInstance();
					try {
						r = (nf
								.parse(
										((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField()
												.getText()).longValue() * nf
								.parse(
										((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
												.getText()).doubleValue()) / 100.0;
					} catch (ParseException g) {
					}
					if ((r >= MIN_RATE && r <= MAX_RATE) == false) {
						Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_4.getI18n());

						if (throttleRecvRelative.getValue() instanceof Long) {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									((Long) throttleRecvRelative.getValue()).toString());
						} else if (throttleRecvRelative.getValue() instanceof Double) {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									((Double) throttleRecvRelative.getValue()).toString());
						} else {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									((Integer) throttleRecvRelative.getValue()).toString());
						}

					}
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});

		((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField().addFocusListener(
				new FocusListener() {
					public void focusLost(FocusEvent e) {
						NumberFormat nf;

						double r = 0;
						// Here the guard reads the percentage spinner's own enabled state, which
						// recvCheckRelative sets together with throttleRecvRelative.
						if (throttleRecvRelPercent.isEnabled() == true) {
							nf = NumberFormat.getNumberInstance();
							try {
								r = nf
										.parse(
												((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor())
														.getTextField().getText()).longValue();
							} catch (ParseException g) {
							}
							if ((r >= 10 && r <= 90) == false) {
								Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_5.getI18n());
								if (throttleRecvRelPercent.getValue() instanceof Integer) {
									((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
											.setText(((Integer) throttleRecvRelPercent.getValue()).toString());
								} else if (throttleRecvRelPercent.getValue() instanceof Long) {
									((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
											.setText(
													new Double(((Long) throttleRecvRelPercent.getValue()).longValue())
															.toString());
								} else {
									((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
											.setText(((Double) throttleRecvRelPercent.getValue()).toString());
								}

							}
						}

					}

					public void focusGained(FocusEvent e) {
					}
				});

		// The absolute and relative TogglePanels fill the GridLayout cells in the order they are
		// added.
		throttlingRatePanel.add(abtp);
		throttlingRatePanel.add(rltp);
		throttlingRatePanel.setMinimumSize(new Dimension(100, 500));
		add(throttlingRatePanel);
	}

	/**
	 * @return Returns the net_send_rate.
	 */
	public Long getSendRate() {
		// Returns the spinner model's committed value, not any uncommitted editor text, truncated
		// to long. Example: 1500.7 becomes 1500. The spinners read are chosen by isAbsolute and
		// the matching check box.
		if (isAbsolute) {
			if (sendCheck.isSelected()) {
				if (throttleSend.getValue() instanceof Integer) {
					return new Long(((Integer) throttleSend.getValue()).longValue());
				} else if (throttleSend.getValue() instanceof Double) {
					return new Long(((Double) throttleSend.getValue()).longValue());
				} else {
					return (Long) throttleSend.getValue();
				}

			}
		} else {
			if (sendCheckRelative.isSelected()) {
				if (throttleSendRelative.getValue() instanceof Integer) {
					return new Long(((Integer) throttleSendRelative.getValue()).longValue());
				} else if (throttleSendRelative.getValue() instanceof Double) {
					return new Long(((Double) throttleSendRelative.getValue()).longValue());
				} else {
					return (Long) throttleSendRelative.getValue();
				}
			}
		}
		// -1 is returned when the active mode's check box is clear, the same value setPanelValues
		// treats as unthrottled.
		return new Long(-1);
	}

	/**
	 * Returns the send percentage whatever the mode or check box state, so callers must pair it
	 * with getAbsolute and getSendRate.
	 */
	public Long getSendRatePer() {
		if (throttleSendRelPercent.getValue() instanceof Integer) {
			return new Long(((Integer) throttleSendRelPercent.getValue()).longValue());
		} else if (throttleSendRelPercent.getValue() instanceof Double) {
			return new Long(((Double) throttleSendRelPercent.getValue()).longValue());
		} else {
			return (Long) throttleSendRelPercent.getValue();
		}
	}

	/**
	 * @return Returns whether it is Absolute Throttling
	 */
	public boolean getAbsolute() {
		// Reads the radio button directly rather than the isAbsolute field.
		return absoluteThrottle.isSelected();
	}

	/**
	 * @return Returns the receive rate.
	 */
	public Long getRecvRate() {
		// Mirrors getSendRate for the receive direction, returning -1 when the active mode's
		// receive check box is clear.
		if (isAbsolute) {
			if (recvCheck.isSelected()) {
				if (throttleRecv.getValue() instanceof Integer) {
					return new Long(((Integer) throttleRecv.getValue()).longValue());
				} else if (throttleRecv.getValue() instanceof Double) {
					return new Long(((Double) throttleRecv.getValue()).longValue());
				} else {
					return (Long) throttleRecv.getValue();
				}
			}
		} else {
			if (recvCheckRelative.isSelected()) {
				if (throttleRecvRelative.getValue() instanceof Integer) {
					return new Long(((Integer) throttleRecvRelative.getValue()).longValue());
				} else if (throttleRecvRelative.getValue() instanceof Double) {
					return new Long(((Double) throttleRecvRelative.getValue()).longValue());
				} else {
					return (Long) throttleRecvRelative.getValue();
				}
			}
		}
		return new Long(-1);
	}

	/**
	 * Returns the receive percentage whatever the mode; the model's Integer value is widened to
	 * Long.
	 */
	public Long getRecvRatePer() {
		if (throttleRecvRelPercent.getValue() instanceof Integer) {
			return new Long(((Integer) throttleRecvRelPercent.getValue()).longValue());
		} else {
			return (Long) throttleRecvRelPercent.getValue();
		}
	}

	/**
	 * Requires at least one direction to be checked in the active mode; otherwise it shows a
	 * message and returns false. It then reparses the editor text of each enabled spinner. On the
	 * first out-of-range value it restores that field's committed value and returns false without
	 * a message, unlike the focus listeners. It returns true only when every enabled field passes.
	 */
	public boolean areThrottleRateValid() {
		if (isAbsolute) {
			if (sendCheck.isSelected() == false && recvCheck.isSelected() == false) {
				Utilities.showErrorMessage(CommcellStringBank.Select_send_rate_or_receive_rate.getI18n());
				return false;
			}
			// Fields are chosen by their enabled state, so a spinner disabled by its check box is
			// skipped even if its text is out of range.
			if (throttleRecv.isEnabled() == true) {
				NumberFormat nf1;
				double r1 = 0;
				nf1 = NumberFormat.getNumberInstance();
				try {
					r1 = nf1
							.parse(((JSpinner.NumberEditor) throttleRecv.getEditor()).getTextField().getText())
							.longValue();
				} catch (ParseException g1) {
				}
				// Example: text 300 passes; text 200 or unparsable text (left as 0) fails and the
				// committed value is put back.
				if ((r1 >= MIN_RATE && r1 <= MAX_RATE) == false) {
					((JSpinner.NumberEditor) throttleRecv.getEditor()).getTextField().setText(
							((Double) throttleRecv.getValue()).toString());
					return false;
				}
			}
			if (throttleSend.isEnabled() == true) {
				NumberFormat nf;
				long s = 0;

				nf = NumberFormat.getNumberInstance();
				try {
					s = nf
							.parse(
									((JSpinner.NumberEditor) throttleSend.getEditor()).getTextField().getText())
							.longValue();
				} catch (ParseException f) {
				}
				if ((s >= MIN_RATE && s <= MAX_RATE) == false) {
					((JSpinner.NumberEditor) throttleSend.getEditor()).getTextField().setText(
							((Double) throttleSend.getValue()).toString());
					return false;
				}

			}
		} else {
			if (sendCheckRelative.isSelected() == false && recvCheckRelative.isSelected() == false) {
				Utilities.showErrorMessage(CommcellStringBank.Select_send_rate_or_receive_rate.getI18n());
				return false;
			}
			// In relative mode the percentage is checked first; the effective rate is computed
			// only once the percentage is within 10..90.
			if (throttleSendRelative.isEnabled() == true) {
				NumberFormat nf;
				double r = 0;

				nf = NumberFormat.getNumberInstance();
				try {
					r = nf
							.parse(
									((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
											.getText()).longValue();
				} catch (ParseException g) {
				}

				if ((r >= 10 && r <= 90) == true) {
					try {
						// Example: rate 300 at 50% gives 150, below MIN_RATE, so the rate text is
						// reset and false is returned; rate 1024 at 50% gives 512 and passes.
						r = (nf
								.parse(
										((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField()
												.getText()).longValue() * nf
								.parse(
										((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField()
												.getText()).doubleValue()) / 100.0;
					} catch (ParseException g) {
					}
					if ((r >= MIN_RATE && r <= MAX_RATE) == false) {
						if (throttleSendRelative.getValue() instanceof Integer) {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									((Integer) throttleSendRelative.getValue()).toString());
						} else if (throttleSendRelative.getValue() instanceof Long) {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									new Double(((Long) throttleSendRelative.getValue()).longValue()).toString());
						} else {
							((JSpinner.NumberEditor) throttleSendRelative.getEditor()).getTextField().setText(
									((Double) throttleSendRelative.getValue()).toString());
						}
						return false;
					}
				} else {
					// An out-of-range percentage resets the percentage text, not the rate.
					if (throttleSendRelPercent.getValue() instanceof Integer) {
						((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField().setText(
								((Integer) throttleSendRelPercent.getValue()).toString());
					} else if (throttleSendRelPercent.getValue() instanceof Long) {
						((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField().setText(
								new Double(((Long) throttleSendRelPercent.getValue()).longValue()).toString());
					} else {
						((JSpinner.NumberEditor) throttleSendRelPercent.getEditor()).getTextField().setText(
								((Double) throttleSendRelPercent.getValue()).toString());
					}
					return false;
				}
			}
			// Receive side, with the same order: percentage first, then the effective rate.
			if (throttleRecvRelative.isEnabled() == true) {
				NumberFormat nf;
				double r = 0;

				nf = NumberFormat.getNumberInstance();
				try {
					r = nf
							.parse(
									((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
											.getText()).longValue();
				} catch (ParseException g) {
				}

				// The effective rate is checked only after the percentage has passed.
				if ((r >= 10 && r <= 90) == true) {
					try {
						r = (nf
								.parse(
										((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField()
												.getText()).longValue() * nf
								.parse(
										((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField()
												.getText()).doubleValue()) / 100.0;
					} catch (ParseException g) {
					}
					// An effective rate outside MIN_RATE..MAX_RATE resets the receive rate text
					// and fails validation.
					if ((r >= MIN_RATE && r <= MAX_RATE) == false) {
						if (throttleRecvRelative.getValue() instanceof Integer) {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									((Integer) throttleRecvRelative.getValue()).toString());
						} else if (throttleRecvRelative.getValue() instanceof Long) {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									new Double(((Long) throttleRecvRelative.getValue()).longValue()).toString());
						} else {
							((JSpinner.NumberEditor) throttleRecvRelative.getEditor()).getTextField().setText(
									((Double) throttleRecvRelative.getValue()).toString());
						}
						return false;
					}
				} else {
					// An out-of-range percentage resets the receive percentage text and fails
					// validation.
					if (throttleRecvRelPercent.getValue() instanceof Integer) {
						((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField().setText(
								((Integer) throttleRecvRelPercent.getValue()).toString());
					} else if (throttleRecvRelPercent.getValue() instanceof Long) {
						((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField().setText(
								new Double(((Long) throttleRecvRelPercent.getValue()).longValue()).toString());
					} else {
						((JSpinner.NumberEditor) throttleRecvRelPercent.getEditor()).getTextField().setText(
								((Double) throttleRecvRelPercent.getValue()).toString());
					}
					return false;
				}
			}
		}
		// Reached only when the active mode has a checked direction and every enabled field passed
		// its range check.
		return true;
	}
}
