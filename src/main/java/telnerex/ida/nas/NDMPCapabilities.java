package telnerex.ida.nas;

import telnerex.ida.common.CommonStringBank;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the NDMP server of a filer supports for a restore (DAR, recursive restore, ACLs...), read from the client's capabilities and kept per client.
 */
public class NDMPCapabilities {

	public static final int CAP_DAR = 0x1;
	public static final int CAP_RECURSIVE = 0x2;
	public static final int CAP_RESTORE_ACL = 0x4;
	public static final int CAP_IGNORE_DAR_ERRORS = 0x8;
	public static final int CAP_OVERWRITE = 0x10;
	/**
	 * Also covers the browse bits 0x20 to 0x80, so input that cannot be read counts as supporting
	 * everything.
	 */
	private static final int ALL = 0xff;
	/**
	 * This sets the order of getCapabilityIds and so of the restore check boxes. The browse bits
	 * are not listed, so they never get a box.
	 */
	private static final int[] IDS = { CAP_DAR, CAP_RECURSIVE, CAP_RESTORE_ACL, CAP_IGNORE_DAR_ERRORS, CAP_OVERWRITE };
	private static final Map<Integer, NDMPCapabilities> CACHE = new ConcurrentHashMap<>();

	private final int bits;

	/** The capabilities as the client reports them (a number; anything else: all are supported). */
	public NDMPCapabilities(Object capabilities) {
		// Null and any other type keep ALL.
		int b = ALL;
		if (capabilities instanceof Number) {
			// intValue drops high bits of a long, and a negative value such as -1 sets every bit.
			b = ((Number) capabilities).intValue();
		} else if (capabilities instanceof String) {
			try {
				// Integer.decode takes "0x6" as 6 (recursive and ACLs) and "#10" as 16. A leading
				// 0 means octal, so "010" gives 8.
				b = Integer.decode(((String) capabilities).trim());
			} catch (NumberFormatException e) {
				b = ALL;
			}
		} else if (capabilities instanceof NDMPCapabilities) {
			b = ((NDMPCapabilities) capabilities).bits;
		}
		this.bits = b;
	}

	public boolean isSupported(int capability) {
		return (bits & capability) != 0;
	}

	public int getBits() {
		return bits;
	}

	/** The capabilities supported, in order. */
	public List<Integer> getCapabilityIds() {
		List<Integer> l = new ArrayList<>();
		for (int id : IDS) {
			if (isSupported(id)) {
				l.add(id);
			}
		}
		return l;
	}

	public static String getCapabilityName(int capability) {
		// getCapabilityIds only yields ids from IDS, so the default case serves CAP_OVERWRITE.
		switch (capability) {
		case CAP_DAR:
			return CommonStringBank.Use_Direct_Access_Restore_DAR.getI18n();
		case CAP_RECURSIVE:
			return CommonStringBank.Recursive_restore.getI18n();
		case CAP_RESTORE_ACL:
			return CommonStringBank.Restore_ACLs.getI18n();
		case CAP_IGNORE_DAR_ERRORS:
			return CommonStringBank.Ignore_DAR_errors.getI18n();
		default:
			return CommonStringBank.Overwrite_files.getI18n();
		}
	}

	/** A destination that is not an NDMP server: only a recursive restore. */
	public static NDMPCapabilities getRestoreRecursiveCapabilities() {
		// Bits = 0x2: only recursive restore is supported.
		return new NDMPCapabilities(Integer.valueOf(CAP_RECURSIVE));
	}

	/** The capabilities of the filer, read once per client. */
	public static NDMPCapabilities getNDMPCapabilities(IContext context, int clientId) {
		// The get and put are separate steps, so concurrent first calls may each read the client,
		// and the later put wins.
		NDMPCapabilities c = CACHE.get(clientId);
		if (c == null) {
			Object caps = null;
			try {
				IClient client = DataService.getInstance(context).getDataService().getClient(clientId);
				if (client instanceof telnerex.bizdata.impl.Client) {
					caps = ((telnerex.bizdata.impl.Client) client).getCapabilities();
				}
			} catch (RuntimeException e) {
				Logger.instance().println(new Object[] { "NDMPCapabilities: ", e });
			}
			c = new NDMPCapabilities(caps);
			CACHE.put(clientId, c);
		}
		return c;
	}

	/** Forgets the capabilities of the client (its properties changed). */
	public static void invalidate(int clientId) {
		CACHE.remove(clientId);
	}

	public static final int CAP_CLIENT_BROWSE = 0x20;
	public static final int CAP_IMAGE_BROWSE = 0x40;
	public static final int CAP_NOIMAGE_BROWSE = 0x80;

	public boolean isDarRestoreSupported() {
		return isSupported(CAP_DAR);
	}

	public boolean isRestoreAclsSupported() {
		return isSupported(CAP_RESTORE_ACL);
	}

	/** The file system of the filer can be browsed live. */
	public boolean isClientBrowseSupported() {
		return isSupported(CAP_CLIENT_BROWSE);
	}

	public boolean isImageBrowseSupported() {
		return isSupported(CAP_IMAGE_BROWSE);
	}

	public boolean isNoimageBrowseSupported() {
		return isSupported(CAP_NOIMAGE_BROWSE);
	}
}
