package telnerex.snrconfig;

import telnerex.net.GUIMessage;

/**
 * This class represents a single Snap Engine.
 */
public class SnapEngine implements Comparable {
    /**
     * -1 marks an engine whose id has not been set yet.
     */
    private int _id = -1;
    private String _name = SnrconfigStringBank.UNINITIALIZED.getI18n(); //$NON-NLS-1$
    private boolean _allowsMultiSnaps = false;
    private boolean _xHostMount = false;
    private boolean _sameHostMount = false;
    private boolean _syncFucntion = false;
    private String _mountHint = ""; //$NON-NLS-1$
    private String _unmountHint = ""; //$NON-NLS-1$
    private String _syncHint = ""; //$NON-NLS-1$
    private String _unsyncHint = ""; //$NON-NLS-1$
    private String _snapHint = ""; //$NON-NLS-1$
    private String _unsnapHint = ""; //$NON-NLS-1$
    /**
     * Default OS type; it decides the Unix or Windows variant in getInternalEngineType and the
     * Solaris checks.
     */
    private int _osType = 21;
    private String _rollbackHint = ""; //$NON-NLS-1$
    private int _snapEngineType = SNAP_ENGINE_TYPE_UNKNOWN;
    /**
     * Zero until it is set.
     */
    private int genericSnapshotClientId = 0;

    /**
     * @return Name of the snap engine
     */
    public final String getSnapEngineName() {
        return _name;
    }

    /**
     * Sets the name of the Snap Engine
     * 
     * @param name Name of the Snap Engine
     */
    public void setSnapEngineName(String name) {
        _name = name;
    }

    /**
     * @return true if the snap engine allows multiple Snap jobs
     */
    public boolean allowsMultiSnaps() {
        return _allowsMultiSnaps;
    }

    /**
     * @param allows true if the snap engine allows multiple Snap jobs, false otherwise
     */
    public void setAllowsMultiSnaps(boolean allows) {
        _allowsMultiSnaps = allows;
    }

    /**
     * @return true if the snap engine allows cross-host mounts
     */
    public boolean allowsCrossHostMount() {
        return _xHostMount;
    }

    /**
     * @param allow true if the snap engine allows cross-host mounts, false otherwise
     */
    public void setAllowCrossHostMount(boolean allow) {
        _xHostMount = allow;
    }

    /**
     * @return true if the snap engine allows the same Snap Engine to perform the mount
     */
    public boolean allowsSameHostMount() {
        return _sameHostMount;
    }

    /**
     * @param allows true if the snap engine allows the same Snap Engine to perform the mount
     */
    public void setAllowsSameHostMount(boolean allows) {
        _sameHostMount = allows;
    }

    /**
     * @return true if the snap engine implements a synchronization functionality
     */
    public boolean hasSyncFucntion() {
        return _syncFucntion;
    }

    /**
     * @param has true if the snap engine implements a synchronization functionality
     */
    public void setHasSyncFucntion(boolean has) {
        _syncFucntion = has;
    }

    /**
     * @return The user message related to the mount operation
     */
    public String getMountHint() {
        return _mountHint;
    }

    /**
     * @param hint The user message related to the mount operation
     */
    public void setMountHint(String hint) {
        _mountHint = hint;
    }

    /**
     * @return String The user message related to the unmount operation
     */
    public String getUnmountHint() {
        return _unmountHint;
    }

    /**
     * @param hint The user message related to the unmount operation
     */
    public void setUnmountHint(String hint) {
        _unmountHint = hint;
    }

    /**
     * @return The user message related to the sync operation
     */
    public String getSyncHint() {
        return _syncHint;
    }

    /**
     * @param hint The user message related to the sync operation
     */
    public void setSyncHint(String hint) {
        _syncHint = hint;
    }

    /**
     * @return The user message related to the unsync operation
     */
    public String getUnsyncHint() {
        return _unsyncHint;
    }

    /**
     * @param hint The user message related to the unsync operation
     */
    public void setUnsyncHint(String hint) {
        _unsyncHint = hint;
    }

    /**
     * @return The user message related to the snap operation
     */
    public String getSnapHint() {
        return _snapHint;
    }

    /**
     * @param hint The user message related to the snap operation
     */
    public void setSnapHint(String hint) {
        _snapHint = hint;
    }

    /**
     * @return The user message related to the unsnap operation
     */
    public String getUnsnapHint() {
        return _unsnapHint;
    }

