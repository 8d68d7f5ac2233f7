/*
 * Edits the per-agent job error rules as a set of cards switched by a combo box, each card holding
 * a decision tab and a threshold tab for one AgentErrorRules entry. The constructor must call
 * load() before layoutMainPane(), because the combo items and cards are built from agentRules.
 * Combo index, card name and list index are the same number. The panels and the enable check box
 * write into the rule objects held in agentRules, so saveChanges sends back the same list the
 * server returned, edited in place.
 */
package telnerex.commcell;

import telnerex.msgs.App.AgentErrorRules;
import telnerex.msgs.App.GetJobErrorRulesReq;
import telnerex.msgs.App.GetJobErrorRulesResp;
import telnerex.msgs.App.SetJobErrorRulesReq;
import telnerex.bizdata.appgroup.AppGroupHierarchy;
import telnerex.bizdata.BizdataStringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.IdaLevelJobErrorDecisionRule;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Job Status on Errors: for each agent, the error decision rules (which errors mark a job
 * completed with errors or failed, {@link ErrorRulePanel}) and the error thresholds
 * ({@link ErrorThresholdPanel}). The rules of the CommCell, or of one client when opened from a
 * client, are read with {@link GetJobErrorRulesReq} and saved with {@link SetJobErrorRulesReq}.
 * The Job Management dialog shows {@link #getMainPane()} as a tab and calls
 * {@link #saveChanges()} on OK.
 */
public class ErrorRuleDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final CommNetTreeNode node;
	private final int clientId;
	private final JPanel mainPane = new JPanel(new BorderLayout(5, 5));
	private final JPanel cards = new JPanel(new CardLayout());
	private final JComboBox agentCombo = new JComboBox();
	private final JCheckBox enabledCb = new JCheckBox(CommcellStringBank.Error_Decision.getI18n());
	private final List<AgentErrorRules> agentRules = new ArrayList<AgentErrorRules>();
	/**
	 * While false, saveChanges sends nothing and reports success.
	 */
	private boolean loaded;

	/** The rules of the CommCell, shown inside the Job Management dialog. */
	public ErrorRuleDialog(IContext context) {
		this(context, null);
	}

	/** @param node the client (its rules) or the CommCell node (the CommCell's rules) */
	public ErrorRuleDialog(IContext context, CommNetTreeNode node) {
		super(context, Utilities.getActiveWindow(), CommcellStringBank.Error_Control.getI18n(), true);
		this.node = node;
		// Only a ClientNode yields its id; any other node, or none, gives 0, which both requests
		// use for the CommCell.
		this.clientId = node instanceof telnerex.client.ClientNode ? node.getId() : 0;
		load();
		layoutMainPane();
		getCenterPanel().add(mainPane, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static String agentName(IdaLevelJobErrorDecisionRule rule) {
		if (rule == null || rule.getIda() == null)
			return "";
		// Uses the agent's app group name when the group id is positive and found among all
		// groups; otherwise the localized agent-type text filled in with the application id.
		int group = rule.getIda().getAppGroupId();
		if (group > 0)
			for (AppGroupDef def : AppGroupHierarchy.getAllGroups())
				if (def.getAppGroup() == group)
					return def.getName();
		return MessageFormat.format(BizdataStringBank.Agent_type_10012.getI18n(), String.valueOf(rule.getIda().getApplicationId()));
	}

	private void load() {
		GetJobErrorRulesReq req = new GetJobErrorRulesReq();
		req.setClientId(clientId);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			// loaded is set before the response is checked, so an error reply still counts as
			// loaded; a thrown exception leaves it false.
			loaded = true;
			if (o instanceof GetJobErrorRulesResp) {
				GetJobErrorRulesResp resp = (GetJobErrorRulesResp) o;
				// A non-zero error code shows the server message and leaves agentRules empty, so
				// the dialog opens with no agents.
				if (resp.getErrorCode() != 0)
					Utilities.showErrorMessage(resp.getErrorMessage());
				else if (resp.getAgentRules() != null)
					agentRules.addAll(resp.getAgentRules());
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ErrorRuleDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
	}

	private void layoutMainPane() {
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel(CommcellStringBank.Group_Category.getI18n()));
		top.add(agentCombo);
		top.add(enabledCb);
		for (int i = 0; i < agentRules.size(); i++) {
			AgentErrorRules r = agentRules.get(i);
			agentCombo.addItem(agentName(r.getRule()));
			JTabbedPane tabs = new JTabbedPane();
			tabs.addTab(CommcellStringBank.Error_Decision.getI18n(), new ErrorRulePanel(getContext(), node, r.getRule(), r.getRuleList()));
			tabs.addTab(CommcellStringBank.Error_Threshold.getI18n(), new ErrorThresholdPanel(getContext(), r.getRule(), r.getRuleList()));
			// Card names are the list indexes as text, matching the combo index that showAgent
			// receives.
			cards.add(tabs, String.valueOf(i));
		}
		agentCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showAgent(agentCombo.getSelectedIndex());
			}
		});
		enabledCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = agentCombo.getSelectedIndex();
				// Writes straight into the selected rule, so the change survives switching agents
				// and is sent by saveChanges.
				if (i >= 0)
					agentRules.get(i).getRule().setIsEnabled(enabledCb.isSelected());
			}
		});
		mainPane.add(top, BorderLayout.NORTH);
		mainPane.add(cards, BorderLayout.CENTER);
		// With no rules the check box is disabled, since there is no rule for it to change.
		if (!agentRules.isEmpty())
			showAgent(0);
		else
			enabledCb.setEnabled(false);
	}

	private void showAgent(int index) {
		if (index < 0 || index >= agentRules.size())
			return;
		((CardLayout) cards.getLayout()).show(cards, String.valueOf(index));
		// Syncs the check box to the agent just shown; setSelected fires no action event, so the
		// rule is not rewritten here.
		enabledCb.setSelected(agentRules.get(index).getRule().getIsEnabled());
	}

	/** The rules, as a tab of another dialog. */
	public JPanel getMainPane() {
		return mainPane;
	}

	public List<AgentErrorRules> getAgentRules() {
		return agentRules;
	}

	public boolean saveChanges() {
		if (!loaded)
			return true;
		SetJobErrorRulesReq req = new SetJobErrorRulesReq();
		req.setClientId(clientId);
		req.setAgentRules(agentRules);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			if (o instanceof GetJobErrorRulesResp && ((GetJobErrorRulesResp) o).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GetJobErrorRulesResp) o).getErrorMessage());
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ErrorRuleDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
			return false;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The dialog closes only when the save succeeded; on failure it stays open with the error
		// shown.
		if (saveChanges())
			super.okButtonActionPerformed(e);
	}
}
