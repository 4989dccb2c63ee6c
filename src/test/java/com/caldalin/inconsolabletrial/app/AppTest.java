package com.caldalin.inconsolabletrial.app;

import com.caldalin.inconsolabletrial.GameTest;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;

import java.io.File;

/** Shared set-up of the app-level tests: their save files. */
abstract class AppTest extends GameTest {

	protected static File saveFile(int slot, String name) {
		return new File(GameGlobalParameters.getSavesPath() + "/" + slot + "/" + name);
	}
}
