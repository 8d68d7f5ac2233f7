package telnerex.features.complience;

import telnerex.cte.component.dock.IContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

/**
 * The compliance policies node of the CommCell tree, with its content director policy; the
 * node last made is kept so the tree can take the policy off when it is disabled.
 */
public class CompliancePolicyNode extends CommNetTreeNode {
	/**
	 * The node and policy last constructed. A later node replaces both.
	 */
	private static CompliancePolicyNode compliancePolicyNode;
	private static CommNetTreeNode compliancePolicy;
	private final CommNetTreeNode policy;

	public CompliancePolicyNode(IContext context) {
		super(context, ComplienceStringBank.Compliance_Policies.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("compliancePolicyIcon"));
		policy = new CommNetTreeNode(context, ComplienceStringBank.Content_Director_Policy.getI18n());
		policy.setTreeIcon(ImageManager.getInstance().getIcon("contentDirectorPolicyIcon"));
		loadChildren();
		isVirgin = false;
		// Both are set together under the class lock, which the static synchronized getters also
		// take, so a reader sees a matching pair.
		synchronized (CompliancePolicyNode.class) {
			compliancePolicyNode = this;
			compliancePolicy = policy;
		}
	}

	/** Its policy, made here and again after a reload emptied it (F5, the CommCell's refresh). */
	public void loadChildren() {
		// Adds the policy built in the constructor, the same object each time.
		add(policy);
	}

	public static synchronized CompliancePolicyNode getCompliancePolicyNode() {
		return compliancePolicyNode;
	}

	/** The content director policy shown under the node. */
	public static synchronized CommNetTreeNode getCompliancePolicy() {
		return compliancePolicy;
	}
}
