/*
 * Keeps subclient policies and their templates in step with the server: a policy is a backup set
 * under the SCP client, agent and instance constants, and a template is a subclient of that set.
 * policies() lazily builds an id-keyed cache from the backup-set list plus one policy-info request
 * per set. Create and clone drop that cache so the next read reloads it, while update and delete
 * patch it in place. Policy changes go through SubclientPolicyUtils.performSubclientOperation with
 * a SubclientPolicyInfo built by info(), and template changes are
 * UpdateSubClientPropertiesRequests built by sendTemplate, whose status value sets delete apart
 * from create and update.
 */
package telnerex.bizdata.impl.scp;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.scp.CloneFailedException;
import telnerex.bizdata.scp.CreateFailedException;
import telnerex.bizdata.scp.DeleteFailedException;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.bizdata.scp.UpdateFailedException;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.components.StringPath;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.App.UpdateSubClientPropertiesRequest;
import telnerex.msgs.App.UpdateSubClientPropertiesResponse;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.net.XMLServerObject;
import telnerex.scp.SubclientPolicyUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The subclient policy service: policies are the backup sets of the subclient policy agent on
 * the CommServe client (SubclientPoliciesConstants), templates their subclients. Policies go
 * through the policy requests of SubclientPolicyUtils, templates through the subclient
 * properties request.
 */
public class SubclientService implements ISubclientService, SubclientPoliciesConstants {
	private final IContext context;
	/**
	 * Null until the first read and again after updateSubclientPoliciesCache; it is guarded by
	 * this object's lock through the synchronized methods.
	 */
	private Map<Integer, SubclientPolicy> policies;

	public SubclientService(IContext context) {
		this.context = context;
	}

	private synchronized Map<Integer, SubclientPolicy> policies() {
		// Loads once per invalidation: each backup set becomes a policy with its id and name, then
		// one more request per set fills in type, description, time and associations. When that
		// request gives null, the policy keeps only id and name. The map is assigned only after
		// the loop, so an exception during loading leaves the cache null and the next call tries
		// again.
		if (policies == null) {
			Map<Integer, SubclientPolicy> map = new LinkedHashMap<Integer, SubclientPolicy>();
			SelfAppIdItem[] sets = DataService.getInstance(context).getDataService().getBackupSets(SCP_COMMSERVE_CLIENT_ID, SCP_APPTYPE_ID, SCP_INSTANCE_ID);
			for (SelfAppIdItem set : sets) {
				SubclientPolicy policy = new SubclientPolicy();
				policy.setId(set.getBackupsetId());
				policy.setName(set.getName());
				SubclientPolicyInfo info = SubclientPolicyUtils.getSubclientPolicyInfo(context, policy);
				if (info != null) {
					if (info.getIdaType() != null)
						policy.setFileSystemType(SubclientPolicyUtils.getFileSystemType(info.getIdaType()));
					policy.setDescription(info.getDescription());
					// The modified time is cast to int, so bits above the low 32 are dropped.
					policy.setTimeStamp((int) info.getModifiedTime());
					// The associations are copied into a new Vector, so later changes to the
					// info's list do not reach the policy.
					policy.setPolicyAssociations(new Vector(info.getAssociations()));
				}
				// Keyed by backup set id; a repeated id keeps the later policy at the position of
				// the first one.
				map.put(policy.getId(), policy);
			}
			policies = map;
		}
		return policies;
	}

	public synchronized ISubclientPolicy[] getSubclientPolicies() {
		// Returns a fresh array in load order; changing it does not touch the cache.
		return policies().values().toArray(new ISubclientPolicy[0]);
	}

	public synchronized ISubclientPolicy findSubclientPolicy(String name) {
		// Matching ignores case and the first match wins; policies without a name are skipped, and
		// a null name finds nothing.
		for (SubclientPolicy p : policies().values()) {
			if (p.getName() != null && p.getName().equalsIgnoreCase(name))
				return p;
		}
		return null;
	}

	public synchronized void addPolicyToCache(SubclientPolicy policy) {
		// Loads the cache first if needed, then adds or replaces the entry by the policy's id.
		policies().put(policy.getId(), policy);
	}

	public synchronized void removePolicyFromCache(int policyId) {
		policies().remove(policyId);
	}