    /**
     * @param hint The user message related to the unsnap operation
     */
    public void setUnsnapHint(String hint) {
        _unsnapHint = hint;
    }

    /**
     * @return The ID associated with this Snap Engine
     */
    public int getSnapEngineId() {
        return _id;
    }

    /**
     * @param id The ID for this Snap Engine
     */
    public void setSnapEngineId(int id) {
        _id = id;
    }

    /**
     * Compares this object with the specified object for order. Returns a negative integer, zero, or a positive integer as this
     * object is less than, equal to, or greater than the specified object.
     * 
     * @param other The object under comparison
     * 
     * @return A negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the
     *         specified object
     */
    public int compareTo(Object other) {
        if (this == other)
            return 0;
        // Orders by ascending id. Subtraction can overflow for ids far apart, for example
        // Integer.MIN_VALUE and 1. Throws ClassCastException if the other object is not a
        // SnapEngine.
        return getSnapEngineId() - ((SnapEngine) other).getSnapEngineId();
    }

    /**
     * Renders snap engine information for the User Interface.
     * 
     * @return Snap Engine name
     */
    public String toString() {
        return getSnapEngineName();
    }

    /**
     * Tests whether or not two Snap Engines are the same one
     * 
     * @param other Other object under comparison
     * 
     * @return boolean true if the Snap Engines are the same one
     */
    public boolean equals(Object other) {
        // Consistent with hashCode, since both use only _id.
        return ((this == other) || ((other instanceof SnapEngine) && (_id == ((SnapEngine) other)._id)));
    }

    /**
     * @return This object's hash code
     */
    public int hashCode() {
        return _id;
    }

    /**
     * @return OS Type with which the Snap Engine is compatible.
     */
    public int getOsType() {
        return _osType;
    }

    /**
     * @param osType OS Type with which the Snap Engine is compatible.
     */
    public void setOsType(int osType) {
        _osType = osType;
    }

    // OS types treated as Solaris
    private static final int[] SOLARIS_OS_TYPES = { 7, 14, 15, 38, 47, 23, 25, 20 };

    /**
     * @return A user message pertaining to the rollback operation
     */
    public String getRollbackHint() {
        return _rollbackHint;
    }

    /**
     * @param hint A user message pertaining to the rollback operation
     */
    public void setRollbackHint(String hint) {
        _rollbackHint = hint;
    }

    public int getGenericSnapshotClientId() {
        return genericSnapshotClientId;
    }

    public void setGenericSnapshotClientId(int id) {
        genericSnapshotClientId = id;
    }

    // Internal engine types, as returned by getInternalEngineType()

    /** Type is unknown */
    public static final int UNKNOWN_TYPE = 0;
    /** Type is telnerex galaxy */
    public static final int CV_SOFTWARE_SNAPSHOT_TYPE = 1;
    /** Type is telnerex galaxy for solaris */
    public static final int CV_SOFTWARE_SNAPSHOT_FOR_SOLARIS_TYPE = 2;
    /** Type is EMC snapview */
    public static final int EMC_SNAPVIEW_TYPE = 3;
    /** Type is microsoft shadow copy */
    public static final int VSS_SHADOW_COPY_TYPE = 4;
    /** Type is storagetek echoview */
    public static final int ST_ECHOVIEW_TYPE = 5;
    /** Type is Generic Enabler */
    public static final int GENERIC_ENABLER_TYPE = 6;
    /** Type is snapvault */
    public static final int SNAPVAULT_TYPE = 7;
    /** Type is snapvault for solaris */
    public static final int SNAPVAULT_FOR_SOLARIS_TYPE = 8;
    /** Type is Generic Enabler for unix */
    public static final int GENERIC_ENABLER_FOR_UNIX_TYPE = 9;
    /** Type is Netapp local snap for windows */
    public static final int NETAPP_LOCAL_TYPE_WINDOWS = 10;
    /** Type is Netapp local snap for unix */
    public static final int NETAPP_LOCAL_TYPE_UNIX = 11;
    // Reported Snap Engine types

