/*
 * The game's concrete activity, published in the static instance. onCreate runs the base setup,
 * then starts crash reporting and ads, loads the click sound on a background thread and finds
 * content classes by scanning the app's dex file. It also loads settings, tests saves when the
 * stored version value differs, creates fresh run state and picks the main menu as the start
 * screen. onPause saves a continue game, joins the render thread, then pauses the screen,
 * disposing it when finishing. setScreen discards queued input and records non-menu screen types.
 */
package com.caldalin.inconsolabletrial;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidGame;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersArtifactInfluence;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.AdMob;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;
import com.caldalin.inconsolabletrial.utilities.Mailer;
import com.caldalin.inconsolabletrial.utilities.MusicPlayer;

import dalvik.system.DexFile;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;

public class InconsolableTrial extends AndroidGame {
	public static final String VERSION_CODE_TAG = "versionCode";
	public static InconsolableTrial instance;

	public ParametersParty parametersParty;
	public ParametersEventMap parametersEventMap;
	public ParametersGlobal parametersGlobal;
	public ParametersScreens parametersScreens;
	public ParametersArtifactInfluence parametersArtifactInfluence;
	public UnitParties unitParties;
	public Inventory inventory;
	public MusicPlayer musicPlayer = new MusicPlayer();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		AdMob.initialize(this);

		// Set before the sound thread starts, because loadSystemSounds reads instance.
		instance = this;

		// The click sound loads alongside the rest of onCreate, so it may not be ready when the
		// first screen appears.
		Thread systemSoundLoader = new SystemSoundLoader();
		systemSoundLoader.start();

		initiateGameGlobalParameters();
		GameSaverLoader.loadGameSettings();
		testSavesOnVersionUpdate();

