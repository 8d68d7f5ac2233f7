/*
 * Adapts the subclient template properties dialog to IBM i file systems. setDatavalues loads a
 * SubClientInfo, from the server for a template that has an id or else from the template itself,
 * and wraps it in composite data and a shared context. The advanced, synchronize and content
 * panels are built from that composite data and context. validInput checks the synchronize and
 * advanced panels before the base checks, and updateXMLData gathers the panel data into a new
 * SubClientInfo stored on the template. setDatavalues must run before the panel getters, and those
 * getters must run before validInput or updateXMLData, because each step dereferences fields the
 * earlier one sets.
 */
package telnerex.scp;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.bizdata.subclient.AdvancedOptionsPanelData;
import telnerex.bizdata.subclient.SubClientCompositeData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.GenericPanel;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.subclient.FSCContext;
import telnerex.ida.common.subclient.FSDataHandler;
import telnerex.ida.common.subclient.ICommonCompositeData;
import telnerex.ida.common.subclient.IFSDataHandler;
import telnerex.ida.common.subclient.control.ISeriesAdvanceOptionPanel;
import telnerex.ida.common.subclient.control.ISeriesSynchronizePanel;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.CvEntity;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.SubClientNode;

import java.awt.Dialog;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IbmSubclientTemplatePropertiesDialog extends
		SubclientTemplatePropertiesDialog {

	private IFSDataHandler dataHandler;
	private ICContext iCContext;
	// The structure that "dataHandler" is used to
	// Get composite data and set back data to
	private SubClientInfo info;
	/**
	 * Composite data derived from info, shared by the context and the advanced panel.
	 */
	private ICommonCompositeData compositData;
	// data UI used
	private AdvancedOptionsPanelData advData;
	private ISeriesAdvanceOptionPanel advPanel;
	private ISeriesSynchronizePanel syncPanel;
	private telnerex.ida.common.subclient.control.ContentPanel contentPanel;

	/**
	 * Tree node for this subclient, set as the context's source node.
	 */
	private SubClientNode subclient;

	public IbmSubclientTemplatePropertiesDialog(IContext context, Dialog owner,
			ISubclientTemplate sst, FileSystemType filetype,
			IContentProvider[] subclients) {
		super(context, owner, sst, filetype, subclients);
	}

	public IbmSubclientTemplatePropertiesDialog(IContext context, BaseFrame owner,
			ISubclientTemplate sst, FileSystemType filetype,
			IContentProvider[] subclients,
			ISubclientPolicy.SubClientType subclientType) {
		super(context, owner, sst, filetype, subclients, subclientType);
	}

	@Override
	public void setDatavalues() {
		// Each call replaces the handler and context, so any panel built before a later call keeps
		// the old context.
		dataHandler = new FSDataHandler();
		iCContext = new FSCContext();
		final CvEntity entity = getEntity();
		iCContext.setEntity(entity);
		// A positive subclient id means the template already exists, so its info is fetched and
		// the single-instance flag is set when getGenSignatureOnIBMi is 1.
		if (entity.getSubclientId() > 0) {
			info = dataHandler.retrieve(getContext(), entity);
			subclientTemplate.setSingleInstanceOnIBM(info.getFsSubClientProp()
					.getGenSignatureOnIBMi() == 1);
		} else {
			// A template without an id reuses any info it already carries, such as the info stored
			// by updateXMLData, and otherwise starts from an empty SubClientInfo.
			if (subclientTemplate.getSubClientInfo() != null) {
				info = subclientTemplate.getSubClientInfo();
			} else
				info = new SubClientInfo();
		}

		compositData = dataHandler.getCompositeData(info);

		// The node overrides three methods: it reports case-sensitive names, uses "/" as its path
		// separator, and returns the same entity built above rather than deriving its own.
		subclient = new SubClientNode(getContext(), entity.getSubclientName(),
				entity.getSubclientId()) {

			@Override
			public boolean isCaseSensitive() {
				return true;
			}

			@Override
			public String getSeparator() {
				return "/";
			}

			@Override
			public CvEntity getEntity() {
				return entity;
			}
		};

		subclient.setPolicyType(SCPIdaType.IBM_I);

		iCContext.setSourceNode(subclient);
		iCContext.setCompositeData(compositData);
		// The cast requires the handler's composite data to be a SubClientCompositeData.
		advData = ((SubClientCompositeData) compositData)
				.getAdvancedOptionsPanelData();
	}

	/**
	 * Builds the entity from the CommCell id as client id, application id 1030, instance 1, the
	 * policy id as backupset id, and the template's id and name.
	 */
	private SubClientEntity getSubclientEntity() {
		SubClientEntity entity = new SubClientEntity();
		entity.setClientId(CommCellRuntimeContext.instance(getContext())
				.getCommCell().getId());
		entity.setApplicationId(1030);
		entity.setInstanceId(1);
		entity.setBackupsetId(subclientTemplate.getSubclientPolicyId());
		entity.setSubclientId(subclientTemplate.getId());
		entity.setSubclientName(subclientTemplate.getName());
		entity.set_type_(EntityType.SUBCLIENT_ENTITY);

		return entity;
	}

	/**
	 * Copies the fields of a freshly built SubClientEntity into a CvEntity for the data handler
	 * and context.
	 */
	private CvEntity getEntity() {
		CvEntity entity = new CvEntity(getContext());
		Utilities.copyEntityFields(getSubclientEntity(), entity);
		return entity;
	}

	@Override
	public JPanel getAdvancedPanel() {
		// Uses advData and compositData, so setDatavalues must have run first.
		advPanel = new ISeriesAdvanceOptionPanel(advData, false, true,
				compositData);
		LayoutUtils.fillRemaining(advPanel);
		return advPanel;
	}

	@Override
	public JPanel getSyncPanel() {
		syncPanel = new ISeriesSynchronizePanel(iCContext,
				StringBank.Synchronize);
		initGenericPanel(syncPanel);
		return syncPanel;
	}

	@Override
	public JPanel getContentPanel() {
		contentPanel = new telnerex.ida.common.subclient.control.ContentPanel(iCContext, StringBank.CONTENT);
		initGenericPanel(contentPanel);
		return contentPanel;
	}

	@Override
	public boolean validInput() {
		// Checks run in order: the synchronize panel, then the advanced panel, then the base
		// checks. The first failure returns false, and the base checks run only when both panels
		// pass.
		if (!syncPanel.isUserInputValid()) {
			return false;
		}
		if (!advPanel.isUserInputValid()) {
			return false;
		}

		return super.validInput();
	}

	/**
	 * To update the input data, dataHandler will set these
	 * ICommonCompositeData(from panels) into SubclientInfo Notice, composited
	 * data do not contain "SubClientEntity", so here we init the entity too
	 */
	@Override
	public void updateXMLData() {
		// The base class updates its own data before the panel data is gathered below.
		super.updateXMLData();
		// Both panels get updateCVTask before their composite data is read below.
		syncPanel.updateCVTask();
		contentPanel.updateCVTask();
		// This local info shadows the field, so the info loaded in setDatavalues is left as it was
		// and the template receives a new object.
		SubClientInfo info = new SubClientInfo();
		info.setSubClientEntity(getSubclientEntity());
		dataHandler.setSyncPanelData(syncPanel.getCompositeData(), info);
		dataHandler.setAdvancedOptionsPanelData(
				advPanel.getCompositeData(), info);
		dataHandler.setContentPanelData(contentPanel.getCompositeData(), info);
		// Storing the info on the template lets setDatavalues pick it up again for a template that
		// has no id yet.
		subclientTemplate.setSubClientInfo(info);
	}

	/**
	 * Runs init right away and defers postInitialize to the event dispatch thread after the
	 * current event, by which time the caller has returned the panel.
	 */
	private void initGenericPanel(final GenericPanel panel) {
		panel.init();
		// post-initialization runs later on the event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				panel.postInitialize();
			}
		});
	}
}
