/*
 * Defines integer ids as compile-time constants in an interface, so an implementing class can use
 * the names unqualified. The compiler inlines each use into the referring class, so changing a
 * value means recompiling those classes. Most ids form a chain where each equals the previous one
 * plus 1, so inserting, removing or reordering a link shifts every later value. Fixed literals
 * restart numbering at 44, 118, 192 and 200 to 213, and a separate chain starts at 20000. A few
 * names are aliases that share a value with another name.
 */
package telnerex.net;

public interface SIMIds {

	/**
	 * Fixed at 70, which is also the value the chain below reaches at SIM_ID_AIX5_1_OS, so the two
	 * names compare equal.
	 */
	public static final int BASE_LINUX_ID = 70;

	/**
	 * SIM_ID_WINNT_OS is added for completeness, this is an older Windows SIM
	 * ID
	 **/
	public static final int SIM_ID_WINNT_OS = 2;
	public static final int SIM_ID_WIN2000_OS = 3;

	public static final int SIM_ID_WIN95_OS = 4;

	/**
	 * Starts the plus-1 chain from SIM_ID_WIN95_OS, giving 5 here and 12 at SIM_ID_NETWARE42_OS
	 * eight names later. SIM_ID_WIN2000_OS at 3 is set separately and is not part of the chain.
	 */
	public static final int SIM_ID_WIN98_OS = SIM_ID_WIN95_OS + 1;

	public static final int SIM_ID_HPUX11_OS = SIM_ID_WIN98_OS + 1;

	public static final int SIM_ID_SOLARIS56_OS = SIM_ID_HPUX11_OS + 1;

	public static final int SIM_ID_NETWARE312_OS = SIM_ID_SOLARIS56_OS + 1;

	public static final int SIM_ID_NETWARE32_OS = SIM_ID_NETWARE312_OS + 1;

	public static final int SIM_ID_NETWARE410_OS = SIM_ID_NETWARE32_OS + 1;

	public static final int SIM_ID_NETWARE411_OS = SIM_ID_NETWARE410_OS + 1;

	public static final int SIM_ID_NETWARE42_OS = SIM_ID_NETWARE411_OS + 1;

	/**
	 * SIM_ID_MSEXCHANGEMB_APP_AGENT - older Exchange SIM ID (same as
	 * SIM_ID_XCHANGE)
	 **/
	public static final int SIM_ID_MSEXCHANGEMB_APP_AGENT = SIM_ID_NETWARE42_OS;

	/**
	 * SIM_ID_CI_MSEXCHANGE_APP_AGENT - newer Exchange SIM ID
	 */
	public static final int SIM_ID_CI_MSEXCHANGE_APP_AGENT = 10000 + 1;

	/**
	 * Anchors its own chain: the next three names are 20001, 20002 and 20003. These sit well above
	 * the small OS ids and above the 10001 used for the newer Exchange id.
	 */
	public static final int SIM_ID_VM_WARE_APP_AGENT = 20000;

	public static final int SIM_ID_FILE_ARCHIVER_APP_AGENT = SIM_ID_VM_WARE_APP_AGENT
			+ 1;

	public static final int SIM_ID_WBA_APP_AGENT = SIM_ID_FILE_ARCHIVER_APP_AGENT
			+ 1;

	public static final int SIM_ID_CI_FILESYSTEM_APP_AGENT = SIM_ID_WBA_APP_AGENT
			+ 1;

	/**
	 * Set directly rather than chained, so these stay at 472 and 473 whatever is inserted into the
	 * chains around them.
	 */
	public static final int SIM_ID_WIN2K_DATAMIGRATOR_4_1 = 472;

	public static final int SIM_ID_WIN2K_DATAARCHIVER_4_1 = 473;

	/**
	 * Resumes the OS chain from SIM_ID_NETWARE42_OS at 12, so this is 13. The chain then runs
	 * unbroken to SIM_ID_SGI65_OS at 42, and the agent and fixed ids declared in between do not
	 * affect it.
	 */
	public static final int SIM_ID_NETWARE50_OS = SIM_ID_NETWARE42_OS + 1;

	public static final int SIM_ID_SOLARIS57_OS = SIM_ID_NETWARE50_OS + 1;

	public static final int SIM_ID_SOLARIS58_OS = SIM_ID_SOLARIS57_OS + 1;

	public static final int SIM_ID_NAS_OS = SIM_ID_SOLARIS58_OS + 1;

	public static final int SIM_ID_EMC_CELERRA_OS = SIM_ID_NAS_OS + 1;

	public static final int SIM_ID_CHAMELEON_FILER_OS = SIM_ID_EMC_CELERRA_OS + 1;

