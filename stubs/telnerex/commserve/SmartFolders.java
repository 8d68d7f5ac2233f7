package telnerex.commserve;

import java.util.ArrayList;
import java.util.List;

import telnerex.msgs.App.FolderDetail;
import telnerex.msgs.App.GenericEntityWrapperWithFlag;
import telnerex.msgs.App.GetSmartFolderAssoc;
import telnerex.msgs.App.GetSmartFolderAssocResp;
import telnerex.msgs.App.SmartFolderFilter;
import telnerex.msgs.App.SmartFolderOperation;
import telnerex.msgs.App.SmartFolderProperty;
import telnerex.msgs.App.SmartFolderRuleGroup;
import telnerex.msgs.App.SmartFolderRuleWraper;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.PerformSmartFolderReq;
import telnerex.msgs.App.PerformSmartFolderResp;
import telnerex.msgs.App.SmartFolder;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.App.SmartFolderFiltersReq;
import telnerex.msgs.App.SmartFolderFiltersResp;
import telnerex.msgs.App.SmartFolderOperationType;
import telnerex.msgs.App.SmartFolderPropListReq;
import telnerex.msgs.App.SmartFolderPropListResp;
import telnerex.msgs.App.SmartFoldersReq;
import telnerex.msgs.App.SmartFoldersResp;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SmartFolderEntity;
import telnerex.msgs.Workflow.WorkflowContainer;

/**
 * CommServe stand-in (not the real CommServe): the smart folders (of workflows, client groups...),
 * the properties and filters their rules can use (from the data file), and the folders the console
 * creates, stored in the CommCell held in memory and listed by the type of entity they group, and
 * their members (the entities given, or for a rule-based folder of workflows those its rule matches).
 */
class SmartFolders {

	private final CommCellData commCell;

