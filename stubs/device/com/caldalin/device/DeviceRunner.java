// Device stand-in: plays the game from a plain text script, one action a line, and writes a PNG of
// the screen after each line. Run as the README says:
//   mvn -q test -Dtest=DeviceRunner -Ddevice.script=FILE -Ddevice.out=FOLDER
// Lines: tap X Y | press X Y (long press) | drag X1 Y1 X2 Y2 | back | wait SECONDS; '#' starts a comment.
package com.caldalin.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceRunner {

	@Test
	public void play() throws Exception {
		List<String> lines = Files.readAllLines(new File(System.getProperty("device.script")).toPath());
		File out = new File(System.getProperty("device.out", "device-out"));
		out.mkdirs();
		Device device = Device.start();
		device.screenshot(new File(out, "000-start.png"));
		int number = 0;
		for (String line : lines) {
			String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			switch (words[0]) {
				case "tap": device.tap(arg(words, 1), arg(words, 2)); break;
				case "press": device.press(arg(words, 1), arg(words, 2)); break;
				case "drag": device.drag(arg(words, 1), arg(words, 2), arg(words, 3), arg(words, 4)); break;
				case "back": device.back(); break;
				case "wait": device.waitSeconds(Float.parseFloat(words[1])); break;
				default: throw new IllegalArgumentException("Unknown action: " + line);
			}
			number++;
			device.screenshot(new File(out, String.format("%03d-%s.png", number, words[0])));
		}
		device.stop();
	}

	private static int arg(String[] words, int index) {
		return Integer.parseInt(words[index]);
	}
}