	public synchronized void updateSubclientPoliciesCache() {
		// Only drops the map; the reload happens on the next read, under the lock.
		policies = null;
	}

	/** The templates of the policy with their properties, as the subclient properties request gives them. */
	public ISubclientTemplate[] getSubclientTemplates(int policyId) {
		GetSubClientPropertiesRequest req = new GetSubClientPropertiesRequest();
		// Addresses the policy's backup set as a BACKUPSET_ENTITY under the SCP client, agent and
		// instance, so the reply lists all of its subclients.
		GenericEntity set = new GenericEntity();
		set.setClientId(SCP_COMMSERVE_CLIENT_ID);
		set.setApplicationId(SCP_APPTYPE_ID);
		set.setInstanceId(SCP_INSTANCE_ID);
		set.setBackupsetId(policyId);
		set.set_type_(EntityType.BACKUPSET_ENTITY);
		req.getAssociation().getEntity().add(set);
		List<ISubclientTemplate> list = new ArrayList<ISubclientTemplate>();
		try {
			Object resp = XMLServerObject.getInstance(context).requestServer(req);
			if (resp instanceof GetSubClientPropertiesResponse) {
				ISubclientPolicy policy = policies().get(policyId);
				// Content paths use the separator of the policy's file system type; an unknown
				// policy, or one without a type, falls back to a backslash.
				String separator = policy != null && policy.getFileSystemType() != null ? policy.getFileSystemType().getSeparator() : "\\";
				for (Object info : ((GetSubClientPropertiesResponse) resp).getSubClientProperties())
					list.add(template(policyId, (SubClientInfo) info, separator));
			}
		} catch (Exception e) {
			// Any failure, including a bad cast while building templates, is logged and the
			// templates built so far are returned, possibly none.
			Logger.instance().println(new Object[] { "Subclient templates: ", e });
		}
		return list.toArray(new ISubclientTemplate[list.size()]);
	}

	/** The template a subclient of the policy stands for: its name, default flag, description, content, filters (global ones too) and storage policy. */
	private static SubclientTemplate template(int policyId, SubClientInfo info, String separator) {
		SubclientTemplate t = new SubclientTemplate();
		// Reads nested parts of the info without null checks, so the response must carry the
		// subclient entity, common properties, storage device and its storage policy.
		t.setId(info.getSubClientEntity().getSubclientId());
		t.setName(info.getSubClientEntity().getSubclientName());
		t.setSubclientPolicyId(policyId);
		t.setDefaultSubclient(info.getCommonProperties().getIsDefaultSubclient());
		StringPath[] content = new StringPath[info.getContent().size()];
		for (int i = 0; i < content.length; i++)
			content[i] = new StringPath(info.getContent().get(i).getPath(), separator);
		t.setContent(content);
		t.setExclusionFilter(info.getExclusionFilter().toArray(new String[0]));
		t.setInclusionFilter(info.getInclusionFilter().toArray(new String[0]));
		t.setIncludeGlobalFilters(info.getCommonProperties().getIncludeGlobalFilters());
		StoragePolicyEntity storagePolicy = info.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy();
		t.setStoragePolicy(new IdNameItem(storagePolicy.getStoragePolicyId(), storagePolicy.getStoragePolicyName()));
		// The info is kept on the template so that sendTemplate can send it back with the fields
		// not mapped here.
		t.setSubClientInfo(info);
		return t;
	}

	// ---- policies ----

	private SubclientPolicyInfo info(ISubclientPolicy policy) {
		// Holds only what a policy operation needs: id and name, description, the ida type when a
		// file system type is set, security associations, and those associations that are
		// GenericEntity objects. Other association objects are dropped.
		SubclientPolicyInfo info = new SubclientPolicyInfo();
		SubclientPolicyEntity entity = new SubclientPolicyEntity();
		entity.setSubclientPolicyId(policy.getId());
		entity.setSubclientPolicyName(policy.getName());
		entity.set_type_(EntityType.SUBCLIENT_POLICY_ENTITY);
		info.setSubclientPolicyEntity(entity);
		info.setDescription(policy.getDescription());
		if (policy.getFileSystemType() != null)
			info.setIdaType(idaType(policy.getFileSystemType()));
		info.setSecurityAssociations(policy.getSecurityAssociation());
		for (Object o : policy.getPolicyAssociations()) {
			if (o instanceof GenericEntity)
				info.getAssociations().add((GenericEntity) o);
		}
		return info;
	}

