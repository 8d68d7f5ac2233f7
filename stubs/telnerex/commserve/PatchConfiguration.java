package telnerex.commserve;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import telnerex.controlpanel.updateconfig.UpdateConfig;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe): the software update settings of
 * Add/Remove Software Configuration (Tools and the CommCell's): setPatchConfiguration keeps the
 * settings sent (the download protocol and site, FTP account, URL prefix, proxies, the cache folder
 * and its account, the Unix download), getPatchConfiguration gives them back as the items the
 * console's PatchConfigPanel reads.
 */
class PatchConfiguration {

	/** Reply sub type of the software update configuration (read by PatchConfigPanel). */
	private static final int PATCH_CONFIGURATION = 7159;

	/** The items the console reads decrypted (accounts and passwords). */
	private static final List<Integer> ENCRYPTED = Arrays.asList(7162, 7163, 7165, 7166, 7169, 9274);

	private final CommCellData commCell;

	PatchConfiguration(CommCellData commCell) {
		this.commCell = commCell;
	}

	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		List<CsParam> kept = commCell.getPatchConfiguration();
		if ("getPatchConfiguration".equals(operation)) {
			for (CsParam param : kept)
				if (ENCRYPTED.contains(param.getItem()))
					ControlPanelRequests.writeEncrypted(out, param.getItem(), param.getText());
				else
					BinaryRequests.writeParam(out, param);
			return PATCH_CONFIGURATION;
		}
		// the settings, as XML (UpdateConfig has no constructor without its console context)
		UpdateConfig sent = (UpdateConfig) XMLDecoder.decode(String.valueOf(args.get(0)), new UpdateConfig(null));
		kept.clear();
		keep(kept, 15116, null, sent.getPatchDownloadProtocol());
		keep(kept, 7161, null, sent.getFtpSiteLocation());
		keep(kept, 7162, null, sent.getFtpUserName());
		keep(kept, 7163, null, sent.getFtpPassword());
		keep(kept, 7965, null, sent.getHttpSite());
		keep(kept, 9758, null, String.valueOf(sent.isUseToken()));
		keep(kept, 9759, null, sent.getUrlPrefix());
		keep(kept, 9115, sent.isUseHttpProxy() ? 1 : 0, null);
		if (sent.getHttpProxyServer() != null)
			keep(kept, 9116, sent.getHttpProxyPort(), sent.getHttpProxyServer());
		keep(kept, 9117, null, sent.getHttpProxyUsername());
		if (sent.getFtpProxyServer() != null)
			keep(kept, 9272, sent.getFtpProxyPort(), sent.getFtpProxyServer());
		keep(kept, 9273, null, sent.getFtpProxyUserName());
		keep(kept, 9274, null, sent.getFtpProxyUserpassword());
		keep(kept, 9275, null, sent.getFtpLocation());
		keep(kept, 9271, sent.getOperationType(), null);
		keep(kept, 7164, null, sent.getPatchLocationDirectory());
		keep(kept, 7165, null, sent.getPatchDirectoryUserName());
		keep(kept, 7166, null, sent.getPatchDirectoryPassword());
		keep(kept, 7167, null, sent.getUnixPatchLocationDirectory());
		keep(kept, 7169, null, sent.getUnixUserName());
		if (sent.getUnixClientId() != null)
			keep(kept, 2009, sent.getUnixClientId().getId(), sent.getUnixClientId().getName());
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, Operations.SUCCEEDED, "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** Keeps the item: a number, a text (one not set is left out), or both. */
	private static void keep(List<CsParam> kept, int item, Integer number, String text) {
		if (number != null || text != null)
			kept.add(new CsParam(item, number, text));
	}
}
