/*
 * Lays out four labelled spinners for the disaster-recovery plan settings, each seeded from the
 * settings passed in. Two are thread counts capped at MAX_THREAD_COUNT and two are timeouts capped
 * at MAX_TIME. getDRPlanSettingsValues reads the spinners back into a new DRPlanSettings, which
 * the owning dialog compares field by field with the original to decide whether to save.
 */
package telnerex.controlpanel;

import telnerex.cte.util.Logger;
import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.DRPlanSettings;

import java.awt.GridBagLayout;
import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

public class DRPlanSettingsPanel extends JPanel 
{
	private static final long serialVersionUID = -4452120473658973269L;
	/**
	 * Upper bounds for the spinners; createSpinnerModel starts every range at 0 and steps by 1.
	 */
	public static final int MAX_THREAD_COUNT = 100;
	public static final int MAX_TIME = 60;
	private JLabel parallelBootThreadCountLabel;
	private JSpinner parallelBootThreadCountTF;
	private JLabel parallelThreadCountLabel;
	private JSpinner parallelThreadCountTF;
	private JLabel clientBootTimeOutLabel;
	private JSpinner clientBootTimeOutTF;
	private JLabel clientScriptExecutionTimeOutLabel;
	private JSpinner clientScriptExecutionTimeOutTF;
	private JPanel drPanel;
	private DRPlanSettings drPlanSettings;
	
	DRPlanSettingsPanel(DRPlanSettings drPlanSettings)
	{
		// A null input, as happens when the server fetch returned nothing, is replaced so that
		// every getter in initComponents has an object to read.
		if(drPlanSettings == null)
		{
			drPlanSettings = new DRPlanSettings();
		}
		this.drPlanSettings = drPlanSettings;
		initComponents();
	}
	
	private void initComponents()
	{
		drPanel = new JPanel(new GridBagLayout());
		drPanel.setBorder(new TitledBorder(ControlpanelStringBank.DR_PLAN_SETTINGS.getI18n()));
		parallelBootThreadCountLabel = new JLabel(ControlpanelStringBank.DR_PLAN_PARALLEL_BOOT_THREAD_COUNT.getI18n());
		// SpinnerNumberModel rejects an initial value outside its range with
		// IllegalArgumentException. A stored thread count above 100, a timeout above 60 or any
		// negative value therefore makes construction fail.
		parallelBootThreadCountTF = new JSpinner(createSpinnerModel(drPlanSettings.getParallelBootThreadCount(), MAX_THREAD_COUNT));
		Utils.addRow(this.drPanel, parallelBootThreadCountLabel, parallelBootThreadCountTF, true);
		parallelThreadCountLabel = new JLabel(ControlpanelStringBank.DR_PLAN_PARALLEL_THREAD_COUNT.getI18n());
		parallelThreadCountTF = new JSpinner(createSpinnerModel(drPlanSettings.getParallelThreadCount(), MAX_THREAD_COUNT));
		Utils.addRow(this.drPanel, parallelThreadCountLabel, parallelThreadCountTF, true);
		clientBootTimeOutLabel = new JLabel(ControlpanelStringBank.DR_PLAN_CLIENT_BOOT_TIME_OUT.getI18n());
		clientBootTimeOutTF = new JSpinner(createSpinnerModel(drPlanSettings.getClientBootTimeOut(), MAX_TIME));
		Utils.addRow(this.drPanel, clientBootTimeOutLabel, clientBootTimeOutTF, true);
		clientScriptExecutionTimeOutLabel = new JLabel(ControlpanelStringBank.DR_PLAN_CLIENT_SCRIPT_EXECUTION_TIMEOUT.getI18n());
		clientScriptExecutionTimeOutTF = new JSpinner(createSpinnerModel(drPlanSettings.getClientScriptExecutionTimeOut(), MAX_TIME));
		Utils.addRow(this.drPanel, clientScriptExecutionTimeOutLabel, clientScriptExecutionTimeOutTF, true);
		add(this.drPanel);
	}
	
	private SpinnerModel createSpinnerModel(int initialValue, int maxValue) {
	    
		return new SpinnerNumberModel(initialValue, 0, maxValue, 1);
	}
	
	/**
	 * Returns a fresh object on each call, so callers must compare field by field rather than by
	 * reference. For spinners showing 4, 8, 10 and 30, the result carries exactly those four
	 * values in the same order of fields.
	 */
	public DRPlanSettings getDRPlanSettingsValues()
	{	
		DRPlanSettings settings = new DRPlanSettings();
		
		int parallelBootThreadCount = 0;
		int parallelThreadCount = 0;
		int clientBootTimeOut = 0;
		int clientScriptExecutionTimeOut = 0;
		
		// Values are parsed in order. If one parse throws, that field and the ones after it stay 0
		// while earlier fields keep their parsed values, and the exception is only logged.
		try 
		{
			parallelBootThreadCount = Integer.parseInt(this.parallelBootThreadCountTF.getValue().toString());
			parallelThreadCount = Integer.parseInt(this.parallelThreadCountTF.getValue().toString());
			clientBootTimeOut = Integer.parseInt(this.clientBootTimeOutTF.getValue().toString());
			clientScriptExecutionTimeOut = Integer.parseInt(this.clientScriptExecutionTimeOutTF.getValue().toString());
			
		} catch (Exception e)
		{
			Logger.instance().println(Level.WARNING, e.getMessage());
			e.printStackTrace();
		} 
		 
		settings.setParallelBootThreadCount(parallelBootThreadCount);
		settings.setParallelThreadCount(parallelThreadCount);
		settings.setClientBootTimeOut(clientBootTimeOut);
		settings.setClientScriptExecutionTimeOut(clientScriptExecutionTimeOut);
		
		return settings;
	}
}
