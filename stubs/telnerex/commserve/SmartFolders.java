package telnerex.commserve;

import telnerex.msgs.App.FolderDetail;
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
import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * CommServe stand-in (not the real CommServe): the smart folders (of workflows, client groups...),
 * the properties and filters their rules can use (from the data file), and the folders the console
 * creates, stored in the CommCell held in memory and listed by the type of entity they group.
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
					folder.setDescription(stored.getDescription());
					folder.setOwnerName(commCell.getUserName());
					response.getFolder().add(folder);
				}
			}
			return response;
		}
		if (request instanceof PerformSmartFolderReq)
			return perform((PerformSmartFolderReq) request);
		return null;
	}

	/** Creates (under the next id), reads back or changes a folder. */
	private Object perform(PerformSmartFolderReq request) {
		SmartFolderEntityInfo sent = request.getFolderDetail();
		SmartFolderEntity folder = sent.getFolder();
		SmartFolderEntityInfo found = null;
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
