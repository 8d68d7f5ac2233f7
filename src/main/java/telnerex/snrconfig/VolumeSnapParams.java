/*
 * Holds the snapshot settings for one volume: a snap engine id, client ids for the mount, sync and
 * snapshot steps, command hint strings for each step, and an operation bitmask. The static factory
 * looks up a replication policy in QrPoliciesCache and then its snap engine through SnapEngineMgr.
 * It copies the engine's hints into a new instance through the setters. setDefaultClient can then
 * fill in any client ids that are still unassigned. If the policy or engine is missing, the
 * factory logs an error and returns null.
 */
package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.util.ArrayList;

public class VolumeSnapParams
{    
    /**
     * Bit values for operationFlag, tested by isDirty and isVirgin; they can be combined, e.g.
     * IS_DIRTY | IS_VIRGIN gives 3, which makes both tests true.
     */
    public static final int IS_DIRTY = 0x00000001;
    public static final int IS_VIRGIN = 0x00000002;
    
    public VolumeSnapParams()
    {
    }
    
    public boolean isVirgin()
    {
       // Masks out bit 2 only, so a flag of 3 gives 3 & 2 = 2 and returns true, while a flag of 1
       // gives 0 and returns false.
       return (operationFlag & IS_VIRGIN) != 0;
    }
    
    public boolean isDirty()
    {
       return (operationFlag & IS_DIRTY) != 0;
    }
    
    public void setOperationFlag(int value)
    {
       // Replaces the whole bitmask, so callers who want to keep an existing bit must OR it in
       // themselves before calling.
       this.operationFlag = value;
    }
    
    public int getOperationFlag()
    {
       return this.operationFlag;
    }

    public String toString()
    {
        // Builds a single labelled line, separated by "; " and ending in a newline, from the
        // current field values; unset ids print as -1.
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("SnapShot Engine Id: ");
        buffer.append(_snapEngineId);
        buffer.append("; Mount Client Id: ");
        buffer.append(_mountCliendId);
        buffer.append("; Mount Command: ");
        buffer.append(_mountHint);
        buffer.append("; Unmount Command: ");
        buffer.append(_unmountHint);
        buffer.append("; Sync Client Id: ");
        buffer.append(_syncCliendId);
        buffer.append("; Sync Command: ");
        buffer.append(_syncHint);
        buffer.append("; Sync Command: ");
        buffer.append(_unsyncHint);
        buffer.append("; SnapShot Client Id: ");
        buffer.append(_snapCliendId);
        buffer.append("; SnapShot Command: ");
        buffer.append(_snapHint);
        buffer.append("; SnapShot Command: ");
        buffer.append(_unsnapHint);
        buffer.append("; Rollback Command: ");
        buffer.append(_rollbackHint);
        buffer.append("\n");
        
        return buffer.toString();
    }
    
    public void setDefaultClient(int clientId)
    {
       // A client id of zero or below counts as unassigned; e.g. mount 5, sync -1, snap 0 with
       // clientId 9 gives 5, 9, 9, so positive ids are never overwritten.
       if (_mountCliendId <= 0)
          _mountCliendId = clientId;
       if (_syncCliendId <= 0)
          _syncCliendId = clientId;
       if (_snapCliendId <= 0)
          _snapCliendId = clientId;
    }
    
    private int operationFlag = 0;
    /**
     * Ids start at -1, which setDefaultClient treats as unassigned; hint strings start empty until
     * a setter runs.
     */
    private int _snapEngineId = -1;
    private int _mountCliendId = -1;
    private String _mountHint = "";
    private String _unmountHint = "";
    private int _syncCliendId = -1;
    private String _syncHint = "";
    private String _unsyncHint = "";
    private int _snapCliendId = -1;
    private String _snapHint = "";
    private String _unsnapHint = "";
    private String _rollbackHint = "";
    
    public String getMountHint()
    {
        return _mountHint;
    }
    
    public void setMountHint(String hint)
    {
        // Stored through removeSpace, so the value is trimmed and a blank hint becomes a single
        // space; a null hint throws NullPointerException from trim.
        _mountHint = removeSpace(hint);
    }
    
    public String getUnmountHint()
    {
        return _unmountHint;
    }
    
