/*
 * Builds a tabbed dialog that creates a distributed-cluster client, adds an instance to an
 * existing client, or edits an existing instance's properties. A constructor fixes the operation
 * type and points inst at the cluster instance inside the request or InstanceInformation that will
 * be sent. The panels then edit inst directly, and the tabs shown depend on the cluster type and
 * the operation. On OK or save-as-script, input is validated, updateModel copies panel values into
 * the request, and the request goes to the server through XMLServerObject. For Cassandra, a
 * discovery action probes the gateway node and rebuilds the node list from what it finds.
 */
package telnerex.client;

import com.jgoodies.binding.value.Trigger;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorkerEx;
import telnerex.cte.common.xml.CTEProcessingModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.Logger;
import telnerex.cte.util.RuntimeContext;
import telnerex.dialog.ConnectionStatusDialog;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.subclient.NewStorageDevicePanel;
import telnerex.ida.distributed.CassandraGeneralInstancePanel;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.distributed.DistributedInstanceFactory;
import telnerex.ida.distributed.DistributedInstanceNode;
import telnerex.ida.distributed.DistributedStoragePanel;
import telnerex.ida.distributed.MongoDBDetailsPanel;
import telnerex.ida.distributed.hadoop.HadoopAppsPanel;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.CassandraBrowseItem;
import telnerex.msgs.App.CassandraNode;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.Compression;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.CreateInstanceResponse;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.DedupOptionLevel;
import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.DistributedOperationType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetClientsForIPAddressRequest;
import telnerex.msgs.App.GetClientsForIPAddressResponse;
import telnerex.msgs.App.GreenPlumSegment;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.App.MachineBrowseReq;
import telnerex.msgs.App.MachineBrowseResp;
import telnerex.msgs.App.StorageDevice;
import telnerex.msgs.App.UpdateInstancePropertiesRequest;
import telnerex.msgs.App.UpdateInstancePropertiesResponse;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DistributedClientDialog extends PDialog implements SaveasScriptListener {

	/**
	 * NONE is only the field's starting value; every constructor replaces it before any panel is
	 * built.
	 */
	public enum OperationType {
		NONE, ADD_CLIENT, ADD_INSTANCE, EDIT_INSTANCE
	};

	private static final long serialVersionUID = -5889949255471667560L;
	/**
	 * Request objects for the three operations; getRequest picks one of them from operationType.
	 */
	private CreatePseudoClientRequest createClientRequest = new CreatePseudoClientRequest();
	private UpdateInstancePropertiesRequest updateInstanceRequest = new UpdateInstancePropertiesRequest();
	private CreateInstanceRequest createInstanceRequest = new CreateInstanceRequest();
	/**
	 * Cluster instance that every panel edits. In add-client mode it lives inside
	 * createClientRequest; otherwise it lives inside instInfo.
	 */
	private DistributedClusterInstance inst;
	private NewStorageDevicePanel storageDevicePanel;
	protected DistributedStoragePanel dataSpPanel;
	/**
	 * Set only by the edit constructor; sendReq refreshes it after a successful update.
	 */
	private DistributedInstanceNode node;
	/**
	 * Payload for create-instance and update-instance requests; the edit constructor replaces it
	 * with the node's own object.
	 */
	private InstanceInformation instInfo = new InstanceInformation();
	private OperationType operationType = OperationType.NONE;
	private String title = "";
	private HadoopAppsPanel hadoopApps;
	/**
	 * Passed to the Hadoop apps panel when that panel is built.
	 */
	private Trigger trigger = new Trigger();
	private DistributedInstanceFactory.GeneralInstancePanel generalPanel;
	private DistributedInstanceFactory.TableBindingPanel detailsPanel;
	/**
	 * Cluster-specific node selection tab; stays null when isPanelApplicable rejects
	 * PanelType.IDA.
	 */
	private DistributedInstanceFactory.DistributedClientSelectionPanel iDaPanel;
	/**
	 * Cassandra discovery worker: probes the gateway node, records cluster name and version,
	 * matches every discovered node to an existing client, then rebuilds the node list. The
	 * matching runs inside doInBackground, so its model changes and error popups happen off the
	 * event thread; the node list is rebuilt on the event thread.
	 */
	private JPanel storagePanel;
	/**
	 * Used instead of the generic details panel for MongoDB only.
	 */
	private MongoDBDetailsPanel mongoDbPanel;

	public DistributedClientDialog(IContext context, DistributedClusterType isLustre) {
		this(context, isLustre, null);
	}

	/**
	 * A non-null clientEntity means "add an instance to this client"; null means "create a new
	 * pseudo client". For example, passing a Hadoop client entity gives ADD_INSTANCE with an
	 * instance entity carrying that client's id and application id.
	 */
	public DistributedClientDialog(IContext context, DistributedClusterType clusterType, CvEntity clientEntity) {
		super(context);
		this.operationType = (clientEntity != null) ? OperationType.ADD_INSTANCE : OperationType.ADD_CLIENT;

		if (operationType == OperationType.ADD_CLIENT) {
			createClientRequest = new CreatePseudoClientRequest();
			createClientRequest.getClientInfo().setClientType(ClientType.DISTRIBUTED_IDA);
			createClientRequest.getClientInfo().getDistributedClusterInstanceProperties().setClusterType(clusterType);
			// Binding inst to the request's own properties object means panel edits land in the
			// request that is sent, with no later copy step.
			inst = createClientRequest.getClientInfo().getDistributedClusterInstanceProperties();
			title = MessageFormat.format(ClientStringBank.CreateVirtualServerClient.getI18n(),
					DistributedClientUtils.getClusterName(clusterType));
		} else {
			InstanceEntity ent = new InstanceEntity();
			ent.setClientId(clientEntity.getClientId());
			ent.setApplicationId(clientEntity.getApplicationId());
			this.instInfo.setInstance(ent);
			this.inst = this.instInfo.getDistributedClusterInstance();
			// The same InstanceEntity is set on both instInfo and inst, so the ids stay in step
			// between the outer request payload and the cluster instance.
			this.inst.setInstance(ent);

			title = MessageFormat.format(IdaStringBank.Create_Instanceof.getI18n(),
					DistributedClientUtils.getClusterName(clusterType));
		}

		// Set after both branches so the instance carries the type that isPanelApplicable later
		// switches on.
		this.inst.setClusterType(clusterType);
		initGUI(clusterType);
	}

	/**
	 * Takes the node's InstanceInformation as is, so panel edits change that object before any
	 * request is sent.
	 */
	public DistributedClientDialog(DistributedInstanceNode node, boolean isEdit) {
		super(node.getContext());
		title = MessageFormat.format(DialogStringBank.InstancePropertiesOf.getI18n(), node.toString());
		this.operationType = OperationType.EDIT_INSTANCE;
		this.instInfo = node.getInstanceInformation();
		this.inst = instInfo.getDistributedClusterInstance();
		this.node = node;
		initGUI(inst.getClusterType());

	}

	/**
	 * Turns early release off for GPFS, Hadoop, GlusterFS, Lustre, Cassandra and MongoDB, and on
	 * for every other cluster type.
	 */
	private void setEarlyRealeaseFeature(DistributedClusterType clusterType) {
		boolean setEarlyRealease = true;

		/* No early release feature for following iDAs */
		switch (clusterType) {
		case GPFS:
		case HADOOP:
		case GLUSTERFS:
		case LUSTREFS:
		case CASSANDRA:
		case MONGODB:
			setEarlyRealease = false;
			break;
		default:
			break;
		}

		setEarlyReleaseFeature(setEarlyRealease);
	}

	/**
	 * The order matters: tabs must exist before the script button is wired to getRequest, and pack
	 * must come after the tabs so the size fits them. operationType must already be set, or
	 * getRequest returns null.
	 */
	private void initGUI(DistributedClusterType clusterType) {
		this.setTitle(title);
		setEarlyRealeaseFeature(clusterType);
		addTabs(clusterType, operationType);
		setSaveAsScriptButton((CTEProcessingModel) getRequest(), this);
		pack();
		setLocationRelativeTo(BaseFrame.instance());

	}

	/**
	 * Decides which tabs appear. General always appears; Storage appears except when editing;
	 * Details appears for Greenplum, Cassandra and MongoDB. The IDA tab appears for Hadoop, GPFS,
	 * UXFS and WINFS except when editing, and always for GlusterFS and Lustre. Hadoop Apps appears
	 * only for Hadoop.
	 */
	private boolean isPanelApplicable(PanelType panelType) {

		if (panelType == PanelType.GENERAL) {
			return true;
		} else if (panelType == PanelType.STORAGE) {
			return (operationType != OperationType.EDIT_INSTANCE) ? true : false;
		} else if (panelType == PanelType.DETAILS) {
			switch (inst.getClusterType()) {
			case GREENPLUM:
			case CASSANDRA:
			case MONGODB:
				return true;
			default:
				return false;
			}
		} else if (panelType == PanelType.IDA) {
			switch (inst.getClusterType()) {
			case HADOOP:
			case GPFS:
			case UXFS:
			case WINFS:
				return (operationType != OperationType.EDIT_INSTANCE) ? true : false;
			case GLUSTERFS:
			case LUSTREFS:
				return true;
			default:
				return false;
			}
		} else if (panelType == PanelType.HADOOP_APPS) {
			return (inst.getClusterType() == DistributedClusterType.HADOOP) ? true : false;
		}

		return false;
	}

	/**
	 * Adds the tabs in a fixed order. The IDA panel must be built before the Hadoop apps panel,
	 * because createHadoopAppsPanel reads iDaPanel.
	 */
	public void addTabs(DistributedClusterType clusterType, OperationType op) {
		// Only Cassandra gets a listener; its panels use it to start node discovery.
		ActionListener listener = (clusterType == DistributedClusterType.CASSANDRA) ? (ev -> {
			distributedAppsDiscoverAction();
		}) : null;

		if (isPanelApplicable(PanelType.GENERAL)) {
			// By default the general panel binds to instInfo under the "description" node with no
			// entity; add-client mode binds it to the pseudo-client request and its entity
			// instead.
			Object command = this.instInfo;
			String node = "description";
			GenericEntity entity = null;

			if (op == OperationType.ADD_CLIENT) {
				command = this.createClientRequest;
				node = "description";
				entity = this.createClientRequest.getEntity();
			}
			if (clusterType == DistributedClusterType.CASSANDRA) {
				generalPanel = DistributedInstanceFactory.getGeneralPanel(this.inst, entity, command, node, listener);
			} else {
				generalPanel = DistributedInstanceFactory.getGeneralPanel(this.inst, entity, command, node);
			}
			addPanel(StringBank.GENERAL.getI18n(), generalPanel);

		}

		if (isPanelApplicable(PanelType.DETAILS)) {
			if (clusterType == DistributedClusterType.MONGODB) {
				mongoDbPanel = new MongoDBDetailsPanel(this.getContext(), this.inst);
				addPanel(StringBank.DETAILS_1.getI18n(), mongoDbPanel);
			} else {
				detailsPanel = DistributedInstanceFactory.getDetailPanel(inst, listener);
				addPanel(StringBank.DETAILS_1.getI18n(), detailsPanel);
			}
		}

		if (isPanelApplicable(PanelType.IDA)) {
			// When GlusterFS or Lustre is being edited, the tab is titled as data access nodes;
			// every other case uses the cluster's display name.
			String name = (clusterType == DistributedClusterType.GLUSTERFS
					|| clusterType == DistributedClusterType.LUSTREFS)
					&& op == OperationType.EDIT_INSTANCE ? IdaStringBank.Data_Access_nodes.getI18n()
							: DistributedClientUtils.getClusterName(clusterType);
			this.iDaPanel = DistributedInstanceFactory.getIDAPanel(inst);
			addPanel(name, iDaPanel);
		}

		if (isPanelApplicable(PanelType.STORAGE)) {
			storagePanel = createStorageDevice();
			addPanel(StringBank.STORAGE_DEVICE.getI18n(), storagePanel);
		}
		
		if (isPanelApplicable(PanelType.HADOOP_APPS)) {
			this.hadoopApps = createHadoopAppsPanel();
			addPanel(IdaStringBank.Hadoop_Apps.getI18n(), this.hadoopApps);
		}
	}

	/**
	 * The HDFS master node interface comes from the IDA panel when that tab exists. Otherwise, as
	 * when editing a Hadoop instance, it comes from the general panel.
	 */
	private HadoopAppsPanel createHadoopAppsPanel() {
		HadoopAppsPanel hadoopAppsPanel = new HadoopAppsPanel(
				inst.getClusterConfig().getHadoopConfig().getHadoopApps(), trigger, this.getContext(), this);

		if (isPanelApplicable(PanelType.IDA) && this.iDaPanel != null) {
			hadoopAppsPanel.setHdfsMasterNodeIntercace(this.iDaPanel.getMasterNodeInterface());
		} else if (this.generalPanel != null) {
			hadoopAppsPanel.setHdfsMasterNodeIntercace(generalPanel.getMasterNodeInterface());
		}

		return hadoopAppsPanel;
	}

	/**
	 * Runs on the event thread from the Cassandra listener. It validates the general tab and
	 * builds a browse request against the gateway node. It then shows a modal status dialog while
	 * a worker performs the discovery.
	 */
	private void distributedAppsDiscoverAction() {
		if (!generalPanel.isUserInputValid()) {
			return;
		}
		
		// Called before the request reads the gateway, Java home and node data from inst's
		// Cassandra config.
		if (detailsPanel != null) {
			detailsPanel.fireDataChanged();
		}
		MachineBrowseReq req = new MachineBrowseReq();
		req.setClientEntity(inst.getClusterConfig().getCassandraConfig().getGateway().getNode().getClientNode());
		req.setPath("/");		
		// The trimmed Java home is written back to the model, so the trimmed value is both sent
		// and kept.
		String javaHome = inst.getClusterConfig().getCassandraConfig().getGateway().getNode().getJavaHome().trim();
		inst.getClusterConfig().getCassandraConfig().getGateway().getNode().setJavaHome(javaHome);
		
		// The full cluster configuration is sent only for an unsaved instance (id zero or
		// negative). A saved instance is identified by the subclient entity below.
		if (inst.getInstance().getInstanceId() <= 0) {
			req.getDistAppsProperties().setClusterConfig(inst.getClusterConfig());
		}
		
		req.getDistAppsProperties().setClusterType(DistributedClusterType.CASSANDRA);
		SubClientEntity subClientEntity = new SubClientEntity();
		subClientEntity.set_type_(EntityType.INSTANCE_ENTITY);
		subClientEntity.setInstanceId(inst.getInstance().getInstanceId());
		req.getDistAppsProperties().setSubclient(subClientEntity);
		// The status dialog is modal, so setVisible(true) after execute blocks here until the
		// worker hides it. The finally blocks in the worker and here also hide it on failure.
		final ConnectionStatusDialog sdialog = ConnectionStatusDialog.getInstance();
		sdialog.setMessage(StringBank.LOADING_DATA_DOTS.getI18n());
		sdialog.setLocationRelativeTo(this);
		sdialog.setModal(true);
		
		try {
			SwingWorkerEx<Object, Object> worker = new SwingWorkerEx<Object, Object>() {
				@Override
				public Object doInBackground() {
					MachineBrowseResp res = null;
					try {
						Object result = XMLServerObject.getInstance(DistributedClientDialog.this.getContext())
								.requestServer(req);
						// Any other result type leaves res null, and the worker stops without
						// changing the model.
						if (result instanceof MachineBrowseResp) {
							res = (MachineBrowseResp) result;
						} else if (result instanceof GenericResp) {
							String s = ((GenericResp) result).getErrorMessage();
							// An empty error message from the server falls back to the generic
							// "cluster node not found" text.
							if (s.length() > 0) {
								Utilities.showErrorMessage(s);
							} else {
								telnerex.components.Utilities
										.showErrorMessage(IdaStringBank.Failed_to_find_cluster_node.getI18n());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						telnerex.components.Utilities
								.showErrorMessage(IdaStringBank.Failed_to_find_cluster_node.getI18n());
						return new Object();
					} finally {
						if (sdialog != null) {
							sdialog.setVisible(false);
						}
					}

					if (res == null) {
						return new Object();
					}

					// Only the first browse item is used, and it must list at least one node.
					if (res.getBrowseItems().size() == 0
							|| res.getBrowseItems().get(0).getCassandraItem().getNodes()
									.size() == 0) {
						telnerex.components.Utilities
								.showErrorMessage(IdaStringBank.Failed_to_find_cluster_node.getI18n());
						return new Object();
					}
					CassandraBrowseItem browseItem = res.getBrowseItems().get(0)
							.getCassandraItem();
					DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig()
							.setClusterName(browseItem.getClusterName());
					DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig()
							.setVersion(browseItem.getCassVersion());
					
					GetClientsForIPAddressRequest getClientsForIPAddressRequest = new GetClientsForIPAddressRequest();
					GetClientsForIPAddressResponse getClientsForIPAddressResponse = null;
					// Every discovered IP goes into a single lookup, so clients registered under
					// those addresses come back in one response.
					ArrayList<String> ipList = new ArrayList<String>();
					for (CassandraNode cNode : browseItem.getNodes()) {
						ipList.add(cNode.getIpAddress());
					}
					getClientsForIPAddressRequest.setIpAddress(ipList);
					try {
						getClientsForIPAddressResponse = (GetClientsForIPAddressResponse) XMLServerObject
								.getInstance(DistributedClientDialog.this.getContext())
								.requestSPFromServer(getClientsForIPAddressRequest);
					} catch (RemoteException e) {
						telnerex.components.Utilities
								.showErrorMessage(IdaStringBank.Failed_to_Get_Clients_For_IPAddress.getI18n());
						e.printStackTrace();
						return new Object();
					}
					List<CassandraNode> cassandraNodes = DistributedClientDialog.this.inst.getClusterConfig()
							.getCassandraConfig().getNodes();
					// Updates the IPs of existing nodes first, so the IP matching in the next loop
					// sees current addresses. A node with an agent instance name is matched to a
					// discovered node by host id. Any other node takes the host name of a
					// looked-up client with the same client id, whose host name is one of the
					// discovered IPs and differs from the node's current IP.
					for (CassandraNode node : cassandraNodes) {
						if (!node.getAgentInstanceName().isEmpty()) {
							CassandraNode con = browseItem.getNodes().stream()
									.filter(t -> t.getHostId() == node.getHostId()).findFirst().orElse(null);
							if (con != null) {
								node.setIpAddress(con.getIpAddress());
							}
						} else {
							ClientEntity en = getClientsForIPAddressResponse.getClients().stream()
									.filter(cEntity -> !(cEntity.getClientId() != node.getClientNode().getClientId()
											|| !getClientsForIPAddressRequest.getIpAddress()
													.contains(cEntity.getHostName())
											|| cEntity.getHostName().equals(node.getIpAddress())))
									.findFirst().orElse(null);
							if (en != null) {
								node.setIpAddress(en.getHostName());
							}
						}
					}
					// For each discovered node, copies settings from the first existing node with
					// the same IP. Client and node name are copied only if the client tree still
					// knows that client id. Java home, config file and data directory are copied
					// in any case. A match counts as found only if the discovered node ends up
					// with a non-zero client id.
					for (CassandraNode attachedToClientNode : browseItem.getNodes()) {
						boolean clientFound = false;
						for (CassandraNode node : cassandraNodes) {
							if (node.getIpAddress().equals(attachedToClientNode.getIpAddress())) {
								// Clearing the placeholder flag here keeps an IP-matched
								// placeholder out of the fallback below and out of the placeholder
								// kept when the list is rebuilt.
								if (node.getIsPlaceHolder()) {
									node.setIsPlaceHolder(false);
								}
								if (ClientsNode.instance(getContext())
										.getClientForId(node.getClientNode().getClientId()) != null) {
									attachedToClientNode.setClientNode(node.getClientNode());
									attachedToClientNode.setNodeName(node.getNodeName());
								}
								attachedToClientNode.setJavaHome(node.getJavaHome());
								attachedToClientNode.setConfigFile(node.getConfigFile());
								attachedToClientNode.setDataDir(node.getDataDir());
								clientFound = (attachedToClientNode.getClientNode().getClientId() != 0);
								break;
							}
						}

						// Fallback matching. The first remaining placeholder takes precedence when
						// its client is among the lookup results with a host name equal to this IP. Otherwise the first looked-up
						// client whose host name equals this IP and whose id is positive is
						// attached, but only to a node with no client yet.
						if (!clientFound) {
							CassandraNode placeHolderCassandraNode = cassandraNodes.stream()
									.filter(t -> t.getIsPlaceHolder()).findFirst().orElse(null);
							for (ClientEntity clientEntity : getClientsForIPAddressResponse.getClients()) {
								if (placeHolderCassandraNode != null && placeHolderCassandraNode.getClientNode()
										.getClientId() == clientEntity.getClientId()
										&& attachedToClientNode.getIpAddress().equals(clientEntity.getHostName())) {
									attachedToClientNode.setClientNode(placeHolderCassandraNode.getClientNode());
									attachedToClientNode.setNodeName(placeHolderCassandraNode.getNodeName());
									attachedToClientNode.setJavaHome(placeHolderCassandraNode.getJavaHome());
									attachedToClientNode.setConfigFile(placeHolderCassandraNode.getConfigFile());
									attachedToClientNode.setDataDir(placeHolderCassandraNode.getDataDir());
									clientFound = true;
									break;
								}
								if (!attachedToClientNode.getIpAddress().equals(clientEntity.getHostName())
										|| clientEntity.getClientId() <= 0) {
									continue;
								}
								if (attachedToClientNode.getClientNode().getClientId() == 0) {
									clientEntity.setHostName(null);
									attachedToClientNode.setClientNode(clientEntity);
									attachedToClientNode.setNodeName(clientEntity.getClientName());
									clientFound = true;
									break;
								}
							}
						}

						if (!clientFound) {
							Logger.instance().println("No client found for cassandra node with host name : "
									+ attachedToClientNode.getIpAddress());
						}
					}

					// Rebuilds the model's node list on the event thread. The first remaining
					// placeholder is kept, all discovered nodes are added after it, and existing
					// nodes that are not placeholders are dropped.
					SwingUtilities.invokeLater(() -> {
					CassandraNode node = null;
					for (CassandraNode n : DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig()
							.getNodes()) {
						if (n.getIsPlaceHolder()) {
							node = n;
							break;
						}
					}
					DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig().getNodes().clear();
					if (node != null) {
						DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig().getNodes()
								.add(node);
					}
					DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig().getNodes()
							.addAll(browseItem.getNodes());

					// Puts placeholders before other nodes, then orders by node name. For example,
					// discovered nodes "b" and "a" plus a placeholder "p" end as p, a, b.
					DistributedClientDialog.this.inst.getClusterConfig().getCassandraConfig().getNodes()
							.sort(new Comparator<CassandraNode>() {
								@Override
								public int compare(CassandraNode node1, CassandraNode node2) {
									if (node1.getIsPlaceHolder())
										return -1;
									if (node2.getIsPlaceHolder())
										return 1;
									return node1.getNodeName().compareTo(node2.getNodeName());
								};
							});
					if (detailsPanel != null) {
						detailsPanel.fireDataChanged();
					}
					});
					return new Object();
				}
				
				@Override
				protected void done() {
					sdialog.setVisible(false);
					if(generalPanel instanceof CassandraGeneralInstancePanel) {
						((CassandraGeneralInstancePanel) generalPanel).reloadGUI();
					}
					pack();
				}
			};
			worker.execute();
			sdialog.setVisible(true);

		} catch (Exception e) {
			e.printStackTrace();
			telnerex.components.Utilities.showErrorMessage(IdaStringBank.Failed_to_find_cluster_node.getI18n());
			return;
		}

		finally {
			if (sdialog != null) {
				sdialog.setVisible(false);
			}
		}

	}

	/**
	 * The data storage policy panel is bound to inst's current data backup policy and placed at
	 * index 0, with software compression at index 1. addPanelsToTab runs only after both indexes
	 * are set.
	 */
	private JPanel createStorageDevice() {
		storageDevicePanel = new NewStorageDevicePanel(this);
		storageDevicePanel.showNetworkAgent(true);
		dataSpPanel = new DistributedStoragePanel(getContext(), IdaStringBank.StoragePolicy_info.getI18n(),
				inst.getStorageDevice().getDataBackupStoragePolicy(), inst);
		storageDevicePanel.setPanelList(StringBank.DATA_STORAGE_POLICY_1, dataSpPanel, 0);
		storageDevicePanel.setSoftwareCompressionPanelIndex(1);
		storageDevicePanel.addPanelsToTab();
		return storageDevicePanel;
	}
	
	@Override
	public void okButtonActionPerformed(ActionEvent ev) {
		if (!validateUserInput()) {
			return;
		}

		sendReq(ev);
	}

	private void updateModel() {
		updateModel(false);
	}

	/**
	 * tagName is true only for save-as-script. It then stamps the processing instructions with the
	 * logged-in user and locale; otherwise the instructions are cleared. Storage settings are
	 * copied only for an unsaved instance whose storage panels exist.
	 */
	private void updateModel(boolean tagName) {
		if (!isEditInstance() && storageDevicePanel != null && dataSpPanel != null) {
			StorageDevice storageDevice = inst.getStorageDevice();
			StoragePolicyEntity sp = new StoragePolicyEntity();
			sp.setStoragePolicyId(dataSpPanel.getStoragePolicy().getId());
			sp.setStoragePolicyName(dataSpPanel.getStoragePolicy().getName());
			storageDevice.setDataBackupStoragePolicy(sp);
			storageDevice.setSoftwareCompression(
					Compression.getEnumByValue(storageDevicePanel.getSoftwareCompression()));
			storageDevice.setNetworkAgents(storageDevicePanel.getNetworkAgent());
			storageDevice.setThrottleNetworkBandwidth(storageDevicePanel.getNetworkThrottle());
			storageDevice.getDeDuplicationOptions()
					.setGenerateSignature(DedupOptionLevel.getEnumByValue(storageDevicePanel.getSingleInstancingWhere()));
		}
		
		if (generalPanel != null)
			generalPanel.updateCVTask();
		
		if (operationType == OperationType.ADD_INSTANCE) {
			// An id of -1 marks the instance as new; the name comes from the cluster instance the
			// general panel edited.
			instInfo.getInstance().setInstanceId(-1);
			instInfo.getInstance().setInstanceName(instInfo.getDistributedClusterInstance().getInstance().getInstanceName());
			
			if(!tagName) {
				createInstanceRequest.setProcessingInstructionInfo(null);
			} else {
				createInstanceRequest.getProcessingInstructionInfo()
				.setUser(CommCellRuntimeContext.instance(this.getContext()).getUserEntity());
				
				createInstanceRequest.getProcessingInstructionInfo()
				.setLocale(RuntimeContext.instance().getLoggedInLocaleInfo());
			}
			
			createInstanceRequest.setInstanceProperties(instInfo);
		} else if (operationType == OperationType.EDIT_INSTANCE) {
			// The update request names its target through an association holding one generic
			// entity, built from the instance's client, application and instance ids.
			InstanceEntity instance = instInfo.getInstance();
			GenericEntity gentInstance = new GenericEntity();
			gentInstance.setClientId(instance.getClientId());
			gentInstance.setApplicationId(instance.getApplicationId());
			gentInstance.setInstanceId(instance.getInstanceId());
			gentInstance.set_type_(EntityType.INSTANCE_ENTITY);

			java.util.List<GenericEntity> entityList = new ArrayList<GenericEntity>();
			entityList.add(gentInstance);
			Associations association = new Associations();
			association.setEntity(entityList);
			
			if(!tagName) {
				updateInstanceRequest.setProcessingInstructionInfo(null);
			} else {
				updateInstanceRequest.getProcessingInstructionInfo()
				.setUser(CommCellRuntimeContext.instance(this.getContext()).getUserEntity());
				
				updateInstanceRequest.getProcessingInstructionInfo()
				.setLocale(RuntimeContext.instance().getLoggedInLocaleInfo());
			}
			updateInstanceRequest.setAssociation(association);
			updateInstanceRequest.setInstanceProperties(instInfo);
		}
		inst.setOpType(DistributedOperationType.SET);
	}

	/**
	 * Add-client mode goes through ClientsUtil; the other modes post getRequest to the server and
	 * branch on the response type. A create response refreshes the client's tree node. An update
	 * response is checked by its first entry's error code. Exceptions are reported by message, and
	 * the busy cursor is reset afterwards in every case.
	 */
	public void sendReq(ActionEvent ev) {
		updateModel();
		Utilities.setBusyCursor(this);
		try {
			if (operationType == OperationType.ADD_CLIENT) {
				ClientsUtil.sendNewClientCreationRequest(createClientRequest, this.getContext());
				super.okButtonActionPerformed(ev);
			} else {
				Object req = getRequest();
				if (req != null) {
					Object resp = XMLServerObject.getInstance(this.getContext()).requestServer(req);
					if (resp instanceof CreateInstanceResponse) {
						GenericEntity eb = new GenericEntity();
						eb.setClientId(instInfo.getInstance().getClientId());
						eb.setApplicationId(instInfo.getInstance().getApplicationId());
						CommNetTreeNode node = ClientsNode.instance(this.getContext()).getTreeNodeOfAppIdItem(eb);
						if (node != null) {
							node.gumRefresh();
						}
						super.okButtonActionPerformed(ev);
					} else if (resp instanceof UpdateInstancePropertiesResponse) {
						// Only the first entry of the update response is checked for an error.
						if (((UpdateInstancePropertiesResponse) resp).getResponse().get(0).getErrorCode() != 0) {
							Utilities.showErrorMessage(this, ((UpdateInstancePropertiesResponse) resp).getResponse()
									.get(0).getErrorString());
						} else {
							node.refresh();
							super.okButtonActionPerformed(ev);
						}
					} else if (resp instanceof GenericEntityResponse) {
						if (((GenericEntityResponse) resp).getErrorCode() != 0) {
							Utilities.showErrorMessage(this, ((GenericEntityResponse) resp).getErrorString());
						}
					}
				}
			}
		} catch (Exception e) {
			Utilities.showErrorMessage(this, e.getMessage());
		}

		Utilities.resetBusyCursor(this);
	}

	/**
	 * Maps the operation to its request object; NONE gives null.
	 */
	private Object getRequest() {
		if (operationType == OperationType.ADD_CLIENT) {
			return createClientRequest;
		} else if (operationType == OperationType.ADD_INSTANCE) {
			return createInstanceRequest;
		} else if (operationType == OperationType.EDIT_INSTANCE) {
			return updateInstanceRequest;
		}
		return null;
	}

	@Override
	public void saveAsScriptAction() throws RemoteException {
		if (!validateUserInput()) {
			return;
		}
		updateModel(true /* save as script */);
		Object req = getRequest();
		if (req != null) {
			GenericEntityResponse resp = (GenericEntityResponse) XMLServerObject.getInstance(this.getContext())
					.requestServer(req);
			if (resp.getErrorCode() != 0) {
				throw new CVRemoteExecption(resp.getErrorCode(), resp.getErrorString());
			}
		}
	}

	/**
	 * Checks run in tab order and stop at the first failure. A Greenplum setup with segments fails
	 * if any segment's node has a client id of zero or less, and then switches to the Details tab.
	 * A storage policy with a positive id is required unless the instance is already saved.
	 */
	public boolean validateUserInput() {

		if (generalPanel != null && !generalPanel.isUserInputValid())
			return false;
		
		if (detailsPanel != null && inst.getClusterType() == DistributedClusterType.GREENPLUM
				&& inst.getClusterConfig().getGpConfig().getSegments().size() > 0) {
			boolean showErr = false;
			for (GreenPlumSegment seg : inst.getClusterConfig().getGpConfig().getSegments()) {
				if (seg.getNode().getClient().getClientId() <= 0) {
					showErr = true;
					break;
				}
			}

			if (showErr) {
				Utilities.showErrorMessage(this, IdaStringBank.Greenplum_Node_Error.getI18n());
				super.goToTab(StringBank.DETAILS_1.getI18n());
				return false;
			}

		}
		
		
		if (iDaPanel != null && !iDaPanel.isUserInputValid()) {
			return false;
		}
		
		if (!isEditInstance() && dataSpPanel != null) {
			if (dataSpPanel.getStoragePolicy() == null || dataSpPanel.getStoragePolicy().getId() <= 0) {
				Utilities.showErrorMessage(this, ClientStringBank.Please_select_the_storage_policy.getI18n());
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Reads the instance id rather than operationType, so it is true only once the instance has a
	 * positive id.
	 */
	private boolean isEditInstance() {
		return inst.getInstance().getInstanceId() > 0;
	}

	@Override
	public String getDialogClassName() {
		// Add-instance and edit modes share the name "DistributedInstanceDialog"; add-client mode
		// uses the class's simple name.
		if (operationType != OperationType.ADD_CLIENT) {
			return "DistributedInstanceDialog";
		}
		return this.getClass().getSimpleName();
	}

	public enum PanelType {
		GENERAL, DETAILS, IDA, STORAGE, HADOOP_APPS
	}
	

}