    /** Snap Engine type is unknown */
    public static final int SNAP_ENGINE_TYPE_UNKNOWN = 0;
    /** Snap Engine is Telnerex Galaxy */
    public static final int SNAP_ENGINE_TYPE_TELNEREX_GALAXY = 1;
    /** Snap Engine is MS Shadow Copy */
    public static final int SNAP_ENGINE_TYPE_MS_SHADOWCOPY = 2;
    /** Snap Engine is EMC Snapview */
    public static final int SNAP_ENGINE_TYPE_EMC_SNAPVIEW = 3;
    /** Snap Engine is Echoview */
    public static final int SNAP_ENGINE_TYPE_ECHOVIEW = 4;
    /** Snap Engine is SnapVault */
    public static final int SNAP_ENGINE_TYPE_SNAPVAULT = 5;
    /** Snap Engine is Generic Enabler */
    public static final int SNAP_ENGINE_TYPE_GENERIC_ENABLER = 6;
    /** Snap Engine is Netapp Local snap */
    public static final int SNAP_ENGINE_TYPE_NETAPP_LOCAL = 7;
    /** Snap Engine is Netapp SnapMirror */
    public static final int SNAP_ENGINE_TYPE_NETAPP_SNAPMIRROR = 8;

    /**
     * @param type Reported snap engine type (one of the SNAP_ENGINE_TYPE_* values)
     */
    public void setSnapEngineType(int type) {
        _snapEngineType = type;
    }

    /**
     * Accesses the reported snap engine type
     * 
     * @return Snap engine type
     */
    public int getSnapEngineType() {
        return _snapEngineType;
    }

    /**
     * Returns the internal engine type, based on a combination of the reported Engine Type and the OS Type.
     * 
     * @return internal engine type
     */
    public int getInternalEngineType() {
        // Maps the reported type to an internal type. Engine types that have a Unix variant split
        // on GUIMessage.isUnixOS of the OS type. Types not listed, including SnapMirror, give
        // UNKNOWN_TYPE.
        switch (getSnapEngineType()) {
            case SNAP_ENGINE_TYPE_UNKNOWN:
                return UNKNOWN_TYPE;
            case SNAP_ENGINE_TYPE_TELNEREX_GALAXY:
                if (GUIMessage.isUnixOS(getOsType())) {
                    return CV_SOFTWARE_SNAPSHOT_FOR_SOLARIS_TYPE;
                }
                return CV_SOFTWARE_SNAPSHOT_TYPE;
            case SNAP_ENGINE_TYPE_MS_SHADOWCOPY:
                return VSS_SHADOW_COPY_TYPE;
            case SNAP_ENGINE_TYPE_EMC_SNAPVIEW:
                return EMC_SNAPVIEW_TYPE;
            case SNAP_ENGINE_TYPE_ECHOVIEW:
                return ST_ECHOVIEW_TYPE;
            case SNAP_ENGINE_TYPE_SNAPVAULT:
                if (GUIMessage.isUnixOS(getOsType())) {
                    return SNAPVAULT_FOR_SOLARIS_TYPE;
                }
                return SNAPVAULT_TYPE;
            case SNAP_ENGINE_TYPE_GENERIC_ENABLER:
                if (GUIMessage.isUnixOS(getOsType())) {
                    return GENERIC_ENABLER_FOR_UNIX_TYPE;
                }
                return GENERIC_ENABLER_TYPE;
            case SNAP_ENGINE_TYPE_NETAPP_LOCAL:
                if (GUIMessage.isUnixOS(getOsType())) {
                    return NETAPP_LOCAL_TYPE_UNIX;
                }
                return NETAPP_LOCAL_TYPE_WINDOWS;
            default:
                return UNKNOWN_TYPE;
        }
    }

    /**
     * Does the Snap Engine support snapshots?
     * 
     * @return true if it supports snapshots
     */
    public boolean supportsSnapshot() {
        // Compares the reported type directly. Telnerex Galaxy, SnapVault and SnapMirror return
        // false.
        return (_snapEngineType == SNAP_ENGINE_TYPE_EMC_SNAPVIEW) || // EMC SNAPVIEW
                (_snapEngineType == SNAP_ENGINE_TYPE_MS_SHADOWCOPY) || // VSS SHADOW COPY
                (_snapEngineType == SNAP_ENGINE_TYPE_ECHOVIEW) || // StorageTek Echoview
                (_snapEngineType == SNAP_ENGINE_TYPE_NETAPP_LOCAL) || // Netapp local snap
                (_snapEngineType == SNAP_ENGINE_TYPE_GENERIC_ENABLER); // Generic Enabler
    }

