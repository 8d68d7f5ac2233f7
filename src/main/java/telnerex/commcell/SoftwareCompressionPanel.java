/*
 * Builds a Swing panel with two titled sections: a compression section whose four radio buttons
 * share one ButtonGroup, and a resource tuning section with a network agent count field, the
 * throttle controls taken from a ThrottleNetworkBandwidthPanel, and an application read size
 * option. Callers push values in through setCompressionOption, setNetworkAgent, setNetworkThrottle
 * and setBufferSize, and read them back through getOption, getNetworkAgent, getNetworkThrottle and
 * getBufferSize, using the ONCLIENT, ONMEDIAAGENT, SPOPTION and OFFOPTION codes for compression.
 * The remaining methods only enable, disable, show or hide controls. The read size controls stay
 * hidden until showApplicationReadSizeOption is called.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.ida.common.Utils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SoftwareCompressionPanel extends JPanel
{
	JRadioButton m_onClientOption = new JRadioButton(StringBank.ON_CLIENT.getI18n());
	JRadioButton m_onMediaAgentOption = new JRadioButton(StringBank.ON_MEDIAAGENT.getI18n());
	JRadioButton m_offOption = new JRadioButton(StringBank.OFF_1.getI18n());
	JRadioButton m_spOption = new JRadioButton(StringBank.ON_SP.getI18n());
	LabelLikeTextArea textArea = null;
	JSLabel m_networkAgentLabel = new JSLabel(CommcellStringBank.Network_Agents7.getI18n());
	/**
	 * Starts at 2; setNetworkAgentAttributesForUnix later resets it to 2 and also sets its maximum
	 * to 2.
	 */
	JNumericTextField m_networkAgent = new JNumericTextField("2", new NumericDocument(1,4));
	private LabelLikeTextArea nasAttachedNote = new LabelLikeTextArea(CommcellStringBank.NAS_ATTACHED_NOTE.getI18n());
	private int bufferSize = 64;
	private final static int MIN_APPLICATION_BUFFER_SIZE = 64;
	private final static int APPLICATION_BUFFER_INCREMENTAL_FACTOR =2;
	/**
	 * Holds the read size in KB: getBufferSize parses its text and setBufferSize writes it. The
	 * end of the constructor makes it read-only and gives it a step of 2 and a minimum of 64.
	 */
	private final JNumericTextField bufferSizeTf = new JNumericTextField(String.valueOf(MIN_APPLICATION_BUFFER_SIZE), new NumericDocument(0, 4096));
	private JCheckBox bufferSizeCb = new JCheckBox(CommcellStringBank.applicationreadSize.getI18n());
	private TogglePanel tPanel;
	private   JSLabel unitsLb= new JSLabel("KB");
	JPanel m_networkAgentPanel = new JPanel();

	/**
	 * This panel is never added here as a whole. createResourceTuningPanel moves its check box and
	 * text field into the resource tuning section, and the throttle methods below delegate to it
	 * so that its clamping and enable logic still apply.
	 */
	ThrottleNetworkBandwidthPanel throttleBandwidthPanel = new ThrottleNetworkBandwidthPanel();
	/**
	 * These codes are used by setCompressionOption, setButtonState and getOption. The value 3 is
	 * not among them, so setCompressionOption(3) falls to the default branch.
	 */
	public static final int ONCLIENT=0;
	public static final int ONMEDIAAGENT = 1;
	public static final int SPOPTION = 2;
	public static final int OFFOPTION = 4;

	private final static String NETWORK_AGENT_EXPLANATION = CommcellStringBank.components_SoftwareCompressionPanel_key9.getI18n();

	/**
	 * Assigned in the constructor, so it is non-null on any built instance.
	 */
	private JPanel resourceTuningPanel;
    public SoftwareCompressionPanel()
	 {	
		// Compression option
		ButtonGroup bGroup = new ButtonGroup();
		// The shared ButtonGroup keeps at most one compression choice selected, and getOption
		// relies on that.
		bGroup.add(m_onClientOption);
		bGroup.add(m_onMediaAgentOption);
		bGroup.add(m_spOption);
		bGroup.add(m_offOption);
        
		// Network agents
		m_networkAgent.setPreferredSize(new Dimension(40, 24));
        m_networkAgent.setMinimumSize(new Dimension(40, 24));

		String compressionExplanation = CommcellStringBank.components_SoftwareCompressionPanel_key5.getI18n();
		textArea = new LabelLikeTextArea(compressionExplanation);
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
        panel.add(nasAttachedNote, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,10,1,5)));
		panel.add(textArea, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10,10,1,5)));
		panel.add(m_onClientOption, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10,20,0,5)));
		panel.add(m_onMediaAgentOption, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(5,20,0,5)));
		panel.add(m_spOption, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,20,0,5)));
		panel.add(m_offOption, Utilities.getConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1 , 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,20,10,5)));  
		panel.setBorder(BorderFactory.createTitledBorder(StringBank.SOFTWARE_COMPRESSION_1.getI18n()));
              
		setLayout(new GridBagLayout());

		// Built before the rows are added because the second addRow call places it.
		resourceTuningPanel = createResourceTuningPanel();

		LayoutUtils.addRow(this, panel, true);
		LayoutUtils.addRow(this, resourceTuningPanel);
		LayoutUtils.addRow(this, new JPanel());
		LayoutUtils.fillRemaining(this);

		// Hides the NAS note placed above; callers show it with showNasSpecificNote(true).
		showNasSpecificNote(false);
		
		m_onClientOption.setMnemonic('C');
		m_onMediaAgentOption.setMnemonic('M');
		m_offOption.setMnemonic('O');

		// The storage policy option is selected by default
        m_spOption.setSelected(true);
		m_spOption.setMnemonic('S');

		// Read-only for the user, but setBufferSize still writes its text through setText.
		bufferSizeTf.setEditable(false);
		bufferSizeTf.setIncrementalMode(1);
		bufferSizeTf.setIncrementalValue(APPLICATION_BUFFER_INCREMENTAL_FACTOR);
		bufferSizeTf.setMinValue(MIN_APPLICATION_BUFFER_SIZE);

	}

	/**
	 * Hides the whole resource tuning section, including the network agent, throttle and read size
	 * controls.
	 */
	public void hideResourceTuningPanel() {
		if (null != resourceTuningPanel) {
			resourceTuningPanel.setVisible(false);
		}
	}

	public void showNasSpecificNote(boolean val)
	{
		nasAttachedNote.setVisible(val);
	}
 
	/**
	 * Lays out rows with three constraint sets: labels anchored west, fields that end their row,
	 * and full-width explanations. Adding the throttle check box and text field here moves them
	 * out of throttleBandwidthPanel, because a Swing component can have only one parent.
	 */
	private JPanel createResourceTuningPanel() {
		JPanel resourceTuningPanel = new JPanel(new GridBagLayout());
		resourceTuningPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.Resource_Tuning.getI18n()));

		GridBagConstraints labelConstraint = new GridBagConstraints();
		labelConstraint.anchor = GridBagConstraints.WEST;
		labelConstraint.insets = new Insets(5, 5, 5, 5);

		GridBagConstraints fieldConstraint = new GridBagConstraints();
		fieldConstraint.weightx = 1;
		fieldConstraint.gridwidth = GridBagConstraints.REMAINDER;
		fieldConstraint.anchor = GridBagConstraints.WEST;
		fieldConstraint.insets = new Insets(5, 5, 5, 5);

		GridBagConstraints fullWidthFieldConstraint = new GridBagConstraints();
		fullWidthFieldConstraint.gridwidth = GridBagConstraints.REMAINDER;
		fullWidthFieldConstraint.weightx = 1;
		fullWidthFieldConstraint.fill = GridBagConstraints.HORIZONTAL;
		fullWidthFieldConstraint.insets = new Insets(5, 5, 1, 5);

		resourceTuningPanel.add(new MultilineLabel(NETWORK_AGENT_EXPLANATION), fullWidthFieldConstraint);

		resourceTuningPanel.add(m_networkAgentLabel, labelConstraint);
		resourceTuningPanel.add(m_networkAgent, fieldConstraint);

		resourceTuningPanel.add(new MultilineLabel(CommcellStringBank.components_SoftwareCompressionPanel_key11.getI18n()), fullWidthFieldConstraint);

		resourceTuningPanel.add(throttleBandwidthPanel.getThrottleBandwidthCheckbox(), labelConstraint);
		resourceTuningPanel.add(throttleBandwidthPanel.getThrottleBandwidthTextField(), fieldConstraint);
		JPanel topPanel =new JPanel (new FlowLayout(FlowLayout.LEFT,2,2));
		 	// The read size check box heads a TogglePanel that holds the field and the KB label.
		 	// All of them start hidden, and showApplicationReadSizeOption makes them visible.
		 	tPanel=new TogglePanel(bufferSizeCb);
			tPanel.setLayout(new GridBagLayout());
			
			topPanel.add(bufferSizeTf);
			topPanel.add(unitsLb);
			Utils.addRow(tPanel,topPanel);
			resourceTuningPanel.add(tPanel,fieldConstraint);
			bufferSizeTf.setVisible(false);
			unitsLb.setVisible(false);
			
			tPanel.setVisible(false);
		
		return resourceTuningPanel;
	}

    public void setCompressionText(String Text)
    {
		textArea.setText(Text);
	}
    
    /**
     * Selecting one button deselects the others through the ButtonGroup. Any code other than the
     * four constants selects on client, so setCompressionOption(3) picks on client.
     */
    public void setCompressionOption (int compOption)
    {
        switch (compOption)
        {
            case ONCLIENT:
				m_onClientOption.setSelected(true);
                break;
                
			case ONMEDIAAGENT:
				m_onMediaAgentOption.setSelected(true);
                break;

			case SPOPTION:
				m_spOption.setSelected(true);
				break;

			case OFFOPTION:
				m_offOption.setSelected(true);
                break;

			default:
				m_onClientOption.setSelected(true);
                break;
			
		}
	}
    
    public void setNetworkAgent(int networkAgent)
    {
		m_networkAgent.setInt(networkAgent);
	}
    
    public int getNetworkAgent()
    {
		return m_networkAgent.getInt();
	}

    /**
     * Only the four radio buttons change; the network agent and throttle controls keep their
     * state.
     */
    public void enableOrDisable(boolean value)
    {
        m_onClientOption.setEnabled(value);    
        m_onMediaAgentOption.setEnabled(value);
        m_offOption.setEnabled(value);
		m_spOption.setEnabled(value);
	}
    
    /**
     * Changes only the named button; an unknown code does nothing, unlike setCompressionOption,
     * which falls back to on client.
     */
    public void setButtonState (int buttonCode, boolean enabled, boolean selected)
    {
        switch(buttonCode)
        {
            case ONCLIENT:
				m_onClientOption.setEnabled(enabled);
                m_onClientOption.setSelected(selected);
                break;
                
			case ONMEDIAAGENT:
				m_onMediaAgentOption.setEnabled(enabled);
                m_onMediaAgentOption.setSelected(selected);
                break;
                
			case SPOPTION:
				m_spOption.setEnabled(enabled);
				m_spOption.setSelected(selected);
				break;

			case OFFOPTION:
				m_offOption.setEnabled(enabled);
                m_offOption.setSelected(selected);
                break;
            
        }
	}
    
    public void enableNetworkAgent (boolean enabled)
    {
        m_networkAgentLabel.setEnabled(enabled);
		m_networkAgent.setEnabled(enabled);
	}
    
    /**
     * Sets both the current value and the maximum to 2. No shown code raises the maximum again.
     */
    public void setNetworkAgentAttributesForUnix ()
    {
		int nUnixMaxNetworkAgent = 2;
		m_networkAgent.setInt(nUnixMaxNetworkAgent);
		m_networkAgent.setMaxValue(nUnixMaxNetworkAgent);
	}
    
    /**
     * Starts from OFFOPTION, so off is reported when no button is selected. The ButtonGroup allows
     * at most one selected button, so the order of the checks does not change the result.
     */
    public int getOption()
    {	
		int option = OFFOPTION;
		if (m_onClientOption.isSelected())
		{
			option = ONCLIENT;
		}
		else if (m_onMediaAgentOption.isSelected())
		{
			option = ONMEDIAAGENT;
		}
		else if (m_offOption.isSelected())
		{
			option = OFFOPTION;
		}
		else if (m_spOption.isSelected())
		{
			option = SPOPTION;
		}
		
		return option;
	}
     
    public void showNetworkAgent (boolean bShow)
    {
        m_networkAgentLabel.setVisible(bShow);
        m_networkAgent.setVisible(bShow);
    }
    
    /**
     * Works like enableOrDisable(false), but it also disables the network agent field. The field's
     * label stays enabled and the throttle controls are left untouched.
     */
    void disablePropsFromPolicy()
	{
		m_onClientOption.setEnabled(false);
		m_onMediaAgentOption.setEnabled(false);
		m_offOption.setEnabled(false);
		m_networkAgent.setEnabled(false);
		m_spOption.setEnabled(false);
			
	}
	
	public int getNetworkThrottle()
	{
		return throttleBandwidthPanel.getNetworkThrottle();
	}
	
	/**
	 * Disabling also clears the throttle check box, so getNetworkThrottle then returns 0.
	 */
	public void enableNetworkThrottle(boolean enabled) {
		throttleBandwidthPanel.enableNetworkThrottle(enabled);
	}
	
	public void setNetworkThrottle(int throttleValue)
	{
		throttleBandwidthPanel.setNetworkThrottle(throttleValue);
	}

	public void showApplicationReadSizeOption()
	 {	
		 bufferSizeTf.setVisible(true);
		unitsLb.setVisible(true);
		bufferSizeCb.setVisible(true);
		tPanel.setVisible(true);
	 
	 }
	 
	 /**
	  * Returns 0 when the check box is clear, whatever the field shows. Otherwise it parses the
	  * field text, so text that is not an integer, such as an empty field, makes parseInt throw
	  * NumberFormatException.
	  */
	 public int getBufferSize()
	{
		if (bufferSizeCb.isSelected())
		return(Integer.parseInt(bufferSizeTf.getText()));
		else return (0);
		
		
	}
	/**
	 * A value of 0 writes "0" and clears the check box, so getBufferSize returns 0. Any other
	 * value, for example 128, is written as "128" with the box checked and reads back as 128.
	 * Negative values also check the box.
	 */
	public void setBufferSize(int buffer)
	{
		if (buffer != 0)
		{
			bufferSizeTf.setText(""+buffer);
			bufferSizeCb.setSelected(true);
		
		}
		else
		{
			bufferSizeTf.setText(""+buffer);
			bufferSizeCb.setSelected(false);
		
		}
		
		
		
	}
}
