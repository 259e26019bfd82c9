/*
 * Emails user feedback as an HTML message over authenticated SMTP, optionally with a file
 * attached. The task is built with an Android Context and device id, and withParams must be called
 * before it runs; run then assembles the session, body and MIME message and sends it. Any
 * exception leaves run, so TaskBase posts a failure event; both outcomes are posted as a sticky
 * Event.
 */
package ru.pelrorex.core.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SendMailTask extends TaskBase<Void> {

    private final Context context;
    private final String androidId;
    private String name;
    private String email;
    private String message;
    private String fileName;

    public SendMailTask(Context context, String androidId) {
        this.context = context;
        this.androidId = androidId;
    }

    /**
     * Stores the sender name, sender address, free text and optional attachment path read later by
     * run; a null fileName means no attachment.
     */
    public SendMailTask withParams(String name, String email, String message, String fileName) {
        this.name = name;
        this.email = email;
        this.message = message;
        this.fileName = fileName;
        return this;
    }

    @Override
    protected TaskResult<Void> buildEvent() {
        final Event event = new Event();
        event.setSticky(true);
        return event;
    }

    /**
     * The TaskContext parameter shadows the Android Context field here, but buildBody still reads
     * the field because it is a separate method.
     */
    @Override
    public Void run(TaskContext context) throws Exception {
        final Message message = buildMessage(
                buildSessionObject(), name, email, buildBody(), fileName);
        Transport.send(message);
        return null;
    }

    /**
     * Order of the body: bold Username and Email lines, the user text between line breaks, a bold
     * header, then plain key: value lines, each ending in <br>.
     */
    private String buildBody() {
        final StringBuilder sb = new StringBuilder();
        appendWithBoldKeys(sb, keyVal("Username", name), keyVal("Email", email));
        sb.append("<br>").append(message).append("<br><br>");
        sb.append("<b>User device and app info</b><br>");

        final String packageName = context.getPackageName();
        final PackageInfo packageInfo = getPackageInfo(packageName);

        final List<StringPair> data = new ArrayList<StringPair>();
        // The app version line appears only when the package lookup succeeded; the other four
        // lines always follow.
        if (packageInfo != null) {
            data.add(keyVal("App version", buildVersion(packageInfo)));
        }
        data.addAll(Arrays.asList(keyVal("Package name", packageName), keyVal("Android version",
                buildAndroidVersion()), keyVal("Device", buildDevice()), keyVal("Android id",
                androidId)));
        append(sb, data);
        return sb.toString();
    }

    /**
     * Returns null rather than throwing when the package manager does not know the name.
     */
    private PackageInfo getPackageInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo;
    }

    /**
     * SMTP with authentication and STARTTLS on port 587; connect and read timeouts of 20000 ms
     * make a stalled server fail the send after about 20 seconds. The Authenticator returns fixed
     * account credentials whenever the session asks.
     */
    public static Session buildSessionObject() {
        final Properties properties = new Properties();
        properties.put("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.host", "smtp.gmail.com");
        properties.put("mail.smtp.starttls.enable", "true");
        properties.put("mail.smtp.port", "587");
        properties.put("mail.smtp.connectiontimeout", "20000");
        properties.put("mail.smtp.timeout", "20000");

        return Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication("feedback@support.example", "YOUR_SMTP_PASSWORD");
            }
        });
    }

    private static Message buildMessage(Session session, String name, String email,
                                        String messageText, String fileName)
            throws MessagingException, UnsupportedEncodingException {
        final MimeMessage message = new MimeMessage(session);
        // The sender is the address the user entered, with their name as a UTF-8 display name.
        message.setFrom(new InternetAddress(email, name, "utf-8"));
        // The fixed support mailbox is the only recipient, and its address doubles as the display
        // name.
        message.addRecipient(Message.RecipientType.TO,
                new InternetAddress("feedback@support.example", "feedback@support.example"));
        message.setSubject("Support.example [Android] - feedback");

        final Multipart multipart = new MimeMultipart();

        final MimeBodyPart messagePart = new MimeBodyPart();
        // The html subtype makes this part text/html, matching the markup from buildBody.
        messagePart.setText(messageText, "utf-8", "html");
        multipart.addBodyPart(messagePart);

        if (fileName != null) {
            multipart.addBodyPart(buildAttachment(fileName));
        }

        message.setContent(multipart);
        return message;
    }

    private static BodyPart buildAttachment(String fileName) throws MessagingException {
        final BodyPart attachmentPart = new MimeBodyPart();
        attachmentPart.setDataHandler(new DataHandler(new FileDataSource(fileName)));
        attachmentPart.setFileName(fileName);
        return attachmentPart;
    }

    /**
     * For example, key Email and value a give <b>Email:</b> a<br>.
     */
    private void appendWithBoldKeys(StringBuilder sb, StringPair... pairs) {
        for (StringPair pair : pairs) {
            sb.append("<b>").append(pair.first).append(":</b> ").append(pair.second).append("<br>");
        }
    }

    private void append(StringBuilder sb, List<StringPair> pairs) {
        for (StringPair pair : pairs) {
            sb.append(pair.first).append(": ").append(pair.second).append("<br>");
        }
    }

    /**
     * For example, versionName 2.1 and versionCode 21 give 2.1 (21).
     */
    private static String buildVersion(PackageInfo packageInfo) {
        return packageInfo.versionName + " (" + packageInfo.versionCode + ")";
    }

    private static String buildAndroidVersion() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /**
     * Capitalized manufacturer, a space, the model, then the build host in parentheses with no
     * space before it.
     */
    private static String buildDevice() {
        return StringUtils.capitalize(Build.MANUFACTURER) + " " + Build.MODEL + "(" + Build.HOST + ")";
    }

    private static StringPair keyVal(String first, String second) {
        return new StringPair(first, second);
    }

    public static class Event extends TaskResult<Void> {

    }
}