		initiateNewGameParameters();
		// Assigned directly, not through setScreen, so the screen is resumed later by the base
		// onResume and its type is not recorded.
		screen = getStartScreen();
	}

	@Override
	public void onPause() {
		super.onPause();

		// The render thread is joined before the screen is paused, so pause never overlaps a
		// frame's update or present.
		GameSaverLoader.saveContinueGame();

		getRenderView().pause();
		screen.pause();

		// Disposal happens only when the activity is finishing, not on an ordinary pause.
		if (isFinishing()) {
			screen.dispose();
		}
	}

	public Screen getStartScreen() {
		return new MainMenuScreen(null);
	}

	private class SystemSoundLoader extends Thread {

		@Override
		public void run() {
			loadSystemSounds();
		}
	}

	/**
	 * Загружает общие звуки, такие как клики и всплывающие окна, которые
	 * проигрываются на всех Скринах
	 */
	private void loadSystemSounds() {
		// Uses the audio object the base onCreate built before this thread was started.
		GameGlobalParameters.clickSound = instance.getAudio().newSound("sounds/system/click.mp3");
	}

	/**
	 * Находит все классы внутри заданного пакета
	 *
	 * @param packageName
	 * @return массив названий классов для обработки
	 */
	private String[] getClassesOfPackage(String packageName) {
		ArrayList<String> classNames = new ArrayList<String>();

		try {
			String packageCodePath = getPackageCodePath();
			DexFile df = new DexFile(packageCodePath);
			for (Enumeration<String> iterator = df.entries(); iterator.hasMoreElements(); ) {
				String className = iterator.nextElement();
				// Keeps entries whose full name contains packageName anywhere and has no '$',
				// which drops nested and anonymous classes.
				if (className.contains(packageName) && !className.contains("$")) {
					// Stores only the simple name, so com.x.units.SomeUnit becomes SomeUnit.
					classNames.add(className.substring(className.lastIndexOf(".") + 1, className.length()));
				}
			}
			df.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return classNames.toArray(new String[classNames.size()]);
	}

	/**
	 * Заполняется GameGlobalParameters.unitRaceLevelBounds
	 * Для каждого значения раса-уровень сохраняются границы найденных уровней в структуре данных.
	 * Эта структура данных используется при генерации юнитов.
	 */
	private void setUnitRaceLevelBounds() {
		for (String unitClassName : GameGlobalParameters.unitsClassNames) {
			try {
				Unit unit = UnitUtilities.createUnitFromClassName(unitClassName);
				if (!GameGlobalParameters.unitRaceLevelBounds.containsKey(unit.race)) {
					// A race starts at {MAX_UNIT_LEVEL, 0} so its first unit sets both bounds;
					// units of levels 3 and then 7 leave {3, 7}.
					GameGlobalParameters.unitRaceLevelBounds.put(unit.race, new int[]{Unit.MAX_UNIT_LEVEL, 0});
				}
				int[] levelBounds = GameGlobalParameters.unitRaceLevelBounds.get(unit.race);
				if (levelBounds[0] > unit.level) {
					levelBounds[0] = unit.level;
				}
				if (levelBounds[1] < unit.level) {
					levelBounds[1] = unit.level;
				}
				GameGlobalParameters.unitRaceLevelBounds.put(unit.race, levelBounds);

			} catch (Exception e) {
				// A class that fails to instantiate is skipped and does not affect any bounds.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setScreen(Screen screen) {
		/*Удаляем старые клики, чтобы новый Screen их не обрабатывал*/
		getInput().getTouchEvents();
		getInput().getKeyEvents();

		this.screen = screen;
		// Unlike the base version, the screen is neither resumed nor updated here, and a null
		// screen throws NullPointerException at screenType.
		if (parametersScreens != null && screen.screenType != Screen.Types.MainMenuScreen) {
			parametersScreens.currentScreenType = screen.screenType;
		}
	}

	public boolean sendErrorLogEmail(Exception e, boolean withScreenShotAndSave) {
		// Reads the static instance rather than this, so the debug lines reflect the published
		// game object.
		InconsolableTrial game = InconsolableTrial.instance;

		//формируем запрос
		StringBuilder errorLog = new StringBuilder();

		/*Добавляем отладочные параметры*/
		if (game != null && game.parametersEventMap != null && game.parametersEventMap.currentEvent != null) {
			errorLog.append("Текущее событие: ");
			errorLog.append(game.parametersEventMap.currentEvent.getClass().getSimpleName());
			errorLog.append("\n");
		}
		if (game != null && game.parametersScreens != null && game.parametersScreens.battleScreenParameters != null) {
			errorLog.append("Номер хода в битве: ");
			errorLog.append(game.parametersScreens.battleScreenParameters.battleTurnNumber);
			errorLog.append("\n");
		}

		/*Добавляем stack trace*/
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		errorLog.append(writer.toString());

		/*Добавляем тему для письма*/
		String emailTopic = "Error, v." + Integer.toString(26) +
				" d." + android.os.Build.MODEL;

		// Stays false if building the mailer or sending throws; otherwise it is whatever
		// Mailer.send returns.
		boolean sent = false;
		try {

			String senderEmail = "error-reports@mailer.example";
			String recieverEmail = "support@mailer.example";
			String senderPassword = "YOUR_MAIL_PASSWORD";

			Mailer mailer = new Mailer(senderEmail, senderPassword);
			sent = mailer.send(recieverEmail,
					new String[]{senderEmail},
					emailTopic,
					errorLog.toString(),
					withScreenShotAndSave);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return sent;
	}

	/**
	 * Инициализирует параметры игры, заполняет массивы и строки.
	 */
	public void initiateGameGlobalParameters() {
		//Заполняем массивы классов внутренним методом
		GameGlobalParameters.unitsClassNames = getClassesOfPackage("com.caldalin.inconsolabletrial.unit.units");
		// Each content package gets its own array of simple class names in GameGlobalParameters.
		GameGlobalParameters.artifactsClassNames = getClassesOfPackage("com.caldalin.inconsolabletrial.item.artifacts");
		GameGlobalParameters.potionsClassNames = getClassesOfPackage("com.caldalin.inconsolabletrial.item.potions");
		GameGlobalParameters.eventsClassNames = getClassesOfPackage("com.caldalin.inconsolabletrial.event.events");
		GameGlobalParameters.questionsClassNames = getClassesOfPackage("com.caldalin.inconsolabletrial.question.questions");

		GameGlobalParameters.appFilesDir = getFilesDir().getPath();

		// Must follow the unitsClassNames assignment above, since it iterates that array.
		setUnitRaceLevelBounds();
	}

	/**
	 * Создает новые классы для обработки текщего забега.
	 */
	public void initiateNewGameParameters() {
		// Each call replaces all seven run-state objects with new instances, discarding the
		// current run's state.
		parametersParty = new ParametersParty();
		parametersEventMap = new ParametersEventMap();
		parametersScreens = new ParametersScreens();
		parametersGlobal = new ParametersGlobal();
		parametersArtifactInfluence = new ParametersArtifactInfluence();
		unitParties = new UnitParties();
		inventory = new Inventory();
	}

	@SuppressWarnings("deprecation")
	private void testSavesOnVersionUpdate() {
		//Прочитать версию кода
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(instance);
		// A missing key reads as 0, so a first launch also tests all saves; once 26 is stored,
		// later launches skip the test.
		if (sharedPreferences.getInt(VERSION_CODE_TAG, 0) != 26) {
			//Если не соответствует текущей версии, тестировать все сохранения
			GameSaverLoader.testAllSaves();
			//После тестирования, обновить версию кода в настройках
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(VERSION_CODE_TAG, 26);
			// apply writes the preference in the background without blocking onCreate.
			editor.apply();
		}
	}
}
