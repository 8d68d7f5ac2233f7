/*
 * Builds the performance settings panel of a subclient template and writes the edited values back
 * into a template. The constructor calls constructUI, which fills widgets from the template: data
 * streams or data readers, the multiple-readers option, network agents and throttle, Unix
 * folder-level multithreading, and the application read buffer size. Which widgets exist depends
 * on the iEdgeDrive flag, the license, whether the template is a system state subclient, the file
 * system type and the subclient type. initFromFields skips widgets that were never built, except
 * the throttle and buffer size, which it always writes. setBufferSize and getBufferSize need
 * constructUI to have created the buffer widgets.
 */
package telnerex.scp;

import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.commcell.CommcellStringBank;
import telnerex.commcell.ThrottleNetworkBandwidthPanel;
import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.MultilineLabel;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessage;
import telnerex.sys.LicenseType;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PerformancePanel extends JPanel {
	private static final long serialVersionUID = 4060087239954824863L;
	/**
	 * Null when iEdgeDrive is set, the license check fails or the template is a system state
	 * subclient. For an EDGE_POLICY type in the plain-field branch it is created but never added
	 * to the panel.
	 */
	private JNumericTextField txtNumberOfDataStreams;
	/**
	 * Created together with txtNumberOfDataStreams, so initFromFields reads it only when that
	 * field exists.
	 */
	private JCheckBox useMultipleStreamsCB = null;
	private ISubclientPolicy.SubClientType type;

	private ISubclientTemplate subclientTemplate;
	private JSLabel m_networkAgentLabel;
	private JNumericTextField m_networkAgent;
	private ThrottleNetworkBandwidthPanel throttleBandwidthPanel;
	private TogglePanel multiThreadingPanel;
	private JCheckBox enableFolderLevelMultiThreadingForUnixCb = null;
	private JNumericTextField m_folderLevelThreadCountForUnix;

	private JCheckBox bufferSizeCb;
	private JNumericTextField bufferSizeTf;
	private JSLabel unitsLb;
	private JPanel bufferSizePanel;
	
	/**
	 * Default read size in KB for new Windows or Unix file system templates.
	 */
	private static final int APPLICATION_BUFFER_SIZE_FOR_WINDOWS_UNIX_FS = 512;
	private static final int APPLICATION_BUFFER_INCREMENTAL_FACTOR = 2;
	/**
	 * Lowest buffer size the field accepts and its initial text for all other templates.
	 */
	private static final int MIN_APPLICATION_BUFFER_SIZE = 64;
	private FileSystemType fsType;
	private IContext context;
	/**
	 * When true, the whole data stream and reader section is skipped.
	 */
	private boolean iEdgeDrive = false;
	/**
	 * Set only in the Windows/Unix reader branch, and initFromFields uses it to decide whether the
	 * automatic radio button applies.
	 */
	private JPanel numberOfDataReadersPl;
	private JPanel numberOfDataReadersInputPl;

	private JRadioButton autoReaderRb;
	private JRadioButton numberOfReaderValueRb;

    public PerformancePanel(IContext context, FileSystemType filesystemType, ISubclientPolicy.SubClientType subclientType, ISubclientTemplate subclientTemplate, boolean iEdgeDrive){
    	this.context = context;
    	this.fsType =  filesystemType;
    	this.type = subclientType;
    	this.subclientTemplate = subclientTemplate;
    	this.iEdgeDrive = iEdgeDrive;
    	constructUI();
    } 

	public void constructUI() {
		setLayout(new GridBagLayout());
		if(!iEdgeDrive)
		{
			// The stream section needs a fidelity license and a template that is not a system
			// state subclient.
			if (LicenseType.instance(context).isFidelityLicensed() && !subclientTemplate.isSystemStateSubclient()) {
				txtNumberOfDataStreams = new JNumericTextField("1",	new NumericDocument(1, Integer.MAX_VALUE));
				// The plain count field is used for file systems that are neither Windows nor
				// Unix, and for IBM_I and OPEN_VMS. Example: a Unix type that is neither of those
				// two goes to the reader radio panel in the else branch.
				if (!(GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType())||
						GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) ||
							fsType == FileSystemType.IBM_I || fsType == FileSystemType.OPEN_VMS ) {
					if (ISubclientPolicy.SubClientType.EDGE_POLICY != type) {
						LayoutUtils.addRow(this, new JSLabel(StringBank.LBL_NUM_OF_DATA_STREAMS.getI18n()),
								txtNumberOfDataStreams, false);
						txtNumberOfDataStreams.setIntValue(subclientTemplate
								.getNumberOfDataStreams());
					}
				} else {
					//on windows and Unix, default to use AUTO value for multiple Readers.
					numberOfDataReadersPl = new JPanel(new GridBagLayout());
					numberOfDataReadersPl.setBorder(BorderFactory.createTitledBorder(StringBank.LBL_NUM_OF_DATA_STREAMS.getI18n()));
					numberOfDataReadersInputPl = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
					autoReaderRb = new JRadioButton(StringBank.Automatically_Use_Optimal_Number_Of_Data_Readers.getI18n());
					numberOfReaderValueRb = new JRadioButton(StringBank.Use_Data_Readers_1.getI18n());
					ButtonGroup bg = new ButtonGroup();
					bg.add(autoReaderRb);
					bg.add(numberOfReaderValueRb);
					// The listener is attached to both buttons before either is selected below, so
					// the initial selection already sets whether the count field is enabled.
					ItemListener listener = e -> {
						txtNumberOfDataStreams.setEnabled(numberOfReaderValueRb.isSelected());
					};
					autoReaderRb.addItemListener(listener);
					numberOfReaderValueRb.addItemListener(listener);
					// A new template starts on automatic. An existing template is automatic when
					// its stored count is 0 and explicit for any other value.
					if (subclientTemplate.isNew()) {
						autoReaderRb.setSelected(true);
					} else {
						if (subclientTemplate.getNumberOfDataStreams() == 0) {
							autoReaderRb.setSelected(true);
						} else {
							numberOfReaderValueRb.setSelected(true);
						}
					}
					// Example: with a stored count of 0 the field shows 4 but stays disabled, so
					// choosing an explicit count starts from 4.
					txtNumberOfDataStreams.setIntValue(subclientTemplate.getNumberOfDataStreams() > 0 ? subclientTemplate.getNumberOfDataStreams() : 4);
					Utils.addRow(numberOfDataReadersInputPl, new JComponent[] {numberOfReaderValueRb, txtNumberOfDataStreams, 
							new JLabel(StringBank.Use_Data_Readers_2.getI18n())}, 0, true);
					
					Utils.addRowLeftAlign(numberOfDataReadersPl, 
							autoReaderRb, numberOfDataReadersInputPl, GridBagConstraints.WEST, false, 0, 5);
					
					LayoutUtils.addRow(this, numberOfDataReadersPl, false);

				}
				useMultipleStreamsCB = new JCheckBox(ScpStringBank.dialog_TTSubClientPropertyDialog_key9.getI18n());				
				
				//New Windows and Unix templates enable the checkbox by default
				boolean 
				isMultipleDataReaderChecked = (!(GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) ||
                        GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())) ||
				        fsType == FileSystemType.IBM_I ||
				        fsType == FileSystemType.OPEN_VMS ||
				        !subclientTemplate.isNew()) ? subclientTemplate.isAllowMultipleReaders() : true;
				
				useMultipleStreamsCB.setSelected(isMultipleDataReaderChecked );
				LayoutUtils.addRow(this, useMultipleStreamsCB);
				
			}
		}

		// The resource tuning panel is added in every case, even when the stream section is
		// skipped.
		JPanel networkPanel = createResourceTuningPanel();
		LayoutUtils.addRow(this, networkPanel);

		// The folder-level multithreading controls exist only for the Unix type, so they stay
		// null, and are not written back, for any other type.
		if (fsType == FileSystemType.Unix) {
			enableFolderLevelMultiThreadingForUnixCb = new JCheckBox(
					StringBank.ENABLE_FOLDER_LEVEL_MULTI_THREADING_FOR_UNIX
							.getI18n());
			enableFolderLevelMultiThreadingForUnixCb.setSelected(subclientTemplate
					.isEnableFolderLevelMultiThreadingForUnix());
			
			multiThreadingPanel = new TogglePanel(enableFolderLevelMultiThreadingForUnixCb);
			
			multiThreadingPanel.setLayout(new GridBagLayout());
			
			// The thread count is limited to 1 through 100, and its initial text is replaced right
			// away by the template's stored count.
			m_folderLevelThreadCountForUnix = new JNumericTextField("15",
					new NumericDocument(1, 100));
			m_folderLevelThreadCountForUnix.setPreferredSize(new Dimension(40,
					20));
			m_folderLevelThreadCountForUnix.setMinimumSize(new Dimension(40, 20));
			m_folderLevelThreadCountForUnix
					.setIntValue(subclientTemplate.getFolderLevelThreadCountForUnix());
			
			LayoutUtils.addRow(multiThreadingPanel, new JLabel(
					StringBank.FOLDER_LEVEL_THREAD_COUNT_FOR_UNIX
							.getI18n()), m_folderLevelThreadCountForUnix);
			LayoutUtils.fillRemaining(multiThreadingPanel);
			
			LayoutUtils.addRow(this, multiThreadingPanel);
		}
		
		bufferSizeCb = new JCheckBox(CommcellStringBank.applicationreadSize.getI18n());

		// A new template (id zero or less) on a Windows or Unix file system starts with 512 and
		// the checkbox selected. Any other template starts with 64 and the box unselected, and
		// both cases accept 0 through 4096.
		if (subclientTemplate.getId() <= 0
				&& (GUIMessage.isWindowsFileSystemIDA(fsType
						.getRepresentativeAppType()) || GUIMessage
						.isUnixFileSystem(fsType.getRepresentativeAppType()))) {
			bufferSizeTf = new JNumericTextField(
					String.valueOf(APPLICATION_BUFFER_SIZE_FOR_WINDOWS_UNIX_FS),
					new NumericDocument(0, 4096));
			bufferSizeCb.setSelected(true);
		} else {
			bufferSizeTf = new JNumericTextField(
					String.valueOf(MIN_APPLICATION_BUFFER_SIZE),
					new NumericDocument(0, 4096));
		}
		unitsLb = new JSLabel("KB");
		// setBufferSize then overwrites the text and checkbox from the stored value. Example: an
		// existing template with a stored 0 ends with text "0" and an unselected box.
		setBufferSize(subclientTemplate.getBufferSize());
		// This is needed because the checkbox listener is only added further down, so the
		// selection made by setBufferSize would not otherwise update the field.
		bufferSizeTf.setEnabled(bufferSizeCb.isSelected());
		//Sets the min value of buffer size as 64.
		bufferSizeTf.setIncrementalMode(1);
		bufferSizeTf.setIncrementalValue(APPLICATION_BUFFER_INCREMENTAL_FACTOR);
		bufferSizeTf.setMinValue(MIN_APPLICATION_BUFFER_SIZE);
		LayoutUtils.addRow(this, getbufferSizePanel());
		bufferSizeCb.addItemListener(event -> {
            if (bufferSizeTf != null) {
                bufferSizeTf.setEnabled(bufferSizeCb.isSelected());
            }
        });
		// Takes up the spare space below the rows so the rows stay at the top.
		LayoutUtils.fillRemaining(this);
	}

	/**
	 * Creates a new panel on each call and lays out the checkbox, the field and the "KB" label
	 * from left to right.
	 */
	private JPanel getbufferSizePanel ()
	{
		bufferSizePanel = new JPanel();
		bufferSizePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
		
		bufferSizePanel.add(bufferSizeCb);
		bufferSizePanel.add(bufferSizeTf);
		bufferSizePanel.add(unitsLb);
		return bufferSizePanel;
	}
	
	/**
	 * Network agents are limited to 1 through 4, and the throttle controls are loaded from the
	 * template's stored throttle.
	 */
	private JPanel createResourceTuningPanel() {
		m_networkAgentLabel = new JSLabel(CommcellStringBank.Network_Agents7
				.getI18n());
		m_networkAgent = new JNumericTextField("1",
				new NumericDocument(1, 4));
		m_networkAgent.setPreferredSize(new Dimension(40, 20));
		m_networkAgent.setMinimumSize(new Dimension(40, 20));
		m_networkAgent.setIntValue(subclientTemplate.getNetworkAgents());

		JPanel resourceTuningPanel = new JPanel(new GridBagLayout());
		resourceTuningPanel.setBorder(BorderFactory
				.createTitledBorder(CommcellStringBank.Resource_Tuning
						.getI18n()));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// set defaults for labels

		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 1.0D;

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints2.weightx = 1.0D;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.insets = new Insets(5, 5, 1, 5);

		MultilineLabel lblNead = new MultilineLabel(
				StringBank.SoftwareCompressionPanel_Note.getI18n());

		resourceTuningPanel.add(lblNead, gridBagConstraints2);
		resourceTuningPanel.add(m_networkAgentLabel, gridBagConstraints);
		resourceTuningPanel.add(m_networkAgent, gridBagConstraints1);

		throttleBandwidthPanel = new ThrottleNetworkBandwidthPanel();
		if (throttleBandwidthPanel != null) {
			JPanel panel = new JPanel();
			panel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 2));
			panel.add(throttleBandwidthPanel.getThrottleBandwidthCheckbox());
			panel.add(throttleBandwidthPanel
					.getThrottleBandwidthTextField());
			// GridBagLayout copies the constraints when a component is added, so changing the
			// insets here affects only the throttle row and not the agents field added earlier.
			gridBagConstraints1.insets = new Insets(5, 0, 5, 0);
			resourceTuningPanel.add(panel, gridBagConstraints1);
			int throttle = subclientTemplate.getNetworkThrottle();
			setNetworkThrottle(throttle);
		}
		return resourceTuningPanel;
	}
	
	/**
	 * A nonzero size is shown and selected. A zero size on a new Windows or Unix template becomes
	 * 512 and selected, and any other zero is shown as "0" and unselected.
	 */
	public void setBufferSize(int tempBufferSize)
	{
		if(tempBufferSize != 0)
		{
			bufferSizeTf.setText("" + tempBufferSize);
			bufferSizeCb.setSelected(true);
		}
		else if(subclientTemplate.getId() <= 0 && (GUIMessage.isWindowsFileSystemIDA(fsType.getRepresentativeAppType()) || 
				GUIMessage.isUnixFileSystem(fsType.getRepresentativeAppType())))
		{
			bufferSizeTf.setText("512");
			bufferSizeCb.setSelected(true);
		}
		else
		{
			bufferSizeTf.setText("" + tempBufferSize);
			bufferSizeCb.setSelected(false);
		}
	}
	
    /**
     * Writes to the template passed in, not to the one given at construction. The automatic
     * readers choice is stored as 0 streams, which constructUI reads back as automatic.
     */
    public void initFromFields (SubclientTemplate subclientTemplate) {
        if (txtNumberOfDataStreams != null) {
        	if (numberOfDataReadersPl != null && autoReaderRb != null) {
        		if (autoReaderRb.isSelected()) {
        			subclientTemplate.setNumberOfDataStreams(0);
        		} else {
        			subclientTemplate.setNumberOfDataStreams(txtNumberOfDataStreams.getIntValue());
        		}
        	} else {
            	subclientTemplate.setNumberOfDataStreams(txtNumberOfDataStreams.getIntValue());
        	}
            // The multiple-readers setting is written only when the stream section was built.
            subclientTemplate.setAllowMultipleReaders(useMultipleStreamsCB.isSelected());
        }
        if (m_networkAgent != null) {
        	subclientTemplate.setNetworkAgents(m_networkAgent.getIntValue());
        }
        // The throttle and the buffer size are written in every case, so an unselected buffer box
        // stores 0.
        subclientTemplate.setNetworkThrottle(getNetworkThrottle());
        if (enableFolderLevelMultiThreadingForUnixCb != null) {
        	subclientTemplate.setEnableFolderLevelMultiThreadingForUnix(enableFolderLevelMultiThreadingForUnixCb.isSelected());
        }
        if (m_folderLevelThreadCountForUnix != null) {
        	subclientTemplate.setFolderLevelThreadCountForUnix(m_folderLevelThreadCountForUnix.getIntValue());
        }
        subclientTemplate.setBufferSize(getBufferSize());
    }
    
    /**
     * Returns 0 when the box is unselected. Integer.parseInt throws NumberFormatException if the
     * text is not an integer, for example when it is empty.
     */
    public int getBufferSize()
    {
    	if( bufferSizeCb != null && bufferSizeTf != null && bufferSizeCb.isSelected())
			return Integer.parseInt(bufferSizeTf.getText());
    	
    	return 0;
    }
	/**
	 * Returns 0 when there is no throttle panel.
	 */
	public int getNetworkThrottle() {
		if (throttleBandwidthPanel != null) {
			return throttleBandwidthPanel.getNetworkThrottle();
		}
		return 0;
	}

	public void enableNetworkThrottle(boolean enabled) {
		if (throttleBandwidthPanel != null) {
			throttleBandwidthPanel.enableNetworkThrottle(enabled);
		}
	}

	public void setNetworkThrottle(int np) {
		if (throttleBandwidthPanel != null) {
			throttleBandwidthPanel.setNetworkThrottle(np);
		}
	}
}