	private static SCPIdaType idaType(FileSystemType type) {
		// Searches SCPIdaType linearly by numeric value; a type with no matching value becomes
		// WINDOWS.
		for (SCPIdaType t : SCPIdaType.values()) {
			if (t.getEnumValue() == type.intValue())
				return t;
		}
		return SCPIdaType.WINDOWS;
	}

	public ISubclientPolicy createSubclientPolicy(String name, FileSystemType fileSystemType, ISubclientTemplate[] templates, Vector associations,
			ISubclientPolicy.SubClientType subClientType, SecurityAssociationForEntityList securityAssociation, String description) throws CreateFailedException {
		// The new policy has no id yet; the templates travel with the ADD operation.
		SubclientPolicy policy = new SubclientPolicy();
		policy.setName(name);
		policy.setFileSystemType(fileSystemType);
		policy.setPolicyAssociations(associations);
		policy.setSubClientType(subClientType);
		policy.setSecurityAssociation(securityAssociation);
		policy.setDescription(description);
		SubclientPolicyUtils.UpdateState state = new SubclientPolicyUtils.UpdateState();
		if (!SubclientPolicyUtils.performSubclientOperation(context, info(policy), OperationType.ADD, null, templates, state))
			throw new CreateFailedException(name);
		// The cache is dropped and the policy is then found by name, which reloads every policy
		// from the server; a name stored with other casing still matches, and if nothing matches
		// the result is null.
		updateSubclientPoliciesCache();
		return findSubclientPolicy(name);
	}

	public void updateSubclientPolicy(ISubclientPolicy policy) throws UpdateFailedException {
		// The server is asked first, outside the lock; only after success is the cache entry
		// replaced by a new SubclientPolicy built from the given one, under its id.
		if (!SubclientPolicyUtils.performSubclientOperation(context, info(policy), OperationType.MODIFY, null, null, new SubclientPolicyUtils.UpdateState()))
			throw new UpdateFailedException(policy.getName());
		synchronized (this) {
			policies().put(policy.getId(), new SubclientPolicy(policy));
		}
	}

	public void cloneSubclientPolicy(int policyId, String newName) throws CloneFailedException {
		// The policy must already be cached; an unknown id throws CloneFailedException with the
		// new name without contacting the server.
		ISubclientPolicy policy = policies().get(policyId);
		if (policy == null || !SubclientPolicyUtils.performSubclientOperation(context, info(policy), OperationType.CLONE, newName, null, new SubclientPolicyUtils.UpdateState()))
			throw new CloneFailedException(newName);
		// The clone's id is not known here, so the whole cache is dropped for a reload.
		updateSubclientPoliciesCache();
	}

	public void deleteSubclientPolicy(int policyId, String name) throws DeleteFailedException {
		// The DELETE request is built from a bare policy that holds only id and name.
		SubclientPolicy policy = new SubclientPolicy();
		policy.setId(policyId);
		policy.setName(name);
		if (!SubclientPolicyUtils.performSubclientOperation(context, info(policy), OperationType.DELETE, null, null, new SubclientPolicyUtils.UpdateState()))
			throw new DeleteFailedException(name);
		// On success the entry is removed from the cache without a reload.
		removePolicyFromCache(policyId);
	}

	// ---- templates ----