    /**
     * Does the Snap Engine appear on the QR volume page?
     * 
     * @return true if it should appear on the QR volume page
     */
    public boolean supportsQRVolumeCreation() {
        // Compares the reported type with internal-type constants. Under the reported numbering,
        // 3, 7 and 6 are EMC Snapview, Netapp Local and Generic Enabler.
        return (_snapEngineType != EMC_SNAPVIEW_TYPE) && (_snapEngineType != SNAPVAULT_TYPE)
                && (_snapEngineType != GENERIC_ENABLER_TYPE);
    }

    /**
     * Netapp appliance volume snap engines (Snapvault, Windows or Unix)
     * 
     * @return boolean If the Snap Engine is a Netapp appliance volume snap engine
     */
    public boolean isNetworkApplianceVolumeSnapEngine() {
            return ((isSnapvaultSnapEngine() || isSnapvaultForUnixSnapEngine()));
    }

    /**
     * Solaris Netapp appliance volume snap engine (Snapvault)
     * 
     * @return boolean If the Snap Engine is a Netapp appliance volume snap engine for Solaris
     */
    public boolean isNetworkApplianceVolumeSnapEngineForSolaris() {
            return isSnapvaultForUnixSnapEngine() ;
    }

    /**
     * Windows Netapp appliance volume snap engine (Snapvault)
     * 
     * @return boolean If the Snap Engine is a Netapp appliance volume snap engine for Windows
     */
    public boolean isNetworkApplianceVolumeSnapEngineForWindows() {
            return isSnapvaultSnapEngine();
    }
    /**
     * Netapp appliance volume local snap engine (Windows or Unix)
     * 
     * @return boolean If the Snap Engine is a Netapp local snap engine
     */
    public boolean isNetappLocalSnapEngine() {
        // Same result as isNetappLocalEngine.
        return (getInternalEngineType() == NETAPP_LOCAL_TYPE_UNIX || getInternalEngineType() == NETAPP_LOCAL_TYPE_WINDOWS);
    }
    /**
     * Is this Snap Engine potentially dot-net compatible on Windows (subject to other checks)
     * 
     * @return true if Snap Engine is potentially dot-net compatible
     */
    public boolean isWindowsExcludeDotNetCompatible() {
        // The order of checks matters. Engine types listed earlier return true before the Solaris
        // OS-type check can return false.
        if (isEchoviewSnapEngine()) {
            return true;
        } else if (isGenericEnablerSnapEngine()) {
            return true;
        } else if (isNetappLocalEngine()) {
            return true;
        } else if (isNetworkApplianceVolumeSnapEngineForWindows()) {
            return true;
        } else if (isSolarisCompatible()) {
            return false;
        } else if (isVssShadowCopyEngine()) {
            return false;
        }
        return true;
    }

    /**
     * Is this Snap Engine potentially dot-net compatible (subject to other checks)
     * 
     * @return true if Snap Engine is potentially dot-net compatible
     */
    public boolean isDotNetCompatible() {
        // Any engine not listed above counts as dot-net compatible unless isSolarisCompatible is
        // true, which includes matching by OS type alone.
        if (isEchoviewSnapEngine()) {
            return true;
        } else if (isNetworkApplianceVolumeSnapEngineForWindows()) {
            return true;
        } else if (isGenericEnablerSnapEngine()) {
            return true;
        } else if (isNetappLocalEngine()) {
            return true;
        } else {
            return !isSolarisCompatible();
        }
    }

