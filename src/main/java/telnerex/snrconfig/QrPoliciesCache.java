/*
 * Keeps an in-memory list of replication policies for a context. The list is loaded through
 * EnumReplicationPolicies when the instance is built and reloaded only by reInit. Instances come
 * from getInstance, which passes creation to CommCellFactory; the private constructor stores the
 * context before init so the loader can read it. Every query walks the same policies list. Some
 * queries return the IdNameItem of each policy that passes a ReplicationPolicy test, others return
 * the matching policy objects, and the name-conflict and compatibility checks build on those
 * results. Only getReplicationPolicy is synchronized.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.net.EnumReplicationPolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

@Singleton
public class QrPoliciesCache implements CommCellAware{

    /**
     * Every reader casts the elements to ReplicationPolicy, so the list must hold only that type
     * or the scans throw ClassCastException.
     */
    private List policies;
	private IContext context;

	/**
	 * Private so that instances come only through getInstance; context must be assigned before
	 * init, because init passes getContext() to the loader.
	 */
	private QrPoliciesCache(IContext context){
		this.context = context;
		init();
	}

	public static final QrPoliciesCache getInstance(IContext context) {
        // Passes the class object to the CommCellFactory bound to this context instead of calling
        // the constructor here.
        return CommCellFactory.instance(context).createInstance(QrPoliciesCache.class);
    }

    private void init() {
        // The null check makes init do nothing once the list is loaded; reInit clears the field
        // first so that a reload really happens.
        if (policies == null) {
            policies = new ArrayList();
            // The loader fills the passed list in place and its result is not checked here, so
            // whatever it added, possibly nothing, becomes the cache.
            EnumReplicationPolicies.getReplicationPolicies(getContext(), policies);
        }
    }

	public IContext getContext() {
		return context;
	}

    public void reInit() {
        // Replacing the list leaves any view earlier returned by getReplicationPolicies still
        // wrapping the old list and its old contents.
        policies = null;
        init();
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem representing the QR policies
    -------------------------------------------------------------------------*/
    public Vector getReplicationPolicyIdNames() {
        // Builds a fresh Vector on each call, in cache order; callers may change it without
        // touching the cache.
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            replPolIdNames.add(replPolicy.getIdNameItem());
        }
        return replPolIdNames;
    }

    /*-------------------------------------------------------------------------
    Returns true if an existing policy has the same name as the policy passed
    and a different ID; in case matchAnyID is true the other policy can have any ID.
    -------------------------------------------------------------------------*/
    public final boolean nameConflictsWithExistingPolicy(boolean matchAnyID, IdNameItem aReplPolicyIdName) {
        // Rebuilds the whole id/name Vector and scans it. The name test is exact and
        // case-sensitive through String.equals. Example: with an existing policy (7, "Daily"),
        // passing (7, "Daily") gives false when matchAnyID is false and true when it is true;
        // passing (9, "Daily") gives true either way.
        final Vector existingReplPolicies = getReplicationPolicyIdNames();

        for (int i = 0; i < existingReplPolicies.size(); i++) {
            IdNameItem existingReplPolicyIdName = (IdNameItem) existingReplPolicies.elementAt(i);
            String existingReplPolicyName = existingReplPolicyIdName.getName();

            if (aReplPolicyIdName.getName().equals(existingReplPolicyName) &&
                (matchAnyID || (aReplPolicyIdName.getId() != existingReplPolicyIdName.getId()))) {
                return true;
            }
        }
        return false;
    }

    public final boolean nameConflictsWithExistingPolicy(String replPolName) {
        // Id 0 never affects the result because matchAnyID is true, so any policy with exactly
        // this name counts as a conflict.
        return nameConflictsWithExistingPolicy(true, new IdNameItem(0, replPolName));
    }

    public List getReplicationPolicies() {
    	// Read-only view over the current list: it follows that list until reInit replaces it, and
    	// add or remove through it throws UnsupportedOperationException.
    	return Collections.unmodifiableList(policies);
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies which are windows/exclude .Net compatible
    -------------------------------------------------------------------------*/
    public Vector getWindowsExcludeDotNetCompatibleReplicationPolicyIdNames() {
        // Same walk as getReplicationPolicyIdNames, but keeps only policies whose own
        // compatibility test returns true; the order follows the cache.
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isWindowsExcludeDotNetCompatible()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
        return replPolIdNames;
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies which are .net compatible
    -------------------------------------------------------------------------*/
    public Vector getDotNetCompatibleReplicationPolicyIdNames() {
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isDotNetCompatible()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
        return replPolIdNames;
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies which are solaris compatible
    -------------------------------------------------------------------------*/
    public Vector getSolarisCompatibleReplicationPolicyIdNames() {
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isSolarisCompatible()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
        return replPolIdNames;
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies which use Snapvault type of snap engine
    -------------------------------------------------------------------------*/
    public Vector getSnapVaultReplicationPolicyIdNames() {
        // Membership is decided by each policy's isSnapvaultBasedPolicy, not by anything in this
        // class.
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isSnapvaultBasedPolicy()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
        return replPolIdNames;
    }

    /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies which are Ontap based
    -------------------------------------------------------------------------*/
    public Vector getOntapReplicationPolicyIdNames() {
        Vector replPolIdNames = new Vector();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isOntapBasedPolicy()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
        return replPolIdNames;
    }

	/**
	 * Keeps policies for which isWindowsOntapBasedPolicy is true, in cache order; an empty Vector
	 * means none match.
	 */
	public Vector getWindowsOntapReplicationPolicyIdNames() {
		Vector replPolIdNames = new Vector();

		for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isWindowsOntapBasedPolicy()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
		return replPolIdNames;
	}

	/**
	 * Unix counterpart of the method above, using isUnixOntapBasedPolicy.
	 */
	public Vector getUnixOntapReplicationPolicyIdNames() {
		Vector replPolIdNames = new Vector();

		for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.isUnixOntapBasedPolicy()) {
                replPolIdNames.add(replPolicy.getIdNameItem());
            }
        }
		return replPolIdNames;
	}

	/*-------------------------------------------------------------------------
		Returns a Vector of IdNameItem of QR policies which use Echoview type of snap engine
		-------------------------------------------------------------------------*/
	   public Vector getEchoviewReplicationPolicyIdNames() {
	       Vector replPolIdNames = new Vector();

	       for (Iterator it = policies.iterator(); it.hasNext();) {
	           ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

	           if (replPolicy.usesEchoviewSnapEngine()) {
	               replPolIdNames.add(replPolicy.getIdNameItem());
	           }
	       }
	       return replPolIdNames;
	   }

    /**
     * Returns the ReplicationPolicy objects themselves rather than IdNameItems; both arguments go
     * unchanged to each policy's own test.
     */
    public List getPoliciesHavingEngineAndScratchPoolHost(int engineType, int smcSnapCopyId) {
        List returnPolicies = new ArrayList();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.usesSnapEngineAndScratchPoolHost(engineType, smcSnapCopyId)) {
                returnPolicies.add(replPolicy);
            }
        }
        return returnPolicies;
    }

    /**
     * Also returns policy objects; an empty list means no cached policy reports using that engine
     * type.
     */
    public List getPoliciesUsingEngine(int snapEngineType) {
        List returnPolicies = new ArrayList();

        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.usesSnapEngineOfInternalType(snapEngineType)) {
                returnPolicies.add(replPolicy);
            }
        }
        return returnPolicies;
    }

       /*-------------------------------------------------------------------------
    Returns a Vector of IdNameItem of QR policies that are compatible with the policy passed
    -------------------------------------------------------------------------*/
    public Vector getSnapEngineCompatibleReplicationPolicyIdNames(IdNameItem committedReplPolicyIdName) {
        Vector replPolIdNames = new Vector();

        // Looks up by id only; the name in the passed item is never compared.
        ReplicationPolicy committedReplPolicy = getReplicationPolicy(committedReplPolicyIdName.getId());

        // if the policy id passed in does not belong to a QR policy return only the id passed
        if (committedReplPolicy == null) {
            // In both branches the passed item ends up in the result, so the returned Vector is
            // never empty.
            replPolIdNames.add(committedReplPolicyIdName);
        } else {
            for (Iterator it = policies.iterator(); it.hasNext();) {
                ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

                // Identity comparison works because getReplicationPolicy returns the element from
                // this same list. The caller's item, not the cached one, is added, so its name
                // comes back as passed.
                if (replPolicy == committedReplPolicy) {
                    // a replication policy is always snap engine compatible with itself
                    replPolIdNames.add(committedReplPolicyIdName);
                } else if (areReplPoliciesSnapEngineCompatible(committedReplPolicy, replPolicy)) {
                    replPolIdNames.add(replPolicy.getIdNameItem());
                }
            }
        }
        return replPolIdNames;
    }
    /*-------------------------------------------------------------------------
    Returns a ReplicationPolicy with the specified ID from the local list. If the ID
    does not specify a local ReplicationPolicy then null is returned
    -------------------------------------------------------------------------*/
    public final synchronized ReplicationPolicy getReplicationPolicy(int aReplPolicyID) {
        // Linear scan that returns the first policy with this id, or null when no cached policy
        // has it.
        for (Iterator it = policies.iterator(); it.hasNext();) {
            ReplicationPolicy replPolicy = (ReplicationPolicy) it.next();

            if (replPolicy.getId() == aReplPolicyID) {
                return replPolicy;
            }
        }
        return null;
    }

    /*-------------------------------------------------------------------------
    Replication policies are snapengine compatible if their snap engines are compatible
    -------------------------------------------------------------------------*/
    public static boolean areReplPoliciesSnapEngineCompatible(ReplicationPolicy committedReplPolicy,
                                                              ReplicationPolicy replPolicy) {
        // The first policy is passed to SnapEngineMgr both whole and through its snap engine id,
        // while the second gives only its snap engine id, so the order of the arguments matters
        // for the call.
        return SnapEngineMgr.areSnapEnginesCompatible(committedReplPolicy, committedReplPolicy.getSnapEngineId(),
                                                      replPolicy.getSnapEngineId());
    }
}
