/*
 * Holds one outgoing message as a plain mutable bean: target URL, body text, timeout, protocol,
 * transmit mode and a log record. Accessors do no validation, so any field stays null or zero
 * until it is set.
 */
package ixlavik.messagesender.bean;

public class MessageBean {
	/**
	 * Fields are package-private, so code in this package can read them without the getters.
	 */
	String url;
	String dataBody;
	int timeOut; // milliseconds
	ProtocolType protocolType;
	TransmitMode transmitMode;
	LogStructBean log;
	
	
	public String getUrl() {
	    return url;
	}
	public void setUrl(String url) {
	    this.url = url;
	}
	public String getDataBody() {
	    return dataBody;
	}
	public void setDataBody(String dataBody) {
	    this.dataBody = dataBody;
	}
	public int getTimeOut() {
	    return timeOut;
	}
	public void setTimeOut(int timeOut) {
	    this.timeOut = timeOut;
	}
	public ProtocolType getProtocolType() {
	    return protocolType;
	}
	public void setProtocolType(ProtocolType protocolType) {
	    this.protocolType = protocolType;
	}
	public TransmitMode getTransmitMode() {
	    return transmitMode;
	}
	public void setTransmitMode(TransmitMode transmitMode) {
	    this.transmitMode = transmitMode;
	}
	public LogStructBean getLog() {
	    return log;
	}
	public void setLog(LogStructBean log) {
	    this.log = log;
	}
	@Override
	public String toString() {
	    // Unset fields print as null, and the log appears through its own toString.
	    return "MessageBean [url=" + url + ", dataBody=" + dataBody + ", timeOut=" + timeOut + ", protocolType="
		    + protocolType + ", transmitMode=" + transmitMode + ", log=" + log + "]";
	}

}