    /**
     * Is this Snap Engine potentially Solaris compatible (subject to other checks)
     * 
     * @return true if Snap Engine is potentially Solaris compatible
     */
    public boolean isSolarisCompatible() {
        // Echoview and Netapp local count as Solaris compatible on any OS; other engines match
        // only through the listed types or the OS type.
        if (isEchoviewSnapEngine()) {
            return true;
        } else if (isNetworkApplianceVolumeSnapEngineForSolaris()) {
            return true;
        } else if (isGenericEnablerForUnixSnapEngine()) {
            return true;
        } else if (isNetappLocalEngine()) {
            return true;
        } else {
            for (int i = 0; i < SOLARIS_OS_TYPES.length; i++) {
                if (_osType == SOLARIS_OS_TYPES[i]) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Is this Snap Engine potentially compatible with a dot-net Redirect Disk job (subject to other checks)
     * 
     * @return true if Snap Engine is potentially compatible with a dot-net Redirect Disk job (subject to other checks)
     */
    public boolean isRDCompatibleDotNetEngine() {
        // Generic Enabler is tested before the Solaris check, so it returns true even when
        // isSolarisCompatible would be true.
        if (isEchoviewSnapEngine()) {
            return false;
        } else if (isNetworkApplianceVolumeSnapEngine()) {
            return false;
        } else if (isGenericEnablerSnapEngine()) {
            return true;
        } else if (isNetappLocalEngine()) {
            return false;
        } else if (isSolarisCompatible()) {
            return false;
        }
        return true;
    }

    /**
     * Is this Snap Engine potentially compatible with a Solaris Redirect Disk job (subject to other checks)
     * 
     * @return true if Snap Engine is potentially compatible with a Solaris Redirect Disk job (subject to other checks)
     */
    public boolean isRDCompatibleSolarisEngine() {
        // Solaris Echo View and VSS Snap are not among the choices for Solaris RD Disk engines
        if (isGenericEnablerForUnixSnapEngine()) {
            return true;
        } else {
            // Matches on OS type alone, so any engine type on a listed OS qualifies.
            for (int i = 0; i < SOLARIS_OS_TYPES.length; i++) {
                if (_osType == SOLARIS_OS_TYPES[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Is this Snap Engine the Telnerex Snapshot Service Snap Engine?
     * 
     * @return true if this is the Telnerex Snapshot Service Snap Engine
     */
    public boolean isCSSSnapEngine() {
        return getInternalEngineType() == CV_SOFTWARE_SNAPSHOT_TYPE;
    }

    /**
     * Is this Snap Engine the Telnerex Snapshot Service Snap Engine for UNIX?
     * 
     * @return true if this is the Telnerex Snapshot Service Snap Engine for UNIX
     */
    public boolean isCSSForUnixSnapEngine() {
        return (getInternalEngineType() == CV_SOFTWARE_SNAPSHOT_FOR_SOLARIS_TYPE);
    }

    /**
     * Is this Snap Engine the EMC Snapview Snap Engine?
     * 
     * @return true if this is the EMC Snapview Snap Engine
     */
    public boolean isEMCSnapviewEngine() {
        return (getInternalEngineType() == EMC_SNAPVIEW_TYPE);
    }

    /**
     * Is this Snap Engine the Microsoft VSS Shadow Copy Snap Engine?
     * 
     * @return true if this is the Microsoft VSS Shadow Copy Snap Engine
     */
    public boolean isVssShadowCopyEngine() {
        return (getInternalEngineType() == VSS_SHADOW_COPY_TYPE);
    }

    /**
     * Is this Snap Engine the StorageTek Echoview Snap Engine?
     * 
     * @return true if this is the StorageTek Echoview Snap Engine
     */
    public boolean isEchoviewSnapEngine() {
        return (getInternalEngineType() == ST_ECHOVIEW_TYPE);
    }

    /**
     * Is this Snap Engine the Generic Enabler Snap Engine (Windows only)?
     * 
     * @return true if this is the Generic Enabler Snap Engine for Windows
     */
    public boolean isGenericEnablerSnapEngine() {
        return (getInternalEngineType() == GENERIC_ENABLER_TYPE);
    }

    /**
     * Is this Snap Engine the Network Appliance Volume Snap Engine (Windows only)?
     * 
     * @return true if this is the Network Appliance Volume Snap Engine for Windows
     */
    public boolean isSnapvaultSnapEngine() {
        return (getInternalEngineType() == SNAPVAULT_TYPE);
    }

    /**
     * Is this Snap Engine the Network Appliance Volume Snap Engine (Solaris only)?
     * 
     * @return true if this is the Network Appliance Volume Snap Engine for Solaris
     */
    public boolean isSnapvaultForUnixSnapEngine() {
        return (getInternalEngineType() == SNAPVAULT_FOR_SOLARIS_TYPE);
    }

    /**
     * Is this Snap Engine the Generic Enabler Snap Engine (Unix only)?
     * 
     * @return true if this is the Generic Enabler Snap Engine for Unix
     */
    public boolean isGenericEnablerForUnixSnapEngine() {
        return (getInternalEngineType() == GENERIC_ENABLER_FOR_UNIX_TYPE);
    }
    /**
     * Is this Snap Engine the Network Appliance Volume Local Snap Engine (Windows or Unix)?
     * 
     * @return true if this is the Network Appliance Volume local Snap Engine
     */
    public boolean isNetappLocalEngine() {
        return (getInternalEngineType() == NETAPP_LOCAL_TYPE_UNIX || getInternalEngineType() == NETAPP_LOCAL_TYPE_WINDOWS);
            
    }
}
