/*
 * Sends one mail over authenticated SMTP. The sender's address and password come from the
 * constructor; the host and port are read from system properties on every send. With the flag
 * false the body goes out as plain UTF-8 text. With it true the message becomes multipart: the
 * text, then a PNG of the render view's framebuffer when one exists, then the game saved to the
 * debug slot when that save succeeds and the file exists. The screenshot and the save are each
 * skipped silently when unavailable. Any address, encoding or transport error propagates as an
 * exception, so the method returns only true.
 */
package com.caldalin.inconsolabletrial.utilities;

import android.graphics.Bitmap;

import com.caldalin.framework.impl.AndroidFastRenderView;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Properties;

import jakarta.activation.DataHandler;
import jakarta.mail.Authenticator;
import jakarta.mail.Message;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

/**
 * Sends mail over SMTP. The server is a setting: system properties mailer.smtp.host (default
 * localhost) and mailer.smtp.port (default 2525).
 */
public class Mailer {
	/**
	 * Used twice: as the From address and as the login name given to the server.
	 */
	private final String senderEmail;
	private final String senderPassword;

	public Mailer(String senderEmail, String senderPassword) {
		this.senderEmail = senderEmail;
		this.senderPassword = senderPassword;
	}

	/**
	 * Returns true once the server has accepted the message; any failure throws.
	 */
	public boolean send(String to, String[] copies, String subject, String body, boolean withScreenShotAndSave) throws Exception {
		// Built afresh on each call, so a change to mailer.smtp.host or mailer.smtp.port takes
		// effect on the next send.
		Properties properties = new Properties();
		properties.put("mail.smtp.host", System.getProperty("mailer.smtp.host", "localhost"));
		properties.put("mail.smtp.port", System.getProperty("mailer.smtp.port", "2525"));
		// With auth on, the session asks the Authenticator below for credentials when it connects.
		properties.put("mail.smtp.auth", "true");
		// Connect and read timeouts of 10000 ms make an unreachable server fail after about ten
		// seconds instead of blocking the caller.
		properties.put("mail.smtp.connectiontimeout", "10000");
		properties.put("mail.smtp.timeout", "10000");

		// A new session per call, not the shared default instance, so its properties and
		// credentials cannot leak between sends.
		Session session = Session.getInstance(properties, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(senderEmail, senderPassword);
			}
		});

		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(senderEmail));
		// parse accepts a comma-separated list, so one string can name several recipients; a
		// malformed address throws before anything is sent.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		// A null array means no CC; each entry may itself be a comma-separated list.
		if (copies != null) {
			for (String copy : copies) {
				message.addRecipients(Message.RecipientType.CC, InternetAddress.parse(copy));
			}
		}
		// Encoded as UTF-8 so that non-ASCII text, such as Cyrillic, survives the mail headers.
		message.setSubject(subject, "UTF-8");

		if (withScreenShotAndSave) {
			MimeMultipart multipart = new MimeMultipart();

			MimeBodyPart textPart = new MimeBodyPart();
			textPart.setText(body, "UTF-8");
			multipart.addBodyPart(textPart);

			AndroidFastRenderView renderView = InconsolableTrial.instance.getRenderView();
			// Without a render view or framebuffer the screenshot part is left out, and the mail
			// still goes with the text and the save.
			if (renderView != null && renderView.framebuffer != null) {
				ByteArrayOutputStream screenShot = new ByteArrayOutputStream();
				// PNG is lossless, so Bitmap.compress ignores the quality value 100.
				renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, screenShot);
				MimeBodyPart screenShotPart = new MimeBodyPart();
				screenShotPart.setDataHandler(new DataHandler(new ByteArrayDataSource(screenShot.toByteArray(), "image/png")));
				screenShotPart.setFileName("screenshot.png");
				multipart.addBodyPart(screenShotPart);
			}

			// This overwrites the debug slot as a side effect. If saveGame returns false, or the
			// file is missing afterwards, no save part is attached.
			if (GameSaverLoader.saveGame(GameGlobalParameters.DEBUG_SAVE_SLOT)) {
				File saveFile = new File(GameSaverLoader.getFullSavePath(GameGlobalParameters.DEBUG_SAVE_SLOT));
				if (saveFile.exists()) {
					MimeBodyPart savePart = new MimeBodyPart();
					savePart.attachFile(saveFile);
					multipart.addBodyPart(savePart);
				}
			}

			message.setContent(multipart);
		} else {
			message.setText(body, "UTF-8");
		}

		// Transport.send opens the connection, sends and closes it, and throws MessagingException
		// on failure; so the true below is reached only after the server accepts the message.
		Transport.send(message);
		return true;
	}
}
