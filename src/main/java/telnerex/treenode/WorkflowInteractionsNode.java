/*
 * Shows the workflow interactions waiting for the user. loadFromServer sends an empty
 * GetInteractionsReq through XMLServerObject and, when a GetInteractionsResp with error code 0
 * comes back, adds one InteractionNode per entry. Each such leaf opens an InteractionDialog on its
 * details from Open, which is also its default action. The node's own Refresh item reloads it.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.Workflow.InteractionDetails;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;
import telnerex.workflow.interactions.InteractionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Workflows > Interactions: the running workflow jobs waiting for an answer of the user (an
 * approval or an input form). Opening one shows its {@link InteractionDialog}.
 */
public class WorkflowInteractionsNode extends CommNetTreeNode {
	private static final long serialVersionUID = 1L;

	/** Lists the interactions waiting for the user. */
	@Id(208)
	@TagId(1)
	public static class GetInteractionsReq {
	}

	/**
	 * Filled from the server's reply. The list starts empty, but the setter can make it null,
	 * which loadFromServer checks.
	 */
	public static class GetInteractionsResp {
		private int errorCode;
		private String errorMessage;
		private List<InteractionDetails> interactions = new ArrayList<InteractionDetails>();
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		public List<InteractionDetails> getInteractions() { return interactions; }
		public void setInteractions(List<InteractionDetails> interactions) { this.interactions = interactions; }
	}

	/** One interaction: the job, its subject and when it was created. */
	public static class InteractionNode extends CommNetTreeNode {
		private static final long serialVersionUID = 1L;
		private final InteractionDetails details;

		public InteractionNode(IContext context, InteractionDetails details) {
			// Named by the subject, or by the job id as text when the subject is null.
			super(context, details.getSubject() == null ? String.valueOf(details.getJobId()) : details.getSubject(), false);
			this.details = details;
			Id = details.getJobId();
			// A leaf with nothing to load, so it is marked loaded at once.
			isVirgin = false;
			isLoading = false;
			// The three properties match the parent's three columns in order: job id, subject
			// (empty for null) and created time.
			properties.add(Integer.valueOf(details.getJobId()));
			properties.add(details.getSubject() == null ? "" : details.getSubject());
			properties.add(Utilities.getDateNameItem("", details.getCreated()));
		}

		public InteractionDetails getDetails() { return details; }

		@Override
		public String[] getPopupStrings() {
			return new String[] { StringBank.OPEN_1.getI18n() };
		}

		@Override
		public String getDefaultString() {
			return StringBank.OPEN_1.getI18n();
		}

		@Override
		public void menuAction(String action) {
			if (StringBank.OPEN_1.getI18n().equals(action))
				new InteractionDialog(details, getContext()).setVisible(true);
			else
				super.menuAction(action);
		}
	}

	public WorkflowInteractionsNode(IContext context) {
		super(context, TreenodeStringBank.Workflow_Interactions.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("interactions"));
		columnNames.add(StringBank.JOB_ID.getI18n());
		columnNames.add(TreenodeStringBank.Subject.getI18n());
		columnNames.add(TreenodeStringBank.Created.getI18n());
	}

	@Override
	public void loadFromServer() {
		// Emptied before the request, so a failed load leaves no stale entries.
		removeAll();
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(new GetInteractionsReq());
			if (o instanceof GetInteractionsResp) {
				GetInteractionsResp resp = (GetInteractionsResp) o;
				// A non-zero error code shows the server's message and adds nothing. A reply of
				// any other type is dropped without a message.
				if (resp.getErrorCode() != 0)
					Utilities.showErrorMessage(resp.getErrorMessage());
				else if (resp.getInteractions() != null)
					for (InteractionDetails d : resp.getInteractions())
						addUnsorted(new InteractionNode(getContext(), d));
			}
		} catch (Exception e) {
			// Exceptions are only logged; the node is then empty but is still marked finished
			// below.
			Logger.instance().println(new Object[] { "WorkflowInteractionsNode: ", e });
		}
		// Reached after success, an error reply or a caught exception, so the lock is released and
		// explorers are told in each case.
		isLoading = false;
		isVirgin = false;
		releaseLock();
		notifyAllExplorers(-1);
	}

	@Override
	public String[] getPopupStrings() {
		return new String[] { StringBank.REFRESH.getI18n() };
	}

	@Override
	public void menuAction(String action) {
		if (StringBank.REFRESH.getI18n().equals(action))
			refresh();
		else
			super.menuAction(action);
	}
}