	/** Sends the template's properties; answers the entity the server returns. */
	private GenericEntity sendTemplate(int policyId, ISubclientTemplate template, int status) throws Exception {
		// Reuses the template's own SubClientInfo when it has one, so fields this method does not
		// set are sent back unchanged; that object is changed in place.
		SubClientInfo info = template.getSubClientInfo() != null ? template.getSubClientInfo() : new SubClientInfo();
		info.getCommonProperties().setIsDefaultSubclient(template.isDefaultSubclient());
		info.getCommonProperties().setIncludeGlobalFilters(template.getIncludeGlobalFilters());
		// Content is replaced, not merged: the list is cleared and rebuilt from the template's
		// paths, and null content sends none.
		info.getContent().clear();
		if (template.getContent() != null) {
			for (StringPath path : template.getContent()) {
				SubClientContents content = new SubClientContents();
				content.setPath(path.getPath());
				info.getContent().add(content);
			}
		}
		// Filters are copied into new lists, and a null array becomes an empty list.
		info.setExclusionFilter(template.getExclusionFilter() == null ? new ArrayList<String>() : new ArrayList<String>(java.util.Arrays.asList(template.getExclusionFilter())));
		info.setInclusionFilter(template.getInclusionFilter() == null ? new ArrayList<String>() : new ArrayList<String>(java.util.Arrays.asList(template.getInclusionFilter())));
		// Without a storage policy on the template, the one already in a reused info is left as it
		// was.
		if (template.getStoragePolicy() != null) {
			StoragePolicyEntity storagePolicy = info.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy();
			storagePolicy.setStoragePolicyId(template.getStoragePolicy().getId());
			storagePolicy.setStoragePolicyName(template.getStoragePolicy().getName());
			storagePolicy.set_type_(EntityType.STORAGE_POLICY_ENTITY);
		}
		// The subclient is addressed under the policy's backup set, with the template's id and
		// name.
		SubClientEntity entity = new SubClientEntity();
		entity.setClientId(SCP_COMMSERVE_CLIENT_ID);
		entity.setApplicationId(SCP_APPTYPE_ID);
		entity.setInstanceId(SCP_INSTANCE_ID);
		entity.setBackupsetId(policyId);
		entity.setSubclientId(template.getId());
		entity.setSubclientName(template.getName());
		entity.set_type_(EntityType.SUBCLIENT_ENTITY);
		info.setSubClientEntity(entity);
		// status is 0 for create and update and SCP_TEMPLATE_STATUS_DELETED for delete, so one
		// request serves all three.
		info.setStatus(status);
		UpdateSubClientPropertiesRequest req = new UpdateSubClientPropertiesRequest();
		req.setSubClientProperties(info);
		UpdateSubClientPropertiesResponse resp = (UpdateSubClientPropertiesResponse) XMLServerObject.getInstance(context).requestServer(req);
		// Only the first response entry is read: a null or empty response throws with the template
		// name, and a non-zero error code throws with the server's error text.
		if (resp == null || resp.getResponse().isEmpty())
			throw new Exception(template.getName());
		GenericEntityResponse r = resp.getResponse().get(0);
		if (r.getErrorCode() != 0)
			throw new Exception(r.getErrorString());
		return r.getEntity();
	}

	public ISubclientTemplate createSubclientTemplate(int policyId, ISubclientTemplate template) throws CreateFailedException {
		try {
			GenericEntity created = sendTemplate(policyId, template, 0);
			// When the caller passed a SubclientTemplate, that same object gets the new id and is
			// returned; any other implementation yields a new template with only policy id, id and
			// name set.
			SubclientTemplate t = template instanceof SubclientTemplate ? (SubclientTemplate) template : new SubclientTemplate();
			t.setSubclientPolicyId(policyId);
			// A null entity leaves the id as it was.
			if (created != null)
				t.setId(created.getSubclientId());
			t.setName(template.getName());
			return t;
		} catch (Exception e) {
			// The exception message, which is the template name or the server text, becomes the
			// CreateFailedException message.
			Logger.instance().println(new Object[] { "Create subclient template: ", e });
			throw new CreateFailedException(e.getMessage());
		}
	}

	public void updateSubclientTemplate(ISubclientTemplate template) throws UpdateFailedException {
		try {
			// Sent under the template's own policy id, with status 0.
			sendTemplate(template.getSubclientPolicyId(), template, 0);
		} catch (Exception e) {
			throw new UpdateFailedException(e.getMessage());
		}
	}

	public void deleteSubclientTemplate(int policyId, int templateId) throws DeleteFailedException {
		// A bare template holding only the ids, so the request carries no content or filters and
		// its name is null.
		SubclientTemplate t = new SubclientTemplate();
		t.setId(templateId);
		t.setSubclientPolicyId(policyId);
		try {
			sendTemplate(policyId, t, SCP_TEMPLATE_STATUS_DELETED);
		} catch (Exception e) {
			throw new DeleteFailedException(e.getMessage());
		}
	}
}
