/*
 * Sends user feedback as an HTML email over authenticated SMTP and reports the result to a
 * listener. sendMail builds a mail session and composes a body from the sender details, the
 * message, and app and device info. It wraps that body in a MimeMessage and passes it to an
 * AsyncTask, which calls Transport.send on a worker thread. The listener gets onPreSend first and
 * then onSuccess or onFail on the main thread. Errors raised while building the message go
 * straight to onFail, and in that case onPreSend is never called.
 */
package ru.pelrorex.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class JavaMailSender {
    private Activity mActivity;
    private JavaMailSenderListener mListener;

    /**
     * Neither argument is null-checked: the activity supplies the package name and version data,
     * and the listener receives every outcome.
     */
    public JavaMailSender(Activity activity, JavaMailSenderListener listener){
        this.mActivity = activity;
        this.mListener = listener;
    }

    public interface JavaMailSenderListener{
        public void onPreSend();
        public void onSuccess();
        public void onFail();
    }

    /**
     * AsyncTask runs doInBackground on a worker thread and the onPreExecute and onPostExecute
     * callbacks on the main thread, so the listener is never called from the network thread.
     */
    private class SendMailTask extends AsyncTask<Message,Void,Boolean> {

        protected void onPreExecute() {
            mListener.onPreSend();
        }

        /**
         * Only the first message passed in is sent; any MessagingException is printed and turned
         * into false, so the caller sees onFail rather than an exception.
         */
        protected Boolean doInBackground(Message... messages) {
            try{
                Transport.send(messages[0]);
                return true;
            }catch (MessagingException e){
                e.printStackTrace();
            }

            return false;
        }

        // When all async task done
        protected void onPostExecute(Boolean result){
            // result is never null, because doInBackground returns only true or false.
            if(result){
                mListener.onSuccess();
            }else{
                mListener.onFail();
            }
        }
    }

    public void sendMail(String sender, String email, String message) {

        final Session session = createSessionObject();

        try {

            // The package name is placed in front of the user's text. In the HTML body the newline
            // shows up as ordinary whitespace, not as a line break.
            String body = composeFullMessageString(sender, email, mActivity.getPackageName() + "\n " + message, mActivity);
            final Message mimeMessage = createMessage(sender, email, body, session);

            // A fresh task is created on every call, because an AsyncTask instance can be executed
            // only once.
            SendMailTask asyncTask = new SendMailTask();
            asyncTask.execute(mimeMessage);

        } catch (AddressException e) {
            handleException(e);

        } catch (MessagingException e) {
            handleException(e);

        } catch (UnsupportedEncodingException e) {
            handleException(e);
        }
    }

    /**
     * Configures SMTP with authentication and STARTTLS on port 587, using a 20000 ms (20 second)
     * limit for both connecting and reading. The Authenticator returns the fixed account
     * credentials whenever the transport asks for them.
     */
    private Session createSessionObject() {
        Properties properties = new Properties();

        properties.setProperty("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.host", "smtp.gmail.com");
        properties.put("mail.smtp.starttls.enable", "true");
        properties.put("mail.smtp.port", "587");
        properties.put("mail.smtp.connectiontimeout", "20000");  //милисекунды 20 секунд
        properties.put("mail.smtp.timeout", "20000");  //милисекунды 20 секунд

        return Session.getInstance(properties, new Authenticator() {
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication("feedback@company.example", "<PASSWORD>");
            }
        });
    }

    /**
     * Builds the HTML body in fixed order: sender as "name (email)", the message, a device-info
     * header, the app version with its code and the package name, the Android release with its SDK
     * level, and manufacturer, model and build host. Each part ends in <br> tags. If the package
     * lookup throws NameNotFoundException, fmAppInfo stays empty and the remaining sections are
     * still sent.
     */
    private String composeFullMessageString(String senderName, String senderEmail, String message, Activity activity){
        String fmSender = "<b>User name and email</b><br>" + senderName + " (" + senderEmail+ ")<br><br>";
        String fmMessageText = "<b>Message</b><br>" + message+ "<br><br>";
        String fmDeviceInfo = "<b>User device and app info</b><br>";
        String fmAppInfo = "";

        try{
            PackageManager manager = activity.getPackageManager();
            String packageName = activity.getPackageName();
            String appVersion = manager.getPackageInfo(packageName, 0).versionName;
            int appVersionCode = manager.getPackageInfo(packageName, 0).versionCode;
            String fmAppVersion = "App version: " + appVersion + "(" + appVersionCode + ")<br>";
            String fmPackageName = "Package name: " + packageName + "<br>";
            fmAppInfo = fmAppVersion + fmPackageName;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        String fmAndroidVersion = "Android version: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" + "<br>";
        String fmDeviceType = "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "(" + Build.HOST +   ")" + "<br>";

        return fmSender + fmMessageText + fmDeviceInfo + fmAppInfo + fmAndroidVersion + fmDeviceType;
    }

    /**
     * The From address is the user's email with their name as the display name, encoded as UTF-8,
     * and the To address is the fixed feedback mailbox. setText with subtype "html" sends the body
     * as UTF-8 text/html.
     */
    private Message createMessage(String sender, String email, String fullMessageString, Session session) throws MessagingException, UnsupportedEncodingException {
        final MimeMessage message = new MimeMessage(session);
        final InternetAddress internetAddress = new InternetAddress(email, sender, "utf-8");

        message.setFrom(internetAddress);
        message.addRecipient(Message.RecipientType.TO, new InternetAddress("feedback@company.example", "feedback@company.example"));
        message.setSubject("Android application user feedback");
        message.setText(fullMessageString, "utf-8", "html");
        return message;
    }

    /**
     * Used only for failures before the task starts, so the listener gets onFail without a
     * preceding onPreSend.
     */
    private void handleException(Exception e){
        e.printStackTrace();
        mListener.onFail();
    }
}
