/*
 * Holds three log strings for success, failure and exception outcomes; each getter returns the
 * literal text "null" for an unset field, so callers that concatenate the values never get a real
 * null.
 */
package ixlavik.messagesender.bean;

public class LogStructBean {
	String logOfSuccess;
	String logOfFailure;
	String logOfException;
	
	
	public String getLogOfSuccess() {
	    if(logOfSuccess==null){
		return "null";
	    }
	    return logOfSuccess;
	}
	public void setLogOfSuccess(String logOfSuccess) {
	    this.logOfSuccess = logOfSuccess;
	}
	public String getLogOfFailure() {
	    if(logOfFailure==null){
		return "null";
	    }
	    return logOfFailure;
	}
	public void setLogOfFailure(String logOfFailure) {
	    this.logOfFailure = logOfFailure;
	}
	public String getLogOfException() {
	    if(logOfException==null){
		return "null";
	    }
	    return logOfException;
	}
	public void setLogOfException(String logOfException) {
	    this.logOfException = logOfException;
	}
	@Override
	public String toString() {
	    // Reads through the getters rather than the fields, so unset entries print as the text
	    // null.
	    return "LogStructBean [logOfSuccess=" + getLogOfSuccess() + ", logOfFailure=" + getLogOfFailure()
		    + ", logOfException=" + getLogOfException() + "]";
	}

}