	public static final int SIM_ID_GENERIC_FILER_OS = SIM_ID_CHAMELEON_FILER_OS + 1;

	public static final int SIM_ID_GENERIC_UNIX_OS = SIM_ID_GENERIC_FILER_OS + 1;

	public static final int SIM_ID_GENERIC_WINDOWS_OS = SIM_ID_GENERIC_UNIX_OS + 1;

	public static final int SIM_ID_HPUX_OS = SIM_ID_GENERIC_WINDOWS_OS + 1;

	public static final int SIM_ID_SOLARIS_OS = SIM_ID_HPUX_OS + 1;

	public static final int SIM_ID_WIN2000WHISTLER_OS = SIM_ID_SOLARIS_OS + 1;

	/**
	 * Traced from 13, SIM_ID_LINUX_OS is 25, SIM_ID_AIX_OS is 28 and SIM_ID_WINNET_OS is 34.
	 */
	public static final int SIM_ID_LINUX_OS = SIM_ID_WIN2000WHISTLER_OS + 1;

	public static final int SIM_ID_HPUX1020_OS = SIM_ID_LINUX_OS + 1;

	public static final int SIM_ID_WINXP64_OS = SIM_ID_HPUX1020_OS + 1;

	public static final int SIM_ID_AIX_OS = SIM_ID_WINXP64_OS + 1;

	public static final int SIM_ID_BLUEARC_FILER_OS = SIM_ID_AIX_OS + 1;

	public static final int SIM_ID_TRU64_OS = SIM_ID_BLUEARC_FILER_OS + 1;

	public static final int SIM_ID_NETWARE51_OS = SIM_ID_TRU64_OS + 1;

	public static final int SIM_ID_NETWARE60_OS = SIM_ID_NETWARE51_OS + 1;

	public static final int SIM_ID_HPUX11I_OS = SIM_ID_NETWARE60_OS + 1;

	public static final int SIM_ID_WINNET_OS = SIM_ID_HPUX11I_OS + 1;

	public static final int SIM_ID_WINNET64_OS = SIM_ID_WINNET_OS + 1;

	/**
	 * Alias with no increment: this equals SIM_ID_WINNET_OS, 34, and the next line makes the
	 * 64-bit alias equal SIM_ID_WINNET64_OS, 35. Neither alias takes a slot in the chain, so
	 * SIM_ID_AIX5_OS follows at 36.
	 */
	public static final int SIM_ID_MS_WINDOWS_DOTNET_32_OS = SIM_ID_WINNET_OS;

	public static final int SIM_ID_MS_WINDOWS_DOTNET_64_OS = SIM_ID_WINNET64_OS;

	public static final int SIM_ID_AIX5_OS = SIM_ID_WINNET64_OS + 1;

	public static final int SIM_ID_GENERIC_NETWARE_OS = SIM_ID_AIX5_OS + 1;

	public static final int SIM_ID_SOLARIS59_OS = SIM_ID_GENERIC_NETWARE_OS + 1;

	public static final int SIM_ID_WINXP64_52OS = SIM_ID_SOLARIS59_OS + 1;

	public static final int SIM_ID_APPLEMAC67_OS = SIM_ID_WINXP64_52OS + 1;

	public static final int SIM_ID_NETWARE65_OS = SIM_ID_APPLEMAC67_OS + 1;

	/**
	 * Ends this run at 42. The next id is set directly to 44, so no name here is assigned 43.
	 */
	public static final int SIM_ID_SGI65_OS = SIM_ID_NETWARE65_OS + 1;

	public static final int SIM_ID_HPUX1123_OS = 44;

	public static final int SIM_ID_HITACHI_ENAS_OS = SIM_ID_HPUX1123_OS + 1;

	// The value of SIM_ID_XCHANGE is tied to the Exchange agent id and does not
	// follow the NetWare ids.
	public static final int SIM_ID_XCHANGE = SIM_ID_MSEXCHANGEMB_APP_AGENT;

	/**
	 * Chains from SIM_ID_HITACHI_ENAS_OS at 45, not from the SIM_ID_XCHANGE alias declared just
	 * above, so this is 46.
	 */
	public static final int SIM_ID_MS_WINDOWS_X64_OS = SIM_ID_HITACHI_ENAS_OS + 1;

	public static final int SIM_ID_SOLARIS510_OS = SIM_ID_MS_WINDOWS_X64_OS + 1;

	public static final int SIM_ID_MS_WINDOWS_XP_X64_OS = SIM_ID_SOLARIS510_OS + 1;