    public void setUnmountHint(String hint)
    {
        _unmountHint = removeSpace(hint);
    }
    
    public String getSyncHint()
    {
        return _syncHint;
    }
    
    public void setSyncHint(String hint)
    {
        _syncHint = removeSpace(hint);
    }
    
    public String getUnsyncHint()
    {
        return _unsyncHint;
    }
    
    public void setUnsyncHint(String hint)
    {
        _unsyncHint = removeSpace(hint);
    }
    
    public String getSnapHint()
    {
        return _snapHint;
    }
    
    public void setSnapHint(String hint)
    {
        _snapHint = removeSpace(hint);
    }
    
    public String getUnsnapHint()
    {
        return _unsnapHint;
    }
    
    public void setUnsnapHint(String hint)
    {
        _unsnapHint = removeSpace(hint);
    }

    public int getSnapEngineId()
    {
        return _snapEngineId;
    }
    
    public void setSnapEngineId(int snapEngineId)
    {
        this._snapEngineId = snapEngineId;
    }

    public int getMountCliendId()
    {
        return _mountCliendId;
    }
    
    public void setMountCliendId(int mountCliendId)
    {
        this._mountCliendId = mountCliendId;
    }

    public int getSyncCliendId()
    {
        return _syncCliendId;
    }
    
    public void setSyncCliendId(int syncCliendId)
    {
        this._syncCliendId = syncCliendId;
    }

    public int getSnapCliendId()
    {
        return _snapCliendId;
    }
    
    public void setSnapCliendId(int snapCliendId)
    {
        this._snapCliendId = snapCliendId;
    }
    
    /**
     * Returns a fresh instance per call, or null with a logged error when either the policy or its
     * snap engine cannot be found.
     */
    public static VolumeSnapParams getDefaultVolumeSnapParams(IContext ctx, int policyId)
    {
        ArrayList result = new ArrayList();
        final String errMsg = "ERROR: Unable to find QR policy with id =" + policyId;
        SnapEngine snapEngine;
        VolumeSnapParams volSnapParams;
        // The cache instance is obtained per context, so the lookup is scoped to the given
        // IContext.
        ReplicationPolicy replicationPolicy = QrPoliciesCache.getInstance(ctx).getReplicationPolicy(policyId);
        if (replicationPolicy == null)
        {
           Object msgArgs[] = { errMsg };
           Logger.instance().println(msgArgs);  
           return null;
        }
        {
           // The engine is resolved from the id stored on the policy, so a policy pointing at a
           // missing engine ends in the null branch below.
           snapEngine = SnapEngineMgr.getSnapEngine(ctx, replicationPolicy.getSnapEngineId());
           if (snapEngine == null)
           {
              Object[] snapEngineError =
              {
                 "Error: Snap Engine not found, policy id=" + replicationPolicy.getReplicationPolicyID() + ", snap engine id=" +
                    replicationPolicy.getSnapEngineId(),
              };
              Logger.instance().println(snapEngineError);
              
              return null;
           }
           
           // Client ids are not set here and stay -1 until set explicitly or filled in by
           // setDefaultClient.
           volSnapParams = new VolumeSnapParams();
           volSnapParams.setSnapEngineId(snapEngine.getSnapEngineId());
           volSnapParams.setMountHint(snapEngine.getMountHint());
           volSnapParams.setUnmountHint(snapEngine.getUnmountHint());
           volSnapParams.setSnapHint(snapEngine.getSnapHint());
           volSnapParams.setUnsnapHint(snapEngine.getUnsnapHint());
           volSnapParams.setSyncHint(snapEngine.getSyncHint());
           volSnapParams.setUnsyncHint(snapEngine.getUnsyncHint());
           volSnapParams.setRollbackHint(snapEngine.getRollbackHint());
        }
        
        return volSnapParams;
     }
    
    public String getRollbackHint()
    {
       return _rollbackHint;
    }
    
    public void setRollbackHint(String hint)
    {
       _rollbackHint = hint;
    }
    
    private String removeSpace(String hint)
    {
        // E.g. "  mount -a  " becomes "mount -a", and "   " or "" becomes " ", so the returned
        // string always has at least one character.
        String retVal = hint.trim();
        if (retVal.length() == 0)
        {
           retVal = " ";
        }
        return retVal;
    }

}
