/*
 * Groups the settings of one agent: its IDAEntity, AgentProps, billableDepartment,
 * IdaActivityControl, the SQL61Prop, Oracle8Prop and Db2Prop blocks, and a name/value property
 * list. Every sub-object except the list starts null and follows the same rule: the no-argument
 * getter delegates to the boolean overload with true, which builds a default instance on first
 * read and keeps it, while passing false returns the field as it stands. The list is created with
 * the object and only has a getter, so callers change it in place.
 */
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
	/**
	 * Created with the object and has no setter, so getPropertyList does not return null and
	 * callers add or remove entries in place.
	 */
	private List<NameValueMap> propertyList = new ArrayList<NameValueMap>();
	private SQL61Prop sql61Prop;
	private IdIdName billableDepartment;
	private Oracle8Prop oracle8Prop;
	private Db2Prop db2Prop;
	private IdaActivityControl idaActivityControl;

	public AgentProps getAgentProperties() {
		return getAgentProperties(true);
	}

	/**
	 * Returns null only when create is false and nothing was set; with true a new AgentProps is
	 * stored, so later calls return that same instance.
	 */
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
		return getIdaEntity(true);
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
		return getSql61Prop(true);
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
		return getBillableDepartment(true);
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
		return getOracle8Prop(true);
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
		return getDb2Prop(true);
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
		return getIdaActivityControl(true);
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
