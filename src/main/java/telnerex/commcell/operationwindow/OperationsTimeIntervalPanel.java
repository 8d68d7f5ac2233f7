/*
 * Edits one OperationWindowRuleData in a Swing panel. The rule name goes in a text field and the
 * operation types in OperationTypesPanel, except for entities whose application id is 127. The
 * time intervals and the start and end dates go in MultipleTimeIntervalPanel, and the
 * do-not-submit-job flag in a check box. The constructor fills every control from the rule data
 * and stacks the controls vertically in a GridBagLayout. Callers use makeMin to validate,
 * isModified to compare the controls with the rule data, and saveUserSelection to write the
 * controls back into that same rule data object.
 */
package telnerex.commcell.operationwindow;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.ControlledTextField;
import telnerex.cte.component.JSLabel;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class OperationsTimeIntervalPanel extends JPanel
{
	JPanel								m_namePanel = null;
	/**
	 * Holds an OperationTypesPanel, or a plain empty JPanel when the entity's application id is
	 * 127, so every use checks its type with instanceof.
	 */
	JPanel								m_operationPanel = null;
	/**
	 * Always set to a MultipleTimeIntervalPanel by initMultipleTimeIntervalPanel, and cast to that
	 * type at each use.
	 */
	JPanel								m_multipleTimeIntervalPanel = null;
	
	OperationWindowRuleData				m_ruleData = null;
	
	JSLabel								m_ruleName = new JSLabel(StringBank.NAME.getI18n());
	ControlledTextField					m_ruleNameValue = new ControlledTextField(40);
	/**
	 * The one constraints object reused for every component that initContentPanel adds.
	 */
	GridBagConstraints					gridBagConstraints = new GridBagConstraints();
	boolean                             datapruningforClientGroup = false;
    private JCheckBox                   doNotSubmitJobCb = new JCheckBox(CommcellStringBank.DoNotSubmitJob.getI18n());

	public OperationsTimeIntervalPanel(OperationWindowRuleData ruleData, CvEntity associatedEntity, boolean datapruningforClientGroup)
	{
		m_ruleData = ruleData;
		this.datapruningforClientGroup = datapruningforClientGroup;
		
		// The three sub-panels must be built before initContentPanel adds them, otherwise null
		// components would be added.
		initNamePanel(associatedEntity);
		initOperationPanel(associatedEntity);
		initMultipleTimeIntervalPanel(associatedEntity);
		
		initContentPanel();
        doNotSubmitJobCb.setSelected(m_ruleData.doNotSubmitJob);
	}
	
	/**
	 * Overwrites the rule data passed to the constructor in place, and does no checks of its own;
	 * makeMin holds the validation.
	 */
	public void saveUserSelection()
	{
		m_ruleData.m_description = m_ruleNameValue.getText();		
		
		if( m_operationPanel instanceof OperationTypesPanel)
		{
			m_ruleData.m_opType = ((OperationTypesPanel)m_operationPanel).getSelectedOperations();
		}
		else
		{
			// Without an operation-type panel the stored operation type is always set to 1.
			m_ruleData.m_opType = 1;
		}
		// The existing interval collection is emptied and refilled rather than replaced, so the
		// rule data keeps the same container object.
		m_ruleData.m_startAndEndTime.removeAllElements();
		
		m_ruleData.m_startAndEndTime.addAll(((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getMultipleIntervals());
		m_ruleData.m_startDate = ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getStartDate();
		m_ruleData.m_endDate = ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getEndDate();
        m_ruleData.doNotSubmitJob = doNotSubmitJobCb.isSelected();
	}
	
	
	public void initNamePanel(GenericEntity associatedEntity)
	{
		m_namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		
		m_namePanel.add(m_ruleName);
		m_namePanel.add(m_ruleNameValue);
		m_ruleNameValue.setMaximumChars(64);
		
		m_ruleNameValue.setText(m_ruleData.m_description);
	}
	
	public boolean isModified()
	{
        // The name is compared ignoring case, so a rename that changes only letter case does not
        // count as a modification.
        if(!m_ruleData.m_description.equalsIgnoreCase(m_ruleNameValue.getText())){
            return true;
        }
        if( m_operationPanel instanceof OperationTypesPanel &&
            m_ruleData.m_opType != ((OperationTypesPanel)m_operationPanel).getSelectedOperations() )
		{
            return true;
		}
        if(isStartAndEndTimeModified()){
            return true;

        }
        if( m_ruleData.m_startDate != ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getStartDate() ||
            m_ruleData.m_endDate != ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getEndDate() ){
            return true;
		}

        if(m_ruleData.doNotSubmitJob != doNotSubmitJobCb.isSelected()){
            return true;
        }
        return false;
    }

    /**
     * Compares the intervals without regard to order: the sizes must match, and each stored
     * interval must equal some current one. For example, stored [A,B] against current [B,A] is
     * unmodified. Matching is by presence, not count, so stored [A,A] against current [A,B] is
     * also reported as unmodified.
     */
    private boolean isStartAndEndTimeModified()
    {
        if(m_ruleData.m_startAndEndTime.size() != ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getMultipleIntervals().size()){
            return true;
        }
        for(Object time : m_ruleData.m_startAndEndTime){
            boolean notPresent = true;
            for(Object currentTime : ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getMultipleIntervals()){
                if(time.equals(currentTime)){
                    notPresent = false;
                    break;
                }
            }
            if(notPresent){
                return true;
            }
        }
        return false;
    }

	/**
	 * Checks operations, then intervals, then dates, in that order; it shows the first failing
	 * message and returns false without checking further.
	 */
	public boolean makeMin()
	{
		if( m_operationPanel instanceof OperationTypesPanel && ((OperationTypesPanel)m_operationPanel).getSelectedOperations() == 0)
		{
			Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_at_least_one_operation.getI18n());
			return false;
		}
		
		if(((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getMultipleIntervals().size() == 0)
		{
			Utilities.showErrorMessage(CommcellStringBank.You_need_to_select_at_least_one_time_interval.getI18n());
			return false;
		}
		
		// An end date of 0 skips the order check. For example, start 200 with end 100 fails, but
		// start 200 with end 0 passes.
		if(((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getEndDate() != 0 && ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getStartDate() > ((MultipleTimeIntervalPanel)m_multipleTimeIntervalPanel).getEndDate())
		{
			Utilities.showErrorMessage(CommcellStringBank.The_End_Date_must_be_later_than_the_Start_Date6.getI18n());
			return false;
		}
		return true;
	}
	
	/**
	 * Returns a copy of the rule data in which only the operation type is refreshed from the
	 * panel. It requires the OperationTypesPanel: when the application id is 127 the panel is a
	 * plain JPanel and the cast throws ClassCastException.
	 */
	public OperationWindowRuleData getOperationRuleData()
	{
		OperationWindowRuleData retVal = m_ruleData.getCopy();
		
		retVal.m_opType = ((OperationTypesPanel)m_operationPanel).getSelectedOperations();
		
		return retVal;
	}
	
	public void initOperationPanel(CvEntity entity)
	{
		if( entity.getApplicationId() != 127 )
		{
			m_operationPanel = new OperationTypesPanel(m_ruleData.m_opType, 
					entity, datapruningforClientGroup,m_ruleData.m_clientId,m_ruleData.operationLevel);
		}
		else
			m_operationPanel = new JPanel();
	}
	
	public void initMultipleTimeIntervalPanel(CvEntity associatedEntity)
	{
		m_multipleTimeIntervalPanel = new MultipleTimeIntervalPanel( m_ruleData, associatedEntity, m_ruleData.m_clientTimeZone.toString());
	}
	
	private void initContentPanel()
	{
		setBorder(new EmptyBorder( 10, 10, 10, 10 ));
		setLayout(new GridBagLayout());

		add(m_namePanel,
				Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1, 0, 
										GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10,10,0,10)));
		
		add(m_operationPanel, 
				Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1, 1, 
										GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10,10,0,10)));
		
		add(m_multipleTimeIntervalPanel, 
				Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 1, 1, 
										GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(10,10,10,10)));
        add(doNotSubmitJobCb,
                Utilities.getConstraints(gridBagConstraints, -1, -1, 0, 1, 0.5, 0.5, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, new Insets(5, 10, 5, 10)));
	}

}