	public static final int SIM_ID_OPENVMS_OS = SIM_ID_MS_WINDOWS_XP_X64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_21_OS = SIM_ID_OPENVMS_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_22_OS = SIM_ID_LINUX_GLIBC_21_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_23_OS = SIM_ID_LINUX_GLIBC_22_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_22_ITANIUM_OS = SIM_ID_LINUX_GLIBC_23_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_23_X86_64_OS = SIM_ID_LINUX_GLIBC_22_ITANIUM_OS + 1;

	public static final int SIM_ID_EMC_CENTERA_OS = SIM_ID_LINUX_GLIBC_23_X86_64_OS + 1;

	public static final int SIM_ID_ORACLERAC_OS = SIM_ID_EMC_CENTERA_OS + 1;

	public static final int SIM_ID_FREE_BSD5_OS = SIM_ID_ORACLERAC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_23_ITANIUM_OS = SIM_ID_FREE_BSD5_OS + 1;

	public static final int SIM_ID_HPUX1123_PARISC_OS = SIM_ID_LINUX_GLIBC_23_ITANIUM_OS + 1;

	public static final int SIM_ID_SOLARIS510_X86_SOS = SIM_ID_HPUX1123_PARISC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_24_OS = SIM_ID_SOLARIS510_X86_SOS + 1;

	public static final int SIM_ID_WINDOWS_VISTA_OS = SIM_ID_LINUX_GLIBC_24_OS + 1;

	public static final int SIM_ID_WINDOWS_VISTA_64_OS = SIM_ID_WINDOWS_VISTA_OS + 1;

	public static final int SIM_ID_WINDOWS_VISTA_X64_OS = SIM_ID_WINDOWS_VISTA_64_OS + 1;

	public static final int SIM_ID_WINDOWS_LONGHORN_OS = SIM_ID_WINDOWS_VISTA_X64_OS + 1;

	public static final int SIM_ID_WINDOWS_LONGHORN_64_OS = SIM_ID_WINDOWS_LONGHORN_OS + 1;

	public static final int SIM_ID_WINDOWS_LONGHORN_X64_OS = SIM_ID_WINDOWS_LONGHORN_64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_24_X86_64_OS = SIM_ID_WINDOWS_LONGHORN_X64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_24_ITANIUM_64_OS = SIM_ID_LINUX_GLIBC_24_X86_64_OS + 1;

	/**
	 * Value 70, reached 24 links after SIM_ID_MS_WINDOWS_X64_OS at 46. This is the same value as
	 * BASE_LINUX_ID.
	 */
	public static final int SIM_ID_AIX5_1_OS = SIM_ID_LINUX_GLIBC_24_ITANIUM_64_OS + 1;

	public static final int SIM_ID_AIX5_2_OS = SIM_ID_AIX5_1_OS + 1;

	public static final int SIM_ID_AIX5_3_OS = SIM_ID_AIX5_2_OS + 1;

	public static final int SIM_ID_FREE_BSD6_OS = SIM_ID_AIX5_3_OS + 1;

	public static final int SIM_ID_HPUX1131_ITANIUM_OS = SIM_ID_FREE_BSD6_OS + 1;

	public static final int SIM_ID_HPUX1131_PARISC_OS = SIM_ID_HPUX1131_ITANIUM_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_25_OS = SIM_ID_HPUX1131_PARISC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_25_ITANIUM_64_OS = SIM_ID_LINUX_GLIBC_25_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_25_X86_64_OS = SIM_ID_LINUX_GLIBC_25_ITANIUM_64_OS + 1;

	public static final int SIM_ID_AIX6_OS = SIM_ID_LINUX_GLIBC_25_X86_64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_26_OS = SIM_ID_AIX6_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_26_OS_IA64 = SIM_ID_LINUX_GLIBC_26_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_26_OS_X86_64 = SIM_ID_LINUX_GLIBC_26_OS_IA64 + 1;

	public static final int SIM_ID_AIX6_1_OS = SIM_ID_LINUX_GLIBC_26_OS_X86_64 + 1;

	public static final int SIM_ID_DB2_DPF_OS = SIM_ID_AIX6_1_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_23_PPC_OS = SIM_ID_DB2_DPF_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_23_PPC64_OS = SIM_ID_LINUX_GLIBC_23_PPC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_24_PPC_OS = SIM_ID_LINUX_GLIBC_23_PPC64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_24_PPC64_OS = SIM_ID_LINUX_GLIBC_24_PPC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_25_PPC_OS = SIM_ID_LINUX_GLIBC_24_PPC64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_25_PPC64_OS = SIM_ID_LINUX_GLIBC_25_PPC_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_26_PPC_OS = SIM_ID_LINUX_GLIBC_25_PPC64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_26_PPC64_OS = SIM_ID_LINUX_GLIBC_26_PPC_OS + 1;