	SmartFolders(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof SmartFolderPropListReq) {
			SmartFolderPropListResp response = new SmartFolderPropListResp();
			response.getProps().addAll(commCell.getSmartFolderProperties());
			return response;
		}
		if (request instanceof SmartFolderFiltersReq) {
			SmartFolderFiltersResp response = new SmartFolderFiltersResp();
			response.getFilters().addAll(commCell.getSmartFolderFilters());
			return response;
		}
		if (request instanceof SmartFoldersReq) {
			SmartFoldersResp response = new SmartFoldersResp();
			for (SmartFolderEntityInfo stored : commCell.getSmartFolders()) {
				EntityType type = stored.getFolder().getFolderType();
				if (type != null && type.getEnumValue() == ((SmartFoldersReq) request).getFolderType()) {
					SmartFolder folder = new SmartFolder();
					folder.setFolderEntity(stored.getFolder());
					folder.setFolderType(type.getEnumValue());
					folder.setFlag(stored.getIsAutomatic() ? 1 : 0); // bit 1: an automatic (rule-based) folder
					folder.setDescription(stored.getDescription());
					folder.setOwnerName(commCell.getUserName());
					response.getFolder().add(folder);
				}
			}
			return response;
		}
		if (request instanceof PerformSmartFolderReq && ((PerformSmartFolderReq) request).getOperationType() == SmartFolderOperationType.Preview)
			return members(((PerformSmartFolderReq) request).getFolderDetail());
		if (request instanceof PerformSmartFolderReq)
			return perform((PerformSmartFolderReq) request);
		if (request instanceof GetSmartFolderAssoc) {
			for (SmartFolderEntityInfo stored : commCell.getSmartFolders())
				if (stored.getFolder().getSmartFolderId() == ((GetSmartFolderAssoc) request).getEntity().getSmartFolderId())
					return members(stored);
			return failure("No such folder.");
		}
		return null;
	}

	/**
	 * The members of a folder: for a rule-based one of workflows, the workflows its rule matches,
	 * else the entities it was given.
	 */
	private Object members(SmartFolderEntityInfo folder) {
		GetSmartFolderAssocResp response = new GetSmartFolderAssocResp();
		List<GenericEntity> entities = new ArrayList<GenericEntity>();
		if (folder.getIsAutomatic() && folder.getFolder().getFolderType() == EntityType.WORKFLOW_ENTITY) {
			for (WorkflowContainer workflow : commCell.getWorkflows()) {
				Boolean matched = matches(folder.getFolderRule(), workflow);
				if (matched == null)
					return failure("The stand-in cannot evaluate this rule.");
				if (matched)
					entities.add(workflow.getEntity());
			}
		} else if (folder.getAssociations(false) != null) {
			entities.addAll(folder.getAssociations(false));
		}
		for (GenericEntity entity : entities) {
			GenericEntityWrapperWithFlag member = new GenericEntityWrapperWithFlag();
			member.getEntityWrapper().setEntity(entity);
			member.setOwner(commCell.getUserName());
			response.getAssociations().add(member);
		}
		return response;
	}

	/** Whether the workflow meets the rule (a group of rules joined by AND or OR, or one comparison); null for a comparison not known. */
	private Boolean matches(SmartFolderRuleGroup rule, WorkflowContainer workflow) {
		if (rule.getRules().isEmpty() && rule.getPropID() == 0)
			return true;
		if (!rule.getRules().isEmpty()) {
			boolean all = rule.getOp() != SmartFolderOperation.SCGP_OR;
			for (SmartFolderRuleWraper each : rule.getRules()) {
				Boolean matched = matches(each.getRule(), workflow);
				if (matched == null || matched != all)
					return matched;
			}
			return all;
		}
		String property = null, filter = null;
		for (SmartFolderProperty known : commCell.getSmartFolderProperties())
			if (known.getId() == rule.getPropID())
				property = known.getName();
		for (SmartFolderFilter known : commCell.getSmartFolderFilters())
			if (known.getFilterID() == rule.getFilterID())
				filter = String.valueOf(known.getLabel());
		String value = "WORKFLOW_NAME".equals(property) ? workflow.getEntity().getWorkflowName()
				: "CREATOR".equals(property) ? workflow.getCreator().getUserName()
				: "MODIFIED_TIME".equals(property) ? String.valueOf(workflow.getModifiedTime()) : null;
		String wanted = rule.getValue() == null ? "" : rule.getValue().trim();
		if (value == null)
			return null;
		if ("EQUAL_TO".equals(filter))
			return value.equalsIgnoreCase(wanted);
		if ("BETWEEN".equals(filter) || "NOT_IN".equals(filter)) {
			long number = Long.parseLong(value);
			boolean between = number >= Long.parseLong(wanted) && number <= Long.parseLong(rule.getSecValue().trim());
			return between == "BETWEEN".equals(filter);
		}
		return null;
	}

	/** Creates (under the next id), reads back or changes a folder. */
	private Object perform(PerformSmartFolderReq request) {
		SmartFolderEntityInfo sent = request.getFolderDetail();
		SmartFolderEntity folder = sent.getFolder();
		SmartFolderEntityInfo found = null;
		if (request.getOperationType() == SmartFolderOperationType.Create && folder.getSmartFolderName() != null)
			folder.setSmartFolderName(folder.getSmartFolderName().trim());
		int id = 0;
		for (SmartFolderEntityInfo stored : commCell.getSmartFolders()) {
			id = Math.max(id, stored.getFolder().getSmartFolderId());
			if (stored.getFolder().getSmartFolderId() == folder.getSmartFolderId())
				found = stored;
			else if (request.getOperationType() == SmartFolderOperationType.Create && stored.getFolder().getFolderType() == folder.getFolderType()
					&& stored.getFolder().getSmartFolderName().equalsIgnoreCase(folder.getSmartFolderName()))
				return failure("A folder named " + folder.getSmartFolderName() + " already exists.");
		}
		if (request.getOperationType() == SmartFolderOperationType.Create) {
			folder.setSmartFolderId(id + 1);
			folder.set_type_(EntityType.SMART_FOLDER_ENTITY);
			commCell.getSmartFolders().add(sent);
			return detail(sent);
		}
		if (found == null)
			return failure("No such folder.");
		if (request.getOperationType() == SmartFolderOperationType.Update) {
			if (folder.getNewName() != null)
				folder.setSmartFolderName(folder.getNewName());
			folder.setFolderType(found.getFolder().getFolderType());
			commCell.getSmartFolders().set(commCell.getSmartFolders().indexOf(found), sent);
			return detail(sent);
		}
		if (request.getOperationType() == SmartFolderOperationType.Delete) {
			commCell.getSmartFolders().remove(found);
			return new GenericResp();
		}
		return detail(found);
	}

	private static PerformSmartFolderResp detail(SmartFolderEntityInfo info) {
		PerformSmartFolderResp response = new PerformSmartFolderResp();
		FolderDetail detail = response.getFolderDetail();
		detail.setFolder(info.getFolder());
		detail.setDescription(info.getDescription());
		detail.setIsAutomatic(info.getIsAutomatic());
		detail.setFolderRule(info.getFolderRule(false));
		detail.setFolderSecurity(info.getFolderSecurity(false));
		if (info.getAssociations(false) != null)
			detail.getAssociations().addAll(info.getAssociations(false));
		return response;
	}

	/** The error reply the smart folder dialogs read (a positive error code). */
	private static GenericResp failure(String message) {
		GenericResp failure = new GenericResp();
		failure.setErrorCode(1);
		failure.setErrorMessage(message);
		return failure;
	}
}
