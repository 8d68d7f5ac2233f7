package telnerex.commserve;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.msgs.App.ExtendedSummaryReq;
import telnerex.msgs.App.ExtendedSummaryResp;
import telnerex.msgs.App.ExtendedSummaryRow;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.SummPageGetClientInfo;

import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the summaries of the console's summary views,
 * from the CommCell held in memory. An ExtendedSummaryReq with an entity type asks for the table
 * of the entities of that type (the stand-in sums up clients); one without asks for the summary
 * of its entity (the stand-in sums up a client, an agent, a backup set and an instance).
 */
class Summaries {

	private final CommCellData commCell;

	Summaries(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (!(request instanceof ExtendedSummaryReq))
			return null;
		ExtendedSummaryReq summary = (ExtendedSummaryReq) request;
		if (summary.getEntityType() == EntityType.CLIENT_ENTITY)
			return clients();
		GenericEntity entity = summary.getEntity(false);
		if (summary.getEntityType() == null && entity != null && entity.get_type_() == EntityType.CLIENT_ENTITY) {
			ClientData client = commCell.getClient(entity.getClientId());
			if (client == null && commCell.getConfigurationPolicyDefinitions().containsKey(entity.getClientId()))
				return new ConfigurationPolicies(commCell).summary(entity.getClientId());
			if (client == null)
				return XmlRequests.error("No such client.");
			SummPageGetClientInfo info = new SummPageGetClientInfo();
			info.setHostName(client.getHostName());
			info.setPlatform(client.getPlatform());
			info.setVersion(client.getVersion());
			info.setAgents(agents(client.getId()));
			return info;
		}
		// an agent (a client's or a client configuration policy's) sums up as its properties, a backup set as its common properties
		if (summary.getEntityType() == null && entity != null && entity.get_type_() == EntityType.APPTYPE_ENTITY) {
			for (IDAInfo agent : new ConfigurationPolicies(commCell).agents())
				if (agent.getIdaEntity().getClientId() == entity.getClientId() && agent.getIdaEntity().getApplicationId() == entity.getApplicationId())
					return agent.getAgentProperties();
			return XmlRequests.error("No such agent.");
		}
		if (summary.getEntityType() == null && entity != null && entity.get_type_() == EntityType.BACKUPSET_ENTITY) {
			for (telnerex.msgs.App.BackupSetInfo backupSet : commCell.getBackupSets())
				if (backupSet.getBackupSetEntity().getBackupsetId() == entity.getBackupsetId())
					return backupSet.getCommonBackupSet();
			return XmlRequests.error("No such backup set.");
		}
		if (summary.getEntityType() == null && entity != null && entity.get_type_() == EntityType.INSTANCE_ENTITY)
			return new InstanceSummaries(commCell).summary(entity);
		return null;
	}

	/** The clients: name, host name, platform, version, description. */
	private ExtendedSummaryResp clients() {
		ExtendedSummaryResp response = new ExtendedSummaryResp();
		response.getColumnNames().addAll(List.of(StringBank.CLIENT_NAME.getI18n(), StringBank.HOST_NAME_1.getI18n(),
				ClientgroupStringBank.Platform.getI18n(), StringBank.VERSION.getI18n(), StringBank.DESCRIPTION_1.getI18n()));
		for (ClientData client : commCell.getClients()) {
			ExtendedSummaryRow row = new ExtendedSummaryRow();
			row.getEntity().set_type_(EntityType.CLIENT_ENTITY);
			row.getEntity().setClientId(client.getId());
			row.getEntity().setClientName(client.getName());
			row.getValues().addAll(List.of(client.getName(), String.valueOf(client.getHostName()), String.valueOf(client.getPlatform()),
					client.getVersion() == null ? "" : client.getVersion(), client.getDescription() == null ? "" : client.getDescription()));
			response.getRows().add(row);
		}
		return response;
	}

	private int agents(int clientId) {
		int agents = 0;
		for (IDAInfo agent : commCell.getAgents())
			if (agent.getIdaEntity().getClientId() == clientId)
				agents++;
		return agents;
	}
}
