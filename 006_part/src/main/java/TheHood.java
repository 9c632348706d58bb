/*
 * Forms the root of the hierarchy: a name-keyed table of machines, with tree updates, warnings and
 * VMS registration forwarded to the owning NetFileApplet. The root takes no user data, so needInfo
 * is false, expand succeeds at once and DataEntry always throws. The machines table is created on
 * the first add, which is why the lookup methods check for null.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/* This class describes the object on the top of the hierarchy */
public class TheHood implements Expandable
{
	// no functions, only machines

    private String s_empty_string = "";
    private NetFileApplet owner;
    Hashtable machines;

    TheHood(NetFileApplet owner)
    {
	    this.owner = owner;
    }

    /**
     * Has nothing to load; it returns true whether or not refresh is set.
     */
    public synchronized boolean expand(boolean refresh) throws RPException
    {
	    return true;
    }

    NetFileApplet getApplet()
    {
	    return owner;
    }

    public boolean needInfo()
    {
	    return false;
    }

    public void DataEntry(FileFrame f, String uname, String thing1, String thing2, boolean doExpand) throws RPException
    {
	    throw new RPException((String)Util.res.get("the_hood"),
	    (String)Util.res.get("undefined_data_entry"));
    }

    public void addVMS (VMS vms, Object parent)
    {
	    owner.addVMS(vms, parent);
    }

    public void warning(FileFrame f, String errmsg)
    {
        owner.warning(f, errmsg);
    }

    public void clearTree(Object o)
    {
	    owner.clearTree(o);
    }

    public void updateTree()
    {
	    owner.updateTree();
    }

    /**
     * Order matters: first set the type from the protocol, wrapping failures with the machine
     * name. When updateTree is set, probe the machine type, rethrowing a "not_found" error as is
     * and wrapping any other error. Only then store, register and redraw. A repeated name replaces
     * the earlier entry.
     */
    public void addMachine(String mname, String ntdom, String protocol, String encoding, boolean updateTree) throws RPException
    {
	Machine m = new Machine (this, mname, ntdom, protocol, encoding);
	
	try{Util.setMachineType(m,protocol);}catch(Exception e){throw new RPException(mname,e.getMessage());}

        if (updateTree)
        try{m.getMachineType();}catch(MachineException me){if(me.errorText.equals((String)Util.res.get("not_found"))){throw me;}else{throw new RPException(me.Name,me.errorText);}}

	if (machines == null) machines = new Hashtable();
	machines.put(mname, m);
	owner.addMachine(m);
	if (updateTree) owner.updateTree(true);
    }

    /**
     * Lighter variant: no protocol, no type setup and no registration with the applet; the machine
     * is only stored and returned.
     */
    public Machine addMachine(String mname, String ntdom, String encoding)
    {
	Machine m = new Machine (this, mname, ntdom, null, encoding);
	if (machines == null) machines = new Hashtable();
	machines.put(mname, m);
        return m;
    }

    public Machine getMachine(String mname)
    {
    	if (machines == null) return null;
	if (machines.containsKey(mname))
	{
		   return (Machine) machines.get(mname);
	}
	else
	{
	    return null;
	}
    }

    /**
     * Requires an earlier add, since machines is null until then.
     */
    public void removeMachine(Machine m)
    {
	String name = m.getName();
	m.getDomainName();

	machines.remove(name);
    }

    /**
     * Returns a new Vector each call, empty when there are no machines, in Hashtable enumeration
     * order.
     */
    public Vector getMachines()
    {
	Vector v_machines = new Vector();

	if (machines!=null)
	{
	    Enumeration e_machines = machines.elements();
	    while (e_machines.hasMoreElements())
	    {
		v_machines.addElement(e_machines.nextElement());
	    }

	    return v_machines;
	}
	else
	    return v_machines;
    }
}
