/*
 * Shows version details from a VersionPropertiesInfo as read-only labels, a sorted list of
 * additional updates and a per-package update status table. Everything is built once in
 * initComponents, and nothing is read back from the controls. The only change to the bean is that
 * baseline update strings are rewritten for baseline delta packages.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.AppTypePatchStatus;
import telnerex.msgs.App.VersionPropertiesInfo;
import telnerex.table.MyAbstractTableModel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class CSVersionPanel extends BindingPanel implements
		VersionPropertiesInfo.Fields {

	private VersionPropertiesInfo versionPropertiesInfo;

	public CSVersionPanel(VersionPropertiesInfo versionPropertiesInfo) {
		super(versionPropertiesInfo);
		this.versionPropertiesInfo = versionPropertiesInfo;
		initComponents();
	}

	private void initComponents() {
		setLayout(new GridBagLayout());
		LayoutUtils.addRow(this, new JSLabel(StringBank.INSTALL_DIRECTORY
				.getI18n()), new JSLabel(versionPropertiesInfo
				.getInstallDirectory()));

		LayoutUtils.addRow(this, new JSLabel(CommcellStringBank.Crypto_Library_Version7.getI18n()),
				new JSLabel(versionPropertiesInfo.getCryptoLibraryVersion()));

		JPanel versionPanel = new JPanel(new GridBagLayout());
		versionPanel.setBorder(new TitledBorder(CommcellStringBank.Version_information.getI18n()));

		JPanel main = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// The version label joins the release string and the SP number parsed from the version
		// string with a dot; for example, release "11" and SP "20" show "11.20".
		String galaxyRel = versionPropertiesInfo.getVersionInfo().getGalaxyRelease().getReleaseString();
		String spNumber = Utilities.parseSPNumberFromPatches(versionPropertiesInfo.getVersionInfo().getVersion());
		JSLabel cvRel = new JSLabel(galaxyRel +"."+spNumber);
		main.add(new JSLabel(StringBank.VERSION2.getI18n()));
		main.add(cvRel);
		LayoutUtils.addRow(versionPanel, new JComponent[] { main },
				10, 0);

        SList patchList = new SList(new SortedListModel(false));
		// Additional updates arrive as one comma-separated string; each token becomes one entry,
		// kept in order by the sorted model.
		StringTokenizer tok = new StringTokenizer(Utilities.getAdditionalUpdatesFromVersionString(versionPropertiesInfo.getVersionInfo().getVersion(),galaxyRel), ",");
		SortedListModel model = (SortedListModel) patchList.getModel();

		while (tok.hasMoreTokens()) {
			model.addElement(tok.nextToken());
		}
		// An empty result gets a placeholder entry, so the list never shows blank.
		if (model.getSize() == 0)
			model.addElement(StringBank.NO_PATCHES.getI18n());

        JScrollPane scroll = new JScrollPane(patchList);
		scroll.setMinimumSize(new Dimension(350, 120));
		scroll.setPreferredSize(new Dimension(350, 120));
        LayoutUtils.addRow(versionPanel, scroll);
		
		LayoutUtils.addRow(this, versionPanel);
		LayoutUtils.fillRemainingRows(this);		
		
		JPanel patchStatus = new JPanel(new GridBagLayout());
		patchStatus.setBorder(new TitledBorder(CommcellStringBank.Update_status.getI18n()));
		
		JPanel updateStatus = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JSLabel status = new JSLabel(EnumUtil.getI18n(versionPropertiesInfo.getVersionInfo().getUpdateStatus()));
		updateStatus.add(new JSLabel(CommcellStringBank.Update_Status7.getI18n()));
		updateStatus.add(status);
		LayoutUtils.addRow(patchStatus, new JComponent[]{updateStatus}, 10, 0);
				
		Object[] columns = { CommcellStringBank.Package.getI18n(), StringBank.STATUS.getI18n(), StringBank.UPDATES.getI18n() };
		MyAbstractTableModel tableModel = new MyAbstractTableModel(columns, 0);
		tableModel.setColumnClassArray(new Class[] { String.class, String.class, String.class });
		NTable patchesPanel = new NTable(tableModel);
		patchesPanel.getTable().getTableHeader().setReorderingAllowed(false);
		patchesPanel.setMinimumSize(new Dimension(350, 170));
		patchesPanel.setPreferredSize(new Dimension(350, 170));
	
		
		// The untyped patch status list is cast through a raw List. For packages flagged 1 as
		// baseline delta with non-empty updates, the updates string is converted using the release
		// and written back to the bean before its row is added.
		for(AppTypePatchStatus appStatus: (List<AppTypePatchStatus>) (List) versionPropertiesInfo.getVersionInfo().getPatchStatus()){
		    if(appStatus.getIsBaseLineDeltaSP() == 1 && !appStatus.getBaselineUpdates().isEmpty()){
		        appStatus.setBaselineUpdates(Utilities.convertClientBaselineUpdates(appStatus.getBaselineUpdates(), galaxyRel));
		    }
			tableModel.addRow(getVectorForAppPriority(appStatus));
		}		
		
		LayoutUtils.fillRemaining(patchStatus,patchesPanel);
		LayoutUtils.fillRemaining(this,patchStatus);
	}

	/**
	 * Returns one row in column order: package name, localized baseline status, then the baseline
	 * updates string.
	 */
	private Vector getVectorForAppPriority(AppTypePatchStatus appTypePatchStatus) {
		Vector vector = new Vector(3);
		vector.addElement(appTypePatchStatus.getPackageInfo().getPackageName());
		vector.addElement(EnumUtil.getI18n(appTypePatchStatus.getBaselineStatus()));
		vector.addElement(appTypePatchStatus.getBaselineUpdates());
		return vector;
	}
	
}
