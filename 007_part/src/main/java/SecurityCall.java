/*
 * Stores a vendor code, a reflective Method and its argument array behind getters and setters;
 * nothing here invokes the method.
 */
import java.lang.reflect.Method;

public class SecurityCall {
	/**
	 * The no-argument constructor leaves this at AppletSecurityCalls.OTHER.
	 */
	private int vendor = AppletSecurityCalls.OTHER;
	private Method method = null;
	private Object [] args = null;
	
	public SecurityCall() {
		
	}
	
	public SecurityCall(int vendor) {
		this.vendor = vendor;
	}
	
	public SecurityCall(int vendor, Method method, Object [] args) {
		this.vendor = vendor;
		this.method = method;
		this.args = args;
	}
	
	public void setVendor(int vendor) {
		this.vendor = vendor;
	}
	
	public void setMethod(Method method) {
		this.method = method;
	}
	
	public void setArgs(Object[] args) {
		this.args = args;
	}
	
	public int getVendor() {
		return vendor;
	}
	
	public Method getMethod() {
		return method;
	}
	
	public Object [] getArgs() {
		return args;
	}
}
