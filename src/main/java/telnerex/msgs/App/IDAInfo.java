package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.TMMsg.IdIdName;

/**
 * Message class IDAInfo of the App subsystem.
 */
public class IDAInfo {

	private AgentProps agentProperties;
	private IDAEntity idaEntity;
	private List<NameValueMap> propertyList = new ArrayList<NameValueMap>();
	private SQL61Prop sql61Prop;
	private IdIdName billableDepartment;
	private Oracle8Prop oracle8Prop;
	private Db2Prop db2Prop;
	private List<ActivityControlOptions> idaActivityControl = new ArrayList<ActivityControlOptions>();

	public AgentProps getAgentProperties() {
		return agentProperties;
	}

	public AgentProps getAgentProperties(boolean create) {
		if (agentProperties == null && create) {
			agentProperties = new AgentProps();
		}
		return agentProperties;
	}

	public void setAgentProperties(AgentProps agentProperties) {
		this.agentProperties = agentProperties;
	}

	public IDAEntity getIdaEntity() {
		return idaEntity;
	}

	public IDAEntity getIdaEntity(boolean create) {
		if (idaEntity == null && create) {
			idaEntity = new IDAEntity();
		}
		return idaEntity;
	}

	public void setIdaEntity(IDAEntity idaEntity) {
		this.idaEntity = idaEntity;
	}

	public List<NameValueMap> getPropertyList() {
		return propertyList;
	}

	public SQL61Prop getSql61Prop() {
		return sql61Prop;
	}

	public SQL61Prop getSql61Prop(boolean create) {
		if (sql61Prop == null && create) {
			sql61Prop = new SQL61Prop();
		}
		return sql61Prop;
	}

	public void setSql61Prop(SQL61Prop sql61Prop) {
		this.sql61Prop = sql61Prop;
	}

	public IdIdName getBillableDepartment() {
		return billableDepartment;
	}

	public IdIdName getBillableDepartment(boolean create) {
		if (billableDepartment == null && create) {
			billableDepartment = new IdIdName();
		}
		return billableDepartment;
	}

	public void setBillableDepartment(IdIdName billableDepartment) {
		this.billableDepartment = billableDepartment;
	}

	public Oracle8Prop getOracle8Prop() {
		return oracle8Prop;
	}

	public Oracle8Prop getOracle8Prop(boolean create) {
		if (oracle8Prop == null && create) {
			oracle8Prop = new Oracle8Prop();
		}
		return oracle8Prop;
	}

	public void setOracle8Prop(Oracle8Prop oracle8Prop) {
		this.oracle8Prop = oracle8Prop;
	}

	public Db2Prop getDb2Prop() {
		return db2Prop;
	}

	public Db2Prop getDb2Prop(boolean create) {
		if (db2Prop == null && create) {
			db2Prop = new Db2Prop();
		}
		return db2Prop;
	}

	public void setDb2Prop(Db2Prop db2Prop) {
		this.db2Prop = db2Prop;
	}

	public List<ActivityControlOptions> getIdaActivityControl() {
		return idaActivityControl;
	}
}
