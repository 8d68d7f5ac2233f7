/*
 * Shows CommCell security settings bound to a SecurityInfo bean: a nested SecurityPanelNew in the
 * center and checkboxes below it. Any checkbox toggle sets hasChanged, and hasChanged() combines
 * that flag with the nested panel's state.
 */
package telnerex.commcell;

import telnerex.commcell.security.SecurityPanelNew;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.SecurityInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.oem.OEMType;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CSSecurityPanel extends BindingPanel implements SecurityInfo.Fields {

	private GenericEntity csEntity;
    private IContext context;
	private JDialog parent;

	SecurityPanelNew securityPanelNew;
	
	/**
	 * Only item listeners set this flag and it is never reset, so toggling a box back still counts
	 * as a change.
	 */
	boolean hasChanged = false;
	
	public CSSecurityPanel(IContext eContext, SecurityInfo securityInfo, GenericEntity csEntity, JDialog parent) {
		super(securityInfo);
		this.context = eContext;
		this.csEntity = csEntity;
		this.parent = parent;
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		SecurityInfo info = (SecurityInfo) getBindingModel().getBean();
		securityPanelNew = new SecurityPanelNew(context, csEntity,
				info.getSecurityAssociationsInfo(),
				info.getCommCellSecurityInfo(), parent);
		add(securityPanelNew, BorderLayout.CENTER);
		JPanel panel = new JPanel(new GridBagLayout());
		ItemListener changeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				hasChanged = true;
			}
		};
		// The visibility box appears only when the bean's visibilityCheck is true, and the
		// password box only for one OEM type; neither change has any other effect here.
		if (info.getVisibilityCheck()) {
			JCheckBox visibilityBox = createCheckBox("visibilityCheck");
			visibilityBox.addItemListener(changeListener);
			LayoutUtils.addRow(panel, visibilityBox);
		}
		JCheckBox box = createCheckBox("useSecureAgentInstall");
		box.setText(CommcellStringBank.Require_Authentication_for_Agent_Installation.getI18n());
		// Each bound checkbox marks the panel as changed by setting hasChanged.
		box.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent event) {
				hasChanged = true;
				
			}});
		
        LayoutUtils.addRow(panel, box);
        if(OEMType.isExpressOem()) {
        	JCheckBox passwordBox = createCheckBox("enablePasswordCheck");
        	passwordBox.addItemListener(changeListener);
        	Utils.addRow(panel, passwordBox);
        }
		add(panel, BorderLayout.SOUTH);
	}
	
	public boolean hasChanged() {
		// A change in any of the checkboxes or the nested security panel causes the
		// dialog to send security info.
		return hasChanged || securityPanelNew.hasChanged();
	}

	/**
	 * Saves only the nested panel; the checkboxes are made by createCheckBox from bean property
	 * names, and nothing here copies their values.
	 */
	public void saveChanges() {
		securityPanelNew.saveChanges();
	}

}
