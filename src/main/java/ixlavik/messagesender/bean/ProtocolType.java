/*
 * Lists the transport protocols a message may request; only HTTP leads to a send.
 */
package ixlavik.messagesender.bean;

public enum ProtocolType {

  TCP,
  UDP,
  HTTP,
  HTTPS,

}
