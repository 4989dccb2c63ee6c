/*
 * Runs crash reporting against a GreenMail SMTP server, started before each test on the loopback
 * address with a free port and no authentication. The mailer.smtp.host and mailer.smtp.port system
 * properties point the game at that server. A frame crash is forced by swapping in a
 * CrashingScreen, and the tests then wait for mails, for the activity to finish and for the slot 9
 * save. After each test the port is set to 1 and the host is cleared.
 */
package com.caldalin.inconsolabletrial.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.caldalin.device.Device;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.Difficulty;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit.Race;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An exception in a frame is reported (Crashlytics and an e-mail with a screenshot and the
 * save), then the run is saved and the activity finishes; a save that can't be read is reported
 * by a plain e-mail. The mail goes to a real SMTP server on this machine.
 */
public class CrashReportTest extends AppTest {
	/**
	 * Created anew for each test, so each test counts only its own received mails.
	 */
	private GreenMail mailServer;

	@Before
	public void startMailServer() {
		// Port 0 with dynamicPort lets the server take any free port, which is read back just
		// below.
		mailServer = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort())
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mailServer.start();
		System.setProperty("mailer.smtp.host", "127.0.0.1");
		System.setProperty("mailer.smtp.port", String.valueOf(mailServer.getSmtp().getPort()));
	}

	@After
	public void stopMailServer() {
		System.setProperty("mailer.smtp.port", "1");
		System.clearProperty("mailer.smtp.host");
		mailServer.stop();
	}

	/** Shows the screen it stands in for, but every update throws: a lasting fault. */
	private static class CrashingScreen extends Screen {
		/**
		 * The throwable thrown again on every update; the tests compare log entries against this
		 * exact instance.
		 */
		final Throwable crash;
		private final Screen shown;

		CrashingScreen(Screen shown, Throwable crash) {
			this.shown = shown;
			this.crash = crash;
			// Copying the type makes the game see the wrapped screen's type as the current one.
			screenType = shown.screenType;
		}

		@Override
		public void update(float deltaTime) {
			// An Error is thrown as it is; anything else is cast to RuntimeException, so the fault
			// is unchecked either way.
			if (crash instanceof Error) throw (Error) crash;
			throw (RuntimeException) crash;
		}

		@Override
		public void present(float deltaTime) throws Exception {
			// Drawing is passed to the wrapped screen, so the screenshot attached to a report
			// shows the event screen.
			shown.present(deltaTime);
		}

		@Override
		public void dispose() {
		}
	}

	/** The reports the support address received (the server keeps one more copy for the sender, who is in CC). */
	private MimeMessage[] reports() {
		return mailServer.findReceivedMessages(user -> user.getEmail().equals("support@mailer.example"), message -> true)
				.toArray(MimeMessage[]::new);
	}

	private MimeMessage receivedReport() throws Exception {
		// Polls until at least one report exists, then takes the first and checks its CC
		// recipient.
		assertTrue("a report arrives", waitUntil(() -> reports().length > 0));
		MimeMessage report = reports()[0];
		assertEquals("error-reports@mailer.example", report.getRecipients(Message.RecipientType.CC)[0].toString());
		return report;
	}

	/** The crash handler saves the run and then finishes the activity, which the device then ends. */
	private void waitUntilFinishing() {
		assertTrue("the activity finishes", waitUntil(game::isFinishing));
		assertTrue("the device ends the finished activity", waitUntil(game::isDestroyed));
	}

	@Test
	public void crashInAFrameIsReportedWithScreenshotAndSaveThenSavedAndFinished() throws Exception {
		EventScreen eventScreen = startNewGame(0, Race.Orc, 1, Difficulty.easy);
		// With the crashing screen in place, every later frame throws until the activity finishes.
		CrashingScreen crashing = new CrashingScreen(eventScreen, new RuntimeException("crash in a frame"));
		game.setScreen(crashing);
		receivedReport();
		waitUntilFinishing();
		int reportsSent = reports().length;
		// No new report over two more seconds shows the ended activity has stopped rendering. At
		// most three reports in all show the handler does not mail once per frame.
		device.waitSeconds(2);
		assertEquals("the ended activity's render thread reports no more", reportsSent, reports().length);
		assertTrue("a few reports at most, not one a frame: " + reportsSent, reportsSent <= 3);
		// each report writes the debug save anew: the last one attaches what slot 8 holds
		MimeMessage report = reports()[reportsSent - 1];

		assertTrue("Crashlytics is told", ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.throwable == crashing.crash));
		assertEquals("Error, v.26 d." + Build.MODEL, report.getSubject());
		assertEquals("support@mailer.example", report.getRecipients(Message.RecipientType.TO)[0].toString());
		MimeMultipart parts = (MimeMultipart) report.getContent();
		assertEquals(3, parts.getCount());
		String log = (String) parts.getBodyPart(0).getContent();
		// The log must name the current event, EventId1Capital, and the exception with its
		// message.
		assertTrue(log, log.contains("Текущее событие: EventId1Capital") && log.contains("RuntimeException: crash in a frame"));

		assertEquals("screenshot.png", parts.getBodyPart(1).getFileName());
		byte[] png = parts.getBodyPart(1).getInputStream().readAllBytes();
		Bitmap screenshot = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(1920, screenshot.getWidth());
		assertEquals(1080, screenshot.getHeight());
		int corner = screenshot.getPixel(10, 10), differing = 0;
		// Samples every tenth pixel, which is 192 × 108 = 20,736 points; more than 2,000 must
		// differ from the corner.
		for (int y = 0; y < 1080; y += 10) {
			for (int x = 0; x < 1920; x += 10) {
				if (screenshot.getPixel(x, y) != corner) differing++;
			}
		}
		assertTrue("the screenshot shows the game", differing > 2000);

		assertEquals("save.dat", parts.getBodyPart(2).getFileName());
		byte[] save = parts.getBodyPart(2).getInputStream().readAllBytes();
		// Per the assertion message, DEBUG_SAVE_SLOT is slot 8, and the attachment must match its
		// file byte for byte.
		File debugSave = saveFile(GameGlobalParameters.DEBUG_SAVE_SLOT, "save.dat");
		assertArrayEquals("the save of slot 8 is attached", Files.readAllBytes(debugSave.toPath()), save);

		assertTrue("the run is saved for Continue", saveFile(9, "save.dat").exists());
		assertNull(game.parametersScreens.currentScreenType);
	}

	@Test
	public void errorInAFrameIsLoggedThenTheRunIsSavedAndFinished() {
		EventScreen eventScreen = startNewGame(0, Race.Orc, 1, Difficulty.easy);
		// A StackOverflowError takes the Error path of update. This test checks the log, the save
		// and the finish, and asserts nothing about mail.
		CrashingScreen crashing = new CrashingScreen(eventScreen, new StackOverflowError("error in a frame"));
		game.setScreen(crashing);
		waitUntilFinishing();

		assertTrue("Crashlytics is told", ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.throwable == crashing.crash));
		assertTrue("the run is saved for Continue", saveFile(9, "save.dat").exists());
		assertNull(game.parametersScreens.currentScreenType);
	}

	@Test
	public void unreadableSaveIsReportedByAPlainMailAndDeleted() throws Exception {
		File slot = new File(GameGlobalParameters.getSavesPath() + "/3");
		// mkdirs must return true, so slot 3 must not exist beforehand. The meta line lets the
		// menu list the slot, while save.dat holds text that is no game save.
		assertTrue(slot.mkdirs());
		Files.write(new File(slot, "meta.dat").toPath(), "Orc Warrior 01.01.2024 10:00".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(slot, "save.dat").toPath(), "not a save".getBytes(StandardCharsets.UTF_8));
		// The restart makes the new menu read the planted slot.
		device.stop();
		device = Device.start();
		game = device.game;
		MainMenuScreen menu = waitForScreen(MainMenuScreen.class);

		device.tap(960, 440);
		device.tap(960, 605);
		MimeMessage report = receivedReport();
		assertTrue("no attachments", report.getContent() instanceof String);
		String log = (String) report.getContent();
		// Reading that text as a save must fail with a StreamCorruptedException, and the log must
		// name it.
		assertTrue(log, log.contains("StreamCorruptedException"));
		assertFalse("the unreadable save is deleted", slot.exists());
		assertEquals("loadGame", field(menu, "screenState").toString());

		// sendErrorLogEmail returns whether the mail went out. It must return true with the server
		// up, and false without throwing once the port points nowhere. Only the first call adds to
		// the two reports counted.
		assertTrue(game.sendErrorLogEmail(new Exception("sent"), false));
		System.setProperty("mailer.smtp.port", "1");
		assertFalse("no server: no report, and no exception", game.sendErrorLogEmail(new Exception("lost"), false));
		assertEquals(2, reports().length);
	}
}