	/**
	 * The generic new ids span 93 to 100, from the Windows server id through the SunOS id.
	 */
	public static final int SIM_ID_GENERIC_NEW_WIN_SERVER_OS = SIM_ID_LINUX_GLIBC_26_PPC64_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_WIN_CLIENT_OS = SIM_ID_GENERIC_NEW_WIN_SERVER_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_AIX_OS = SIM_ID_GENERIC_NEW_WIN_CLIENT_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_FREEBSD_OS = SIM_ID_GENERIC_NEW_AIX_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_HPUX_OS = SIM_ID_GENERIC_NEW_FREEBSD_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_LINUX_OS = SIM_ID_GENERIC_NEW_HPUX_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_NETWARE_OS = SIM_ID_GENERIC_NEW_LINUX_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_SUNOS_OS = SIM_ID_GENERIC_NEW_NETWARE_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_27_OS = SIM_ID_GENERIC_NEW_SUNOS_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_28_OS = SIM_ID_LINUX_GLIBC_27_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_29_OS = SIM_ID_LINUX_GLIBC_28_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_27_X86_64_OS = SIM_ID_LINUX_GLIBC_29_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_28_X86_64_OS = SIM_ID_LINUX_GLIBC_27_X86_64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_29_X86_64_OS = SIM_ID_LINUX_GLIBC_28_X86_64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_27_IA64_OS = SIM_ID_LINUX_GLIBC_29_X86_64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_28_IA64_OS = SIM_ID_LINUX_GLIBC_27_IA64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_29_IA64_OS = SIM_ID_LINUX_GLIBC_28_IA64_OS + 1;

	/**
	 * Reaches 110 here; the chain continues to SIM_ID_GENERIC_NEW_OS at 116.
	 */
	public static final int SIM_ID_LINUX_GLIBC_210_OS = SIM_ID_LINUX_GLIBC_29_IA64_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_210_X86_64_OS = SIM_ID_LINUX_GLIBC_210_OS + 1;

	public static final int SIM_ID_LINUX_GLIBC_210_IA64_OS = SIM_ID_LINUX_GLIBC_210_X86_64_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_OSF1_OS = SIM_ID_LINUX_GLIBC_210_IA64_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_IRIX64_OS = SIM_ID_GENERIC_NEW_OSF1_OS + 1;

	public static final int SIM_ID_GENERIC_NEW_DARWIN_OS = SIM_ID_GENERIC_NEW_IRIX64_OS + 1;

	/**
	 * Last link of the chain, at 116. The next id is set directly to 118, so no name here is
	 * assigned 117.
	 */
	public static final int SIM_ID_GENERIC_NEW_OS = SIM_ID_GENERIC_NEW_DARWIN_OS + 1;

	public static final int SIM_ID_IBM_ISERIES_OS = 118;

	public static final int SIM_CSL_AT_V2_SRM_AGENTLESS_DC = 192;

	/**
	 * The values 200 to 213 follow one by one as literals, so unlike the chained ids they do not
	 * move when a name is added elsewhere.
	 */
	public static final int N_CV_OS_ID_WIN_DESKTOP = 200;

	public static final int N_CV_OS_ID_AIX = 201;

	public static final int N_CV_OS_ID_FREEBSD = 202;

	public static final int N_CV_OS_ID_LINUX_IA64 = 203;

	public static final int N_CV_OS_ID_LINUX_MAIN_FRAME = 204;

	public static final int N_CV_OS_ID_OSF_ANY = 205;

	public static final int N_CV_OS_ID_NEW_UNIX = 206;

	public static final int N_CV_OS_ID_FREEBSD7 = 207;

	public static final int N_CV_OS_ID_NEW_WIN_SERVER_X86 = 208;

	public static final int N_CV_OS_ID_NEW_WIN_DESKTOP_X86 = 209;

	/**
	 * Sits at 210 in the 200 to 213 run despite its SIM_ID prefix, between two N_CV_OS_ID names.
	 */
	public static final int SIM_ID_WIN_2008_SERVER_X64 = 210;

	public static final int N_CV_OS_ID_NEW_WIN_DESKTOP_X64 = 211;
	/*
	 * the ID for the Windows server on the itanium platform
	 */

	public static final int N_CV_OS_ID_NEW_WIN_SERVER_IA64 = 212;

	/*
	 * the ID for the Windows desktop on the itanium platform
	 */

	public static final int N_CV_OS_ID_NEW_WIN_DESKTOP_IA64 = 213;

}
