/*
 * Emails a password restore request to a fixed support mailbox over JavaMail, using a session from
 * SendMailTask. The message uses the user's address as sender and carries a resource subject. Its
 * body holds the email, a formatted restore text, and device, app, Android id and push token
 * details. Callers set the address with withParams before run; no result event is built.
 */
package ru.pelrorex.task.common;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.core.task.SendMailTask;
import ru.pelrorex.modules.core.push.PushPreferences;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SendPasswordRestoreMail extends TaskBase<Void> {
    private final Context ctx;
    private final String androidId;
    private PushPreferences pushPrefs;

    private String userMail;

    @Inject
    public SendPasswordRestoreMail(Context ctx, String androidId, PushPreferences pushPrefs) {
        this.ctx = ctx;
        this.androidId = androidId;
        this.pushPrefs = pushPrefs;
    }

    public SendPasswordRestoreMail withParams(String userMail) {
        this.userMail = userMail;
        return this;
    }

    @Override
    protected BaseEvent<Void> buildEvent() {
        // Returns no event, so nothing is reported through the event path, and run's result is
        // always null.
        return null;
    }

    @Override
    public Void run(TaskContext context) throws Exception {
        Message message = buildMessage(userMail);
        // Transport.send delivers synchronously and throws on failure, which ends run with that
        // exception.
        Transport.send(message);
        return null;
    }

    private Message buildMessage(String userMail) throws Exception {
        Session session = SendMailTask.buildSessionObject();
        MimeMessage msg = new MimeMessage(session);
        // The user's address serves as both sender address and display name, with the name encoded
        // as UTF-8.
        msg.setFrom(new InternetAddress(userMail, userMail, "utf-8"));
        msg.addRecipient(Message.RecipientType.TO, new InternetAddress("support@portal.example", "support@portal.example"));
        String subject = ctx.getString(R.string.app_restore_password_subject);
        msg.setSubject(subject);
        msg.setText(buildBody());
        return msg;
    }

    private String buildBody() {
        StringBuilder sb = new StringBuilder();

        StringUtils.appendWithBoldKeys(sb,
            StringUtils.keyVal("Email", userMail)
        );

        // The resource text is used as a format string with userMail as its only argument.
        String message = String.format(ctx.getString(R.string.app_restore_password_body), userMail);
        sb.append("<br>").append(message).append("<br><br>");

        sb.append("<b>User device and app info</b><br>");

        List<StringPair> deviceInfo = AndroidUtils.buildAppInfo(ctx);
        List<StringPair> additionalInfo = Arrays.asList(
            StringUtils.keyVal("Android id", androidId),
            StringUtils.keyVal("Push token", pushPrefs.getPushToken())
        );

        StringUtils.append(sb, deviceInfo);
        StringUtils.append(sb, additionalInfo);

        return sb.toString();
    }
}
