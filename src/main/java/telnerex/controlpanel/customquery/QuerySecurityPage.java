/*
 * Provides the last wizard page, where the user sets who may see or run a custom query; input is
 * always accepted. Utilities.isNewSecurityEnabled picks one of two layouts. With it on, a sharing
 * panel offers an Execute capability on a node keyed by this query's id. With it off, private and
 * public radio buttons appear, with a security XML editor under public. On commit, the shared
 * trigger first flushes the bound fields into the model, then saveChanges stores the new
 * associations or saves the XML editor.
 */
package telnerex.controlpanel.customquery;

import com.jgoodies.binding.value.Trigger;

import telnerex.commcell.SecurityPanelXML;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.WizardDialog;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityNode;
import telnerex.features.security.share.SharingPanel;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.Visibility;
import telnerex.workflow.WorkflowStringBank;

import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class QuerySecurityPage extends AbstractQueryWizardPage {

	/**
	 * Bound fields in SecurityPanel reach the model only when triggerCommit fires in
	 * updateWithUserInput.
	 */
	protected Trigger trigger = new Trigger();
	protected SecurityPanel securityPanel;
	/**
	 * CAP_EXEC and CUSTOM_QUERY_ITEM feed the capability list and node built in initComponents.
	 */
	public static int CAP_VIEW = 0x1f;
    public static int CAP_EDIT = 0x22;
    public static int CAP_EXEC = 0x21;
    public static int CAP_DELETE = 0x23;
    public static int CUSTOM_QUERY_ITEM = 0x25B3;
	
	public QuerySecurityPage(WizardDialog dialog, QueryDetail queryDetail) {
		super(dialog, queryDetail);
	}

	@Override
	public void createWizardContentPage() {
		// The wizard dialog is passed as the sharing panel's parent.
		securityPanel = new SecurityPanel(getContext(), wizard, getQueryTemplate(), trigger);
		getWizardContentPanel().add(securityPanel);
	}

	@Override
	protected String getTitleLabel() {
		return ControlpanelStringBank.Security_Details.getI18n();
	}

	@Override
	public boolean isUserInputValid() {
		return true;
	}

	@Override
	protected void updateWithUserInput() {
		// Commit user input to the queryDetail
		trigger.triggerCommit();
		
		// Commit user input to the securityAssociations through the securityPanel object
		securityPanel.saveChanges();
		
		QueryDetail qd = (QueryDetail)getModel();
		qd.getSecurity();
	}
	
	@Override
	public boolean isLastPage() {
		return true;
	}
	
	class SecurityPanel extends BindingPanel implements QueryDetail.Fields {
		private IContext context;
		SecurityPanelXML securityPanelXML;
		/**
		 * Shares its name with the outer class's securityPanel field; inside this class it refers
		 * to the SharingPanel.
		 */
		private SharingPanel securityPanel;
		private QueryDetail queryDetail;
		private JDialog parent;

		public SecurityPanel(IContext context, JDialog parent, QueryDetail querydetail, Trigger trigger) {
			// form trigger causes the user input fields in this panel to be
			// committed to the model
			super(querydetail, trigger);
			this.context = context;
			this.queryDetail = querydetail;
			this.parent = parent;
			initComponents();
		}

		public void saveChanges() {
			QueryDetail qD = (QueryDetail) model.getBean();

			// Save the values from the input fields to the query model
			if (Utilities.isNewSecurityEnabled()) {
				// On failure the message is shown and the model keeps whatever associations it
				// had.
				try {
					((QueryDetail)QuerySecurityPage.this.getModel()).setSecurityAssociations(this.securityPanel.getNewSecurityAssociations());
				} catch (Exception e) {
					e.printStackTrace();
					Utilities.showErrorMessage(e.getMessage());
				}
			} else {
				// securityPanelXML exists only when initComponents took the old-security branch,
				// so the flag must read the same at construction and at save.
				securityPanelXML.saveChanges();
			}
		}

		void initComponents() {
			if (Utilities.isNewSecurityEnabled()) {
				
				// Keys the sharing node to this query by its query id under CUSTOM_QUERY_ITEM.
				CapabilityNode node = new CapabilityNode(QuerySecurityPage.CUSTOM_QUERY_ITEM, queryDetail.getQueryEntity().getQueryId());
				
				List<Capability> caps = new ArrayList<Capability>();
				// Execute is the only capability offered for sharing.
				caps.add(new Capability(QuerySecurityPage.CAP_EXEC, WorkflowStringBank.Execute.getI18n()));
				// With new security on, visibility is forced to PUBLIC whatever the model held.
				queryDetail.setVisibility(Visibility.PUBLIC);
				
	    		try {
	    			securityPanel = new SharingPanel(context, parent, queryDetail.getCreator(), node, caps, queryDetail.getSecurityAssociations());
				} catch (Exception e) {
					e.printStackTrace();
				}
	    		
				LayoutUtils.addRow(this, securityPanel);
				LayoutUtils.fillRemaining(this);
			} else {
				setLayout(new GridBagLayout());
				setBorder(BorderFactory.createTitledBorder(StringBank.Visibility.getI18n()));
				JPanel privatePane = new JPanel(new GridBagLayout());
				// Both radio buttons are bound to the same visibility property, one per value.
				JRadioButton privateRB = createRadioButton("visibility", Visibility.PRIVATE);
				LayoutUtils.addRow(privatePane, new JComponent[] {privateRB, new JLabel()}, 10, true, 0);
				LayoutUtils.addRow(this, privatePane);
				JRadioButton publicRB = createRadioButton("visibility", Visibility.PUBLIC);
				TogglePanel publicPanel = new TogglePanel(publicRB);
				publicPanel.setLayout(new GridBagLayout());
				securityPanelXML = new SecurityPanelXML(context, ((QueryDetail)getBindingModel().getBean()).getSecurity());
				LayoutUtils.addRow(publicPanel, securityPanelXML);
				LayoutUtils.addRow(this, publicPanel);
				LayoutUtils.fillRemaining(this);
				// When the model does not select public, private is selected, so one button is
				// always chosen.
				if (!publicRB.isSelected()) {
					privateRB.setSelected(true);
				}
			}
		}
	}
	
	
	@Override
	public void dispose() {
		// Disposes the inner SecurityPanel, not its SharingPanel field of the same name.
		securityPanel.dispose();		
	}
}
