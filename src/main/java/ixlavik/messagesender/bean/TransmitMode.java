/*
 * Lists the HTTP methods a message can be sent with.
 */
package ixlavik.messagesender.bean;

public enum TransmitMode {

  GET,
  POST,

}
