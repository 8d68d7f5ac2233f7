/*
 * Pairs a check box with a numeric field for a bandwidth throttle; the check box decides whether
 * the field's number counts. The field starts at 500 and disabled, and a listener keeps its
 * enabled state equal to the box on each click. getNetworkThrottle reports 0 while the box is
 * clear.
 */
package telnerex.commcell;

import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class ThrottleNetworkBandwidthPanel extends JPanel {
	private static final String THROTTLE_NETWORK_BANDWIDTH_MB_HR = CommcellStringBank.Throttle_Network_Bandwidth_3MB26HR4.getI18n();
	private static final int BANDWIDTH_LOWER_LIMIT = 2;
	private JCheckBox uiThrottleCb;
	private JNumericTextField uiThrottleNtf;

	public ThrottleNetworkBandwidthPanel() {
		super(new FlowLayout());
		initPanel();
	}

	private void initPanel() {
		uiThrottleCb = new JCheckBox(THROTTLE_NETWORK_BANDWIDTH_MB_HR);
		uiThrottleNtf = new JNumericTextField("500", new NumericDocument(BANDWIDTH_LOWER_LIMIT, Integer.MAX_VALUE));

		uiThrottleCb.setSelected(false);
		uiThrottleNtf.setEnabled(false);
		
		uiThrottleCb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				uiThrottleNtf.setEnabled(uiThrottleCb.isSelected());
			}
		});

		add(uiThrottleCb);
		add(uiThrottleNtf);
	}

	public JCheckBox getThrottleBandwidthCheckbox() {
		return uiThrottleCb;
	}

	/**
	 * setSelected fires no ActionEvent, so the listener does not run here. Disabling clears the
	 * box and the field's editability, but the field's enabled state stays as it was.
	 */
	public void enableNetworkThrottle(boolean enable) {
		if (!enable) {
			uiThrottleCb.setSelected(enable);
		}

		uiThrottleCb.setEnabled(enable);
		uiThrottleNtf.setEditable(enable);
	}

	public JNumericTextField getThrottleBandwidthTextField() {
		return uiThrottleNtf;
	}

	public int getNetworkThrottle() {
		return uiThrottleCb.isSelected() ? uiThrottleNtf.getInt() : 0;
	}

/*
 ** a positive value below the lower limit is raised to the lower limit;
 ** a value of 0 or less clears the check box.
 */
	public void setNetworkThrottle(int throttleValue) {

		// For example, 1 becomes 2 and checks the box. A value of 0 or -5 clears the box and
		// disables the field, which keeps its old number.
		if (throttleValue>0 && throttleValue< BANDWIDTH_LOWER_LIMIT)
		{
			throttleValue = BANDWIDTH_LOWER_LIMIT;
		}
		
		uiThrottleCb.setSelected(throttleValue > 0);
		uiThrottleNtf.setEnabled(throttleValue > 0);
		if (throttleValue>0 )
		uiThrottleNtf.setInt(throttleValue);
	}
}
