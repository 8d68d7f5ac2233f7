package telnerex.msgs.App;

import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class IDAInfo of the App subsystem.
 */
public class IDAInfo {

	private AgentProperties agentProperties;
	private IDAEntity idaEntity;
	private Object propertyList;
	private Sql61Prop sql61Prop;
	private BillableDepartment billableDepartment;
	private Oracle8Prop oracle8Prop;
	private Db2Prop db2Prop;
	private IdaActivityControl idaActivityControl;

	public AgentProperties getAgentProperties() {
		return agentProperties;
	}

	public AgentProperties getAgentProperties(boolean create) {
		if (agentProperties == null && create) {
			agentProperties = new AgentProperties();
		}
		return agentProperties;
	}

	public void setAgentProperties(AgentProperties agentProperties) {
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

	public Object getPropertyList() {
		return propertyList;
	}

	public void setPropertyList(Object propertyList) {
		this.propertyList = propertyList;
	}

	public Sql61Prop getSql61Prop() {
		return sql61Prop;
	}

	public Sql61Prop getSql61Prop(boolean create) {
		if (sql61Prop == null && create) {
			sql61Prop = new Sql61Prop();
		}
		return sql61Prop;
	}

	public void setSql61Prop(Sql61Prop sql61Prop) {
		this.sql61Prop = sql61Prop;
	}

	public BillableDepartment getBillableDepartment() {
		return billableDepartment;
	}

	public BillableDepartment getBillableDepartment(boolean create) {
		if (billableDepartment == null && create) {
			billableDepartment = new BillableDepartment();
		}
		return billableDepartment;
	}

	public void setBillableDepartment(BillableDepartment billableDepartment) {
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

	public IdaActivityControl getIdaActivityControl() {
		return idaActivityControl;
	}

	public IdaActivityControl getIdaActivityControl(boolean create) {
		if (idaActivityControl == null && create) {
			idaActivityControl = new IdaActivityControl();
		}
		return idaActivityControl;
	}

	public void setIdaActivityControl(IdaActivityControl idaActivityControl) {
		this.idaActivityControl = idaActivityControl;
	}
}
