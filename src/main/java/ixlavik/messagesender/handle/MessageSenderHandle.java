/*
 * Sends messages asynchronously over HTTP through one shared instance: submitTask hands each
 * message to a concurrent task runner, whose worker calls msgsend, which skips TCP, UDP and HTTPS
 * and passes everything else to httpsend. httpsend issues a GET, or a POST whose body is the
 * message's data, using the message's URL and timeout. It then logs success on a 200 response and
 * failure on any other code, and it logs any thrown exception as an error.
 */
package ixlavik.messagesender.handle;

import ixlavik.adapter.comm.util.HttpSendUtil;
import ixlavik.loginfo.SelfLogger;
import ixlavik.messagesender.bean.MessageBean;
import ixlavik.messagesender.bean.ProtocolType;
import ixlavik.messagesender.bean.TransmitMode;
import ixlavik.taskrunner.handle.ConcurrentThreadTaskRunnerFactory;
import ixlavik.taskrunner.handle.TaskRunnerFactory;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

/**
 *
 * 发送消息类
 *
 */
public class MessageSenderHandle {

  /**
   * Built eagerly; the constructor is private, so getMessageSenderHandle is the only way to obtain
   * it.
   */
  private static final MessageSenderHandle messageSenderHandle = new MessageSenderHandle();

  TaskRunnerFactory taskfactory = ConcurrentThreadTaskRunnerFactory
      .getTaskRunnerFactory();

  private MessageSenderHandle() {
  }

  /**
   *
   * 将消息发送任务提交给任务执行器异步执行
   *
   * @param mb 要发送的消息
   */
  public void submitTask(final MessageBean mb) {

    // Returns at once; the send runs later on the runner's thread, so its outcome appears only in
    // the logs.
    taskfactory.submitTask(new Runnable() {

      @Override
      public void run() {

        msgsend(mb);

      }

    });

  }

  /**
   * 判断传输协议,执行消息发送任务
   *
   */
  private void msgsend(MessageBean mb) {

    // A null protocol fails all three checks and is sent over HTTP.
    if (mb.getProtocolType() == ProtocolType.TCP
        || mb.getProtocolType() == ProtocolType.UDP
        || mb.getProtocolType() == ProtocolType.HTTPS) {
      // TCP、UDP、HTTPS 不发送
    } else {
      // (有的是默认Http)
      httpsend(mb);

    }

  }

  /**
   * 判断传输类型,执行消息发送任务
   */
  private void httpsend(MessageBean mb) {
    HttpSendUtil.UrlInfoEntity uie = null;
    try {
      if (mb.getTransmitMode() == TransmitMode.GET) {

          uie = HttpSendUtil.httpSend(mb.getUrl(), mb.getTimeOut());

      } else if (mb.getTransmitMode() == TransmitMode.POST) {
        // Only POST requests carry this content type; GET requests send no custom header.
        Header contentType = new BasicHeader("Content-Type",
            "application/vnd.wirelesscar.com.ngtp.if1.v1.message+json;");
          uie = HttpSendUtil.httpSend(HttpSendUtil.HttpMethod.post,
              mb.getUrl(), new StringEntity(mb.getDataBody(), "UTF-8"),
              new Header[] { contentType }, null,
              mb.getTimeOut());
      }
      //返回状态码为200即为成功
      if (uie.getResponseCode() == HttpStatus.SC_OK) {
	  System.err.println("ok");
        SelfLogger.info(MessageSenderHandle.class.getSimpleName(),
            "消息提交成功,[ log:] " + mb.getLog() + ", [ MessageBean: ]"
                + mb.toString());
      } else {
        System.err.println("not ok");
        SelfLogger.errorInfo(null, null, null, mb.getLog().toString(),
            new Object[] { "消息提交失败,[ log:] " + mb.getLog()
                + ", [ MessageBean: ]", mb.toString() });
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.err.println("not ok and error");
      // uie is set only if the request call returned before the failure, so the URL is printed
      // only in that case.
      if (uie != null) {
        System.out.println(uie.getUrl());
      }
      SelfLogger.errorInfo(null, null, null, mb.getLog().toString(),
          new Object[] { "消息提交异常,[ log:] " + mb.getLog()
              + ", [ MessageBean: ]", mb.toString(), e });
    }
  }

  public static MessageSenderHandle getMessageSenderHandle() {
    return messageSenderHandle;
  }

}
